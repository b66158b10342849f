/* Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh): what a refresh header does for the layout. */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshHeader {

    View getView();

    /** 下拉超过这个距离松手就开始刷新 */
    int getHeaderHeight();

    /** true：固定在内容后面，内容下移时露出；false：在内容上方，随内容一起下移 */
    boolean isFixedBehind();

    /** 下拉距离变化；percent = offset / getHeaderHeight() */
    default void onMoving(boolean isDragging, float percent, int offset) {
    }

    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);

    /** 刷新结束；返回结束提示停留的毫秒数，之后收起 */
    int onFinish(RefreshLayout refreshLayout, boolean success);

    void setPrimaryColors(int... colors);
}
