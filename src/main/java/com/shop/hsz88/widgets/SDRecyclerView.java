/*
 * A RecyclerView that turns scroll-state changes into start and end callbacks.
 * onScrollStateChanged keeps the mScrolling flag. It calls onScrollStart on the first non-idle
 * state and onScrollEnd when the state returns to idle. The listener is optional and can be
 * replaced at any time.
 */
package com.shop.hsz88.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 能报告“开始滑动 / 停止滑动”的列表，首页据此隐藏、延时显示悬浮按钮。
 */
public class SDRecyclerView extends RecyclerView {

    private ScrollListener mScrollListener;
    /**
     * True between a reported start and its end. It keeps repeated non-idle states from firing
     * duplicate start callbacks.
     */
    private boolean mScrolling;

    public SDRecyclerView(Context context) {
        super(context);
    }

    public SDRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SDRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.mScrollListener = scrollListener;
    }

    /**
     * Dragging and settling both count as scrolling; a drag that turns into a fling reports one
     * start and one end.
     */
    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // An IDLE state with no start before it, such as an idle report while already idle,
        // reports nothing.
        if (state == SCROLL_STATE_IDLE) {
            if (mScrolling) {
                mScrolling = false;
                if (mScrollListener != null) {
                    mScrollListener.onScrollEnd();
                }
            }
        } else if (!mScrolling) {
            mScrolling = true;
            if (mScrollListener != null) {
                mScrollListener.onScrollStart();
            }
        }
    }

    public interface ScrollListener {
        void onScrollEnd();

        void onScrollStart();
    }
}
