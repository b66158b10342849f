/*
 * Lets a tap through at most once per second, with one time shared by every caller.
 */
package com.shop.hsz88.utils;

/**
 * 防止按钮连点。
 * <p>
 * 注意返回值：距离上一次<b>放行</b>的点击超过 1 秒时返回 true（本次点击可以执行），
 * 1 秒内的重复点击返回 false。
 */
public class BtnClickUtils {

    private static final long MIN_CLICK_INTERVAL = 1000;

    private static long lastClickTime;

    private BtnClickUtils() {
    }

    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= MIN_CLICK_INTERVAL) {
            // E.g. taps at 0, 600 and 1100ms: the first and third pass.
            lastClickTime = now;
            return true;
        }
        return false;
    }
}
