/*
 * Mutable data holder for three figures stored as Strings, each with a getter and setter that pass
 * the value through unchanged, with no parsing, rounding or null check.
 */
package com.shop.hsz88.ui.mine.bean;

public class UserBalanceBean {

    /**
     * Kept as Strings, so a caller must parse them before doing any arithmetic.
     */
    private String myAccount;
    private String accumulated;
    private String transitAccumulated;

    public String getMyAccount() {
        return myAccount;
    }

    public void setMyAccount(String myAccount) {
        this.myAccount = myAccount;
    }

    public String getAccumulated() {
        return accumulated;
    }

    public void setAccumulated(String accumulated) {
        this.accumulated = accumulated;
    }

    public String getTransitAccumulated() {
        return transitAccumulated;
    }

    public void setTransitAccumulated(String transitAccumulated) {
        this.transitAccumulated = transitAccumulated;
    }
}
