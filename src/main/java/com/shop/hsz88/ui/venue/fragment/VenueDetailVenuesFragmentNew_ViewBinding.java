/*
 * Binds the three views of VenueDetailVenuesFragmentNew from an inflated layout into its fields,
 * and can clear them again. The constructor must run once with the fragment's root view before
 * those fields are read. Each lookup requires the view to exist with the stated type. unbind nulls
 * the same fields so the fragment stops holding the views.
 */
package com.shop.hsz88.ui.venue.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shop.hsz88.R;
import com.shop.hsz88.widgets.MyRecyclerView;

public class VenueDetailVenuesFragmentNew_ViewBinding implements Unbinder {
  private VenueDetailVenuesFragmentNew target;

  public VenueDetailVenuesFragmentNew_ViewBinding(VenueDetailVenuesFragmentNew target,
      View source) {
    this.target = target;

    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rcv_content, "field 'rvContent'", MyRecyclerView.class);
    target.rvContent2 = Utils.findRequiredViewAsType(source, R.id.rcv_content2, "field 'rvContent2'", MyRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    VenueDetailVenuesFragmentNew target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.rvContent2 = null;
    target.refreshLayout = null;
  }
}
