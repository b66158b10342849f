/*
 * Binds MyYipinxiuActivity's title text, list and refresh layout from a root view, and routes taps
 * on the back view to onViewClicked. The constructor fills the activity's fields and keeps the
 * back view in a field, so that unbind can detach its listener and clear every reference. unbind
 * may run only once.
 */
package com.shop.hsz88.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shop.hsz88.R;

public class MyYipinxiuActivity_ViewBinding implements Unbinder {
  private MyYipinxiuActivity target;

  private View view7f0903e1;

  public MyYipinxiuActivity_ViewBinding(MyYipinxiuActivity target) {
    // With no root given, lookups run against the window's decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyYipinxiuActivity_ViewBinding(final MyYipinxiuActivity target, View source) {
    this.target = target;

    View view;
    target.topViewText = Utils.findRequiredViewAsType(source, R.id.top_view_text, "field 'topViewText'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.top_view_back, "method 'onViewClicked'");
    view7f0903e1 = view;
    // The handler takes no argument because the target's onViewClicked has no View parameter. The
    // debouncing listener means a rapid double tap reaches it only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyYipinxiuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topViewText = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    view7f0903e1.setOnClickListener(null);
    view7f0903e1 = null;
  }
}
