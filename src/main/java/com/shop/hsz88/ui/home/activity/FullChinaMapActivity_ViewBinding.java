/*
 * Routes clicks on FullChinaMapActivity's close button to its onViewClicked and removes that
 * listener on unbind. The view is looked up by id under a root view and kept in a field for
 * unbind. A second unbind call throws because target is already null.
 */
package com.shop.hsz88.ui.home.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.hsz88.R;

/** @noinspection ALL*/
public class FullChinaMapActivity_ViewBinding implements Unbinder {
  private FullChinaMapActivity target;

  private View ivCloseView;

  @UiThread
  public FullChinaMapActivity_ViewBinding(FullChinaMapActivity target) {
    // Uses the window's decor view as the root, so iv_close must be in the activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FullChinaMapActivity_ViewBinding(final FullChinaMapActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target means unbind already ran, so this throws rather than touching the cleared
    // listener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
