/*
 * Binds one hot coupon into a card whose width comes from the constructor and whose height follows
 * from that width. The card shows the spend threshold, either a cash amount or a discount figure,
 * and a status area. That area is chosen first by the received flag and then by the claimed
 * percentage. Every branch sets visibility on both sides of each view pair, because rows are
 * recycled and a view left untouched would keep the state of the coupon shown before.
 */
package com.shop.hsz88.ui.coupon.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseCompatAdapter;
import com.shop.hsz88.ui.coupon.bean.CouponCenterHotBean;
import com.shop.hsz88.utils.MathUtil;
import com.shop.hsz88.widgets.CircleProgressView;

/**
 * @Description 优惠券中心 - > 领券中心 - > 热门
 */
public class CouponCenterHotAdapter extends BaseCompatAdapter<CouponCenterHotBean, BaseViewHolder> {
    /**
     * 屏幕的宽
     */
    private int screenWidth;

    /**
     * screenWidth is the card width in pixels. CouponCenterImageAdapter passes a third of its
     * screen width here.
     */
    public CouponCenterHotAdapter(int screenWidth) {
        super(R.layout.item_coupon_center_hot);
        this.screenWidth = screenWidth;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponCenterHotBean item) {
        // The typeface is loaded from assets on each bind. It is applied to the amount, currency
        // symbol and discount views, but not to the discount symbol.
        Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/MontHeavyDEMO.otf");//字体文件
        TextView tvAmount = helper.getView(R.id.tv_amount);
        TextView tvMoneySymbol = helper.getView(R.id.tv_money_symbol);
        TextView tvCouponDiscount = helper.getView(R.id.tv_coupon_discount);
        TextView tvCouponDiscountSymbol = helper.getView(R.id.tv_coupon_discount_symbol);
        tvAmount.setTypeface(typeface);
        tvMoneySymbol.setTypeface(typeface);
        tvCouponDiscount.setTypeface(typeface);
        ViewGroup.LayoutParams layout = helper.getView(R.id.coupon_hot).getLayoutParams();
        layout.width = screenWidth;
        // Height keeps a fixed 0.628 ratio to width and is truncated to int: a width of 360 gives
        // 360 × 0.628 = 226.08, so 226.
        layout.height = (int) (screenWidth * 0.628f);
        helper.getView(R.id.coupon_hot).setLayoutParams(layout);
        ImageView ivAlreadyReceived = helper.getView(R.id.iv_already_received);
        CircleProgressView progressCircular = helper.getView(R.id.progress_circular);
        // A threshold of zero or less shows the no-threshold label. Otherwise the amount is
        // formatted by the two-decimal helper inside the spend-to-use text.
        if (item.getCouponOrderAmount() <= 0) {
            helper.setText(R.id.tv_fullAmount, "无门槛");
        } else {
            helper.setText(R.id.tv_fullAmount, "满" + MathUtil.priceForAppWithOutSignOrKeep2decimal(item.getCouponOrderAmount()) + "元可用");
        }
        // Face type 1 shows a cash amount with its currency symbol. Any other value is shown as a
        // discount.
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
            // The stored amount is divided by 10.0 before one-decimal formatting, so a stored 85
            // is shown as 8.5.
            tvCouponDiscount.setText(MathUtil.priceForAppWithOutSignOrKeep1decimal(item.getCouponAmount() / 10.0));
        }
        // A received coupon replaces the progress ring and label with the received image. The
        // button text is set to the use label before the switch, so a receive type outside 0 to 2
        // keeps that label.
        if (item.getReceived() == 1) {
            helper.getView(R.id.progress_circular).setVisibility(View.GONE);
            helper.getView(R.id.tv_percentage).setVisibility(View.GONE);
            ivAlreadyReceived.setVisibility(View.VISIBLE);
            ivAlreadyReceived.setImageResource(R.mipmap.bg_used_coupon);
            helper.setText(R.id.tv_receive, "去使用");
            switch (item.getReceiveType()) {
                case 0:
                    helper.setText(R.id.tv_receive, "去使用");
                    break;
                case 1:
                    helper.setText(R.id.tv_receive, "已使用");
                    break;
                case 2:
                    helper.setText(R.id.tv_receive, "已过期");
                    break;
            }
        } else {
            helper.getView(R.id.progress_circular).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_percentage).setVisibility(View.VISIBLE);
            // For a coupon not yet received, 100 percent or more shows the sold-out image and
            // hides the ring and label that the two lines above just made visible.
            if (item.getPercentage() >= 100) {
                helper.setText(R.id.tv_receive, "已抢光");
                ivAlreadyReceived.setVisibility(View.VISIBLE);
                ivAlreadyReceived.setImageResource(R.mipmap.ic_coupon_hot_already_empty);
                helper.getView(R.id.progress_circular).setVisibility(View.GONE);
                helper.getView(R.id.tv_percentage).setVisibility(View.GONE);
            } else {
                ivAlreadyReceived.setVisibility(View.GONE);
                helper.setText(R.id.tv_receive, "立即领取");
                // The label puts the percentage on a second line: a percentage of 40 yields the
                // claimed text, a line break, then 40%.
                helper.setText(R.id.tv_percentage, "已抢\n" + item.getPercentage() + "%");
                helper.getView(R.id.progress_circular).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_percentage).setVisibility(View.VISIBLE);
                // The ring is given the percentage along with a second argument of 2000.
                progressCircular.setProgress(item.getPercentage(), 2000);
            }
        }
    }


}
