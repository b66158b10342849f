/*
 * Binds the daily-item screen's back button and title text into the activity and sends debounced
 * clicks on the back button to its back method. The single-argument constructor searches the
 * window's decor view, so the content view must already be set. The back view is kept here so that
 * unbind can remove its listener. unbind nulls both activity fields and throws if it is called a
 * second time.
 */
package com.shop.hsz88.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.hsz88.R;

public class MeiRiYiPinActivity_ViewBinding implements Unbinder {
  private MeiRiYiPinActivity target;

  private View topViewBackView;

  public MeiRiYiPinActivity_ViewBinding(MeiRiYiPinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MeiRiYiPinActivity_ViewBinding(final MeiRiYiPinActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails here, and the message names the field and
    // method.
    view = Utils.findRequiredView(source, R.id.top_view_back, "field 'topViewBack' and method 'back'");
    target.topViewBack = Utils.castView(view, R.id.top_view_back, "field 'topViewBack'", ImageView.class);
    topViewBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.topViewText = Utils.findRequiredViewAsType(source, R.id.top_view_text, "field 'topViewText'", TextView.class);
  }

  @Override
  public void unbind() {
    MeiRiYiPinActivity target = this.target;
    // target is nulled next, so this check is what makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topViewBack = null;
    target.topViewText = null;

    topViewBackView.setOnClickListener(null);
    topViewBackView = null;
  }
}
