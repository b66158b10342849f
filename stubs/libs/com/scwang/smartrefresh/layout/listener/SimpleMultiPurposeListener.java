/* Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh): one listener for every refresh event. */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/** 监听适配类：子类只覆盖关心的事件，其余事件什么也不做 */
public class SimpleMultiPurposeListener implements OnRefreshListener, OnLoadMoreListener {

    /** 下拉距离变化（含松手后的回弹动画） */
    public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
    }

    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
    }
}
