/*
 * Holds the string status codes that tell a refund-only request apart from a return-and-refund
 * request.
 */
package com.shop.hsz88.ui.returns;

public class ReturnsConstant {//退款状态

    /** 仅退款 */
    public static final String STATUS_RETURNS_MONEY = "2";
    /** 退货退款 */
    public static final String STATUS_RETURNS_GOOD_MONEY = "0";

}
