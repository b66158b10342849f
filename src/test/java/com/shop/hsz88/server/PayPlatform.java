package com.shop.hsz88.server;

/**
 * The pay platform's part, for the tests alone: the payment stand-ins always answer unpaid, so a
 * test that pays plays the platform, which tells the server that a pay summary was paid.
 */
public final class PayPlatform {

    private PayPlatform() {
    }

    /** The platform's notice: the unpaid orders of the summary are paid now. */
    public static void paid(ApiServer server, String summaryId) {
        synchronized (server.store) {
            for (Store.Order o : server.store.orders) {
                if (summaryId.equals(o.summaryId) && o.orderStatus.equals("10")) {
                    o.orderStatus = "20";
                    o.payTime = System.currentTimeMillis();
                }
            }
        }
    }
}
