/*
 * Binds RegisterActivity's back button, phone and code inputs, code button, SMS row and next
 * button to its fields. Three of these views are both fields and click targets. Each of the three
 * gets a debouncing listener that passes the clicked view to onViewClicked(View), which tells them
 * apart by id. unbind nulls every field and detaches the three listeners, and it throws on a
 * second call.
 */
package com.shop.hsz88.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.hsz88.R;
import com.shop.hsz88.widgets.InputEditText;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View view2131232094;

  private View view2131232521;

  private View view2131232449;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Looked up once as a plain View and then cast for the field. The same instance both fills
    // topViewBack and is kept for removing its listener.
    view = Utils.findRequiredView(source, R.id.top_view_back, "field 'topViewBack' and method 'onViewClicked'");
    target.topViewBack = Utils.castView(view, R.id.top_view_back, "field 'topViewBack'", ImageView.class);
    view2131232094 = view;
    // Debouncing drops a repeat click that arrives in the same main-thread pass, which limits
    // duplicate requests from fast taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRegisterPhone = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'etRegisterPhone'", InputEditText.class);
    target.etRegisterInputSmsYzm = Utils.findRequiredViewAsType(source, R.id.et_register_input_sms_yzm, "field 'etRegisterInputSmsYzm'", InputEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_register_sms_yzm, "field 'tvRegisterSmsYzm' and method 'onViewClicked'");
    target.tvRegisterSmsYzm = Utils.castView(view, R.id.tv_register_sms_yzm, "field 'tvRegisterSmsYzm'", TextView.class);
    view2131232521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llRegisterSms = Utils.findRequiredViewAsType(source, R.id.ll_register_sms, "field 'llRegisterSms'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view2131232449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail fast instead of touching the fields again.
    this.target = null;

    target.topViewBack = null;
    target.etRegisterPhone = null;
    target.etRegisterInputSmsYzm = null;
    target.tvRegisterSmsYzm = null;
    target.llRegisterSms = null;
    target.tvNext = null;

    // The listeners are removed through the views stored here, because the activity's own fields
    // are already null at this point.
    view2131232094.setOnClickListener(null);
    view2131232094 = null;
    view2131232521.setOnClickListener(null);
    view2131232521 = null;
    view2131232449.setOnClickListener(null);
    view2131232449 = null;
  }
}
