/*
 * Links the activity's three view fields to their views by id, and routes clicks on the back view
 * to onViewClicked. unbind undoes both, and only the first call to it is allowed.
 */
package com.shop.hsz88.ui.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shop.hsz88.R;

public class ShowBrowseActivity_ViewBinding implements Unbinder {
  private ShowBrowseActivity target;

  private View topViewBackView;

  public ShowBrowseActivity_ViewBinding(ShowBrowseActivity target) {
    // Searches for the views inside the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ShowBrowseActivity_ViewBinding(final ShowBrowseActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.topViewText = Utils.findRequiredViewAsType(source, R.id.top_view_text, "field 'topViewText'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.top_view_back, "method 'onViewClicked'");
    topViewBackView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a fast double tap
    // calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ShowBrowseActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topViewText = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    topViewBackView.setOnClickListener(null);
    topViewBackView = null;
  }
}
