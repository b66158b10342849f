/*
 * Shows a list of earnings records in a RecyclerView, one inflated item_earnings_record row per
 * entry. Callers replace the whole list through addDatas, and onBindViewHolder then fills each row
 * by the record's type. Type 1 rows show a settled reward with order number, buyer and settlement
 * time. Type 2 rows show a withdrawal with its number, bank card, account name, add time and a
 * status label. Holder gets its views through ButterKnife binding in its constructor.
 */
package com.shop.hsz88.ui.mine.activity.myearnings.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shop.hsz88.R;
import com.shop.hsz88.ui.mine.activity.myearnings.bean.EarningsRecordBean;
import com.shop.hsz88.utils.MathUtil;
import com.shop.hsz88.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class EarningsRecordAdapter extends RecyclerView.Adapter<EarningsRecordAdapter.Holder> {
    /**
     * The adapter's own list. addDatas copies the caller's entries into it, so later changes to
     * the caller's list don't show until the next addDatas.
     */
    private List<EarningsRecordBean.ResultBean> mList = new ArrayList<>();
    private Activity mActivity;
    public EarningsRecordAdapter(Activity mActivity) {
        this.mActivity =mActivity;
    }

    /**
     * Replaces every row: clearing first means an empty list empties the adapter, and
     * notifyDataSetChanged redraws all rows.
     */
    public void addDatas(List<EarningsRecordBean.ResultBean> list){
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent supplies layout params, but attachToRoot is false because RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_earnings_record, parent,false);
        return new Holder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
         EarningsRecordBean.ResultBean resultBean = mList.get(position);
        // Each branch sets the labels, texts and bank-card row visibility again, because recycled
        // rows can move between the two types.
        if(resultBean.getType() ==1){
            holder.tv_tv_order_no_name.setText("订单号：");
            holder.tv_order_no.setText(resultBean.getOrderNo());
            holder.ll_bank_card.setVisibility(View.GONE);
            holder.tv_tv_buyer_name.setText("购买人：");
            holder.tv_buyName.setText(resultBean.getBuyName());
            // The sign comes from the type: settlements get "+" and withdrawals get "-" before the
            // formatted amount.
            holder.tv_withdrawalAmount.setText("+"+ MathUtil.priceForAppWithOutSign(resultBean.getWithdrawalAmount()));
            holder.tv_withdrawalAmount.setTextColor(Color.parseColor("#F42019"));
            // Settlement rows show the settlement timestamp, while withdrawal rows use the add
            // time.
            holder.tv_generated_time.setText(TimeUtil.timestamp4Date(resultBean.getSettlementTime()));
            holder.tv_type.setText("奖励结算");
            holder.tv_status.setVisibility(View.GONE);
        }else if(resultBean.getType() ==2){
            holder.tv_tv_order_no_name.setText("提现单号：");
            holder.tv_order_no.setText(resultBean.getWithdrawalNum());
            holder.ll_bank_card.setVisibility(View.VISIBLE);
            holder.tv_bank_card.setText(resultBean.getBankCard());
            holder.tv_tv_buyer_name.setText("提现户名：");
            holder.tv_buyName.setText(resultBean.getBuyName());
            holder.tv_withdrawalAmount.setText("-"+MathUtil.priceForAppWithOutSign(resultBean.getWithdrawalAmount()));
            holder.tv_withdrawalAmount.setTextColor(Color.parseColor("#283347"));
            holder.tv_generated_time.setText(TimeUtil.timestamp4Date(resultBean.getAddTime()));
            holder.tv_type.setText("奖励提现");
            // Withdrawal status codes 0, 5 and 10 each make the status label visible with their
            // own text and colour: in progress, failed and returned, and withdrawn.
            if(resultBean.getWithdrawalStatus() ==0){
                holder.tv_status.setVisibility(View.VISIBLE);
                holder.tv_status.setText("提现中");
                holder.tv_status.setTextColor(Color.parseColor("#0079F5"));
            }else if(resultBean.getWithdrawalStatus() ==5){
                holder.tv_status.setVisibility(View.VISIBLE);
                holder.tv_status.setText("提现失败-已返回");
                holder.tv_status.setTextColor(Color.parseColor("#FC0407"));
            }else if(resultBean.getWithdrawalStatus() ==10){
                holder.tv_status.setVisibility(View.VISIBLE);
                holder.tv_status.setText("已提现");
                holder.tv_status.setTextColor(Color.parseColor("#03C343"));
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * The fields are package-private so the binding class in the same package can assign and clear
     * them.
     */
    static class Holder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_order_no)
        TextView tv_order_no;
        @BindView(R.id.tv_buyName)
        TextView tv_buyName;
        @BindView(R.id.tv_tv_buyer_name)
        TextView tv_tv_buyer_name;
        @BindView(R.id.tv_generated_time)
        TextView tv_generated_time;
        @BindView(R.id.tv_withdrawalAmount)
        TextView tv_withdrawalAmount;
        @BindView(R.id.tv_type)
        TextView tv_type;
        @BindView(R.id.tv_tv_order_no_name)
        TextView tv_tv_order_no_name;
        @BindView(R.id.tv_bank_card)
        TextView tv_bank_card;
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.ll_bank_card)
        LinearLayout ll_bank_card;
        Holder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
