/*
 * Fills one row per earnings order with the buyer's avatar, nickname, order status, pay time,
 * order amount and commission. convert first picks where the avatar comes from, then sets the
 * texts. getOrderStatus turns the numeric order status into the label shown after the status
 * prefix.
 */
package com.shop.hsz88.ui.mine.activity.myearnings.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseCompatAdapter;
import com.shop.hsz88.ui.mine.activity.myearnings.bean.MyEarningsBean;
import com.shop.hsz88.utils.GlideUtils;
import com.shop.hsz88.utils.MathUtil;
import com.shop.hsz88.utils.TimeUtil;

/**
 * @desc 我的收益订单列表adapter
 */
public class MyEarningsAdapter extends BaseCompatAdapter<MyEarningsBean.OrderInfoBean, BaseViewHolder> {

    public MyEarningsAdapter() {
        super(R.layout.item_my_earnings);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder baseViewHolder, MyEarningsBean.OrderInfoBean orderInfoBean) {
        // An empty or null avatar shows the app logo. A value containing "http" is loaded as
        // given, and any other value is treated as a relative path and prefixed with a fixed base
        // URL. In both of those cases the logo is passed as the error image.
        if (!TextUtils.isEmpty(orderInfoBean.getAvater())){
            if(orderInfoBean.getAvater().contains("http")){
                GlideUtils.loadIsError(mContext, orderInfoBean.getAvater(), baseViewHolder.<ImageView>getView(R.id.user_icon), R.mipmap.qdz_logo);
            }else {
                GlideUtils.loadIsError(mContext, "https://static.example/"+orderInfoBean.getAvater(), baseViewHolder.<ImageView>getView(R.id.user_icon), R.mipmap.qdz_logo);
            }
        }else{
            GlideUtils.load(mContext, R.mipmap.qdz_logo, baseViewHolder.<ImageView>getView(R.id.user_icon));
        }
         baseViewHolder.setText(R.id.tv_fans_name,orderInfoBean.getNickName());
         baseViewHolder.setText(R.id.tv_order_state,"订单状态："+ getOrderStatus(orderInfoBean.getOrderStatus()));
         baseViewHolder.setText(R.id.tv_pay_time,TimeUtil.timestamp4Date(orderInfoBean.getPayTime()));
         // Both amounts get a ¥ prefix here because the formatter is called in its form without a
         // sign.
         baseViewHolder.setText(R.id.tv_order_amount,"¥"+ MathUtil.priceForAppWithOutSign(orderInfoBean.getOrderAmount()));
         baseViewHolder.setText(R.id.tv_commission_amount,"¥"+MathUtil.priceForAppWithOutSign(orderInfoBean.getCommissionAmount()));
    }

    /**
     * Maps order status codes to display labels, and codes 60 and 65 share one label. Any code not
     * listed returns the empty string, so the row then shows only the "订单状态：" prefix.
     */
    private String getOrderStatus(int orderStatus) {
        String orderStatusStr = "";
        switch (orderStatus) {
            case 0:
                orderStatusStr = "订单取消";
                break;
            case 10:
                orderStatusStr = "待付款";
                break;
            case 30:
                orderStatusStr = "待收货";
                break;
            case 40:
                orderStatusStr = "已收货";
                break;
            case 60:
            case 65:
                orderStatusStr = "交易完成";
                break;

            case 21://申请中
                orderStatusStr = "申请退款中";
                break;
            case 22://退款中
                orderStatusStr = "正在退款";
                break;
            case 23://取消
                orderStatusStr = "退款取消";
                break;
            case 24://退款失败
                orderStatusStr = "退款失败";
                break;
            case 25://退款成功
                orderStatusStr = "已退款";
                break;
            case 26:
                orderStatusStr = "待发货";
                break;
            case 20:
                orderStatusStr = "未接单";
                break;

        }
        return orderStatusStr;
    }
}
