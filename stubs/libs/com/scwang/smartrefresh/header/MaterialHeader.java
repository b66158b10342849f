/* Stand-in for the SmartRefreshLayout header package (com.scwang.smartrefresh.header): the material refresh header, a round spinner. */
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/** 居中的圆形进度圈：下拉时随距离渐显，刷新中转动，结束即收起 */
public class MaterialHeader extends FrameLayout implements RefreshHeader {

    private final ProgressBar mProgressView;

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        setMinimumHeight((int) (60 * density));
        mProgressView = new ProgressBar(context);
        mProgressView.setAlpha(0f);
        int size = (int) (36 * density);
        addView(mProgressView, new LayoutParams(size, size, Gravity.CENTER));
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public int getHeaderHeight() {
        return getMeasuredHeight();
    }

    @Override
    public boolean isFixedBehind() {
        return false;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset) {
        if (isDragging) {
            // A platform ProgressBar that only fades in with the pull; the library's header grows
            // and turns a material arc as it is dragged.
            mProgressView.setAlpha(Math.min(1f, percent));
        }
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        if (newState == RefreshState.Refreshing) {
            mProgressView.setAlpha(1f);
        } else if (newState == RefreshState.None) {
            mProgressView.setAlpha(0f);
        }
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        mProgressView.setAlpha(0f);
        return 0;
    }

    /** colors[0] 作为背景色 */
    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
    }
}
