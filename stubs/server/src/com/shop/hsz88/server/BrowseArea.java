package com.shop.hsz88.server;

/**
 * Goods browsing: the goods search with its hot words, the goods lists of modules, themes and features, the daily pick and brands, scan results and the China map's venues.
 */
final class BrowseArea {

    private final ApiServer server;
    private final Store store;

    BrowseArea(ApiServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
    }
}
