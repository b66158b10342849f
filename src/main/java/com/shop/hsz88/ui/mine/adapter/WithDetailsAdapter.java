/*
 * Binds withdrawal records to rows of a layout chosen by the caller, showing a status label,
 * signed amount, submit time, fixed type text and an optional arrival time. Tapping the details
 * view opens BillDetailActivity with the record id.
 */
package com.shop.hsz88.ui.mine.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.ui.bank.BillDetailActivity;
import com.shop.hsz88.ui.bank.bean.WithDetailBean;
import com.shop.hsz88.utils.MathUtil;
import com.shop.hsz88.utils.TimeUtil;

public class WithDetailsAdapter extends BaseQuickAdapter<WithDetailBean.ResultBean, BaseViewHolder> {

    public WithDetailsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, WithDetailBean.ResultBean item) {
        TextView textView = holder.getView(R.id.tv_static);
        // Only the codes 0, 5, 10, 15 and 20 set a label; any other value leaves whatever text the
        // recycled view last showed.
        switch (item.getWithdrawal_status()) {
            case 0:
                textView.setText("提现中");
                break;
            case 5:
                textView.setText("提现失败");
                break;
            case 10:
                textView.setText("提现成功");
                break;
            case 15:
                textView.setText("待打款");
                break;
            case 20:
                textView.setText("打款失败");
                break;
        }
        holder.setText(R.id.tv_balance, MathUtil.priceForAppWithSign(item.getWithdrawal_amount()));
        holder.setText(R.id.tv_with_time, TimeUtil.timestamp4Date(item.getAddTime()));
        TextView tv_arrive_time = holder.getView(R.id.tv_arrive_time);
        holder.setText(R.id.tv_with_type, "银行卡");
        LinearLayout ll_arrive = holder.getView(R.id.ll_arrive);
        // -1 and 0 hide the arrival row; 1 shows it with check_time formatted by TimeUtil; any
        // other value keeps the visibility from the previous bind.
        switch (item.getCheck_status()) {
            case -1:
                ll_arrive.setVisibility(View.GONE);
                break;
            case 0:
                ll_arrive.setVisibility(View.GONE);
                break;
            case 1:
                ll_arrive.setVisibility(View.VISIBLE);
                tv_arrive_time.setText(TimeUtil.timestamp4Date(item.getCheck_time()));
        }
        // The record id travels under the extra key "id", and the activity is started from the
        // adapter's context.
        holder.getView(R.id.ll_details).setOnClickListener(view -> {
            Intent intent = new Intent(mContext, BillDetailActivity.class);
            intent.putExtra("id", item.getId());
            mContext.startActivity(intent);
        });
    }
}
