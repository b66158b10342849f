/*
 * Presenter for the login screen: it requests an SMS code, checks a mobile number's health
 * identity, and signs in by SMS code, by account and password, or through the two Wx flows,
 * reporting each result to a LoginView. Every method builds a request through RetrofitManager's
 * API service and registers it via addDisposable with a BaseObserver, whose OnSuccess passes
 * accepted codes to a view callback and other codes to showError. The account and Wx methods first
 * pass the password through RSAUtils.encrypt and store the result in a field, which the request
 * map then reads; these fields keep their values between calls.
 */
package com.shop.hsz88.ui.mine.present;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.base.QdzApplication;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.mine.bean.TokenBean;
import com.shop.hsz88.ui.mine.view.LoginView;
import com.shop.hsz88.utils.RSAUtils;

import java.util.HashMap;

public class LoginPresent extends BasePresenter<LoginView> {
    public LoginPresent(LoginView baseView) {
        super(baseView);
    }
    /**
     * Holds the last encrypted value written by LoginWx or WXAuthLogin; both methods write it and
     * then read it into the encryptedData entry of their request map.
     */
    String encryptedDataRsa;
    /**
     * Holds the last encrypted password written by LoginAccount, read into the password entry of
     * its request map.
     */
    String passwordrsa;
    public void getSmsCode(String mobile){
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().Sendsms(mobile), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<String> o) {
                if (o.getCode() == 10000){
                    baseView.onSendSmsSucess(o);
                }else {
                    baseView.showError(o.getMessage());
                }
            }

            @Override
            protected void OnFail(String error) {
                if(baseView != null){
                    baseView.showError(error);
                }
            }
        });
    }
    public void getIsHealthIdentity(String mobile){
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().getIsHealthIdentity(mobile), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<String> o) {
                if(o.getCode() == 10000){
                    baseView.getIsHealthIdentity(o);
                }else {
                    baseView.showError(o.getMessage());
                }
            }

            @Override
            protected void OnFail(String error) {
                if (baseView != null){
                    baseView.showError(error);
                }
            }
        });
    }
    /**
     * Sends loginType, mobile and smsCode as a string map; the SMS code goes out as entered, with
     * no encryption step, unlike the password-based methods.
     */
    public void LoginPhone(String loginType,String mobile,String smsCode){
        HashMap<String,String> map = new HashMap<>();
        map.put("loginType",loginType);
        map.put("mobile",mobile);
        map.put("smsCode",smsCode);
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().phoneLogin(map), new BaseObserver<BaseModel<TokenBean>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<TokenBean> o) {
                if (o.getCode() == 10000){
                    baseView.onLoginPhoneSuccess(o);
                }else {
                    baseView.showError(o.getMessage());
                }
            }

            @Override
            protected void OnFail(String error) {
                if(baseView != null){
                    baseView.showError(error);
                }
            }
        });
    }
    public void LoginAccount(String loginType,String mobile,String password){
        // If RSAUtils.encrypt throws, the trace is printed and execution continues, so the map
        // receives whatever passwordrsa already held: null on the first call, or the encrypted
        // password from the previous call.
        try {
            passwordrsa = RSAUtils.encrypt(QdzApplication.mContext,password);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HashMap<String,String> map = new HashMap<>();
        map.put("loginType",loginType);
        map.put("mobile",mobile);
        map.put("password",passwordrsa);
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().loginAccount(map), new BaseObserver<BaseModel<TokenBean>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<TokenBean> o) {
                // Code 11009 is accepted here as well as 10000, so onLoginAccountSuccess is called
                // for either value, with the code left in o for the view to read; any other code
                // goes to showError.
                if (o.getCode() == 10000 || o.getCode() == 11009){
                    baseView.onLoginAccountSuccess(o);
                }else {
                    baseView.showError(o.getMessage());
                }
            }

            @Override
            protected void OnFail(String error) {
                if (baseView != null){
                    baseView.showError(error);
                }
            }
        });
    }
    /**
     * Encrypts password into encryptedDataRsa and sends it with the Wx identity fields; the plain
     * password itself is never put in the map.
     */
    public void LoginWx(String openid,String unionid,String nickName,String wxHead,String password){
        try {
            encryptedDataRsa = RSAUtils.encrypt(QdzApplication.mContext,password);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HashMap<String,String> map = new HashMap<>();
        map.put("openid",openid);
        map.put("unionid",unionid);
        map.put("nickName",nickName);
        map.put("wxHead",wxHead);
        map.put("encryptedData",encryptedDataRsa);
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().loginWx(map), new BaseObserver<BaseModel<TokenBean>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<TokenBean> o) {
                if (o.getCode() == 10000 ){
                    baseView.onLoginWxSuccess(o);
                }else {
                    baseView.showError(o.getMessage());
                }

            }

            @Override
            protected void OnFail(String error) {
                if (baseView != null){
                    baseView.showError(error);
                }
            }
        });
    }
    /**
     * Same as LoginWx plus a mobile entry, sent to the authLogin endpoint instead; a 10000 reply
     * is still reported through onLoginWxSuccess, so the view gets the same callback from both
     * methods.
     */
    public void WXAuthLogin(String openid,String unionid,String nickName,String wxHead,String password,String mobile){
        try {
            // Shares encryptedDataRsa with LoginWx, so if encryption throws here the request
            // carries the value left by the earlier call of either method, or null if neither has
            // stored one.
            encryptedDataRsa = RSAUtils.encrypt(QdzApplication.mContext,password);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HashMap<String,String> map = new HashMap<>();
        map.put("openid",openid);
        map.put("unionid",unionid);
        map.put("nickName",nickName);
        map.put("wxHead",wxHead);
        map.put("mobile",mobile);
        map.put("encryptedData",encryptedDataRsa);
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().authLogin(map), new BaseObserver<BaseModel<TokenBean>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<TokenBean> o) {
                if (o.getCode() == 10000 ){
                    baseView.onLoginWxSuccess(o);
                }else {
                    baseView.showError(o.getMessage());
                }

            }

            @Override
            protected void OnFail(String error) {
                if (baseView != null){
                    baseView.showError(error);
                }
            }
        });
    }


}
