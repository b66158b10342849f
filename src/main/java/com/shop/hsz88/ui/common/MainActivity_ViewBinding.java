/*
 * Binds MainActivity's pager, footer radio group, its four radio buttons and the background image
 * to the activity's fields with ButterKnife. No click listeners are attached, so unbind only has
 * to clear the fields. It must be called once.
 */
package com.shop.hsz88.ui.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shop.hsz88.R;
import com.shop.hsz88.widgets.ScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // Looks views up from the window's decor view, so the content layout must already be set, or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each call throws if the id is missing or the view has a different type.
    target.svpHome = Utils.findRequiredViewAsType(source, R.id.svp_home, "field 'svpHome'", ScrollViewPager.class);
    target.ivRgBg = Utils.findRequiredViewAsType(source, R.id.iv_rg_bg, "field 'ivRgBg'", ImageView.class);
    target.footBarHome = Utils.findRequiredViewAsType(source, R.id.foot_bar_home, "field 'footBarHome'", RadioButton.class);
    target.footBarClassify = Utils.findRequiredViewAsType(source, R.id.foot_bar_classify, "field 'footBarClassify'", RadioButton.class);
    target.footBarShopcar = Utils.findRequiredViewAsType(source, R.id.foot_bar_shopcar, "field 'footBarShopcar'", RadioButton.class);
    target.footBarMine = Utils.findRequiredViewAsType(source, R.id.foot_bar_mine, "field 'footBarMine'", RadioButton.class);
    target.rgHome = Utils.findRequiredViewAsType(source, R.id.rg_home, "field 'rgHome'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind fails here because target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svpHome = null;
    target.ivRgBg = null;
    target.footBarHome = null;
    target.footBarClassify = null;
    target.footBarShopcar = null;
    target.footBarMine = null;
    target.rgHome = null;
  }
}
