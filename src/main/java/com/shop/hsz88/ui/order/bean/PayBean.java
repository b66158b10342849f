/*
 * Carries payment parameters as public mutable fields with no accessors. PayInfo groups appId,
 * timeStamp, nonceStr, paySign and signType.
 */
package com.shop.hsz88.ui.order.bean;

public class PayBean {
    public String payUrl;
    public String check_value;
    public String version;
    public String mer_cust_id;

    public String tokenId;
    public String url;

    public PayInfo payInfo;
    public int payType;

    public static class PayInfo{
        public String appId;
        public String timeStamp;
        public String nonceStr;
        public String paySign;
        public String signType;
    }

}
