/*
 * One page of earnings records: pages is the total page count and result holds this page's
 * entries, which cover both settlements and withdrawals. It has only getters, so the shown code
 * never fills or changes the fields. Amounts, order numbers and card text are held as Strings, and
 * only the two times are numeric.
 */
package com.shop.hsz88.ui.mine.activity.myearnings.bean;

import java.util.List;

/**
 * 收益记录：总页数和当前页的记录。
 */
public class EarningsRecordBean {

    private int pages;
    private List<ResultBean> result;

    public int getPages() {
        return pages;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * 一条收益记录。type：1 奖励结算，2 奖励提现；withdrawalStatus：0 提现中，5 提现失败已返回，10 已提现。
     * settlementTime、addTime 是时间戳；currentTime 是分组标题（所属月份）。
     */
    public static class ResultBean {
        /**
         * The meaning of the other fields depends on type: orderNo and buyName belong with
         * settlements, and the withdrawal fields belong with withdrawals.
         */
        private int type;
        private String orderNo;
        private String withdrawalNum;
        private String bankCard;
        private String buyName;
        /**
         * The amount is kept as text, not as a number.
         */
        private String withdrawalAmount;
        private long settlementTime;
        private long addTime;
        private int withdrawalStatus;
        /**
         * Unlike settlementTime and addTime, this is already text; records with equal values
         * belong to the same month group.
         */
        private String currentTime;

        public int getType() {
            return type;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getWithdrawalNum() {
            return withdrawalNum;
        }

        public String getBankCard() {
            return bankCard;
        }

        public String getBuyName() {
            return buyName;
        }

        public String getWithdrawalAmount() {
            return withdrawalAmount;
        }

        public long getSettlementTime() {
            return settlementTime;
        }

        public long getAddTime() {
            return addTime;
        }

        public int getWithdrawalStatus() {
            return withdrawalStatus;
        }

        public String getCurrentTime() {
            return currentTime;
        }
    }
}
