/*
 * Holds one page of coupons for a category, each a ColumnBean with its face values, claim state,
 * progress and a list of goods photos. Only received has a setter, so it is the one value a caller
 * can change after the page is loaded.
 */
package com.shop.hsz88.ui.coupon.bean;

import java.util.List;

/**
 * 某一分类下的优惠券,分页。
 */
public class CouponCenterColumnBean {

    /**
     * Total page count, for deciding whether another page can be requested; the current page
     * number is not part of this bean.
     */
    private int totalPage;
    private List<ColumnBean> list;

    public int getTotalPage() {
        return totalPage;
    }

    public List<ColumnBean> getList() {
        return list;
    }

    public static class ColumnBean {
        /**
         * couponType: 1/2/4 带商品九宫格, 其它类型只显示券面;
         * received: 0 未领取, 1 已领取; receivedType: 0 未使用, 1 已使用, 2 已过期;
         * faceAmountType: 1 金额, 2 折扣。
         */
        private String id;
        private String couponName;
        private String couponLableName;
        private String couponLableColor;
        private int couponType;
        private int faceAmountType;
        /**
         * Read together with faceAmountType: the same double is an amount for type 1 and a
         * discount for type 2.
         */
        private double couponAmount;
        private double couponOrderAmount;
        private int received;
        private int receivedType;
        private int percentage;
        /**
         * Null until filled; each entry carries only a main photo string.
         */
        private List<GoodsBean> goodsList;

        public String getId() {
            return id;
        }

        public String getCouponName() {
            return couponName;
        }

        public String getCouponLableName() {
            return couponLableName;
        }

        public String getCouponLableColor() {
            return couponLableColor;
        }

        public int getCouponType() {
            return couponType;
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

        public int getReceived() {
            return received;
        }

        /**
         * Lets a caller overwrite the claim state, for example set it to 1 once a claim succeeds,
         * without reloading the page.
         */
        public void setReceived(int received) {
            this.received = received;
        }

        public int getReceivedType() {
            return receivedType;
        }

        public int getPercentage() {
            return percentage;
        }

        public List<GoodsBean> getGoodsList() {
            return goodsList;
        }

        public static class GoodsBean {
            private String goodsMainPhoto;

            public String getGoodsMainPhoto() {
                return goodsMainPhoto;
            }
        }
    }
}
