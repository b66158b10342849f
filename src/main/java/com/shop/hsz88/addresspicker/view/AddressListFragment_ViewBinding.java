package com.shop.hsz88.addresspicker.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shop.hsz88.R;

/**
 * Binds the fragment's RecyclerView and letter side bar from the given root view, and fails if
 * either id is missing or has another type. unbind clears both fields once and throws if it is
 * called again.
 */
public class AddressListFragment_ViewBinding implements Unbinder {
  private AddressListFragment target;

  @UiThread
  public AddressListFragment_ViewBinding(AddressListFragment target, View source) {
    this.target = target;

    // Both lookups must succeed before initView can configure rvAddress and side_bar.
    target.rvAddress = Utils.findRequiredViewAsType(source, R.id.rvAddress, "field 'rvAddress'", RecyclerView.class);
    target.side_bar = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'side_bar'", WaveSideBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAddress = null;
    target.side_bar = null;
  }
}
