/*
 * Wires LogisticsListActivity's title and list fields to views under a root view and sends
 * back-button taps, debounced, to back. unbind clears both fields and the listener and throws if
 * called twice.
 */
package com.shop.hsz88.ui.returns;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.hsz88.R;

public class LogisticsListActivity_ViewBinding implements Unbinder {
  private LogisticsListActivity target;

  /**
   * Kept only so unbind can remove the back button's listener.
   */
  private View view2131297070;

  @UiThread
  public LogisticsListActivity_ViewBinding(LogisticsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsListActivity_ViewBinding(final LogisticsListActivity target, View source) {
    this.target = target;

    View view;
    // Both lookups throw when the id is missing or the view has the wrong type.
    target.mLogisticsRecycler = Utils.findRequiredViewAsType(source, R.id.rv_logistics, "field 'mLogisticsRecycler'", RecyclerView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.top_view_text, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_view_back, "method 'back'");
    view2131297070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    LogisticsListActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLogisticsRecycler = null;
    target.mTitle = null;

    view2131297070.setOnClickListener(null);
    view2131297070 = null;
  }
}
