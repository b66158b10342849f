package com.shop.hsz88.server;

/**
 * The goods detail page (pictures, SKUs, favourite, group buying, reductions, params), combinations, traceable goods and the shop page with its follow.
 */
final class DetailArea {

    private final ApiServer server;
    private final Store store;

    DetailArea(ApiServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
    }
}
