/*
 * Holds one fan's profile and earnings figures as plain private fields with matching getters and
 * setters, and no method computes or checks anything. Numeric fields that are never set stay 0 and
 * String fields stay null, so callers that display them must handle both.
 */
package com.shop.hsz88.ui.mine.activity.fans.bean;

public class FansInfoBean {
    /**
     * addTime, fansDate and loginDate are raw long values, and nothing here turns them into dates,
     * so any formatting happens in the caller.
     */
    private long addTime;
    /**
     * The field name avater is used as it stands, and its accessors getAvater and setAvater follow
     * it, so renaming the field changes the public method names too.
     */
    private String avater;
    /**
     * The decimal figures (contribution and the settlement, estimate and forecast fields) are
     * doubles, so they carry binary floating-point rounding; round them before showing or
     * comparing them.
     */
    private double contribution;
    private double cumulativeSettlement;
    private long fansDate;
    /**
     * id and inviterId are Strings, not numbers, so compare them with equals rather than ==.
     */
    private String id;
    private String inviter;
    /**
     * inviterCount, inviterSevenCount, inviterThirtyCount and taFans are plain ints with no range
     * check, so a negative or overflowed value passes through unchanged.
     */
    private int inviterCount;
    private String inviterId;
    private int inviterSevenCount;
    private int inviterThirtyCount;
    /**
     * lastMonthSellement and monthSellement keep that spelling in their accessors, so code that
     * reaches them must use those exact names.
     */
    private double lastMonthSellement;
    private double monthEstimated;
    private double monthSellement;
    private String nickName;
    private String photoId;
    private int taFans;
    private double todayForecast;
    private double todaySettlement;
    private long loginDate;

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public String getAvater() {
        return avater;
    }

    public void setAvater(String avater) {
        this.avater = avater;
    }

    public double getContribution() {
        return contribution;
    }

    public void setContribution(double contribution) {
        this.contribution = contribution;
    }

    public double getCumulativeSettlement() {
        return cumulativeSettlement;
    }

    public void setCumulativeSettlement(double cumulativeSettlement) {
        this.cumulativeSettlement = cumulativeSettlement;
    }

    public long getFansDate() {
        return fansDate;
    }

    public void setFansDate(long fansDate) {
        this.fansDate = fansDate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInviter() {
        return inviter;
    }

    public void setInviter(String inviter) {
        this.inviter = inviter;
    }

    public int getInviterCount() {
        return inviterCount;
    }

    public void setInviterCount(int inviterCount) {
        this.inviterCount = inviterCount;
    }

    public String getInviterId() {
        return inviterId;
    }

    public void setInviterId(String inviterId) {
        this.inviterId = inviterId;
    }

    public int getInviterSevenCount() {
        return inviterSevenCount;
    }

    public void setInviterSevenCount(int inviterSevenCount) {
        this.inviterSevenCount = inviterSevenCount;
    }

    public int getInviterThirtyCount() {
        return inviterThirtyCount;
    }

    public void setInviterThirtyCount(int inviterThirtyCount) {
        this.inviterThirtyCount = inviterThirtyCount;
    }

    public long getLoginDate() {
        return loginDate;
    }

    public void setLoginDate(long loginDate) {
        this.loginDate = loginDate;
    }

    public double getLastMonthSellement() {
        return lastMonthSellement;
    }

    public void setLastMonthSellement(double lastMonthSellement) {
        this.lastMonthSellement = lastMonthSellement;
    }

    public double getMonthEstimated() {
        return monthEstimated;
    }

    public void setMonthEstimated(double monthEstimated) {
        this.monthEstimated = monthEstimated;
    }

    public double getMonthSellement() {
        return monthSellement;
    }

    public void setMonthSellement(double monthSellement) {
        this.monthSellement = monthSellement;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhotoId() {
        return photoId;
    }

    public void setPhotoId(String photoId) {
        this.photoId = photoId;
    }

    public int getTaFans() {
        return taFans;
    }

    public void setTaFans(int taFans) {
        this.taFans = taFans;
    }

    public double getTodayForecast() {
        return todayForecast;
    }

    public void setTodayForecast(double todayForecast) {
        this.todayForecast = todayForecast;
    }

    public double getTodaySettlement() {
        return todaySettlement;
    }

    public void setTodaySettlement(double todaySettlement) {
        this.todaySettlement = todaySettlement;
    }
}
