/*
 * Connects a CouponCenterFragment to its inflated layout. The constructor looks up each required
 * view by id, casts it to the field's type and stores it on the fragment, then hooks both back
 * buttons to onViewClicked through debouncing listeners. unbind reverses this by clearing every
 * field and detaching the two listeners, and it may be called only once per instance.
 */
package com.shop.hsz88.ui.coupon.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.shop.hsz88.R;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CouponCenterFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null; a null value is how a second unbind is detected.
   */
  private CouponCenterFragment target;

  /**
   * Kept so unbind can remove the click listener set on the top_view_back view.
   */
  private View view7f090188;

  /**
   * Kept so unbind can remove the click listener set on the top_view_back2 view.
   */
  private View view7f090189;

  public CouponCenterFragment_ViewBinding(final CouponCenterFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, with a message naming the field, if the id is missing from
    // the layout or the view has a different type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.statusBarFix = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'statusBarFix'", LinearLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mViewPager'", ViewPager.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.topViewText = Utils.findRequiredViewAsType(source, R.id.top_view_text, "field 'topViewText'", TextView.class);
    target.topViewText2 = Utils.findRequiredViewAsType(source, R.id.top_view_text2, "field 'topViewText2'", TextView.class);
    target.top_imageView = Utils.findRequiredViewAsType(source, R.id.top_view_share, "field 'top_imageView'", ImageView.class);
    target.top_imageView2 = Utils.findRequiredViewAsType(source, R.id.top_view_share2, "field 'top_imageView2'", ImageView.class);
    // Each back button is looked up as a plain View first, so the same View can be cast into its
    // field and also given the click listener.
    view = Utils.findRequiredView(source, R.id.top_view_back, "field 'top_view_back' and method 'onViewClicked'");
    target.top_view_back = Utils.castView(view, R.id.top_view_back, "field 'top_view_back'", ImageView.class);
    view7f090188 = view;
    // A DebouncingOnClickListener drops clicks that follow too soon after the previous one, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_view_back2, "field 'top_view_back2' and method 'onViewClicked'");
    target.top_view_back2 = Utils.castView(view, R.id.top_view_back2, "field 'top_view_back2'", ImageView.class);
    view7f090189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.top_layout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'top_layout'", LinearLayout.class);
    target.rl_header = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rl_header'", RelativeLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.item_banner, "field 'mBanner'", Banner.class);
    target.tv_recommend_1 = Utils.findRequiredViewAsType(source, R.id.tv_recommend_1, "field 'tv_recommend_1'", TextView.class);
    target.tv_recommend_2 = Utils.findRequiredViewAsType(source, R.id.tv_recommend_2, "field 'tv_recommend_2'", TextView.class);
    target.tv_recommend_3 = Utils.findRequiredViewAsType(source, R.id.tv_recommend_3, "field 'tv_recommend_3'", TextView.class);
    target.tv_recommend_4 = Utils.findRequiredViewAsType(source, R.id.tv_recommend_4, "field 'tv_recommend_4'", TextView.class);
    target.rv_coupon_recommend = Utils.findRequiredViewAsType(source, R.id.rv_coupon_recommend, "field 'rv_coupon_recommend'", RecyclerView.class);
    target.ll_coupon_recommend = Utils.findRequiredViewAsType(source, R.id.ll_coupon_recommend, "field 'll_coupon_recommend'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CouponCenterFragment target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the views, so the fragment no longer
    // holds the unbound view hierarchy.
    target.toolbar = null;
    target.statusBarFix = null;
    target.magicIndicator = null;
    target.mViewPager = null;
    target.appBar = null;
    target.topViewText = null;
    target.topViewText2 = null;
    target.top_imageView = null;
    target.top_imageView2 = null;
    target.top_view_back = null;
    target.top_view_back2 = null;
    target.top_layout = null;
    target.rl_header = null;
    target.mBanner = null;
    target.tv_recommend_1 = null;
    target.tv_recommend_2 = null;
    target.tv_recommend_3 = null;
    target.tv_recommend_4 = null;
    target.rv_coupon_recommend = null;
    target.ll_coupon_recommend = null;

    // Removing the listeners stops the views from holding callbacks into the fragment.
    view7f090188.setOnClickListener(null);
    view7f090188 = null;
    view7f090189.setOnClickListener(null);
    view7f090189 = null;
  }
}
