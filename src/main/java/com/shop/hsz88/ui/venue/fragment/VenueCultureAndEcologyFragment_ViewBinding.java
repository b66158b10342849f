/*
 * ButterKnife binding for the culture and ecology fragment. The constructor finds the required
 * MyRecyclerView by id in the given root view and assigns it to rvContent. unbind clears that
 * field and the target, so calling it a second time throws IllegalStateException.
 */
package com.shop.hsz88.ui.venue.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shop.hsz88.R;
import com.shop.hsz88.widgets.MyRecyclerView;

public class VenueCultureAndEcologyFragment_ViewBinding implements Unbinder {
  private VenueCultureAndEcologyFragment target;

  public VenueCultureAndEcologyFragment_ViewBinding(VenueCultureAndEcologyFragment target,
      View source) {
    this.target = target;

    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rcv_content, "field 'rvContent'", MyRecyclerView.class);
  }

  @Override
  public void unbind() {
    VenueCultureAndEcologyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
  }
}
