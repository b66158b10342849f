/* Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh): the two-level header, a full-size layer behind the content holding a header. */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * 铺满刷新布局、固定在内容后面，内容下移时从顶上露出。布局里放着一个真正的刷新头
 * （如 ClassicsHeader）和别的视图；刷新的各个事件、颜色都转给那个刷新头，触发刷新的距离也是它的高度。
 */
public class TwoLevelHeader extends FrameLayout implements RefreshHeader {

    private RefreshHeader mRefreshHeader;

    public TwoLevelHeader(Context context) {
        this(context, null);
    }

    public TwoLevelHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader) {
                mRefreshHeader = (RefreshHeader) child;
                break;
            }
        }
    }

    /** 二楼（继续下拉打开的整屏页面）这里没有做：唯一的调用方把它关掉 */
    public void setEnableTwoLevel(boolean enabled) {
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public int getHeaderHeight() {
        return mRefreshHeader == null ? getMeasuredHeight() : mRefreshHeader.getHeaderHeight();
    }

    @Override
    public boolean isFixedBehind() {
        return true;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset) {
        if (mRefreshHeader != null) {
            mRefreshHeader.onMoving(isDragging, percent, offset);
        }
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        if (mRefreshHeader != null) {
            mRefreshHeader.onStateChanged(refreshLayout, oldState, newState);
        }
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        return mRefreshHeader == null ? 0 : mRefreshHeader.onFinish(refreshLayout, success);
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (mRefreshHeader != null) {
            mRefreshHeader.setPrimaryColors(colors);
        }
    }
}
