/*
 * Read-only data for the withdraw page; availableBalance is a double, so it needs formatting
 * before display.
 */
package com.shop.hsz88.ui.bank.bean;

/**
 * 提现页信息：可提现余额和到账银行卡。
 */
public class WithDrawBean {

    private double availableBalance;
    private String bankName;
    private String bankCard;

    public double getAvailableBalance() {
        return availableBalance;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankCard() {
        return bankCard;
    }
}
