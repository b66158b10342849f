/*
 * A horizontal RecyclerView that snaps items to its centre. init installs a horizontal
 * LinearLayoutManager, an item decoration that pads the first and last items so they can centre,
 * and CenterSnapHelper, which applies this view's fling rule and transition time. On every scroll
 * and layout change, each visible child goes to the ScaleTransformer with its distance from the
 * centre. When scrolling stops or the layout changes, the centred item is reported to the
 * listeners, once per new position.
 */
package com.shop.hsz88.widgets.discretescrollview;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向卡片轮播：条目停在列表正中间，第一张和最后一张也能居中；
 * 滑动时对每个条目按离中心的距离做变换（ScaleTransformer），停下后通知当前居中的条目。
 */
public class DiscreteScrollView extends RecyclerView {

    private final CenterSnapHelper mSnapHelper = new CenterSnapHelper();
    private final List<OnItemChangedListener<ViewHolder>> mItemChangedListeners = new ArrayList<>();
    private ScaleTransformer mItemTransformer;
    private int mTransitionTimeMillis = 150;
    private boolean mSlideOnFling;
    private int mCurrentPosition = NO_POSITION;

    public DiscreteScrollView(Context context) {
        super(context);
        init();
    }

    public DiscreteScrollView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DiscreteScrollView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setLayoutManager(new LinearLayoutManager(getContext(), HORIZONTAL, false));
        setClipToPadding(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        // First and last items get half the free space on their outer side, so they can centre.
        addItemDecoration(new ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {
                int position = parent.getChildAdapterPosition(view);
                int count = state.getItemCount();
                int childWidth = view.getLayoutParams().width > 0 ? view.getLayoutParams().width : view.getMeasuredWidth();
                if (childWidth <= 0) {
                    // Offsets are asked for before the child is measured the first time.
                    view.measure(MeasureSpec.makeMeasureSpec(parent.getWidth(), MeasureSpec.AT_MOST),
                            MeasureSpec.makeMeasureSpec(Math.max(0, parent.getHeight()), MeasureSpec.UNSPECIFIED));
                    childWidth = view.getMeasuredWidth();
                }
                // This is half the space left beside one item. With a 1080 px list and an 800 px
                // item, side is 140, and the first item, offset by 140, has its centre at 140 +
                // 400 = 540, the list's centre.
                int side = Math.max(0, (parent.getWidth() - childWidth) / 2);
                outRect.left = position == 0 ? side : 0;
                // In a one-item list the same item gets the offset on both sides.
                outRect.right = position == count - 1 ? side : 0;
            }
        });
        mSnapHelper.attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                applyItemTransformation();
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    notifyCurrentItem();
                }
            }
        });
        // A layout change can move children without any scroll event, so the scale is applied
        // again here.
        addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            applyItemTransformation();
            // Reports the centred item once the first layout is done (and after size changes).
            post(this::notifyCurrentItem);
        });
    }

    /**
     * true: a fling may travel over several items before snapping; false: one item per fling.
     */
    public void setSlideOnFling(boolean result) {
        mSlideOnFling = result;
    }

    /**
     * Duration of the snap that brings an item to the centre.
     */
    public void setItemTransitionTimeMillis(int millis) {
        mTransitionTimeMillis = millis;
    }

    /**
     * Applies at once to the children already laid out, so they are scaled without waiting for a
     * scroll.
     */
    public void setItemTransformer(ScaleTransformer transformer) {
        mItemTransformer = transformer;
        applyItemTransformation();
    }

    @SuppressWarnings("unchecked")
    public void addOnItemChangedListener(@NonNull OnItemChangedListener<?> listener) {
        // The cast lets listeners typed on any ViewHolder subclass share one list; each one
        // receives whatever holder the adapter created for the centred view.
        mItemChangedListeners.add((OnItemChangedListener<ViewHolder>) listener);
    }

    private void applyItemTransformation() {
        if (mItemTransformer == null) {
            return;
        }
        float center = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childCenter = (child.getLeft() + child.getRight()) / 2f;
            // Width is at least 1, so a zero-width child cannot divide by zero. Example: list
            // width 1080 gives centre 540; an 800 px child centred at 940 gets (940 - 540) / 800 =
            // 0.5. Anything further than one item width away is clamped to ±1.
            float width = Math.max(1, child.getWidth());
            float position = (childCenter - center) / width;
            mItemTransformer.transformItem(child, Math.max(-1f, Math.min(1f, position)));
        }
    }

    private void notifyCurrentItem() {
        if (getLayoutManager() == null) {
            return;
        }
        View centerView = mSnapHelper.findSnapView(getLayoutManager());
        if (centerView == null) {
            return;
        }
        int position = getChildAdapterPosition(centerView);
        // NO_POSITION covers a view that is being removed. The equality check means listeners hear
        // only of a position that differs from the last one reported, so repeated idle and layout
        // events stay silent.
        if (position == NO_POSITION || position == mCurrentPosition) {
            return;
        }
        mCurrentPosition = position;
        ViewHolder holder = getChildViewHolder(centerView);
        for (OnItemChangedListener<ViewHolder> listener : mItemChangedListeners) {
            listener.onCurrentItemChanged(holder, position);
        }
    }

    /**
     * Centre snapping with the transition time and the fling rule of this view.
     */
    private class CenterSnapHelper extends LinearSnapHelper {

        @Override
        public int findTargetSnapPosition(LayoutManager layoutManager, int velocityX, int velocityY) {
            if (mSlideOnFling) {
                return super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
            }
            View snapView = findSnapView(layoutManager);
            if (snapView == null) {
                return NO_POSITION;
            }
            int position = layoutManager.getPosition(snapView);
            // Without slide-on-fling, a fling moves exactly one item from the item nearest the
            // centre: positive velocity targets the next position, negative the previous, and zero
            // stays. The result is clamped to the first and last adapter positions.
            int target = velocityX > 0 ? position + 1 : velocityX < 0 ? position - 1 : position;
            return Math.max(0, Math.min(target, layoutManager.getItemCount() - 1));
        }

        @Nullable
        @Override
        protected LinearSmoothScroller createScroller(@NonNull LayoutManager layoutManager) {
            return new LinearSmoothScroller(getContext()) {
                @Override
                protected void onTargetFound(View targetView, @NonNull State state, @NonNull Action action) {
                    int[] distances = calculateDistanceToFinalSnap(layoutManager, targetView);
                    if (distances == null) {
                        return;
                    }
                    // Uses the snap distance for the target but a fixed duration from
                    // setItemTransitionTimeMillis with the decelerate interpolator, instead of
                    // timing the scroll by speed.
                    action.update(distances[0], distances[1], mTransitionTimeMillis, mDecelerateInterpolator);
                }

                @Override
                protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    // Speed used only while the target view is still being searched for: 100 ms
                    // per inch, about 0.23 ms per pixel at 440 dpi.
                    return 100f / displayMetrics.densityDpi;
                }
            };
        }
    }

    public interface OnItemChangedListener<T extends ViewHolder> {
        /**
         * @param viewHolder       居中条目的 ViewHolder
         * @param adapterPosition  它在适配器中的位置
         */
        void onCurrentItemChanged(@Nullable T viewHolder, int adapterPosition);
    }
}
