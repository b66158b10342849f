/*
 * An image view that can be dragged within its parent and snaps to the nearer side edge when
 * released; a tap without dragging still works as a click. onTouchEvent tracks raw screen
 * coordinates. ACTION_DOWN records the start point, and ACTION_MOVE turns the gesture into a drag
 * once it passes the touch slop, then moves the view by each step's delta, kept inside the parent.
 * ACTION_UP either animates to an edge through attachToEdge or calls performClick. The view is
 * moved with setX and setY, so its layout params stay unchanged.
 */
package com.shop.hsz88.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可拖动的悬浮按钮：手指拖动时跟随移动（不超出父布局），松手后吸附到最近的左边或右边；
 * 没有拖动时按普通点击处理。
 */
public class AttachButton extends AppCompatImageView {

    /**
     * Where the finger went down, in screen coordinates; used only to test the touch slop.
     */
    private float mDownRawX;
    private float mDownRawY;
    /**
     * Position at the previous event; each move applies only the difference since then.
     */
    private float mLastRawX;
    private float mLastRawY;
    private boolean mDragging;
    /**
     * The system distance in pixels a finger may move before a touch counts as a drag.
     */
    private final int mTouchSlop;

    public AttachButton(Context context) {
        this(context, null);
    }

    public AttachButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AttachButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View parent = (View) getParent();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are relative to the screen and do not shift as the view itself
                // moves, unlike the event's view-relative coordinates.
                mDownRawX = mLastRawX = event.getRawX();
                mDownRawY = mLastRawY = event.getRawY();
                mDragging = false;
                // Stops an edge snap still running from the previous release, so it does not fight
                // the new drag.
                animate().cancel();
                setPressed(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float rawX = event.getRawX();
                float rawY = event.getRawY();
                if (!mDragging && (Math.abs(rawX - mDownRawX) > mTouchSlop || Math.abs(rawY - mDownRawY) > mTouchSlop)) {
                    mDragging = true;
                    // The pressed look is cleared once dragging starts.
                    setPressed(false);
                }
                if (mDragging && parent != null) {
                    // Example: the view is at x 100 and the finger moves from raw 500 to 530, so
                    // the new x is 130 before it is kept inside the parent.
                    float x = getX() + rawX - mLastRawX;
                    float y = getY() + rawY - mLastRawY;
                    // Kept inside the parent on both axes.
                    x = Math.max(0, Math.min(x, parent.getWidth() - getWidth()));
                    y = Math.max(0, Math.min(y, parent.getHeight() - getHeight()));
                    setX(x);
                    setY(y);
                }
                // Updated on every move, even before a drag starts, so the distance covered inside
                // the slop is not added to the view's position.
                mLastRawX = rawX;
                mLastRawY = rawY;
                return true;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                if (mDragging) {
                    attachToEdge(parent);
                } else {
                    // A tap without dragging goes through performClick, so click listeners and
                    // accessibility see it.
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture never clicks, but a drag in progress still snaps to an edge.
                setPressed(false);
                if (mDragging) {
                    attachToEdge(parent);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * Slides to the left or right edge of the parent, whichever is nearer to the button's centre.
     */
    private void attachToEdge(View parent) {
        if (parent == null) {
            return;
        }
        // Example: x 300 and width 100 give a centre of 350. In a 1080 px parent the half is 540,
        // so the button goes to 0; a centre of 600 would send it to 980.
        float center = getX() + getWidth() / 2f;
        float targetX = center < parent.getWidth() / 2f ? 0 : parent.getWidth() - getWidth();
        // Only x is animated, over 200 ms; y stays where the drag left it.
        animate().x(targetX).setDuration(200).start();
    }
}
