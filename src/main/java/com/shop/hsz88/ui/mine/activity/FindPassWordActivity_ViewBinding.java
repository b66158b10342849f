/*
 * Binds the password-recovery screen's back button, phone field, code field, send-code button,
 * code row and next button into a FindPassWordActivity. Three of these views also send clicks to
 * its onViewClicked(View), which tells them apart by id. Those three are kept in private fields so
 * unbind can remove their listeners. The two input fields use the custom InputEditText type, and
 * the cast fails if the layout holds a different view there. unbind clears all six activity fields
 * and can run only once.
 */
package com.shop.hsz88.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.hsz88.R;
import com.shop.hsz88.widgets.InputEditText;

public class FindPassWordActivity_ViewBinding implements Unbinder {
  private FindPassWordActivity target;

  /**
   * These three views are the click sources; unbind needs them because clearing the activity's
   * fields alone would leave the listeners attached.
   */
  private View topViewBackView;

  private View tvRegisterSmsYzmView;

  private View tvNextView;

  @UiThread
  public FindPassWordActivity_ViewBinding(FindPassWordActivity target) {
    // Searches from the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPassWordActivity_ViewBinding(final FindPassWordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_view_back, "field 'topViewBack' and method 'onViewClicked'");
    target.topViewBack = Utils.castView(view, R.id.top_view_back, "field 'topViewBack'", ImageView.class);
    topViewBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click source passes itself in, and the activity switches on the id to choose an
        // action.
        target.onViewClicked(p0);
      }
    });
    // The input fields take no clicks, so they are only looked up and cast.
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
    // llRegisterSms is bound as a field only and keeps no listener.
    target.llRegisterSms = Utils.findRequiredViewAsType(source, R.id.ll_register_sms, "field 'llRegisterSms'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    // Debouncing stops a fast double tap on "next" from sending the check request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FindPassWordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw at the guard above.
    this.target = null;

    target.topViewBack = null;
    target.etRegisterPhone = null;
    target.etRegisterInputSmsYzm = null;
    target.tvRegisterSmsYzm = null;
    target.llRegisterSms = null;
    target.tvNext = null;

    // Listeners are removed last, after the activity's fields are already nulled.
    topViewBackView.setOnClickListener(null);
    topViewBackView = null;
    tvRegisterSmsYzmView.setOnClickListener(null);
    tvRegisterSmsYzmView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
