/*
 * Decides whether a tap is a quick repeat, with one time shared by all callers across the app.
 */
package com.shop.hsz88.update.utils;

/**
 * 控件工具
 */
public class ViewUtil {

    /**
     * 两次点击的最小间隔（毫秒）
     */
    private static final long MIN_CLICK_INTERVAL = 500;

    private static long lastClickTime;

    private ViewUtil() {
    }

    /**
     * 是否为快速重复点击：距上一次点击不足 500 毫秒时返回 true，调用方应忽略这次点击。
     * 每次调用都记下本次点击的时间。
     */
    public static synchronized boolean fastDoubleClick() {
        long now = System.currentTimeMillis();
        boolean isFast = now - lastClickTime < MIN_CLICK_INTERVAL;
        // Stored even for rejected taps, so tapping every 400ms keeps returning true.
        lastClickTime = now;
        return isFast;
    }
}
