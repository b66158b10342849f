/*
 * Binds CulturalTopicMemberActivity's title text, list and refresh layout by id, and routes clicks
 * on the back button to onViewClicked. unbind clears those fields and the listener, and it may be
 * called only once.
 */
package com.shop.hsz88.ui.cultural.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shop.hsz88.R;

public class CulturalTopicMemberActivity_ViewBinding implements Unbinder {
  private CulturalTopicMemberActivity target;

  /**
   * The back button has no field on the activity, so it is kept here only for unbind to remove its
   * click listener.
   */
  private View view2131299971;

  public CulturalTopicMemberActivity_ViewBinding(CulturalTopicMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing or has another type, so the activity's layout
   * must already be set when this runs.
   */
  public CulturalTopicMemberActivity_ViewBinding(final CulturalTopicMemberActivity target,
      View source) {
    this.target = target;

    View view;
    target.topViewText = Utils.findRequiredViewAsType(source, R.id.top_view_text, "field 'topViewText'", TextView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvContent'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.top_view_back, "method 'onViewClicked'");
    view2131299971 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CulturalTopicMemberActivity target = this.target;
    // A second call fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topViewText = null;
    target.rvContent = null;
    target.refreshLayout = null;

    view2131299971.setOnClickListener(null);
    view2131299971 = null;
  }
}
