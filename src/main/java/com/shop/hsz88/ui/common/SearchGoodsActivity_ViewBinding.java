/*
 * Binds SearchGoodsActivity's annotated fields to views in its layout. The constructor finds every
 * required id in the source view and assigns it to the activity's package-private fields. The back
 * text, search text and clear-history image each get a DebouncingOnClickListener that forwards the
 * clicked view to the same onViewClicked method. unbind nulls all eight fields and detaches the
 * three listeners. The target is cleared first, so a second call throws.
 */
package com.shop.hsz88.ui.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.hsz88.R;
import com.shop.hsz88.widgets.FlowLayout;
import com.shop.hsz88.widgets.InputEditText;

public class SearchGoodsActivity_ViewBinding implements Unbinder {
  private SearchGoodsActivity target;

  /**
   * Each clickable view is stored separately so that unbind can remove exactly the listeners it
   * added.
   */
  private View tvBackView;

  private View tvSearchView;

  private View ivClearHistoryView;

  @UiThread
  public SearchGoodsActivity_ViewBinding(SearchGoodsActivity target) {
    // The decor view is the lookup root, so this constructor must run after the activity's layout
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchGoodsActivity_ViewBinding(final SearchGoodsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if its id is missing from the layout, instead of leaving
    // a null field.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on as-is, so onViewClicked can use its id to tell the three
        // buttons apart.
        target.onViewClicked(p0);
      }
    });
    // The search box and both layouts are only looked up and get no listener here. Their behaviour
    // is set up in the activity itself.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", InputEditText.class);
    target.llHomeSearchBg = Utils.findRequiredViewAsType(source, R.id.ll_home_search_bg, "field 'llHomeSearchBg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llHomeSearch = Utils.findRequiredViewAsType(source, R.id.ll_home_search, "field 'llHomeSearch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_history, "field 'ivClearHistory' and method 'onViewClicked'");
    target.ivClearHistory = Utils.castView(view, R.id.iv_clear_history, "field 'ivClearHistory'", ImageView.class);
    ivClearHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both flow layouts are bound here, and the activity later gives each of them an adapter.
    target.flSearchHistory = Utils.findRequiredViewAsType(source, R.id.fl_search_history, "field 'flSearchHistory'", FlowLayout.class);
    target.flHotSearch = Utils.findRequiredViewAsType(source, R.id.fl_hot_search, "field 'flHotSearch'", FlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchGoodsActivity target = this.target;
    // Reading target into a local first lets the field be cleared at once while the old value is
    // still used below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.etSearch = null;
    target.llHomeSearchBg = null;
    target.tvSearch = null;
    target.llHomeSearch = null;
    target.ivClearHistory = null;
    target.flSearchHistory = null;
    target.flHotSearch = null;

    // Listeners are removed after the fields are nulled. The views are reached through the stored
    // references, not through the activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivClearHistoryView.setOnClickListener(null);
    ivClearHistoryView = null;
  }
}
