/*
 * Fills FeaturesActivity's view fields from a root view and sends clicks on six views to the
 * activity's onViewClicked, then undoes both in unbind. The constructor looks up each id under
 * source with Butterknife's Utils helpers, which throw if a required view is missing or has the
 * wrong type. It stores each found view on the target and keeps the clickable ones in its own
 * fields so unbind can detach their listeners later. unbind clears target first, so a second call
 * fails with IllegalStateException instead of running twice.
 */
package com.shop.hsz88.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shop.hsz88.R;
import com.shop.hsz88.widgets.MyRecyclerView;
import com.youth.banner.Banner;

/** @noinspection ALL*/
public class FeaturesActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private FeaturesActivity target;

  /**
   * Views that received a click listener are kept here so unbind can remove their listeners after
   * the activity's own fields are cleared.
   */
  private View llHomeSearchView;

  private View tvOriginView;

  private View tvComprehensiveView;

  private View tvSalesVolumeView;

  private View tvPriceView;

  private View ivHomeScanView;

  /**
   * Binds against the window's decor view, so every id must be found somewhere in the activity's
   * whole view tree.
   */
  @UiThread
  public FeaturesActivity_ViewBinding(FeaturesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeaturesActivity_ViewBinding(final FeaturesActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_home_search, "field 'llHomeSearch' and method 'onViewClicked'");
    target.llHomeSearch = Utils.castView(view, R.id.ll_home_search, "field 'llHomeSearch'", LinearLayout.class);
    llHomeSearchView = view;
    // Butterknife's debouncing listener drops repeated clicks that arrive in quick succession, so
    // a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.item_banner, "field 'mBanner'", Banner.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.features_view, "field 'gridView'", MyRecyclerView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.rc_features, "field 'mViewPager'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_origin, "field 'tvOrigin' and method 'onViewClicked'");
    target.tvOrigin = Utils.castView(view, R.id.tv_origin, "field 'tvOrigin'", TextView.class);
    tvOriginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comprehensive, "field 'tv_comprehensive' and method 'onViewClicked'");
    target.tv_comprehensive = Utils.castView(view, R.id.tv_comprehensive, "field 'tv_comprehensive'", TextView.class);
    tvComprehensiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sales_volume, "field 'tv_sales_volume' and method 'onViewClicked'");
    target.tv_sales_volume = Utils.castView(view, R.id.tv_sales_volume, "field 'tv_sales_volume'", TextView.class);
    tvSalesVolumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'tv_price' and method 'onViewClicked'");
    target.tv_price = Utils.castView(view, R.id.tv_price, "field 'tv_price'", TextView.class);
    tvPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_price is bound as a field only; it gets no click listener and is not among the views
    // detached in unbind.
    target.iv_price = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'iv_price'", ImageView.class);
    // iv_home_scan gets a click listener but no field on the activity, so only the local reference
    // kept here can reach it later.
    view = Utils.findRequiredView(source, R.id.iv_home_scan, "method 'onViewClicked'");
    ivHomeScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeaturesActivity target = this.target;
    // Capturing target before nulling the field lets the rest of unbind clear the activity's
    // references after the binding itself is marked cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields keeps it from holding views after unbinding; any later
    // use of these fields in the activity sees null.
    target.llHomeSearch = null;
    target.mBanner = null;
    target.gridView = null;
    target.mViewPager = null;
    target.refreshLayout = null;
    target.tvOrigin = null;
    target.tv_comprehensive = null;
    target.tv_sales_volume = null;
    target.tv_price = null;
    target.iv_price = null;

    // Removing each listener stops further clicks from calling into the unbound activity.
    llHomeSearchView.setOnClickListener(null);
    llHomeSearchView = null;
    tvOriginView.setOnClickListener(null);
    tvOriginView = null;
    tvComprehensiveView.setOnClickListener(null);
    tvComprehensiveView = null;
    tvSalesVolumeView.setOnClickListener(null);
    tvSalesVolumeView = null;
    tvPriceView.setOnClickListener(null);
    tvPriceView = null;
    ivHomeScanView.setOnClickListener(null);
    ivHomeScanView = null;
  }
}
