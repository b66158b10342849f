/*
 * Binds each coupon into a row showing the rounded amount, an expiry line and a styled action
 * label. The status code picks one of two looks: full colors for an unused coupon, or one faded
 * color for used and expired coupons. Used and expired rows differ only in the label text.
 */
package com.shop.hsz88.ui.mine.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.ui.mine.bean.CouponInfoBean;
import com.shop.hsz88.utils.MathUtil;
import com.shop.hsz88.utils.TimeUtil;

public class DiscountCouponAdapter extends BaseQuickAdapter<CouponInfoBean.Result.CouponDetailVosBean, BaseViewHolder> {
    public DiscountCouponAdapter() {
        super(R.layout.item_discount_coupon_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponInfoBean.Result.CouponDetailVosBean item) {

        ImageView iv_coupon_bg = helper.getView(R.id.iv_coupon_bg);
        TextView tv_1 = helper.getView(R.id.tv_1);
        TextView tv_couponMoney = helper.getView(R.id.tv_couponMoney);
        TextView tv_youhuiquan = helper.getView(R.id.tv_youhuiquan);
        TextView tv_validity = helper.getView(R.id.tv_validity);
        TextView tv_coupon_type = helper.getView(R.id.tv_coupon_type);
        TextView tv_to_use = helper.getView(R.id.tv_to_use);
        // Taps on the action label are reported through the item-child-click listener for every
        // status, including used and expired coupons.
        helper.addOnClickListener(R.id.tv_to_use);

        // MathUtil.priceForAppRound turns the raw amount into the displayed string.
        tv_couponMoney.setText(MathUtil.priceForAppRound(item.getCouponMoney()));
        // validPeriodTime -1 is a sentinel for a coupon that never expires; any other value is
        // formatted as a timestamp.
        if (item.getValidPeriodTime() == -1) {
            tv_validity.setText("有效期：" + "永久");
        } else {
            tv_validity.setText("有效期：" + TimeUtil.timestamp5Date(Long.valueOf(item.getValidPeriodTime())));
        }

        // Statuses other than 0, 1 and 2 skip all styling, so a recycled row keeps the previous
        // coupon's colors and label.
        switch (item.getStatus()) {
            case 0:
                // Unused coupons get the unused background image and the bright text colors.
                iv_coupon_bg.setImageResource(R.mipmap.bg_unused_coupon);
                tv_1.setTextColor(Color.parseColor("#EF4D57"));
                tv_couponMoney.setTextColor(Color.parseColor("#EF4D57"));
                tv_youhuiquan.setTextColor(Color.parseColor("#FF7B48"));
                tv_validity.setTextColor(Color.parseColor("#EF4D57"));

                tv_coupon_type.setTextColor(Color.parseColor("#FFFFFF"));
                // tv_coupon_type text is never set here, only its color and background.
                tv_coupon_type.setBackgroundResource(R.drawable.bg_coupon_type);

                tv_to_use.setTextColor(Color.parseColor("#FFFFFF"));
                tv_to_use.setBackgroundResource(R.mipmap.bg_coupon_to_use);
                tv_to_use.setText("未使用");
                break;
            case 1:
                // Used coupons switch to the used background and the faded invalid drawables.
                iv_coupon_bg.setImageResource(R.mipmap.bg_used_coupon);
                tv_1.setTextColor(Color.parseColor("#FFA6A6"));
                tv_couponMoney.setTextColor(Color.parseColor("#FFA6A6"));
                tv_youhuiquan.setTextColor(Color.parseColor("#FFA6A6"));
                tv_validity.setTextColor(Color.parseColor("#FFA6A6"));

                tv_coupon_type.setTextColor(Color.parseColor("#FFA6A6"));
                tv_coupon_type.setBackgroundResource(R.drawable.bg_coupon_type_invalid);

                tv_to_use.setTextColor(Color.parseColor("#FFA6A6"));
                tv_to_use.setBackgroundResource(R.drawable.bg_coupon_to_use_invalid);
                tv_to_use.setText("已使用");
                break;
            case 2:
                // Expired coupons reuse the used background and every faded color; only the label
                // differs from status 1.
                iv_coupon_bg.setImageResource(R.mipmap.bg_used_coupon);
                tv_1.setTextColor(Color.parseColor("#FFA6A6"));
                tv_couponMoney.setTextColor(Color.parseColor("#FFA6A6"));
                tv_youhuiquan.setTextColor(Color.parseColor("#FFA6A6"));
                tv_validity.setTextColor(Color.parseColor("#FFA6A6"));
                tv_coupon_type.setTextColor(Color.parseColor("#FFA6A6"));
                tv_coupon_type.setBackgroundResource(R.drawable.bg_coupon_type_invalid);

                tv_to_use.setTextColor(Color.parseColor("#FFA6A6"));
                tv_to_use.setBackgroundResource(R.drawable.bg_coupon_to_use_invalid);
                tv_to_use.setText("已过期");
                break;

        }

    }
}
