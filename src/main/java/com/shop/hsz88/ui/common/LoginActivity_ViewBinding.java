/*
 * Binds LoginActivity's views with ButterKnife and routes their clicks back to it. The constructor
 * looks up each view under a root view, stores typed references in the activity's fields, and
 * gives twelve views a debounced click listener that calls target.onViewClicked. Five of those
 * views (tv_login, ll_wechat, tv_phone_login, tv_agreement, tv_privacy) get a listener but no
 * field. The binding is meant to be released once with unbind, which clears the activity's fields
 * and detaches every listener. A second unbind call throws.
 */
package com.shop.hsz88.ui.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.hsz88.R;
import com.shop.hsz88.widgets.InputEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and it then serves as the "already unbound"
   * marker.
   */
  private LoginActivity target;

  /**
   * The view fields in this class are held only so that unbind can remove the click listeners it
   * attached, one field per clickable view.
   */
  private View view2131296357;

  private View view2131298134;

  private View view2131298465;

  private View view2131297031;

  private View view2131297042;

  private View view2131297782;

  private View view2131297718;

  private View view2131297714;

  private View view2131297720;

  private View view2131297719;

  private View view2131297725;

  private View view2131297723;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set on the
    // activity, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source; the description string is only
    // used to name the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.top_view_back, "field 'topViewBack' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView and throws with the same kind of message
    // if it is not.
    target.topViewBack = Utils.castView(view, R.id.top_view_back, "field 'topViewBack'", ImageView.class);
    view2131296357 = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on the main
    // thread, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls the same method, so onViewClicked has to tell
        // the views apart by p0's id.
        target.onViewClicked(p0);
      }
    });
    // Views that only need a typed field, with no click handler, are found and cast in one call.
    target.etLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'etLoginPhone'", InputEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", InputEditText.class);
    target.etLoginInputSmsYzm = Utils.findRequiredViewAsType(source, R.id.et_login_input_sms_yzm, "field 'etLoginInputSmsYzm'", InputEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login_sms_yzm, "field 'tvLoginSmsYzm' and method 'onViewClicked'");
    target.tvLoginSmsYzm = Utils.castView(view, R.id.tv_login_sms_yzm, "field 'tvLoginSmsYzm'", TextView.class);
    view2131298134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLoginSms = Utils.findRequiredViewAsType(source, R.id.ll_login_sms, "field 'llLoginSms'", LinearLayout.class);
    target.llLoginPassword = Utils.findRequiredViewAsType(source, R.id.ll_login_password, "field 'llLoginPassword'", LinearLayout.class);
    target.etLoginInputYzm = Utils.findRequiredViewAsType(source, R.id.et_login_input_yzm, "field 'etLoginInputYzm'", InputEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_login_yzm, "field 'ivLoginYzm' and method 'onViewClicked'");
    target.ivLoginYzm = Utils.castView(view, R.id.iv_login_yzm, "field 'ivLoginYzm'", ImageView.class);
    view2131298465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llImageYzm = Utils.findRequiredViewAsType(source, R.id.ll_image_yzm, "field 'llImageYzm'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.account_login, "field 'accountLogin' and method 'onViewClicked'");
    target.accountLogin = Utils.castView(view, R.id.account_login, "field 'accountLogin'", TextView.class);
    view2131297031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_register, "field 'accountRegister' and method 'onViewClicked'");
    target.accountRegister = Utils.castView(view, R.id.account_register, "field 'accountRegister'", TextView.class);
    view2131297042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_password, "field 'forgetPassword' and method 'onViewClicked'");
    target.forgetPassword = Utils.castView(view, R.id.forget_password, "field 'forgetPassword'", TextView.class);
    view2131297782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sms_login, "field 'smsLogin' and method 'onViewClicked'");
    target.smsLogin = Utils.castView(view, R.id.sms_login, "field 'smsLogin'", TextView.class);
    view2131297718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearlayout_1 = Utils.findRequiredViewAsType(source, R.id.linearlayout_1, "field 'linearlayout_1'", LinearLayout.class);
    target.linearlayout_2 = Utils.findRequiredViewAsType(source, R.id.linearlayout_2, "field 'linearlayout_2'", LinearLayout.class);
    // This view only needs a click handler, so no field is set on the activity, but the view is
    // still kept here for unbind to detach.
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    view2131297714 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat, "method 'onViewClicked'");
    view2131297720 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone_login, "method 'onViewClicked'");
    view2131297719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The agreement and privacy views follow the same listener-only pattern as the login button
    // above.
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
    view2131297725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onViewClicked'");
    view2131297723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Guards against double release; without it the null target would fail below with a less clear
    // error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind hits the guard above.
    this.target = null;

    // Nulling the activity's fields drops its view references; after this the activity must not
    // touch these views.
    target.topViewBack = null;
    target.etLoginPhone = null;
    target.etPassword = null;
    target.etLoginInputSmsYzm = null;
    target.tvLoginSmsYzm = null;
    target.llLoginSms = null;
    target.llLoginPassword = null;
    target.etLoginInputYzm = null;
    target.ivLoginYzm = null;
    target.llImageYzm = null;
    target.accountLogin = null;
    target.accountRegister = null;
    target.forgetPassword = null;
    target.smsLogin = null;
    target.linearlayout_1 = null;
    target.linearlayout_2 = null;

    // Each anonymous listener holds the final target, so removing it stops the views from keeping
    // the activity reachable after unbind.
    view2131296357.setOnClickListener(null);
    view2131296357 = null;
    view2131298134.setOnClickListener(null);
    view2131298134 = null;
    view2131298465.setOnClickListener(null);
    view2131298465 = null;
    view2131297031.setOnClickListener(null);
    view2131297031 = null;
    view2131297042.setOnClickListener(null);
    view2131297042 = null;
    view2131297782.setOnClickListener(null);
    view2131297782 = null;
    view2131297718.setOnClickListener(null);
    view2131297718 = null;
    view2131297714.setOnClickListener(null);
    view2131297714 = null;
    view2131297720.setOnClickListener(null);
    view2131297720 = null;
    view2131297719.setOnClickListener(null);
    view2131297719 = null;
    view2131297725.setOnClickListener(null);
    view2131297725 = null;
    view2131297723.setOnClickListener(null);
    view2131297723 = null;
  }
}
