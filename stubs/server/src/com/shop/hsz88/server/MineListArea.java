package com.shop.hsz88.server;

/**
 * Addresses, the coupon centre and my coupons, collections and follows, footprints and messages.
 */
final class MineListArea {

    private final ApiServer server;
    private final Store store;

    MineListArea(ApiServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
    }
}
