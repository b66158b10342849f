/*
 * A ViewPager whose touch and intercept handlers catch IllegalArgumentException from the base
 * class and report the event as not handled. Both paths are wrapped, so the exception is not
 * propagated from either of them.
 */
package com.shop.hsz88.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 看大图用的 ViewPager：图片缩放时多指触摸会让 ViewPager 抛出
 * “pointerIndex out of range”，这里把该异常吞掉，当作未处理的触摸。
 */
public class ViewPagerFixed extends ViewPager {

    public ViewPagerFixed(Context context) {
        super(context);
    }

    public ViewPagerFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // false reports the event as unhandled instead of letting the exception escape.
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Not intercepting leaves the event to the child views, such as the zoomed image.
            return false;
        }
    }
}
