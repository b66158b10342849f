package com.shop.hsz88.widgets;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.shop.hsz88.R;

/**
 * 家乡贡献页面列表底部的“加载更多”行：与 CustomLoadMoreView 的三种状态相同，
 * 只是换成家乡页面的底色和文字颜色（布局 view_hometown_load_more）。
 */
public class HomeTownCustomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_hometown_load_more;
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
