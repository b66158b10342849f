/*
 * Wires a StoreAttentionActivity to its layout. The constructor finds the back image, the title
 * text, the RecyclerView and the SmartRefreshLayout inside the source view and stores them in the
 * activity's fields. It also hooks the back image to onViewClicked. unbind reverses this by
 * nulling the fields and removing the listener, and may run only once per binding.
 */
package com.shop.hsz88.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shop.hsz88.R;

public class StoreAttentionActivity_ViewBinding implements Unbinder {
  private StoreAttentionActivity target;

  /**
   * Kept only so unbind can detach the click listener from the back view.
   */
  private View topViewBackView;

  @UiThread
  public StoreAttentionActivity_ViewBinding(StoreAttentionActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreAttentionActivity_ViewBinding(final StoreAttentionActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing, this throws an exception whose message names the field and method,
    // instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.top_view_back, "field 'topViewBack' and method 'onViewClicked'");
    target.topViewBack = Utils.castView(view, R.id.top_view_back, "field 'topViewBack'", ImageView.class);
    topViewBackView = view;
    // The debouncing listener drops further taps until the main thread has run its queue, so one
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.topViewText = Utils.findRequiredViewAsType(source, R.id.top_view_text, "field 'topViewText'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    StoreAttentionActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topViewBack = null;
    target.topViewText = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    topViewBackView.setOnClickListener(null);
    topViewBackView = null;
  }
}
