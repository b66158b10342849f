/*
 * Holds the result of the bind-phone check: whether a payment password has been set and the mobile
 * number, read and written through plain accessors.
 */
package com.shop.hsz88.ui.bank.bean;

public class CheckBindPhoneBean {

    private boolean isSetPassword;
    private String mobile;

    public boolean isSetPassword() {
        return isSetPassword;
    }

    public void setSetPassword(boolean setPassword) {
        isSetPassword = setPassword;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
