/*
 * Binds the store checkbox and store name of a group row into ShopCarCodeAdapter's group holder,
 * and clears both fields on unbind, which may run only once.
 */
package com.shop.hsz88.ui.shopcar.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shop.hsz88.R;

public class ShopCarCodeAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private ShopCarCodeAdapter.GroupViewHolder target;

  public ShopCarCodeAdapter$GroupViewHolder_ViewBinding(ShopCarCodeAdapter.GroupViewHolder target,
      View source) {
    this.target = target;

    target.storeCheckBox = Utils.findRequiredViewAsType(source, R.id.store_checkBox, "field 'storeCheckBox'", CheckBox.class);
    target.storeName = Utils.findRequiredViewAsType(source, R.id.tv_shopcar_store_name, "field 'storeName'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopCarCodeAdapter.GroupViewHolder target = this.target;
    // target is nulled first, so a repeat call fails at the check instead of touching the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storeCheckBox = null;
    target.storeName = null;
  }
}
