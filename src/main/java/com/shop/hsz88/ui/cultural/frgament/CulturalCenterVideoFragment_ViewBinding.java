/*
 * Binds CulturalCenterVideoFragment's five view fields to their ids in an inflated layout: the
 * refresh layout, the list, the region row, the region label and the region icon. Each lookup in
 * the constructor fails if the id is missing or the view has the wrong type. unbind nulls all five
 * fields and the stored target, and throws IllegalStateException if the bindings were already
 * cleared, so it can be called only once per instance.
 */
package com.shop.hsz88.ui.cultural.frgament;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shop.hsz88.R;

public class CulturalCenterVideoFragment_ViewBinding implements Unbinder {
  private CulturalCenterVideoFragment target;

  public CulturalCenterVideoFragment_ViewBinding(CulturalCenterVideoFragment target,
      View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.rv_goods_list, "field 'mViewPager'", RecyclerView.class);
    target.ll_origin = Utils.findRequiredViewAsType(source, R.id.ll_origin, "field 'll_origin'", LinearLayout.class);
    target.tvOrigin = Utils.findRequiredViewAsType(source, R.id.tv_origin, "field 'tvOrigin'", TextView.class);
    target.iv_origin = Utils.findRequiredViewAsType(source, R.id.iv_origin, "field 'iv_origin'", ImageView.class);
  }

  @Override
  public void unbind() {
    CulturalCenterVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.mViewPager = null;
    target.ll_origin = null;
    target.tvOrigin = null;
    target.iv_origin = null;
  }
}
