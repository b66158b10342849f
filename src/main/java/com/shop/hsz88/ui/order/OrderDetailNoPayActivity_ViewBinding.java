/*
 * Connects OrderDetailNoPayActivity's annotated fields to the views of its layout and sends
 * back-button clicks to its back method. The two-argument constructor looks up each required view
 * by id under the given root, failing if a view is missing or of the wrong type, and stores it in
 * the target's field. The one-argument form uses the window's decor view as that root. unbind
 * nulls every field and removes the click listener, and a second call throws.
 */
package com.shop.hsz88.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.hsz88.R;

public class OrderDetailNoPayActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets this to null, which is how a repeated unbind is detected.
     */
    private OrderDetailNoPayActivity target;

    /**
     * Back view kept so unbind can detach its click listener.
     */
    private View topViewBackView;

    public OrderDetailNoPayActivity_ViewBinding(OrderDetailNoPayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OrderDetailNoPayActivity_ViewBinding(final OrderDetailNoPayActivity target, View source) {
        this.target = target;

        View view;
        // The back view is found once, stored for unbind and cast to ImageView for the field.
        target.topViewBack = Utils.castView(view = Utils.findRequiredView(source, R.id.top_view_back, "field 'topViewBack' and method 'back'"), R.id.top_view_back, "field 'topViewBack'", ImageView.class);
        this.topViewBackView = view;
        // Debouncing filters rapid repeat clicks, so a quick double tap calls back only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });

        // The remaining views get no listeners; each must exist in the layout with the declared
        // type.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.top_view_text, "field 'mTitle'", TextView.class);
        target.mOrderStatusImg = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'mOrderStatusImg'", ImageView.class);
        target.mOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mOrderStatus'", TextView.class);
        target.mUsername = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUsername'", TextView.class);
        target.mMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mMobile'", TextView.class);
        target.mAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mAddress'", TextView.class);
        target.mCommodityTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mCommodityTotalMoney'", TextView.class);
        target.mShipMoney = Utils.findRequiredViewAsType(source, R.id.tv_ship_money, "field 'mShipMoney'", TextView.class);
        target.mTotalRealMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_real_money, "field 'mTotalRealMoney'", TextView.class);
        target.mOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'mOrderTime'", TextView.class);
        target.mPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'mPayTime'", TextView.class);
        target.tvTime3 = Utils.findRequiredViewAsType(source, R.id.tv_time3, "field 'tvTime3'", TextView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
        target.llOrder = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
        target.mStatusMsg = Utils.findRequiredViewAsType(source, R.id.tv_status_msg, "field 'mStatusMsg'", TextView.class);
        target.mOrderIdText = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'mOrderIdText'", TextView.class);
        target.tv_sale_title = Utils.findRequiredViewAsType(source, R.id.tv_sale_title, "field 'tv_sale_title'", TextView.class);
        target.mOrderPayRecycler = Utils.findRequiredViewAsType(source, R.id.rv_orderpay, "field 'mOrderPayRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OrderDetailNoPayActivity target = this.target;
        // Throws when the bindings were already cleared by an earlier unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topViewBack = null;
        target.mTitle = null;
        target.mOrderStatusImg = null;
        target.mOrderStatus = null;
        target.mUsername = null;
        target.mMobile = null;
        target.mAddress = null;
        target.mCommodityTotalMoney = null;
        target.mShipMoney = null;
        target.mTotalRealMoney = null;
        target.mOrderTime = null;
        target.mPayTime = null;
        target.tvTime3 = null;
        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;
        target.llOrder = null;
        target.mStatusMsg = null;
        target.mOrderIdText = null;
        target.tv_sale_title = null;
        target.mOrderPayRecycler = null;

        // Detaching the listener drops its reference to the activity.
        this.topViewBackView.setOnClickListener(null);
        this.topViewBackView = null;
    }
}
