/*
 * Starts an Alipay payment with a server-signed order string and turns its result into a
 * PayListenerUtils notification. toAliPay runs PayTask.payV2 on a new background thread, because
 * that call blocks until the payment flow ends. It then posts to the main looper, reads
 * resultStatus and picks notifySuccess, notifyCancel or notifyError. Each getInstance call makes a
 * new object holding the given context.
 */
package com.shop.hsz88.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝支付：PayTask 在子线程里完成支付，结果回到主线程由 PayListenerUtils 分发。
 * resultStatus 9000 = 支付成功，6001 = 用户取消，其余都按支付失败处理。
 */
public class PayUtils {

    private static final String PAY_SUCCESS = "9000";
    private static final String PAY_CANCEL = "6001";

    private final Context mContext;

    private PayUtils(Context context) {
        mContext = context;
    }

    /**
     * context must be the Activity that pays.
     */
    public static PayUtils getInstance(Context context) {
        return new PayUtils(context);
    }

    /**
     * @param orderInfo 服务端签好名的订单串
     */
    public void toAliPay(final String orderInfo) {
        new Thread(() -> {
            // mContext must be an Activity, because it is cast here, on the background thread.
            PayTask payTask = new PayTask((Activity) mContext);
            final Map<String, String> result = payTask.payV2(orderInfo, true);
            new Handler(Looper.getMainLooper()).post(() -> {
                String resultStatus = result.get("resultStatus");
                PayListenerUtils listeners = PayListenerUtils.getInstance(mContext);
                // A missing resultStatus is null, matches neither constant and is reported as an
                // error.
                if (PAY_SUCCESS.equals(resultStatus)) {
                    listeners.notifySuccess();
                } else if (PAY_CANCEL.equals(resultStatus)) {
                    listeners.notifyCancel();
                } else {
                    listeners.notifyError();
                }
            });
        }).start();
    }
}
