package com.shop.hsz88.server;

/**
 * The platform's coupon desk, for the tests alone: it hands a user coupons directly, past the
 * coupon centre's one-per-user rule, so that a user's list runs to more than one page.
 */
public final class CouponDesk {

    private CouponDesk() {
    }

    /** Gives the user `count` more of the coupon, taken one millisecond apart, the latest first. */
    public static void hand(ApiServer server, int userId, String couponId, int count) {
        synchronized (server.store) {
            for (int i = 0; i < count; i++) {
                Store.UserCoupon u = new Store.UserCoupon();
                u.id = 9000 + server.store.userCoupons.size();
                u.userId = userId;
                u.couponId = couponId;
                u.receiveTime = 1720000000000L + u.id;
                server.store.userCoupons.add(u);
            }
        }
    }
}
