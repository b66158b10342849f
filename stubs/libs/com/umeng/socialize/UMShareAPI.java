/* Stand-in for the UMeng social share SDK's sign-in: the sign-in service is not rebuilt, so every sign-in reports failure. */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;

public class UMShareAPI {

    private static UMShareAPI sInstance;

    /** Results arrive later on the main thread, as from the platform's app. */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private UMShareConfig mShareConfig = new UMShareConfig();

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    public void setShareConfig(UMShareConfig config) {
        mShareConfig = config;
    }

    /** No sign-in is ever kept. */
    public boolean isAuthorize(Activity activity, SHARE_MEDIA platform) {
        return false;
    }

    public void deleteOauth(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        mHandler.post(() -> listener.onComplete(platform, UMAuthListener.ACTION_DELETE, new HashMap<>()));
    }

    /** Reports "没有安装应用" when the platform's app is missing, otherwise that the sign-in service is unavailable. */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final boolean installed = isInstalled(activity, platform);
        mHandler.post(() -> {
            listener.onStart(platform);
            listener.onError(platform, UMAuthListener.ACTION_GET_PROFILE,
                    new Throwable(installed ? "授权登录服务不可用" : "没有安装应用"));
        });
    }

    /** Drops results not yet delivered. */
    public void release() {
        mHandler.removeCallbacksAndMessages(null);
    }

    static boolean isInstalled(Context context, SHARE_MEDIA platform) {
        try {
            context.getPackageManager().getPackageInfo(platform.packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
