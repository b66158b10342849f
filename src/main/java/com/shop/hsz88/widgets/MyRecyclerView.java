/*
 * RecyclerView that decides for itself when a move becomes a scroll, so a nested view scrolling
 * the other way keeps the touch. Down events store the tracked pointer and its start point. Move
 * events compare the offset from that point with mTouchSlop on the axes the layout manager can
 * scroll, and only then let RecyclerView intercept. setScrollingTouchSlop keeps mTouchSlop in step
 * with the base class setting.
 */
package com.shop.hsz88.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MotionEventCompat;
import androidx.core.view.ViewConfigurationCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public class MyRecyclerView extends RecyclerView {
    public MyRecyclerView(@NonNull Context context) {
        super(context);
    }

    public MyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    /**
     * Distance in pixels a pointer must move from its start point before a move can be
     * intercepted; it is set in the three-argument constructor and by setScrollingTouchSlop.
     */
    private int mTouchSlop;

    private static final int INVALID_POINTER = -1;

    private int mScrollPointerId = INVALID_POINTER;
    private int mInitialTouchX;
    private int mInitialTouchY;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = MotionEventCompat.getActionMasked(ev);
        final int actionIndex = MotionEventCompat.getActionIndex(ev);

        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                mScrollPointerId = MotionEventCompat.getPointerId(ev, 0);
                // Adding 0.5 before the int cast rounds non-negative coordinates to the nearest
                // pixel.
                mInitialTouchX = (int) (ev.getX() + 0.5f);
                mInitialTouchY = (int) (ev.getY() + 0.5f);
                return super.onInterceptTouchEvent(ev);
            }

            case MotionEventCompat.ACTION_POINTER_DOWN: {
                // A new finger takes over: tracking moves to it, and the start point is reset to
                // where it went down.
                mScrollPointerId = MotionEventCompat.getPointerId(ev, actionIndex);
                mInitialTouchX = (int) (MotionEventCompat.getX(ev, actionIndex) + 0.5f);
                mInitialTouchY = (int) (MotionEventCompat.getY(ev, actionIndex) + 0.5f);
                return super.onInterceptTouchEvent(ev);
            }

            case MotionEvent.ACTION_MOVE: {
                final int index = MotionEventCompat.findPointerIndex(ev, mScrollPointerId);
                // The tracked pointer is not in this event, so the move is not intercepted.
                if (index < 0) {
                    return false;
                }

                final int x = (int) (MotionEventCompat.getX(ev, index) + 0.5f);
                final int y = (int) (MotionEventCompat.getY(ev, index) + 0.5f);
                // Once RecyclerView is already dragging, the base class handles the move as usual.
                if (getScrollState() != SCROLL_STATE_DRAGGING) {
                    int duX, duY;
                    duX = x - mInitialTouchX;
                    duY = y - mInitialTouchY;
                    boolean canScrollHorizontally = Objects.requireNonNull(getLayoutManager()).canScrollHorizontally();
                    boolean canScrollVertically = getLayoutManager().canScrollVertically();

                    boolean startScroll = false;
                    // An axis starts a scroll when the layout manager can scroll it, its offset
                    // exceeds the slop, and it dominates the other axis or both axes can scroll.
                    // Example: vertical-only list, slop 8, offset x 30 and y 10: the horizontal
                    // check fails, and the vertical check fails because 10 < 30, so a horizontal
                    // child keeps the gesture.
                    if (canScrollHorizontally && Math.abs(duX) > mTouchSlop && (Math.abs(duX) >= Math.abs(duY) || canScrollVertically)) {
                        startScroll = true;
                    }
                    if (canScrollVertically && Math.abs(duY) > mTouchSlop && (Math.abs(duY) >= Math.abs(duX) || canScrollHorizontally)) {
                        startScroll = true;
                    }
                    // Because of short-circuit evaluation, the base class sees this move only when
                    // startScroll is true.
                    return startScroll && super.onInterceptTouchEvent(ev);
                }

                return super.onInterceptTouchEvent(ev);
            }

            default:
                return super.onInterceptTouchEvent(ev);
        }
    }


    /**
     * 设置滑动判定阈值
     *
     * @param visibility 阈值类型
     */
    @Override
    public void setScrollingTouchSlop(int visibility) {
        super.setScrollingTouchSlop(visibility);
        final ViewConfiguration vc = ViewConfiguration.get(getContext());
        // Any other value leaves mTouchSlop unchanged.
        switch (visibility) {
            case TOUCH_SLOP_DEFAULT:
                mTouchSlop = vc.getScaledTouchSlop();
                break;
            case TOUCH_SLOP_PAGING:
                mTouchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(vc);
                break;
        }
    }

}
