/*
 * Binds SpokePersonGoodsActivity to its views. The constructor finds each required view under the
 * given root, which by default is the window's decor view, stores it in the activity's field and
 * gives the six clickable ids debouncing listeners that forward to onViewClicked. Those clickable
 * views are also kept here so unbind can detach their listeners. unbind nulls the activity fields
 * and the kept views and may run only once per binding.
 */
package com.shop.hsz88.ui.actives.spokesperson;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.hsz88.R;
import com.shop.hsz88.widgets.MyScrollView;
import com.shop.hsz88.widgets.RichTextView;
import com.shop.hsz88.widgets.banner.BannerView;

public class SpokePersonGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target means the binding was already released.
   */
  private SpokePersonGoodsActivity target;

  /**
   * The six clickable views are kept only so unbind can remove their listeners, including iv_back,
   * ll_service, btn_buy and ll_specification, which have no activity field.
   */
  private View viewClShop;

  private View viewLlShop;

  private View viewIvBack;

  private View viewLlService;

  private View viewBtnBuy;

  private View viewLlSpecification;

  public SpokePersonGoodsActivity_ViewBinding(SpokePersonGoodsActivity target) {
    // Uses the whole window as the search root for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public SpokePersonGoodsActivity_ViewBinding(final SpokePersonGoodsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field description when the id is missing or the
    // view has another type.
    target.statusBarFix = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'statusBarFix'", LinearLayout.class);
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'headLayout'", LinearLayout.class);
    target.bounceScrollView = Utils.findRequiredViewAsType(source, R.id.rv_commodity, "field 'bounceScrollView'", MyScrollView.class);
    target.tv_goods_detail = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail, "field 'tv_goods_detail'", TextView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", BannerView.class);
    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_old_money = Utils.findRequiredViewAsType(source, R.id.tv_old_money, "field 'tv_old_money'", TextView.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.tv_commodity_num = Utils.findRequiredViewAsType(source, R.id.tv_commodity_num, "field 'tv_commodity_num'", TextView.class);
    target.iv_portrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'iv_portrait'", ImageView.class);
    target.iv_goto = Utils.findRequiredViewAsType(source, R.id.iv_goto, "field 'iv_goto'", ImageView.class);
    // cl_shop is both a field and a click target, so it is found once as a plain View, cast for
    // the field and then given the listener.
    view = Utils.findRequiredView(source, R.id.cl_shop, "field 'cl_shop' and method 'onViewClicked'");
    target.cl_shop = Utils.castView(view, R.id.cl_shop, "field 'cl_shop'", RelativeLayout.class);
    viewClShop = view;
    // The debouncing listener drops rapid repeat taps before forwarding the view to onViewClicked,
    // which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop, "field 'll_shop' and method 'onViewClicked'");
    target.ll_shop = Utils.castView(view, R.id.ll_shop, "field 'll_shop'", LinearLayout.class);
    viewLlShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.richTextView = Utils.findRequiredViewAsType(source, R.id.richTextView, "field 'richTextView'", RichTextView.class);
    target.tv_specification = Utils.findRequiredViewAsType(source, R.id.tv_specification, "field 'tv_specification'", TextView.class);
    target.tv_sold_out = Utils.findRequiredViewAsType(source, R.id.tv_sold_out, "field 'tv_sold_out'", TextView.class);
    // iv_back has only a method binding, so the view is kept here but not stored on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service, "method 'onViewClicked'");
    viewLlService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy, "method 'onViewClicked'");
    viewBtnBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_specification, "method 'onViewClicked'");
    viewLlSpecification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SpokePersonGoodsActivity target = this.target;
    // A second unbind fails here instead of touching already cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarFix = null;
    target.headLayout = null;
    target.bounceScrollView = null;
    target.tv_goods_detail = null;
    target.bannerView = null;
    target.tv_goods_name = null;
    target.tv_money = null;
    target.tv_old_money = null;
    target.tv_shop_name = null;
    target.tv_commodity_num = null;
    target.iv_portrait = null;
    target.iv_goto = null;
    target.cl_shop = null;
    target.ll_shop = null;
    target.richTextView = null;
    target.tv_specification = null;
    target.tv_sold_out = null;

    // Removing the listeners stops the views from holding references back to the activity through
    // target.
    viewClShop.setOnClickListener(null);
    viewClShop = null;
    viewLlShop.setOnClickListener(null);
    viewLlShop = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlService.setOnClickListener(null);
    viewLlService = null;
    viewBtnBuy.setOnClickListener(null);
    viewBtnBuy = null;
    viewLlSpecification.setOnClickListener(null);
    viewLlSpecification = null;
  }
}
