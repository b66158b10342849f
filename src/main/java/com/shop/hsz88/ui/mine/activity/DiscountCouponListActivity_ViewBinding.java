/*
 * Connects DiscountCouponListActivity's four bound views, and its back-button click, to views
 * under a root view, and releases them in unbind.
 */
package com.shop.hsz88.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.shop.hsz88.R;

public class DiscountCouponListActivity_ViewBinding implements Unbinder {
  private DiscountCouponListActivity target;

  private View view2131232094;

  public DiscountCouponListActivity_ViewBinding(DiscountCouponListActivity target) {
    // The decor view serves as the root, so binding must happen after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public DiscountCouponListActivity_ViewBinding(final DiscountCouponListActivity target,
      View source) {
    this.target = target;

    View view;
    // The back button is looked up once and used twice: cast with a check to ImageView for the
    // topViewBack field, and as the click target.
    view = Utils.findRequiredView(source, R.id.top_view_back, "field 'topViewBack' and method 'onViewClicked'");
    target.topViewBack = Utils.castView(view, R.id.top_view_back, "field 'topViewBack'", ImageView.class);
    view2131232094 = view;
    // Debounced clicks call onViewClicked with no arguments, matching the target method's
    // signature.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The required lookups throw if an id is missing or the view has a different type.
    target.topViewText = Utils.findRequiredViewAsType(source, R.id.top_view_text, "field 'topViewText'", TextView.class);
    target.tabAllCoupon = Utils.findRequiredViewAsType(source, R.id.tab_all_coupon, "field 'tabAllCoupon'", TabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
  }

  @Override
  public void unbind() {
    DiscountCouponListActivity target = this.target;
    // Calling unbind twice throws; the target reference is cleared first so that any later call
    // fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topViewBack = null;
    target.topViewText = null;
    target.tabAllCoupon = null;
    target.vpContent = null;

    // Removing the listener drops its reference to the activity.
    view2131232094.setOnClickListener(null);
    view2131232094 = null;
  }
}
