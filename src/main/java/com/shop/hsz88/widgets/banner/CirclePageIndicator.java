/*
 * Draws a row of count dots centred in the view, using the selected paint for the current page and
 * the normal paint for the rest. The count is fixed at construction. setCurrentItem wraps the
 * index into range and redraws, and onMeasure sizes the view from the radius and the spacing.
 */
package com.shop.hsz88.widgets.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;

/**
 * 轮播图下方的圆点指示器：count 个小圆点，当前页的圆点为实心白色，其余半透明。
 * 由 BannerView 在翻页时调用 setCurrentItem 更新。
 */
public class CirclePageIndicator extends View {

    private final int mCount;
    private int mCurrent;
    private final float mRadius;
    private final float mSpacing;
    private final Paint mNormalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CirclePageIndicator(Context context, int count) {
        super(context);
        mCount = count;
        mRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        mSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        mNormalPaint.setColor(Color.parseColor("#80FFFFFF"));
        mSelectedPaint.setColor(Color.WHITE);
    }

    public int getCount() {
        return mCount;
    }

    /**
     * Marks page position as the current one and redraws.
     */
    public void setCurrentItem(int position) {
        if (mCount <= 0) {
            return;
        }
        // Wraps any int into 0..count-1, negatives included: with count 3, position 4 gives 1, and
        // position -1 gives (-1 + 3) % 3 = 2.
        mCurrent = ((position % mCount) + mCount) % mCount;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 圆点直径加间距，外加上下左右各一个半径的留白
        int width = (int) (mCount * mRadius * 2 + Math.max(0, mCount - 1) * (mSpacing - mRadius * 2) + mRadius * 2)
                + getPaddingLeft() + getPaddingRight();
        int height = (int) (mRadius * 4) + getPaddingTop() + getPaddingBottom();
        // With count 3, radius 3dp and spacing 8dp, the width before padding is 18 + 2 × 2 + 6 =
        // 28dp, and the height is four radii, 12dp. resolveSize lets an exact or at-most size from
        // the parent override these.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCount <= 1) {
            // A single picture needs no indicator.
            return;
        }
        float totalWidth = (mCount - 1) * mSpacing;
        // The first and last centres are (count - 1) × spacing apart, e.g. 16dp for three dots,
        // and startX centres that span in the view's actual width.
        float startX = (getWidth() - totalWidth) / 2f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < mCount; i++) {
            canvas.drawCircle(startX + i * mSpacing, cy, mRadius, i == mCurrent ? mSelectedPaint : mNormalPaint);
        }
    }
}
