/*
 * Connects CulturalSearchResultFragment's annotated fields and click handler to the views under a
 * given root. The constructor looks up each required view by id and casts it to the field's type.
 * It also routes taps on the origin, comprehensive, sales volume and price labels to onViewClicked
 * through debouncing listeners. unbind then clears those fields and listeners, and may run only
 * once per binding.
 */
package com.shop.hsz88.ui.cultural.frgament;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shop.hsz88.R;

public class CulturalSearchResultFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the binding has already been
   * released.
   */
  private CulturalSearchResultFragment target;

  /**
   * Kept so unbind can detach the click listeners from these four labels.
   */
  private View originClickView;
  private View comprehensiveClickView;
  private View salesVolumeClickView;
  private View priceClickView;

  public CulturalSearchResultFragment_ViewBinding(final CulturalSearchResultFragment target,
                                                  View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
    // string names the field in that error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.rv_goods_list, "field 'mViewPager'", RecyclerView.class);
    target.layout_screening_goods = Utils.findRequiredViewAsType(source, R.id.layout_screening_goods, "field 'layout_screening_goods'", LinearLayout.class);
    target.layout_screening_cultural = Utils.findRequiredViewAsType(source, R.id.layout_screening_cultural, "field 'layout_screening_cultural'", RelativeLayout.class);
    View view;
    // One lookup both fills mTvOrigin and receives the click listener, so the field and the
    // handler use the same view.
    view = Utils.findRequiredView(source, R.id.tv_origin, "field 'mTvOrigin' and method 'onViewClicked'");
    target.mTvOrigin = Utils.castView(view, R.id.tv_origin, "field 'mTvOrigin'", TextView.class);
    originClickView = view;
    // Debouncing listeners filter out a tap that comes right after another, so a quick double tap
    // on price flips the sort once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comprehensive, "field 'tv_comprehensive' and method 'onViewClicked'");
    target.tv_comprehensive = Utils.castView(view, R.id.tv_comprehensive, "field 'tv_comprehensive'", TextView.class);
    comprehensiveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sales_volume, "field 'tv_sales_volume' and method 'onViewClicked'");
    target.tv_sales_volume = Utils.castView(view, R.id.tv_sales_volume, "field 'tv_sales_volume'", TextView.class);
    salesVolumeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'tv_price' and method 'onViewClicked'");
    target.tv_price = Utils.castView(view, R.id.tv_price, "field 'tv_price'", TextView.class);
    priceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_price = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'iv_price'", ImageView.class);
  }

  @Override
  public void unbind() {
    CulturalSearchResultFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.mViewPager = null;
    target.layout_screening_goods = null;
    target.layout_screening_cultural = null;
    target.mTvOrigin = null;
    target.tv_comprehensive = null;
    target.tv_sales_volume = null;
    target.tv_price = null;
    target.iv_price = null;

    // Listeners are removed before the references are dropped, so the labels no longer call back
    // into the fragment.
    originClickView.setOnClickListener(null);
    originClickView = null;
    comprehensiveClickView.setOnClickListener(null);
    comprehensiveClickView = null;
    salesVolumeClickView.setOnClickListener(null);
    salesVolumeClickView = null;
    priceClickView.setOnClickListener(null);
    priceClickView = null;
  }
}
