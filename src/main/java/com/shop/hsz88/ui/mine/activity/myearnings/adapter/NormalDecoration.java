/*
 * Draws grouped, pinned section headers for a RecyclerView. A subclass supplies getHeaderName.
 * getItemOffsets reserves header space above each group's first item. onDrawOver first paints the
 * headers of groups that start below the top padding, then paints the pinned header for the group
 * of the first visible child, pushed up by the nearest of those headers. Header height comes from
 * getHeaderHeight: the measured custom view when OnDecorationHeadDraw is set, otherwise a text
 * height computed once. Custom views are cached by group name.
 */
package com.shop.hsz88.ui.mine.activity.myearnings.adapter;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * 分组标题（吸顶）装饰：相邻条目 getHeaderName 不同处开始一个新组，组的第一项上方留出标题的位置并画出标题；
 * 列表顶部始终显示当前组的标题，下一组的标题顶上来时把它推上去。
 * 标题的样子由 OnDecorationHeadDraw 给出的 View 决定；没有设置时画一行文字。
 */
public abstract class NormalDecoration extends RecyclerView.ItemDecoration {

    private OnDecorationHeadDraw headDraw;
    /** 按标题文字缓存已测量好的标题 View */
    private final Map<String, View> headerViews = new HashMap<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint();
    /**
     * -1 means the text header height has not been computed yet. drawHeader calls getHeaderHeight
     * before drawText, so the text size is always set before any text is drawn.
     */
    private int defaultHeaderHeight = -1;

    public NormalDecoration() {
        textPaint.setColor(Color.parseColor("#333333"));
        backgroundPaint.setColor(Color.parseColor("#F5F5F5"));
    }

    /**
     * 第 pos 项所在组的标题
     */
    public abstract String getHeaderName(int pos);

    public void setOnDecorationHeadDraw(OnDecorationHeadDraw headDraw) {
        this.headDraw = headDraw;
        // Cached views came from the previous drawer and would keep showing its layout, so the
        // cache is emptied with every new drawer.
        headerViews.clear();
    }

    private boolean isFirstInGroup(int pos) {
        if (pos == 0) {
            return true;
        }
        // TextUtils.equals counts two nulls as equal, so neighbouring items with null names stay
        // in one group.
        return !TextUtils.equals(getHeaderName(pos), getHeaderName(pos - 1));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        if (pos == RecyclerView.NO_POSITION) {
            return;
        }
        // Example: names A, A, B give header height to items 0 and 2 and 0 to item 1. Only the top
        // inset is set.
        outRect.top = isFirstInGroup(pos) ? getHeaderHeight(parent, pos) : 0;
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int childCount = parent.getChildCount();
        if (childCount == 0) {
            return;
        }
        // Headers of groups that start on screen, drawn above their first item.
        int stickyBottomLimit = Integer.MAX_VALUE;
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(child);
            if (pos == RecyclerView.NO_POSITION || !isFirstInGroup(pos)) {
                continue;
            }
            int height = getHeaderHeight(parent, pos);
            // The header sits in the gap that getItemOffsets reserved directly above the group's
            // first child.
            int top = child.getTop() - height;
            // A header at or above the top padding is not drawn here because the pinned header
            // covers that place. stickyBottomLimit keeps the highest such top for the push-up
            // below.
            if (top > parent.getPaddingTop()) {
                drawHeader(c, parent, pos, top);
                stickyBottomLimit = Math.min(stickyBottomLimit, top);
            }
        }
        // The current group's header stays at the top; the next header pushes it up.
        View first = parent.getChildAt(0);
        int firstPos = parent.getChildAdapterPosition(first);
        if (firstPos == RecyclerView.NO_POSITION) {
            return;
        }
        int height = getHeaderHeight(parent, firstPos);
        int top = parent.getPaddingTop();
        // Example: paddingTop 0, height 40 and the next group's header at top 25 give the pinned
        // header a top of -15, so its bottom meets the incoming header.
        if (stickyBottomLimit < top + height) {
            top = stickyBottomLimit - height;
        }
        drawHeader(c, parent, firstPos, top);
    }

    private int getHeaderHeight(RecyclerView parent, int pos) {
        if (headDraw != null) {
            return getHeaderView(parent, pos).getMeasuredHeight();
        }
        if (defaultHeaderHeight < 0) {
            float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, parent.getResources().getDisplayMetrics());
            textPaint.setTextSize(textSize);
            // Example: 14sp at density 3 is 42px of text, which gives a header height of (int)
            // 100.8 = 100.
            defaultHeaderHeight = (int) (textSize * 2.4f);
        }
        return defaultHeaderHeight;
    }

    private View getHeaderView(RecyclerView parent, int pos) {
        String name = getHeaderName(pos);
        View view = headerViews.get(name);
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        // A cached view is measured again when the list width changes, for example after rotation
        // or when it was first measured at width 0.
        if (view == null || view.getMeasuredWidth() != width) {
            view = headDraw.getHeaderView(pos);
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // The width is fixed to the list's inner width and the height is unbounded, so the
            // view's own content sets the header height.
            view.measure(View.MeasureSpec.makeMeasureSpec(Math.max(0, width), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            // The view is laid out at the origin; drawHeader moves the canvas to place it.
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            headerViews.put(name, view);
        }
        return view;
    }

    private void drawHeader(Canvas c, RecyclerView parent, int pos, int top) {
        int left = parent.getPaddingLeft();
        if (headDraw != null) {
            View view = getHeaderView(parent, pos);
            // save and restoreToCount undo the translate, so later drawing on the same canvas is
            // not shifted.
            int save = c.save();
            c.translate(left, top);
            view.draw(c);
            c.restoreToCount(save);
        } else {
            int height = getHeaderHeight(parent, pos);
            int right = parent.getWidth() - parent.getPaddingRight();
            c.drawRect(left, top, right, top + height, backgroundPaint);
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            // ascent is negative and descent positive, so subtracting their average puts the
            // middle of the text at top + height/2.
            float baseline = top + height / 2f - (metrics.ascent + metrics.descent) / 2f;
            String name = getHeaderName(pos);
            // The text is inset from the left by half the header height.
            c.drawText(name == null ? "" : name, left + height / 2f, baseline, textPaint);
        }
    }

    public interface OnDecorationHeadDraw {
        /**
         * 第 pos 项所在组的标题 View
         */
        View getHeaderView(int pos);
    }
}
