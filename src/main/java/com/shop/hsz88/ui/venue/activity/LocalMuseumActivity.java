/*
 * Screen for one local venue: it reads the venue id and title from its launching intent, builds
 * four content tabs in a ViewPager and asks the presenter for the venue detail. The presenter
 * answers through the LocalMuseumDetailView callbacks, which fill the header, theme banner and
 * optional video entry, flip the follow label, or open the share poster dialog. Follow and share
 * clicks open the login screen instead when no token is stored. The player in rl_video is revealed
 * or hidden by a circular animation whose end callbacks swap visibility with the ll_venue_video
 * entry, and onPause and onResume pause and restart playback.
 */
package com.shop.hsz88.ui.venue.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.shop.hsz88.ui.venue.fragment.VenueGoodsFragment;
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

/**
 * 地方馆
 */
public class LocalMuseumActivity extends BaseMvpActivity<LocalMuseumPresent> implements LocalMuseumDetailView, CircularRevealAnim.AnimListener {
    @BindView(R.id.appbar)
    AppBarLayout mAppBarLayout;
    /**
     * Tab labels, filled in initData in the same order as fragments; index i of both lists belongs
     * to the same tab.
     */
    private List<String> mTitles = new ArrayList<>();
    @BindView(R.id.top_view_text)
    TextView topViewText;
    @BindView(R.id.banner_view)
    Banner mBanner;
    @BindView(R.id.tab_title)
    TabLayout tab;
    @BindView(R.id.vp_content)
    ViewPager vpContent;

    @BindView(R.id.iv_venue_no_goods)
    ImageView iv_venue_no_goods;//没有商品

    @BindView(R.id.ll_venue_video)
    LinearLayout ll_venue_video;//视频

    @BindView(R.id.tv_venue_name)
    TextView tv_venue_name;//场馆名称

    @BindView(R.id.tv_province)
    TextView tv_province;//省份

    @BindView(R.id.tv_follow)
    TextView tv_follow;//关注

    @BindView(R.id.rl_video)
    RelativeLayout rl_video;//视频父类
    @BindView(R.id.videoView)
    MyVideoView videoView;

    /**
     * 圆形水波纹
     */
    private CircularRevealAnim mCircularRevealAnim;

    private List<Fragment> fragments = new ArrayList<>();
    /**
     * venueId comes from the launching intent and is passed to every tab fragment and to the
     * detail request.
     */
    private String venueId, venueName;

    /**
     * 场馆详情信息
     */
    private VenueDetailBean venueDetailBean;

    /**
     * mmediaController 视频播放器控制器
     */
    private MmediaController mmediaController;
    /**
     * Shared only by onPause and onResume.
     */
    private boolean isPause;
    /**
     * Created on the first share result and reused afterwards; null until then.
     */
    private ShareVenueDetailDialog mDialog;

    @Override
    protected LocalMuseumPresent createPresenter() {
        return new LocalMuseumPresent(this);
    }

    /**
     * Launch helper; the extra keys "venueId" and "venueName" must match the ones initData reads
     * back.
     */
    public static void start(Context context, String id,String venueName) {
        Intent intent = new Intent(context, LocalMuseumActivity.class);
        intent.putExtra("venueId", id);
        intent.putExtra("venueName", venueName);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_local_museum;
    }

    @Override
    protected void initData() {
        // Labels are added in tab order, and the fragments below must be added in the same order
        // because tab i takes label i.
        mTitles.add("特色商品");
        mTitles.add("文化风俗");
        mTitles.add("生态旅游");
        mTitles.add("品牌故事");
        // Without an intent, venueId stays null, and that null is passed to the fragments and to
        // the detail request.
        Intent intent = getIntent();
        if (intent != null) {
            venueId = intent.getStringExtra("venueId");
            topViewText.setText(intent.getStringExtra("venueName"));
        }
        Bundle bundle0 = new Bundle();
        bundle0.putString("venueId", venueId);
        VenueGoodsFragment goodsFragment = new VenueGoodsFragment();
        goodsFragment.setArguments(bundle0);
        fragments.add(goodsFragment);

        // contentType 1 pairs this fragment with the second title, and contentType 2 below pairs
        // with the third; both tabs use the same fragment class.
        Bundle bundle1 = new Bundle();
        bundle1.putInt("contentType", 1);
        bundle1.putString("venueId", venueId);
        VenueCultureAndEcologyFragment cultureFragment = new VenueCultureAndEcologyFragment();
        cultureFragment.setArguments(bundle1);
        fragments.add(cultureFragment);

        Bundle bundle2 = new Bundle();
        bundle2.putInt("contentType", 2);
        bundle2.putString("venueId", venueId);
        VenueCultureAndEcologyFragment ecologyFragment = new VenueCultureAndEcologyFragment();
        ecologyFragment.setArguments(bundle2);
        fragments.add(ecologyFragment);

        Bundle bundle3 = new Bundle();
        bundle3.putString("venueId", venueId);
        VenueBrandStoryFragment brandStoryFragment = new VenueBrandStoryFragment();
        brandStoryFragment.setArguments(bundle3);
        fragments.add(brandStoryFragment);

        MyFragmentPagerAdapter mFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        vpContent.setAdapter(mFragmentPagerAdapter);
        // setupWithViewPager creates one tab per adapter page, so the tabs exist only after this
        // call, and getTabAt below relies on that.
        tab.setupWithViewPager(vpContent);
        // A limit equal to the page count (4) keeps every tab's fragment alive instead of
        // recreating it on swipes.
        vpContent.setOffscreenPageLimit(fragments.size());
        for (int i = 0; i < mTitles.size(); i++) {
            TabLayout.Tab tabAt = tab.getTabAt(i);
            tabAt.setCustomView(VenuePageHelper.makeTabView(mTitles, i));
        }
        vpContent.setCurrentItem(0);
        // Custom tab views are restyled on selection and unselection through VenuePageHelper;
        // reselecting a tab does nothing.
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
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
        // Lets the banner react to this activity's lifecycle events.
        mBanner.addBannerLifecycleObserver(this); //添加生命周期观察者
        String userId = MyAppUtils.getUserId();

        // The reply comes back through onSuccessVenueDetail, which stores the bean and calls
        // setView.
        mPresenter.getVenueDetail(venueId, userId);

        // The animation reports its end through onShowAnimationEnd and onHideAnimationEnd on this
        // activity.
        mCircularRevealAnim = new CircularRevealAnim();
        mCircularRevealAnim.setAnimListener(this);
        //视频播放器控制器
        mmediaController = new MmediaController(this)
                .setPlayerParent(rl_video)
                .setPlayer(videoView)
                .build();
        //视频播放器关闭监听器
        mmediaController.setCloseListener(new MmediaController.CloseListener() {
            /**
             * 当前视频关闭时 返回一个关闭通知
             */
            @Override
            public void videoClose() {
                // Closing the player runs the hide animation; onHideAnimationEnd then pauses
                // playback and shows the entry view again.
                mCircularRevealAnim.hide(ll_venue_video, rl_video);
            }
        });
    }

    /**
     * Fills the header from venueDetailBean, then builds the banner from the theme list and
     * enables the video entry when the first theme has a video URL; it runs after each detail
     * result.
     */
    private void setView() {
        if (venueDetailBean != null) {
            tv_venue_name.setText(venueDetailBean.getVenueName());
            // The title font is loaded from the app's assets on every call.
            Typeface fontType = Typeface.createFromAsset(getAssets(), "fonts/YouSheBiaoTiHei-2.ttf");
            tv_venue_name.setTypeface(fontType);
            tv_province.setText(venueDetailBean.getProvinceName());
            // An isFavorite of 1 shows the followed label; any other value shows the follow
            // prompt.
            if (venueDetailBean.getIsFavorite() == 1) {
                tv_follow.setText("已关注");
            } else {
                tv_follow.setText("＋ 关注");
            }
        }
        List<String> imgList = new ArrayList<>();
        // A missing detail or an empty theme list stops here, so the banner never gets an adapter
        // and the no-goods image keeps its layout visibility.
        if (venueDetailBean == null || venueDetailBean.getThemeVoList() == null || venueDetailBean.getThemeVoList().size() == 0) {
            return;
        }
        // Only non-null, non-empty logo URLs are kept: for logos [a, empty, null] the list becomes
        // [a], and the placeholder below is hidden.
        for (int i = 0; i < venueDetailBean.getThemeVoList().size(); i++) {
            if (venueDetailBean.getThemeVoList().get(i).getThemeLogoUrl() != null && !venueDetailBean.getThemeVoList().get(i).getThemeLogoUrl().equals("")) {
                imgList.add(venueDetailBean.getThemeVoList().get(i).getThemeLogoUrl());
            }
        }
        if (imgList.size() > 0) {
            iv_venue_no_goods.setVisibility(View.GONE);
        }
        //设置图片资源:url或本地资源
        VenueBannerAdapter adapter = new VenueBannerAdapter(imgList);
        mBanner.setAdapter(adapter);
        mBanner.setIndicator(new RectangleIndicator(this));
        // Indicator bars are 4 dp wide normally and 12 dp when selected, sit 4 dp apart, and have
        // square corners from radius 0.
        mBanner.setIndicatorNormalWidth(BannerUtils.dp2px(4));
        mBanner.setIndicatorSelectedWidth(BannerUtils.dp2px(12));
        mBanner.setIndicatorSpace(BannerUtils.dp2px(4));
        mBanner.setIndicatorRadius(0);
        // Only the first theme's video URL is checked; when it is missing, ll_venue_video keeps
        // its layout visibility and no URI is set.
        if (venueDetailBean.getThemeVoList().get(0).getVideoUrl() != null && !venueDetailBean.getThemeVoList().get(0).getVideoUrl().equals("")) {
            ll_venue_video.setVisibility(View.VISIBLE);
            Uri uri = Uri.parse(venueDetailBean.getThemeVoList().get(0).getVideoUrl());
            //设置视频路径
            videoView.setVideoURI(uri);
        }
    }

    /**
     * The generated binder wires all four ids to this method, routing each click through a
     * debouncing listener.
     */
    @OnClick({R.id.top_view_back, R.id.ll_city_card, R.id.tv_follow, R.id.ll_venue_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_view_back:
                finish();
                break;
            case R.id.tv_follow:
                // Follow is requested only when isHadToken returns false and the detail has
                // loaded.
                if (!isHadToken() && venueDetailBean != null) {
                    // The same call serves both follow and unfollow; onSuccessAddVenue reads the
                    // resulting state from the reply.
                    mPresenter.AddVenueById(venueDetailBean.getId());
                }
                break;
            case R.id.ll_city_card:
                if (!isHadToken() && venueDetailBean != null) {
                    // The share data arrives in ongetVenueShareParamSuccess, which shows the
                    // poster dialog.
                    mPresenter.getVenueShareParam("", venueDetailBean.getId());
                }
                break;
            case R.id.ll_venue_video:
                // Playback starts together with the reveal of rl_video; onShowAnimationEnd then
                // hides the entry view.
                videoView.start();
                mCircularRevealAnim.show(ll_venue_video, rl_video);
                break;
        }

    }

    @Override
    public void onSuccessVenueDetail(BaseModel<VenueDetailBean> bean) {
        // The bean is kept for later follow and share clicks, which do nothing while it is null.
        venueDetailBean = bean.getData();
        setView();
    }

    @Override
    public void onSuccessAddVenue(BaseModel<String> result) {
        // The reply data is the new follow state as text: "true" marks the venue followed, "false"
        // unfollowed, and any other string leaves the label and the bean unchanged.
        if (result.getData().equals("true")) {
            venueDetailBean.setIsFavorite(1);
            tv_follow.setText("已关注");
            Toast.makeText(this, "关注成功", Toast.LENGTH_SHORT).show();
        } else if (result.getData().equals("false")) {
            venueDetailBean.setIsFavorite(0);
            tv_follow.setText("＋ 关注");
            Toast.makeText(this, "已取消关注", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void ongetVenueShareParamSuccess(BaseModel<VenueShareParamBean> venueShareParamBean) {
        // A result that arrives while the dialog is already shown is dropped, so repeated taps do
        // not stack dialogs.
        if (mDialog != null && mDialog.isVisible()) {
            return;
        }

        if (mDialog == null) {
            mDialog = ShareVenueDetailDialog.create(getSupportFragmentManager());
        }
        // The newest share data replaces the previous contents before the dialog is shown.
        mDialog.setVenueShareParamBean(venueShareParamBean.getData());
        mDialog.show();
        // The listener is set again on every show, replacing the previous one; each callback
        // renders the poster view to a bitmap to save it or to share it to WeChat chat or moments.
        mDialog.setListener(new ShareVenueDetailDialog.PosterListener() {

            @Override
            public void PosterSave(RelativeLayout contentView) {
                SaveBitmapUtils.SaveBitmapByView(LocalMuseumActivity.this, contentView);
            }


            @Override
            public void ShareSourcePicToWEIXIN(RelativeLayout contentView) {
                Bitmap bitmapByView = SaveBitmapUtils.getBitmap(LocalMuseumActivity.this, contentView);
                ShareUtils.WxBitmapShare(LocalMuseumActivity.this, bitmapByView, SHARE_MEDIA.WEIXIN);
            }

            @Override
            public void ShareSourcePicToWEIXIN_CIRCLE(RelativeLayout contentView) {
                Bitmap bitmapByView = SaveBitmapUtils.getBitmap(LocalMuseumActivity.this, contentView);
                ShareUtils.WxBitmapShare(LocalMuseumActivity.this, bitmapByView, SHARE_MEDIA.WEIXIN_CIRCLE);
            }

        });
    }

    /**
     * Returns true after starting LoginActivity when the stored user token is empty, and returns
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
    protected void onPause() {
        super.onPause();
        // The flag is set only when the video was playing. onResume clears it after calling
        // start.
        if (videoView.isPlaying()) {
            videoView.pause();
            isPause = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isPause) {
            isPause = false;
            videoView.start();
        }
    }

    /**
     * Runs when the hide animation finishes: playback pauses and the entry view that launches the
     * player becomes visible again.
     */
    @Override
    public void onHideAnimationEnd() {

        videoView.pause();
        ll_venue_video.setVisibility(View.VISIBLE);
    }

    /**
     * After the reveal completes, the entry view is made invisible but keeps its space in the
     * layout.
     */
    @Override
    public void onShowAnimationEnd() {

        ll_venue_video.setVisibility(View.INVISIBLE);
    }
}
