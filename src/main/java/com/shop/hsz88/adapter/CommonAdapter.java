/*
 * Wraps each item of an arbitrary object list in the platform's one-line text row, turning the
 * item into text.
 */
package com.shop.hsz88.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 通用列表适配器。页面用它把一整块布局作为头部（addHeaderView）放进 RecyclerView，
 * 数据通常为空；有数据时每项以系统单行文本布局显示 String.valueOf(item)。
 */
public class CommonAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    public CommonAdapter(List<Object> data) {
        super(android.R.layout.simple_list_item_1, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // String.valueOf shows a null item as the text "null" rather than throwing.
        helper.setText(android.R.id.text1, String.valueOf(item));
    }
}
