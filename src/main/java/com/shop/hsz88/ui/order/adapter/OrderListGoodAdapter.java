/*
 * Binds one order-list item to a recycled row view. BaseQuickAdapter calls convert for each
 * position. Each call loads the main photo and sets the name, a cleaned spec line, one or two
 * prices, at most one tag, and the quantity. Every view that can be hidden gets its visibility set
 * in both branches, so a reused row never keeps the previous item's visibility.
 */
package com.shop.hsz88.ui.order.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.ui.mine.bean.OrderListBean;
import com.shop.hsz88.utils.GlideUtils;
import com.shop.hsz88.utils.MathUtil;

/**
 * describe：订单列表商品
 */

public class OrderListGoodAdapter extends BaseQuickAdapter<OrderListBean.ListBeanX.ListBean, BaseViewHolder> {
    /**
     * The layout passed here must contain every id that convert looks up, from iv_img to tv_num.
     */
    public OrderListGoodAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.ListBeanX.ListBean item) {
        GlideUtils.load(mContext,item.getGoods_mainphoto_path(),helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_title,item.getGoods_name());
        // Turns markup breaks into spacing: "<br>" becomes one space, "</br>" four spaces, and
        // "<br/>" is dropped, so "Red<br>L</br>" shows as "Red L    ".
        String goodsSpecStr = item.getGoods_gsp_val();
        // A null value skips the replacements, and the isEmpty check below then treats it like
        // empty text.
        if (goodsSpecStr != null) {
            goodsSpecStr = goodsSpecStr.replaceAll("<br>"," ")
                    .replaceAll("</br>","    ").replaceAll("<br/>","");
        }
        if (!TextUtils.isEmpty(goodsSpecStr)){
            helper.getView(R.id.tv_spec).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_spec,goodsSpecStr);
        }else {
            // INVISIBLE keeps the spec line's space in the row, unlike the GONE used for the price
            // and tag views.
            helper.getView(R.id.tv_spec).setVisibility(View.INVISIBLE);
        }
        TextView textView = helper.getView(R.id.tv_original_price);
        // The null checks run before equals so neither call hits a null. Only the pair combinType
        // "suit" with goods_type "combin" shows true_goods_price as the main price, with
        // goods_price struck through beside it.
        if(item.getCombinType()!=null&&item.getGoods_type()!=null&&item.getCombinType().equals("suit")&&item.getGoods_type().equals("combin")) {
            helper.setText(R.id.tv_money, MathUtil.stringKeep2Decimal(item.getTrue_goods_price()));
            textView.setVisibility(View.VISIBLE);
            textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            textView.setText(MathUtil.priceForAppWithSign(item.getGoods_price()));
        }else {
            helper.setText(R.id.tv_money,MathUtil.stringKeep2Decimal(item.getGoods_price()));
            textView.setVisibility(View.GONE);
        }
        // Tags are tried in order and only the first match shows. A non-zero reduce together with
        // a non-zero reducedTotalPrice wins, then the gift flag, then activity_type 7, then 8. For
        // example, an item with whether_choose_gift 1 and activity_type 7 shows "赠品".
        if(item.getReduce()!=0d&&  item.getReducedTotalPrice()!=0d){
            helper.getView(R.id.tv_gift).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_gift, "满减");
        }else if(item.getWhether_choose_gift()==1){
            helper.getView(R.id.tv_gift).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_gift, "赠品");
        }else if(item.getActivity_type()==7){
            helper.getView(R.id.tv_gift).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_gift, "兑换商品");
        }else if(item.getActivity_type()==8){
            helper.getView(R.id.tv_gift).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_gift, "贡献值兑换");
        }else {
            helper.getView(R.id.tv_gift).setVisibility(View.GONE);
        }
        // A count of 3 shows as "x 3".
        helper.setText(R.id.tv_num,"x "+item.getGoods_count());
    }
}
