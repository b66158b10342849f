/*
 * Binds the fragment's refreshLayout and mViewPager from the inflated view and clears them on
 * unbind; each binding can be unbound only once.
 */
package com.shop.hsz88.ui.coupon.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shop.hsz88.R;

public class CouponCenterColumnFragment_ViewBinding implements Unbinder {
  private CouponCenterColumnFragment target;

  public CouponCenterColumnFragment_ViewBinding(CouponCenterColumnFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mViewPager'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CouponCenterColumnFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.mViewPager = null;
  }
}
