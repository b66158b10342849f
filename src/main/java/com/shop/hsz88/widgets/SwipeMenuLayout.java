/*
 * A row layout that slides sideways to reveal menu views. onMeasure sizes child 0 as the content
 * and sums the other children's widths into mMenuWidth. onLayout places the menu outside the
 * content on the side chosen by isLeftSwipe, and opening the row scrolls the whole layout by up to
 * that width. dispatchTouchEvent tracks a horizontal drag, clamps the scroll, and on release opens
 * or closes the row with a 200 ms animation. The static sOpenLayout records the open row, so a
 * touch on another row closes it, and detaching closes a row at once.
 */
package com.shop.hsz88.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

/**
 * 侧滑菜单条目：第一个子 View 是内容，其余子 View 是菜单按钮（如“删除”）。
 * leftSwipe 为 true 时向左滑，菜单排在内容右边；为 false 时向右滑，菜单排在左边。
 * 同一时间只有一个条目是展开的：按下别的条目时先收起已展开的那个；
 * ios 模式下这次按下只用来收起，不再传给被按下的条目。
 */
public class SwipeMenuLayout extends ViewGroup {

    /** 当前展开的条目 */
    private static SwipeMenuLayout sOpenLayout;

    /**
     * When true, a press that closes another row is consumed for the whole gesture and never
     * reaches this row's children.
     */
    private boolean isIos;
    private boolean isLeftSwipe = true;
    private boolean isSwipeEnable = true;

    /**
     * Horizontal distance the finger must travel, beyond its vertical travel, before a drag
     * starts.
     */
    private final int mTouchSlop;
    /**
     * Multiplied by 4 at release. Only flings faster than that are decided by their direction.
     */
    private final int mMinFlingVelocity;
    /**
     * Sum of the measured widths of the visible menu children. The scroll range is 0..mMenuWidth
     * for a left swipe and -mMenuWidth..0 for a right swipe.
     */
    private int mMenuWidth;
    private View mContentView;

    /**
     * mDownX and mDownY mark the press, and mLastX holds the previous move for the per-event
     * delta.
     */
    private float mDownX;
    private float mDownY;
    private float mLastX;
    /**
     * Set once the slop test passes, and cleared only on the next down.
     */
    private boolean mDragging;
    /** 本次触摸被用来收起菜单，后续事件不再交给子 View */
    private boolean mBlockTouch;
    /**
     * Obtained on the first event and recycled at the end of each gesture.
     */
    private VelocityTracker mVelocityTracker;
    /**
     * The running open or close animation. It is cancelled before a new one starts and on a new
     * press.
     */
    private ValueAnimator mAnimator;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        // Being clickable makes this layout take the down, so it keeps getting the moves and the
        // up even when no child consumes the press.
        setClickable(true);
    }

    public void setIos(boolean ios) {
        isIos = ios;
    }

    public void setLeftSwipe(boolean leftSwipe) {
        if (isLeftSwipe != leftSwipe) {
            isLeftSwipe = leftSwipe;
            // Closing first drops a scroll offset whose sign belongs to the old side.
            // requestLayout then moves the menu to the other side.
            quickClose();
            requestLayout();
        }
    }

    public void setSwipeEnable(boolean swipeEnable) {
        isSwipeEnable = swipeEnable;
        // Turning swiping off also closes the row, so it cannot be left stuck open.
        if (!swipeEnable) {
            quickClose();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Reset on each pass so widths are not added onto the previous total.
        mMenuWidth = 0;
        int contentHeight = 0;
        int contentWidth = 0;
        int count = getChildCount();
        // Child 0 is always the content. With no children, mMenuWidth stays 0 and the row cannot
        // open.
        mContentView = count > 0 ? getChildAt(0) : null;
        if (mContentView != null && mContentView.getVisibility() != GONE) {
            measureChild(mContentView, widthMeasureSpec, heightMeasureSpec);
            contentWidth = mContentView.getMeasuredWidth();
            contentHeight = mContentView.getMeasuredHeight();
        }
        // Menu buttons take their own width and the content's height.
        int menuHeightSpec = MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY);
        for (int i = 1; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = child.getLayoutParams();
            // A positive layout width is used exactly, and any other value lets the child take its
            // own width. Example: buttons of 80 and 120 px give an mMenuWidth of 200.
            int childWidthSpec = lp.width > 0
                    ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(childWidthSpec, menuHeightSpec);
            mMenuWidth += child.getMeasuredWidth();
        }
        // Only the content decides the row's size. The menu lies outside the bounds and shows only
        // through scrolling.
        int width = resolveSize(contentWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = getPaddingTop();
        int left = getPaddingLeft();
        if (mContentView != null && mContentView.getVisibility() != GONE) {
            mContentView.layout(left, top, left + mContentView.getMeasuredWidth(), top + mContentView.getMeasuredHeight());
        }
        // The menu edges start at the content's right edge for a left swipe and at the left
        // padding for a right swipe.
        int contentRight = mContentView == null ? left : left + mContentView.getMeasuredWidth();
        int menuLeft = contentRight;
        int menuRight = left;
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (isLeftSwipe) {
                // 菜单依次排在内容右侧
                child.layout(menuLeft, top, menuLeft + child.getMeasuredWidth(), top + child.getMeasuredHeight());
                menuLeft += child.getMeasuredWidth();
            } else {
                // 菜单依次排在内容左侧
                child.layout(menuRight - child.getMeasuredWidth(), top, menuRight, top + child.getMeasuredHeight());
                menuRight -= child.getMeasuredWidth();
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // With swiping off, the gesture is handled as in a plain ViewGroup.
        if (!isSwipeEnable) {
            return super.dispatchTouchEvent(ev);
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        // Each event is added before the switch, so the velocity at release covers the whole
        // gesture.
        mVelocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDragging = false;
                mBlockTouch = false;
                mDownX = mLastX = ev.getRawX();
                mDownY = ev.getRawY();
                if (sOpenLayout != null && sOpenLayout != this) {
                    // Another row is open: close it first.
                    sOpenLayout.smoothClose();
                    // Returning true consumes the down without passing it to the children.
                    // mBlockTouch then makes the move and up of this gesture consumed too.
                    if (isIos) {
                        mBlockTouch = true;
                        return true;
                    }
                }
                // A press stops any running animation, so the finger picks the row up where it is.
                if (mAnimator != null) {
                    mAnimator.cancel();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mBlockTouch) {
                    return true;
                }
                float dx = ev.getRawX() - mLastX;
                // A drag starts only when horizontal travel exceeds both the slop and the vertical
                // travel. With a slop of 8, moving 10 px across and 4 px down starts one, while 10
                // across and 12 down does not.
                if (!mDragging && Math.abs(ev.getRawX() - mDownX) > mTouchSlop
                        && Math.abs(ev.getRawX() - mDownX) > Math.abs(ev.getRawY() - mDownY)) {
                    mDragging = true;
                    // The list must not scroll vertically while a row is dragged sideways.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    // The delta is zeroed on the move that starts the drag, so the slop distance
                    // does not make the row jump.
                    dx = 0;
                }
                if (mDragging) {
                    // dx is subtracted, so a finger moving left raises scrollX and shows the
                    // right-side menu. Example: at scrollX 50, a move of -30 px gives 80, and
                    // clamp then limits the result to the menu range.
                    scrollTo(clamp(getScrollX() - (int) dx), 0);
                }
                mLastX = ev.getRawX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mBlockTouch) {
                    recycleVelocity();
                    return true;
                }
                if (mDragging) {
                    mVelocityTracker.computeCurrentVelocity(1000);
                    float velocity = mVelocityTracker.getXVelocity();
                    boolean open;
                    // Example: with a minimum fling of 50 px/s the threshold is 200 px/s, so a
                    // fling of -600 px/s opens a left-swipe row however far it was dragged.
                    if (Math.abs(velocity) > mMinFlingVelocity * 4) {
                        // A fast fling decides by its direction.
                        open = isLeftSwipe ? velocity < 0 : velocity > 0;
                    } else {
                        // Otherwise the row opens once it is scrolled past half the menu. With
                        // mMenuWidth 200, an offset of 101 opens and 100 closes.
                        open = Math.abs(getScrollX()) > mMenuWidth / 2;
                    }
                    if (open) {
                        smoothOpen();
                    } else {
                        smoothClose();
                    }
                    recycleVelocity();
                    // The drag ends here; children must not see it as a click.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    // Sent through super so the children get the cancel even though this layout
                    // returns true.
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                    return true;
                }
                // A release without a drag falls through, so the children receive the up as a
                // click.
                recycleVelocity();
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isSwipeEnable) {
            return super.onInterceptTouchEvent(ev);
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && sOpenLayout == this && !mDragging) {
            // A tap on the content of an open row only closes it.
            View menuHit = findMenuChildUnder(ev.getX() + getScrollX(), ev.getY());
            if (menuHit == null) {
                smoothClose();
                // Intercepting the up sends a cancel to the children, so the content's click does
                // not fire.
                return true;
            }
        }
        // While a drag is going on, every further event is taken away from the children.
        return mDragging || super.onInterceptTouchEvent(ev);
    }

    /**
     * Starts at index 1, so only menu views count. x and y must already include the scroll.
     */
    private View findMenuChildUnder(float x, float y) {
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == VISIBLE && x >= child.getLeft() && x < child.getRight()
                    && y >= child.getTop() && y < child.getBottom()) {
                return child;
            }
        }
        return null;
    }

    /**
     * Example with a width of 200: for a right swipe, -250 becomes -200 and 30 becomes 0.
     */
    private int clamp(int scrollX) {
        if (isLeftSwipe) {
            return Math.max(0, Math.min(scrollX, mMenuWidth));
        }
        return Math.min(0, Math.max(scrollX, -mMenuWidth));
    }

    private void recycleVelocity() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    private void smoothOpen() {
        // Recorded before the animation starts, so a press on another row during the animation
        // already finds this one open.
        sOpenLayout = this;
        animateTo(isLeftSwipe ? mMenuWidth : -mMenuWidth);
    }

    private void smoothClose() {
        // The static is cleared only when it still points here, so closing this row never
        // unregisters a different open row.
        if (sOpenLayout == this) {
            sOpenLayout = null;
        }
        animateTo(0);
    }

    /**
     * Closes at once, without animation (used when the row is rebound or swiping is turned off).
     */
    private void quickClose() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (sOpenLayout == this) {
            sOpenLayout = null;
        }
        scrollTo(0, 0);
    }

    private void animateTo(int target) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // Starts from the current offset, so an interrupted animation carries on from where the
        // row is.
        mAnimator = ValueAnimator.ofInt(getScrollX(), target);
        mAnimator.setDuration(200);
        mAnimator.setInterpolator(new DecelerateInterpolator());
        mAnimator.addUpdateListener(animation -> scrollTo((int) animation.getAnimatedValue(), 0));
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // A recycled row comes back closed.
        quickClose();
        // quickClose also clears sOpenLayout if it points here, so the static does not keep a
        // detached view.
        super.onDetachedFromWindow();
    }
}
