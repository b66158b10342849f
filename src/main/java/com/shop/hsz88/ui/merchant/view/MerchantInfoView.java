/*
 * Defines the callbacks through which MerchantInfoPresenter hands its results back to the merchant
 * screen, on top of the loading and error methods inherited from BaseView.
 */
package com.shop.hsz88.ui.merchant.view;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseView;
import com.shop.hsz88.ui.common.JsonAdderssBean;
import com.shop.hsz88.ui.merchant.MerchantInfoBean;
import com.shop.hsz88.ui.mine.bean.UploadImaBean;
import com.shop.hsz88.ui.mine.bean.UserCenter;

import java.util.ArrayList;

public interface MerchantInfoView extends BaseView {

    /**
     * 获取城市json成功回调
     */

    void onAdderJsonSuccess(BaseModel<ArrayList<JsonAdderssBean>> listBaseModel);

    /**
     * The code is the value the caller passed to uploadImage, returned unchanged.
     */
    void onUpLoadImgSuccess(BaseModel<UploadImaBean> uploadImgBaseModel, int code);

    void onUserCenterSuccess(BaseModel<UserCenter> uploadImgBaseModel);

    void addStoreSuccess();

    void getMerchantInfoSuccess(MerchantInfoBean merchantInfoBean);
}
