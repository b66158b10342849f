/*
 * Linear layout manager whose own scrolling can be turned off at run time while the layout is
 * unchanged.
 */
package com.shop.hsz88.ui.cultural.common;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 可以关闭滚动的 LinearLayoutManager：列表放在可滚动的弹窗或页面里时，
 * setScrollEnabled(false) 让外层负责滚动。
 */
public class MyLinearLayoutManager extends LinearLayoutManager {

    /**
     * Defaults to true, so the manager acts like a plain LinearLayoutManager until it is disabled.
     */
    private boolean isScrollEnabled = true;

    public MyLinearLayoutManager(Context context) {
        super(context);
    }

    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        // The flag is ANDed with the parent's answer, so disabling blocks scrolling, but enabling
        // never adds scrolling in the axis the orientation lacks; a vertical list still can't
        // scroll sideways.
        return isScrollEnabled && super.canScrollVertically();
    }

    @Override
    public boolean canScrollHorizontally() {
        return isScrollEnabled && super.canScrollHorizontally();
    }
}
