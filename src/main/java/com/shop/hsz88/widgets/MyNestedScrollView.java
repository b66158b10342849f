/*
 * Reports the start and end of a scroll run on a NestedScrollView. The first scroll change while
 * idle fires the start callback and posts scrollerTask. Each later change only refreshes
 * lastScrollUpdate, and the task keeps reposting itself until more than 100 ms pass with no
 * change, then resets the state and fires the end callback.
 */
package com.shop.hsz88.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class MyNestedScrollView extends NestedScrollView {
    private long delayMillis = 100;
    /**
     * -1 means idle; otherwise this holds the time in ms of the latest scroll change.
     */
    private long lastScrollUpdate = -1;
    public interface ScrollListener{
        void onScrollStart();
        void onScrollEnd();
    }

    private ScrollListener mListener;

    private Runnable scrollerTask = new Runnable()
    {
        public void run()
        {
            long currentTime=System.currentTimeMillis();
            // Example: last change at 1000 ms; the task runs at 1050 (gap 50, repost) and again at
            // 1150 (gap 150 > 100, end).
            if(currentTime - lastScrollUpdate > 100)
            {
                lastScrollUpdate = -1;
                onScrollEnd();
            }
            else{
                postDelayed(this, delayMillis);
            }
        }
    };

    public MyNestedScrollView(@NonNull Context context) {
        super(context);
    }

    public MyNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollListener(ScrollListener l) {
        this.mListener=l;
    }
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if(lastScrollUpdate == -1)
        {
            onScrollStart();
            postDelayed(scrollerTask, delayMillis);
        }
        lastScrollUpdate=System.currentTimeMillis();
    }
    private void onScrollStart(){
        // The listener is optional; with none set, start and end events are dropped.
        if(mListener!=null){
            mListener.onScrollStart();
        }
    }
    private void onScrollEnd(){
        if(mListener!=null){
            mListener.onScrollEnd();
        }
    }
}
