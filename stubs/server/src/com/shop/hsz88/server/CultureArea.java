package com.shop.hsz88.server;

/**
 * The culture centre: articles and videos, comments, likes, favourites, follows, search, topics, themes and columns, and publishing.
 */
final class CultureArea {

    private final ApiServer server;
    private final Store store;

    CultureArea(ApiServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
    }
}
