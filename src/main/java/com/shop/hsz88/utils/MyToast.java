/*
 * Shows short toasts from any thread. The toast is shown at once when the caller is already on the
 * main looper; otherwise it is posted through one shared main-thread Handler. The int overload
 * resolves the string resource first and then takes the same path.
 */
package com.shop.hsz88.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * 短时间 Toast。网络拦截器等会在子线程里调用，所以不在主线程时转到主线程再弹出。
 */
public class MyToast {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private MyToast() {
    }

    public static void showShort(Context context, CharSequence message) {
        // The application context is preferred, so a posted toast does not keep the caller's own
        // context, such as an Activity, until it runs.
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show();
        } else {
            MAIN_HANDLER.post(() -> Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show());
        }
    }

    public static void showShort(Context context, int resId) {
        showShort(context, context.getString(resId));
    }
}
