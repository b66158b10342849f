/*
 * Connects BillDetailActivity's annotated fields to views under a source view, and disconnects
 * them again. The one-argument constructor uses the activity's window decor view as the source.
 * The two-argument one resolves each id and fails if a required view is missing or of the wrong
 * type. Only top_view_back gets a click listener, a debounced one that calls onViewClicked. That
 * view is kept so unbind can detach the listener, and unbind also nulls every bound field.
 */
package com.shop.hsz88.ui.bank;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.hsz88.R;

public class BillDetailActivity_ViewBinding implements Unbinder {
    private BillDetailActivity target;

    /**
     * The back view, held so unbind can remove its listener.
     */
    private View view2131232094;

    public BillDetailActivity_ViewBinding(BillDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BillDetailActivity_ViewBinding(final BillDetailActivity target, View source) {
        this.target = target;

        View view;
        // top_view_back is both a field and a click target, so one lookup serves both the cast and
        // the listener.
        view = Utils.findRequiredView(source, R.id.top_view_back, "field 'topViewBack' and method 'onViewClicked'");
        target.topViewBack = Utils.castView(view, R.id.top_view_back, "field 'topViewBack'", ImageView.class);
        view2131232094 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });

        target.topViewText = Utils.findRequiredViewAsType(source, R.id.top_view_text, "field 'topViewText'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);

        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", ImageView.class);
        target.tvGo = Utils.findRequiredViewAsType(source, R.id.tv_go, "field 'tvGo'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);

        target.tvStatusType = Utils.findRequiredViewAsType(source, R.id.tv_status_type, "field 'tvStatusType'", TextView.class);

        target.llStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
        target.tvAmountAll = Utils.findRequiredViewAsType(source, R.id.tv_amount_all, "field 'tvAmountAll'", TextView.class);
        target.tvTimeAll = Utils.findRequiredViewAsType(source, R.id.tv_time_all, "field 'tvTimeAll'", TextView.class);

        target.tvAllType = Utils.findRequiredViewAsType(source, R.id.tv_all_type, "field 'tvAllType'", TextView.class);
        target.tvAllNumber = Utils.findRequiredViewAsType(source, R.id.tv_all_number, "field 'tvAllNumber'", TextView.class);
    }

    @Override
    public void unbind() {
        BillDetailActivity target = this.target;
        // Unbinding twice throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the fields, so a repeated call fails at the check above instead
        // of touching the activity again.
        this.target = null;

        target.topViewBack = null;
        target.topViewText = null;
        target.tvType = null;
        target.tvAmount = null;

        target.tvStatus = null;
        target.tvGo = null;
        target.tvTime = null;

        target.tvStatusType = null;

        target.llStatus = null;
        target.tvAmountAll = null;
        target.tvTimeAll = null;

        target.tvAllType = null;
        target.tvAllNumber = null;

        // Detaching the listener drops the reference to the activity that it captured.
        view2131232094.setOnClickListener(null);
        view2131232094 = null;
    }
}
