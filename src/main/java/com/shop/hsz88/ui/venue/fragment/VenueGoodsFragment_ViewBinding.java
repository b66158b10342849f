/*
 * Connects VenueGoodsFragment to its layout. The constructor finds the goods grid, the refresh
 * layout and the header list by id, requires each to exist with the stated type, and stores them
 * in the fragment's fields. unbind reverses this by nulling those three fields and dropping its
 * own target.
 */
package com.shop.hsz88.ui.venue.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shop.hsz88.R;
import com.shop.hsz88.widgets.MyRecyclerView;

public class VenueGoodsFragment_ViewBinding implements Unbinder {
  private VenueGoodsFragment target;

  public VenueGoodsFragment_ViewBinding(VenueGoodsFragment target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.rv_goods_list, "field 'mViewPager'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rcv_content, "field 'rvContent'", MyRecyclerView.class);
  }

  @Override
  public void unbind() {
    VenueGoodsFragment target = this.target;
    // Calling unbind a second time reaches this throw, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.refreshLayout = null;
    target.rvContent = null;
  }
}
