/*
 * Swaps in a different footer layout while keeping the ids, so the three load states work as in
 * CustomLoadMoreView.
 */
package com.shop.hsz88.widgets;

import com.shop.hsz88.R;

/**
 * 家乡贡献页面列表底部的“加载更多”行：与 CustomLoadMoreView 的三种状态相同，
 * 只是换成家乡页面的底色和文字颜色（布局 view_hometown_load_more）。
 */
public class HomeTownCustomLoadMoreView extends CustomLoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_hometown_load_more;
    }
}
