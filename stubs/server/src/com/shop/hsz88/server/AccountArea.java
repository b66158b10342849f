package com.shop.hsz88.server;

/**
 * The account's calls beyond password sign-in: SMS and WeChat sign-in, register, finding and changing the password, binding the phone, the profile, settings and sign-out.
 */
final class AccountArea {

    private final ApiServer server;
    private final Store store;

    AccountArea(ApiServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
    }
}
