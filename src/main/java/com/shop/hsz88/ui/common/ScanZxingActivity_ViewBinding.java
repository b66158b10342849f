/*
 * Binds ScanZxingActivity's annotated fields to views in the activity's layout. The constructor
 * looks up each id in the source view and stores it in the activity's package-private fields. It
 * also wires the back image to onViewClicked through a debouncing click listener. unbind clears
 * those fields and the listener, and it can run only once.
 */
package com.shop.hsz88.ui.common;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.hsz88.R;

public class ScanZxingActivity_ViewBinding implements Unbinder {
  private ScanZxingActivity target;

  private View topViewBackView;

  @UiThread
  public ScanZxingActivity_ViewBinding(ScanZxingActivity target) {
    // This uses the window's decor view as the root, so it only works after the activity's content
    // view has been set. Otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanZxingActivity_ViewBinding(final ScanZxingActivity target, View source) {
    this.target = target;

    View view;
    target.fyScan = Utils.findRequiredViewAsType(source, R.id.fl_my_container, "field 'fyScan'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.top_view_back, "field 'topViewBack' and method 'onViewClicked'");
    target.topViewBack = Utils.castView(view, R.id.top_view_back, "field 'topViewBack'", ImageView.class);
    // The clickable view is kept so that unbind can detach its listener after the activity's
    // fields are cleared.
    topViewBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.topViewText = Utils.findRequiredViewAsType(source, R.id.top_view_text, "field 'topViewText'", TextView.class);
    target.llScan = Utils.findRequiredViewAsType(source, R.id.ll_scan, "field 'llScan'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanZxingActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of clearing the bindings
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fyScan = null;
    target.topViewBack = null;
    target.topViewText = null;
    target.llScan = null;

    topViewBackView.setOnClickListener(null);
    topViewBackView = null;
  }
}
