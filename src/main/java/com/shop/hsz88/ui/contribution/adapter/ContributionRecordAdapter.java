/*
 * Fills a contribution record row with its time, a label and a signed, coloured amount, all chosen
 * by the record type. Types 1 to 4 are gains shown in orange with a plus sign, and type 5 is a
 * redemption shown in green with a minus sign. When an order number is present, the label becomes
 * two lines: the order number on top and the type name in brackets below.
 */
package com.shop.hsz88.ui.contribution.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseCompatAdapter;
import com.shop.hsz88.ui.contribution.bean.ContributionRecordBean;
import com.shop.hsz88.utils.MathUtil;
import com.shop.hsz88.utils.TimeUtil;

public class ContributionRecordAdapter extends BaseCompatAdapter<ContributionRecordBean.RecordBean, BaseViewHolder> {
    public ContributionRecordAdapter() {
        super(R.layout.item_contribution_record);
    }

    @Override
    protected void convert(BaseViewHolder holder, ContributionRecordBean.RecordBean item) {
        holder.setText(R.id.tv_time,TimeUtil.timestamp4Date(item.getCreate_time()));
        TextView textView=holder.getView(R.id.tv_contribution);
        // A type outside 1 to 5 matches no case. Then tv_name and tv_contribution keep whatever a
        // recycled row last bound, and only the time is refreshed.
        switch (item.getType()){
            case 1:
                // TextUtils.isEmpty treats both null and "" as absent, so either one gives the
                // single-word label.
                if(!TextUtils.isEmpty(item.getOrderNo())){
                    holder.setText(R.id.tv_name,"订单号:"+item.getOrderNo()+"\n"+"（注册赠送）");
                }else {
                    holder.setText(R.id.tv_name,"注册赠送");
                }
                textView.setTextColor(Color.parseColor("#F7803E"));
                // The sign is decided by the type alone and never by the value of the change
                // count. The count is formatted without a currency sign, and the prefix is added
                // here.
                textView.setText("+"+ MathUtil.priceForAppWithOutSignOrKeep2decimal(item.getChangeCount()));
                break;
            case 2:
                if(!TextUtils.isEmpty(item.getOrderNo())){
                    holder.setText(R.id.tv_name,"订单号:"+item.getOrderNo()+"\n"+"（登录赠送）");
                }else {
                    holder.setText(R.id.tv_name,"登录赠送");
                }
                textView.setTextColor(Color.parseColor("#F7803E"));
                textView.setText("+"+ MathUtil.priceForAppWithOutSignOrKeep2decimal(item.getChangeCount()));
                break;
            case 3:
                if(!TextUtils.isEmpty(item.getOrderNo())){
                    holder.setText(R.id.tv_name,"订单号:"+item.getOrderNo()+"\n"+"（评论赠送）");
                }else {
                    holder.setText(R.id.tv_name,"评论赠送");
                }
                textView.setTextColor(Color.parseColor("#F7803E"));
                textView.setText("+"+ MathUtil.priceForAppWithOutSignOrKeep2decimal(item.getChangeCount()));
                break;
            case 4:
                if(!TextUtils.isEmpty(item.getOrderNo())){
                    holder.setText(R.id.tv_name,"订单号:"+item.getOrderNo()+"\n"+"（购物赠送）");
                }else {
                    holder.setText(R.id.tv_name,"购物赠送");
                }
                textView.setTextColor(Color.parseColor("#F7803E"));
                textView.setText("+"+ MathUtil.priceForAppWithOutSignOrKeep2decimal(item.getChangeCount()));
                break;
            case 5:
                if(!TextUtils.isEmpty(item.getOrderNo())){
                    holder.setText(R.id.tv_name,"订单号:"+item.getOrderNo()+"\n"+"（兑换）");
                }else {
                    holder.setText(R.id.tv_name,"兑换");
                }
                // Type 5 is the only case that subtracts. Apart from its label, it differs from
                // the gain cases only in its green colour and minus prefix.
                textView.setTextColor(Color.parseColor("#00AB39"));
                textView.setText("-"+ MathUtil.priceForAppWithOutSignOrKeep2decimal(item.getChangeCount()));
                break;
        }
    }
}
