/* Stand-in for the Tencent X5 web kit: cookies, handed on to android.webkit.CookieManager. */
package com.tencent.smtt.sdk;

import android.webkit.ValueCallback;

public class CookieManager {

    private static CookieManager sInstance;

    private final android.webkit.CookieManager cookieManager;

    private CookieManager(android.webkit.CookieManager cookieManager) {
        this.cookieManager = cookieManager;
    }

    public static synchronized CookieManager getInstance() {
        if (sInstance == null) {
            // Every call goes to the system android.webkit cookie store, not to an X5 core's own
            // store.
            sInstance = new CookieManager(android.webkit.CookieManager.getInstance());
        }
        return sInstance;
    }

    public void setAcceptCookie(boolean accept) {
        cookieManager.setAcceptCookie(accept);
    }

    public void removeSessionCookies(ValueCallback<Boolean> callback) {
        cookieManager.removeSessionCookies(callback);
    }

    public void setCookie(String url, String value) {
        cookieManager.setCookie(url, value);
    }

    public void flush() {
        cookieManager.flush();
    }
}
