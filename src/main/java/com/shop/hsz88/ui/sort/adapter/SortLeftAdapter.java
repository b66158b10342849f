/*
 * Binds left-hand category names into a single-choice list where exactly one row, chosen by layout
 * position, is drawn highlighted. The caller moves the highlight with setDefSelect.
 */
package com.shop.hsz88.ui.sort.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.ui.sort.bean.SortLeftBean;
import com.shop.hsz88.utils.ResourUtils;

public class SortLeftAdapter extends BaseQuickAdapter<SortLeftBean.showClassBean, BaseViewHolder> {
    /**
     * Layout position of the highlighted row; it starts at the first row.
     */
    private int defItem = 0;

    public SortLeftAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SortLeftBean.showClassBean item) {
        TextView name = helper.getView(R.id.left_name);
        name.setText(item.getClassName());
        int position = helper.getLayoutPosition();
        name.setTextColor(ResourUtils.getColor(defItem == position ? R.color.white : R.color.color_ff));
        name.setBackgroundResource(defItem == position ? R.drawable.sort_select_bg : R.drawable.sort_unselect_bg);
        name.setTextSize(defItem == position ?  13.0f:12.0f);
    }

    /**
     * Rebinds every row, because both the previously selected row and the new one change style.
     */
    public void setDefSelect(int defItem) {
        this.defItem = defItem;
        notifyDataSetChanged();
    }


}
