/*
 * Connects ContributionRecordFragment to its layout. The constructor finds the list and refresh
 * views by id in the given root and stores them in the fragment's fields. unbind clears both
 * fields and the target, and throws if it is called a second time.
 */
package com.shop.hsz88.ui.contribution.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shop.hsz88.R;
import com.shop.hsz88.widgets.MyRecyclerView;

public class ContributionRecordFragment_ViewBinding implements Unbinder {
  private ContributionRecordFragment target;

  public ContributionRecordFragment_ViewBinding(ContributionRecordFragment target, View source) {
    this.target = target;

    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvContent'", MyRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ContributionRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.refreshLayout = null;
  }
}
