/*
 * Fills FansCenterActivity's annotated fields with views looked up under a root view, and routes
 * clicks on four views to its onViewClicked. The one-argument constructor uses the activity
 * window's decor view as that root. Each clickable view is kept in a field so unbind can remove
 * its listener. unbind clears every bound field, and a second call throws IllegalStateException.
 */
package com.shop.hsz88.ui.mine.activity.fans;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shop.hsz88.R;

public class FansCenterActivity_ViewBinding implements Unbinder {
    private FansCenterActivity target;

    /**
     * The four click-handling views are kept only so unbind can detach their listeners.
     */
    private View view7f08055e;

    private View view7f0800f3;

    private View view7f0806d6;

    private View view7f0806d7;

    /**
     * Uses the whole window hierarchy as the lookup root, so every bound id must exist somewhere
     * in the activity's layout.
     */
    public FansCenterActivity_ViewBinding(FansCenterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The quoted description passed to each lookup names the field or method, for use in the error
     * raised when the id cannot be resolved as required.
     */
    public FansCenterActivity_ViewBinding(final FansCenterActivity target, View source) {
        this.target = target;

        View view;
        target.topViewText = Utils.findRequiredViewAsType(source, R.id.top_view_text, "field 'topViewText'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mViewPager'", RecyclerView.class);
        target.tv_fans_total = Utils.findRequiredViewAsType(source, R.id.tv_fans_total, "field 'tv_fans_total'", TextView.class);
        target.tv_fans_add_today = Utils.findRequiredViewAsType(source, R.id.tv_fans_add_today, "field 'tv_fans_add_today'", TextView.class);
        target.tv_fans_active_today = Utils.findRequiredViewAsType(source, R.id.tv_fans_active_today, "field 'tv_fans_active_today'", TextView.class);
        target.tv_fans_today_first = Utils.findRequiredViewAsType(source, R.id.tv_fans_today_first, "field 'tv_fans_today_first'", TextView.class);
        target.tv_fans_order_today = Utils.findRequiredViewAsType(source, R.id.tv_fans_order_today, "field 'tv_fans_order_today'", TextView.class);
        target.tv_fans_order_in_history = Utils.findRequiredViewAsType(source, R.id.tv_fans_order_in_history, "field 'tv_fans_order_in_history'", TextView.class);
        target.tv_fans_inactive_user = Utils.findRequiredViewAsType(source, R.id.tv_fans_inactive_user, "field 'tv_fans_inactive_user'", TextView.class);
        // tv_option_time is both a field and a click source, so it is looked up once, cast for the
        // field, and then given a listener.
        view = Utils.findRequiredView(source, R.id.tv_option_time, "field 'tv_option_time' and method 'onViewClicked'");
        target.tv_option_time = Utils.castView(view, R.id.tv_option_time, "field 'tv_option_time'", TextView.class);
        view7f0806d7 = view;
        // Debouncing listeners ignore clicks that arrive in quick succession, so a double tap does
        // not trigger onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_option_contribute, "field 'tv_option_contribute' and method 'onViewClicked'");
        target.tv_option_contribute = Utils.castView(view, R.id.tv_option_contribute, "field 'tv_option_contribute'", TextView.class);
        view7f0806d6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The back button and the counts card are click-only: they get a listener but no field.
        view = Utils.findRequiredView(source, R.id.top_view_back, "method 'onViewClicked'");
        view7f08055e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.cv_fans_count, "method 'onViewClicked'");
        view7f0800f3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        FansCenterActivity target = this.target;
        // The target is captured and then nulled, so a repeated unbind fails here instead of
        // clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topViewText = null;
        target.refreshLayout = null;
        target.mViewPager = null;
        target.tv_fans_total = null;
        target.tv_fans_add_today = null;
        target.tv_fans_active_today = null;
        target.tv_fans_today_first = null;
        target.tv_fans_order_today = null;
        target.tv_fans_order_in_history = null;
        target.tv_fans_inactive_user = null;
        target.tv_option_time = null;
        target.tv_option_contribute = null;

        // Listeners are removed so the views no longer hold a reference to the activity after
        // unbinding.
        view7f0806d7.setOnClickListener(null);
        view7f0806d7 = null;
        view7f0806d6.setOnClickListener(null);
        view7f0806d6 = null;
        view7f08055e.setOnClickListener(null);
        view7f08055e = null;
        view7f0800f3.setOnClickListener(null);
        view7f0800f3 = null;
    }
}
