/*
 * Connects MyEarningsActivity to its layout. The constructor looks up each required view by id and
 * stores it in the matching activity field, then attaches click listeners to six views, each of
 * which forwards to onViewClicked. unbind reverses both steps, clearing the fields and detaching
 * the listeners, and may run only once per binding.
 */
package com.shop.hsz88.ui.mine.activity.myearnings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shop.hsz88.R;

public class MyEarningsActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; set to null by unbind, which is how a second unbind is
     * detected.
     */
    private MyEarningsActivity target;

    /**
     * Clickable views kept so unbind can detach their listeners later.
     */
    private View view7f08055e;
    private View view7f0800fd;
    private View view7f080623;
    private View view7f080106;
    private View view7f0807b4;
    private View view7f0807b3;

    /**
     * Uses the window's decor view as the root, so the activity's content view must already be set
     * when this runs.
     */
    public MyEarningsActivity_ViewBinding(MyEarningsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequiredViewAsType stops with an error naming the field when a view is absent or of
     * another type, so every id listed here must exist in the layout.
     */
    public MyEarningsActivity_ViewBinding(final MyEarningsActivity target, View source) {
        this.target = target;

        View view;
        target.statusBarFix = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'statusBarFix'", LinearLayout.class);
        target.rvEarningsList = Utils.findRequiredViewAsType(source, R.id.rv_earnings, "field 'rvEarningsList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.linearlayout_1 = Utils.findRequiredViewAsType(source, R.id.linearlayout_1, "field 'linearlayout_1'", LinearLayout.class);
        target.tv_option = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'tv_option'", TextView.class);
        target.tv_change = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tv_change'", TextView.class);
        target.tv_order_count = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tv_order_count'", TextView.class);
        target.tv_in_transit_bonus = Utils.findRequiredViewAsType(source, R.id.tv_in_transit_bonus, "field 'tv_in_transit_bonus'", TextView.class);
        target.tv_sales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tv_sales'", TextView.class);

        target.tv_withdrawalAccount = Utils.findRequiredViewAsType(source, R.id.tv_withdrawalAccount, "field 'tv_withdrawalAccount'", TextView.class);
        target.tv_withdrawalReview = Utils.findRequiredViewAsType(source, R.id.tv_withdrawalReview, "field 'tv_withdrawalReview'", TextView.class);
        target.tv_surplus = Utils.findRequiredViewAsType(source, R.id.tv_surplus, "field 'tv_surplus'", TextView.class);
        target.cv_other_on_passage = Utils.findRequiredViewAsType(source, R.id.cv_other_on_passage, "field 'cv_other_on_passage'", CardView.class);
        target.cv_on_passage = Utils.findRequiredViewAsType(source, R.id.cv_on_passage, "field 'cv_on_passage'", CardView.class);

        view = Utils.findRequiredView(source, R.id.top_view_back, "method 'onViewClicked'");
        view7f08055e = view;
        // The debouncing listener filters out rapid repeat taps before forwarding, so a double tap
        // does not open the same screen or dialog twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Every listener passes the clicked view itself, and onViewClicked chooses the action from
        // that view's id.
        view = Utils.findRequiredView(source, R.id.cv_option, "method 'onViewClicked'");
        view7f0800fd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_earnings_record, "method 'onViewClicked'");
        view7f080623 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.cv_withdraw, "method 'onViewClicked'");
        view7f080106 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_withdrawal_record_2, "method 'onViewClicked'");
        view7f0807b4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_withdrawal_record_1, "method 'onViewClicked'");
        view7f0807b3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        MyEarningsActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to the views.
        target.statusBarFix = null;
        target.rvEarningsList = null;
        target.refreshLayout = null;
        target.linearlayout_1 = null;
        target.tv_option = null;
        target.tv_change = null;
        target.tv_order_count = null;
        target.tv_in_transit_bonus = null;
        target.tv_sales = null;

        target.tv_withdrawalAccount = null;
        target.tv_withdrawalReview = null;
        target.tv_surplus = null;
        target.cv_other_on_passage = null;
        target.cv_on_passage = null;

        // Each listener is an anonymous class holding the activity, so removing it stops the view
        // from keeping the activity reachable.
        view7f08055e.setOnClickListener(null);
        view7f08055e = null;
        view7f0800fd.setOnClickListener(null);
        view7f0800fd = null;
        view7f080623.setOnClickListener(null);
        view7f080623 = null;
        view7f080106.setOnClickListener(null);
        view7f080106 = null;
        view7f0807b4.setOnClickListener(null);
        view7f0807b4 = null;
        view7f0807b3.setOnClickListener(null);
        view7f0807b3 = null;
    }
}
