/*
 * Stores seven int counters, each with a getter and setter that simply copy the value; all start
 * at zero until set, and nothing checks for negative values. No constructor is declared, so only
 * the implicit no-argument one exists.
 */
package com.shop.hsz88.ui.mine.bean;

public class MineNumBean {
    private int footCount;
    private int fansCount;
    private int cultrueCount;
    private int goodsFavoriteCount;
    private int storeFavoriteCount;
    private int venueCount;

    public int getCultrueCount() {
        return cultrueCount;
    }

    public void setCultrueCount(int cultrueCount) {
        this.cultrueCount = cultrueCount;
    }

    public int getFootCount() {
        return footCount;
    }

    public void setFootCount(int footCount) {
        this.footCount = footCount;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public int getGoodsFavoriteCount() {
        return goodsFavoriteCount;
    }

    public void setGoodsFavoriteCount(int goodsFavoriteCount) {
        this.goodsFavoriteCount = goodsFavoriteCount;
    }

    /**
     * contribution is declared among the accessors rather than with the other fields, but it
     * behaves like them: an int defaulting to zero.
     */
    private int contribution;

    public int getContribution() {
        return contribution;
    }

    public void setContribution(int contribution) {
        this.contribution = contribution;
    }

    public int getStoreFavoriteCount() {
        return storeFavoriteCount;
    }

    public void setStoreFavoriteCount(int storeFavoriteCount) {
        this.storeFavoriteCount = storeFavoriteCount;
    }

    public int getVenueCount() {
        return venueCount;
    }

    public void setVenueCount(int venueCount) {
        this.venueCount = venueCount;
    }
}
