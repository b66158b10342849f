/*
 * ButterKnife binding for the brand story fragment. The constructor finds the required
 * RecyclerView by id in the given root view and stores it in the fragment's mViewPager. unbind
 * clears that field and the target, so a second unbind throws IllegalStateException.
 */
package com.shop.hsz88.ui.venue.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shop.hsz88.R;

public class VenueBrandStoryFragment_ViewBinding implements Unbinder {
  private VenueBrandStoryFragment target;

  public VenueBrandStoryFragment_ViewBinding(VenueBrandStoryFragment target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.rv_goods_list, "field 'mViewPager'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VenueBrandStoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
  }
}
