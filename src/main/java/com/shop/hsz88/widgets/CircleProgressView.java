/*
 * Draws a ring progress indicator: a full background circle and, on top, a round-capped arc that
 * starts at 12 o'clock. setProgress clamps the target and runs a decelerating ValueAnimator from 0
 * to it. Each animation frame stores the value in mProgress and calls invalidate, and onDraw turns
 * mProgress into the arc's sweep. Detaching cancels the animator.
 */
package com.shop.hsz88.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * 圆环进度条（领券中心“已抢 xx%”）：灰色底环上画红色进度弧，从 12 点方向顺时针；
 * setProgress(进度, 时长) 让弧从 0 动画增长到目标百分比。
 */
public class CircleProgressView extends View {

    /**
     * Full scale of the progress value: 100 draws the complete circle.
     */
    private static final int MAX = 100;

    private final Paint mBackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    /**
     * Current animated value, from 0 to MAX. Only onDraw reads it.
     */
    private float mProgress;
    private ValueAnimator mAnimator;

    public CircleProgressView(Context context) {
        super(context);
        init();
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Both paints use the same 3 dp stroke. onDraw insets the ring by half of the back paint's
        // width, so that one value fits both rings.
        float stroke = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        mBackPaint.setStyle(Paint.Style.STROKE);
        mBackPaint.setStrokeWidth(stroke);
        mBackPaint.setColor(Color.parseColor("#FDE3E3"));
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(stroke);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setColor(Color.parseColor("#F5443B"));
    }

    /**
     * Animates the ring from 0 to progress (0 to 100) over duration milliseconds. A recycled view
     * drops its running animation and starts again from 0.
     */
    public void setProgress(int progress, int duration) {
        // Clamps to 0 to 100. For example, 130 becomes 100 and -5 becomes 0.
        int target = Math.max(0, Math.min(MAX, progress));
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(0, target);
        mAnimator.setDuration(duration);
        mAnimator.setInterpolator(new DecelerateInterpolator());
        mAnimator.addUpdateListener(animation -> {
            mProgress = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the stroke width is the inset that keeps the thick line inside the view bounds.
        float half = mBackPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        // Centres the square inside the padded area. With a 100 x 80 view and no padding, size is
        // 80, left is 10 and top is 0. With a 6 px stroke the ring rect is (13, 3, 87, 77).
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        mRect.set(left + half, top + half, left + size - half, top + size - half);
        canvas.drawArc(mRect, 0, 360, false, mBackPaint);
        // Starts at -90 degrees, which is 12 o'clock, and sweeps clockwise. A progress of 25 gives
        // a 90 degree sweep that ends at 3 o'clock.
        canvas.drawArc(mRect, -90, 360f * mProgress / MAX, false, mProgressPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mAnimator != null) {
            mAnimator.cancel();
        }
    }
}
