/*
 * Wires OrderDetailPayActivity's view fields and back-button handler to the views of its layout,
 * and clears them again. The constructor looks up every required id in the source view and casts
 * each view to its field's type. It also sets a debouncing click listener on the back button that
 * calls target.back(). unbind nulls every field and the listener, and may run only once per
 * binding.
 */
package com.shop.hsz88.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.hsz88.R;

public class OrderDetailPayActivity_ViewBinding implements Unbinder {
    /**
     * Cleared to null by unbind; a null here marks the binding as already released.
     */
    private OrderDetailPayActivity target;

    /**
     * Kept only so unbind can remove the click listener set on it.
     */
    private View topViewBackView;

    @UiThread
    public OrderDetailPayActivity_ViewBinding(OrderDetailPayActivity target) {
        // Without an explicit source view, lookups search the activity's whole window from the
        // decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderDetailPayActivity_ViewBinding(OrderDetailPayActivity target, View source) {
        this.target = target;

        View view;
        // Looked up once and used for both the field and the click handler. A missing view makes
        // findRequiredView throw, and the description string names the field and method in the
        // message.
        view = Utils.findRequiredView(source, R.id.top_view_back, "field 'topViewBack' and method 'back'");
        target.topViewBack = Utils.castView(view, R.id.top_view_back, "field 'topViewBack'", ImageView.class);
        topViewBackView = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession after an
        // earlier one, so a double tap calls back() only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
        // Each lookup both requires the id and checks the view's type, failing if either does not
        // match.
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
    @CallSuper
    public void unbind() {
        OrderDetailPayActivity target = this.target;
        // A second unbind fails fast instead of quietly nulling the fields twice.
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

        // Removing the listener drops the reference to target held by the anonymous click handler.
        topViewBackView.setOnClickListener(null);
        topViewBackView = null;
    }
}
