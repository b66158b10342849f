/*
 * Holds one coupon shown in the coupon center, with its claim state, grab percentage and face
 * value; received is the only field with a setter.
 */
package com.shop.hsz88.ui.coupon.bean;

/**
 * 优惠券中心的一张券(轮播图里的券、商家代金券)。
 * received: 0 未领取, 1 已领取; receiveType: 0 未使用, 1 已使用, 2 已过期;
 * faceAmountType: 1 满减金额, 2 折扣(couponAmount 为折扣的十倍); percentage 为已抢百分比。
 */
public class CouponCenterHotBean {

    private String id;
    private int received;
    /**
     * Spelled receiveType here but receivedType in CouponCenterColumnBean, so each bean must be
     * read through its own getter.
     */
    private int receiveType;
    private int percentage;
    private int faceAmountType;
    /**
     * With faceAmountType 2, a value of 85 stands for a discount of 8.5.
     */
    private double couponAmount;
    private double couponOrderAmount;

    public String getId() {
        return id;
    }

    public int getReceived() {
        return received;
    }

    public void setReceived(int received) {
        this.received = received;
    }

    public int getReceiveType() {
        return receiveType;
    }

    public int getPercentage() {
        return percentage;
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
}
