/*
 * Binds one of the user's coupons into an expandable list row. The coupon type picks a label and a
 * tint colour for the label background, and for merchant types it also shows a line naming the
 * issuer. Next come the validity text, a start-time line, the threshold and the face value. The
 * receive type then picks the button look and whether the texts are drawn in normal or greyed
 * colours. The expanded state lives on the bean through isShowMore and setShowMore, so it survives
 * view recycling: convert restores it, and the toggle button both flips the flag and updates the
 * views at once.
 */
package com.shop.hsz88.ui.coupon.adapter;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseCompatAdapter;
import com.shop.hsz88.ui.coupon.bean.CouponListBean;
import com.shop.hsz88.utils.MathUtil;
import com.shop.hsz88.utils.TimeUtil;

/**
 * @Description 优惠券 - > 我的优惠券 - > 列表
 */
public class MyCouponListAdapter extends BaseCompatAdapter<CouponListBean.MyCouponBean, BaseViewHolder> {

    public MyCouponListAdapter() {
        super(R.layout.item_my_coupon_list);
    }


    @Override
    protected void convert(BaseViewHolder helper, CouponListBean.MyCouponBean item) {
        Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/MontHeavyDEMO.otf");//字体文件
        TextView tvCoupon1Amount = helper.getView(R.id.tv_coupon_1_amount);
        TextView tvCoupon1Symbol = helper.getView(R.id.tv_coupon_1_symbol);
        TextView tvCoupon1Discount = helper.getView(R.id.tv_coupon_1_discount);
        TextView tvCoupon1DiscountSymbol = helper.getView(R.id.tv_coupon_1_discount_symbol);
        TextView tvCouponTypeName = helper.getView(R.id.tv_coupon_type_name);
        TextView tvValidity = helper.getView(R.id.tv_validity);
        TextView tvGetTime = helper.getView(R.id.tv_get_time);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvCoupon1OrderAmount = helper.getView(R.id.tv_coupon_1_OrderAmount);
        TextView tvShopName = helper.getView(R.id.tv_shop_name);
        TextView tvReceive1 = helper.getView(R.id.tv_receive_1);
        TextView tvTitleValidity = helper.getView(R.id.tv_title_validity);
        LinearLayout bgRight = helper.getView(R.id.bg_right);

        // This default tint is kept for type 1 and for any type not listed below.
        String color = "#FF5B2D";
        // Platform types 1 to 3 hide the shop line, and merchant types 4 and 5 show it with the
        // issuer inserted. Types outside 1 to 5 set no label text and keep the default tint.
        switch (item.getCouponType()) {
            case 1://1:平台单品券
                tvCouponTypeName.setText("平台单品券");
                tvShopName.setVisibility(View.GONE);
                break;
            case 2://2:平台分类券
                tvCouponTypeName.setText("平台分类券");
                tvShopName.setVisibility(View.GONE);
                color = "#03C343";
                break;
            case 3://3:平台通用券
                tvCouponTypeName.setText("平台通用券");
                tvShopName.setVisibility(View.GONE);
                color = "#FFA92B";
                break;
            case 4://4:商家单品券
                tvCouponTypeName.setText("商家单品券");
                tvShopName.setVisibility(View.VISIBLE);
                tvShopName.setText("仅限购买" + item.getIssuer() + "商家店商品使用");
                color = "#67C23A";
                break;
            case 5://5:商家通用券
                tvCouponTypeName.setText("商家通用券");
                tvShopName.setVisibility(View.VISIBLE);
                tvShopName.setText("仅限购买" + item.getIssuer() + "商家店商品使用");
                color = "#DD3528";
                break;
        }
        int tempColor = Color.parseColor(color);
        // The label drawable is loaded from resources and tinted with SRC_ATOP. This keeps its
        // shape and transparency while painting its visible pixels in the colour picked above.
        Drawable tempDrawable = mContext.getResources().getDrawable(R.drawable.bg_my_coupon_list_item_coupon_type);
        // 设置drawable的滤镜
        tempDrawable.setColorFilter(tempColor, PorterDuff.Mode.SRC_ATOP);
        tvCouponTypeName.setBackground(tempDrawable);
        tvTitle.setText(item.getCouponName());
        // Time type 1 shows the number of days remaining from getReceiveDayUser. Any other value
        // shows the start and end times as a date range formatted year.month.day.
        if (item.getTimeType() == 1) {//1:领券后生效 2:按时间范围
            tvValidity.setText("剩余" + item.getReceiveDayUser() + "天有效");
        } else {
            tvValidity.setText(TimeUtil.timeTransition(item.getStartTime(), "yyyy.MM.dd") + " - " + TimeUtil.timeTransition(item.getEndTime(), "yyyy.MM.dd"));
        }

        // This line shows the start time again, this time formatted down to the minute instead of
        // the date-only form above.
        tvGetTime.setText(TimeUtil.timeTransition(item.getStartTime(), "yyyy.MM.dd HH:mm"));

        // A threshold of zero or less shows the no-threshold label. Otherwise the two-decimal
        // amount sits inside the spend-to-use text.
        if (item.getCouponOrderAmount() <= 0) {
            tvCoupon1OrderAmount.setText("无门槛");
        } else {
            tvCoupon1OrderAmount.setText("满" + MathUtil.priceForAppWithOutSignOrKeep2decimal(item.getCouponOrderAmount()) + "元可用");
        }
        // Only face types 1 and 2 are handled, and the custom typeface is applied only to the
        // views the chosen branch shows. Type 1 shows the cash amount and its symbol and hides the
        // discount pair.
        if (item.getFaceAmountType() == 1) {
            tvCoupon1Symbol.setTypeface(typeface);//给指定的textView设置typeface
            tvCoupon1Amount.setTypeface(typeface);//给指定的textView设置typeface
            tvCoupon1Amount.setText(MathUtil.priceForAppWithOutSignOrKeep2decimal(item.getCouponAmount()));
            tvCoupon1Symbol.setVisibility(View.VISIBLE);
            tvCoupon1Amount.setVisibility(View.VISIBLE);
            tvCoupon1Discount.setVisibility(View.GONE);
            tvCoupon1DiscountSymbol.setVisibility(View.GONE);
        } else if (item.getFaceAmountType() == 2) {
            tvCoupon1Discount.setTypeface(typeface);//给指定的textView设置typeface
            tvCoupon1Symbol.setVisibility(View.GONE);
            tvCoupon1Amount.setVisibility(View.GONE);
            tvCoupon1Discount.setVisibility(View.VISIBLE);
            tvCoupon1DiscountSymbol.setVisibility(View.VISIBLE);
            // Discount values are stored multiplied by ten, so a stored 88 becomes 8.8 after
            // dividing by 10.0 and keeping one decimal.
            tvCoupon1Discount.setText(MathUtil.priceForAppWithOutSignOrKeep1decimal(item.getCouponAmount() / 10.0));
        }

        // Receive type 0 gives the use button, dark texts and the normal right-side background.
        // Types 1 and 2 share the greyed colours and background and differ only in the button
        // text.
        switch (item.getReceiveType()) {
            case 0:
                tvReceive1.setText("去使用");
                tvReceive1.setBackgroundResource(R.drawable.bg_my_coupon_list_item_go_use);
                tvReceive1.setTextColor(Color.parseColor("#FF5327"));
                tvValidity.setTextColor(Color.parseColor("#283347"));
                tvTitle.setTextColor(Color.parseColor("#283347"));
                tvTitleValidity.setTextColor(Color.parseColor("#283347"));
                bgRight.setBackgroundResource(R.drawable.bg_ny_coupon_list_item_right);
                break;
            case 1:
                tvReceive1.setText("已使用");
                tvReceive1.setBackgroundResource(R.drawable.bg_my_coupon_list_item_used_or_overdue);
                tvReceive1.setTextColor(Color.parseColor("#FFFFFF"));
                tvValidity.setTextColor(Color.parseColor("#BEC1C7"));
                tvTitle.setTextColor(Color.parseColor("#BEC1C7"));
                tvTitleValidity.setTextColor(Color.parseColor("#BEC1C7"));
                bgRight.setBackgroundResource(R.drawable.bg_ny_coupon_list_item_right_used_or_overdue);
                break;
            case 2:
                tvReceive1.setText("已过期");
                tvReceive1.setBackgroundResource(R.drawable.bg_my_coupon_list_item_used_or_overdue);
                tvReceive1.setTextColor(Color.parseColor("#FFFFFF"));
                tvValidity.setTextColor(Color.parseColor("#BEC1C7"));
                tvTitle.setTextColor(Color.parseColor("#BEC1C7"));
                tvTitleValidity.setTextColor(Color.parseColor("#BEC1C7"));
                bgRight.setBackgroundResource(R.drawable.bg_ny_coupon_list_item_right_used_or_overdue);
                break;
        }
        // Expanded rows show the divider and details, swap the first side circle for the second,
        // and point the arrow up. Collapsed rows do the reverse.
        if (item.isShowMore()) {
            helper.getView(R.id.line).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_more).setVisibility(View.VISIBLE);
            helper.getView(R.id.circle_1).setVisibility(View.GONE);
            helper.getView(R.id.circle_2).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_more).setBackgroundResource(R.mipmap.ic_my_coupon_list_item_up);
        } else {
            helper.getView(R.id.line).setVisibility(View.GONE);
            helper.getView(R.id.ll_more).setVisibility(View.GONE);
            helper.getView(R.id.circle_1).setVisibility(View.VISIBLE);
            helper.getView(R.id.circle_2).setVisibility(View.GONE);
            helper.getView(R.id.iv_more).setBackgroundResource(R.mipmap.ic_my_coupon_list_item_down);
        }
        // The listener is replaced on every bind and captures this item and holder, so the flag it
        // flips belongs to the coupon currently shown. It changes the views directly rather than
        // having the adapter rebind the row.
        helper.getView(R.id.ll_more_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both branches repeat the bind-time expanded and collapsed blocks above. Any
                // change to either look must be made in both places, or a tap and a rebind would
                // show different rows.
                if (item.isShowMore()) {
                    item.setShowMore(false);
                    helper.getView(R.id.line).setVisibility(View.GONE);
                    helper.getView(R.id.ll_more).setVisibility(View.GONE);
                    helper.getView(R.id.circle_1).setVisibility(View.VISIBLE);
                    helper.getView(R.id.circle_2).setVisibility(View.GONE);
                    helper.getView(R.id.iv_more).setBackgroundResource(R.mipmap.ic_my_coupon_list_item_down);
                } else {
                    item.setShowMore(true);
                    helper.getView(R.id.line).setVisibility(View.VISIBLE);
                    helper.getView(R.id.ll_more).setVisibility(View.VISIBLE);
                    helper.getView(R.id.circle_1).setVisibility(View.GONE);
                    helper.getView(R.id.circle_2).setVisibility(View.VISIBLE);
                    helper.getView(R.id.iv_more).setBackgroundResource(R.mipmap.ic_my_coupon_list_item_up);
                }
            }
        });
    }


}
