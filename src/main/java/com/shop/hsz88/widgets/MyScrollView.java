/*
 * Turns ScrollView scroll changes into one start and one end callback per scroll. The first scroll
 * change after a stop fires onScrollStart. Each change then reschedules mCheckEnd. The check keeps
 * polling every CHECK_DELAY ms while a finger is down or the position is still moving, and fires
 * onScrollEnd once both have stopped. The mScrolling flag keeps the two callbacks paired.
 */
package com.shop.hsz88.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 能报告“开始滑动 / 停止滑动”的 ScrollView：
 * 滚动位置第一次变化时回调 onScrollStart，手指离开且位置在 CHECK_DELAY 毫秒内不再变化时回调 onScrollEnd。
 */
public class MyScrollView extends ScrollView {

    /**
     * Quiet period in ms. Scrolling counts as ended once the position has held still for this long
     * with no touch.
     */
    private static final long CHECK_DELAY = 100;

    private ScrollListener mScrollListener;
    private boolean mScrolling;
    private boolean mTouching;
    /**
     * Position seen at the last check, compared against getScrollY() to detect a fling that is
     * still running.
     */
    private int mLastScrollY;

    private final Runnable mCheckEnd = new Runnable() {
        @Override
        public void run() {
            // Still moving (a fling) or the finger is still down: look again later.
            if (mTouching || getScrollY() != mLastScrollY) {
                // Records the new position so the next check compares against it.
                mLastScrollY = getScrollY();
                postDelayed(this, CHECK_DELAY);
                return;
            }
            // Guards against reporting an end with no start. This can happen when a touch was
            // released without any scroll.
            if (mScrolling) {
                mScrolling = false;
                if (mScrollListener != null) {
                    mScrollListener.onScrollEnd();
                }
            }
        }
    };

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.mScrollListener = scrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (!mScrolling) {
            mScrolling = true;
            if (mScrollListener != null) {
                mScrollListener.onScrollStart();
            }
        }
        mLastScrollY = t;
        // Replaces the pending check, so one only runs after CHECK_DELAY ms with no change. For
        // example, a fling lasting 400 ms ends about 100 ms after its final step.
        removeCallbacks(mCheckEnd);
        postDelayed(mCheckEnd, CHECK_DELAY);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouching = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTouching = false;
                // Arms the check on release. This covers a drag that stops with no fling
                // afterwards, where onScrollChanged will not fire again.
                if (mScrolling) {
                    mLastScrollY = getScrollY();
                    removeCallbacks(mCheckEnd);
                    postDelayed(mCheckEnd, CHECK_DELAY);
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears the queued check so it does not run while the view is off the window.
        removeCallbacks(mCheckEnd);
    }

    public interface ScrollListener {
        void onScrollEnd();

        void onScrollStart();
    }
}
