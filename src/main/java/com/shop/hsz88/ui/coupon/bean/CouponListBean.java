/*
 * Holds one page of the user's coupons plus the per-status totals in count. CountBean keeps the
 * three totals, and each MyCouponBean keeps a coupon's issuer, validity rule, face value and use
 * state, plus a showMore flag that only the app sets.
 */
package com.shop.hsz88.ui.coupon.bean;

import java.util.List;

/**
 * 我的优惠券,分页;count 为各状态的张数。
 */
public class CouponListBean {

    private int totalPage;
    private CountBean count;
    private List<MyCouponBean> list;

    public int getTotalPage() {
        return totalPage;
    }

    public CountBean getCount() {
        return count;
    }

    public List<MyCouponBean> getList() {
        return list;
    }

    /**
     * Three separate totals, one each for unused, used and expired coupons; nothing here sums
     * them.
     */
    public static class CountBean {
        private int notUsedCount;
        private int usedCount;
        private int expiredCount;

        public int getNotUsedCount() {
            return notUsedCount;
        }

        public int getUsedCount() {
            return usedCount;
        }

        public int getExpiredCount() {
            return expiredCount;
        }
    }

    /**
     * One coupon; only showMore can be changed after loading.
     */
    public static class MyCouponBean {
        /**
         * couponType: 1 平台单品券, 2 平台分类券, 3 平台通用券, 4 商家单品券, 5 商家通用券;
         * timeType: 1 领券后生效(receiveDayUser 天), 2 按时间范围(startTime - endTime);
         * receiveType: 0 未使用, 1 已使用, 2 已过期。
         */
        private String couponName;
        private String issuer;
        private int couponType;
        private int timeType;
        /**
         * Used only when timeType is 1: a value of 7 means the coupon is valid for 7 days after it
         * is received.
         */
        private int receiveDayUser;
        /**
         * The strings are kept as they arrive; nothing here parses them or checks the range, which
         * matters only when timeType is 2.
         */
        private String startTime;
        private String endTime;
        private int faceAmountType;
        private double couponAmount;
        private double couponOrderAmount;
        private int receiveType;
        /** 本地展开状态,不来自服务器 */
        private boolean showMore;

        public String getCouponName() {
            return couponName;
        }

        public String getIssuer() {
            return issuer;
        }

        public int getCouponType() {
            return couponType;
        }

        public int getTimeType() {
            return timeType;
        }

        public int getReceiveDayUser() {
            return receiveDayUser;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getFaceAmountType() {
            return faceAmountType;
        }

        public double getCouponAmount() {
            return couponAmount;
        }

        public double getCouponOrderAmount() {
            return couponOrderAmount;
        }

        public int getReceiveType() {
            return receiveType;
        }

        /**
         * Starts false, since a boolean field defaults to false, so every row begins collapsed
         * until setShowMore(true) is called.
         */
        public boolean isShowMore() {
            return showMore;
        }

        public void setShowMore(boolean showMore) {
            this.showMore = showMore;
        }
    }
}
