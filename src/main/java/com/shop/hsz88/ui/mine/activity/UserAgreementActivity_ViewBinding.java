/*
 * Connects a UserAgreementActivity to its layout. It stores the title TextView and attaches
 * debouncing listeners to the back, service and privacy rows. Back is claimed by two annotated
 * handlers, so its single listener calls the no-argument onViewClicked first and then the one that
 * takes the view. The other two rows reach only the view-taking overload, which switches on the
 * id. unbind clears the field and all three listeners, and throws if run again.
 */
package com.shop.hsz88.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.hsz88.R;

public class UserAgreementActivity_ViewBinding implements Unbinder {
  private UserAgreementActivity target;

  private View topViewBackView;

  private View llServiceView;

  private View llPrivacyView;

  @UiThread
  public UserAgreementActivity_ViewBinding(UserAgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserAgreementActivity_ViewBinding(final UserAgreementActivity target, View source) {
    this.target = target;

    View view;
    target.topViewText = Utils.findRequiredViewAsType(source, R.id.top_view_text, "field 'topViewText'", TextView.class);
    // The error message names both handlers, so a missing back id is reported against each of
    // them.
    view = Utils.findRequiredView(source, R.id.top_view_back, "method 'onViewClicked' and method 'onViewClicked'");
    topViewBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each tap on back runs both handlers in this order, and each of them calls finish.
        target.onViewClicked();
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service, "method 'onViewClicked'");
    llServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_privacy, "method 'onViewClicked'");
    llPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserAgreementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topViewText = null;

    topViewBackView.setOnClickListener(null);
    topViewBackView = null;
    llServiceView.setOnClickListener(null);
    llServiceView = null;
    llPrivacyView.setOnClickListener(null);
    llPrivacyView = null;
  }
}
