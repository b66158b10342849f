/*
 * Binds ActiveListActivity's four annotated view fields from a root view, attaches the back
 * button's click handler, and clears both again in unbind. The one-argument constructor uses the
 * window's decor view as that root. Each findRequired call throws if the ID is missing or the view
 * has the wrong type, and the description string names the field in the error. The back view is
 * kept in topViewBackClick so that unbind can detach its listener. unbind may run only once.
 */
package com.shop.hsz88.ui.actives.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shop.hsz88.R;

public class ActiveListActivity_ViewBinding implements Unbinder {
  private ActiveListActivity target;

  private View topViewBackClick;

  public ActiveListActivity_ViewBinding(ActiveListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActiveListActivity_ViewBinding(final ActiveListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_view_back, "field 'topViewBack' and method 'onViewClicked'");
    target.topViewBack = Utils.castView(view, R.id.top_view_back, "field 'topViewBack'", ImageView.class);
    topViewBackClick = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding to onViewClicked.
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
    ActiveListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here makes any second unbind call hit the IllegalStateException above.
    this.target = null;

    target.topViewBack = null;
    target.topViewText = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    topViewBackClick.setOnClickListener(null);
    topViewBackClick = null;
  }
}
