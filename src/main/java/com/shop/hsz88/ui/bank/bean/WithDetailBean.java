/*
 * One page of withdrawal history: pages gives the total page count and result the rows of this
 * page, each a ResultBean.
 */
package com.shop.hsz88.ui.bank.bean;

import java.util.List;

/**
 * 提现明细：总页数和当前页的提现记录。
 */
public class WithDetailBean {

    private int pages;
    private List<ResultBean> result;

    public int getPages() {
        return pages;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * 一笔提现。withdrawal_status：0 提现中，5 提现失败，10 提现成功，15 待打款，20 打款失败；
     * check_status 为 1 时 check_time 是到账时间。时间都是时间戳。
     */
    public static class ResultBean {
        private int id;
        /**
         * Kept as a string and displayed as sent.
         */
        private String withdrawal_amount;
        private int withdrawal_status;
        private long addTime;
        private int check_status;
        private long check_time;

        public int getId() {
            return id;
        }

        public String getWithdrawal_amount() {
            return withdrawal_amount;
        }

        public int getWithdrawal_status() {
            return withdrawal_status;
        }

        public long getAddTime() {
            return addTime;
        }

        public int getCheck_status() {
            return check_status;
        }

        public long getCheck_time() {
            return check_time;
        }
    }
}
