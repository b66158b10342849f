/*
 * My-coupons reply: everything is inside result, which holds the total, unused and used counts,
 * the total page count and this page's coupons, each with an amount, a validity time and a status.
 * The counts describe all coupons, not just this page. It has only getters.
 */
package com.shop.hsz88.ui.mine.bean;

import java.util.List;

/**
 * 我的优惠券：各状态张数、总页数和当前页的券。
 */
public class CouponInfoBean {

    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {
        /**
         * These three counts can label status tabs without loading every page.
         */
        private int allCount;
        private int unusedCount;
        private int usedCount;
        private int pages;
        private List<CouponDetailVosBean> couponDetailVos;

        public int getAllCount() {
            return allCount;
        }

        public int getUnusedCount() {
            return unusedCount;
        }

        public int getUsedCount() {
            return usedCount;
        }

        public int getPages() {
            return pages;
        }

        public List<CouponDetailVosBean> getCouponDetailVos() {
            return couponDetailVos;
        }

        /**
         * 一张券。status：0 未使用，1 已使用，2 已过期；validPeriodTime 为 -1 表示永久有效，否则是时间戳。
         */
        public static class CouponDetailVosBean {
            /**
             * The amount is text, not a number.
             */
            private String couponMoney;
            /**
             * Any value other than -1 must be handled as a timestamp.
             */
            private long validPeriodTime;
            private int status;

            public String getCouponMoney() {
                return couponMoney;
            }

            public long getValidPeriodTime() {
                return validPeriodTime;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
