/* Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh): a pull-down-to-refresh, pull-up-to-load-more layout. */
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

/**
 * 子视图：一个刷新头（实现 RefreshHeader 的子视图，没有就用 ClassicsHeader）和一个内容视图。
 * 内容滚到顶还往下拉，内容和刷新头一起下移，超过刷新头高度松手开始刷新；
 * 内容滚到底还往上拉（已开启加载更多时），底部露出加载提示，超过它的高度松手开始加载。
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    /** 手指移动距离与内容移动距离之比 */
    private static final float DRAG_RATE = 0.5f;
    /** 最多拉到刷新头高度的几倍 */
    private static final float MAX_DRAG_RATE = 2.5f;
    private static final int ANIMATION_DURATION = 300;
    /** 刷新头至少显示这么久（毫秒）再收起，免得一闪而过 */
    private static final int MIN_REFRESH_TIME = 300;

    private RefreshHeader mHeader;
    /**
     * The footer is always this built-in view and nothing here can replace it; the library instead
     * takes a RefreshFooter child from the layout or one passed to setRefreshFooter.
     */
    private final LoadMoreFooter mFooter;
    private View mContent;

    private RefreshState mState = RefreshState.None;
    /** 内容下移的距离：下拉为正，上拉为负 */
    private int mOffset;
    private ValueAnimator mAnimator;
    private long mRefreshStartTime;

    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = false;
    private boolean mManualLoadMore = false;
    private boolean mEnableLoadMoreWhenContentNotFull = true;
    private boolean mNoMoreData = false;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private SimpleMultiPurposeListener mMultiListener;

    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private float mDragStartY;
    private boolean mDragging;
    private boolean mDragDown;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mFooter = new LoadMoreFooter(context);
        addView(mFooter, new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        RefreshHeader header = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mFooter) {
                continue;
            }
            if (child instanceof RefreshHeader && header == null) {
                header = (RefreshHeader) child;
            } else if (mContent == null) {
                mContent = child;
            }
        }
        if (header != null) {
            removeView(header.getView());
            setRefreshHeader(header);
        } else if (mHeader == null) {
            setRefreshHeader(new ClassicsHeader(getContext()));
        }
    }

    // ---------------------------------------------------------------- 设置

    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        if (mHeader != null) {
            removeView(mHeader.getView());
        }
        mHeader = header;
        View view = header.getView();
        LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new MarginLayoutParams(LayoutParams.MATCH_PARENT,
                    header.isFixedBehind() ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT);
        }
        // 固定在后面的刷新头放在最底层，让内容盖住它
        addView(view, header.isFixedBehind() ? 0 : getChildCount(), params);
        return this;
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    /** false：内容不满一屏（上下都滚不动）时不能上拉加载 */
    public RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        mEnableLoadMoreWhenContentNotFull = enabled;
        return this;
    }

    /** 这个布局在快速滑动到头时从不越界回弹，调用方也只是把它关掉 */
    public RefreshLayout setEnableOverScrollBounce(boolean enabled) {
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    /** 设了监听就开启加载更多，除非之前明确调用过 setEnableLoadMore */
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        if (!mManualLoadMore) {
            mEnableLoadMore = listener != null;
        }
        return this;
    }

    public RefreshLayout setOnMultiPurposeListener(SimpleMultiPurposeListener listener) {
        mMultiListener = listener;
        return this;
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    // ---------------------------------------------------------------- 结束刷新、加载

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    public RefreshLayout finishRefresh(boolean success) {
        long shown = SystemClock.uptimeMillis() - mRefreshStartTime;
        return finishRefresh((int) Math.max(0, MIN_REFRESH_TIME - shown), success, null);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed, boolean success, Boolean noMoreData) {
        postDelayed(() -> {
            if (noMoreData != null) {
                setNoMoreData(noMoreData);
            }
            if (mState != RefreshState.Refreshing) {
                return;
            }
            int wait = mHeader == null ? 0 : mHeader.onFinish(this, success);
            setState(RefreshState.RefreshFinish);
            postDelayed(() -> animateSpinner(0, () -> setState(RefreshState.None)), wait);
        }, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishRefreshWithNoMoreData() {
        long shown = SystemClock.uptimeMillis() - mRefreshStartTime;
        return finishRefresh((int) Math.max(0, MIN_REFRESH_TIME - shown), true, Boolean.TRUE);
    }

    @Override
    public RefreshLayout finishLoadMore() {
        // In this stub loading collapses on the next frame, with no minimum showing time and no
        // pause on the finish text. The library's finishLoadMore waits until the footer has been
        // shown for a minimum time, as finishRefresh does here.
        post(() -> {
            if (mState != RefreshState.Loading) {
                return;
            }
            setState(RefreshState.LoadFinish);
            animateSpinner(0, () -> setState(RefreshState.None));
        });
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        setNoMoreData(true);
        return finishLoadMore();
    }

    private void setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        mFooter.setNoMoreData(noMoreData);
    }

    // ---------------------------------------------------------------- 状态与移动

    private int getHeaderHeight() {
        return mHeader == null ? 0 : Math.max(1, mHeader.getHeaderHeight());
    }

    private void setState(RefreshState state) {
        if (mState == state) {
            return;
        }
        RefreshState oldState = mState;
        mState = state;
        if (mHeader != null) {
            mHeader.onStateChanged(this, oldState, state);
        }
        mFooter.onStateChanged(state);
        if (mMultiListener != null) {
            mMultiListener.onStateChanged(this, oldState, state);
        }
    }

    private void moveSpinner(int offset, boolean isDragging) {
        mOffset = offset;
        invalidate();
        if (mContent != null) {
            mContent.setTranslationY(offset);
        }
        mFooter.setTranslationY(offset);
        if (mHeader != null) {
            if (!mHeader.isFixedBehind()) {
                mHeader.getView().setTranslationY(offset);
            }
            if (offset >= 0) {
                int headerHeight = getHeaderHeight();
                float percent = offset * 1f / headerHeight;
                mHeader.onMoving(isDragging, percent, offset);
                if (mMultiListener != null) {
                    mMultiListener.onHeaderMoving(mHeader, isDragging, percent, offset, headerHeight,
                            (int) (headerHeight * MAX_DRAG_RATE));
                }
            }
        }
        if (isDragging) {
            if (offset > 0) {
                setState(offset >= getHeaderHeight() ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
            } else if (offset < 0) {
                setState(-offset >= mFooter.getMeasuredHeight() && !mNoMoreData
                        ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
            } else {
                setState(RefreshState.None);
            }
        }
    }

    private void animateSpinner(int target, Runnable end) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(mOffset, target);
        mAnimator.setDuration(ANIMATION_DURATION);
        mAnimator.addUpdateListener(animation -> moveSpinner((int) animation.getAnimatedValue(), false));
        mAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean mCanceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCanceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!mCanceled && end != null) {
                    end.run();
                }
            }
        });
        mAnimator.start();
    }

    private void startRefresh() {
        mRefreshStartTime = SystemClock.uptimeMillis();
        setState(RefreshState.Refreshing);
        animateSpinner(getHeaderHeight(), null);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
        if (mMultiListener != null) {
            mMultiListener.onRefresh(this);
        }
        if (mRefreshListener == null && mMultiListener == null) {
            finishRefresh();
        }
    }

    private void startLoadMore() {
        setState(RefreshState.Loading);
        animateSpinner(-mFooter.getMeasuredHeight(), null);
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
        if (mMultiListener != null) {
            mMultiListener.onLoadMore(this);
        }
        if (mLoadMoreListener == null && mMultiListener == null) {
            finishLoadMore();
        }
    }

    private void release() {
        if (mOffset > 0 && mOffset >= getHeaderHeight()) {
            startRefresh();
        } else if (mOffset < 0 && -mOffset >= mFooter.getMeasuredHeight() && !mNoMoreData) {
            startLoadMore();
        } else if (mOffset != 0) {
            animateSpinner(0, () -> setState(RefreshState.None));
        } else {
            setState(RefreshState.None);
        }
    }

    // ---------------------------------------------------------------- 触摸

    /** 内容（按手指所在位置找到的那一层）还能否朝 direction 滚动：-1 向上（看更前面），1 向下 */
    private static boolean canScroll(View view, int direction, float x, float y) {
        if (view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (!(view instanceof ViewGroup)) {
            return false;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View child = group.getChildAt(i);
            // 子视图被推到了顶边之上（如 CoordinatorLayout 里收起的 AppBarLayout）：内容已经往下翻过
            if (direction < 0 && child.getVisibility() == VISIBLE
                    && child.getTop() + child.getTranslationY() < group.getPaddingTop()) {
                return true;
            }
            float childX = x + group.getScrollX() - child.getLeft() - child.getTranslationX();
            float childY = y + group.getScrollY() - child.getTop() - child.getTranslationY();
            if (childX >= 0 && childY >= 0 && childX < child.getWidth() && childY < child.getHeight()
                    && canScroll(child, direction, childX, childY)) {
                return true;
            }
        }
        return false;
    }

    private boolean isContentNotFull() {
        return !mContent.canScrollVertically(-1) && !mContent.canScrollVertically(1);
    }

    /** 按下后第一次移动超过 touchSlop 时判断是否由这个布局接手拖动 */
    private boolean detectDrag(MotionEvent ev) {
        if (mDragging) {
            return true;
        }
        if (mContent == null || (mAnimator != null && mAnimator.isRunning())
                || mState == RefreshState.Refreshing || mState == RefreshState.Loading) {
            return false;
        }
        float dx = ev.getX() - mDownX;
        float dy = ev.getY() - mDownY;
        if (Math.abs(dy) <= mTouchSlop || Math.abs(dy) <= Math.abs(dx)) {
            return false;
        }
        float contentX = ev.getX() - mContent.getLeft();
        float contentY = ev.getY() - mContent.getTop();
        if (dy > 0 && mEnableRefresh && mHeader != null && !canScroll(mContent, -1, contentX, contentY)) {
            mDragging = true;
            mDragDown = true;
            mDragStartY = mDownY + mTouchSlop;
        } else if (dy < 0 && mEnableLoadMore && (mEnableLoadMoreWhenContentNotFull || !isContentNotFull())
                && !canScroll(mContent, 1, contentX, contentY)) {
            mDragging = true;
            mDragDown = false;
            mDragStartY = mDownY - mTouchSlop;
        }
        return mDragging;
    }

    /**
     * This stub picks up drags only by intercepting touch events. The library also takes part in
     * nested scrolling as a NestedScrollingParent, so nested scrolling children that keep their
     * touches can still pull it here in vain.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                return detectDrag(ev);
            default:
                return mDragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // 内容没有接下这次按下：由这里接着看后面的移动
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                return isEnabled() && mContent != null;
            case MotionEvent.ACTION_MOVE:
                if (!detectDrag(ev)) {
                    return true;
                }
                // Here the finger distance is halved linearly and then cut off hard at 2.5 header
                // or footer heights. The library also halves the drag, but eases the offset toward
                // that limit along a damping curve, so the pull grows gradually stiffer instead of
                // stopping abruptly.
                float moved = (ev.getY() - mDragStartY) * DRAG_RATE;
                int offset;
                if (mDragDown) {
                    offset = (int) Math.max(0, Math.min(moved, getHeaderHeight() * MAX_DRAG_RATE));
                } else {
                    offset = (int) Math.min(0, Math.max(moved, -mFooter.getMeasuredHeight() * MAX_DRAG_RATE));
                }
                moveSpinner(offset, true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    release();
                }
                return true;
            default:
                return true;
        }
    }

    // ---------------------------------------------------------------- 测量与排版

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int contentWidth = 0;
        int contentHeight = 0;
        if (mContent != null) {
            measureChildWithMargins(mContent, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) mContent.getLayoutParams();
            contentWidth = mContent.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            contentHeight = mContent.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        int width = resolveSize(contentWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);

        int freeWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        if (mHeader != null) {
            View header = mHeader.getView();
            if (mHeader.isFixedBehind()) {
                measureChildWithMargins(header, freeWidth, 0, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY), 0);
            } else {
                measureChildWithMargins(header, freeWidth, 0, unspecified, 0);
            }
        }
        measureChildWithMargins(mFooter, freeWidth, 0, unspecified, 0);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int contentBottom = getHeight() - getPaddingBottom();
        if (mContent != null) {
            MarginLayoutParams lp = (MarginLayoutParams) mContent.getLayoutParams();
            int contentLeft = left + lp.leftMargin;
            int contentTop = top + lp.topMargin;
            mContent.layout(contentLeft, contentTop, contentLeft + mContent.getMeasuredWidth(),
                    contentTop + mContent.getMeasuredHeight());
            contentBottom = mContent.getBottom() + lp.bottomMargin;
        }
        if (mHeader != null) {
            View header = mHeader.getView();
            MarginLayoutParams lp = (MarginLayoutParams) header.getLayoutParams();
            int headerLeft = left + lp.leftMargin;
            if (mHeader.isFixedBehind()) {
                header.layout(headerLeft, top + lp.topMargin, headerLeft + header.getMeasuredWidth(),
                        top + lp.topMargin + header.getMeasuredHeight());
            } else {
                int headerBottom = top - lp.bottomMargin;
                header.layout(headerLeft, headerBottom - header.getMeasuredHeight(),
                        headerLeft + header.getMeasuredWidth(), headerBottom);
            }
        }
        mFooter.layout(left, contentBottom, left + mFooter.getMeasuredWidth(), contentBottom + mFooter.getMeasuredHeight());
    }

    /** 固定在后面的刷新头只画出内容下移露出的那一段 */
    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        if (mHeader != null && mHeader.isFixedBehind() && child == mHeader.getView()) {
            if (mOffset <= 0) {
                return false;
            }
            canvas.save();
            canvas.clipRect(child.getLeft(), child.getTop(), child.getRight(), child.getTop() + mOffset);
            boolean more = super.drawChild(canvas, child, drawingTime);
            canvas.restore();
            return more;
        }
        return super.drawChild(canvas, child, drawingTime);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mAnimator != null) {
            mAnimator.cancel();
        }
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    /** 内容底部的加载提示：一行文字，加载中在左边转圈 */
    private static class LoadMoreFooter extends LinearLayout {

        private final TextView mTitleText;
        private final ProgressBar mProgressView;
        private boolean mNoMoreData;

        LoadMoreFooter(Context context) {
            super(context);
            float density = getResources().getDisplayMetrics().density;
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER);
            setMinimumHeight((int) (60 * density));
            mProgressView = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
            mProgressView.setVisibility(GONE);
            LayoutParams progressParams = new LayoutParams((int) (20 * density), (int) (20 * density));
            progressParams.rightMargin = (int) (8 * density);
            addView(mProgressView, progressParams);
            mTitleText = new TextView(context);
            mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            mTitleText.setTextColor(0xff666666);
            mTitleText.setText("上拉加载更多");
            addView(mTitleText);
        }

        void setNoMoreData(boolean noMoreData) {
            mNoMoreData = noMoreData;
            mProgressView.setVisibility(GONE);
            mTitleText.setText(noMoreData ? "没有更多数据了" : "上拉加载更多");
        }

        void onStateChanged(RefreshState state) {
            if (mNoMoreData) {
                return;
            }
            switch (state) {
                case PullUpToLoad:
                    mTitleText.setText("上拉加载更多");
                    mProgressView.setVisibility(GONE);
                    break;
                case ReleaseToLoad:
                    mTitleText.setText("释放立即加载");
                    break;
                case Loading:
                    mTitleText.setText("正在加载...");
                    mProgressView.setVisibility(VISIBLE);
                    break;
                case LoadFinish:
                    mTitleText.setText("加载完成");
                    mProgressView.setVisibility(GONE);
                    break;
                default:
                    break;
            }
        }
    }
}
