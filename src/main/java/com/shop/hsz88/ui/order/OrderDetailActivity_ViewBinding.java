/*
 * Binds OrderDetailActivity's views for the order detail screen. The constructor finds every
 * required view by id in the given root (the window's decor view by default), casts it to the
 * field's declared type, stores it on the activity, and wires the back button to call back()
 * through a debounced listener. unbind nulls each of those fields, detaches the click listener and
 * clears its own target, so it can run once only; the constructor must run before the activity
 * touches any bound field.
 */
package com.shop.hsz88.ui.order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.hsz88.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
    private OrderDetailActivity target;

    private View view7f0a00e5;

    public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup fails with an exception naming the field if the id is absent from the layout or
     * the view's class doesn't match, so renaming a view in the layout XML must be matched by the
     * id used here.
     */
    public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
        this.target = target;

        View view;
        // The back button is both a stored field and a click target, so it is found once as a
        // View, cast to ImageView for the field and also kept for removing the listener later.
        view = Utils.findRequiredView(source, R.id.top_view_back, "field 'topViewBack' and method 'back'");
        target.topViewBack = Utils.castView(view, R.id.top_view_back, "field 'topViewBack'", ImageView.class);
        view7f0a00e5 = view;
        // Debouncing ignores a rapid second tap so back() is not invoked twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        // The remaining lookups only assign fields and add no listeners; the activity fills these
        // views once the order data is available.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.top_view_text, "field 'mTitle'", TextView.class);
        target.mOrderStatusImg = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'mOrderStatusImg'", ImageView.class);
        target.mOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mOrderStatus'", TextView.class);
        target.mUsername = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUsername'", TextView.class);
        target.mMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mMobile'", TextView.class);
        target.mAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mAddress'", TextView.class);
        target.ivStore = Utils.findRequiredViewAsType(source, R.id.iv_store, "field 'ivStore'", ImageView.class);
        target.mShopName = Utils.findRequiredViewAsType(source, R.id.tv_sale_title, "field 'mShopName'", TextView.class);
        target.mCommodityTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mCommodityTotalMoney'", TextView.class);
        target.mShipMoney = Utils.findRequiredViewAsType(source, R.id.tv_ship_money, "field 'mShipMoney'", TextView.class);
        target.mTotalRealMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_real_money, "field 'mTotalRealMoney'", TextView.class);
        target.mOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'mOrderTime'", TextView.class);
        target.mPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'mPayTime'", TextView.class);
        target.tvSendTime = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tvSendTime'", TextView.class);
        // These two rows are typed as ConstraintLayout, so the layout must declare them with that
        // class or the cast fails at bind time.
        target.llPayTime = Utils.findRequiredViewAsType(source, R.id.ll_paytime, "field 'llPayTime'", ConstraintLayout.class);
        target.llSendTime = Utils.findRequiredViewAsType(source, R.id.ll_sendtime, "field 'llSendTime'", ConstraintLayout.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
        target.llOrder = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
        target.mStatusMsg = Utils.findRequiredViewAsType(source, R.id.tv_status_msg, "field 'mStatusMsg'", TextView.class);
        target.mCommodityRecycler = Utils.findRequiredViewAsType(source, R.id.rv_commodity, "field 'mCommodityRecycler'", RecyclerView.class);
        target.mOrderIdText = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'mOrderIdText'", TextView.class);
        // Typed as Button; any click handling for it is set in the activity, not here.
        target.option = Utils.findRequiredViewAsType(source, R.id.btn_option, "field 'option'", Button.class);
        // A second list view, separate from mCommodityRecycler, with its own container ll_deliver.
        target.recyclerView_deliver = Utils.findRequiredViewAsType(source, R.id.recyclerView_deliver, "field 'recyclerView_deliver'", RecyclerView.class);
        target.ll_deliver = Utils.findRequiredViewAsType(source, R.id.ll_deliver, "field 'll_deliver'", LinearLayout.class);
        target.cl_freight = Utils.findRequiredViewAsType(source, R.id.cl_freight, "field 'cl_freight'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        OrderDetailActivity target = this.target;
        // Guards against unbinding twice: target is cleared below, so a repeat call finds it null
        // and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here; a field added there must also be
        // cleared here, or the activity keeps a reference to its view after unbinding.
        target.topViewBack = null;
        target.mTitle = null;
        target.mOrderStatusImg = null;
        target.mOrderStatus = null;
        target.mUsername = null;
        target.mMobile = null;
        target.mAddress = null;
        target.ivStore = null;
        target.mShopName = null;
        target.mCommodityTotalMoney = null;
        target.mShipMoney = null;
        target.mTotalRealMoney = null;
        target.mOrderTime = null;
        target.mPayTime = null;
        target.tvSendTime = null;
        target.llPayTime = null;
        target.llSendTime = null;
        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;
        target.llOrder = null;
        target.mStatusMsg = null;
        target.mCommodityRecycler = null;
        target.mOrderIdText = null;
        target.option = null;
        target.recyclerView_deliver = null;
        target.ll_deliver = null;
        target.cl_freight = null;

        // Detaching the listener drops the anonymous class's reference to the activity.
        view7f0a00e5.setOnClickListener(null);
        view7f0a00e5 = null;
    }
}
