/*
 * Adapts the list library's LoadMoreView to this app's footer layout by naming that layout and the
 * ids of its loading, failed and finished sections. The library shows one of these three sections
 * according to the load state.
 */
package com.shop.hsz88.widgets;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.shop.hsz88.R;

/**
 * 列表底部的“加载更多”行：加载中 / 加载失败（点击重试）/ 没有更多了，三种状态各占布局里的一块。
 */
public class CustomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        // The layout must contain all three ids returned below.
        return R.layout.view_custom_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
