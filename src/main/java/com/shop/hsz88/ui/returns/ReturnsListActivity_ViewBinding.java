/*
 * Connects ReturnsListActivity's refresh layout, list, title and back button to views in a root
 * view, and clears them in unbind. The back button gets a debouncing listener that calls the
 * activity's back method.
 */
package com.shop.hsz88.ui.returns;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shop.hsz88.R;

public class ReturnsListActivity_ViewBinding implements Unbinder {
  private ReturnsListActivity target;

  private View backClickView;

  public ReturnsListActivity_ViewBinding(ReturnsListActivity target) {
    // The single-argument form binds against the window's decor view, which must already contain
    // the layout.
    this(target, target.getWindow().getDecorView());
  }

  public ReturnsListActivity_ViewBinding(final ReturnsListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception if the id is missing or has a different type,
    // so layout changes must keep these ids and types.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mReturnsRecycler = Utils.findRequiredViewAsType(source, R.id.rv_returns, "field 'mReturnsRecycler'", RecyclerView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.top_view_text, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_view_back, "method 'back'");
    backClickView = view;
    // Debouncing drops rapid repeat taps, so back runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    ReturnsListActivity target = this.target;
    // unbind may be called only once; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.mReturnsRecycler = null;
    target.mTitle = null;

    // Removes the click listener so the back view no longer references the activity once its
    // fields are cleared.
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
