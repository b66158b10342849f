/*
 * Wires the views of a theme-goods screen into fields of ThemeGoodActivity and routes taps on the
 * back button and the four sort and filter labels to its single onViewClicked handler. The
 * two-argument constructor does every lookup against a source view, and the one-argument form uses
 * the activity window's decor view as that source. unbind reverses the wiring and may run only
 * once, because a second call finds target already null and throws.
 */
package com.shop.hsz88.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shop.hsz88.R;

public class ThemeGoodActivity_ViewBinding implements Unbinder {
  private ThemeGoodActivity target;

  /**
   * Raw references to the five clickable views are kept apart from the typed target fields so that
   * unbind can still detach their listeners after it has nulled the target's fields.
   */
  private View topViewBackView;

  private View tvOriginView;

  private View tvComprehensiveView;

  private View tvSalesVolumeView;

  private View tvPriceView;

  public ThemeGoodActivity_ViewBinding(ThemeGoodActivity target) {
    // Every id bound below must already be inflated into the window's hierarchy, for example after
    // setContentView, or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ThemeGoodActivity_ViewBinding(final ThemeGoodActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is absent, so each bound id
    // is mandatory in the layout. The view is cast in a separate step because it is also needed
    // untyped as a click target.
    view = Utils.findRequiredView(source, R.id.top_view_back, "field 'topViewBack' and method 'onViewClicked'");
    target.topViewBack = Utils.castView(view, R.id.top_view_back, "field 'topViewBack'", ImageView.class);
    topViewBackView = view;
    // The debouncing listener collapses rapid repeated taps. All five clickable views forward to
    // the same onViewClicked, which has to tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topViewText = Utils.findRequiredViewAsType(source, R.id.top_view_text, "field 'topViewText'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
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
    target.iv_price = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'iv_price'", ImageView.class);
  }

  @Override
  public void unbind() {
    ThemeGoodActivity target = this.target;
    // The field is read into a local and then nulled, so a repeated call fails at once instead of
    // touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topViewBack = null;
    target.topViewText = null;
    target.recycler = null;
    target.refreshLayout = null;
    target.tvOrigin = null;
    target.tv_comprehensive = null;
    target.tv_sales_volume = null;
    target.tv_price = null;
    target.iv_price = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds the activity and would keep it reachable from the views.
    topViewBackView.setOnClickListener(null);
    topViewBackView = null;
    tvOriginView.setOnClickListener(null);
    tvOriginView = null;
    tvComprehensiveView.setOnClickListener(null);
    tvComprehensiveView = null;
    tvSalesVolumeView.setOnClickListener(null);
    tvSalesVolumeView = null;
    tvPriceView.setOnClickListener(null);
    tvPriceView = null;
  }
}
