/*
 * Holds one way of earning help value: a type name, the available, gained and reward counts, and a
 * status flag. Each value is stored and returned unchanged by its setter and getter.
 */
package com.shop.hsz88.ui.contribution.bean;

public class ShareHelpValueBean {

    private String typeName;
    private int availableCount;
    private int gainedCount;
    private int rewardCount;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getAvailableCount() {
        return availableCount;
    }

    public void setAvailableCount(int availableCount) {
        this.availableCount = availableCount;
    }

    public int getGainedCount() {
        return gainedCount;
    }

    public void setGainedCount(int gainedCount) {
        this.gainedCount = gainedCount;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public int getRewardCount() {
        return rewardCount;
    }

    public void setRewardCount(int rewardCount) {
        this.rewardCount = rewardCount;
    }

    /**
     * GetVotesDialog reads this flag. When it is false, tapping the item's child view passes the
     * item's position to the listener; when it is true, the tap only closes the dialog.
     */
    private boolean status;


}
