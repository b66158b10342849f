/*
 * Binds the fragment's view fields to the views in its layout, sends taps on btn_go to
 * onViewClicked, and undoes all of this in unbind. The constructor looks up each id in the source
 * view and fails if a required view is missing or has the wrong type. It keeps the button so that
 * its listener can be removed later.
 */
package com.shop.hsz88.ui.order;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shop.hsz88.R;

public class OrderListFragment_ViewBinding implements Unbinder {
    private OrderListFragment target;

    private View btnGoView;

    public OrderListFragment_ViewBinding(OrderListFragment target, View source) {
        this.target = target;

        target.rvOrderList = Utils.findRequiredViewAsType(source, R.id.rv_order_list, "field 'rvOrderList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.ll_page_empty = Utils.findRequiredViewAsType(source, R.id.ll_page_empty, "field 'll_page_empty'", RelativeLayout.class);
        target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.btn_go, "field 'btn_go' and method 'onViewClicked'");
        target.btn_go = Utils.castView(view, R.id.btn_go, "field 'btn_go'", Button.class);
        btnGoView = view;
        // Taps pass through DebouncingOnClickListener, which filters repeated clicks before
        // calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        OrderListFragment target = this.target;
        // unbind may run only once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvOrderList = null;
        target.refreshLayout = null;
        target.ll_page_empty = null;
        target.tv_message = null;
        target.btn_go = null;

        // Removing the listener drops the button's link back to the fragment.
        btnGoView.setOnClickListener(null);
        btnGoView = null;
    }
}
