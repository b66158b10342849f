/*
 * Binds CulturalCenterThemeFragment's refresh layout and list fields to the refreshLayout and
 * rv_goods_list views of an inflated layout. The constructor fails if either id is missing or the
 * view has the wrong type. unbind nulls both fields and the stored target, so a second call throws
 * IllegalStateException.
 */
package com.shop.hsz88.ui.cultural.frgament;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shop.hsz88.R;

public class CulturalCenterThemeFragment_ViewBinding implements Unbinder {
  private CulturalCenterThemeFragment target;

  public CulturalCenterThemeFragment_ViewBinding(CulturalCenterThemeFragment target,
      View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.rv_goods_list, "field 'mViewPager'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CulturalCenterThemeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.mViewPager = null;
  }
}
