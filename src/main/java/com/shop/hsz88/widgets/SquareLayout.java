/*
 * Measures itself as a square whose side equals the width allowed by its parent, and lays out its
 * children inside that square.
 */
package com.shop.hsz88.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class SquareLayout extends RelativeLayout {
    public SquareLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareLayout(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize(0, spec) gives the spec size for EXACTLY or AT_MOST and 0 for
        // UNSPECIFIED, so an unbounded width yields a 0×0 square.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));

        //保证宽高度相等，让宽度自身适配

        int childWidthSize = getMeasuredWidth();

        int childHeightSize = getMeasuredHeight();

        // For example, a parent offering width EXACTLY 300 and height AT_MOST 800 first measures
        // 300×800, then ends at 300×300 because both specs become EXACTLY 300.
        widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(childWidthSize,

                View.MeasureSpec.EXACTLY);

        //高度和宽度一样

        heightMeasureSpec = widthMeasureSpec;

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
