/*
 * Binds the shopping-cart fragment's views from a root view into the fragment's fields. Clicks on
 * four of those views (edit action, select-all box, settlement button, delete button) all go to
 * the fragment's single onViewClicked handler, which must tell them apart by the view it is
 * passed. The constructor does every lookup once, and unbind reverses it by clearing the fields
 * and detaching the four click listeners. The binding holds the fragment until unbind, and unbind
 * may run only once.
 */
package com.shop.hsz88.ui.shopcar;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shop.hsz88.R;
import com.shop.hsz88.widgets.PageLoadLayout;

public class ShopCarFragment_ViewBinding implements Unbinder {
  private ShopCarFragment target;

  /**
   * Each of these four fields keeps one clickable view so unbind can still remove its listener
   * after the fragment's own fields have been nulled.
   */
  private View view1431;

  private View view1437;

  private View view1388;

  private View view14f5;

  public ShopCarFragment_ViewBinding(final ShopCarFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the layout lacks the id or the
    // view has another type, so the layout and the fragment's fields must stay in step.
    target.statusBarFix = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'statusBarFix'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    // For clickable views, the view is looked up untyped first and then cast, so the same
    // reference can be stored for unbinding and also given the listener.
    view = Utils.findRequiredView(source, R.id.actionBar_edit, "field 'actionBarEdit' and method 'onViewClicked'");
    target.actionBarEdit = Utils.castView(view, R.id.actionBar_edit, "field 'actionBarEdit'", TextView.class);
    view1431 = view;
    // The debouncing listener filters rapid repeated taps, so a fast double tap reaches
    // onViewClicked once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.shop_recyclerView, "field 'rvContent'", RecyclerView.class);
    target.pageLoadLayout = Utils.findRequiredViewAsType(source, R.id.page_load_layout, "field 'pageLoadLayout'", PageLoadLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_shopcar_select_all, "field 'cbSelectAll' and method 'onViewClicked'");
    target.cbSelectAll = Utils.castView(view, R.id.cb_shopcar_select_all, "field 'cbSelectAll'", CheckBox.class);
    view1437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShopcarSelectAll = Utils.findRequiredViewAsType(source, R.id.tv_shopcar_select_all, "field 'tvShopcarSelectAll'", TextView.class);
    target.tvShopcarMoney = Utils.findRequiredViewAsType(source, R.id.tv_shopcar_money, "field 'tvShopcarMoney'", TextView.class);
    target.tvFreightMoney = Utils.findRequiredViewAsType(source, R.id.tv_freight_money, "field 'tvFreightMoney'", TextView.class);
    target.llFreightMoney = Utils.findRequiredViewAsType(source, R.id.ll_freight_money, "field 'llFreightMoney'", LinearLayout.class);
    target.llAllPrice = Utils.findRequiredViewAsType(source, R.id.ll_all_price, "field 'llAllPrice'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_shopcar_settlement, "field 'tvShopcarSettlement' and method 'onViewClicked'");
    target.tvShopcarSettlement = Utils.castView(view, R.id.tv_shopcar_settlement, "field 'tvShopcarSettlement'", TextView.class);
    view1388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.del_goods, "field 'delGoods' and method 'onViewClicked'");
    target.delGoods = Utils.castView(view, R.id.del_goods, "field 'delGoods'", TextView.class);
    view14f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llShopcarPayResult = Utils.findRequiredViewAsType(source, R.id.ll_shopcar_pay_result, "field 'llShopcarPayResult'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShopCarFragment target = this.target;
    // A second unbind call fails here because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarFix = null;
    target.tvTitle = null;
    target.tvNumber = null;
    target.actionBarEdit = null;
    target.rvContent = null;
    target.pageLoadLayout = null;
    target.refreshLayout = null;
    target.cbSelectAll = null;
    target.tvShopcarSelectAll = null;
    target.tvShopcarMoney = null;
    target.tvFreightMoney = null;
    target.llFreightMoney = null;
    target.llAllPrice = null;
    target.tvShopcarSettlement = null;
    target.delGoods = null;
    target.llShopcarPayResult = null;

    // Removing the listeners drops the anonymous classes' references to the fragment, so the
    // detached views no longer keep it reachable.
    view1431.setOnClickListener(null);
    view1431 = null;
    view1437.setOnClickListener(null);
    view1437 = null;
    view1388.setOnClickListener(null);
    view1388 = null;
    view14f5.setOnClickListener(null);
    view14f5 = null;
  }
}
