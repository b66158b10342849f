/*
 * Assigns HomeScanWedActivity's annotated fields from views found under a source view, and routes
 * clicks on the back button to the activity's back method. unbind undoes both.
 */
package com.shop.hsz88.ui.wedview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.hsz88.R;
import com.shop.hsz88.widgets.X5WebView;

public class HomeScanWedActivity_ViewBinding implements Unbinder {
  private HomeScanWedActivity target;

  private View topViewBackView;

  /**
   * Uses the activity's decor view as the root of the lookup.
   */
  public HomeScanWedActivity_ViewBinding(HomeScanWedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeScanWedActivity_ViewBinding(final HomeScanWedActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups fail when a view is missing or has the wrong type. The back button view
    // is kept so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.top_view_back, "field 'topViewBack' and method 'back'");
    target.topViewBack = Utils.castView(view, R.id.top_view_back, "field 'topViewBack'", ImageView.class);
    topViewBackView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a single tap
    // reaches back() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.topViewText = Utils.findRequiredViewAsType(source, R.id.top_view_text, "field 'topViewText'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", X5WebView.class);
  }

  @Override
  public void unbind() {
    HomeScanWedActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topViewBack = null;
    target.topViewText = null;
    target.webview = null;

    topViewBackView.setOnClickListener(null);
    topViewBackView = null;
  }
}
