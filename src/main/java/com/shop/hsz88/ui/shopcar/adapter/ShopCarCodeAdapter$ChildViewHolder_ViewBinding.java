/*
 * Binds the ten views of a cart item row into ShopCarCodeAdapter's child holder and clears them
 * again on unbind. The constructor runs once per holder. Each lookup is required, so a missing id
 * or a view of another type throws an exception naming the field. No listeners are attached, so
 * unbind only nulls fields.
 */
package com.shop.hsz88.ui.shopcar.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shop.hsz88.R;

public class ShopCarCodeAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private ShopCarCodeAdapter.ChildViewHolder target;

  public ShopCarCodeAdapter$ChildViewHolder_ViewBinding(ShopCarCodeAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    target.singleCheckBox = Utils.findRequiredViewAsType(source, R.id.cb_shopcar_select, "field 'singleCheckBox'", CheckBox.class);
    target.goodsImage = Utils.findRequiredViewAsType(source, R.id.iv_shopcar_image, "field 'goodsImage'", ImageView.class);
    target.mTvStatuls = Utils.findRequiredViewAsType(source, R.id.tv_shopcar_item_statuls, "field 'mTvStatuls'", TextView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.tv_shopcar_content, "field 'goodsName'", TextView.class);
    target.property = Utils.findRequiredViewAsType(source, R.id.tv_shopcar_property, "field 'property'", TextView.class);
    target.parameter = Utils.findRequiredViewAsType(source, R.id.tv_shopcar_parameter, "field 'parameter'", TextView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_money, "field 'goodsPrice'", TextView.class);
    target.iv_reduce = Utils.findRequiredViewAsType(source, R.id.iv_reduce, "field 'iv_reduce'", ImageView.class);
    target.iv_increase = Utils.findRequiredViewAsType(source, R.id.iv_increase, "field 'iv_increase'", ImageView.class);
    // The quantity view must be an EditText here, while GoodAdapter reads the same id as a
    // TextView. The one layout works for both because EditText extends TextView.
    target.goodsNum = Utils.findRequiredViewAsType(source, R.id.goods_count, "field 'goodsNum'", EditText.class);
  }

  @Override
  public void unbind() {
    ShopCarCodeAdapter.ChildViewHolder target = this.target;
    // Unbinding twice throws here, because the first call nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.singleCheckBox = null;
    target.goodsImage = null;
    target.mTvStatuls = null;
    target.goodsName = null;
    target.property = null;
    target.parameter = null;
    target.goodsPrice = null;
    target.iv_reduce = null;
    target.iv_increase = null;
    target.goodsNum = null;
  }
}
