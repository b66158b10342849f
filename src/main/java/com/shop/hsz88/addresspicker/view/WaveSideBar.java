/*
 * Vertical index bar that sizes itself from its letters, draws them evenly down its height and
 * maps a touch to a letter by its vertical position. The pressed index in selected is shared by
 * onDraw, which highlights it, and onTouchEvent, which fires the listener only when the touched
 * letter changes.
 */
package com.shop.hsz88.addresspicker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 竖排字母索引条：显示 setIndexItems 给出的字母，按下或滑过某个字母时回调 onSelectIndexItem，按下的字母高亮显示
 */
public class WaveSideBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * A fixed 16dp per letter, used only for the wanted height; the drawn spacing comes from the
     * real height.
     */
    private final float itemHeight;
    private String[] indexItems = new String[0];
    /**
     * -1 means nothing is pressed; no index matches it, so every letter draws in the normal
     * colour.
     */
    private int selected = -1;
    private OnSelectIndexItemListener listener;

    public WaveSideBar(Context context) {
        this(context, null);
    }

    public WaveSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        itemHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Wants twice the text size in width and letters times item height in height. For example,
        // 27 letters at 16dp ask for 432dp, which resolveSize limits to the parent's spec.
        int width = (int) (paint.getTextSize() * 2);
        int height = (int) (itemHeight * indexItems.length);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no letters the step is infinite or NaN, but the loop body never runs.
        float step = getHeight() / (float) indexItems.length;
        for (int i = 0; i < indexItems.length; i++) {
            paint.setColor(i == selected ? Color.parseColor("#E53935") : Color.parseColor("#666666"));
            // The baseline sits three quarters of the way down each slot, which places the glyph
            // roughly in the middle.
            canvas.drawText(indexItems[i], getWidth() / 2f, step * i + step * 0.75f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indexItems.length == 0) {
            return super.onTouchEvent(event);
        }
        // Maps y to a slot by proportion. For example, height 400, 20 letters and y 130 give 6.5,
        // so index 6. The clamp keeps drags above or below the bar on the first or last letter.
        int index = (int) (event.getY() / getHeight() * indexItems.length);
        index = Math.max(0, Math.min(indexItems.length - 1, index));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // The listener runs only when the letter changes, so a drag within one slot fires
                // it once.
                if (index != selected) {
                    selected = index;
                    if (listener != null) {
                        listener.onSelectIndexItem(indexItems[index]);
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release or cancel clears the highlight without telling the listener.
                selected = -1;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    public void setIndexItems(String[] indexItems) {
        // Kept by reference; requestLayout measures the height again for the new count.
        this.indexItems = indexItems;
        requestLayout();
        invalidate();
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener listener) {
        this.listener = listener;
    }

    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(String index);
    }
}
