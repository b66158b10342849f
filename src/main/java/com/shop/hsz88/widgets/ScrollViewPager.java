package com.shop.hsz88.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可禁止手指左右滑动的 ViewPager：setIsScroll(是否可滑动, 切页时是否带动画)。
 * 首页四个 tab 等页面用它，只能通过底部按钮或 tab 切页。
 */
public class ScrollViewPager extends ViewPager {

    private boolean isScroll = true;
    private boolean isSmoothScroll = true;

    public ScrollViewPager(Context context) {
        super(context);
    }

    public ScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param isScroll       false: swiping with a finger does not change the page
     * @param isSmoothScroll whether setCurrentItem(int) animates to the new page
     */
    public void setIsScroll(boolean isScroll, boolean isSmoothScroll) {
        this.isScroll = isScroll;
        this.isSmoothScroll = isSmoothScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Not intercepting leaves the touch to the page's own views (lists still scroll).
        return isScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return isScroll && super.onTouchEvent(ev);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, isSmoothScroll);
    }
}
