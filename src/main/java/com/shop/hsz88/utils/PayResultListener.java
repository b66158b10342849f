/*
 * Callbacks through which PayListenerUtils reports a payment's success, error or cancel to each
 * registered page.
 */
package com.shop.hsz88.utils;

/**
 * 支付结果回调，由 PayListenerUtils 分发给当前打开的支付页面
 */
public interface PayResultListener {
    void onPaySuccess();

    void onPayError();

    void onPayCancel();

    void OnPaySuccess(Object response);
}
