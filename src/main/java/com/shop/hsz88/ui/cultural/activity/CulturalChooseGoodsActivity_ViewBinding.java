/*
 * Finds the activity's views by id under a root view, stores them in the activity's fields, and
 * makes each clickable one forward its clicks to onViewClicked. Each clickable view is also kept
 * here so that unbind can detach its listener. unbind then clears the activity's view fields and
 * may run only once.
 */
package com.shop.hsz88.ui.cultural.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shop.hsz88.R;
import com.shop.hsz88.widgets.InputEditText;

/**
 * Holds the target until unbind; a null target marks the bindings as cleared.
 */
public class CulturalChooseGoodsActivity_ViewBinding implements Unbinder {
  private CulturalChooseGoodsActivity target;

  /**
   * The saved clickable views, one for each listener set below, are kept only so that unbind can
   * remove those listeners.
   */
  private View view7f0806df;

  private View view7f0805ec;

  private View view7f080724;

  private View view7f0806ec;

  private View view7f0805ce;

  private View view7f08055e;

  private View view7f080728;

  @UiThread
  public CulturalChooseGoodsActivity_ViewBinding(CulturalChooseGoodsActivity target) {
    // With only the activity given, views are looked up under its window's decor view, so its
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CulturalChooseGoodsActivity_ViewBinding(final CulturalChooseGoodsActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails when the id is missing from the layout or the view has another type,
    // so the layout and these fields must stay in step.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", InputEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_origin, "field 'mTvOrigin' and method 'onViewClicked'");
    target.mTvOrigin = Utils.castView(view, R.id.tv_origin, "field 'mTvOrigin'", TextView.class);
    view7f0806df = view;
    // The debouncing listener drops clicks that come in quick succession and passes the view to
    // onViewClicked, which dispatches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comprehensive, "field 'tv_comprehensive' and method 'onViewClicked'");
    target.tv_comprehensive = Utils.castView(view, R.id.tv_comprehensive, "field 'tv_comprehensive'", TextView.class);
    view7f0805ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sales_volume, "field 'tv_sales_volume' and method 'onViewClicked'");
    target.tv_sales_volume = Utils.castView(view, R.id.tv_sales_volume, "field 'tv_sales_volume'", TextView.class);
    view7f080724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'tv_price' and method 'onViewClicked'");
    target.tv_price = Utils.castView(view, R.id.tv_price, "field 'tv_price'", TextView.class);
    view7f0806ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_price = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'iv_price'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.rv_goods_list, "field 'mViewPager'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_choose_confirm, "field 'tv_choose_confirm' and method 'onViewClicked'");
    target.tv_choose_confirm = Utils.castView(view, R.id.tv_choose_confirm, "field 'tv_choose_confirm'", TextView.class);
    view7f0805ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_select = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tv_select'", TextView.class);
    target.tv_selected = Utils.findRequiredViewAsType(source, R.id.tv_selected, "field 'tv_selected'", TextView.class);
    target.rl_choose = Utils.findRequiredViewAsType(source, R.id.rl_choose, "field 'rl_choose'", RelativeLayout.class);
    // The back and search views get a click listener but no activity field.
    view = Utils.findRequiredView(source, R.id.top_view_back, "method 'onViewClicked'");
    view7f08055e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    view7f080728 = view;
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
    CulturalChooseGoodsActivity target = this.target;
    // A second unbind throws, because the first one already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to its views.
    target.etSearch = null;
    target.mTvOrigin = null;
    target.tv_comprehensive = null;
    target.tv_sales_volume = null;
    target.tv_price = null;
    target.iv_price = null;
    target.refreshLayout = null;
    target.mViewPager = null;
    target.tv_choose_confirm = null;
    target.tv_select = null;
    target.tv_selected = null;
    target.rl_choose = null;

    // Listeners are removed before the saved views are released, so these views no longer call
    // back into the activity.
    view7f0806df.setOnClickListener(null);
    view7f0806df = null;
    view7f0805ec.setOnClickListener(null);
    view7f0805ec = null;
    view7f080724.setOnClickListener(null);
    view7f080724 = null;
    view7f0806ec.setOnClickListener(null);
    view7f0806ec = null;
    view7f0805ce.setOnClickListener(null);
    view7f0805ce = null;
    view7f08055e.setOnClickListener(null);
    view7f08055e = null;
    view7f080728.setOnClickListener(null);
    view7f080728 = null;
  }
}
