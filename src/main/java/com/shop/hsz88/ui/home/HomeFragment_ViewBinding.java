/*
 * Finds each view the home fragment needs in its inflated layout, stores it in a field of the
 * fragment, and wires six of them to one click handler on the fragment. The constructor does every
 * lookup against the root view passed as source, so it can only run once that layout exists, and a
 * missing id or wrong type fails there rather than later. unbind undoes the work: it nulls each
 * field, detaches the listeners and marks the binding as spent, so a second call throws. The six
 * View fields exist only so unbind can reach the clickable views again.
 */
package com.shop.hsz88.ui.home;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.header.TwoLevelHeader;
import com.shop.hsz88.R;
import com.shop.hsz88.widgets.ScrollViewPager;
import com.youth.banner.Banner;

/**
 * Holds the fragment from construction until unbind; null means the bindings were already cleared.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept so unbind can remove this view's click listener; the other five View fields below do the
   * same for the other clickable views.
   */
  private View view7f080211;

  private View view7f080210;

  private View view7f0801c4;

  private View view7f08045a;

  private View view7f08035d;

  private View view7f080212;

  /**
   * target is final because each anonymous click listener below captures it and calls back into
   * it.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field description if the id is absent from
    // source or the view is not of the given class. A layout change that drops or retypes one of
    // these ids therefore fails as soon as the fragment binds.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TwoLevelHeader.class);
    // No class is given here, so the field receives the view as a plain View and accepts any
    // subclass.
    target.floor = Utils.findRequiredView(source, R.id.second_floor, "field 'floor'");
    target.classics = Utils.findRequiredViewAsType(source, R.id.classics, "field 'classics'", ClassicsHeader.class);
    target.contentPanel = Utils.findRequiredViewAsType(source, R.id.contentPanel, "field 'contentPanel'", CoordinatorLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.ll_home_search, "field 'toolbar'", RelativeLayout.class);
    target.rl_function = Utils.findRequiredViewAsType(source, R.id.rl_function, "field 'rl_function'", RelativeLayout.class);
    target.ll_color = Utils.findRequiredViewAsType(source, R.id.ll_color, "field 'll_color'", LinearLayout.class);
    target.ll_gradual_change = Utils.findRequiredViewAsType(source, R.id.ll_gradual_change, "field 'll_gradual_change'", LinearLayout.class);
    target.ctl_mine = Utils.findRequiredViewAsType(source, R.id.ctl_mine, "field 'ctl_mine'", CollapsingToolbarLayout.class);
    // A clickable view is first found as a plain View and then cast. The same reference is then
    // stored in the field, remembered for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_home_scan, "field 'ivHomeScan' and method 'onViewClicked'");
    target.ivHomeScan = Utils.castView(view, R.id.iv_home_scan, "field 'ivHomeScan'", ImageView.class);
    view7f080211 = view;
    // The debouncing listener drops a click that arrives before it has re-enabled itself after the
    // previous one, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners call the same fragment method with the clicked view. Any distinction
        // between the six sources has to be made inside that method from v.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_message, "field 'ivMessage' and method 'onViewClicked'");
    target.ivMessage = Utils.castView(view, R.id.iv_home_message, "field 'ivMessage'", ImageView.class);
    view7f080210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mViewPager'", ScrollViewPager.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.item_banner, "field 'mBanner'", Banner.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.home_view, "field 'gridView'", RecyclerView.class);
    target.active_view = Utils.findRequiredViewAsType(source, R.id.active_view, "field 'active_view'", LinearLayout.class);
    target.iv_active_logo_1 = Utils.findRequiredViewAsType(source, R.id.iv_active_logo_1, "field 'iv_active_logo_1'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_module, "field 'mRecyclerView'", RecyclerView.class);
    // These fields hold the ViewStub placeholders themselves. Once a stub is inflated it is
    // replaced in its parent, so the field still points at the stub and not at the inflated
    // content.
    target.view_stub_home_cultural_recommend = Utils.findRequiredViewAsType(source, R.id.view_stub_home_cultural_recommend, "field 'view_stub_home_cultural_recommend'", ViewStub.class);
    target.view_stub_home_recommend_video = Utils.findRequiredViewAsType(source, R.id.view_stub_home_recommend_video, "field 'view_stub_home_recommend_video'", ViewStub.class);
    target.view_stub_home_china_map = Utils.findRequiredViewAsType(source, R.id.view_stub_home_china_map, "field 'view_stub_home_china_map'", ViewStub.class);
    target.view_stub_home_recommend_essay = Utils.findRequiredViewAsType(source, R.id.view_stub_home_recommend_essay, "field 'view_stub_home_recommend_essay'", ViewStub.class);
    target.view_stub_home_recommend_banner_view = Utils.findRequiredViewAsType(source, R.id.view_stub_home_recommend_banner_view, "field 'view_stub_home_recommend_banner_view'", ViewStub.class);
    target.view_stub_home_activity_banner_view = Utils.findRequiredViewAsType(source, R.id.view_stub_home_activity_banner_view, "field 'view_stub_home_activity_banner_view'", ViewStub.class);
    target.recommend_banner = Utils.findRequiredViewAsType(source, R.id.recommend_banner, "field 'recommend_banner'", Banner.class);
    target.recommend_banner_go_forward = Utils.findRequiredViewAsType(source, R.id.recommend_banner_go_forward, "field 'recommend_banner_go_forward'", ImageView.class);
    // This icon joins the shared handler through the same four steps as the scan and message
    // icons.
    view = Utils.findRequiredView(source, R.id.iv_back_to_top, "field 'iv_back_to_top' and method 'onViewClicked'");
    target.iv_back_to_top = Utils.castView(view, R.id.iv_back_to_top, "field 'iv_back_to_top'", ImageView.class);
    view7f0801c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv_home_hometown_ranking_text = Utils.findRequiredViewAsType(source, R.id.iv_home_hometown_ranking_text, "field 'iv_home_hometown_ranking_text'", ImageView.class);
    target.iv_home_hometown_ranking_go = Utils.findRequiredViewAsType(source, R.id.iv_home_hometown_ranking_go, "field 'iv_home_hometown_ranking_go'", ImageView.class);
    // The whole ranking row is the clickable view, while the two ranking images above are bound
    // only as fields with no listener.
    view = Utils.findRequiredView(source, R.id.rl_home_hometown_ranking, "field 'rl_home_hometown_ranking' and method 'onViewClicked'");
    target.rl_home_hometown_ranking = Utils.castView(view, R.id.rl_home_hometown_ranking, "field 'rl_home_hometown_ranking'", RelativeLayout.class);
    view7f08045a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv_background_one = Utils.findRequiredViewAsType(source, R.id.iv_background_one, "field 'iv_background_one'", ImageView.class);
    target.iv_background_two = Utils.findRequiredViewAsType(source, R.id.iv_background_two, "field 'iv_background_two'", ImageView.class);
    // The search background and the search icon below each report to the shared handler, so a tap
    // on either arrives there as a different view.
    view = Utils.findRequiredView(source, R.id.ll_search_bg, "field 'll_search_bg' and method 'onViewClicked'");
    target.ll_search_bg = Utils.castView(view, R.id.ll_search_bg, "field 'll_search_bg'", LinearLayout.class);
    view7f08035d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_search, "field 'iv_home_search' and method 'onViewClicked'");
    target.iv_home_search = Utils.castView(view, R.id.iv_home_search, "field 'iv_home_search'", ImageView.class);
    view7f080212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv_message_note = Utils.findRequiredViewAsType(source, R.id.iv_message_note, "field 'iv_message_note'", ImageView.class);
  }

  @Override
  public void unbind() {
    // target is copied to a local before the field is cleared, so the fields below can still be
    // nulled through it.
    HomeFragment target = this.target;
    // A second call throws instead of silently doing nothing, which exposes a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before any other work, so the binding counts as spent from this point
    // on.
    this.target = null;

    // Nulling every view field lets the fragment outlive its view without keeping the old view
    // tree reachable. Fragment code that runs after unbind sees null in each of these fields.
    target.mRefreshLayout = null;
    target.header = null;
    target.floor = null;
    target.classics = null;
    target.contentPanel = null;
    target.appBarLayout = null;
    target.toolbar = null;
    target.rl_function = null;
    target.ll_color = null;
    target.ll_gradual_change = null;
    target.ctl_mine = null;
    target.ivHomeScan = null;
    target.ivMessage = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mBanner = null;
    target.gridView = null;
    target.active_view = null;
    target.iv_active_logo_1 = null;
    target.mRecyclerView = null;
    target.view_stub_home_cultural_recommend = null;
    target.view_stub_home_recommend_video = null;
    target.view_stub_home_china_map = null;
    target.view_stub_home_recommend_essay = null;
    target.view_stub_home_recommend_banner_view = null;
    target.view_stub_home_activity_banner_view = null;
    target.recommend_banner = null;
    target.recommend_banner_go_forward = null;
    target.iv_back_to_top = null;
    target.iv_home_hometown_ranking_text = null;
    target.iv_home_hometown_ranking_go = null;
    target.rl_home_hometown_ranking = null;
    target.iv_background_one = null;
    target.iv_background_two = null;
    target.ll_search_bg = null;
    target.iv_home_search = null;
    target.iv_message_note = null;

    // Removing each listener breaks the path from the view back to the fragment through the
    // captured target, and the view reference is then dropped so this binding holds no view
    // either. These six fields are non-null here because the constructor either sets all six or
    // throws.
    view7f080211.setOnClickListener(null);
    view7f080211 = null;
    view7f080210.setOnClickListener(null);
    view7f080210 = null;
    view7f0801c4.setOnClickListener(null);
    view7f0801c4 = null;
    view7f08045a.setOnClickListener(null);
    view7f08045a = null;
    view7f08035d.setOnClickListener(null);
    view7f08035d = null;
    view7f080212.setOnClickListener(null);
    view7f080212 = null;
  }
}
