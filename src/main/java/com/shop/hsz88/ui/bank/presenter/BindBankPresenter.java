/*
 * Backs the bind-bank-card flow: it loads address data, checks whether a phone is bound, uploads
 * card photos, reads the card list and submits card details. Each method starts one API request
 * and registers it through addDisposable, or addFileDisposable for the upload. It reports to
 * BindBankView only while the view is non-null. The two submitBankData overloads send two integer
 * image ids with the card fields, and the second also carries an id. A bind counts as successful
 * only on status 10000.
 */
package com.shop.hsz88.ui.bank.presenter;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.base.FileObserver;
import com.shop.hsz88.base.ProgressRequestBody;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.bank.bean.BankListBean;
import com.shop.hsz88.ui.bank.bean.CheckBindPhoneBean;
import com.shop.hsz88.ui.bank.view.BindBankView;
import com.shop.hsz88.ui.common.JsonAdderssBean;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MultipartBody;

public class BindBankPresenter extends BasePresenter<BindBankView> {

    public BindBankPresenter(BindBankView baseView) {
        super(baseView);
    }

    /**
     * Fetches the address list and passes only its data list to onAdderJsonSuccess. Unlike the
     * failure path, the success path does not call hideLoading.
     */
    public void getAdderJson() {
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().getAddressJson(), new BaseObserver<BaseModel<ArrayList<JsonAdderssBean>>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<ArrayList<JsonAdderssBean>> data) {
                if (baseView != null) {
                    baseView.onAdderJsonSuccess(data.getData());
                }
            }

            @Override
            protected void OnFail(String error) {
                if (baseView != null) {
                    baseView.hideLoading();
                    baseView.showError(error);
                }
            }
        });
    }

    /**
     * Asks whether the user has a bound phone. The view receives the whole model, whose
     * CheckBindPhoneBean holds the password flag and the mobile number.
     */
    public void getCheckBindPhone() {
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().getCheckBindPhone(), new BaseObserver<BaseModel<CheckBindPhoneBean>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<CheckBindPhoneBean> data) {
                if (baseView != null) {
                    baseView.checkBindPhoneSuccess(data);
                }
            }

            @Override
            protected void OnFail(String error) {
                if (baseView != null) {
                    baseView.hideLoading();
                    baseView.showError(error);
                }
            }
        });
    }

    /**
     * Uploads one image file as a multipart part named "file", wrapped in a ProgressRequestBody
     * that is given the view. code is not sent; it only comes back in onUpLoadImgSuccess, so the
     * caller can tell uploads apart.
     */
    public void uploadImage(File file, int code) {
        HashMap<String, Object> params = new HashMap<>();
        // The folder parameter is the current time in milliseconds, so it varies from call to
        // call.
        params.put("folder", System.currentTimeMillis());
        // The MIME type is fixed to image/jpg whatever the file's actual format.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), new ProgressRequestBody(file, "image/jpg", baseView));
        addFileDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().getUpload(params, body), new FileObserver(baseView) {
            @Override
            public void onSuccess(Object t) {
                if (baseView != null) {
                    baseView.hideLoading();
                    // The result arrives as an Object and is cast to the raw BaseModel. code is
                    // the same value that was passed to uploadImage.
                    baseView.onUpLoadImgSuccess((BaseModel) t, code);
                }
            }

            @Override
            public void onError(String message) {
                if (baseView != null) {
                    baseView.hideLoading();
                    baseView.showError(message);
                }
            }
        });
    }

    /**
     * Makes the same card-list request as BankPresenter.requestBankInfo, but reports it to
     * BindBankView.showBankInfo.
     */
    public void requestBankInfo() {
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().bankList(), new BaseObserver<BaseModel<BankListBean>>() {
            @Override
            protected void OnSuccess(BaseModel<BankListBean> bankListBeanBaseModel) {
                if (baseView != null) {
                    baseView.hideLoading();
                    baseView.showBankInfo(bankListBeanBaseModel);
                }
            }

            @Override
            protected void OnFail(String error) {
                if (baseView != null) {
                    baseView.hideLoading();
                    baseView.showError(error);
                }
            }
        });
    }

    /**
     * Sends a new card's details as a map to bindBank. Status 10000 calls bindBankSuccess; any
     * other status shows the server's message.
     */
    public void submitBankData(String card_owner, String bank_card, String bank_name,
                               String bank_address, int bank_image_id, int bank_imageback_id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("bank_address", bank_address);
        map.put("bank_image_id", bank_image_id);
        map.put("bank_imageback_id", bank_imageback_id);
        map.put("card_owner", card_owner);
        map.put("bank_card", bank_card);
        map.put("bank_name", bank_name);

        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().bindBank(map), new BaseObserver<BaseModel<String>>() {
            @Override
            protected void OnSuccess(BaseModel<String> stringBaseModel) {
                if (baseView != null) {
                    baseView.hideLoading();
                    // A status other than 10000 is handled as an error even though the request
                    // itself completed.
                    if (stringBaseModel.getCode() == 10000) {
                        baseView.bindBankSuccess();
                    } else {
                        baseView.showError(stringBaseModel.getMessage());
                    }
                }
            }

            @Override
            protected void OnFail(String error) {
                if (baseView != null) {
                    baseView.hideLoading();
                    baseView.showError(error);
                }
            }
        });

    }

    /**
     * Makes the same request as the overload above, plus an "id" entry (a String here), sent to
     * the same bindBank endpoint.
     */
    public void submitBankData(String id, String card_owner, String bank_card, String bank_name,
                               String bank_address, int bank_image_id, int bank_imageback_id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("bank_address", bank_address);
        map.put("bank_image_id", bank_image_id);
        map.put("bank_imageback_id", bank_imageback_id);
        map.put("card_owner", card_owner);
        map.put("bank_card", bank_card);
        map.put("bank_name", bank_name);
        map.put("id", id);

        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().bindBank(map), new BaseObserver<BaseModel<String>>() {
            @Override
            protected void OnSuccess(BaseModel<String> stringBaseModel) {
                if (baseView != null) {
                    baseView.hideLoading();
                    if (stringBaseModel.getCode() == 10000) {
                        baseView.bindBankSuccess();
                    } else {
                        baseView.showError(stringBaseModel.getMessage());
                    }
                }
            }

            @Override
            protected void OnFail(String error) {
                if (baseView != null) {
                    baseView.hideLoading();
                    baseView.showError(error);
                }
            }
        });

    }
}
