/*
 * Binds ChangePswActivity's annotated fields to the views of its inflated layout and routes four
 * clickable views to onViewClicked. The constructor looks up each view by id in a root view and
 * assigns it to the activity's package-visible fields. unbind undoes this once, by clearing those
 * fields and detaching the listeners.
 */
package com.shop.hsz88.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.hsz88.R;
import com.shop.hsz88.widgets.InputEditText;
import com.shop.hsz88.widgets.NullMenuEditText;

public class ChangePswActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind nulls it first and uses that to detect a
   * second call.
   */
  private ChangePswActivity target;

  /**
   * The four views that got listeners are kept so unbind can detach them. tv_forget_password has
   * no field on the activity, so tvForgetPasswordView is its only reference.
   */
  private View topViewBackView;

  private View tvNextView;

  private View tvRegisterSmsYzmView;

  private View tvForgetPasswordView;

  /**
   * Uses the window's decor view as the lookup root, so the layout must already be set on the
   * window before this runs.
   */
  public ChangePswActivity_ViewBinding(ChangePswActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePswActivity_ViewBinding(final ChangePswActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The description string is what
    // that error message names.
    view = Utils.findRequiredView(source, R.id.top_view_back, "field 'topViewBack' and method 'onViewClicked'");
    target.topViewBack = Utils.castView(view, R.id.top_view_back, "field 'topViewBack'", ImageView.class);
    topViewBackView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a double tap on a button does not fire two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call. A view of the wrong class
    // fails here, naming the field, rather than failing later when the field is used.
    target.topViewText = Utils.findRequiredViewAsType(source, R.id.top_view_text, "field 'topViewText'", TextView.class);
    target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'etOldPassword'", NullMenuEditText.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", NullMenuEditText.class);
    target.etAgainPassword = Utils.findRequiredViewAsType(source, R.id.et_again_password, "field 'etAgainPassword'", NullMenuEditText.class);
    target.llChanage = Utils.findRequiredViewAsType(source, R.id.ll_chanage, "field 'llChanage'", LinearLayout.class);
    target.ll_change_psw = Utils.findRequiredViewAsType(source, R.id.ll_change_psw, "field 'll_change_psw'", LinearLayout.class);
    target.ll_forget_psw = Utils.findRequiredViewAsType(source, R.id.ll_forget_psw, "field 'll_forget_psw'", LinearLayout.class);
    target.setPassword = Utils.findRequiredViewAsType(source, R.id.set_password, "field 'setPassword'", NullMenuEditText.class);
    target.llSetpsw = Utils.findRequiredViewAsType(source, R.id.ll_setpsw, "field 'llSetpsw'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", Button.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etInputCfrm = Utils.findRequiredViewAsType(source, R.id.et_input_cfrm, "field 'etInputCfrm'", InputEditText.class);
    target.tv_former_phone = Utils.findRequiredViewAsType(source, R.id.tv_former_phone, "field 'tv_former_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_register_sms_yzm, "field 'tv_register_sms_yzm' and method 'onViewClicked'");
    target.tv_register_sms_yzm = Utils.castView(view, R.id.tv_register_sms_yzm, "field 'tv_register_sms_yzm'", TextView.class);
    tvRegisterSmsYzmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_register_input_sms_yzm = Utils.findRequiredViewAsType(source, R.id.et_register_input_sms_yzm, "field 'et_register_input_sms_yzm'", InputEditText.class);
    // This id is bound only for clicks and is never assigned to a field on the activity.
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onViewClicked'");
    tvForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws IllegalStateException because `target` is already null. Clearing the
   * fields and listeners drops the references between the activity and its views.
   */
  @Override
  public void unbind() {
    ChangePswActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topViewBack = null;
    target.topViewText = null;
    target.etOldPassword = null;
    target.etNewPassword = null;
    target.etAgainPassword = null;
    target.llChanage = null;
    target.ll_change_psw = null;
    target.ll_forget_psw = null;
    target.setPassword = null;
    target.llSetpsw = null;
    target.tvNext = null;
    target.etInputCfrm = null;
    target.tv_former_phone = null;
    target.tv_register_sms_yzm = null;
    target.et_register_input_sms_yzm = null;

    topViewBackView.setOnClickListener(null);
    topViewBackView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvRegisterSmsYzmView.setOnClickListener(null);
    tvRegisterSmsYzmView = null;
    tvForgetPasswordView.setOnClickListener(null);
    tvForgetPasswordView = null;
  }
}
