/*
 * Attaches the two views of an EssayCollectionFragment from its inflated layout and detaches them
 * again. The constructor looks up each view by id with its type and fails if the layout lacks
 * either one. unbind clears both fields and throws if it is called a second time.
 */
package com.shop.hsz88.ui.mine.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shop.hsz88.R;

public class EssayCollectionFragment_ViewBinding implements Unbinder {
  private EssayCollectionFragment target;

  public EssayCollectionFragment_ViewBinding(EssayCollectionFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    EssayCollectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
