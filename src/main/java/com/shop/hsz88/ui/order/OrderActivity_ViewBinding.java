/*
 * Binds OrderActivity's views and click handlers. The constructor looks up each required view by
 * id in the given root (the window's decor view by default), stores it in the activity's fields
 * and attaches debounced listeners that call back() and submitOrder(). unbind releases everything
 * and may run only once.
 */
package com.shop.hsz88.ui.order;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.hsz88.R;

public class OrderActivity_ViewBinding implements Unbinder {
    private OrderActivity target;

    private View view7f0900e5;
    private View view7f090081;

    /**
     * Uses the whole window as the search root.
     */
    public OrderActivity_ViewBinding(OrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OrderActivity_ViewBinding(final OrderActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from the layout or the view has a different
        // type.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.top_view_text, "field 'mTitle'", TextView.class);
        target.mOrderRecycler = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'mOrderRecycler'", RecyclerView.class);
        target.mTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTotalMoney'", TextView.class);
        target.tv_contribution_value = Utils.findRequiredViewAsType(source, R.id.tv_contribution_value, "field 'tv_contribution_value'", TextView.class);
        target.tv_symbol = Utils.findRequiredViewAsType(source, R.id.tv_symbol, "field 'tv_symbol'", TextView.class);
        view = Utils.findRequiredView(source, R.id.top_view_back, "method 'back'");
        view7f0900e5 = view;
        // Debouncing drops a rapid repeat tap, so one press cannot call the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_order, "method 'submitOrder'");
        view7f090081 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submitOrder();
            }
        });
    }

    @Override
    public void unbind() {
        OrderActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mOrderRecycler = null;
        target.mTotalMoney = null;
        target.tv_contribution_value = null;
        target.tv_symbol = null;

        // Listeners are removed so the views no longer point back at the activity.
        view7f0900e5.setOnClickListener(null);
        view7f0900e5 = null;
        view7f090081.setOnClickListener(null);
        view7f090081 = null;
    }
}
