/*
 * Presenter for the password screens. Its methods encrypt password fields with RSAUtils and the
 * application context, send them through the API service from RetrofitManager, request SMS codes,
 * check a mobile number against its code, and submit a password-retrieval map. Each method
 * registers its request with addDisposable and an anonymous BaseObserver. OnSuccess passes the
 * whole response model to the matching ChangePasswordView callback, and OnFail shows the message
 * when the view is not null. The encrypted old-password field is instance state that both
 * ChangePassword and checkOldPassword write.
 */
package com.shop.hsz88.ui.mine.present;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.base.QdzApplication;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.mine.view.ChangePasswordView;
import com.shop.hsz88.utils.RSAUtils;

import java.util.HashMap;

public class ChangePasswordPersent extends BasePresenter<ChangePasswordView> {

    /**
     * These hold the latest encrypted values. ChangePassword and checkOldPassword both overwrite
     * oldPwdRsa, so whichever of them ran last decides what it holds.
     */
    private String oldPwdRsa,newPwdRsa,cfrmNewPwdRsa;

    public ChangePasswordPersent(ChangePasswordView baseView) {
        super(baseView);
    }

    /**
     * All three values are encrypted before the map is built, so the request carries the old, new
     * and confirmation passwords only in encrypted form. Nothing here checks that the new password
     * matches its confirmation.
     */
    public void ChangePassword(String oldPwd,String newPwd,String cfrmNewPwd) {
        try {
            oldPwdRsa = RSAUtils.encrypt(QdzApplication.mContext, oldPwd);
            newPwdRsa = RSAUtils.encrypt(QdzApplication.mContext, newPwd);
            cfrmNewPwdRsa = RSAUtils.encrypt(QdzApplication.mContext, cfrmNewPwd);
        } catch ( Exception e ) {
            e.printStackTrace();
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("oldPwd", oldPwdRsa);
        map.put("newPwd", newPwdRsa);
        map.put("cfrmNewPwd", cfrmNewPwdRsa);
        // No response code is checked on success. Whatever BaseObserver delivers to OnSuccess goes
        // straight to onChangeSuccess as the whole model.
        addDisposable(RetrofitManager.getBaseUrlInstance("https://shop.example/").getApiService().modifyPassword(map), new BaseObserver<BaseModel<Object>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<Object> model) {
                baseView.onChangeSuccess(model);
            }

            @Override
            protected void OnFail(String message) {
                if (baseView != null) {
                    baseView.showError(message);
                }
            }
        });

    }

    /**
     * 获取验证码
     */
    public void getSmsCode(String type) {
        // The type argument goes to Sendsms unchanged, and the reply reaches onSendSmsSucess
        // without any code check.
        addDisposable(RetrofitManager.getBaseUrlInstance("https://shop.example/").getApiService().Sendsms(type), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<String> model) {
                baseView.onSendSmsSucess(model);
            }

            @Override
            protected void OnFail(String message) {
                if (baseView != null) {
                    baseView.showError(message);
                }
            }
        });
    }

    /**
     * 手机验证
     *
     * @param mobile              用户手机号
     * @param validationCode      验证码
     */
    public void getcheckMobile(String mobile, String validationCode) {
        // The mobile number and the code are passed as two separate parameters rather than in a
        // map.
        addDisposable(RetrofitManager.getBaseUrlInstance("https://shop.example/").getApiService().checkmobile(mobile, validationCode), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<String> model) {
                baseView.oncheckMobileSucess(model);
            }

            @Override
            protected void OnFail(String message) {
                if (baseView != null) {
                    baseView.showError(message);
                }
            }
        });
    }

    /**
     * Only the old password is encrypted and sent. The result goes to onCheckOldPasswordSuccess,
     * and the encrypted value stays in oldPwdRsa afterwards.
     */
    public void checkOldPassword(String oldPassword){
        try {
            oldPwdRsa = RSAUtils.encrypt(QdzApplication.mContext, oldPassword);
        } catch ( Exception e ) {
            e.printStackTrace();
        }
        addDisposable(RetrofitManager.getBaseUrlInstance("https://shop.example/").getApiService().checkOldPassword(oldPwdRsa), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<String> model) {
                baseView.onCheckOldPasswordSuccess(model);
            }

            @Override
            protected void OnFail(String message) {
                if (baseView != null) {
                    baseView.showError(message);
                }
            }
        });
    }

    /**
     * 找回密码
     */
    public void FindPsw(HashMap<String,String> map) {
        // The caller builds the whole map, and none of its values are encrypted here. Any encoding
        // of its values is therefore up to the caller.
        addDisposable(RetrofitManager.getBaseUrlInstance("https://shop.example/").getApiService().retrievePassword(map), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<String> model) {
                baseView.onFindSucess(model);
            }

            @Override
            protected void OnFail(String message) {
                if (baseView != null) {
                    baseView.showError(message);
                }
            }
        });
    }

    /**
     * 设置密码
     */
    public void SetPassword(String password,String cfrmPassword) {

        // Both locals start as null so that Java sees them as definitely assigned when the map is
        // built after the try block. Unlike ChangePassword, these values are not kept on the
        // instance.
        String passwordRsa=null,cfrmPasswordRsa=null;

        try {
            passwordRsa = RSAUtils.encrypt(QdzApplication.mContext, password);
            cfrmPasswordRsa = RSAUtils.encrypt(QdzApplication.mContext, cfrmPassword);
        } catch ( Exception e ) {
            e.printStackTrace();
        }
        HashMap<String,String> map = new HashMap<>();
        map.put("password",passwordRsa);
        map.put("cfrmPassword",cfrmPasswordRsa);
        // The encrypted pair travels under the keys password and cfrmPassword, and the whole reply
        // model goes to onSetPswSuccess.
        addDisposable(RetrofitManager.getBaseUrlInstance("https://shop.example/").getApiService().setPassword(map), new BaseObserver<BaseModel<Object>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<Object> model) {
                baseView.onSetPswSuccess(model);
            }

            @Override
            protected void OnFail(String message) {
                if (baseView != null) {
                    baseView.showError(message);
                }
            }
        });
    }

}
