/*
 * Binds OrderListActivity's back button, title, tab bar and pager to its fields and routes
 * back-button clicks to onViewClicked. Each view is looked up by id under the source root and must
 * exist with the declared type. The one-argument constructor uses the window's decor view. unbind
 * clears all four fields and the listener, and throws if called again.
 */
package com.shop.hsz88.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.shop.hsz88.R;

public class OrderListActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already released.
     */
    private OrderListActivity target;

    private View topViewBackView;

    public OrderListActivity_ViewBinding(OrderListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OrderListActivity_ViewBinding(final OrderListActivity target, View source) {
        this.target = target;

        View view;
        target.topViewBack = Utils.castView(view = Utils.findRequiredView(source, R.id.top_view_back, "field 'topViewBack' and method 'onViewClicked'"), R.id.top_view_back, "field 'topViewBack'", ImageView.class);
        this.topViewBackView = view;
        // Debounced listener: rapid repeat taps lead to one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });

        target.topViewText = Utils.findRequiredViewAsType(source, R.id.top_view_text, "field 'topViewText'", TextView.class);
        target.tabAllOrder = Utils.findRequiredViewAsType(source, R.id.tab_all_order, "field 'tabAllOrder'", TabLayout.class);
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    }

    @Override
    public void unbind() {
        OrderListActivity target = this.target;
        // Throws when the bindings were already cleared by an earlier unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topViewBack = null;
        target.topViewText = null;
        target.tabAllOrder = null;
        target.vpContent = null;

        // Removing the listener drops its reference to the activity.
        this.topViewBackView.setOnClickListener(null);
        this.topViewBackView = null;
    }
}
