/*
 * ButterKnife binding for ContributionRecordActivity: it fills the activity's eight annotated view
 * fields from the layout and sends clicks on the back button and the rules row to onViewClicked.
 * unbind nulls those fields and detaches both click listeners. unbind may run only once.
 */
package com.shop.hsz88.ui.contribution.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.shop.hsz88.R;

public class ContributionRecordActivity_ViewBinding implements Unbinder {
    private ContributionRecordActivity target;

    private View topViewBackView;
    private View llRulesView;

    /**
     * Binds against the window's decor view, so the activity's content view must already be set.
     */
    public ContributionRecordActivity_ViewBinding(ContributionRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ContributionRecordActivity_ViewBinding(final ContributionRecordActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent or the view has a different type. The
        // quoted text names the field in that error.
        target.statusBarFix = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'statusBarFix'", LinearLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.topViewText = Utils.findRequiredViewAsType(source, R.id.top_view_text, "field 'topViewText'", TextView.class);
        target.top_layout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'top_layout'", LinearLayout.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
        target.tabAllOrder = Utils.findRequiredViewAsType(source, R.id.tab_contribution_record, "field 'tabAllOrder'", TabLayout.class);
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
        target.tv_contribution = Utils.findRequiredViewAsType(source, R.id.tv_contribution, "field 'tv_contribution'", TextView.class);
        // The two clickable views are kept in fields so unbind can later remove their listeners.
        View view;
        view = Utils.findRequiredView(source, R.id.top_view_back, "method 'onViewClicked'");
        topViewBackView = view;
        // DebouncingOnClickListener ignores a click that comes too soon after the previous one and
        // forwards accepted clicks to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_rules, "method 'onViewClicked'");
        llRulesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ContributionRecordActivity target = this.target;
        // A second unbind finds target already null and throws. target is cleared before the
        // fields so the cleared state is recorded first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusBarFix = null;
        target.toolbar = null;
        target.topViewText = null;
        target.top_layout = null;
        target.appBar = null;
        target.tabAllOrder = null;
        target.vpContent = null;
        target.tv_contribution = null;

        // Removing the listeners stops the views from keeping a reference to the activity through
        // the anonymous classes.
        topViewBackView.setOnClickListener(null);
        topViewBackView = null;
        llRulesView.setOnClickListener(null);
        llRulesView = null;
    }
}
