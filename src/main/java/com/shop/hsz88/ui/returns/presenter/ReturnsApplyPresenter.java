/*
 * Backs the return application screen. It creates a return from a parameter map, uploads evidence
 * images, edits an existing return and resubmits a return. Each request hides loading and reports
 * to ReturnsApplyView when it finishes. Creating and editing report success through
 * requestReturnSuccess, and resubmitting reports through requestagainReturnSuccess, so the view
 * can tell those two apart. Codes 200 and 10000 count as success throughout.
 */
package com.shop.hsz88.ui.returns.presenter;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.base.FileObserver;
import com.shop.hsz88.base.ProgressRequestBody;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.mine.bean.UploadImaBean;
import com.shop.hsz88.ui.returns.view.ReturnsApplyView;

import java.io.File;
import java.util.HashMap;

import okhttp3.MultipartBody;

public class ReturnsApplyPresenter extends BasePresenter<ReturnsApplyView> {

    public ReturnsApplyPresenter(ReturnsApplyView baseView) {
        super(baseView);
    }

    public void requestReturns(HashMap<String, String> map) {
        // The caller's map is sent as is; this method adds no keys and does not validate any.
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.example/").getApiService().returnsApply(map), new BaseObserver<BaseModel<String>>() {
            @Override
            protected void OnSuccess(BaseModel<String> model) {
                if (baseView != null) {
                    baseView.hideLoading();
                    if (model.getCode() == 200 || model.getCode() == 10000) {
                        baseView.requestReturnSuccess(model.getData());
                    } else {
                        baseView.showError(model.getMessage());
                    }
                }
            }

            @Override
            protected void OnFail(String errorMsg) {
                if (baseView != null) {
                    baseView.hideLoading();
                    baseView.showError(errorMsg);
                }
            }
        });
    }

    // 上传图片
    public void uploadImage(String path) {
        HashMap<String, Object> hashMap = new HashMap<>();
        // The "folder" value is the current time in milliseconds, so uploads started in the same
        // millisecond share it.
        hashMap.put("folder", System.currentTimeMillis());

        File file = new File(path);
        // The file is sent as a multipart part named "file" with type image/jpg, and the view is
        // passed into both the request body and the FileObserver.
        ProgressRequestBody requestFile = new ProgressRequestBody(file, "image/jpg", baseView);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        addFileDisposable(RetrofitManager.getBaseUrlInstance("https://api.example/").getApiService().getUpload(hashMap, body), new FileObserver(baseView) {
            @Override
            public void onSuccess(Object model) {
                if (baseView != null) {
                    baseView.hideLoading();
                    BaseModel<UploadImaBean> baseModel = (BaseModel<UploadImaBean>) model;
                    // The unchecked cast assumes the upload response is a BaseModel of
                    // UploadImaBean. The local path is returned alongside it so the view can pair
                    // the result with its image.
                    baseView.onUpLoadImgSuccess(baseModel.getData(), file.getPath());
                }
            }

            @Override
            public void onError(String error) {
                if (baseView != null) {
                    baseView.hideLoading();
                    baseView.showError(error);
                }
            }
        });
    }

    /**
     * 编辑退款
     */
    public void updateReturns(String id, String goodsReturnStatus, String refundReason, String description, String images, String contactName, String contactPhone) {
        // Editing uses the same success callback, requestReturnSuccess, as creating a return, so
        // the view handles both outcomes alike.
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.example/").getApiService().updateReturnsApply(id, goodsReturnStatus, refundReason, description, images, contactName, contactPhone), new BaseObserver<BaseModel<String>>() {
            @Override
            protected void OnSuccess(BaseModel<String> model) {
                if (baseView != null) {
                    baseView.hideLoading();
                    if (model.getCode() == 200 || model.getCode() == 10000) {
                        baseView.requestReturnSuccess(model.getData());
                    } else {
                        baseView.showError(model.getMessage());
                    }
                }
            }

            @Override
            protected void OnFail(String errorMsg) {
                if (baseView != null) {
                    baseView.hideLoading();
                    baseView.showError(errorMsg);
                }
            }
        });
    }

    public void againReturns(String id, String orderDetailId, String requirePrice, String refundReason, String description, String images, String contactName, String contactPhone, int sourceFrom) {
        // Unlike the other requests here, sourceFrom is an int, and success goes to the separate
        // requestagainReturnSuccess callback.
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.example/").getApiService().againReturnsApply(id, orderDetailId, requirePrice, refundReason, description, images, contactName, contactPhone, sourceFrom), new BaseObserver<BaseModel<String>>() {
            @Override
            protected void OnSuccess(BaseModel<String> model) {
                if (baseView != null) {
                    baseView.hideLoading();
                    if (model.getCode() == 200 || model.getCode() == 10000) {
                        baseView.requestagainReturnSuccess(model.getData());
                    } else {
                        baseView.showError(model.getMessage());
                    }
                }
            }

            @Override
            protected void OnFail(String errorMsg) {
                if (baseView != null) {
                    baseView.hideLoading();
                    baseView.showError(errorMsg);
                }
            }
        });
    }
}
