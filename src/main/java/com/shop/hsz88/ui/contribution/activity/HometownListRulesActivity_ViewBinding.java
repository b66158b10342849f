/*
 * Binds HometownListRulesActivity to its layout. The constructor fills topViewText and routes
 * debounced clicks on the back view to the activity's OnClick. unbind() clears both, and throws if
 * they were already cleared.
 */
package com.shop.hsz88.ui.contribution.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.hsz88.R;

public class HometownListRulesActivity_ViewBinding implements Unbinder {
  private HometownListRulesActivity target;

  private View topViewBackView;

  public HometownListRulesActivity_ViewBinding(HometownListRulesActivity target) {
    // Searches the window's decor view, so the activity's content view must be set before this
    // binder is built.
    this(target, target.getWindow().getDecorView());
  }

  public HometownListRulesActivity_ViewBinding(final HometownListRulesActivity target,
      View source) {
    this.target = target;

    View view;
    target.topViewText = Utils.findRequiredViewAsType(source, R.id.top_view_text, "field 'topViewText'", TextView.class);
    // The back view is listener-only. It is kept in topViewBackView just so unbind() can remove
    // its listener, and a missing id throws IllegalStateException here.
    view = Utils.findRequiredView(source, R.id.top_view_back, "method 'OnClick'");
    topViewBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HometownListRulesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topViewText = null;

    topViewBackView.setOnClickListener(null);
    topViewBackView = null;
  }
}
