/*
 * Connects a ShopHomeActivity to its views. The constructor looks up each required view under the
 * source root and stores thirteen of them on the activity. It attaches a debouncing click listener
 * to six views, and every one forwards to target.onViewClicked. The binding keeps the activity and
 * those six views in its own fields so unbind() can null the activity's view fields and detach
 * each listener. unbind() works once per binding; a second call throws IllegalStateException
 * because target is already null.
 */
package com.shop.hsz88.ui.shop;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shop.hsz88.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the views and click handlers annotated in ShopHomeActivity, and clears them in unbind().
 */
public class ShopHomeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which uses its null state to detect a repeated
   * call.
   */
  private ShopHomeActivity target;

  /**
   * This field and the five like it each hold one clicked view so unbind() can remove its
   * listener; all are set once in the constructor and nulled in unbind().
   */
  private View view2131232288;

  private View view2131231677;

  private View view2131232292;

  private View view2131232293;

  private View view2131232294;

  private View view2131232295;

  /**
   * Searches the window's decor view, so the activity's content view must already be set, or the
   * lookups find nothing and throw.
   */
  public ShopHomeActivity_ViewBinding(ShopHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup happens here, so a missing id or a wrong view type fails at bind time rather than
   * on later use.
   */
  public ShopHomeActivity_ViewBinding(final ShopHomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so every bound id must exist in
    // activity_shop_home.
    target.mHeadImage = Utils.findRequiredViewAsType(source, R.id.iv_headImg, "field 'mHeadImage'", ImageView.class);
    target.mPortrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'mPortrait'", CircleImageView.class);
    target.mShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mShopName'", TextView.class);
    // Every click target calls onViewClicked(View), which switches on the view id.
    view = Utils.findRequiredView(source, R.id.btn_follow, "field 'mFollowBtn' and method 'onViewClicked'");
    // castView checks that the looked-up view is a Button, and the same view object then receives
    // the listener.
    target.mFollowBtn = Utils.castView(view, R.id.btn_follow, "field 'mFollowBtn'", Button.class);
    // Kept so unbind() can clear this listener.
    view2131232288 = view;
    // Filters out rapid repeat taps before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mGoodsNumber = Utils.findRequiredViewAsType(source, R.id.tv_shop_number, "field 'mGoodsNumber'", TextView.class);
    target.mCommodityRecycler = Utils.findRequiredViewAsType(source, R.id.rv_commodity, "field 'mCommodityRecycler'", RecyclerView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.top_view_text, "field 'mTitle'", TextView.class);
    target.tv_comprehensive = Utils.findRequiredViewAsType(source, R.id.tv_comprehensive, "field 'tv_comprehensive'", TextView.class);
    target.tv_sales_volume = Utils.findRequiredViewAsType(source, R.id.tv_sales_volume, "field 'tv_sales_volume'", TextView.class);
    // The id tv_sales_volume_fx is bound as an ImageView, so the layout element with that id must
    // be an ImageView or binding throws.
    target.iv_sales_volume_fx = Utils.findRequiredViewAsType(source, R.id.tv_sales_volume_fx, "field 'iv_sales_volume_fx'", ImageView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.iv_price_fx = Utils.findRequiredViewAsType(source, R.id.iv_price_fx, "field 'iv_price_fx'", ImageView.class);
    // The last view stored on the activity; the views after it are looked up only to attach
    // listeners.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // From here on views get a click listener but are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.top_view_back, "method 'onViewClicked'");
    view2131231677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_service, "method 'onViewClicked'");
    view2131232292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comprehensive, "method 'onViewClicked'");
    view2131232293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sales_volume, "method 'onViewClicked'");
    view2131232294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_price, "method 'onViewClicked'");
    view2131232295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the activity's fields can still be nulled
    // below.
    ShopHomeActivity target = this.target;
    // Reached with null only by a second unbind() call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, so activity code must not use them
    // once unbind() has run.
    target.mHeadImage = null;
    target.mPortrait = null;
    target.mShopName = null;
    target.mFollowBtn = null;
    target.mGoodsNumber = null;
    target.mCommodityRecycler = null;
    target.mTitle = null;
    target.tv_comprehensive = null;
    target.tv_sales_volume = null;
    target.iv_sales_volume_fx = null;
    target.tv_price = null;
    target.iv_price_fx = null;
    target.refreshLayout = null;

    // Removing each listener drops its reference to target before the view field itself is
    // cleared.
    view2131232288.setOnClickListener(null);
    view2131232288 = null;
    view2131231677.setOnClickListener(null);
    view2131231677 = null;
    view2131232292.setOnClickListener(null);
    view2131232292 = null;
    view2131232293.setOnClickListener(null);
    view2131232293 = null;
    view2131232294.setOnClickListener(null);
    view2131232294 = null;
    view2131232295.setOnClickListener(null);
    view2131232295 = null;
  }
}
