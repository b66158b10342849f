/*
 * Binds UserSafeActivity to its layout with ButterKnife. The back button and the two action
 * buttons get fields plus click listeners that call onViewClicked. Five display views get fields
 * only. unbind clears all eight fields, removes the three listeners, and throws if called again.
 */
package com.shop.hsz88.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.hsz88.R;

public class UserSafeActivity_ViewBinding implements Unbinder {
  private UserSafeActivity target;

  private View topViewBackView;

  private View btnBindPhoneView;

  private View btnSettingPasswordView;

  /**
   * Searches from the activity window's decor view, so the content layout must already be set.
   */
  public UserSafeActivity_ViewBinding(UserSafeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserSafeActivity_ViewBinding(final UserSafeActivity target, View source) {
    this.target = target;

    View view;
    // The back image is also kept in topViewBackView as a plain View so unbind can remove its
    // listener later.
    view = Utils.findRequiredView(source, R.id.top_view_back, "field 'topViewBack' and method 'onViewClicked'");
    target.topViewBack = Utils.castView(view, R.id.top_view_back, "field 'topViewBack'", ImageView.class);
    topViewBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five views are read or written by the activity but have no listeners, so no reference
    // to them is stored here.
    target.topViewText = Utils.findRequiredViewAsType(source, R.id.top_view_text, "field 'topViewText'", TextView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", RelativeLayout.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.bindPhone = Utils.findRequiredViewAsType(source, R.id.bind_phone, "field 'bindPhone'", TextView.class);
    target.tvPassword = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'tvPassword'", TextView.class);
    // The quoted field name only appears in the exception message if the id is missing or the view
    // is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_bind_phone, "field 'btn_bind_phone' and method 'onViewClicked'");
    target.btn_bind_phone = Utils.castView(view, R.id.btn_bind_phone, "field 'btn_bind_phone'", Button.class);
    btnBindPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Clicks here reach onViewClicked, which reads this button's text to decide between setting
    // and changing the password.
    view = Utils.findRequiredView(source, R.id.btn_setting_password, "field 'btn_setting_password' and method 'onViewClicked'");
    target.btn_setting_password = Utils.castView(view, R.id.btn_setting_password, "field 'btn_setting_password'", Button.class);
    btnSettingPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserSafeActivity target = this.target;
    // target doubles as the bound flag, so null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topViewBack = null;
    target.topViewText = null;
    target.topLayout = null;
    target.tvMobile = null;
    target.bindPhone = null;
    target.tvPassword = null;
    target.btn_bind_phone = null;
    target.btn_setting_password = null;

    // Each listener is removed before its view reference is dropped, releasing the anonymous
    // object that captured the activity.
    topViewBackView.setOnClickListener(null);
    topViewBackView = null;
    btnBindPhoneView.setOnClickListener(null);
    btnBindPhoneView = null;
    btnSettingPasswordView.setOnClickListener(null);
    btnSettingPasswordView = null;
  }
}
