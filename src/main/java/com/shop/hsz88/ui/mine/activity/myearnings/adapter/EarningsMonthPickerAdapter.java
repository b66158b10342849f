/*
 * Renders each month option of a picker as one label, styled by the bean's selected flag.
 * Selection lives in the beans, so a caller changes the flags and refreshes the list; taps on the
 * label are registered as child clicks for the caller's listener.
 */
package com.shop.hsz88.ui.mine.activity.myearnings.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseCompatAdapter;
import com.shop.hsz88.ui.mine.activity.myearnings.bean.EarningsMonthBean;

/**
 * @desc 月份选择adapter
 */
public class EarningsMonthPickerAdapter extends BaseCompatAdapter<EarningsMonthBean, BaseViewHolder> {

    public EarningsMonthPickerAdapter() {
        super(R.layout.item_month_picker_layout);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, EarningsMonthBean earningsMonthBean) {
        TextView month =baseViewHolder.getView(R.id.tv_month);
        month.setText(earningsMonthBean.getMonth());
        // Both branches set the background and the text colour, so a recycled row never keeps the
        // other state's styling.
        if(earningsMonthBean.isSelected()){
            month.setBackgroundResource(R.drawable.earnings_selected);
            month.setTextColor(mContext.getResources().getColor(R.color.white));
        }else {
            month.setBackgroundResource(R.drawable.earnings_button);
            month.setTextColor(mContext.getResources().getColor(R.color.earnings_text_color));
        }
        // Registering tv_month here routes its taps to the adapter's child click listener instead
        // of the whole-row item click.
        baseViewHolder.addOnClickListener(R.id.tv_month);
    }
}
