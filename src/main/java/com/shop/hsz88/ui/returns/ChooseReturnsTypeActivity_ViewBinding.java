/*
 * Wires ChooseReturnsTypeActivity's annotated fields to views under a root view and sends taps on
 * back, the refund-only row and the return-with-refund row to back, returnsMoney and
 * returnMoneyAndCommodity. Each listener is debounced, so rapid repeat taps are ignored. unbind
 * clears the fields and listeners and throws if called again.
 */
package com.shop.hsz88.ui.returns;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.hsz88.R;

public class ChooseReturnsTypeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which treats null as already unbound.
   */
  private ChooseReturnsTypeActivity target;

  /**
   * The three view fields keep the clickable views only so unbind can detach their listeners.
   */
  private View view2131297070;

  private View view2131297051;

  private View view2131297050;

  @UiThread
  public ChooseReturnsTypeActivity_ViewBinding(ChooseReturnsTypeActivity target) {
    // The decor view is the root when none is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseReturnsTypeActivity_ViewBinding(final ChooseReturnsTypeActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws here, so the layout must provide every bound view.
    target.mCommodityImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mCommodityImg'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'mSpec'", TextView.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mMoney'", TextView.class);
    target.mNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mNum'", TextView.class);
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_view_text, "field 'mTopTitle'", TextView.class);
    target.tv_original_price = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tv_original_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_view_back, "method 'back'");
    view2131297070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_return_money, "method 'returnsMoney'");
    view2131297051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnsMoney();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_return_money_commodity, "method 'returnMoneyAndCommodity'");
    view2131297050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnMoneyAndCommodity();
      }
    });
  }

  @Override
  public void unbind() {
    ChooseReturnsTypeActivity target = this.target;
    // A second call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommodityImg = null;
    target.mTitle = null;
    target.mSpec = null;
    target.mMoney = null;
    target.mNum = null;
    target.mTopTitle = null;
    target.tv_original_price = null;

    // Detaching listeners lets the views stop referencing the activity.
    view2131297070.setOnClickListener(null);
    view2131297070 = null;
    view2131297051.setOnClickListener(null);
    view2131297051 = null;
    view2131297050.setOnClickListener(null);
    view2131297050 = null;
  }
}
