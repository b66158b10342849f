/*
 * Converts dp to px with the context's density, rounding half up: 10dp at density 2.75 gives 28px.
 */
package com.shop.hsz88.utils;

import android.content.Context;

/**
 * dp 与 px 换算（按传入 Context 的屏幕密度）
 */
public class DensityUtil {

    private DensityUtil() {
    }

    public static int dp2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }
}
