/*
 * Binds MyCollectionActivityNew's indicator and pager fields and routes debounced taps on the back
 * view to onViewClicked. unbind clears the fields and the listener, and may run only once.
 */
package com.shop.hsz88.ui.mine.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.hsz88.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyCollectionActivityNew_ViewBinding implements Unbinder {
  private MyCollectionActivityNew target;

  /**
   * The back view has no activity field, so this reference is unbind's only way to remove its
   * listener.
   */
  private View topViewBackView;

  public MyCollectionActivityNew_ViewBinding(MyCollectionActivityNew target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCollectionActivityNew_ViewBinding(final MyCollectionActivityNew target, View source) {
    this.target = target;

    // Either id missing from the layout, or present with another view type, throws while binding.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.top_view_back, "method 'onViewClicked'");
    topViewBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyCollectionActivityNew target = this.target;
    // A repeated unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.mViewPager = null;

    topViewBackView.setOnClickListener(null);
    topViewBackView = null;
  }
}
