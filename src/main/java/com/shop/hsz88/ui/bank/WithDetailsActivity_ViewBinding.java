/*
 * Connects WithDetailsActivity to its layout. It looks up the back button, title, list and refresh
 * layout by id, stores them in the activity's fields, and sends back-button clicks to
 * onViewClicked. unbind reverses this and may run only once per instance.
 */
package com.shop.hsz88.ui.bank;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shop.hsz88.R;

public class WithDetailsActivity_ViewBinding implements Unbinder {
  private WithDetailsActivity target;

  private View topViewBackView;

  /**
   * Uses the window's decor view as the root, so ids are looked up across the whole activity
   * layout.
   */
  public WithDetailsActivity_ViewBinding(WithDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithDetailsActivity_ViewBinding(final WithDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id; the message names the field and method that need it.
    view = Utils.findRequiredView(source, R.id.top_view_back, "field 'topViewBack' and method 'onViewClicked'");
    target.topViewBack = Utils.castView(view, R.id.top_view_back, "field 'topViewBack'", ImageView.class);
    topViewBackView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so finish is not
    // triggered repeatedly.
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
    WithDetailsActivity target = this.target;
    // A second call fails at once because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topViewBack = null;
    target.topViewText = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Clearing the listener stops the view from keeping the anonymous listener, and through it the
    // activity, reachable.
    topViewBackView.setOnClickListener(null);
    topViewBackView = null;
  }
}
