/*
 * Adds no behaviour: every constructor passes straight through to MyHometownExpandableListView.
 */
package com.shop.hsz88.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 评论列表用的 ExpandableListView：与 MyHometownExpandableListView 相同
 * （按内容全高测量、scroll(组, 子项) 定位），这里只换个名字给评论页使用。
 */
public class MyExpandableListView extends MyHometownExpandableListView {

    public MyExpandableListView(Context context) {
        super(context);
    }

    public MyExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
