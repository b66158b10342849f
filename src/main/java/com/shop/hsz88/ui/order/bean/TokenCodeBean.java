/*
 * Pairs an authCode with a token as public fields, with no checks.
 */
package com.shop.hsz88.ui.order.bean;

public class TokenCodeBean {

    public String authCode;
    public String token;

}
