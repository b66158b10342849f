/*
 * Binds PromoteActivity's title, list, refresh layout and back button to its fields, and sends a
 * back-button click to onViewClicked(). unbind clears the fields, detaches the listener, and
 * throws if called a second time.
 */
package com.shop.hsz88.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shop.hsz88.R;

public class PromoteActivity_ViewBinding implements Unbinder {
  private PromoteActivity target;

  private View view2131232094;

  public PromoteActivity_ViewBinding(PromoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PromoteActivity_ViewBinding(final PromoteActivity target, View source) {
    this.target = target;

    View view;
    target.topViewText = Utils.findRequiredViewAsType(source, R.id.top_view_text, "field 'topViewText'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The back button is both a field and a click target. It is found once, cast to ImageView for
    // the field, and kept here for unbind.
    view = Utils.findRequiredView(source, R.id.top_view_back, "field 'topViewBack' and method 'onViewClicked'");
    target.topViewBack = Utils.castView(view, R.id.top_view_back, "field 'topViewBack'", ImageView.class);
    view2131232094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PromoteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topViewText = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.topViewBack = null;

    // Detaching the listener stops the back button from calling finish on the activity after the
    // bindings are cleared.
    view2131232094.setOnClickListener(null);
    view2131232094 = null;
  }
}
