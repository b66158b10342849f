/*
 * Fills the activity's vpContent and tab fields with views found by id, and clears them again. The
 * one-argument constructor searches the window's decor view. findRequiredViewAsType throws if an
 * id is missing or has the wrong type.
 */
package com.shop.hsz88.ui.coupon.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.shop.hsz88.R;
import com.shop.hsz88.widgets.ScrollViewPager;

public class CouponCenterActivity_ViewBinding implements Unbinder {
  private CouponCenterActivity target;

  public CouponCenterActivity_ViewBinding(CouponCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CouponCenterActivity_ViewBinding(CouponCenterActivity target, View source) {
    this.target = target;

    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ScrollViewPager.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'tab'", TabLayout.class);
  }

  @Override
  public void unbind() {
    CouponCenterActivity target = this.target;
    // Clearing target makes unbind work once only; a second call fails here instead of acting
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpContent = null;
    target.tab = null;
  }
}
