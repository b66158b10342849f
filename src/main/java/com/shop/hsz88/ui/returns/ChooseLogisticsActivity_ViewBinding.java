/*
 * Wires ChooseLogisticsActivity's annotated fields to views found under a root view, and sends
 * taps on the company field, back button and submit button to chooseLogistics, back and submit.
 * Each listener is a DebouncingOnClickListener, which ignores rapid repeat taps. unbind reverses
 * all of this and can run once only.
 */
package com.shop.hsz88.ui.returns;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.hsz88.R;

public class ChooseLogisticsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; unbind checks this field to detect a second call.
   */
  private ChooseLogisticsActivity target;

  /**
   * The three view fields keep the clickable views so unbind can remove their listeners after the
   * activity's own fields are cleared.
   */
  private View view2131297070;

  private View view2131297430;

  private View view2131297032;

  @UiThread
  public ChooseLogisticsActivity_ViewBinding(ChooseLogisticsActivity target) {
    // With no root given, the window's decor view is used, so every bound id must be in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseLogisticsActivity_ViewBinding(final ChooseLogisticsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when an id is missing or has the wrong view type, so the
    // layout must contain each of these ids with a matching class.
    target.mCommodityImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mCommodityImg'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'mSpec'", TextView.class);
    target.mMoneyText = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mMoneyText'", TextView.class);
    target.mCommodityNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mCommodityNum'", TextView.class);
    // tv_logistics is both a field and a click target, so it is looked up once, cast for the
    // field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.tv_logistics, "field 'mLogistics' and method 'chooseLogistics'");
    target.mLogistics = Utils.castView(view, R.id.tv_logistics, "field 'mLogistics'", TextView.class);
    view2131297430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseLogistics();
      }
    });
    target.mLogisticsNumber = Utils.findRequiredViewAsType(source, R.id.et_logistics, "field 'mLogisticsNumber'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.top_view_back, "method 'back'");
    view2131297070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'submit'");
    view2131297032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    ChooseLogisticsActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommodityImg = null;
    target.mTitle = null;
    target.mSpec = null;
    target.mMoneyText = null;
    target.mCommodityNum = null;
    target.mLogistics = null;
    target.mLogisticsNumber = null;

    // Listeners are removed so the views stop holding references to the activity.
    view2131297430.setOnClickListener(null);
    view2131297430 = null;
    view2131297070.setOnClickListener(null);
    view2131297070 = null;
    view2131297032.setOnClickListener(null);
    view2131297032 = null;
  }
}
