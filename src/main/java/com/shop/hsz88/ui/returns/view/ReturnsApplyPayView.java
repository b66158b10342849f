/*
 * Callback contract receiving the id of a submitted return application and each uploaded proof
 * image, tagged with its file type.
 */
package com.shop.hsz88.ui.returns.view;

import com.shop.hsz88.base.BaseView;
import com.shop.hsz88.ui.mine.bean.UploadImaBean;

public interface ReturnsApplyPayView extends BaseView {
    //申请退货成功
    void requestReturnPaySuccess(String id);
    //上传凭证文件
    void onUpLoadImgSuccess(UploadImaBean accessoryBean, String fileType);
}
