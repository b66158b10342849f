/*
 * A RecyclerView that handles only non-move touch events through the superclass. RecyclerView
 * drags its content on move events, so moves that reach this view's own onTouchEvent do not scroll
 * it, and returning true keeps them reported as handled. Down, up and cancel still take the normal
 * path.
 */
package com.shop.hsz88.ui.cultural.common;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class NestRecyclerView extends RecyclerView {
    public NestRecyclerView(Context context) {
        super(context);
    }

    public NestRecyclerView(Context context, @Nullable AttributeSet attrs) {
        // Delegates with a default style of 0, so all XML inflation goes through the
        // three-argument constructor.
        this(context, attrs, 0);
    }

    public NestRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Move events are consumed here without being passed to RecyclerView's own handling
        if(ev.getAction()==MotionEvent.ACTION_MOVE){
            // Logs every move event reaching here, which can be many per gesture.
            Log.d("子View滑动","滑动了");
            return true;
        }
        return super.onTouchEvent(ev);
    }
}
