/*
 * Wires RegisterNextActivity's back arrow, title, next button and two input fields to the
 * activity's fields. Both clicks go through debounced listeners to onViewClicked. The two
 * clickable views are also kept here, so unbind() can detach their listeners after nulling the
 * activity fields.
 */
package com.shop.hsz88.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.hsz88.R;
import com.shop.hsz88.widgets.InputEditText;
import com.shop.hsz88.widgets.NullMenuEditText;

/**
 * Binds RegisterNextActivity's views and its two click targets. unbind() may run only once.
 */
public class RegisterNextActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind(). A null here makes a repeat call
   * throw.
   */
  private RegisterNextActivity target;

  /**
   * Held only so unbind() can remove this view's listener.
   */
  private View view2131231677;

  private View view2131231751;

  public RegisterNextActivity_ViewBinding(RegisterNextActivity target) {
    // Searches from the decor view, so every required id must be in the activity's current
    // content; otherwise construction throws.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterNextActivity_ViewBinding(final RegisterNextActivity target, View source) {
    this.target = target;

    View view;
    // Both clickable views call onViewClicked(View), which switches on the view id.
    view = Utils.findRequiredView(source, R.id.top_view_back, "field 'topViewBack' and method 'onViewClicked'");
    target.topViewBack = Utils.castView(view, R.id.top_view_back, "field 'topViewBack'", ImageView.class);
    view2131231677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topViewText = Utils.findRequiredViewAsType(source, R.id.top_view_text, "field 'topViewText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view2131231751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two inputs use the app's own widget classes, so the lookup throws if the layout
    // declares a different type for these ids.
    target.etRegisterPassword = Utils.findRequiredViewAsType(source, R.id.et_register_password, "field 'etRegisterPassword'", NullMenuEditText.class);
    target.etRegisterInvite = Utils.findRequiredViewAsType(source, R.id.et_register_invite, "field 'etRegisterInvite'", InputEditText.class);
  }

  @Override
  public void unbind() {
    RegisterNextActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topViewBack = null;
    target.topViewText = null;
    target.tvNext = null;
    target.etRegisterPassword = null;
    target.etRegisterInvite = null;

    // Each listener captured the final target, and it would still call onViewClicked after
    // this.target is nulled, so the listeners are detached here.
    view2131231677.setOnClickListener(null);
    view2131231677 = null;
    view2131231751.setOnClickListener(null);
    view2131231751 = null;
  }
}
