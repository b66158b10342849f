/*
 * Sends the merchant screen's network requests (the region list, image uploads, user-center data,
 * and store create, update and fetch) and passes each result to a MerchantInfoView. Each public
 * method builds its request through RetrofitManager and registers it with an anonymous observer
 * through addDisposable or addFileDisposable. Nothing is returned to the caller: the observer's
 * success or failure callback later calls the matching view method. The view is expected to have
 * shown loading before a call, since most callbacks end with hideLoading. No state is kept between
 * calls apart from baseView, which every callback reads.
 */
package com.shop.hsz88.ui.merchant.presenter;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.base.FileObserver;
import com.shop.hsz88.base.ProgressRequestBody;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.common.JsonAdderssBean;
import com.shop.hsz88.ui.merchant.MerchantInfoBean;
import com.shop.hsz88.ui.merchant.view.MerchantInfoView;
import com.shop.hsz88.ui.mine.bean.UserCenter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MultipartBody;

/**
 * Holds only the view reference kept by BasePresenter, so calls from the same screen can overlap
 * and each answers the view on its own.
 */
public class MerchantInfoPresenter extends BasePresenter<MerchantInfoView> {

    /**
     * The view passed here is the one every callback later reads as baseView.
     */
    public MerchantInfoPresenter(MerchantInfoView baseView) {
        super(baseView);
    }

    /**
     * 获取城市json
     */
    public void getAdderJson() {
        // The whole BaseModel is handed on unchanged, so checking its code and unpacking the list
        // is left to onAdderJsonSuccess.
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().getAddressJson(), new BaseObserver<BaseModel<ArrayList<JsonAdderssBean>>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<ArrayList<JsonAdderssBean>> listBaseModel) {
                baseView.onAdderJsonSuccess(listBaseModel);
            }

            // The failure path checks for a null view before stopping the loading state and
            // showing the message; the success path above calls the view directly.
            @Override
            protected void OnFail(String msg) {
                if (baseView != null) {
                    baseView.hideLoading();
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * 上传图片
     */
    public void uploadImage(File file, int code) {
        // Only two parts go out: this map, holding a single "folder" entry, and the file part
        // built below.
        HashMap<String, Object> bodyMap = new HashMap<>();
        // The value is the current time in milliseconds, boxed as a Long, so each upload gets a
        // different folder value.
        bodyMap.put("folder", System.currentTimeMillis());
        //file是要上传的文件
        MultipartBody.Part imgPart = MultipartBody.Part.createFormData("file", file.getName(),
                new ProgressRequestBody(file, "image/jpg", baseView));
        // The file part is sent under the form field "file" with the file's own name, declared as
        // image/jpg whatever the file really holds, and wrapped together with the view in a
        // ProgressRequestBody.
        addFileDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().getUpload(bodyMap, imgPart), new FileObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                if (baseView != null) {
                    baseView.hideLoading();
                    // The result is cast to the raw BaseModel type, so any other result type would
                    // throw ClassCastException here. The code argument is never sent to the
                    // server; it comes back unchanged so the view can match this result to the
                    // request that started it.
                    baseView.onUpLoadImgSuccess((BaseModel) o, code);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.hideLoading();
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * 获取用户中心信息
     */
    public void getUserCenter() {
        // As with the region list, the success branch hands the whole model to the view and does
        // no code check here.
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().getUserCenter(), new BaseObserver<BaseModel<UserCenter>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<UserCenter> userCenterBaseModel) {
                baseView.onUserCenterSuccess(userCenterBaseModel);
            }

            // This failure path shows the message but does not call hideLoading.
            @Override
            protected void OnFail(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * 提交门店
     */
    public void submitStoreData(String storeName, String storeNumber, String storePhone,
                                String storePerson, String storeAddress, int creditCardfrontId,
                                int creditCardBackId, int storeImageId, String province, String city, String region) {
        // The key names below are the ones the server request uses, so they must not be renamed.
        // The three image ids are expected to come from earlier uploadImage results.
        HashMap<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("store_name", storeName);
        bodyMap.put("store_ower_card", storeNumber);
        bodyMap.put("store_telephone", storePhone);
        bodyMap.put("store_ower", storePerson);
        bodyMap.put("store_address", storeAddress);
        // Front and back identity card images and the store logo go in by numeric id, not as
        // files, so they must be uploaded first.
        bodyMap.put("license_legal_idCard_image_id", creditCardfrontId);
        bodyMap.put("license_legal_idCard_imageback_id", creditCardBackId);
        bodyMap.put("store_logo_id", storeImageId);
        bodyMap.put("province", province);
        bodyMap.put("city", city);
        bodyMap.put("district", region);
        // This observer is built without the view; each callback reaches the view through baseView
        // and checks it for null first.
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().addStore(bodyMap), new BaseObserver<BaseModel<String>>() {

            @Override
            protected void OnSuccess(BaseModel<String> stringBaseModel) {
                if (baseView != null) {
                    baseView.hideLoading();
                    // An answer can reach OnSuccess and still be a refusal. Only code 10000 leads
                    // to addStoreSuccess; for example, code 10001 goes to showError with the
                    // server's message.
                    if (stringBaseModel.getCode() == 10000) {
                        baseView.addStoreSuccess();
                    } else {
                        baseView.showError(stringBaseModel.getMessage());
                    }
                }
            }

            @Override
            protected void OnFail(String msg) {
                if (baseView != null) {
                    baseView.hideLoading();
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * 修改门店
     */
    public void updateStoreData(String storeId, String storeName, String storeNumber, String storePhone,
                                String storePerson, String storeAddress, int creditCardfrontId,
                                int creditCardBackId, int storeImageId, String province, String city, String region) {
        // The map is built the same way as in submitStoreData, with the same keys.
        HashMap<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("store_name", storeName);
        bodyMap.put("store_ower_card", storeNumber);
        bodyMap.put("store_telephone", storePhone);
        bodyMap.put("store_ower", storePerson);
        bodyMap.put("store_address", storeAddress);
        bodyMap.put("license_legal_idCard_image_id", creditCardfrontId);
        bodyMap.put("license_legal_idCard_imageback_id", creditCardBackId);
        bodyMap.put("store_logo_id", storeImageId);
        bodyMap.put("province", province);
        bodyMap.put("city", city);
        bodyMap.put("district", region);
        // The "id" entry is the only difference in the body from submitStoreData.
        bodyMap.put("id", storeId);
        // It uses the same addStore request and the same addStoreSuccess callback as
        // submitStoreData, so the view cannot tell an update from a create by the callback alone.
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().addStore(bodyMap), new BaseObserver<BaseModel<String>>() {

            @Override
            protected void OnSuccess(BaseModel<String> stringBaseModel) {
                if (baseView != null) {
                    baseView.hideLoading();
                    if (stringBaseModel.getCode() == 10000) {
                        baseView.addStoreSuccess();
                    } else {
                        baseView.showError(stringBaseModel.getMessage());
                    }
                }
            }

            @Override
            protected void OnFail(String msg) {
                if (baseView != null) {
                    baseView.hideLoading();
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * Fetches the store named by storeId and delivers only its data, not the whole model, to the
     * view.
     */
    public void getMerchantInfo(String storeId) {
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().getMerchantInfo(storeId), new BaseObserver<BaseModel<MerchantInfoBean>>() {
            @Override
            protected void OnSuccess(BaseModel<MerchantInfoBean> merchantInfoBeanBaseModel) {
                if (baseView != null) {
                    baseView.hideLoading();
                    // The same 10000 rule applies: any other code shows the server message, and
                    // getMerchantInfoSuccess is never called with that model's data.
                    if (merchantInfoBeanBaseModel.getCode() == 10000) {
                        baseView.getMerchantInfoSuccess(merchantInfoBeanBaseModel.getData());
                    } else {
                        baseView.showError(merchantInfoBeanBaseModel.getMessage());
                    }
                }
            }

            @Override
            protected void OnFail(String msg) {
                if (baseView != null) {
                    baseView.hideLoading();
                    baseView.showError(msg);
                }
            }
        });
    }
}
