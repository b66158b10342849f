package com.shop.hsz88.server;

/**
 * Fans, earnings, promotion and the wallet: balance, bank cards, withdrawals and bills.
 */
final class WalletArea {

    private final ApiServer server;
    private final Store store;

    WalletArea(ApiServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
    }
}
