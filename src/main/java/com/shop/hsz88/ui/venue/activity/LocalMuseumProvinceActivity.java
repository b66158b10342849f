/*
 * Shows one venue's detail page: a custom tab bar over four swipeable fragments, a banner of theme
 * images, a follow button, a video player and a share poster. initData reads the venue from the
 * launch intent and builds the tabs and fragments. It then asks the presenter for the venue detail
 * and sets up the video player. The presenter answers through the LocalMuseumDetailView callbacks.
 * onSuccessVenueDetail stores the bean in venueDetailBean, and the follow and share clicks read it
 * later. The video panel opens and closes through a circular-reveal animation, whose end callbacks
 * switch the visibility of the video entry view.
 */
package com.shop.hsz88.ui.venue.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.shop.hsz88.R;
import com.shop.hsz88.adapter.MyFragmentPagerAdapter;
import com.shop.hsz88.anim.CircularRevealAnim;
import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseMvpActivity;
import com.shop.hsz88.base.QdzApplication;
import com.shop.hsz88.ui.common.LoginActivity;
import com.shop.hsz88.ui.common.VenuePageHelper;
import com.shop.hsz88.ui.venue.adapter.VenueBannerAdapter;
import com.shop.hsz88.ui.venue.bean.VenueDetailBean;
import com.shop.hsz88.ui.venue.bean.VenueShareParamBean;
import com.shop.hsz88.ui.venue.dialog.ShareVenueDetailDialog;
import com.shop.hsz88.ui.venue.fragment.VenueBrandStoryFragment;
import com.shop.hsz88.ui.venue.fragment.VenueCultureAndEcologyFragment;
import com.shop.hsz88.ui.venue.fragment.VenueDetailVenuesFragmentNew;
import com.shop.hsz88.ui.venue.fragment.VenueHomePageFragment;
import com.shop.hsz88.ui.venue.present.LocalMuseumPresent;
import com.shop.hsz88.ui.venue.view.LocalMuseumDetailView;
import com.shop.hsz88.utils.MyAppUtils;
import com.shop.hsz88.utils.SaveBitmapUtils;
import com.shop.hsz88.widgets.ShareUtils;
import com.shop.hsz88.widgets.video.utils.view.widgets.MmediaController;
import com.shop.hsz88.widgets.video.utils.view.widgets.MyVideoView;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.List;

public class LocalMuseumProvinceActivity extends BaseMvpActivity<LocalMuseumPresent> implements LocalMuseumDetailView, CircularRevealAnim.AnimListener {

    @BindView(R.id.tv_venue_name)
    TextView tv_venue_name;
    @BindView(R.id.tv_favorite_count)
    TextView tv_favorite_count;
    @BindView(R.id.tv_follow)
    TextView tv_follow;
    @BindView(R.id.top_view_text)
    TextView topViewText;
    @BindView(R.id.tab_title)
    TabLayout tab;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.banner_view)
    Banner mBanner;
    @BindView(R.id.iv_venue_no_goods)
    ImageView iv_venue_no_goods;
    @BindView(R.id.ll_venue_video)
    LinearLayout ll_venue_video;
    @BindView(R.id.rl_video)
    RelativeLayout rl_video;
    @BindView(R.id.videoView)
    MyVideoView videoView;
    @BindView(R.id.appbar)
    AppBarLayout mAppBarLayout;

    /**
     * Reveals rl_video over ll_venue_video on show and reverses on hide; its end callbacks arrive
     * in onShowAnimationEnd and onHideAnimationEnd.
     */
    private CircularRevealAnim mCircularRevealAnim;
    /**
     * Tab titles, kept index-aligned with fragments so that tab i gets the custom view built from
     * title i.
     */
    private List<String> mTitles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Null until onSuccessVenueDetail runs; the click handlers check it before using its id.
     */
    private VenueDetailBean venueDetailBean;
    private MmediaController mmediaController;
    private int mVideoWidth;
    private int mVideoHeight;
    /**
     * True only when onPause stopped a video that was playing, so onResume restarts just that
     * playback and never starts a video the user had not played.
     */
    private boolean isPause;
    private ShareVenueDetailDialog mDialog;
    private String venueId;
    private String areaType;
    private String provinceId;

    @Override
    protected LocalMuseumPresent createPresenter() {
        return new LocalMuseumPresent(this);
    }

    /**
     * Launches this screen. The extra keys here must match the ones initData reads back. areaType
     * chooses the fourth tab: "1" gives the brand-story tab, any other value gives the local-venue
     * tab.
     */
    public static void start(Context context, String venueId, String provinceId, String venueName, String areaType) {
        Intent starter = new Intent(context, LocalMuseumProvinceActivity.class);
        starter.putExtra("venueId", venueId);
        starter.putExtra("provinceId", provinceId);
        starter.putExtra("venueName", venueName);
        starter.putExtra("areaType", areaType);
        context.startActivity(starter);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_local_museum_province;
    }


    @Override
    protected void initData() {
        // Without an intent, venueId, provinceId and areaType stay null.
        Intent intent = getIntent();
        if (intent != null) {
            venueId = intent.getStringExtra("venueId");
            provinceId = intent.getStringExtra("provinceId");
            areaType = intent.getStringExtra("areaType");
            topViewText.setText(intent.getStringExtra("venueName"));
        }

        // Titles are added in the same order as the fragments below; the last title depends on
        // areaType, as the last fragment does.
        mTitles.add("场馆首页");
        mTitles.add("文化风俗");
        mTitles.add("生态旅游");
        if (areaType.equals("1")) {
            mTitles.add("品牌故事");
        } else {
            mTitles.add("地方馆");
        }

        Bundle bundle = new Bundle();
        bundle.putString("venueId", venueId);
        VenueHomePageFragment venueHomePageFragment = new VenueHomePageFragment();
        venueHomePageFragment.setArguments(bundle);
        fragments.add(venueHomePageFragment);

        Bundle bundleCulture = new Bundle();
        // The culture and ecology pages share one fragment class; contentType 1 and 2 tell the two
        // instances apart.
        bundleCulture.putInt("contentType", 1);
        bundleCulture.putString("venueId", venueId);
        VenueCultureAndEcologyFragment venueCultureFragment = new VenueCultureAndEcologyFragment();
        venueCultureFragment.setArguments(bundleCulture);
        fragments.add(venueCultureFragment);

        Bundle bundleEcology = new Bundle();
        bundleEcology.putInt("contentType", 2);
        bundleEcology.putString("venueId", venueId);
        VenueCultureAndEcologyFragment venueEcologyFragment = new VenueCultureAndEcologyFragment();
        venueEcologyFragment.setArguments(bundleEcology);
        fragments.add(venueEcologyFragment);

        if (areaType.equals("1")) {
            Bundle bundleBrand = new Bundle();
            bundleBrand.putString("venueId", venueId);
            VenueBrandStoryFragment venueBrandFragment = new VenueBrandStoryFragment();
            venueBrandFragment.setArguments(bundleBrand);
            fragments.add(venueBrandFragment);
        } else {
            // Only the local-venue page also receives provinceId.
            Bundle bundleLocal = new Bundle();
            bundleLocal.putString("venueId", venueId);
            bundleLocal.putString("provinceId", provinceId);
            VenueDetailVenuesFragmentNew venueDetailVenuesFragment = new VenueDetailVenuesFragmentNew();
            venueDetailVenuesFragment.setArguments(bundleLocal);
            fragments.add(venueDetailVenuesFragment);
        }

        MyFragmentPagerAdapter myFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        vpContent.setAdapter(myFragmentPagerAdapter);
        tab.setupWithViewPager(vpContent);
        // With the limit equal to the page count (4), the pager keeps every page alive instead of
        // rebuilding it while swiping.
        vpContent.setOffscreenPageLimit(fragments.size());
        // setupWithViewPager has already made one tab per adapter page, so getTabAt(i) exists for
        // every title index.
        for (int i = 0; i < mTitles.size(); i++) {
            tab.getTabAt(i).setCustomView(VenuePageHelper.makeTabView(mTitles, i));

        }
        vpContent.setCurrentItem(0);

        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Restyles the custom tab view through VenuePageHelper as it is selected or
                // unselected.
                VenuePageHelper.selectTab(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                VenuePageHelper.selectTab(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Ties the banner's auto-play to this activity's lifecycle.
        mBanner.addBannerLifecycleObserver(this);
        String userId = MyAppUtils.getUserId();
        // Asynchronous; the result arrives in onSuccessVenueDetail, which fills the header, banner
        // and video.
        mPresenter.getVenueDetail(venueId, userId);

        mCircularRevealAnim = new CircularRevealAnim();
        mCircularRevealAnim.setAnimListener(this);

        mmediaController = new MmediaController(this)
                .setPlayerParent(rl_video)
                .setPlayer(videoView)
                .build();
        // The controller's close button plays the hide animation; onHideAnimationEnd then pauses
        // the video.
        mmediaController.setCloseListener(new MmediaController.CloseListener() {
            @Override
            public void videoClose() {
                mCircularRevealAnim.hide(ll_venue_video, rl_video);
            }
        });

        // Sizes videoView to fit rl_video once the video's real dimensions are known, keeping its
        // aspect ratio and centring it.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                Log.i("tag", "--------------视频准备完毕,可以进行播放.......");
                mVideoWidth = mediaPlayer.getVideoWidth();
                mVideoHeight = mediaPlayer.getVideoHeight();

                int max_width = rl_video.getWidth();
                int max_height = rl_video.getHeight();

                Log.d("视频", "视频尺寸：" + mVideoWidth + "x" + mVideoHeight + "   容器:" + max_width + "x" + max_height);
                // Shrink branch, e.g. a 1920x1080 video in a 1080x600 container: ratio = max(1.78,
                // 1.8) = 1.8, giving 1067x600.
                if (mVideoWidth > max_width || mVideoWidth > max_height) {
                    float ratio = Math.max((float) mVideoWidth / max_width, (float) mVideoHeight / max_height);
                    mVideoWidth = (int) Math.ceil(mVideoWidth / ratio);
                    mVideoHeight = (int) Math.ceil(mVideoHeight / ratio);

                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(mVideoWidth, mVideoHeight);
                    Log.d("视频", "视频压缩尺寸：" + mVideoWidth + "x" + mVideoHeight + "   容器:" + max_width + "x" + max_height);
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    videoView.setLayoutParams(layoutParams);


                } else {
                    //使用放大填满容器模式
                    float ratio = Math.min((float) max_width / mVideoWidth, (float) max_height / mVideoHeight);//求出缩放比例
                    // Enlarge branch, e.g. a 320x180 video in a 1280x720 container: ratio = min(4,
                    // 4) = 4, giving 1280x720.
                    mVideoWidth = (int) Math.ceil(mVideoWidth * ratio);
                    mVideoHeight = (int) Math.ceil(mVideoHeight * ratio);

                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(mVideoWidth, mVideoHeight);

                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

                    Log.d("视频", "视频放大尺寸：" + mVideoWidth + "x" + mVideoHeight + "   容器:" + max_width + "x" + max_height);
                    videoView.setLayoutParams(layoutParams);
                }

            }
        });


    }

    @Override
    protected void onPause() {
        super.onPause();
        // Remembers a paused playback only if the video was actually playing.
        if (videoView.isPlaying()) {
            videoView.pause();
            isPause = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isPause) {
            videoView.start();
            isPause = false;
        }
    }

    @Override
    public void onHideAnimationEnd() {
        // The hide animation has finished, so playback stops and the entry view is shown again for
        // the next tap.
        videoView.pause();
        ll_venue_video.setVisibility(View.VISIBLE);
    }

    @Override
    public void onShowAnimationEnd() {

        // INVISIBLE keeps the entry view's layout space while the video panel covers it.
        ll_venue_video.setVisibility(View.INVISIBLE);

    }


    /**
     * Fills the page from venueDetailBean. The shown count is the sum of followCount and
     * realFollowCount; an isFavorite of 1 marks the venue as followed.
     */
    private void setView() {
        if (venueDetailBean != null) {
            tv_venue_name.setText(venueDetailBean.getVenueName());
            Typeface typeface = Typeface.createFromAsset(this.getAssets(), "fonts/YouSheBiaoTiHei-2.ttf");
            tv_venue_name.setTypeface(typeface);
            tv_favorite_count.setText((venueDetailBean.getFollowCount() + venueDetailBean.getRealFollowCount()) + "人关注");
            if (venueDetailBean.getIsFavorite() == 1) {
                tv_follow.setText("已关注");
            } else {
                tv_follow.setText("＋ 关注");
            }
        }

        List<String> banner_list = new ArrayList<>();
        // The banner and video are set up only when the theme list has at least one entry;
        // otherwise both stay as laid out.
        if (venueDetailBean != null && venueDetailBean.getThemeVoList() != null && venueDetailBean.getThemeVoList().size() != 0) {
            for (int i = 0; i < venueDetailBean.getThemeVoList().size(); i++) {
                // Themes with a null or empty logo URL are skipped, so the banner can have fewer
                // pages than there are themes.
                if (venueDetailBean.getThemeVoList().get(i).getThemeLogoUrl() != null && !venueDetailBean.getThemeVoList().get(i).getThemeLogoUrl().equals("")) {
                    banner_list.add(venueDetailBean.getThemeVoList().get(i).getThemeLogoUrl());
                }
            }

            // The no-goods placeholder stays visible when every theme lacked a logo.
            if (banner_list.size() > 0) {
                iv_venue_no_goods.setVisibility(View.GONE);
            }
            VenueBannerAdapter venueBannerAdapter = new VenueBannerAdapter(banner_list);
            mBanner.setAdapter(venueBannerAdapter);

            //设置指示器
            mBanner.setIndicator(new RectangleIndicator(this));
            mBanner.setIndicatorNormalWidth(BannerUtils.dp2px(4));
            mBanner.setIndicatorSelectedWidth(BannerUtils.dp2px(12));
            mBanner.setIndicatorSpace(BannerUtils.dp2px(4));
            mBanner.setIndicatorRadius(0);


            // Only the first theme's video URL is used; the video entry appears only when that URL
            // is non-empty.
            if (venueDetailBean.getThemeVoList().get(0).getVideoUrl() != null && !venueDetailBean.getThemeVoList().get(0).getVideoUrl().equals("")) {
                ll_venue_video.setVisibility(View.VISIBLE);
                videoView.setVideoURI(Uri.parse(venueDetailBean.getThemeVoList().get(0).getVideoUrl()));
            }

        }

    }

    @OnClick({R.id.top_view_back, R.id.tv_follow,R.id.ll_venue_video,R.id.ll_city_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_view_back:


                finish();
                break;
            case R.id.tv_follow:
                // isHadToken returns true when there is no token and has already opened the login
                // screen, so the request goes out only for a logged-in user and a loaded venue.
                if (!isHadToken() && venueDetailBean != null) {
                    // The reply comes back in onSuccessAddVenue.
                    mPresenter.AddVenueById(venueDetailBean.getId());
                }
                break;
            case R.id.ll_venue_video:
                // Playback starts together with the reveal animation that uncovers the player.
                videoView.start();
                mCircularRevealAnim.show(ll_venue_video, rl_video);
                break;
            case R.id.ll_city_card:
                if (!isHadToken() && venueDetailBean != null) {
                    // The reply opens the share poster dialog in ongetVenueShareParamSuccess.
                    mPresenter.getVenueShareParam(areaType, venueDetailBean.getId());
                }
                break;
        }
    }

    public void goVenueTab() {
        // Index 3 is the fourth tab, the brand-story or local-venue page depending on areaType.
        tab.selectTab(tab.getTabAt(3));
    }

    /**
     * Returns true when the stored user token is empty, opening LoginActivity first; it returns
     * false when a token exists.
     */
    private boolean isHadToken() {
        if (TextUtils.isEmpty(MyAppUtils.getUserToken())) {
            startActivity(new Intent(QdzApplication.mContext, LoginActivity.class));
            return true;
        } else {
            return false;
        }

    }

    @Override
    public void onSuccessVenueDetail(BaseModel<VenueDetailBean> venueDetailBean) {
        this.venueDetailBean = venueDetailBean.getData();
        setView();
    }

    @Override
    public void onSuccessAddVenue(BaseModel<String> baseModel) {
        // The follow request reports its result as the strings "true" and "false"; any other value
        // leaves the state and label unchanged.
        if (baseModel.getData().equals("true")) {
            venueDetailBean.setIsFavorite(1);
            tv_follow.setText("已关注");
            Toast.makeText(this, "关注成功", Toast.LENGTH_SHORT).show();
        } else if (baseModel.getData().equals("false")) {
            venueDetailBean.setIsFavorite(0);
            tv_follow.setText("＋ 关注");
            Toast.makeText(this, "已取消关注", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void ongetVenueShareParamSuccess(BaseModel<VenueShareParamBean> model) {
        // A second reply while the dialog is showing is ignored.
        if (mDialog != null && mDialog.isVisible()) {
            return;
        }
        // The dialog is created once and reused on later share clicks, with fresh share parameters
        // set each time.
        if (mDialog == null) {
            mDialog = ShareVenueDetailDialog.create(getSupportFragmentManager());
        }
        mDialog.setVenueShareParamBean(model.getData());
        mDialog.show();

        // The listener is set again on each call and replaces the previous one.
        mDialog.setListener(new ShareVenueDetailDialog.PosterListener() {
            @Override
            public void PosterSave(RelativeLayout mRlPoster) {
                SaveBitmapUtils.SaveBitmapByView(LocalMuseumProvinceActivity.this, mRlPoster);
            }

            @Override
            public void ShareSourcePicToWEIXIN(RelativeLayout mRlPoster) {
                // Renders the poster layout to a bitmap and sends it to the WEIXIN share target;
                // the next method differs only in using WEIXIN_CIRCLE.
                ShareUtils.WxBitmapShare(LocalMuseumProvinceActivity.this, SaveBitmapUtils.getBitmap(LocalMuseumProvinceActivity.this, mRlPoster), SHARE_MEDIA.WEIXIN);
            }

            @Override
            public void ShareSourcePicToWEIXIN_CIRCLE(RelativeLayout mRlPoster) {
                ShareUtils.WxBitmapShare(LocalMuseumProvinceActivity.this, SaveBitmapUtils.getBitmap(LocalMuseumProvinceActivity.this, mRlPoster), SHARE_MEDIA.WEIXIN_CIRCLE);
            }


        });

    }
}
