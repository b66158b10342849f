/*
 * Connects a SyncGuideActivity to its views. The title TextView goes into the activity's field.
 * The back button and the button at btn_go_weichat each get a debouncing listener that passes the
 * clicked view to onViewClicked, which branches on its id. unbind clears the field and both
 * listeners, and throws if it is called again.
 */
package com.shop.hsz88.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.hsz88.R;

public class SyncGuideActivity_ViewBinding implements Unbinder {
  private SyncGuideActivity target;

  /**
   * Held only so unbind can remove the listeners; the activity has no fields for these two views.
   */
  private View topViewBackView;

  private View btnGoWeichatView;

  @UiThread
  public SyncGuideActivity_ViewBinding(SyncGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyncGuideActivity_ViewBinding(final SyncGuideActivity target, View source) {
    this.target = target;

    View view;
    target.topViewText = Utils.findRequiredViewAsType(source, R.id.top_view_text, "field 'topViewText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_view_back, "method 'onViewClicked'");
    topViewBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the view itself so the shared handler can switch on getId.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go_weichat, "method 'onViewClicked'");
    btnGoWeichatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SyncGuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topViewText = null;

    topViewBackView.setOnClickListener(null);
    topViewBackView = null;
    btnGoWeichatView.setOnClickListener(null);
    btnGoWeichatView = null;
  }
}
