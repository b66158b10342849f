/*
 * Starts a WeChat payment from parameters the server has already signed. Callers fill a
 * WXPayBuilder through its chained setters, build a WXPayUtils and call toWXPayNotSign. That
 * method registers the app id, checks that WeChat is installed and sends a PayReq copied field by
 * field from the builder. Failures detected here go out through PayListenerUtils.notifyError; this
 * class does not handle the payment's final outcome.
 */
package com.shop.hsz88.utils;

import android.content.Context;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付：参数由服务端下单并签名后传入，交给微信客户端完成支付。
 * Without the WeChat app, or when WeChat refuses the request, PayListenerUtils reports an error.
 */
public class WXPayUtils {

    /**
     * The builder itself is held, not a copy, so values set on it after build change the request
     * that the next toWXPayNotSign sends.
     */
    private final WXPayBuilder builder;

    private WXPayUtils(WXPayBuilder builder) {
        this.builder = builder;
    }

    /**
     * 调起微信支付（服务端已签名，本地不再签名）
     */
    public void toWXPayNotSign(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        // The app id is registered on every call, before the install check and sendReq.
        api.registerApp(builder.appId);
        if (!api.isWXAppInstalled()) {
            // This Toast is shown directly rather than through MyToast, so this path has to run on
            // the main thread.
            Toast.makeText(context, "请先安装微信客户端", Toast.LENGTH_SHORT).show();
            PayListenerUtils.getInstance(context).notifyError();
            return;
        }
        PayReq req = new PayReq();
        req.appId = builder.appId;
        req.partnerId = builder.partnerId;
        req.prepayId = builder.prepayId;
        req.packageValue = builder.packageValue;
        req.nonceStr = builder.nonceStr;
        req.timeStamp = builder.timeStamp;
        req.sign = builder.sign;
        // A true result only means WeChat accepted the request, and nothing is reported to
        // PayListenerUtils in that case.
        if (!api.sendReq(req)) {
            PayListenerUtils.getInstance(context).notifyError();
        }
    }

    /**
     * Any field left unset stays null and is copied into PayReq as null.
     */
    public static class WXPayBuilder {
        private String appId;
        private String partnerId;
        private String prepayId;
        private String packageValue;
        private String nonceStr;
        private String timeStamp;
        private String sign;

        public WXPayBuilder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public WXPayBuilder setPartnerId(String partnerId) {
            this.partnerId = partnerId;
            return this;
        }

        public WXPayBuilder setPrepayId(String prepayId) {
            this.prepayId = prepayId;
            return this;
        }

        public WXPayBuilder setPackageValue(String packageValue) {
            this.packageValue = packageValue;
            return this;
        }

        public WXPayBuilder setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
            return this;
        }

        public WXPayBuilder setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
            return this;
        }

        public WXPayBuilder setSign(String sign) {
            this.sign = sign;
            return this;
        }

        public WXPayUtils build() {
            return new WXPayUtils(this);
        }
    }
}
