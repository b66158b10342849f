/*
 * Converts dp to px with the system display density, rounding half up: 16dp at density 3 gives
 * 48px.
 */
package com.shop.hsz88.utils;

import android.content.res.Resources;

/**
 * dp 与 px 换算，不需要 Context：使用系统屏幕密度
 */
public class MyDensityUtils {

    private MyDensityUtils() {
    }

    public static int dp2px(float dpValue) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }
}
