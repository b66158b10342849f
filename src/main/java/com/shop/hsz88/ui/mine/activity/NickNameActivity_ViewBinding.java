/*
 * Binds NickNameActivity's back view, title, save text and nickname input from a root view. Taps
 * on the back and save views go to onViewClicked(View), which tells them apart by ID. The two
 * clickable views are kept in fields so that unbind can remove their listeners. unbind clears all
 * four activity fields and throws if called twice.
 */
package com.shop.hsz88.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.hsz88.R;

public class NickNameActivity_ViewBinding implements Unbinder {
  private NickNameActivity target;

  private View view7f0903e1;

  private View view7f0903e5;

  public NickNameActivity_ViewBinding(NickNameActivity target) {
    // Searches the window's decor view, so it must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public NickNameActivity_ViewBinding(final NickNameActivity target, View source) {
    this.target = target;

    View view;
    // A missing ID ends binding with an exception whose message names both the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.top_view_back, "field 'topViewBack' and method 'onViewClicked'");
    target.topViewBack = Utils.castView(view, R.id.top_view_back, "field 'topViewBack'", ImageView.class);
    view7f0903e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topViewText = Utils.findRequiredViewAsType(source, R.id.top_view_text, "field 'topViewText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_view_success, "field 'topViewSuccess' and method 'onViewClicked'");
    target.topViewSuccess = Utils.castView(view, R.id.top_view_success, "field 'topViewSuccess'", TextView.class);
    view7f0903e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.setNick = Utils.findRequiredViewAsType(source, R.id.set_nick, "field 'setNick'", EditText.class);
  }

  @Override
  public void unbind() {
    NickNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topViewBack = null;
    target.topViewText = null;
    target.topViewSuccess = null;
    target.setNick = null;

    // Detaching the listeners stops taps from reaching an activity whose fields are now null.
    view7f0903e1.setOnClickListener(null);
    view7f0903e1 = null;
    view7f0903e5.setOnClickListener(null);
    view7f0903e5 = null;
  }
}
