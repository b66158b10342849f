/*
 * Holds the login reply's token, user and VIP ids, sign, publicId and bindFlag, all read through
 * getters only.
 */
package com.shop.hsz88.ui.mine.bean;

/**
 * 登录结果：令牌与用户标识。bindFlag 为字符串 "true" 时账号已绑定微信。
 */
public class TokenBean {

    private String token;
    private String userId;
    private String vipId;
    private String sign;
    private String publicId;
    /**
     * A string, so test it with "true".equals(bindFlag); null or any other text means the account
     * is not bound.
     */
    private String bindFlag;

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getVipId() {
        return vipId;
    }

    public String getSign() {
        return sign;
    }

    public String getPublicId() {
        return publicId;
    }

    public String getBindFlag() {
        return bindFlag;
    }
}
