/*
 * Links HomeGoodsFragment's mRecyclerView field to its view: the constructor looks up rcv_content
 * under source and casts it to SDRecyclerView, and unbind clears that field and the stored target.
 */
package com.shop.hsz88.ui.home.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shop.hsz88.R;
import com.shop.hsz88.widgets.SDRecyclerView;

public class HomeGoodsFragment_ViewBinding implements Unbinder {
  private HomeGoodsFragment target;

  public HomeGoodsFragment_ViewBinding(HomeGoodsFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_content, "field 'mRecyclerView'", SDRecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeGoodsFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
