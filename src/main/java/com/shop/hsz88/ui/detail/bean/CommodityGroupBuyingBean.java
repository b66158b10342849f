/*
 * Holds one page of open group-buy orders for a commodity: a count plus a list of orders. Each
 * order has its initiator, how many more people it needs, an end time and nested joiner details.
 * None of the classes has a setter or constructor, so any value other than a Java default is
 * filled in from outside the class.
 */
package com.shop.hsz88.ui.detail.bean;

import java.util.List;

/**
 * 商品正在进行的拼单（分页）。
 */
public class CommodityGroupBuyingBean {

    /**
     * 正在拼单的人数
     */
    private int rowCount;
    /**
     * Java leaves this null until it is assigned, and no empty list is created here, so callers
     * must handle null.
     */
    private List<GroupBuyingBean> result;

    public int getRowCount() {
        return rowCount;
    }

    public List<GroupBuyingBean> getResult() {
        return result;
    }

    /**
     * 一个进行中的拼单
     */
    public static class GroupBuyingBean {

        /**
         * 拼单id
         */
        private int id;
        private String headUrl;
        private String userName;
        /**
         * 还差几人拼成
         */
        private int fewCount;
        /**
         * 拼单结束时间（毫秒时间戳）
         */
        private long endTime;
        /**
         * Nested joiner details; null when absent, so callers of getPinUser() must check before
         * reading the user list.
         */
        private PinUserBean pinUser;

        public int getId() {
            return id;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public String getUserName() {
            return userName;
        }

        public int getFewCount() {
            return fewCount;
        }

        public PinUserBean getPinUser() {
            return pinUser;
        }

        /**
         * 剩余时间（毫秒），按 endTime 与当前时间算出，所以倒计时每次刷新都会变小。
         */
        public long getElapsedRealtime() {
            // Remaining milliseconds, e.g. endTime 1,000,060,000 with now 1,000,000,000 gives
            // 60,000; the result is not clamped, so it goes negative after the end, and an unset
            // endTime of 0 yields a large negative value.
            return endTime - System.currentTimeMillis();
        }

        /**
         * 参团信息
         */
        public static class PinUserBean {

            /**
             * 团长昵称
             */
            private String userName;
            /**
             * 还差几人
             */
            private int fewCount;
            private List<UserBean> userList;

            public String getUserName() {
                return userName;
            }

            public int getFewCount() {
                return fewCount;
            }

            public List<UserBean> getUserList() {
                return userList;
            }

            /**
             * 已参团的一位用户
             */
            public static class UserBean {

                private String headUrl;
                /**
                 * 0 为团长
                 */
                private int pinType;

                public String getHeadUrl() {
                    return headUrl;
                }

                public int getPinType() {
                    return pinType;
                }
            }
        }
    }
}
