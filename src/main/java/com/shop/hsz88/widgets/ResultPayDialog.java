/*
 * Holds only a callback interface, whose single method is resultPay.
 */
package com.shop.hsz88.widgets;

/**
 * 支付结果弹窗的回调：点击“已完成支付”时通知页面去查询支付结果。
 */
public class ResultPayDialog {

    public interface ResultClickListener {
        void resultPay();
    }
}
