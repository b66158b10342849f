/*
 * A SnapHelper that aligns items to the list's start edge rather than its centre. findSnapView
 * picks the visible child whose start is nearest the padded start edge.
 * calculateDistanceToFinalSnap measures how far that child must scroll to line up with the edge.
 * On a fling, findTargetSnapPosition moves one step on from the snap view, clamped to the adapter
 * range. Horizontal scrolling takes priority when the layout manager allows both directions.
 */
package com.shop.hsz88.widgets;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * 画廊式吸附：滑动停止后，离列表起始边最近的条目对齐到起始边；
 * 一次快速滑动最多翻过一个条目。
 */
public class GallerySnapHelper extends SnapHelper {

    /**
     * The OrientationHelpers are cached and rebuilt only when a different layout manager is passed
     * in.
     */
    @Nullable
    private OrientationHelper mHorizontalHelper;
    @Nullable
    private OrientationHelper mVerticalHelper;

    @Nullable
    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            // The result is the child's start minus the padded start. A child at 40 px with 16 px
            // padding needs a 24 px scroll. A negative value scrolls backwards.
            out[0] = distanceToStart(targetView, getHorizontalHelper(layoutManager));
        }
        if (layoutManager.canScrollVertically()) {
            out[1] = distanceToStart(targetView, getVerticalHelper(layoutManager));
        }
        return out;
    }

    @Nullable
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager.canScrollHorizontally()) {
            return findStartView(layoutManager, getHorizontalHelper(layoutManager));
        } else if (layoutManager.canScrollVertically()) {
            return findStartView(layoutManager, getVerticalHelper(layoutManager));
        }
        return null;
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        int itemCount = layoutManager.getItemCount();
        if (itemCount == 0) {
            // NO_POSITION tells SnapHelper that this helper picks no fling target.
            return RecyclerView.NO_POSITION;
        }
        View startView = findSnapView(layoutManager);
        if (startView == null) {
            return RecyclerView.NO_POSITION;
        }
        int position = layoutManager.getPosition(startView);
        if (position == RecyclerView.NO_POSITION) {
            return RecyclerView.NO_POSITION;
        }
        // Uses the velocity of the axis the layout scrolls on. Positive velocity means forward.
        boolean forward = layoutManager.canScrollHorizontally() ? velocityX > 0 : velocityY > 0;
        // The snap view is the one nearest the start edge; a fling moves one item (in a grid, one
        // column of spanCount items) on from it.
        int step = layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
        // With the snap view at 5 and span 3 in a grid, a forward fling targets 8 and a backward
        // one targets 2.
        int target = forward ? position + step : position - step;
        // Clamps to the first and last positions, so a fling near either end stays on that end
        // item.
        if (target < 0) {
            target = 0;
        }
        if (target >= itemCount) {
            target = itemCount - 1;
        }
        return target;
    }

    private int distanceToStart(View targetView, OrientationHelper helper) {
        return helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
    }

    /**
     * The child whose start edge lies nearest the start of the list.
     */
    @Nullable
    private View findStartView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        int childCount = layoutManager.getChildCount();
        if (childCount == 0) {
            return null;
        }
        View closestChild = null;
        int start = helper.getStartAfterPadding();
        int absClosest = Integer.MAX_VALUE;
        for (int i = 0; i < childCount; i++) {
            View child = layoutManager.getChildAt(i);
            int childStart = helper.getDecoratedStart(child);
            int absDistance = Math.abs(childStart - start);
            // A child scrolled more than half out of view loses to the next one.
            if (childStart < start && helper.getDecoratedEnd(child) - start < helper.getDecoratedMeasurement(child) / 2) {
                continue;
            }
            if (absDistance < absClosest) {
                absClosest = absDistance;
                closestChild = child;
            }
        }
        return closestChild;
    }

    @NonNull
    private OrientationHelper getVerticalHelper(@NonNull RecyclerView.LayoutManager layoutManager) {
        // A helper is tied to the layout manager it was created from, so a swapped manager needs a
        // new one.
        if (mVerticalHelper == null || mVerticalHelper.getLayoutManager() != layoutManager) {
            mVerticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return mVerticalHelper;
    }

    @NonNull
    private OrientationHelper getHorizontalHelper(@NonNull RecyclerView.LayoutManager layoutManager) {
        if (mHorizontalHelper == null || mHorizontalHelper.getLayoutManager() != layoutManager) {
            mHorizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return mHorizontalHelper;
    }
}
