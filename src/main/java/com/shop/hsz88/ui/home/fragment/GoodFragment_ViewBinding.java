/*
 * Links GoodFragment's rcvContent field to its view: the constructor looks up rcv_content under
 * source and casts it to RecyclerView, and unbind clears that field and the stored target.
 */
package com.shop.hsz88.ui.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shop.hsz88.R;

public class GoodFragment_ViewBinding implements Unbinder {
  private GoodFragment target;

  public GoodFragment_ViewBinding(GoodFragment target, View source) {
    this.target = target;

    target.rcvContent = Utils.findRequiredViewAsType(source, R.id.rcv_content, "field 'rcvContent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GoodFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvContent = null;
  }
}
