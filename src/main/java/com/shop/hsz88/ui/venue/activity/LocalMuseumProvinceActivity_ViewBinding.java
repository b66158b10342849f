/*
 * ButterKnife binding for LocalMuseumProvinceActivity. The constructor finds each required view in
 * the given root, casts it and assigns it to the activity's fields. It also attaches debouncing
 * click listeners that forward four views to onViewClicked, and keeps those four views in its own
 * fields. unbind later nulls both the activity's fields and the stored listeners.
 */
package com.shop.hsz88.ui.venue.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.shop.hsz88.R;
import com.shop.hsz88.widgets.video.utils.view.widgets.MyVideoView;
import com.youth.banner.Banner;

public class LocalMuseumProvinceActivity_ViewBinding implements Unbinder {
  private LocalMuseumProvinceActivity target;

  /**
   * These four fields hold the clickable views so unbind can remove their listeners, including the
   * back and city-card views that have no field on the activity.
   */
  private View view7f080646;

  private View view7f080388;

  private View view7f08055e;

  private View view7f0802cf;

  /**
   * Binds against the activity's decor view, so every bound id must be in the activity's window.
   */
  public LocalMuseumProvinceActivity_ViewBinding(LocalMuseumProvinceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LocalMuseumProvinceActivity_ViewBinding(final LocalMuseumProvinceActivity target,
      View source) {
    this.target = target;

    View view;
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'tab'", TabLayout.class);
    target.topViewText = Utils.findRequiredViewAsType(source, R.id.top_view_text, "field 'topViewText'", TextView.class);
    target.tv_venue_name = Utils.findRequiredViewAsType(source, R.id.tv_venue_name, "field 'tv_venue_name'", TextView.class);
    target.tv_favorite_count = Utils.findRequiredViewAsType(source, R.id.tv_favorite_count, "field 'tv_favorite_count'", TextView.class);
    // tv_follow is both an activity field and a click target, so it is found once as a plain View,
    // then cast and stored for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tv_follow' and method 'onViewClicked'");
    target.tv_follow = Utils.castView(view, R.id.tv_follow, "field 'tv_follow'", TextView.class);
    view7f080646 = view;
    // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'mBanner'", Banner.class);
    target.iv_venue_no_goods = Utils.findRequiredViewAsType(source, R.id.iv_venue_no_goods, "field 'iv_venue_no_goods'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_venue_video, "field 'll_venue_video' and method 'onViewClicked'");
    target.ll_venue_video = Utils.castView(view, R.id.ll_venue_video, "field 'll_venue_video'", LinearLayout.class);
    view7f080388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rl_video = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rl_video'", RelativeLayout.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", MyVideoView.class);
    // The back button is bound only for clicks and is never stored on the activity.
    view = Utils.findRequiredView(source, R.id.top_view_back, "method 'onViewClicked'");
    view7f08055e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_city_card, "method 'onViewClicked'");
    view7f0802cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LocalMuseumProvinceActivity target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpContent = null;
    target.mAppBarLayout = null;
    target.tab = null;
    target.topViewText = null;
    target.tv_venue_name = null;
    target.tv_favorite_count = null;
    target.tv_follow = null;
    target.mBanner = null;
    target.iv_venue_no_goods = null;
    target.ll_venue_video = null;
    target.rl_video = null;
    target.videoView = null;

    // Removing the listeners drops their references to the activity along with the view
    // references.
    view7f080646.setOnClickListener(null);
    view7f080646 = null;
    view7f080388.setOnClickListener(null);
    view7f080388 = null;
    view7f08055e.setOnClickListener(null);
    view7f08055e = null;
    view7f0802cf.setOnClickListener(null);
    view7f0802cf = null;
  }
}
