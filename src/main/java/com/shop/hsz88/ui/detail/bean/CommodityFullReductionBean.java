/*
 * One full-reduction tier: enough and reduce come from the data and have no setters, while
 * beginTime and endTime are set afterwards so every tier carries the activity's period. For
 * example, enough 100 and reduce 10 means 10 off once the order reaches 100.
 */
package com.shop.hsz88.ui.detail.bean;

/**
 * 满减的一档；起止时间由活动统一填入。
 */
public class CommodityFullReductionBean {

    /**
     * 满多少元
     */
    private double enough;
    /**
     * 减多少元
     */
    private double reduce;
    private String beginTime;
    private String endTime;

    public double getEnough() {
        return enough;
    }

    public double getReduce() {
        return reduce;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
