/* Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh): the refresh layout as the listeners see it. */
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

public interface RefreshLayout {

    ViewGroup getLayout();

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout finishRefresh();

    /** delayed 毫秒后结束刷新；noMoreData 不为 null 时同时设置“没有更多数据” */
    RefreshLayout finishRefresh(int delayed, boolean success, Boolean noMoreData);

    RefreshLayout finishRefreshWithNoMoreData();

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMoreWithNoMoreData();
}
