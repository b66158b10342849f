/*
 * Connects CulturalCenterSquareFragment's two view fields to the vp_content and tab_title views of
 * an inflated layout, and clears them again. Each lookup in the constructor fails if the id is
 * missing or the view has the wrong type. unbind nulls both fields and throws
 * IllegalStateException if it is called a second time.
 */
package com.shop.hsz88.ui.cultural.frgament;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.shop.hsz88.R;

public class CulturalCenterSquareFragment_ViewBinding implements Unbinder {
  private CulturalCenterSquareFragment target;

  public CulturalCenterSquareFragment_ViewBinding(CulturalCenterSquareFragment target,
      View source) {
    this.target = target;

    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'tab'", TabLayout.class);
  }

  @Override
  public void unbind() {
    CulturalCenterSquareFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpContent = null;
    target.tab = null;
  }
}
