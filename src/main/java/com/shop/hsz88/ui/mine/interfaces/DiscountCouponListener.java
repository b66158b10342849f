/*
 * Callback passing a clicked item's position, layout id and status.
 */
package com.shop.hsz88.ui.mine.interfaces;

public interface DiscountCouponListener {
    void onClick(int position, int layoutId, int status);
}
