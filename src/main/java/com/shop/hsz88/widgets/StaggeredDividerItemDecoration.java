/*
 * Adds fixed spacing around items of a staggered grid, with one left/right pair for items in even
 * span columns and another for odd ones, and the same top and bottom for every item.
 */
package com.shop.hsz88.widgets;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class StaggeredDividerItemDecoration extends RecyclerView.ItemDecoration {

    private int top;
    private int bottom;
    private int left1;
    private int left2;
    private int right1;
    private int right2;

    /**
     * Argument order differs from field order: left1 and right1 come before left2 and right2.
     */
    public StaggeredDividerItemDecoration(int top, int bottom, int left1, int right1, int left2, int right2) {
        this.top = top;
        this.bottom = bottom;
        this.left1 = left1;
        this.left2 = left2;
        this.right1 = right1;
        this.right2 = right2;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The cast requires items laid out by StaggeredGridLayoutManager; any other layout
        // manager's params throw ClassCastException.
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        // With three spans, columns 0 and 2 both get left1/right1 and column 1 gets left2/right2.
        if (layoutParams.getSpanIndex() % 2 == 0) {
            outRect.left = left1;
            outRect.right = right1;
        } else{
            outRect.left = left2;
            outRect.right = right2;
        }
        outRect.top = top;
        outRect.bottom = bottom;

    }
}
