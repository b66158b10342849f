/*
 * Binds one recommended coupon into a list row. The row shows the threshold text, a cash amount or
 * a discount figure, a progress bar with its percentage label, and a receive button. The button's
 * text, background and colour follow the claimed percentage first and are then overridden by the
 * received state. The button is registered as a child click target, so its taps reach the
 * item-child listener the owner sets on this adapter rather than the row click.
 */
package com.shop.hsz88.ui.coupon.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseCompatAdapter;
import com.shop.hsz88.ui.coupon.bean.CouponCenterHotBean;
import com.shop.hsz88.utils.MathUtil;

/**
 * @Description 优惠券中心 - > 领券中心 - > 推荐
 */
public class CouponCenterRecommendAdapter extends BaseCompatAdapter<CouponCenterHotBean, BaseViewHolder> {

    public CouponCenterRecommendAdapter() {
        super(R.layout.item_coupon_center_recommend);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponCenterHotBean item) {
        // The typeface is loaded on each bind and applied only to the amount, currency symbol and
        // discount views.
        Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/MontHeavyDEMO.otf");//字体文件
        TextView tvAmount = helper.getView(R.id.tv_amount);
        TextView tvMoneySymbol = helper.getView(R.id.tv_money_symbol);
        TextView tvCouponDiscount = helper.getView(R.id.tv_coupon_discount);
        TextView tvCouponDiscountSymbol = helper.getView(R.id.tv_coupon_discount_symbol);
        ProgressBar progressCircular = helper.getView(R.id.progress_circular);
        TextView tvReceive = helper.getView(R.id.tv_receive);
        // Registering here routes taps on the button to the adapter's item-child click listener,
        // together with this row's position.
        helper.addOnClickListener(R.id.tv_receive);
        tvAmount.setTypeface(typeface);
        tvMoneySymbol.setTypeface(typeface);
        tvCouponDiscount.setTypeface(typeface);
        // A threshold of zero or less shows the no-threshold label. Anything above uses the
        // two-decimal formatter inside the spend-to-use text.
        if (item.getCouponOrderAmount() <= 0) {
            helper.setText(R.id.tv_fullAmount, "无门槛");
        } else {
            helper.setText(R.id.tv_fullAmount, "满" + MathUtil.priceForAppWithOutSignOrKeep2decimal(item.getCouponOrderAmount()) + "元可用");
        }
        if (item.getFaceAmountType() == 1) {
            tvAmount.setVisibility(View.VISIBLE);
            tvMoneySymbol.setVisibility(View.VISIBLE);
            tvCouponDiscount.setVisibility(View.GONE);
            tvCouponDiscountSymbol.setVisibility(View.GONE);
            helper.setText(R.id.tv_amount, MathUtil.priceForAppWithOutSignOrKeep2decimal(item.getCouponAmount()));
        } else {
            tvAmount.setVisibility(View.GONE);
            tvMoneySymbol.setVisibility(View.GONE);
            tvCouponDiscount.setVisibility(View.VISIBLE);
            tvCouponDiscountSymbol.setVisibility(View.VISIBLE);
            // Discount mode divides the stored amount by 10.0 and keeps one decimal, so a stored
            // 75 is shown as 7.5.
            tvCouponDiscount.setText(MathUtil.priceForAppWithOutSignOrKeep1decimal(item.getCouponAmount() / 10.0));
        }

        // The percentage falls into three ranges. A negative value hides the bar and its label and
        // uses the second claim background. 100 or more shows the bar with the sold-out text. 0 to
        // 99 shows the bar with the first claim background.
        if (item.getPercentage() < 0) {
            progressCircular.setVisibility(View.GONE);
            helper.getView(R.id.tv_percentage).setVisibility(View.GONE);
            tvReceive.setBackgroundResource(R.drawable.bg_coupon_center_recommend_immediately_to_receive_2);
            tvReceive.setTextColor(Color.parseColor("#FFFFFF"));
            tvReceive.setText("立即领取");
        } else if (item.getPercentage() >= 100) {
            progressCircular.setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_percentage).setVisibility(View.VISIBLE);
            tvReceive.setTextColor(Color.parseColor("#FFFFFF"));
            tvReceive.setText("已抢光");
            tvReceive.setBackgroundResource(R.drawable.bg_coupon_center_recommend_used_or_overdue);

            // The percentage is passed to the ProgressBar unchanged, and ProgressBar clamps any
            // value above its maximum.
            progressCircular.setProgress(item.getPercentage());
            helper.setText(R.id.tv_percentage, "已抢" + item.getPercentage() + "%");
        } else {
            progressCircular.setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_percentage).setVisibility(View.VISIBLE);
            tvReceive.setBackgroundResource(R.drawable.bg_coupon_center_recommend_immediately_to_receive_1);
            tvReceive.setTextColor(Color.parseColor("#FFFFFF"));
            tvReceive.setText("立即领取");
            progressCircular.setProgress(item.getPercentage());
            helper.setText(R.id.tv_percentage, "已抢" + item.getPercentage() + "%");
        }


        // This block runs after the percentage block and overrides its button text, background and
        // colour. As a result, a received coupon never shows the claim or sold-out button, though
        // the bar and label stay as set above.
        if (item.getReceived() == 1) {
            tvReceive.setBackgroundResource(R.drawable.bg_coupon_center_recommend_immediately_to_use);
            tvReceive.setTextColor(Color.parseColor("#CD874B"));
            tvReceive.setText("去使用");
            // Receive type 0 keeps the use background. Types 1 and 2 switch to the used-or-expired
            // background but keep the text colour set just above. Any other value keeps the use
            // look set before the switch.
            switch (item.getReceiveType()) {
                case 0:
                    helper.getView(R.id.tv_receive).setBackgroundResource(R.drawable.bg_coupon_center_recommend_immediately_to_use);
                    helper.setText(R.id.tv_receive, "去使用");
                    break;
                case 1:
                    helper.getView(R.id.tv_receive).setBackgroundResource(R.drawable.bg_coupon_center_recommend_used_or_overdue);
                    helper.setText(R.id.tv_receive, "已使用");
                    break;
                case 2:
                    helper.getView(R.id.tv_receive).setBackgroundResource(R.drawable.bg_coupon_center_recommend_used_or_overdue);
                    helper.setText(R.id.tv_receive, "已过期");
                    break;
            }
        }

    }


}
