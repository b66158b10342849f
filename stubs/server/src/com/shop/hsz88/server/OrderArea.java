package com.shop.hsz88.server;

/**
 * Confirming and submitting orders, paying, the order lists and details, shipping tracks and after-sales returns.
 */
final class OrderArea {

    private final ApiServer server;
    private final Store store;

    OrderArea(ApiServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
    }
}
