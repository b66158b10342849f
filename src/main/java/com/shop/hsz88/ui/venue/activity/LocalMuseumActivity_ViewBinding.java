/*
 * ButterKnife binder for LocalMuseumActivity: the constructor finds each required view in the
 * given root, casts it to its field type, assigns it to the activity, and attaches click listeners
 * that forward to onViewClicked. The four clickable views are also kept in fields so unbind can
 * detach their listeners. unbind clears every bound field and listener and may run only once.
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

public class LocalMuseumActivity_ViewBinding implements Unbinder {
    private LocalMuseumActivity target;

    private View tvFollowView;
    private View llVenueVideoView;
    private View topViewBackView;
    private View llCityCardView;

    /**
     * Uses the window's decor view as the root, so the activity's content must be set before
     * binding.
     */
    public LocalMuseumActivity_ViewBinding(LocalMuseumActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LocalMuseumActivity_ViewBinding(final LocalMuseumActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is absent from the layout or the view has a
        // different type, naming the field in the message.
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBarLayout'", AppBarLayout.class);
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'tab'", TabLayout.class);
        target.topViewText = Utils.findRequiredViewAsType(source, R.id.top_view_text, "field 'topViewText'", TextView.class);
        target.tv_venue_name = Utils.findRequiredViewAsType(source, R.id.tv_venue_name, "field 'tv_venue_name'", TextView.class);
        target.tv_province = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tv_province'", TextView.class);
        // tv_follow is both a bound field and a click source, so it is looked up once, cast for
        // the field, and kept for unbind.
        View viewRequiredTv_follow = Utils.findRequiredView(source, R.id.tv_follow, "field 'tv_follow' and method 'onViewClicked'");
        target.tv_follow = Utils.castView(viewRequiredTv_follow, R.id.tv_follow, "field 'tv_follow'", TextView.class);
        tvFollowView = viewRequiredTv_follow;
        // ButterKnife's debouncing listener drops repeat clicks that arrive in quick succession
        // before forwarding to onViewClicked.
        viewRequiredTv_follow.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'mBanner'", Banner.class);
        target.iv_venue_no_goods = Utils.findRequiredViewAsType(source, R.id.iv_venue_no_goods, "field 'iv_venue_no_goods'", ImageView.class);
        View viewRequiredLl_venue_video = Utils.findRequiredView(source, R.id.ll_venue_video, "field 'll_venue_video' and method 'onViewClicked'");
        target.ll_venue_video = Utils.castView(viewRequiredLl_venue_video, R.id.ll_venue_video, "field 'll_venue_video'", LinearLayout.class);
        llVenueVideoView = viewRequiredLl_venue_video;
        viewRequiredLl_venue_video.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rl_video = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rl_video'", RelativeLayout.class);
        target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", MyVideoView.class);

        // top_view_back and ll_city_card have no field on the activity; they are bound only for
        // clicks.
        View viewRequiredTopViewBack = Utils.findRequiredView(source, R.id.top_view_back, "method 'onViewClicked'");

        topViewBackView = viewRequiredTopViewBack;
        viewRequiredTopViewBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        View viewRequiredLlCityCard = Utils.findRequiredView(source, R.id.ll_city_card, "method 'onViewClicked'");

        llCityCardView = viewRequiredLlCityCard;
        viewRequiredLlCityCard.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LocalMuseumActivity target = this.target;
        // A second unbind call fails here because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpContent = null;
        target.mAppBarLayout = null;
        target.tab = null;
        target.topViewText = null;
        target.tv_venue_name = null;
        target.tv_province = null;
        target.tv_follow = null;
        target.mBanner = null;
        target.iv_venue_no_goods = null;
        target.ll_venue_video = null;
        target.rl_video = null;
        target.videoView = null;
        // Listeners are removed so these views no longer hold references back to the activity.
        tvFollowView.setOnClickListener(null);
        tvFollowView = null;
        llVenueVideoView.setOnClickListener(null);
        llVenueVideoView = null;
        topViewBackView.setOnClickListener(null);
        topViewBackView = null;
        llCityCardView.setOnClickListener(null);
        llCityCardView = null;
    }
}
