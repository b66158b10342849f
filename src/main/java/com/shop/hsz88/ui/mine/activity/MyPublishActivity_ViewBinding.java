/*
 * Attaches MyPublishActivity to its layout. The constructor finds the title text, the list and the
 * refresh layout by id and stores them in the activity's fields, then sends back-view clicks to
 * onViewClicked. unbind clears those fields and removes the listener.
 */
package com.shop.hsz88.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shop.hsz88.R;

public class MyPublishActivity_ViewBinding implements Unbinder {
  private MyPublishActivity target;

  private View view2131232094;

  public MyPublishActivity_ViewBinding(MyPublishActivity target) {
    // The single-argument form searches under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyPublishActivity_ViewBinding(final MyPublishActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an error naming the field when its id is not in the layout.
    target.top_view_text = Utils.findRequiredViewAsType(source, R.id.top_view_text, "field 'top_view_text'", TextView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvContent'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.top_view_back, "method 'onViewClicked'");
    view2131232094 = view;
    // DebouncingOnClickListener lets only the first of rapid repeated taps through, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyPublishActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_view_text = null;
    target.rvContent = null;
    target.refreshLayout = null;

    // Removing the listener stops the stored back view from calling into the activity after
    // unbinding.
    view2131232094.setOnClickListener(null);
    view2131232094 = null;
  }
}
