/*
 * Callback contract for the return application screen. It receives the new return's id, each
 * uploaded proof image with its file type, and the server message after a repeated application.
 */
package com.shop.hsz88.ui.returns.view;

import com.shop.hsz88.base.BaseView;
import com.shop.hsz88.ui.mine.bean.UploadImaBean;

public interface ReturnsApplyView extends BaseView {
    //申请退货成功
    void requestReturnSuccess(String id);
    //上传凭证文件
    void onUpLoadImgSuccess(UploadImaBean accessoryBean, String fileType);
    //再次申请退货
    void  requestagainReturnSuccess(String message);
}
