/*
 * Connects FootPointActivity's four annotated view fields to views found in the layout and routes
 * back-button clicks to onViewClicked. unbind reverses this by clearing the fields and the click
 * listener, and it may run only once.
 */
package com.shop.hsz88.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shop.hsz88.R;

public class FootPointActivity_ViewBinding implements Unbinder {
  private FootPointActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View topViewBackView;

  @UiThread
  public FootPointActivity_ViewBinding(FootPointActivity target) {
    // With no explicit root, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FootPointActivity_ViewBinding(final FootPointActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails with an exception naming the field and method if the id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.top_view_back, "field 'topViewBack' and method 'onViewClicked'");
    target.topViewBack = Utils.castView(view, R.id.top_view_back, "field 'topViewBack'", ImageView.class);
    topViewBackView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.topViewText = Utils.findRequiredViewAsType(source, R.id.top_view_text, "field 'topViewText'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FootPointActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topViewBack = null;
    target.topViewText = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    topViewBackView.setOnClickListener(null);
    topViewBackView = null;
  }
}
