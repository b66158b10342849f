/*
 * Reads the system status bar height from the platform dimension resource and uses it to push
 * views below a translucent status bar. The height is added either to the top margin or to the top
 * padding. Each call adds the height again, so calling a method twice on the same view shifts it
 * twice.
 */
package com.shop.hsz88.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * 沉浸式状态栏下的布局调整：页面内容画在透明状态栏下面时，用这些方法把控件让出状态栏的高度。
 */
public class StatusBarUtils {

    private StatusBarUtils() {
    }

    /**
     * 系统状态栏高度（px），取不到时为 0
     */
    public static int getStatusBarHeight(Context context) {
        // Looks up the framework dimension by name in package "android"; getIdentifier returns 0
        // when there is no such resource, and the method then returns 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * 上外边距加上状态栏高度，控件整体下移到状态栏下方
     */
    public static void setMargin(Activity activity, View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) lp).topMargin += getStatusBarHeight(activity);
            view.setLayoutParams(lp);
        }
    }

    /**
     * 标题栏延伸到状态栏下面：背景铺满状态栏，标题内容仍在状态栏下方（做法同 setPaddingSmart）
     */
    public static void setFullScreenHeight(Activity activity, View view) {
        setPaddingSmart(activity, view);
    }

    /**
     * 上内边距加上状态栏高度；控件是固定高度时高度也一起加上，内容区大小不变
     */
    public static void setPaddingSmart(Activity activity, View view) {
        int statusBarHeight = getStatusBarHeight(activity);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Only a fixed positive height grows; MATCH_PARENT (-1) and WRAP_CONTENT (-2) fail the > 0
        // test. Example: a 56 px bar with a 24 px status bar becomes 80 px tall with 24 px more
        // top padding, so its content keeps 56 px.
        if (lp != null && lp.height > 0) {
            lp.height += statusBarHeight;
            view.setLayoutParams(lp);
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight,
                view.getPaddingRight(), view.getPaddingBottom());
    }
}
