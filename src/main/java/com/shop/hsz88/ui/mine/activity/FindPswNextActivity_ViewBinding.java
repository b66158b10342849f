/*
 * Binds the reset-password screen's back button, title, password field and submit button into a
 * FindPswNextActivity. The back and submit buttons send clicks to its onViewClicked(View), and the
 * binding keeps these two views so unbind can detach them. The password field must be a
 * NullMenuEditText, or the cast throws. unbind nulls the four activity fields and works only once.
 */
package com.shop.hsz88.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.hsz88.R;
import com.shop.hsz88.widgets.NullMenuEditText;

public class FindPswNextActivity_ViewBinding implements Unbinder {
  private FindPswNextActivity target;

  private View topViewBackView;

  private View tvFindView;

  @UiThread
  public FindPswNextActivity_ViewBinding(FindPswNextActivity target) {
    // The lookups start at the decor view, so the layout must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPswNextActivity_ViewBinding(final FindPswNextActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_view_back, "field 'topViewBack' and method 'onViewClicked'");
    target.topViewBack = Utils.castView(view, R.id.top_view_back, "field 'topViewBack'", ImageView.class);
    topViewBackView = view;
    // Debouncing keeps a fast double tap on a button from running its action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // topViewText is bound only so the activity can hide it; it takes no clicks.
    target.topViewText = Utils.findRequiredViewAsType(source, R.id.top_view_text, "field 'topViewText'", TextView.class);
    target.etRegisterPassword = Utils.findRequiredViewAsType(source, R.id.et_register_password, "field 'etRegisterPassword'", NullMenuEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_find, "field 'tvFind' and method 'onViewClicked'");
    target.tvFind = Utils.castView(view, R.id.tv_find, "field 'tvFind'", TextView.class);
    tvFindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The submit button goes to the same handler as the back button, which tells them apart by
        // id.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FindPswNextActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here on target is null, so a repeated unbind throws at the guard above.
    this.target = null;

    target.topViewBack = null;
    target.topViewText = null;
    target.etRegisterPassword = null;
    target.tvFind = null;

    // Detaching the listeners releases the activity captured by the anonymous classes.
    topViewBackView.setOnClickListener(null);
    topViewBackView = null;
    tvFindView.setOnClickListener(null);
    tvFindView = null;
  }
}
