/*
 * Binds VenueHomePageGoodsActivity's refresh layout, its goods list and its top back button to
 * views under a given root, and clears them again in unbind(). The one-argument constructor
 * searches the activity window's decor view. Both view ids and the back id are required, so a
 * layout without them fails here. The sort headers are not bound here; the activity finds them
 * itself.
 */
package com.shop.hsz88.ui.venue.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shop.hsz88.R;

public class VenueHomePageGoodsActivity_ViewBinding implements Unbinder {
  private VenueHomePageGoodsActivity target;

  /**
   * Kept so that unbind() can remove the click listener it installed.
   */
  private View topViewBackView;

  @UiThread
  public VenueHomePageGoodsActivity_ViewBinding(VenueHomePageGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VenueHomePageGoodsActivity_ViewBinding(final VenueHomePageGoodsActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_goods_list, "field 'rvContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.top_view_back, "method 'onViewClicked'");
    topViewBackView = view;
    // Rapid repeat taps are filtered out before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VenueHomePageGoodsActivity target = this.target;
    // Clearing target first makes any second unbind() throw, instead of working on fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rvContent = null;

    topViewBackView.setOnClickListener(null);
    topViewBackView = null;
  }
}
