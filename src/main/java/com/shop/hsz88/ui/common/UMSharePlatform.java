/*
 * Signs the user in through a third-party platform using the UMeng social SDK. The two-argument
 * constructor starts the login at once. It turns on authorization-before-user-info, removes any
 * existing authorization for the platform, and then requests the platform's user info. All SDK
 * events go to authListener. It passes user data or a failure to mCallback and shows toasts for
 * errors and cancellations.
 */
package com.shop.hsz88.ui.common;

import android.app.Activity;

import com.shop.hsz88.base.QdzApplication;
import com.shop.hsz88.utils.MyLog;
import com.shop.hsz88.utils.MyToast;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 第三方平台授权登录
 */

public class UMSharePlatform {
    public LoginSuccessCallback getCallback() {
        return mCallback;
    }

    public void setCallback(LoginSuccessCallback callback) {
        mCallback = callback;
    }

    /**
     * This field is read only inside the listener and the catch block. A callback that is set
     * after construction still receives the later asynchronous events.
     */
    public LoginSuccessCallback mCallback;




    public interface LoginSuccessCallback{
        void getLoginData(Map<String, String> data);

        void getLoginFail();
    }

    public UMSharePlatform(){

    }
    /**
     * Login begins in the constructor, before setCallback can be called on the new object. An
     * exception thrown during that start therefore finds mCallback still null.
     */
    public UMSharePlatform(Activity context, SHARE_MEDIA platformName) {
        loginThirdParty(context, platformName);
    }

    private void loginThirdParty(Activity context, SHARE_MEDIA platformName) {

        try {
            UMShareAPI umShareAPI = UMShareAPI.get(context);
            UMShareConfig shareConfig = new UMShareConfig();
            shareConfig.isNeedAuthOnGetUserInfo(true);
            umShareAPI.setShareConfig(shareConfig);
            //如果已经授权，先删除授权
            if (umShareAPI.isAuthorize(context, platformName)) {
                umShareAPI.deleteOauth(context, platformName, authListener);
            }

            umShareAPI.getPlatformInfo(context, platformName, authListener);
        } catch (Exception e) {
            if (mCallback != null) {
                mCallback.getLoginFail();
            }
        }
    }



    /**
     * 授权监听
     */
    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

            MyLog.e("qdz_login",share_media.toString()+": 授权开始",true);
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            // ACTION_DELETE marks the completion of deleteOauth. Skipping it means the callback
            // gets data only from getPlatformInfo.
            if (mCallback != null && i != ACTION_DELETE) {
                mCallback.getLoginData(map);
            }
            MyLog.e("qdz_login",share_media.toString()+": 授权成功",true);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            // The generic toast always shows. Then a platform-specific message follows for WeChat,
            // QQ and Weibo.
            String faliMsg="授权失败，请重新授权";
            MyToast.showShort(QdzApplication.mContext,"授权异常");
            MyLog.e("qdz_login",share_media.toString()+": 授权异常: \n" +throwable.getMessage(),true);

            if (mCallback != null) {

                mCallback.getLoginFail();


            }
            switch (share_media) {
                case WEIXIN:
                    // String.valueOf turns a null message into "null", so contains() cannot throw.
                    // A missing-app error asks the user to install the client, and anything else
                    // shows faliMsg.
                    MyToast.showShort(QdzApplication.mContext,String.valueOf(throwable.getMessage()).contains("没有安装应用")? "请先安装微信客户端" : faliMsg);
                    break;
                case QQ:
                    MyToast.showShort(QdzApplication.mContext,String.valueOf(throwable.getMessage()).contains("没有安装应用")? "请先安装QQ客户端" : faliMsg);
                    break;
                case SINA:
                    MyToast.showShort(QdzApplication.mContext,String.valueOf(throwable.getMessage()).contains("没有安装应用")? "请先安装微博客户端" : faliMsg);
                    break;
                default:
                    break;
            }

        }

        // A cancellation is reported to the caller as a login failure.
        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            if (mCallback != null) {
                mCallback.getLoginFail();
            }
            MyToast.showShort(QdzApplication.mContext,"授权取消");
            MyLog.e("qdz_login",  share_media+": 授权取消",true);

        }
    };



}
