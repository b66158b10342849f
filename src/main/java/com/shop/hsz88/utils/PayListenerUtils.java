/*
 * Keeps one process-wide list of payment result listeners. Pages register through addListener and
 * leave through removeListener, and the pay helpers call notifySuccess, notifyError or
 * notifyCancel, which call the matching method on each registered listener in registration order.
 * getInstance creates the single instance lazily. The list has no locking of its own, and PayUtils
 * posts its notifications to the main thread.
 */
package com.shop.hsz88.utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付结果分发：支付页面注册监听，支付宝/微信支付的结果回到这里再通知每个监听者。
 * The context is not kept (callers may pass null).
 */
public class PayListenerUtils {

    private static PayListenerUtils instance;

    private final List<PayResultListener> resultList = new ArrayList<>();

    private PayListenerUtils() {
    }

    public static synchronized PayListenerUtils getInstance(Context context) {
        if (instance == null) {
            instance = new PayListenerUtils();
        }
        return instance;
    }

    public void addListener(PayResultListener listener) {
        // Registering the same listener twice keeps a single entry, so that listener hears each
        // result only once.
        if (!resultList.contains(listener)) {
            resultList.add(listener);
        }
    }

    public void removeListener(PayResultListener listener) {
        resultList.remove(listener);
    }

    // 监听者可能在回调里注销自己，所以遍历副本
    public void notifySuccess() {
        for (PayResultListener listener : new ArrayList<>(resultList)) {
            listener.onPaySuccess();
        }
    }

    public void notifyError() {
        for (PayResultListener listener : new ArrayList<>(resultList)) {
            listener.onPayError();
        }
    }

    public void notifyCancel() {
        for (PayResultListener listener : new ArrayList<>(resultList)) {
            listener.onPayCancel();
        }
    }
}
