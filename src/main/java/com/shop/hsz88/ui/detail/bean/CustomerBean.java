/*
 * Carries the online-support parameters: a nested pair of company and config IDs, plus free-text
 * info and remark strings, all readable only through getters.
 */
package com.shop.hsz88.ui.detail.bean;

/**
 * 在线客服的参数：客服系统的公司id、配置id，以及附带的用户信息和备注，拼成聊天页地址。
 */
public class CustomerBean {

    private CusInfoBean cusInfo;
    private String info;
    private String remark;

    public CusInfoBean getCusInfo() {
        return cusInfo;
    }

    public String getInfo() {
        return info;
    }

    public String getRemark() {
        return remark;
    }

    public static class CusInfoBean {

        private String companyID;
        private String configID;

        public String getCompanyID() {
            return companyID;
        }

        public String getConfigID() {
            return configID;
        }
    }
}
