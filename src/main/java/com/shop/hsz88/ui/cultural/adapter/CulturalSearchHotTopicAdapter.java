/*
 * Binds hot-topic entries to list rows: for each row it writes the entry's name into the label
 * text view of the item layout, through the convert callback of the BaseCompatAdapter base.
 */
package com.shop.hsz88.ui.cultural.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseCompatAdapter;
import com.shop.hsz88.ui.cultural.bean.CulturalHotTopicBean;

/**
 * describe 热门主题
 */

public class CulturalSearchHotTopicAdapter extends BaseCompatAdapter<CulturalHotTopicBean, BaseViewHolder> {
    public CulturalSearchHotTopicAdapter() {
        super(R.layout.item_cultural_search_hot_topic);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CulturalHotTopicBean item) {
        TextView labelName = baseViewHolder.getView(R.id.tv_label_name);
        labelName.setText(item.getName());
    }
}
