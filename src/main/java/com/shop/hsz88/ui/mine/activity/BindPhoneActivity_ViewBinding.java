/*
 * Looks up each annotated view of BindPhoneActivity in the layout by id and assigns it to the
 * matching field. Taps on three of those views are routed to onViewClicked. The constructor must
 * run before the activity touches those fields, and unbind undoes both the fields and the
 * listeners.
 */
package com.shop.hsz88.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.hsz88.R;
import com.shop.hsz88.widgets.InputEditText;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  private View topViewBackView;
  private View tvRegisterSmsYzmView;
  private View tvNextView;

  /**
   * Binds against the window's decor view, so the layout must already be set on the activity.
   */
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView and findRequiredViewAsType throw when an id is missing or has the wrong type.
   * The text passed with each call names the field and method in that error.
   */
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_view_back, "field 'topViewBack' and method 'onViewClicked'");
    target.topViewBack = Utils.castView(view, R.id.top_view_back, "field 'topViewBack'", ImageView.class);
    topViewBackView = view;
    // DebouncingOnClickListener drops a further click that arrives before the earlier one has been
    // handled, on top of the activity's own BtnClickUtils check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topViewText = Utils.findRequiredViewAsType(source, R.id.top_view_text, "field 'topViewText'", TextView.class);
    target.etRegisterPhone = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'etRegisterPhone'", InputEditText.class);
    target.etRegisterInputSmsYzm = Utils.findRequiredViewAsType(source, R.id.et_register_input_sms_yzm, "field 'etRegisterInputSmsYzm'", InputEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_register_sms_yzm, "field 'tvRegisterSmsYzm' and method 'onViewClicked'");
    target.tvRegisterSmsYzm = Utils.castView(view, R.id.tv_register_sms_yzm, "field 'tvRegisterSmsYzm'", TextView.class);
    tvRegisterSmsYzmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", Button.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_former_phone = Utils.findRequiredViewAsType(source, R.id.tv_former_phone, "field 'tv_former_phone'", TextView.class);
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topViewBack = null;
    target.topViewText = null;
    target.etRegisterPhone = null;
    target.etRegisterInputSmsYzm = null;
    target.tvRegisterSmsYzm = null;
    target.tvNext = null;
    target.tv_former_phone = null;

    topViewBackView.setOnClickListener(null);
    topViewBackView = null;
    tvRegisterSmsYzmView.setOnClickListener(null);
    tvRegisterSmsYzmView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
