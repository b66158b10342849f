package com.shop.hsz88.ui.wedview.bean;

/**
 * 网页 js 传来的电话号码（JSON: {"mobile": "..."}），由 fastjson 解析（经 setter 写入）。
 */
public class MobileBean {

    private String mobile;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
