/*
 * Binds each year string of a picker list straight into the row's tv_year label, with no selection
 * styling or click registration.
 */
package com.shop.hsz88.ui.mine.activity.myearnings.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseCompatAdapter;

/**
 * @desc 年份选择adapter
 */
public class EarningsYearPickerAdapter extends BaseCompatAdapter<String, BaseViewHolder> {

    public EarningsYearPickerAdapter() {
        super(R.layout.item_year_picker_layout);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String year) {
        TextView yearView =baseViewHolder.getView(R.id.tv_year);
        yearView.setText(year);
    }
}
