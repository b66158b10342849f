/*
 * Connects CulturalDraftsActivity's list and refresh-layout fields, and its back-button click, to
 * views found under a root view, and undoes that wiring in unbind.
 */
package com.shop.hsz88.ui.mine.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shop.hsz88.R;

public class CulturalDraftsActivity_ViewBinding implements Unbinder {
  private CulturalDraftsActivity target;

  private View view2131232094;

  public CulturalDraftsActivity_ViewBinding(CulturalDraftsActivity target) {
    // The window's decor view serves as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public CulturalDraftsActivity_ViewBinding(final CulturalDraftsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is of another type.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvContent'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.top_view_back, "method 'onViewClicked'");
    view2131232094 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CulturalDraftsActivity target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.refreshLayout = null;

    // The back button is kept in a field only so that its listener can be removed here.
    view2131232094.setOnClickListener(null);
    view2131232094 = null;
  }
}
