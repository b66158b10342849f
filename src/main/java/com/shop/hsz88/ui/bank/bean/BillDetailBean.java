/*
 * Read-only detail of one withdrawal; the amount arrives as a string ready to display, and the
 * status is an int to compare against the codes listed above.
 */
package com.shop.hsz88.ui.bank.bean;

/**
 * 一笔提现的详情。withdrawal_status：0 提现中，5 提现失败，10 提现成功，15 待打款，20 打款失败；
 * addTime 是时间戳。
 */
public class BillDetailBean {

    private String bank_card;
    private String bank_name;
    private String withdrawal_amount;
    private long addTime;
    private int withdrawal_status;
    private String withdrawal_num;

    public String getBank_card() {
        return bank_card;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getWithdrawal_amount() {
        return withdrawal_amount;
    }

    public long getAddTime() {
        return addTime;
    }

    public int getWithdrawal_status() {
        return withdrawal_status;
    }

    public String getWithdrawal_num() {
        return withdrawal_num;
    }
}
