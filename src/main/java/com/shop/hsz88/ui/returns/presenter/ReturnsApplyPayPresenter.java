/*
 * Backs the return payment screen with three independent requests. One submits the refund method,
 * amount and bank code; one uploads a picked image; one resubmits the return with a reason,
 * description and image list. Each request hides loading and reports to ReturnsApplyPayView when
 * it finishes. Both submit calls report success through requestReturnPaySuccess.
 */
package com.shop.hsz88.ui.returns.presenter;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.base.FileObserver;
import com.shop.hsz88.base.ProgressRequestBody;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.mine.bean.UploadImaBean;
import com.shop.hsz88.ui.returns.view.ReturnsApplyPayView;

import java.io.File;
import java.util.HashMap;

import okhttp3.MultipartBody;

public class ReturnsApplyPayPresenter extends BasePresenter<ReturnsApplyPayView> {
    public ReturnsApplyPayPresenter(ReturnsApplyPayView baseView) {
        super(baseView);
    }

    /**
     * Codes 10000 and 200 pass the returned data to requestReturnPaySuccess; other codes show the
     * server's message, and network failures show errorMsg.
     */
    public void requestReturnsPay(String returnCode, String returnWay, String amount, String bankCode, String initBy) {

        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.example/").getApiService().returnsApplyPay(returnCode, returnWay, amount, bankCode, initBy), new BaseObserver<BaseModel<String>>() {
            @Override
            protected void OnSuccess(BaseModel<String> model) {
                if (baseView != null) {
                    baseView.hideLoading();
                    if (model.getCode() == 10000 || model.getCode() == 200) {
                        baseView.requestReturnPaySuccess(model.getData());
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
        // The "folder" value is the current time in milliseconds, so two uploads started in the
        // same millisecond carry the same value.
        hashMap.put("folder", System.currentTimeMillis());

        File file = new File(path);
        // The file is sent as a multipart part named "file" with type image/jpg whatever its real
        // format. The view is handed to both the request body and the FileObserver.
        ProgressRequestBody requestFile = new ProgressRequestBody(file, "image/jpg", baseView);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        addFileDisposable(RetrofitManager.getBaseUrlInstance("https://api.example/").getApiService().getUpload(hashMap, body), new FileObserver(baseView) {
            @Override
            public void onSuccess(Object model) {
                if (baseView != null) {
                    baseView.hideLoading();
                    // The cast is unchecked. The view receives the upload result together with the
                    // local path, so it can match each result to the picked file.
                    BaseModel<UploadImaBean> baseModel = (BaseModel<UploadImaBean>) model;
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

    public void againReturns(String returnCode, String reason, String returnDescription, String images, String sourceFrom) {

        // The final argument is fixed at "2". Success reuses requestReturnPaySuccess, so the view
        // gets the same callback as for requestReturnsPay.
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.example/").getApiService().againReturnsApplyPay(returnCode, reason, returnDescription, images, sourceFrom, "2"), new BaseObserver<BaseModel<String>>() {
            @Override
            protected void OnSuccess(BaseModel<String> model) {
                if (baseView != null) {
                    baseView.hideLoading();
                    if (model.getCode() == 200 || model.getCode() == 10000) {
                        baseView.requestReturnPaySuccess(model.getData());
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
