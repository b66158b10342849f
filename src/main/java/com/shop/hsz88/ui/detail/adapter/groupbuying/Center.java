/*
 * Runs a repeating timer on the main thread and, on each tick, tells every registered holder which
 * list positions are visible. startCountdown starts a Runnable that reposts itself, stopCountdown
 * ends it, and deleteObservers both unregisters every holder and stops the timer. Call
 * bindRecyclerView first if only visible rows should refresh; without it the full range is sent.
 */
package com.shop.hsz88.ui.detail.adapter.groupbuying;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 倒计时中心：每隔 period 毫秒通知所有 holder 一次，参数为当前可见的位置范围（PostionFL）；
 * allPosition 为 true 时不看可见范围，所有位置都刷新
 */
public class Center extends Observable implements ICountDownCenter {
    private final int period;
    private final boolean allPosition;
    /**
     * Tied to the main looper, so ticks and observer callbacks run on the UI thread whichever
     * thread calls startCountdown.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Mirrors the observers that Observable holds, because Observable offers no lookup by object;
     * containHolder reads it.
     */
    private final List<Observer> holders = new ArrayList<>();
    private RecyclerView recyclerView;
    /**
     * Stops startCountdown from posting a second chain of ticks, which would double the refresh
     * rate.
     */
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            notifyAdapter();
            // Reposts itself after notifying, so each interval is period plus the time
            // notifyAdapter takes; the chain ends only through removeCallbacks.
            handler.postDelayed(this, period);
        }
    };

    public Center(int period, boolean allPosition) {
        this.period = period;
        this.allPosition = allPosition;
    }

    @Override
    public void bindRecyclerView(RecyclerView recyclerview) {
        this.recyclerView = recyclerview;
    }

    @Override
    public synchronized void addObserver(Observer o) {
        super.addObserver(o);
        // Observable skips a holder it already has, but this list records every call, so adding
        // the same holder twice leaves two entries here.
        holders.add(o);
    }

    @Override
    public synchronized void deleteObservers() {
        super.deleteObservers();
        holders.clear();
        // Clearing the holders also ends the tick chain; call startCountdown again after
        // registering new ones.
        stopCountdown();
    }

    @Override
    public void startCountdown() {
        if (!running) {
            running = true;
            // The first tick comes one full period after starting, not at once.
            handler.postDelayed(tick, period);
        }
    }

    @Override
    public void stopCountdown() {
        running = false;
        // Removing a Runnable that is not posted does nothing, so calling this twice has no
        // further effect.
        handler.removeCallbacks(tick);
    }

    @Override
    public boolean containHolder(Observer holder) {
        return holders.contains(holder);
    }

    @Override
    public void notifyAdapter() {
        // 0 to Integer.MAX_VALUE covers every position; it is used when allPosition is set, no
        // list is bound, or the manager is not linear.
        PostionFL postionFL = new PostionFL(0, Integer.MAX_VALUE);
        if (!allPosition && recyclerView != null && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // With no laid-out items both ends are RecyclerView.NO_POSITION, giving -1..-1, a
            // range that contains no real position.
            postionFL = new PostionFL(manager.findFirstVisibleItemPosition(), manager.findLastVisibleItemPosition());
        }
        // Observable delivers nothing unless setChanged was called, and notifyObservers resets the
        // flag, so it is needed before every notify.
        setChanged();
        notifyObservers(postionFL);
    }

    /**
     * 可见范围：第一个与最后一个可见位置（含）
     */
    public static class PostionFL {
        public final int frist;
        public final int last;

        public PostionFL(int frist, int last) {
            this.frist = frist;
            this.last = last;
        }
    }
}
