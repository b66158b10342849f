/*
 * Butter Knife binder for VenueCollectionActivityNew. The constructor finds the indicator and
 * pager by id, assigns them to the activity's fields, and routes back-view clicks to onViewClicked
 * through a debouncing listener. unbind clears those fields and the listener.
 */
package com.shop.hsz88.ui.mine.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.hsz88.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class VenueCollectionActivityNew_ViewBinding implements Unbinder {
  private VenueCollectionActivityNew target;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View view2131232094;

  public VenueCollectionActivityNew_ViewBinding(VenueCollectionActivityNew target) {
    // Uses the window's decor view as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public VenueCollectionActivityNew_ViewBinding(final VenueCollectionActivityNew target,
      View source) {
    this.target = target;

    View view;
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.top_view_back, "method 'onViewClicked'");
    view2131232094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VenueCollectionActivityNew target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.mViewPager = null;

    view2131232094.setOnClickListener(null);
    view2131232094 = null;
  }
}
