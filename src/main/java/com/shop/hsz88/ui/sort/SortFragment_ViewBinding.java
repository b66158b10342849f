/*
 * Connects SortFragment's view fields to views found under the given source view and sends clicks
 * on the message icon and the search bar to onViewClicked. unbind undoes all of it and may be
 * called only once.
 */
package com.shop.hsz88.ui.sort;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shop.hsz88.R;

public class SortFragment_ViewBinding implements Unbinder {
    private SortFragment target;

    /**
     * Kept so unbind can remove the click listener from the message icon.
     */
    private View view7f080210;

    /**
     * Kept for the same reason for the search bar.
     */
    private View view7f08035d;

    public SortFragment_ViewBinding(final SortFragment target, View source) {
        this.target = target;

        View view;
        target.statusBarFix = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'statusBarFix'", LinearLayout.class);
        // findRequiredView throws if the layout lacks the id, so every listed view must exist in
        // the inflated layout.
        view = Utils.findRequiredView(source, R.id.iv_home_message, "field 'ivHomeMessage' and method 'onViewClicked'");
        target.ivHomeMessage = Utils.castView(view, R.id.iv_home_message, "field 'ivHomeMessage'", ImageView.class);
        view7f080210 = view;
        // DebouncingOnClickListener ignores clicks that come right after one it has just handled,
        // so a fast double tap opens one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_search_bg, "field 'llSearchBg' and method 'onViewClicked'");
        target.llSearchBg = Utils.castView(view, R.id.ll_search_bg, "field 'llSearchBg'", LinearLayout.class);
        view7f08035d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rcvSortLeft = Utils.findRequiredViewAsType(source, R.id.rcv_sort_left, "field 'rcvSortLeft'", RecyclerView.class);
        target.rcvSortRight = Utils.findRequiredViewAsType(source, R.id.rcv_sort_right, "field 'rcvSortRight'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.iv_message_note=Utils.findRequiredViewAsType(source,R.id.iv_message_note,"field 'iv_message_note'", ImageView.class);
    }

    @Override
    public void unbind() {
        SortFragment target = this.target;
        // A second unbind fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusBarFix = null;
        target.ivHomeMessage = null;
        target.llSearchBg = null;
        target.rcvSortLeft = null;
        target.rcvSortRight = null;
        target.refreshLayout = null;
        target.iv_message_note=null;
        // Removing the listeners drops the views' references to the anonymous classes that hold
        // target.
        view7f080210.setOnClickListener(null);
        view7f080210 = null;
        view7f08035d.setOnClickListener(null);
        view7f08035d = null;

    }
}
