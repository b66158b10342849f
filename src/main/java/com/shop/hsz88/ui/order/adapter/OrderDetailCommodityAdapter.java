/*
 * Binds each goods line of an order detail: image, cleaned spec text, price, a tag, quantity and
 * an after-sale button. Suit combos also show a struck-through original price, and the tag marks
 * full-reduction, gift, exchange or contribution goods. The screen must call setOrderStatus and
 * setActive_order_type before binding, because AfterSale reads both fields to decide whether the
 * button shows and what it says. The item's after-sale state and return status then pick the label
 * through typeState or receivedRefundState. Clicks on the row body and the button reach the
 * adapter's child-click listener.
 */
package com.shop.hsz88.ui.order.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.ui.order.bean.OrderDetailPayBean;
import com.shop.hsz88.utils.GlideUtils;
import com.shop.hsz88.utils.MathUtil;

public class OrderDetailCommodityAdapter extends BaseQuickAdapter<OrderDetailPayBean.OrderBean.GoodsBean, BaseViewHolder> {
    private String mOrderState;//订单状态
    private int active_order_type = 0;//0：普通商品交易  6赠品活动   7兑换商品  8贡献值
    public OrderDetailCommodityAdapter() {
        super(R.layout.item_commodity_order);
    }

    /**
     * AfterSale compares this value with "30", "40", "60" and "65". Null matches none of them, so
     * for items with no after-sale state the button is hidden.
     */
    public void setOrderStatus(String mOrderStatus) {
        this.mOrderState = mOrderStatus;
    }

    /**
     * AfterSale reads this value only on the branch where the item has no after-sale state.
     */
    public void setActive_order_type(int active_order_type) {
        this.active_order_type = active_order_type;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailPayBean.OrderBean.GoodsBean item) {
        GlideUtils.load(mContext, item.getGoods_mainphoto_path(), helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_title, item.getGoods_name());
        // <br> and <br/> are removed and </br> becomes four spaces to separate spec groups.
        String goodsGspVal = item.getGoods_gsp_val();
        if (goodsGspVal != null) {
            goodsGspVal = goodsGspVal.replaceAll("<br>", "").replaceAll("</br>", "    ").replaceAll("<br/>", "");
        }
        // A null spec, or one that cleanup leaves empty, is hidden with INVISIBLE so the row keeps
        // its height.
        if (!TextUtils.isEmpty(goodsGspVal)) {
            helper.getView(R.id.tv_spec).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_spec, goodsGspVal);
        } else {
            helper.getView(R.id.tv_spec).setVisibility(View.INVISIBLE);
        }
        TextView tvOriginalPrice= helper.getView(R.id.tv_original_price);
        // Null checks come first, so a missing combo type or goods type falls to the plain price
        // branch. Only goods with goods type combin and combo type suit show the true price, with
        // the list price struck through beside it.
        if (null != item.getCombinType() && null != item.getGoods_type() && item.getCombinType().equals("suit") && item.getGoods_type().equals("combin")){
            helper.setText(R.id.tv_money, MathUtil.stringKeep2Decimal(item.getTrue_goods_price()));
            tvOriginalPrice.setVisibility(View.VISIBLE);
            // Strike-through is added on top of the existing paint flags.
            tvOriginalPrice.getPaint().setFlags(tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvOriginalPrice.setText(MathUtil.priceForAppWithSign(item.getGoods_price()));

        }else {
            helper.setText(R.id.tv_money, MathUtil.stringKeep2Decimal(item.getGoods_price()));
            tvOriginalPrice.setVisibility(View.GONE);
        }
        // The tag follows a priority order. A nonzero reduce together with a nonzero reduced total
        // comes first, then the gift flag, then activity type 7 or 8; anything else hides the tag.
        // For example, reduce 5, reduced total 95 and gift flag 1 shows 满减, not 赠品.
        if (item.getReduce() != 0 && item.getReducedTotalPrice() != 0){
            helper.getView(R.id.tv_gift).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_gift, "满减");
        }else if (item.getWhether_choose_gift() == 1) {
            helper.getView(R.id.tv_gift).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_gift, "赠品");
        } else {
            if (item.getActivity_type() == 7) {
                helper.getView(R.id.tv_gift).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_gift, "兑换商品");
            } else if (item.getActivity_type() == 8) {
                helper.getView(R.id.tv_gift).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_gift, "贡献值兑换");
            } else {
                helper.getView(R.id.tv_gift).setVisibility(View.GONE);
            }
        }
        // The quantity text comes from the format_number string resource, with the goods count as
        // its only argument.
        helper.setText(R.id.tv_num, String.format(mContext.getString(R.string.format_number), item.getGoods_count()));
        helper.addOnClickListener(R.id.constraintLayout);
        // Clicks on the button are registered on every row, but AfterSale decides whether the
        // button is visible and what its label says.
        Button btnOption = helper.getView(R.id.btn_option);
        helper.addOnClickListener(R.id.btn_option);
        // AfterSale receives the item's after-sale state, its return status and its gift flag.
        AfterSale(btnOption, item.getSaleAfterState(), item.getGoods_return_status(), item.getWhether_choose_gift());

    }

    /**
     * 实现商品退货等功能
     */
    private void AfterSale(Button btnOption, String mAfterState, String mState, int isAddGift) {
        // With no after-sale state, the order status decides. Otherwise after-sale state 0 uses
        // the return labels and 2 uses the refund labels. Wherever the button is styled and
        // enabled, a gift flag of 1 then hides it again, so gift goods never offer after-sale.
        if (TextUtils.isEmpty(mAfterState)) {//整个订单没有售后
            if ("30".equals(mOrderState)) {//待发货订单（申请售后）
                // Only order type 0 gets the button here and types 6, 7 and 8 hide it. Any other
                // type leaves the button as the recycled view had it.
                if (active_order_type == 0) {
                    btnOption.setVisibility(View.VISIBLE);//按钮可见可用
                    btnOption.setBackgroundResource(R.drawable.mine_btn_green);
                    btnOption.setTextColor(ContextCompat.getColor(mContext, R.color.color_283347));
                    btnOption.setEnabled(true);
                    btnOption.setText("申请售后");
                    if (isAddGift == 1) {
                        btnOption.setVisibility(View.GONE);
                    } else {
                        btnOption.setVisibility(View.VISIBLE);
                    }
                } else if (active_order_type == 6 || active_order_type == 7 || active_order_type == 8) {
                    btnOption.setVisibility(View.GONE);
                }
            } else if ("40".equals(mOrderState)) {//待收货订单（申请售后）
                //根据商品类别 赠品 不允许退货
                if (active_order_type == 6 || active_order_type == 7 || active_order_type == 8) {
                    btnOption.setVisibility(View.GONE);
                } else {
                    btnOption.setVisibility(View.VISIBLE);//按钮可见可用
                    btnOption.setBackgroundResource(R.drawable.mine_btn_green);
                    btnOption.setTextColor(ContextCompat.getColor(mContext, R.color.color_283347));
                    btnOption.setEnabled(true);
                    btnOption.setText("申请售后");
                    if (isAddGift == 1) {
                        btnOption.setVisibility(View.GONE);
                    } else {
                        btnOption.setVisibility(View.VISIBLE);
                    }
                }
            } else if ("60".equals(mOrderState)) {//已完成订单（申请售后）
                //根据商品类别 赠品 不允许退货
                if (active_order_type == 6 || active_order_type == 7 || active_order_type == 8) {
                    btnOption.setVisibility(View.GONE);
                } else {
                    // A completed order whose return status is "11" gets no button. This call is
                    // made on mState, so this path needs a non-null return status.
                    if (mState.equals("11")) {
                        btnOption.setVisibility(View.GONE);
                    } else {
                        btnOption.setVisibility(View.VISIBLE);//按钮可见可用
                        btnOption.setBackgroundResource(R.drawable.mine_btn_green);
                        btnOption.setTextColor(ContextCompat.getColor(mContext, R.color.color_283347));
                        btnOption.setEnabled(true);
                        btnOption.setText("申请售后");
                        if (isAddGift == 1) {
                            btnOption.setVisibility(View.GONE);
                        } else {
                            btnOption.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } else if ("65".equals(mOrderState)) {//已退款订单（申请售后）
                // Refunded orders hide the button, and so does any order status not listed above.
                btnOption.setVisibility(View.GONE);
            } else {
                btnOption.setVisibility(View.GONE);
            }
        } else {
            // After-sale state 0 uses the return label table and 2 the refund table. Any other
            // non-empty state hides the button.
            if ("0".equals(mAfterState)) {//申请售后
                btnOption.setVisibility(View.VISIBLE);//按钮可见可用
                btnOption.setBackgroundResource(R.drawable.mine_btn_green);
                btnOption.setTextColor(ContextCompat.getColor(mContext, R.color.color_283347));
                btnOption.setEnabled(true);
                // typeState replaces the label text. An unmatched return status leaves whatever
                // text the view had from an earlier bind.
                typeState(btnOption, mState);//退货状态显示
                if (isAddGift == 1) {
                    btnOption.setVisibility(View.GONE);
                } else {
                    btnOption.setVisibility(View.VISIBLE);
                }
            } else if ("2".equals(mAfterState)) {
                btnOption.setVisibility(View.VISIBLE);//按钮可见可用
                btnOption.setBackgroundResource(R.drawable.mine_btn_green);
                btnOption.setTextColor(ContextCompat.getColor(mContext, R.color.color_283347));
                btnOption.setEnabled(true);
                if (isAddGift == 1) {
                    btnOption.setVisibility(View.GONE);
                } else {
                    btnOption.setVisibility(View.VISIBLE);
                }
                // The refund label is set after visibility is decided. An unmatched status keeps
                // the text from an earlier bind.
                receivedRefundState(btnOption, mState);//退款状态显示
            } else {
                btnOption.setVisibility(View.GONE);
            }

        }
    }

    /**
     * 退货状态匹配
     */
    private void typeState(Button mBtn, String type) {
        // Maps return status codes to button labels; the empty string gives the initial
        // apply-for-after-sale label. A switch on a null String throws, so callers must pass
        // non-null.
        switch (type) {
            case "":
                mBtn.setText("申请售后");
                break;
            case "5":
                mBtn.setText("退货申请中");
                break;
            case "6":
                mBtn.setText("退货审核通过");
                break;
            case "7":
                mBtn.setText("退货中");
                break;
            case "11":
                mBtn.setText("退货完成");
                break;
            case "12"://退货失败
                mBtn.setText("退货失败");
                break;
            case "15":
                mBtn.setText("已取消退货");
                break;
            case "-1":
                mBtn.setText("退货申请被拒");
                break;
        }
    }

    /**
     * 退款状态匹配
     */
    private void receivedRefundState(Button mBtn, String type) {
        // Uses the same status codes as typeState but with refund wording. Codes not listed leave
        // the current text unchanged.
        switch (type) {
            case "":
                mBtn.setText("申请售后");
                break;
            case "5":
                mBtn.setText("退款申请中");
                break;
            case "6":
                mBtn.setText("退款审核通过");
                break;
            case "7":
                mBtn.setText("退款中");
                break;
            case "11":
                mBtn.setText("退款完成");
                break;
            case "12":
                mBtn.setText("退款失败");
                break;
            case "15":
                mBtn.setText("已取消退款");
                break;
            case "-1":
                mBtn.setText("退款申请被拒");
                break;
        }
    }

}
