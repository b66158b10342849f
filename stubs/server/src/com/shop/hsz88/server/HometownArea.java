package com.shop.hsz88.server;

/**
 * Hometown contribution and ranking, venues, campaigns (activities, spokesperson) and the merchant application.
 */
final class HometownArea {

    private final ApiServer server;
    private final Store store;

    HometownArea(ApiServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
    }
}
