/*
 * Fills in one coupon-center row per ColumnBean: a label chip and title, then one of three coupon
 * cards chosen by coupon type, showing the face value, the spending threshold and the claim state.
 * The base adapter calls convert for every bound row. convert first lays out the label and title,
 * then a switch on getCouponType shows one card section and hides the others. Types 1, 2 and 4
 * share card 1 plus a three-column goods grid driven by CouponCenterColumnGoodsAdapter, type 3
 * uses card 2, and type 5 uses card 3 with the merchant block. Rows are recycled, so a view keeps
 * an earlier binding's state unless the current branch sets it again.
 */
package com.shop.hsz88.ui.coupon.adapter;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseCompatAdapter;
import com.shop.hsz88.base.QdzApplication;
import com.shop.hsz88.ui.coupon.bean.CouponCenterColumnBean;
import com.shop.hsz88.utils.MathUtil;

/**
 * Adapter over ColumnBean items that inflates one row layout per view holder and fills it in
 * convert; it declares no fields of its own and relies on the base adapter for mContext.
 */
public class CouponCenterColumnAdapter extends BaseCompatAdapter<CouponCenterColumnBean.ColumnBean, BaseViewHolder> {

    /**
     * Hands the row layout to the base adapter, which inflates it for each new view holder; every
     * view id looked up in convert has to exist in that layout.
     */
    public CouponCenterColumnAdapter() {
        super(R.layout.item_coupon_center_column);
    }

    /**
     * Called by the base adapter each time a row is bound or rebound, with helper wrapping the
     * row's views and item holding the data at that position. The label block runs first because
     * it may defer tv_title's text and margin to a layout callback. The type switch then decides
     * which card, and which set of ids with suffix 1, 2 or 3, gets filled.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final CouponCenterColumnBean.ColumnBean item) {
        // Both typefaces are created from font files in assets on every bind and are not cached.
        // amountTypeface goes to the symbol, amount and discount views of whichever card is shown,
        // and labelTypeface only to the label chip. Typeface.createFromAsset throws if the asset
        // cannot be loaded.
        Typeface amountTypeface = Typeface.createFromAsset(mContext.getAssets(),"fonts/MontHeavyDEMO.otf");
        Typeface labelTypeface = Typeface.createFromAsset(mContext.getAssets(),"fonts/YouSheBiaoTiHei-2.ttf");

        // All three claim buttons are registered as child click targets on every bind, whichever
        // card is visible, so the host's item-child click listener receives the tapped button and
        // can tell the cards apart by view id.
        helper.addOnClickListener(R.id.tv_receive_1);
        helper.addOnClickListener(R.id.tv_receive_2);
        helper.addOnClickListener(R.id.tv_receive_3);

        // Outer container whose background the type switch replaces: the _right drawable for types
        // 1, 2, 4 and 5, and the _right_2 drawable for type 3.
        LinearLayout linearLayout1 = helper.getView(R.id.linearlayout_1);
        final TextView tv_coupon_name = helper.getView(R.id.tv_coupon_name);
        // TextUtils.isEmpty treats both null and "" as no label. Without a label the chip is GONE,
        // and the title is set at once with a fixed left margin of dp_15 and a top margin of
        // dp_10, because there is no chip width to offset against.
        if (TextUtils.isEmpty(item.getCouponLableName())) {
            //如果没有标签名字
            tv_coupon_name.setVisibility(View.GONE);
            helper.setText(R.id.tv_title, item.getCouponName());
            // The cast requires tv_title's parent to be a LinearLayout; the same params object is
            // changed and set back so the new margins apply on the next layout pass.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) helper.getView(R.id.tv_title).getLayoutParams();
            layoutParams.setMargins((int) mContext.getResources().getDimension(R.dimen.dp_15), (int) mContext.getResources().getDimension(R.dimen.dp_10), 0, 0);
            helper.getView(R.id.tv_title).setLayoutParams(layoutParams);
        } else {
            //如果有名字
            tv_coupon_name.setVisibility(View.VISIBLE);
            // With a label, the chip shows the label text in the label typeface and gets the
            // type_1 background shape tinted with the label colour.
            tv_coupon_name.setText(item.getCouponLableName());
            tv_coupon_name.setTypeface(labelTypeface);
            // A non-empty colour string goes through Color.parseColor, which accepts forms such as
            // #RRGGBB or #AARRGGBB and throws IllegalArgumentException for anything it cannot
            // parse, so a malformed value from the bean ends this bind with an exception. SRC_ATOP
            // paints the colour only where the drawable already has pixels, so the shape's outline
            // is kept and only its colour changes.
            if (!TextUtils.isEmpty(item.getCouponLableColor())) {
                int filterColor = Color.parseColor(item.getCouponLableColor());
                PorterDuff.Mode mode = PorterDuff.Mode.SRC_ATOP;
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.bg_coupon_center_column_type_1);
                drawable.setColorFilter(filterColor,mode);
                tv_coupon_name.setBackground(drawable);
            } else {
                // An empty colour string falls back to the fixed colour #FF5B2D on the same
                // drawable.
                int filterColor = Color.parseColor("#FF5B2D");
                PorterDuff.Mode mode = PorterDuff.Mode.SRC_ATOP;
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.bg_coupon_center_column_type_1);
                drawable.setColorFilter(filterColor,mode);
                tv_coupon_name.setBackground(drawable);
            }
            // The chip's width is 0 until it has been measured, so the title margin is computed in
            // a global layout callback instead of here. The left margin is the chip width minus
            // dp_5: a chip measured at 120 px, with dp_5 resolving to 10 px, gives a 110 px left
            // margin.
            tv_coupon_name.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener(){

                @Override
                public void onGlobalLayout() {
                    helper.setText(R.id.tv_title, item.getCouponName());
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) helper.getView(R.id.tv_title).getLayoutParams();
                    layoutParams.setMargins(tv_coupon_name.getWidth() - (int)mContext.getResources().getDimension(R.dimen.dp_5), (int) mContext.getResources().getDimension(R.dimen.dp_10), 0, 0);
                    helper.getView(R.id.tv_title).setLayoutParams(layoutParams);
                    // The listener removes itself after its first run so later layout passes do
                    // not reset the margin again. The title text is also set only inside this
                    // callback, so in this branch it appears after that first layout pass.
                    tv_coupon_name.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }

            });
        }
        //按优惠券类型切换布局
        switch (item.getCouponType()) {
            // Type 1 shows card 1 with content section 1 and the goods grid, and hides the
            // merchant block.
            case 1:
                linearLayout1.setBackgroundResource(R.drawable.bg_coupon_center_column_right);
                helper.getView(R.id.ll_coupon_1).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_coupon_2).setVisibility(View.GONE);
                helper.getView(R.id.ll_coupon_3).setVisibility(View.GONE);
                helper.getView(R.id.ll_coupon_content_1).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_coupon_content_2).setVisibility(View.GONE);
                helper.getView(R.id.ll_coupon_merchant).setVisibility(View.GONE);
                helper.getView(R.id.rv_coupon_goods).setVisibility(View.VISIBLE);

                TextView tv_coupon_1_amount = helper.getView(R.id.tv_coupon_1_amount);
                TextView tv_coupon_1_symbol = helper.getView(R.id.tv_coupon_1_symbol);
                TextView tv_coupon_1_discount = helper.getView(R.id.tv_coupon_1_discount);
                TextView tv_coupon_1_discount_symbol = helper.getView(R.id.tv_coupon_1_discount_symbol);
                RecyclerView rv_coupon_goods = helper.getView(R.id.rv_coupon_goods);
                // A null goods list hides the grid, while a non-null but empty list keeps it
                // visible with no cells. Otherwise every bind attaches a new vertical three-column
                // GridLayoutManager and a new CouponCenterColumnGoodsAdapter, and hands them the
                // list through replaceData, so no nested adapter is carried over between rows.
                if (item.getGoodsList() != null) {
                    rv_coupon_goods.setVisibility(View.VISIBLE);
                    // The grid's layout manager is built on the application context from
                    // QdzApplication, not on the row's mContext.
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(QdzApplication.mContext, 3);
                    gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
                    rv_coupon_goods.setLayoutManager(gridLayoutManager);
                    CouponCenterColumnGoodsAdapter couponCenterColumnGoodsAdapter = new CouponCenterColumnGoodsAdapter();
                    rv_coupon_goods.setAdapter(couponCenterColumnGoodsAdapter);
                    couponCenterColumnGoodsAdapter.replaceData(item.getGoodsList());
                } else {
                    rv_coupon_goods.setVisibility(View.GONE);
                }

                //设置字体
                if (item.getFaceAmountType() == 1) {
                    tv_coupon_1_symbol.setTypeface(amountTypeface);
                    tv_coupon_1_amount.setTypeface(amountTypeface);

                    tv_coupon_1_amount.setText(MathUtil.priceForAppWithOutSignOrKeep2decimal(item.getCouponAmount()));
                    tv_coupon_1_symbol.setVisibility(View.VISIBLE);
                    tv_coupon_1_amount.setVisibility(View.VISIBLE);
                    tv_coupon_1_discount.setVisibility(View.GONE);
                    tv_coupon_1_discount_symbol.setVisibility(View.GONE);
                } else if (item.getFaceAmountType() == 2){
                    tv_coupon_1_discount.setTypeface(amountTypeface);

                    tv_coupon_1_symbol.setVisibility(View.GONE);
                    tv_coupon_1_amount.setVisibility(View.GONE);
                    tv_coupon_1_discount.setVisibility(View.VISIBLE);
                    tv_coupon_1_discount_symbol.setVisibility(View.VISIBLE);
                    tv_coupon_1_discount.setText(MathUtil.priceForAppWithOutSignOrKeep1decimal(item.getCouponAmount()/10.0));
                }

                // A threshold of zero or below shows 无门槛. Otherwise the text is 满, then MathUtil's
                // two-decimal rendering of the threshold, then 元可用; a threshold of 100 puts the
                // formatted 100 between those two parts.
                if (item.getCouponOrderAmount() <= 0) {
                    helper.setText(R.id.tv_coupon_1_OrderAmount, "无门槛");
                } else {
                    helper.setText(R.id.tv_coupon_1_OrderAmount, "满" + MathUtil.priceForAppWithOutSignOrKeep2decimal(item.getCouponOrderAmount()) + "元可用");
                }
                // Claimed coupons (getReceived() == 1) hide the progress bar and percentage text
                // and show the received stamp. getReceivedType then picks the button: 0 gives 去使用
                // on the _2 receive background, and 1 and 2 give 已使用 and 已过期 on the
                // used-or-overdue background. Any other received type keeps whatever text and
                // background the button already had.
                ProgressBar progress_vertical = helper.getView(R.id.coupon_1_progress_vertical);
                if(item.getReceived() == 1) {
                    progress_vertical.setVisibility(View.GONE);
                    helper.getView(R.id.tv_coupon_1_percentage).setVisibility(View.GONE);
                    helper.getView(R.id.iv_coupon_1_already_received).setVisibility(View.VISIBLE);
                    helper.getView(R.id.iv_coupon_1_already_empty).setVisibility(View.GONE);
                    helper.getView(R.id.tv_receive_1).setVisibility(View.VISIBLE);
                    switch (item.getReceivedType()) {
                        case 0:
                            helper.getView(R.id.tv_receive_1).setBackgroundResource(R.drawable.bg_coupon_center_recommend_immediately_to_receive_2);
                            helper.setText(R.id.tv_receive_1,"去使用");
                            break;
                        case 1:
                            helper.getView(R.id.tv_receive_1).setBackgroundResource(R.drawable.bg_coupon_center_recommend_used_or_overdue);
                            helper.setText(R.id.tv_receive_1,"已使用");
                            break;
                        case 2:
                            helper.getView(R.id.tv_receive_1).setBackgroundResource(R.drawable.bg_coupon_center_recommend_used_or_overdue);
                            helper.setText(R.id.tv_receive_1,"已过期");
                            break;
                        default:
                            break;
                    }
                } else {
                    // Unclaimed coupons get the 立即领取 text first, and getPercentage then picks the
                    // display. A value below 0 hides the progress and shows the button on the _2
                    // background. Exactly 100 shows the empty stamp and makes the button
                    // INVISIBLE, which keeps its space but stops it taking taps. Any other value,
                    // including one above 100, shows the bar and the text.
                    helper.setText(R.id.tv_receive_1,"立即领取");
                    if (item.getPercentage() < 0) {
                        progress_vertical.setVisibility(View.GONE);
                        helper.getView(R.id.tv_coupon_1_percentage).setVisibility(View.GONE);
                        helper.getView(R.id.iv_coupon_1_already_received).setVisibility(View.GONE);
                        helper.getView(R.id.iv_coupon_1_already_empty).setVisibility(View.GONE);
                        helper.getView(R.id.tv_receive_1).setVisibility(View.VISIBLE);
                        helper.getView(R.id.tv_receive_1).setBackgroundResource(R.drawable.bg_coupon_center_recommend_immediately_to_receive_2);
                    } else if (item.getPercentage() == 100) {
                        progress_vertical.setVisibility(View.GONE);
                        helper.getView(R.id.tv_coupon_1_percentage).setVisibility(View.GONE);
                        helper.getView(R.id.iv_coupon_1_already_received).setVisibility(View.GONE);
                        helper.getView(R.id.iv_coupon_1_already_empty).setVisibility(View.VISIBLE);
                        helper.getView(R.id.tv_receive_1).setVisibility(View.INVISIBLE);
                    } else {
                        progress_vertical.setVisibility(View.VISIBLE);
                        helper.getView(R.id.tv_coupon_1_percentage).setVisibility(View.VISIBLE);
                        helper.getView(R.id.iv_coupon_1_already_received).setVisibility(View.GONE);
                        helper.getView(R.id.iv_coupon_1_already_empty).setVisibility(View.GONE);
                        helper.getView(R.id.tv_receive_1).setVisibility(View.VISIBLE);
                        // A percentage of 37 sets the bar to 37 and the text to 已抢37%, with the
                        // button on the _1 background; how full 37 looks depends on the bar's max
                        // in the layout.
                        progress_vertical.setProgress(item.getPercentage());
                        helper.setText(R.id.tv_coupon_1_percentage,"已抢" + item.getPercentage() + "%");
                        helper.getView(R.id.tv_receive_1).setBackgroundResource(R.drawable.bg_coupon_center_recommend_immediately_to_receive_1);
                    }
                }
                break;
            // Types 2 and 4 bind card 1 with the same steps as type 1: the same views, goods grid,
            // face value, threshold and claim logic, under different local variable names.
            case 2:
            case 4:
                linearLayout1.setBackgroundResource(R.drawable.bg_coupon_center_column_right);
                helper.getView(R.id.ll_coupon_1).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_coupon_2).setVisibility(View.GONE);
                helper.getView(R.id.ll_coupon_3).setVisibility(View.GONE);
                helper.getView(R.id.ll_coupon_content_1).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_coupon_content_2).setVisibility(View.GONE);
                helper.getView(R.id.ll_coupon_merchant).setVisibility(View.GONE);
                helper.getView(R.id.rv_coupon_goods).setVisibility(View.VISIBLE);

                TextView tv_coupon_1_amount1 = helper.getView(R.id.tv_coupon_1_amount);
                TextView tv_coupon_1_symbol1 = helper.getView(R.id.tv_coupon_1_symbol);
                TextView tv_coupon_1_discount1 = helper.getView(R.id.tv_coupon_1_discount);
                TextView tv_coupon_1_discount_symbol2 = helper.getView(R.id.tv_coupon_1_discount_symbol);
                RecyclerView rv_coupon_goods1 = helper.getView(R.id.rv_coupon_goods);
                // Same grid rule as type 1: null hides it, and any other list gets a fresh layout
                // manager and goods adapter.
                if (item.getGoodsList() != null) {
                    rv_coupon_goods1.setVisibility(View.VISIBLE);
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(QdzApplication.mContext, 3);
                    gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
                    rv_coupon_goods1.setLayoutManager(gridLayoutManager);
                    CouponCenterColumnGoodsAdapter couponCenterColumnGoodsAdapter = new CouponCenterColumnGoodsAdapter();
                    rv_coupon_goods1.setAdapter(couponCenterColumnGoodsAdapter);
                    couponCenterColumnGoodsAdapter.replaceData(item.getGoodsList());
                } else {
                    rv_coupon_goods1.setVisibility(View.GONE);
                }

                //设置字体
                if (item.getFaceAmountType() == 1) {
                    tv_coupon_1_symbol1.setTypeface(amountTypeface);
                    tv_coupon_1_amount1.setTypeface(amountTypeface);

                    tv_coupon_1_amount1.setText(MathUtil.priceForAppWithOutSignOrKeep2decimal(item.getCouponAmount()));
                    tv_coupon_1_symbol1.setVisibility(View.VISIBLE);
                    tv_coupon_1_amount1.setVisibility(View.VISIBLE);
                    tv_coupon_1_discount1.setVisibility(View.GONE);
                    tv_coupon_1_discount_symbol2.setVisibility(View.GONE);
                } else if (item.getFaceAmountType() == 2){
                    tv_coupon_1_discount1.setTypeface(amountTypeface);

                    tv_coupon_1_symbol1.setVisibility(View.GONE);
                    tv_coupon_1_amount1.setVisibility(View.GONE);
                    tv_coupon_1_discount1.setVisibility(View.VISIBLE);
                    tv_coupon_1_discount_symbol2.setVisibility(View.VISIBLE);
                    tv_coupon_1_discount1.setText(MathUtil.priceForAppWithOutSignOrKeep1decimal(item.getCouponAmount()/10.0));
                }

                if (item.getCouponOrderAmount() <= 0) {
                    helper.setText(R.id.tv_coupon_1_OrderAmount, "无门槛");
                } else {
                    helper.setText(R.id.tv_coupon_1_OrderAmount, "满" + MathUtil.priceForAppWithOutSignOrKeep2decimal(item.getCouponOrderAmount()) + "元可用");
                }
                ProgressBar progress_vertical1 = helper.getView(R.id.coupon_1_progress_vertical);
                // Claim state for types 2 and 4 also drives the card 1 views and tv_receive_1, so
                // taps on these rows report the same button id as type 1 rows.
                if(item.getReceived() == 1) {
                    progress_vertical1.setVisibility(View.GONE);
                    helper.getView(R.id.tv_coupon_1_percentage).setVisibility(View.GONE);
                    helper.getView(R.id.iv_coupon_1_already_received).setVisibility(View.VISIBLE);
                    helper.getView(R.id.iv_coupon_1_already_empty).setVisibility(View.GONE);
                    helper.getView(R.id.tv_receive_1).setVisibility(View.VISIBLE);
                    switch (item.getReceivedType()) {
                        case 0:
                            helper.getView(R.id.tv_receive_1).setBackgroundResource(R.drawable.bg_coupon_center_recommend_immediately_to_receive_2);
                            helper.setText(R.id.tv_receive_1,"去使用");
                            break;
                        case 1:
                            helper.getView(R.id.tv_receive_1).setBackgroundResource(R.drawable.bg_coupon_center_recommend_used_or_overdue);
                            helper.setText(R.id.tv_receive_1,"已使用");
                            break;
                        case 2:
                            helper.getView(R.id.tv_receive_1).setBackgroundResource(R.drawable.bg_coupon_center_recommend_used_or_overdue);
                            helper.setText(R.id.tv_receive_1,"已过期");
                            break;
                        default:
                            break;
                    }
                } else {
                    helper.setText(R.id.tv_receive_1,"立即领取");
                    if (item.getPercentage() < 0) {
                        progress_vertical1.setVisibility(View.GONE);
                        helper.getView(R.id.tv_coupon_1_percentage).setVisibility(View.GONE);
                        helper.getView(R.id.iv_coupon_1_already_received).setVisibility(View.GONE);
                        helper.getView(R.id.iv_coupon_1_already_empty).setVisibility(View.GONE);
                        helper.getView(R.id.tv_receive_1).setVisibility(View.VISIBLE);
                        helper.getView(R.id.tv_receive_1).setBackgroundResource(R.drawable.bg_coupon_center_recommend_immediately_to_receive_2);
                    } else if (item.getPercentage() == 100) {
                        progress_vertical1.setVisibility(View.GONE);
                        helper.getView(R.id.tv_coupon_1_percentage).setVisibility(View.GONE);
                        helper.getView(R.id.iv_coupon_1_already_received).setVisibility(View.GONE);
                        helper.getView(R.id.iv_coupon_1_already_empty).setVisibility(View.VISIBLE);
                        helper.getView(R.id.tv_receive_1).setVisibility(View.INVISIBLE);
                    } else {
                        progress_vertical1.setVisibility(View.VISIBLE);
                        helper.getView(R.id.tv_coupon_1_percentage).setVisibility(View.VISIBLE);
                        helper.getView(R.id.iv_coupon_1_already_received).setVisibility(View.GONE);
                        helper.getView(R.id.iv_coupon_1_already_empty).setVisibility(View.GONE);
                        helper.getView(R.id.tv_receive_1).setVisibility(View.VISIBLE);
                        progress_vertical1.setProgress(item.getPercentage());
                        helper.setText(R.id.tv_coupon_1_percentage,"已抢" + item.getPercentage() + "%");
                        helper.getView(R.id.tv_receive_1).setBackgroundResource(R.drawable.bg_coupon_center_recommend_immediately_to_receive_1);
                    }
                }
                break;
            // Type 3 shows card 2 with content section 2 on the _right_2 background. The coupon
            // name is also written to tv_title_2, on top of the tv_title handling above, and no
            // goods grid is built.
            case 3:
                linearLayout1.setBackgroundResource(R.drawable.bg_coupon_center_column_right_2);
                helper.getView(R.id.ll_coupon_1).setVisibility(View.GONE);
                helper.getView(R.id.ll_coupon_2).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_coupon_3).setVisibility(View.GONE);
                helper.getView(R.id.ll_coupon_content_1).setVisibility(View.GONE);
                helper.getView(R.id.ll_coupon_content_2).setVisibility(View.VISIBLE);

                helper.setText(R.id.tv_title_2, item.getCouponName());
                TextView tv_coupon_2_amount = helper.getView(R.id.tv_coupon_2_amount);
                TextView tv_coupon_2_symbol = helper.getView(R.id.tv_coupon_2_symbol);
                TextView tv_coupon_2_discount = helper.getView(R.id.tv_coupon_2_discount);
                TextView tv_coupon_2_discount_symbol = helper.getView(R.id.tv_coupon_2_discount_symbol);
                //设置字体
                if (item.getFaceAmountType() == 1) {
                    tv_coupon_2_symbol.setTypeface(amountTypeface);
                    tv_coupon_2_amount.setTypeface(amountTypeface);

                    tv_coupon_2_amount.setText(MathUtil.priceForAppWithOutSignOrKeep2decimal(item.getCouponAmount()));
                    tv_coupon_2_symbol.setVisibility(View.VISIBLE);
                    tv_coupon_2_amount.setVisibility(View.VISIBLE);
                    tv_coupon_2_discount.setVisibility(View.GONE);
                    tv_coupon_2_discount_symbol.setVisibility(View.GONE);
                } else if (item.getFaceAmountType() == 2){
                    tv_coupon_2_discount.setTypeface(amountTypeface);

                    tv_coupon_2_symbol.setVisibility(View.GONE);
                    tv_coupon_2_amount.setVisibility(View.GONE);
                    tv_coupon_2_discount.setVisibility(View.VISIBLE);
                    tv_coupon_2_discount_symbol.setVisibility(View.VISIBLE);
                    tv_coupon_2_discount.setText(MathUtil.priceForAppWithOutSignOrKeep1decimal(item.getCouponAmount()/10.0));
                }
                if (item.getCouponOrderAmount() <= 0) {
                    helper.setText(R.id.tv_coupon_2_OrderAmount, "无门槛");
                } else {
                    helper.setText(R.id.tv_coupon_2_OrderAmount, "满" + MathUtil.priceForAppWithOutSignOrKeep2decimal(item.getCouponOrderAmount()) + "元可用");
                }
                // Card 2's claim state uses the _2 ids and tv_receive_2, and its received-type
                // handling matches card 1.
                ProgressBar progress_vertical2 = helper.getView(R.id.coupon_2_progress_vertical);
                if(item.getReceived() == 1) {
                    progress_vertical2.setVisibility(View.GONE);
                    helper.getView(R.id.tv_coupon_2_percentage).setVisibility(View.GONE);
                    helper.getView(R.id.iv_coupon_2_already_received).setVisibility(View.VISIBLE);
                    helper.getView(R.id.iv_coupon_2_already_empty).setVisibility(View.GONE);
                    helper.getView(R.id.tv_receive_2).setVisibility(View.VISIBLE);
                    switch (item.getReceivedType()) {
                        case 0:
                            helper.getView(R.id.tv_receive_2).setBackgroundResource(R.drawable.bg_coupon_center_recommend_immediately_to_receive_2);
                            helper.setText(R.id.tv_receive_2,"去使用");
                            break;
                        case 1:
                            helper.getView(R.id.tv_receive_2).setBackgroundResource(R.drawable.bg_coupon_center_recommend_used_or_overdue);
                            helper.setText(R.id.tv_receive_2,"已使用");
                            break;
                        case 2:
                            helper.getView(R.id.tv_receive_2).setBackgroundResource(R.drawable.bg_coupon_center_recommend_used_or_overdue);
                            helper.setText(R.id.tv_receive_2,"已过期");
                            break;
                        default:
                            break;
                    }
                } else {
                    helper.setText(R.id.tv_receive_2,"立即领取");
                    // In the below-0 and 100 cases, card 2 hides rl_coupon_2_percentage and the
                    // percentage text and leaves the bar's own visibility as it was. The else
                    // branch sets both the bar and rl_coupon_2_percentage visible.
                    if (item.getPercentage() < 0) {
                        helper.getView(R.id.rl_coupon_2_percentage).setVisibility(View.GONE);
                        helper.getView(R.id.tv_coupon_2_percentage).setVisibility(View.GONE);
                        helper.getView(R.id.iv_coupon_2_already_received).setVisibility(View.GONE);
                        helper.getView(R.id.iv_coupon_2_already_empty).setVisibility(View.GONE);
                        helper.getView(R.id.tv_receive_2).setVisibility(View.VISIBLE);
                        helper.getView(R.id.tv_receive_2).setBackgroundResource(R.drawable.bg_coupon_center_recommend_immediately_to_receive_2);
                    } else if (item.getPercentage() == 100) {
                        helper.getView(R.id.rl_coupon_2_percentage).setVisibility(View.GONE);
                        helper.getView(R.id.tv_coupon_2_percentage).setVisibility(View.GONE);
                        helper.getView(R.id.iv_coupon_2_already_received).setVisibility(View.GONE);
                        helper.getView(R.id.iv_coupon_2_already_empty).setVisibility(View.VISIBLE);
                        helper.getView(R.id.tv_receive_2).setVisibility(View.INVISIBLE);
                    } else {
                        progress_vertical2.setVisibility(View.VISIBLE);
                        helper.getView(R.id.rl_coupon_2_percentage).setVisibility(View.VISIBLE);
                        helper.getView(R.id.tv_coupon_2_percentage).setVisibility(View.VISIBLE);
                        helper.getView(R.id.iv_coupon_2_already_received).setVisibility(View.GONE);
                        helper.getView(R.id.iv_coupon_2_already_empty).setVisibility(View.GONE);
                        helper.getView(R.id.tv_receive_2).setVisibility(View.VISIBLE);
                        progress_vertical2.setProgress(item.getPercentage());
                        helper.setText(R.id.tv_coupon_2_percentage,"已抢" + item.getPercentage() + "%");
                        helper.getView(R.id.tv_receive_2).setBackgroundResource(R.drawable.bg_coupon_center_recommend_immediately_to_receive_1);
                    }
                }
                break;
            // Type 5 shows card 3 inside content section 1, with the merchant block visible and
            // the goods grid hidden; no nested adapter is attached in this branch.
            case 5:
                linearLayout1.setBackgroundResource(R.drawable.bg_coupon_center_column_right);
                helper.getView(R.id.ll_coupon_1).setVisibility(View.GONE);
                helper.getView(R.id.ll_coupon_2).setVisibility(View.GONE);
                helper.getView(R.id.ll_coupon_3).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_coupon_content_1).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_coupon_content_2).setVisibility(View.GONE);
                helper.getView(R.id.ll_coupon_merchant).setVisibility(View.VISIBLE);
                helper.getView(R.id.rv_coupon_goods).setVisibility(View.GONE);

                TextView tv_coupon_3_amount = helper.getView(R.id.tv_coupon_3_amount);
                TextView tv_coupon_3_symbol = helper.getView(R.id.tv_coupon_3_symbol);
                TextView tv_coupon_3_discount = helper.getView(R.id.tv_coupon_3_discount);
                TextView tv_coupon_3_discount_symbol = helper.getView(R.id.tv_coupon_3_discount_symbol);
                //设置字体
                if (item.getFaceAmountType() == 1) {
                    tv_coupon_3_symbol.setTypeface(amountTypeface);
                    tv_coupon_3_amount.setTypeface(amountTypeface);

                    tv_coupon_3_amount.setText(MathUtil.priceForAppWithOutSignOrKeep2decimal(item.getCouponAmount()));
                    tv_coupon_3_symbol.setVisibility(View.VISIBLE);
                    tv_coupon_3_amount.setVisibility(View.VISIBLE);
                    tv_coupon_3_discount.setVisibility(View.GONE);
                    tv_coupon_3_discount_symbol.setVisibility(View.GONE);
                } else if (item.getFaceAmountType() == 2){
                    tv_coupon_3_discount.setTypeface(amountTypeface);

                    tv_coupon_3_symbol.setVisibility(View.GONE);
                    tv_coupon_3_amount.setVisibility(View.GONE);
                    tv_coupon_3_discount.setVisibility(View.VISIBLE);
                    tv_coupon_3_discount_symbol.setVisibility(View.VISIBLE);
                    tv_coupon_3_discount.setText(MathUtil.priceForAppWithOutSignOrKeep1decimal(item.getCouponAmount()/10.0));
                }
                if (item.getCouponOrderAmount() <= 0) {
                    helper.setText(R.id.tv_coupon_3_OrderAmount, "无门槛");
                } else {
                    helper.setText(R.id.tv_coupon_3_OrderAmount, "满" + MathUtil.priceForAppWithOutSignOrKeep2decimal(item.getCouponOrderAmount()) + "元可用");
                }
                // Card 3's claim state follows card 2, including hiding rl_coupon_3_percentage
                // rather than the bar in the below-0 and 100 cases, and reports taps through
                // tv_receive_3.
                ProgressBar progress_vertical3 = helper.getView(R.id.coupon_3_progress_vertical);
                if(item.getReceived() == 1) {
                    progress_vertical3.setVisibility(View.GONE);
                    helper.getView(R.id.tv_coupon_3_percentage).setVisibility(View.GONE);
                    helper.getView(R.id.iv_coupon_3_already_received).setVisibility(View.VISIBLE);
                    helper.getView(R.id.iv_coupon_3_already_empty).setVisibility(View.GONE);
                    helper.getView(R.id.tv_receive_3).setVisibility(View.VISIBLE);
                    switch (item.getReceivedType()) {
                        case 0:
                            helper.getView(R.id.tv_receive_3).setBackgroundResource(R.drawable.bg_coupon_center_recommend_immediately_to_receive_2);
                            helper.setText(R.id.tv_receive_3,"去使用");
                            break;
                        case 1:
                            helper.getView(R.id.tv_receive_3).setBackgroundResource(R.drawable.bg_coupon_center_recommend_used_or_overdue);
                            helper.setText(R.id.tv_receive_3,"已使用");
                            break;
                        case 2:
                            helper.getView(R.id.tv_receive_3).setBackgroundResource(R.drawable.bg_coupon_center_recommend_used_or_overdue);
                            helper.setText(R.id.tv_receive_3,"已过期");
                            break;
                        default:
                            break;
                    }
                } else {
                    helper.setText(R.id.tv_receive_3,"立即领取");
                    if (item.getPercentage() < 0) {
                        helper.getView(R.id.rl_coupon_3_percentage).setVisibility(View.GONE);
                        helper.getView(R.id.tv_coupon_3_percentage).setVisibility(View.GONE);
                        helper.getView(R.id.iv_coupon_3_already_received).setVisibility(View.GONE);
                        helper.getView(R.id.iv_coupon_3_already_empty).setVisibility(View.GONE);
                        helper.getView(R.id.tv_receive_3).setVisibility(View.VISIBLE);
                        helper.getView(R.id.tv_receive_3).setBackgroundResource(R.drawable.bg_coupon_center_recommend_immediately_to_receive_2);
                    } else if (item.getPercentage() == 100) {
                        helper.getView(R.id.rl_coupon_3_percentage).setVisibility(View.GONE);
                        helper.getView(R.id.tv_coupon_3_percentage).setVisibility(View.GONE);
                        helper.getView(R.id.iv_coupon_3_already_received).setVisibility(View.GONE);
                        helper.getView(R.id.iv_coupon_3_already_empty).setVisibility(View.VISIBLE);
                        helper.getView(R.id.tv_receive_3).setVisibility(View.INVISIBLE);
                    } else {
                        progress_vertical3.setVisibility(View.VISIBLE);
                        helper.getView(R.id.rl_coupon_3_percentage).setVisibility(View.VISIBLE);
                        helper.getView(R.id.tv_coupon_3_percentage).setVisibility(View.VISIBLE);
                        helper.getView(R.id.iv_coupon_3_already_received).setVisibility(View.GONE);
                        helper.getView(R.id.iv_coupon_3_already_empty).setVisibility(View.GONE);
                        helper.getView(R.id.tv_receive_3).setVisibility(View.VISIBLE);
                        progress_vertical3.setProgress(item.getPercentage());
                        helper.setText(R.id.tv_coupon_3_percentage,"已抢" + item.getPercentage() + "%");
                        helper.getView(R.id.tv_receive_3).setBackgroundResource(R.drawable.bg_coupon_center_recommend_immediately_to_receive_1);
                    }
                }
                break;
            default:
                break;
        }

    }



}
