/*
 * Loads the current user's info, uploads an avatar image and saves edited profile fields, each as
 * one API call reported to a UserInfoView. The methods share no state, so the caller makes any
 * link between an uploaded image and the photo_id saved later.
 */
package com.shop.hsz88.ui.mine.present;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.mine.bean.UploadImaBean;
import com.shop.hsz88.ui.mine.bean.UserMessageBean;
import com.shop.hsz88.ui.mine.view.UserInfoView;
import com.shop.hsz88.utils.UpLoadImageUtils;

import java.util.HashMap;

public class UserInfoPersent extends BasePresenter<UserInfoView> {
    public UserInfoPersent(UserInfoView baseView) {
        super(baseView);
    }

    /**
     * 获取用户信息
     */
    public void getUserMessage() {
        // Passes the whole BaseModel to onUserMessageSuccess without checking its code.
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().getchanguser(), new BaseObserver<BaseModel<UserMessageBean>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<UserMessageBean> baseModel) {
                baseView.onUserMessageSuccess(baseModel);
            }

            @Override
            protected void OnFail(String message) {
                if (baseView != null)
                    baseView.showError(message);
            }
        });
    }

    /**
     * 上传头像
     */
    public void getUpLoadImg(String path) {
        HashMap<String,Object> map = new HashMap<>();
        // The folder value is the current time in milliseconds, so repeated uploads send different
        // folder values. UpLoadImageUtils prepares the file part from the given path before the
        // request is built.
        map.put("folder",System.currentTimeMillis());
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().getUpload(map,new UpLoadImageUtils().getUpImageUtils(path)), new BaseObserver<BaseModel<UploadImaBean>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<UploadImaBean> baseModel) {
                baseView.onUpLoadImgSuccess(baseModel);
            }

            @Override
            protected void OnFail(String message) {
                if (baseView != null)
                    baseView.showError(message);
            }
        });
    }

    /**
     * 保存用户修改的信息
     */
    public void saveUserMessage(long imgurl, String nickName, int gender, String birthday) {
        // The long imgurl argument is sent under photo_id and gender under sex, so a numeric id is
        // required rather than a URL. birthday is sent as the caller's string, unchanged.
        HashMap<String,Object> map = new HashMap<>();
        map.put("photo_id",imgurl);
        map.put("nickName",nickName);
        map.put("sex",gender);
        map.put("birthday",birthday);
         addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().getUserSave(map), new BaseObserver<BaseModel<Object>>(baseView) {
                @Override
                protected void OnSuccess(BaseModel<Object> baseModel) {
                    // Only code 10000 counts as success, and the Object payload is passed to
                    // onUserSaveSuccess as is.
                    if (baseModel.getCode() == 10000) {
                        baseView.onUserSaveSuccess(baseModel.getData());
                    } else {
                        baseView.showError(baseModel.getMessage());
                    }
                }

                @Override
                protected void OnFail(String message) {
                    if (baseView != null)
                        baseView.showError(message);
                }
            });
    }
}
