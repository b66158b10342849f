/*
 * Binds CouponListFragment's status strip, tab layout and pager, and routes back-button clicks to
 * onViewClicked. Unbinding clears those fields and removes the click listener.
 */
package com.shop.hsz88.ui.coupon.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.shop.hsz88.R;

public class CouponListFragment_ViewBinding implements Unbinder {
  private CouponListFragment target;

  /**
   * Kept only so unbind can detach the click listener from the back button.
   */
  private View topViewBackView;

  public CouponListFragment_ViewBinding(final CouponListFragment target, View source) {
    this.target = target;

    View view;
    target.statusBarFix = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'statusBarFix'", LinearLayout.class);
    target.tabAllOrder = Utils.findRequiredViewAsType(source, R.id.tab_contribution_record, "field 'tabAllOrder'", TabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    // findRequiredView throws if the back button is missing, and the message names the method it
    // feeds.
    view = Utils.findRequiredView(source, R.id.top_view_back, "method 'onViewClicked'");
    topViewBackView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before calling the fragment's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CouponListFragment target = this.target;
    // The target is cleared first, so calling unbind twice throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarFix = null;
    target.tabAllOrder = null;
    target.vpContent = null;

    // Removing the listener drops the anonymous class, which holds a reference to the fragment.
    topViewBackView.setOnClickListener(null);
    topViewBackView = null;
  }
}
