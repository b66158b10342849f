/*
 * A RecyclerView that scrolls itself continuously. start() posts a runnable that calls
 * smoothScrollBy with a fixed step and reposts itself after a delay, until stop() clears running
 * and removes it. The step and the delay are static fields, so start(dist, duration) changes them
 * for every instance. onTouchEvent returns false without calling super, so this view does not
 * consume touches.
 */
package com.shop.hsz88.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

public class AutoPollRecyclerView extends RecyclerView {
    /**
     * Static, so it is shared by all instances and overwritten by start(dist, duration); the same
     * applies to distance.
     */
    private static long TIME_AUTO_POLL = 16;
    private static int distance = 1;
    private boolean running; //标示是否正在自动轮询
    private boolean canRun; //标示是否可以自动轮询

    public AutoPollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    AutoPollTask autoPollTask = new AutoPollTask(this);


    public void start() {
        // Stopping first removes any pending task, so a restart never leaves two reposting chains
        // running at once.
        if (running)
            stop();
        canRun = true;
        running = true;
        postDelayed(autoPollTask, TIME_AUTO_POLL);
    }


    public void start(int dist, long duration) {
        distance = dist;
        TIME_AUTO_POLL = duration;
        if (running)
            stop();
        canRun = true;
        running = true;
        postDelayed(autoPollTask, TIME_AUTO_POLL);
    }


    public void stop() {
        running = false;
        removeCallbacks(autoPollTask);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                break;

        }
        // RecyclerView's own touch handling is never reached from here, so user drags do not
        // scroll the list or interrupt the polling.
        return false;
    }

    static class AutoPollTask implements Runnable {
        private final WeakReference<AutoPollRecyclerView> mReference;

        public AutoPollTask(AutoPollRecyclerView reference) {
            this.mReference = new WeakReference<AutoPollRecyclerView>(reference);
        }

        @Override
        public void run() {
            AutoPollRecyclerView recyclerView = mReference.get();
            // The weak reference lets a discarded view be collected; the task then gets null and
            // stops reposting, as it also does once stop() has cleared running.
            if (recyclerView != null && recyclerView.running && recyclerView.canRun) {
                // Each tick scrolls distance pixels on both axes.
                recyclerView.smoothScrollBy(distance, distance);

                recyclerView.postDelayed(recyclerView.autoPollTask, TIME_AUTO_POLL);
            }
        }
    }


}
