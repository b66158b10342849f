/*
 * Binds the rules page's title and rule text views into HometownContributionRulesActivity and
 * sends debounced clicks on top_view_back to its OnClick method. unbind clears both fields and
 * removes that listener. Each lookup throws if a required id is missing or has the wrong widget
 * type.
 */
package com.shop.hsz88.ui.contribution.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.hsz88.R;

public class HometownContributionRulesActivity_ViewBinding implements Unbinder {
  private HometownContributionRulesActivity target;

  private View viewTopViewBack;

  public HometownContributionRulesActivity_ViewBinding(HometownContributionRulesActivity target) {
    // Searches from the decor view, so the layout must already be inflated into the window.
    this(target, target.getWindow().getDecorView());
  }

  public HometownContributionRulesActivity_ViewBinding(final HometownContributionRulesActivity target,
      View source) {
    this.target = target;

    View view;
    target.topViewText = Utils.findRequiredViewAsType(source, R.id.top_view_text, "field 'topViewText'", TextView.class);
    target.tv_contribution_value = Utils.findRequiredViewAsType(source, R.id.tv_contribution_value, "field 'tv_contribution_value'", TextView.class);
    // No field is bound for the back button, so viewTopViewBack is the only handle unbind has for
    // detaching its listener.
    view = Utils.findRequiredView(source, R.id.top_view_back, "method 'OnClick'");
    viewTopViewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HometownContributionRulesActivity target = this.target;
    // A null target means unbind already ran, so a second call throws rather than detaching twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topViewText = null;
    target.tv_contribution_value = null;

    viewTopViewBack.setOnClickListener(null);
    viewTopViewBack = null;
  }
}
