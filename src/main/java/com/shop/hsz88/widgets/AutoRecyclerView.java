/*
 * Drives a RecyclerView that scrolls itself by a fixed distance at a fixed interval. start()
 * stores the step, clears any earlier loop and posts one AutoTask. Each run scrolls once and posts
 * itself again, so only one task is queued at a time. Touch events, detaching and re-attaching
 * take the task off the queue or post it again, but leave mRunning as it is. stop() is the only
 * call that ends the loop.
 */
package com.shop.hsz88.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

/**
 * 自动轮播的列表：start 之后每隔一段时间平滑滚动一段距离；
 * 手指按住时暂停，松开后继续。
 */
public class AutoRecyclerView extends RecyclerView {

    /**
     * Pixels per step. A negative value scrolls backwards.
     */
    private int mDistance;
    private long mInterval;
    /**
     * True between start() and stop(). The touch and attach handlers check it before they post the
     * task again.
     */
    private boolean mRunning;
    /**
     * One shared instance, so every removeCallbacks call finds the same Runnable that postDelayed
     * queued.
     */
    private final AutoTask mAutoTask = new AutoTask(this);

    public AutoRecyclerView(Context context) {
        super(context);
    }

    public AutoRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Scrolls by distance pixels every interval milliseconds. A second call replaces the first
     * loop rather than running two.
     */
    public void start(int distance, int interval) {
        mDistance = distance;
        mInterval = interval;
        // Removes any queued task before a new one is posted. For example, start(2, 3000) called
        // twice still moves 2 px every 3 s, not twice as often.
        stop();
        mRunning = true;
        postDelayed(mAutoTask, mInterval);
    }

    public void stop() {
        removeCallbacks(mAutoTask);
        mRunning = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Paused while the finger is down, so the list does not move under it.
                if (mRunning) {
                    removeCallbacks(mAutoTask);
                }
                break;
            // Lifting or cancelling the touch restarts the full interval, so the next step comes
            // mInterval ms after release, not at the old time.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mRunning) {
                    removeCallbacks(mAutoTask);
                    postDelayed(mAutoTask, mInterval);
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
        // mRunning stays true here, so onAttachedToWindow can resume the loop when the view comes
        // back.
        removeCallbacks(mAutoTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mRunning) {
            removeCallbacks(mAutoTask);
            postDelayed(mAutoTask, mInterval);
        }
    }

    /**
     * Holds the view weakly, so a pending task does not keep a closed page in memory.
     */
    private static class AutoTask implements Runnable {
        private final WeakReference<AutoRecyclerView> mReference;

        AutoTask(AutoRecyclerView view) {
            mReference = new WeakReference<>(view);
        }

        @Override
        public void run() {
            AutoRecyclerView view = mReference.get();
            // A cleared reference or a stopped view ends the loop, because nothing is posted
            // again.
            if (view != null && view.mRunning) {
                // Vertical layouts scroll on y. Every other case, including a missing layout
                // manager, scrolls on x.
                if (view.getLayoutManager() != null && view.getLayoutManager().canScrollVertically()) {
                    view.smoothScrollBy(0, view.mDistance);
                } else {
                    view.smoothScrollBy(view.mDistance, 0);
                }
                // Posting through the view again keeps the loop going one step at a time.
                view.postDelayed(view.mAutoTask, view.mInterval);
            }
        }
    }
}
