/*
 * Connects PayActivity's fields to the views in its layout and sends clicks on the top back icon
 * and the pay button to onViewClicked. The constructor looks up each view by id and fails at once
 * if a required view is missing or has the wrong type. unbind clears the fields and removes both
 * click listeners, and it can run only once per binding.
 */
package com.shop.hsz88.ui.common;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.hsz88.R;

public class PayActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second call is detected.
   */
  private PayActivity target;

  /**
   * Kept so unbind can remove the click listener from the top back icon.
   */
  private View view7f08055e;

  /**
   * Kept so unbind can remove the click listener from the pay button.
   */
  private View view7f0803db;

  public PayActivity_ViewBinding(PayActivity target) {
    // Uses the window's decor view as the root, so every bound id must be in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_view_back, "field 'topViewBack' and method 'onViewClicked'");
    target.topViewBack = Utils.castView(view, R.id.top_view_back, "field 'topViewBack'", ImageView.class);
    view7f08055e = view;
    // Both clicks go through one onViewClicked method, which switches on the view id; the
    // debouncing listener drops taps that come right after one it has just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topViewText = Utils.findRequiredViewAsType(source, R.id.top_view_text, "field 'topViewText'", TextView.class);
    target.totalPay = Utils.findRequiredViewAsType(source, R.id.tv_total_pay, "field 'totalPay'", TextView.class);
    target.tv_pay_time = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tv_pay_time'", TextView.class);
    target.ll_time_out = Utils.findRequiredViewAsType(source, R.id.ll_time_out, "field 'll_time_out'", LinearLayout.class);
    target.ll_pay_time = Utils.findRequiredViewAsType(source, R.id.ll_pay_time, "field 'll_pay_time'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.pay_sure, "field 'paySure' and method 'onViewClicked'");
    target.paySure = Utils.castView(view, R.id.pay_sure, "field 'paySure'", Button.class);
    view7f0803db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topViewBack = null;
    target.topViewText = null;
    target.totalPay = null;
    target.tv_pay_time = null;
    target.ll_time_out = null;
    target.ll_pay_time = null;
    target.paySure = null;

    // Clearing the listeners means the views no longer hold a reference to the activity.
    view7f08055e.setOnClickListener(null);
    view7f08055e = null;
    view7f0803db.setOnClickListener(null);
    view7f0803db = null;
  }
}
