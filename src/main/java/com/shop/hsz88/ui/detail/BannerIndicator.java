/*
 * Draws a fixed-size rounded badge that shows a one-based "current/total" page counter for a
 * banner. The constructors set the sizes and text paint once, onMeasure forces that size, and
 * onDraw reads the position and count from the inherited banner config.
 */
package com.shop.hsz88.ui.detail;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.youth.banner.indicator.BaseIndicator;
import com.youth.banner.util.BannerUtils;

public class BannerIndicator extends BaseIndicator {

    private int width;
    private int height;
    private int radius;
    public BannerIndicator(Context context) {
        this(context,null);
    }

    public BannerIndicator(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public BannerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setTextSize(BannerUtils.dp2px(10));
        mPaint.setTextAlign(Paint.Align.CENTER);
        // The badge is 30dp wide and 15dp tall, and both onMeasure and onDraw read these fields.
        width = BannerUtils.dp2px(30);
        height = BannerUtils.dp2px(15);
        radius = BannerUtils.dp2px(20);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF rectF = new RectF(0, 0, width, height);
        mPaint.setColor(Color.parseColor("#33283347"));
        canvas.drawRoundRect(rectF, radius, radius, mPaint);
        // Int addition runs before string concatenation, so position 2 of 5 gives "3/5", not
        // "21/5".
        String number = config.getCurrentPosition() + 1 + "/" + config.getIndicatorSize();
        mPaint.setColor(Color.WHITE);
        // Align.CENTER centers the text horizontally, and a baseline at 70% of the height roughly
        // centers the 10dp text vertically.
        canvas.drawText(number, width / 2, (float) (height*0.7), mPaint);
    }
}
