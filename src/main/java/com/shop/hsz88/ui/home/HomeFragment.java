/*
 * Runs the shop app's home tab: a collapsing header whose main banner slides tint the toolbar, a
 * module strip, activity and recommendation carousels, cultural sections inflated from view stubs
 * when their data first arrives, a venue map and a pager of recommendation tabs. initData wires
 * the touch, app-bar and pull-to-refresh listeners. setReloadPage then shows a loading dialog and
 * QuestData fires the presenter requests, whose onSuccess callbacks fill the sections. Actives and
 * tabs load 6 s later, or at once when the app bar has scrolled one screen height. A floating
 * ranking button slides aside while the app bar scrolls and returns 1 s after scrolling and
 * touching stop.
 */
package com.shop.hsz88.ui.home;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPStaticUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.header.TwoLevelHeader;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseMvpFragment;
import com.shop.hsz88.base.ErrorBean;
import com.shop.hsz88.base.QdzApplication;
import com.shop.hsz88.constant.Constant;
import com.shop.hsz88.ui.actives.spokesperson.ActiveSpokePersonActivity;
import com.shop.hsz88.ui.common.HomePageHelper;
import com.shop.hsz88.ui.common.LoginActivity;
import com.shop.hsz88.ui.common.MainActivity;
import com.shop.hsz88.ui.common.ScanZxingActivity;
import com.shop.hsz88.ui.contribution.activity.HometownContributionHomeActivity;
import com.shop.hsz88.ui.contribution.activity.HometownListActivity;
import com.shop.hsz88.ui.cultural.activity.CulturalCenterNewActivity;
import com.shop.hsz88.ui.cultural.activity.CulturalContextActivity;
import com.shop.hsz88.ui.cultural.activity.CulturalSearchActivity;
import com.shop.hsz88.ui.cultural.activity.CulturalVideoActivity;
import com.shop.hsz88.ui.detail.CommodityDetailActivity;
import com.shop.hsz88.ui.home.activity.FeaturesActivity;
import com.shop.hsz88.ui.home.activity.MeiRiYiPinActivity;
import com.shop.hsz88.ui.home.activity.ScanResultActivity;
import com.shop.hsz88.ui.home.adapter.ActivityBannerImageNetAdapter;
import com.shop.hsz88.ui.home.adapter.CulturalRecommendAdapter;
import com.shop.hsz88.ui.home.adapter.CulturalRecommendEssayAdapter;
import com.shop.hsz88.ui.home.adapter.CulturalRecommendVideoAdapter;
import com.shop.hsz88.ui.home.adapter.HomeActivePagerAdapter;
import com.shop.hsz88.ui.home.adapter.HomeActivityAdapter;
import com.shop.hsz88.ui.home.adapter.HomeFragmentPagerAdapter;
import com.shop.hsz88.ui.home.adapter.HomeImageNetAdapter;
import com.shop.hsz88.ui.home.adapter.HomeModulePagerAdapter;
import com.shop.hsz88.ui.home.adapter.HomePageAdapter;
import com.shop.hsz88.ui.home.adapter.HorizontalScrollBarDecoration;
import com.shop.hsz88.ui.home.adapter.RecommendBannerImageNetAdapter;
import com.shop.hsz88.ui.home.bean.ActiveBean;
import com.shop.hsz88.ui.home.bean.AppVersionBean;
import com.shop.hsz88.ui.home.bean.BannerBean;
import com.shop.hsz88.ui.home.bean.HomeActivityBannerBean;
import com.shop.hsz88.ui.home.bean.HomeCulturalRecommendBean;
import com.shop.hsz88.ui.home.bean.HomeCulturalRecommendVideoAndEssayBean;
import com.shop.hsz88.ui.home.bean.RecommendBean;
import com.shop.hsz88.ui.home.bean.ThemeBean;
import com.shop.hsz88.ui.home.dialog.HometownContributionDialog;
import com.shop.hsz88.ui.home.present.HomePresent;
import com.shop.hsz88.ui.home.view.HomeView;
import com.shop.hsz88.ui.mine.activity.NoteMessageActivity;
import com.shop.hsz88.ui.shop.ShopHomeActivity;
import com.shop.hsz88.ui.venue.activity.LocalMuseumListActivity;
import com.shop.hsz88.ui.venue.bean.PointSimple;
import com.shop.hsz88.ui.venue.bean.VenueHeatOfFirstPageBean;
import com.shop.hsz88.update.AppUpdateManager;
import com.shop.hsz88.utils.BtnClickUtils;
import com.shop.hsz88.utils.DensityUtil;
import com.shop.hsz88.utils.GlideUtils;
import com.shop.hsz88.utils.MyAppUtils;
import com.shop.hsz88.utils.MyLog;
import com.shop.hsz88.utils.ResourUtils;
import com.shop.hsz88.utils.StatusBarUtils;
import com.shop.hsz88.utils.StringUtils;
import com.shop.hsz88.utils.UrlUtils;
import com.shop.hsz88.widgets.AutoRecyclerView;
import com.shop.hsz88.widgets.ChinaMapLayout;
import com.shop.hsz88.widgets.GallerySnapHelper;
import com.shop.hsz88.widgets.LoadingDialog;
import com.shop.hsz88.widgets.MyRecyclerView;
import com.shop.hsz88.widgets.ScrollViewPager;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnPageChangeListener;
import com.youth.banner.util.BannerUtils;
import com.misano.permission.annotation.NeedPermission;
import com.misano.permission.aspect.PermissionMethodAspect;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Describe:首页
 */
public class HomeFragment extends BaseMvpFragment<HomePresent> implements HomeView, OnPageChangeListener {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.header)
    TwoLevelHeader header;
    @BindView(R.id.classics)
    ClassicsHeader classics;
    @BindView(R.id.rcv_module)
    RecyclerView mRecyclerView;
    @BindView(R.id.tab_title)
    TabLayout mTabLayout;
    @BindView(R.id.vp_content)
    ScrollViewPager mViewPager;
    @BindView(R.id.item_banner)
    Banner mBanner;
    @BindView(R.id.recommend_banner)
    Banner recommend_banner;
    @BindView(R.id.rl_function)
    RelativeLayout rl_function;
    @BindView(R.id.ll_color)
    LinearLayout ll_color;
    @BindView(R.id.ll_search_bg)
    LinearLayout ll_search_bg;

    /**
     * Not bound by ButterKnife because it lives inside a view stub; initRecommendActivity looks it
     * up after making the stub visible.
     */
    AutoRecyclerView recyclerView_banner_view;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.ctl_mine)
    CollapsingToolbarLayout ctl_mine;
    @BindView(R.id.contentPanel)
    CoordinatorLayout contentPanel;
    @BindView(R.id.ll_home_search)
    RelativeLayout toolbar;
    /**
     * Backdrop behind the refresh header. onHeaderMoving shifts it down with the pull, and it
     * always receives the same tint as ll_color and the toolbar.
     */
    @BindView(R.id.second_floor)
    View floor;
    @BindView(R.id.iv_home_scan)
    ImageView ivHomeScan;
    @BindView(R.id.iv_home_message)
    ImageView ivMessage;
    @BindView(R.id.iv_home_search)
    ImageView iv_home_search;
    /**
     * Shown only after the app bar has moved at least two screen heights; a tap resets the app bar
     * and hides it again.
     */
    @BindView(R.id.iv_back_to_top)
    ImageView iv_back_to_top;
    @BindView(R.id.home_view)
    RecyclerView gridView;
    @BindView(R.id.iv_active_logo_1)
    ImageView iv_active_logo_1;
    @BindView(R.id.iv_background_one)
    ImageView iv_background_one;
    @BindView(R.id.iv_background_two)
    ImageView iv_background_two;
    @BindView(R.id.ll_gradual_change)
    LinearLayout ll_gradual_change;
    @BindView(R.id.iv_message_note)
    ImageView iv_message_note;
    /**
     * Floating ranking button. It slides right by moveDistance while scrolling and back when idle,
     * and it pulses through initShotAnim.
     */
    @BindView(R.id.rl_home_hometown_ranking)
    RelativeLayout rl_home_hometown_ranking;
    @BindView(R.id.iv_home_hometown_ranking_go)
    ImageView iv_home_hometown_ranking_go;
    @BindView(R.id.iv_home_hometown_ranking_text)
    ImageView iv_home_hometown_ranking_text;
    /**
     * Each of these stubs is inflated by setting it visible the first time its section has data;
     * the views inside are then found through the fragment's root view.
     */
    @BindView(R.id.view_stub_home_recommend_banner_view)
    ViewStub view_stub_home_recommend_banner_view;
    @BindView(R.id.view_stub_home_activity_banner_view)
    ViewStub view_stub_home_activity_banner_view;

    @BindView(R.id.recommend_banner_go_forward)
    ImageView recommend_banner_go_forward;

    /**
     * Holds one inflated item_active_pager block per active. onSuccessActives rebuilds it, and
     * onResume refreshes each block's grid.
     */
    @BindView(R.id.active_view)
    LinearLayout active_view;

    /**
     * Looked up in initActivityBanner after its stub is inflated, so it stays null until activity
     * banner data arrives.
     */
    Banner activityBanner;

    /**
     * Created and attached at most once, so later calls of initRecommendActivity do not attach a
     * second snap helper.
     */
    GallerySnapHelper gallerySnapHelper;
    /**
     * HomeIteme runs on every theme response, and this null check keeps it from attaching another
     * snap helper and adding another scroll-bar decoration each time.
     */
    private GallerySnapHelper gridSnapHelper;

    private HomeModulePagerAdapter mHomeModulePagerAdapter;
    private HomePageAdapter mHomePageAdapter;
    private HomeFragmentPagerAdapter mTabFragmentAdapter;
    /**
     * Tab entries for the pager. They are replaced only by a non-empty response, so an empty
     * refresh keeps the old tabs.
     */
    private List<RecommendBean> mTitles = new ArrayList<RecommendBean>();
    private TabLayout.OnTabSelectedListener mTabSelectedListener;
    private LoadingDialog loadingDialog;
    /**
     * onPageSelected indexes this list by banner position to pick each slide's tint. That only
     * lines up because homeBannerModul is given this same list to build the banner.
     */
    private List<BannerBean.Banner> mListbane = new ArrayList<>();//轮播数据
    private boolean isFixedStyle;//true不需要变色,false需要根据图片渐变

    /**
     * Counts responses from banner, theme, recommend and actives. QuestData resets it to 0, and
     * the spinner ends when it reaches 3.
     */
    private int refreshCount;
    /**
     * Start color of the next tint animation. setbackgroundColor replaces it with each target
     * color, so the next change fades from the current tint.
     */
    int lastColor = Color.parseColor(MyAppUtils.getHomeColor());
    /**
     * Measured width of active_view, set on its first layout pass and 0 before that. Quarters of
     * it size the module strip and the activity carousel, and the map uses it for its background.
     */
    private int sreenWidth;
    private int screenWidth;
    /**
     * Display height in pixels. One screen height of app-bar travel triggers the early
     * second-stage load, and two show the back-to-top button.
     */
    private int screenHeight;

    ImageView iv_cultural_recommend;
    RecyclerView recyclerView_cultural_recommend;
    private CulturalRecommendAdapter culturalRecommendAdapter;

    @BindView(R.id.view_stub_home_cultural_recommend)
    ViewStub view_stub_home_cultural_recommend;

    TextView tv_recommend_video_title;
    ImageView iv_recommend_video_logo;
    RecyclerView recyclerView_recommend_video;
    private CulturalRecommendVideoAdapter culturalRecommendVideoAdapter;
    @BindView(R.id.view_stub_home_recommend_video)
    ViewStub view_stub_home_recommend_video;
    ImageView iv_cultural_recommend_video_more;

    TextView tv_recommend_essay_title;
    ImageView iv_recommend_essay_logo;
    RecyclerView recyclerView_recommend_essay;
    private CulturalRecommendEssayAdapter culturalRecommendEssayAdapter;
    @BindView(R.id.view_stub_home_recommend_essay)
    ViewStub view_stub_home_recommend_essay;
    ImageView iv_cultural_recommend_essay_more;

    @BindView(R.id.view_stub_home_china_map)
    ViewStub view_stub_home_china_map;
    ChinaMapLayout china_map_layout;

    /**
     * Holds the pending second-stage load (mCounter). Null means nothing is pending; the app-bar
     * listener runs a pending load at once and then nulls it.
     */
    private Handler mHander;
    /**
     * Exists only while scrollerTask is polling; it is null otherwise. The null check in the
     * offset listener keeps a second poll loop from starting.
     */
    private Handler mHander2;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected HomePresent createPresenter() {
        return new HomePresent(this);
    }

    @Override
    protected void initData() {
        StatusBarUtils.setMargin(getActivity(), classics);
        StatusBarUtils.setFullScreenHeight(getActivity(), toolbar);
        StatusBarUtils.setMargin(getActivity(), rl_function);
        StatusBarUtils.setPaddingSmart(getActivity(), contentPanel);
        header.setEnableTwoLevel(false);//关闭二级刷新
        header.setPrimaryColors(R.color.black_overlay);
        // Tracks whether a finger is down, for the floating-button timing. Returning false lets
        // the event continue to the children, so scrolling still works.
        contentPanel.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_MOVE:
                case MotionEvent.ACTION_DOWN:
                    isTouch = true;
                    Log.d("滚动", "isTouch:" + isTouch);
                    break;
                case MotionEvent.ACTION_UP:
                    isTouch = false;
                    Log.d("滚动", "isTouch:" + isTouch);
                    Log.d("滚动", "isShowFloatImage:" + Constant.isShowFloatImage);
                    // isScroll is cleared only by scrollerTask, so when the finger lifts during a
                    // fling, scrollerTask schedules the reappearance once the offsets stop
                    // changing.
                    if (!isScroll && !Constant.isShowFloatImage) {
                        //当手指松开时，如果没有滑动就将移动按钮显示
                        //先前一次消息删除
                        mHander1.removeCallbacks(mCounter1);
                        //开启倒计时1秒后移动
                        mHander1.postDelayed(mCounter1, 1000L);
                    }
                    break;
                default:
                    break;
            }
            return false;
        });
        // verticalOffset is 0 when the app bar is fully expanded and negative as it collapses, so
        // each threshold below compares its absolute value.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            Log.d("滑动", "verticalOffset:" + verticalOffset);
            // Any real offset change while the button is out cancels a pending show, slides the
            // button aside and starts scrollerTask, which detects when the changes stop.
            if (verticalOffset != 0) {
                if (lastOffset != verticalOffset) {
                    Log.d("滚动", "isShowFloatImage:" + Constant.isShowFloatImage);
                    if (Constant.isShowFloatImage) {//如果按钮显示中，移动按钮将其隐藏
                        //先把倒计时中的任务删除
                        mHander1.removeCallbacks(mCounter1);
                        hideFloatImage(moveDistance);
                        if (mHander2 == null) {//倒计时监测是否在滚动
                            mHander2 = new Handler();
                            mHander2.post(scrollerTask);
                        }
                    }
                }
            }
            // Both values are updated on every callback, including offset 0. scrollerTask reads
            // the timestamp to judge whether the scroll has ended.
            lastScrollUpdate = System.currentTimeMillis();
            lastOffset = verticalOffset;
            // Example: on a display 2000 px tall, the button appears once the app bar has moved
            // 4000 px and disappears below that.
            if (Math.abs(verticalOffset) >= screenHeight * 2) {//大网格 顶部按钮
                iv_back_to_top.setVisibility(View.VISIBLE);
            } else {
                iv_back_to_top.setVisibility(View.GONE);
            }
            // The first time the app bar moves one screen height, a pending delayed load runs
            // immediately. Removing the posted callback keeps the 6 s post from running it a
            // second time, and nulling mHander makes this fire only once per request round.
            if (Math.abs(verticalOffset) >= screenHeight) {//刷新
                if (mHander != null) {
                    mHander.removeCallbacks(mCounter);
                    mHander.post(mCounter);
                    mHander = null;
                }
            }
            // The search icon fades in over the first 40 dp. Example: if dp_40 is 120 px, an
            // offset of -60 gives alpha 60 / 120 = 0.5, and beyond 120 px it stays fully opaque.
            if (Math.abs(verticalOffset) <= 0) {//初始化
                iv_home_search.setAlpha(0);
            } else if (Math.abs(verticalOffset) > 0 && Math.abs(verticalOffset) <= getResources().getDimension(R.dimen.dp_40)) {
                float alpha = Math.abs(verticalOffset) / getResources().getDimension(R.dimen.dp_40);
                iv_home_search.setAlpha(alpha);
            } else if (Math.abs(verticalOffset) > getResources().getDimension(R.dimen.dp_40)) {
                iv_home_search.setAlpha(1);
            }


        });
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
                // Moves the backdrop's bottom edge along with the pulled header, capped at layout
                // height minus backdrop height. Example: offset 200, backdrop 1000 and toolbar 150
                // give -650; a 1800 px layout caps at 800, so -650 is used.
                floor.setTranslationY(Math.min(offset - floor.getHeight() + toolbar.getHeight(), mRefreshLayout.getLayout().getHeight() - floor.getHeight()));
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Drops the pending delayed load, so the QuestData call inside setReloadPage finds
                // mHander null and posts a fresh one.
                if (mHander != null) {
                    mHander.removeCallbacks(mCounter);
                }
                mHander = null;
                setReloadPage();
                // Ends the spinner after at most 3 s. The onSuccess callbacks can end it earlier
                // once refreshCount reaches 3.
                refreshLayout.finishRefresh(3000, true, false);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
            }
        });
        // Paints the header in the remembered color before any banner data arrives.
        ll_color.setBackgroundColor(lastColor);
        toolbar.setBackgroundColor(lastColor);
        floor.setBackgroundColor(lastColor);
        // initView must run before setReloadPage because tabData needs the pager adapter that
        // initView creates.
        mRefreshLayout.setEnableLoadMore(false);
        initView();
        setHometownRanking();
        setReloadPage();
        mBanner.addBannerLifecycleObserver(this);//添加生命周期观察者
        histView();
        mPresenter.getAppVersion();//获取更新
    }


    /**
     * Shows the map only when there are venues. Making the stub visible inflates it the first
     * time, and the map is then found through the root view. With no venues, an existing map is
     * only emptied. setImgBg receives sreenWidth, which is 0 if active_view has not been laid out
     * yet.
     */
    private void initLocalMuseum(List<PointSimple> list) {
        if (list != null && list.size() > 0) {
            view_stub_home_china_map.setVisibility(View.VISIBLE);
            china_map_layout = view.findViewById(R.id.china_map_layout);
            china_map_layout.removeAllViews();
            china_map_layout.setPoints(list);
            china_map_layout.setImgBg(sreenWidth);
        } else {
            if (china_map_layout != null) {
                china_map_layout.removeAllViews();
            }

        }
    }

    /**
     * Time of the latest app-bar offset callback, in milliseconds; -1 until the first callback.
     */
    private long lastScrollUpdate = -1;

    /**
     * Polls every 100 ms while the app bar moves. When no offset change has arrived for over 100
     * ms, the scroll counts as over and polling stops. If no finger is down and the button is still
     * hidden, the button is scheduled to reappear 1 s later.
     */
    private Runnable scrollerTask = new Runnable() {

        @Override
        public void run() {
            // Example: a callback at t=1000 and a poll at t=1150 give 150 > 100, so the scroll
            // counts as ended; a poll at t=1050 schedules another check 100 ms later.
            if (System.currentTimeMillis() - lastScrollUpdate > 100) {
                isScroll = false;
                Log.d("滚动", "onScrollEnd:" + isScroll);
                Log.d("滚动", "isShowFloatImage:" + Constant.isShowFloatImage);
                // Clearing mHander2 lets the next scroll start a new poll loop.
                if (mHander2 != null) {
                    mHander2.removeCallbacks(scrollerTask);
                    mHander2 = null;
                }
                if (!isTouch && !Constant.isShowFloatImage) {//手指不在屏幕上滚动且浮动按钮未显示
                    //先前一次消息删除
                    mHander1.removeCallbacks(mCounter1);
                    //开启倒计时1秒后移动
                    mHander1.postDelayed(mCounter1, 1000L);
                }
            } else {
                mHander2.postDelayed(scrollerTask, 100);
                isScroll = true;
                Log.d("滚动", "onScrollStart:" + isScroll);
            }
        }
    };

    /**
     * Second-stage load of actives and recommendation tabs. It runs 6 s after QuestData, or
     * earlier from the app-bar listener, and clearing mHander marks it as done.
     */
    private Runnable mCounter = () -> {
        mPresenter.getActives();//活动体验
        mPresenter.getRecommend();
        mHander = null;
    };

    /**
     * The single timer for the ranking button's delayed return. Every place that posts mCounter1
     * removes it first, so at most one return is pending.
     */
    private Handler mHander1 = new Handler();

    /**
     * 定时任务检测是否显示浮动按钮
     */
    private Runnable mCounter1 = new Runnable() {
        @Override
        public void run() {
            // Checked again when the timer fires, because a touch or scroll may have started
            // during the 1 s wait.
            if (!isTouch && !isScroll) {//手指不在屏幕上且屏幕未在滚动
                showFloatImage(moveDistance);
            }
        }
    };

    /**
     * True while scrollerTask keeps seeing fresh offsets; false once it decides scrolling has
     * stopped.
     */
    private boolean isScroll;
    /**
     * The previous verticalOffset, used to ignore callbacks that repeat the same offset.
     */
    private float lastOffset;
    /**
     * Set on down and move events of contentPanel and cleared on up.
     */
    private boolean isTouch;

    /**
     * How far the ranking button slides: three fifths of its width. Example: a button 200 px wide
     * slides 120 px, leaving 80 px on screen. The value is 0 until the first layout.
     */
    private int moveDistance;

    /**
     * The ranking button's endless pulses, cancelled when the fragment is destroyed.
     */
    private final List<AnimatorSet> shotAnimators = new ArrayList<>();

    /**
     * Waits for the ranking button's first layout so its width is known, then measures the slide
     * distance, registers the broadcast receiver and starts both pulse animations. Removing the
     * listener keeps this to a single run.
     */
    private void setHometownRanking() {
        ViewTreeObserver vto = rl_home_hometown_ranking.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                moveDistance = rl_home_hometown_ranking.getWidth() * 3 / 5;
                rl_home_hometown_ranking.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                setBroadcastReceiver();
                initShotAnim(iv_home_hometown_ranking_text);
                initShotAnim(iv_home_hometown_ranking_go);
            }
        });
    }

    /**
     * Slides the button from distance back to 0 over 300 ms and makes it opaque. The shared flag
     * is set at once, before the animation ends, so scroll handling already treats it as shown.
     */
    private void showFloatImage(int distance) {
        Constant.isShowFloatImage = true;//列表滚动时，标记浮动按钮显示
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(rl_home_hometown_ranking, "translationX", distance, 0);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.play(animator1);
        animatorSet.setDuration(300).start();
        if (rl_home_hometown_ranking != null) {
            rl_home_hometown_ranking.setAlpha(1f);
        }

    }

    /**
     * Mirror of showFloatImage: it slides the button right by distance and dims it to 30% alpha,
     * so part of it stays on screen.
     */
    private void hideFloatImage(int distance) {
        Constant.isShowFloatImage = false;//列表滚动时，标记浮动按钮隐藏
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(rl_home_hometown_ranking, "translationX", 0, distance);

        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.play(animator1);
        animatorSet.setDuration(300).start();
        if (rl_home_hometown_ranking != null) {
            rl_home_hometown_ranking.setAlpha(0.3f);
        }
    }

    /**
     * Pulses one image from scale 1.0 to 1.1 and back on both axes. The set's 500 ms duration
     * applies to both endlessly repeating animators, and each set is kept so onDestroy can cancel
     * it.
     */
    private void initShotAnim(ImageView imageView) {
        //心动动画
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator animatorScaleX = ObjectAnimator.ofFloat(imageView, "scaleX", 1.0f, 1.1f, 1.0f);
        ObjectAnimator animatorScaleY = ObjectAnimator.ofFloat(imageView, "scaleY", 1.0f, 1.1f, 1.0f);

        animatorScaleX.setRepeatCount(ObjectAnimator.INFINITE);
        animatorScaleY.setRepeatCount(ObjectAnimator.INFINITE);

        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.play(animatorScaleX).with(animatorScaleY);
        animatorSet.setDuration(500).start();
        shotAnimators.add(animatorSet);
    }

    /**
     * Lets other screens show or hide the ranking button through local broadcasts carrying one of
     * these two actions; moveDistance is already measured when it is registered.
     */
    private void setBroadcastReceiver() {
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.SHOWFLOATIMAGE");
        intentFilter.addAction("android.intent.action.HIDEFLOATIMAGE");
        BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction() == "android.intent.action.SHOWFLOATIMAGE") {
                    showFloatImage(moveDistance);
                } else if (intent.getAction() == "android.intent.action.HIDEFLOATIMAGE") {
                    hideFloatImage(moveDistance);
                }
            }
        };
        localBroadcastManager.registerReceiver(mBroadcastReceiver, intentFilter);

    }

    /**
     * Full reload, used by initData and pull-to-refresh. It shows the loading dialog and then
     * starts a new request round.
     */
    public void setReloadPage() {
        showLoadingDialog();
        QuestData();
    }

    /**
     * 设置消息
     */
    public void setMessageNote(int mRealMessageNumber) {
        // Any positive count shows the unread dot; zero or a negative count hides it.
        if (mRealMessageNumber > 0) {
            iv_message_note.setVisibility(View.VISIBLE);
        } else {
            iv_message_note.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the map animation that onPause stopped.
        if (china_map_layout != null) {
            china_map_layout.setStartChinaMapView();
        }
        // a signed-in user back on the home tab: the day's first time earns the sign-in help value (the dialog)
        if (getUserVisibleHint() && !TextUtils.isEmpty(MyAppUtils.getUserToken())) mPresenter.getLoginHelpValue();

        // Refreshes every active block's grid when the fragment resumes. Each child is an
        // item_active_pager view holding an rv_active_view list, as built in addView.
        if (active_view.getChildCount() > 0) {
            for (int index = 0; index < active_view.getChildCount(); index++) {//遍历LinearLayout
                View mView = active_view.getChildAt(index);
                RecyclerView recyclerView = mView.findViewById(R.id.rv_active_view);
                recyclerView.getAdapter().notifyDataSetChanged();
            }

        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (china_map_layout != null) {
            china_map_layout.setStopChinaMapView();
        }
    }

    /**
     * Fires the first-stage requests and re-arms the 6 s second-stage load. Resetting refreshCount
     * restarts the count of responses that ends the spinner.
     */
    private void QuestData() {
        refreshCount = 0;
        if (mPresenter != null) {
            mPresenter.getBanner();
            mPresenter.getTheme();
            mPresenter.getActivityBannerList();
            mPresenter.getVenueOfFirstPage();
            mPresenter.getCulturalRecommendList(1, 6);
            mPresenter.getCulturalRecommendVideoList(1, 6);
            mPresenter.getCulturalRecommendEssayList(1, 6);
            // When a Handler already exists, its pending load is removed first, so a repeated
            // reload never queues two loads.
            if (mHander == null) {
                mHander = new Handler();
                mHander.postDelayed(mCounter, 6000);
            } else {
                mHander.removeCallbacks(mCounter);
                mHander.postDelayed(mCounter, 6000);
            }
        }
    }

    private void initView() {
        //初始化导航滚动的监听，设置手机分辨率宽高
        WindowManager wmManager = (WindowManager) QdzApplication.getContext().getSystemService(Context.WINDOW_SERVICE);
        // Display size in pixels, read from the application context; only screenHeight feeds the
        // scroll thresholds.
        screenWidth = wmManager.getDefaultDisplay().getWidth();
        screenHeight = wmManager.getDefaultDisplay().getHeight();

        // sreenWidth waits for active_view's first layout, so sections built before then receive
        // 0.
        ViewTreeObserver vto = active_view.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                sreenWidth = active_view.getWidth();
                active_view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        mRecyclerView.setNestedScrollingEnabled(false);
        mTabFragmentAdapter = new HomeFragmentPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mTabFragmentAdapter);
        // ViewPager raises values below 1 to 1, so the pages next to the current one are still
        // kept alive.
        mViewPager.setOffscreenPageLimit(0);
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.d("addOnPageChangeListener", "onPageScrolled         position: " + position + " positionOffset:" + positionOffset + " positionOffsetPixels:" + positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                Log.d("addOnPageChangeListener", "onPageSelected           position:" + position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Log.d("addOnPageChangeListener", "StateChanged        state:" + state);
            }
        });
        // Links tabs to the pager adapter; the TabLayout rebuilds its tabs whenever the adapter
        // reports a data change.
        mTabLayout.setupWithViewPager(mViewPager);
        //设置viewpager不滑动
        mViewPager.setIsScroll(false,false);
        // Tapping the map section's header image opens the venue list.
        iv_active_logo_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LocalMuseumListActivity.start(mContext);
            }
        });
    }


    //首页初始化轮播的模块
    private void homeBannerModul(List<BannerBean.Banner> binner) {
        // Rebuilds the main banner from the given slides. onSuccessBanner always passes mListbane,
        // which keeps banner positions aligned with onPageSelected.
        JSON.toJSONString(binner);
        HomeImageNetAdapter homeImageNetAdapter = new HomeImageNetAdapter(binner);
        mBanner.setIndicator(new RectangleIndicator(getActivity())); //新增 图片指示器
        mBanner.setAdapter(homeImageNetAdapter);
        // Outside fixed mode, the header immediately takes the first slide's color and stores it
        // under home_color; a slide without a color falls back to the light default.
        if (!isFixedStyle && mListbane.size() > 0) {
            if (mListbane.get(0).getBackgroundColor() != null) {
                setbackgroundColor(ll_color, toolbar, floor, Color.parseColor(mListbane.get(0).getBackgroundColor()));
                SPStaticUtils.put("home_color", mListbane.get(0).getBackgroundColor());
            } else {
                setbackgroundColor(ll_color, toolbar, floor, Color.parseColor("#FFF8F9F9"));
                SPStaticUtils.put("home_color", "#FFF8F9F9");
            }
        }

        // Link type 1 opens a product, with the ownership flag defaulting to "0" when missing;
        // type 2 opens a store; type 3 opens the link URL titled with the slide name; other types
        // do nothing.
        mBanner.setOnBannerListener((data, positiona) -> {
            int type = binner.get(positiona).getLinkType();
            MyLog.d("测试", "==点击图片=" + binner.get(positiona).getName(), new Object[0]);
            MyLog.d("测试", "==点击图片类型=" + type, new Object[0]);
            switch (type) {
                case 1 -> {
                    String goodsId = binner.get(positiona).getLinkTypeId();
                    String goodsType = "0";
                    if (!TextUtils.isEmpty(binner.get(positiona).getOwnSale())) {
                        goodsType = binner.get(positiona).getOwnSale();
                    }

                    CommodityDetailActivity.start(getActivity(), goodsId, goodsType, binner.get(positiona).getStoreId());
                }
                case 2 -> ShopHomeActivity.start(getActivity(), binner.get(positiona).getStoreId());
                case 3 -> {
                    String title2 = binner.get(positiona).getName();
                    String url2 = binner.get(positiona).getLinkUrl();
                    disposeUrl(url2, title2);
                }
                default -> {
                }
            }
        });
        // Registers this fragment so onPageSelected retints the header for each slide.
        mBanner.addOnPageChangeListener(this);
        mBanner.setBannerRound(BannerUtils.dp2px(5));
        mBanner.isAutoLoop(true);
        // 10 s per slide.
        mBanner.setLoopTime(10 * 1000);
        mBanner.setIntercept(false);//true拦截viewpager2的事件，false，viewpager2可以正常滑动
        //自定义小圆点指示器
        mBanner.setIndicatorNormalColor(ResourUtils.getColor(R.color.white_7F));
        mBanner.setIndicatorSelectedColor(ResourUtils.getColor(R.color.white));
        mBanner.start();
    }


    //首页Iteme
    private void HomeIteme() {
        // Lays out the module strip as a horizontal list with a new adapter on every theme
        // response. The adapter receives a quarter of sreenWidth, for example 270 for a 1080 px
        // container.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        gridView.setLayoutManager(linearLayoutManager);
        gridView.setNestedScrollingEnabled(false);
        mHomeModulePagerAdapter = new HomeModulePagerAdapter(sreenWidth / 4);
        gridView.setAdapter(mHomeModulePagerAdapter);
        if (gridSnapHelper == null) {
            gridSnapHelper = new GallerySnapHelper();
            gridSnapHelper.attachToRecyclerView(gridView);
            gridView.addItemDecoration(new HorizontalScrollBarDecoration());
        }
        // A tap is acted on only when BtnClickUtils.isFastClick() returns true. Items route first
        // by name, then by fragments of their link URL, and otherwise open the feature page by id;
        // the contribution page first requires a login.
        mHomeModulePagerAdapter.setOnItemClickListener((adapter, view, position) -> {
            final int id = mHomeModulePagerAdapter.getData().get(position).getId();
            String modulName = mHomeModulePagerAdapter.getData().get(position).getName();
            if (BtnClickUtils.isFastClick()) {
                if ("每日一品".equals(modulName)) {
                    startActivity(new Intent(getActivity(), MeiRiYiPinActivity.class));
                } else if ("地方馆".equals(modulName)) {
                    LocalMuseumListActivity.start(mContext);
                } else if (mHomeModulePagerAdapter.getData().get(position).getLinkUrl() != null && mHomeModulePagerAdapter.getData().get(position).getLinkUrl().contains("https://app.example/#/pages/localSite/list")) {
                    LocalMuseumListActivity.start(mContext);
                } else if (mHomeModulePagerAdapter.getData().get(position).getLinkUrl() != null && mHomeModulePagerAdapter.getData().get(position).getLinkUrl().contains("/pages/cultural/index")) {
                    CulturalCenterNewActivity.start(mContext);
                } else if (mHomeModulePagerAdapter.getData().get(position).getLinkUrl() != null && mHomeModulePagerAdapter.getData().get(position).getLinkUrl().contains("https://app.example/#/pages/contribution/index")) {
                    if (isHadToken()) {
                        return;
                    }
                    HometownContributionHomeActivity.start(getActivity());
                } else {
                    FeaturesActivity.createFeatures(getActivity(), id);
                }
            }
        });
    }

    //初始化 添加活动体验
    private void addView(ActiveBean activeBeans) {
        // Inflates one active block. Its logo opens the feature page with type "4", its grid of up
        // to 6 products opens product details, and its background is a top-to-bottom gradient.
        View view_layout = LayoutInflater.from(mContext).inflate(R.layout.item_active_pager, null, false);
        LinearLayout mLinearLayout = view_layout.findViewById(R.id.ll_active);
        ImageView iv_active_logo = view_layout.findViewById(R.id.iv_active_logo);
        MyRecyclerView mHomeActicveFootRecyclerView = view_layout.findViewById(R.id.rv_active_view);
        GlideUtils.loadAdjustViewBounds(mContext, "https://static.app.example/" + activeBeans.getLogoUrl(), iv_active_logo);

        mHomeActicveFootRecyclerView.setLayoutManager(new GridLayoutManager(QdzApplication.mContext, 3));
        HomeActivePagerAdapter mHomeActivePagerAdapter = new HomeActivePagerAdapter();
        mHomeActicveFootRecyclerView.setAdapter(mHomeActivePagerAdapter);
        mHomeActivePagerAdapter.setOnItemClickListener((adapter, view, position) -> {
            String goodsId = mHomeActivePagerAdapter.getData().get(position).getGoodsId();
            String goodsType = mHomeActivePagerAdapter.getData().get(position).getOwnSale();
            String storeId = mHomeActivePagerAdapter.getData().get(position).getStoreId();
            CommodityDetailActivity.start(getActivity(), goodsId, goodsType, storeId);
        });
        iv_active_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FeaturesActivity.createFeatures(getActivity(), activeBeans.getId(), "4");
            }
        });
        if (activeBeans.getGoodsList() != null) {
            List<ActiveBean.GoodsListBean> goodsList = activeBeans.getGoodsList();
            // Colors are trimmed and stripped of blanks. Only lengths 7 or 9, as in #RRGGBB or
            // #AARRGGBB, are kept, and anything else falls back to the defaults. Example: "
            // #ff0000 " becomes "#ff0000", while "red" (3 chars) falls back to "#c6d14d".
            String backColor = activeBeans.getBackgroundColor() == null ? "" : activeBeans.getBackgroundColor().trim();
            String endColor = activeBeans.getGradientColor() == null ? "" : activeBeans.getGradientColor().trim();
            backColor = StringUtils.replaceBlank(backColor);
            endColor = StringUtils.replaceBlank(endColor);
            if (backColor == null || (backColor.length() != 7 && backColor.length() != 9)) {
                backColor = "#c6d14d";
            }
            if (endColor == null || (endColor.length() != 7 && endColor.length() != 9)) {
                endColor = "#f1f4d4";
            }
            int[] colors = new int[]{Color.parseColor(backColor), Color.parseColor(endColor)};
            GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
            int radiu = (int) getContext().getResources().getDimension(R.dimen.dp_3);
            //只圆角底部两个角
            float[] radii = {0, 0, 0, 0, radiu, radiu, radiu, radiu};
            gd.setCornerRadii(radii);
            // setBackground exists only from API 16, so older devices use the older setter.
            if (Build.VERSION.SDK_INT < 16) {
                mLinearLayout.setBackgroundDrawable(gd);
            } else {
                mLinearLayout.setBackground(gd);
            }
            // Shows at most 6 products; for example, 10 products show the first 6. Without a goods
            // list, this whole block is skipped, leaving the grid empty and the background unset.
            mHomeActivePagerAdapter.replaceData(goodsList.size() > 6 ? goodsList.subList(0, 6) : goodsList);
        }

        // Blocks are appended, so onSuccessActives clears active_view first to avoid stacking
        // them.
        active_view.addView(view_layout);
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes every pending callback and cancels the endless pulses, so none of them fire
        // after the fragment is destroyed.
        if (mHander2 != null) {
            mHander2.removeCallbacks(scrollerTask);
        }

        if (mHander != null) {
            mHander.removeCallbacks(mCounter);
        }

        mHander1.removeCallbacks(mCounter1);
        for (AnimatorSet animatorSet : shotAnimators) {
            animatorSet.cancel();
        }
    }


    @Override
    protected void setPageIsHint() {
        // Requires the host activity to be MainActivity; any other host throws ClassCastException
        // here.
        if (getActivity() != null) {
            ((MainActivity) getActivity()).setStatusBarColor(true, false);
        }
        Log.d("看看怎么走", "首页");
    }

    /**
     * 轮播
     */
    @Override
    public void onSuccessBanner(BannerBean data) {
        // Banner, theme, recommend and actives all count. Example: after a reload, banner and
        // theme make 2, and the delayed recommend response makes 3 and ends the spinner, unless
        // the 3 s limit from onRefresh ends it first.
        refreshCount++;
        if (refreshCount >= 3) {
            mRefreshLayout.finishRefresh();
        }
        if (data != null) {
            if (data.getBannerList() != null) {
                // Slides are replaced only when the response carries a list; otherwise
                // homeBannerModul rebuilds the previous slides.
                mListbane.clear();
                mListbane.addAll(data.getBannerList());
            }
            if (data.getPlaceList() != null && data.getPlaceList().getPictureUrl() != null) {
                // Paths without "http" get the static host prefix; the other images below follow
                // the same rule.
                if (data.getPlaceList().getPictureUrl().contains("http")) {
                    GlideUtils.loadAdjustViewBounds(getActivity(), data.getPlaceList().getPictureUrl(), iv_active_logo_1);
                } else {
                    GlideUtils.loadAdjustViewBounds(getActivity(), "https://static.app.example/" + data.getPlaceList().getPictureUrl(), iv_active_logo_1);
                }
            }

            if (data.getActivityList() != null && data.getActivityList().size() > 0) {
                initRecommendActivity(data.getActivityList());//推荐活动
            }

            if (data.getRecommendList() != null && data.getRecommendList().size() > 0) {
                initRecommendBanner(data.getRecommendList());//推荐
            }
            if (!TextUtils.isEmpty(data.getBackgroundImagerOne())) {
                if (data.getBackgroundImagerOne().contains("http")) {
                    GlideUtils.loadNoCenterCrop(getActivity(), data.getBackgroundImagerOne(), iv_background_one);
                } else {
                    GlideUtils.loadNoCenterCrop(getActivity(), "https://static.app.example/" + data.getBackgroundImagerOne(), iv_background_one);
                }
            }
            if (!TextUtils.isEmpty(data.getBackgroundImagerTwo())) {
                if (data.getBackgroundImagerTwo().contains("http")) {
                    GlideUtils.loadAdjustViewBounds(getActivity(), data.getBackgroundImagerTwo(), iv_background_two);
                } else {
                    GlideUtils.loadAdjustViewBounds(getActivity(), "https://static.app.example/" + data.getBackgroundImagerTwo(), iv_background_two);
                }
            }
            // Fixed mode needs both background images. In fixed mode, the first slide's color
            // paints the mask, toolbar and backdrop, and the gradient layers are cleared; with no
            // slides nothing is repainted. Otherwise per-slide tinting stays on and both images
            // are removed.
            if (TextUtils.isEmpty(data.getBackgroundImagerOne()) || TextUtils.isEmpty(data.getBackgroundImagerTwo())) {
                isFixedStyle = false;
                ctl_mine.setBackgroundColor(Color.parseColor("#FFF8F9F9"));//遮罩层
                ll_gradual_change.setBackgroundResource(R.drawable.bg_gradual_change);
                iv_background_one.setImageDrawable(null);
                iv_background_two.setImageDrawable(null);
            } else {
                isFixedStyle = true;
                if (mListbane.size() > 0) {
                    String color = "#FFF8F9F9";
                    if (mListbane.get(0).getBackgroundColor() != null) {
                        SPStaticUtils.put("home_color", mListbane.get(0).getBackgroundColor());
                        color = mListbane.get(0).getBackgroundColor();
                    } else {
                        SPStaticUtils.put("home_color", "#FFF8F9F9");
                    }
                    ctl_mine.setBackgroundColor(Color.parseColor(color));//遮罩层
                    toolbar.setBackgroundColor(Color.parseColor(color));//顶部背影色
                    floor.setBackgroundColor(Color.parseColor(color));
                    ll_gradual_change.setBackground(null);
                    ll_color.setBackground(null);
                }
            }
        }
        // Also runs for a null response, rebuilding the banner from the kept slides.
        homeBannerModul(mListbane);
    }

    //模块ITeme
    @Override
    public void onSuccessTheme(List<ThemeBean> data) {
        refreshCount++;
        // HomeIteme creates a new adapter each time, so it must run before replaceData fills it.
        HomeIteme();
        if (refreshCount >= 3) {
            mRefreshLayout.finishRefresh();
        }
        if (data != null) {
            // Keeps at most 8 modules; for example, 11 give the first 8, taken as a view of the
            // response list.
            List<ThemeBean> themeBeanList = data.size() > 8 ? data.subList(0, 8) : data;
            mHomeModulePagerAdapter.replaceData(themeBeanList);
        }
    }

    //推荐Iteme
    @Override
    public void onSuccessRecommend(List<RecommendBean> data) {
        refreshCount++;
        if (refreshCount >= 3) {
            mRefreshLayout.finishRefresh();
        }
        // A null or empty list keeps the previous tabs, and tabData still re-applies them.
        if (data != null && data.size() > 0) {
            mTitles.clear();
            Log.d("test", "recommendData = " + data.toString());
            mTitles.addAll(data);
        }
        tabData(mTitles);//设置tabLayout
    }

    @Override
    public void onSuccessVenueOfFirstPage(List<PointSimple> list) {
        // The heat request waits for the venue list, because setVenueHot needs china_map_layout,
        // which initLocalMuseum creates.
        initLocalMuseum(list);
        mPresenter.getVenueHeatOfFirstPage();
    }

    @Override
    public void onSuccessVenueHeatOfFirstPageBean(List<VenueHeatOfFirstPageBean> data) {
        if (data != null && china_map_layout != null) {
            china_map_layout.setVenueHot(data);
        }
    }

    @Override
    public void onSuccessCulturalRecommendList(HomeCulturalRecommendBean data) {
        initCulturalRecommend(data);
    }

    @Override
    public void onSuccessCulturalRecommendVideoList(HomeCulturalRecommendVideoAndEssayBean data) {
        if (data != null) {
            // One callback serves two sections: type 0 fills the video section, type 1 fills the
            // essay section, and other types are ignored.
            if (data.getType() == 0) {
                initCulturalRecommendVideo(data);
            } else if (data.getType() == 1) {
                initCulturalRecommendEssay(data);
            }
        }

    }

    @Override
    public void onSuccessActivityBannerList(List<HomeActivityBannerBean> activityBannerBeanList) {
        if (activityBannerBeanList != null && activityBannerBeanList.size() > 0) {
            initActivityBanner(activityBannerBeanList);//活动banner
        }
    }

    @Override
    public void onSuccessGetAppVersion(BaseModel<AppVersionBean> data) {
        // An update is offered only when the server's versionId is greater than the installed
        // package code. isUpdate 1 forces the update, and the notes are split on newlines into
        // separate lines.
        if (data.getData() != null) {
            int versionId = MyAppUtils.getPackageCode(getActivity());
            if (data.getData().getVersionId() > versionId) {
                String[] versionContents = data.getData().getUpdateExplain().split("\n");
                AppUpdateManager.Builder builder = new AppUpdateManager.Builder(getActivity(), getFragmentManager());
                builder.apkUrl(data.getData().getLinkUrl())
                        .updateForce(data.getData().getIsUpdate() == 1)
                        .updateContent(versionContents)
                        .newVerName(data.getData().getVersion())
                        .build();
            }
        }
    }

    @Override
    public void onSuccessGetLoginHelpValue(BaseModel<Boolean> data) {
        // Shows the dialog only when data is exactly TRUE; null and false do nothing. The dialog
        // cannot be dismissed by tapping outside.
        if (Boolean.TRUE.equals(data.getData())) {
            HometownContributionDialog contributionDialog = HometownContributionDialog.create(getFragmentManager());
            contributionDialog.setCancelOutside(false);
            contributionDialog.show();
        }
    }

    /////添加活动体验板块返回数据
    @Override
    public void onSuccessActives(List<ActiveBean> data) {
        refreshCount++;
        if (refreshCount >= 3) {
            mRefreshLayout.finishRefresh();
        }
        // Clears the old blocks before adding the new ones, so repeated loads do not stack.
        active_view.removeAllViews();
        if (data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                addView(data.get(i));//设置活动体验
            }
        }
    }


    //=====================模块设置=========================================
    //分类

    private void histView() {
        // A three-column grid with an initially empty adapter; it does not take part in nested
        // scrolling with the coordinator layout.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(QdzApplication.mContext, 3);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setNestedScrollingEnabled(false);
        mHomePageAdapter = new HomePageAdapter();
        mRecyclerView.setAdapter(mHomePageAdapter);

    }


    //tabLaayout数据刷新
    private void tabData(List<RecommendBean> recommendData) {
        // The adapter must be refreshed before setScroll, because setScroll sets custom views on
        // the tabs that the TabLayout rebuilds from the refreshed adapter.
        mTabFragmentAdapter.setDataAndType(recommendData);
        mTabFragmentAdapter.notifyDataSetChanged();
        setScroll(recommendData);//选中
    }

    //初始化 文博推荐
    private void initCulturalRecommend(HomeCulturalRecommendBean data) {
        // Making the stub visible inflates it the first time. The views inside are looked up only
        // once, guarded by the adapter being null, and later calls only refill the data.
        view_stub_home_cultural_recommend.setVisibility(View.VISIBLE);
        if (culturalRecommendAdapter == null) {
            iv_cultural_recommend = view.findViewById(R.id.iv_cultural_recommend);
            recyclerView_cultural_recommend = view.findViewById(R.id.recyclerView_cultural_recommend);
            culturalRecommendAdapter = new CulturalRecommendAdapter();
            GridLayoutManager gridLayoutManager = new GridLayoutManager(QdzApplication.mContext, 2);
            recyclerView_cultural_recommend.setLayoutManager(gridLayoutManager);
            recyclerView_cultural_recommend.setAdapter(culturalRecommendAdapter);
            culturalRecommendAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Items without a URL ignore taps.
                if (culturalRecommendAdapter.getData().get(position).getUrl() != null) {
                    disposeUrl(culturalRecommendAdapter.getData().get(position).getUrl(), "1县1特");
                }
            });
            iv_cultural_recommend.setOnClickListener(v -> CulturalCenterNewActivity.start(mContext));
        }
        if (data != null) {
            // The header image is loaded only when it is present, with the static host prefix
            // added to paths without "http".
            if (data.getOwnerImage() != null && data.getOwnerImage().getBannerPic() != null) {
                if (data.getOwnerImage().getBannerPic().contains("http")) {
                    GlideUtils.loadAdjustViewBounds(getActivity(), data.getOwnerImage().getBannerPic(), iv_cultural_recommend);
                } else {
                    GlideUtils.loadAdjustViewBounds(getActivity(), "https://static.app.example/" + data.getOwnerImage().getBannerPic(), iv_cultural_recommend);
                }
            }
            if (data.getAssistantImage() != null) {
                culturalRecommendAdapter.replaceData(data.getAssistantImage());
            }
        }
    }


    //初始化 推荐视屏
    private void initCulturalRecommendVideo(HomeCulturalRecommendVideoAndEssayBean data) {
        // Same pattern as initCulturalRecommend: the stub is inflated on the first call, and the
        // views, title font and adapter are set up once. The caller has already checked data for
        // null.
        view_stub_home_recommend_video.setVisibility(View.VISIBLE);
        if (culturalRecommendVideoAdapter == null) {
            tv_recommend_video_title = view.findViewById(R.id.tv_recommend_video_title);
            iv_recommend_video_logo = view.findViewById(R.id.iv_recommend_video_logo);
            recyclerView_recommend_video = view.findViewById(R.id.recyclerView_recommend_video);
            iv_cultural_recommend_video_more = view.findViewById(R.id.iv_cultural_recommend_video_more);
            Typeface typeFace = Typeface.createFromAsset(getActivity().getAssets(), "fonts/YouSheBiaoTiHei-2.ttf");
            tv_recommend_video_title.setTypeface(typeFace);
            culturalRecommendVideoAdapter = new CulturalRecommendVideoAdapter();
            GridLayoutManager gridLayoutManager = new GridLayoutManager(QdzApplication.mContext, 3);
            recyclerView_recommend_video.setLayoutManager(gridLayoutManager);
            recyclerView_recommend_video.setAdapter(culturalRecommendVideoAdapter);
            // A tap opens the video page with the item's content id and thumbnail.
            culturalRecommendVideoAdapter.setOnItemClickListener((adapter, view, position) -> {
                CulturalVideoActivity.start(getActivity(), String.valueOf(culturalRecommendVideoAdapter.getData().get(position).getContentId()), culturalRecommendVideoAdapter.getData().get(position).getThumbnail());
            });
            iv_cultural_recommend_video_more.setOnClickListener(v -> CulturalCenterNewActivity.start(mContext));
        }
        if (data.getHeadPic() != null) {
            if (data.getHeadPic().contains("http")) {
                GlideUtils.loadAdjustViewBounds(getActivity(), data.getHeadPic(), iv_recommend_video_logo);
            } else {
                GlideUtils.loadAdjustViewBounds(getActivity(), "https://static.app.example/" + data.getHeadPic(), iv_recommend_video_logo);
            }
        }
        if (data.getVideoEasyInfos() != null) {
            culturalRecommendVideoAdapter.replaceData(data.getVideoEasyInfos());
        }

    }


    //初始化 推荐 短文
    private void initCulturalRecommendEssay(HomeCulturalRecommendVideoAndEssayBean data) {
        // Essay counterpart of initCulturalRecommendVideo, with the same one-time setup; a tap
        // opens the article page by content id.
        view_stub_home_recommend_essay.setVisibility(View.VISIBLE);
        if (culturalRecommendEssayAdapter == null) {
            tv_recommend_essay_title = view.findViewById(R.id.tv_recommend_essay_title);
            iv_recommend_essay_logo = view.findViewById(R.id.iv_recommend_essay_logo);
            recyclerView_recommend_essay = view.findViewById(R.id.recyclerView_recommend_essay);
            iv_cultural_recommend_essay_more = view.findViewById(R.id.iv_cultural_recommend_essay_more);
            Typeface typeFace = Typeface.createFromAsset(getActivity().getAssets(), "fonts/YouSheBiaoTiHei-2.ttf");
            tv_recommend_essay_title.setTypeface(typeFace);
            culturalRecommendEssayAdapter = new CulturalRecommendEssayAdapter();
            GridLayoutManager gridLayoutManager = new GridLayoutManager(QdzApplication.mContext, 3);
            recyclerView_recommend_essay.setLayoutManager(gridLayoutManager);
            recyclerView_recommend_essay.setAdapter(culturalRecommendEssayAdapter);
            culturalRecommendEssayAdapter.setOnItemClickListener((adapter, view, position) -> {
                CulturalContextActivity.start(getActivity(), String.valueOf(culturalRecommendEssayAdapter.getData().get(position).getContentId()));
            });
            iv_cultural_recommend_essay_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CulturalCenterNewActivity.start(mContext);
                }
            });
        }
        if (data.getHeadPic() != null) {
            if (data.getHeadPic().contains("http")) {
                GlideUtils.loadAdjustViewBounds(getActivity(), data.getHeadPic(), iv_recommend_essay_logo);
            } else {
                GlideUtils.loadAdjustViewBounds(getActivity(), "https://static.app.example/" + data.getHeadPic(), iv_recommend_essay_logo);
            }
        }
        if (data.getVideoEasyInfos() != null) {
            culturalRecommendEssayAdapter.replaceData(data.getVideoEasyInfos());
        }
    }


    /**
     * 设置轮播图
     */
    private void initRecommendBanner(List<BannerBean.Banner> binner) {
        // Called only with a non-empty list. The forward arrow appears with the banner, each slide
        // opens its link URL, and slides change every 3 s.
        recommend_banner_go_forward.setVisibility(View.VISIBLE);
        RecommendBannerImageNetAdapter recommendBannerImageNetAdapter = new RecommendBannerImageNetAdapter(binner);
        recommend_banner.setAdapter(recommendBannerImageNetAdapter);
        recommend_banner.setOnBannerListener((data, position) -> {
            String title = binner.get(position).getName();
            String url = binner.get(position).getLinkUrl();
            disposeUrl(url, title);
        });
        recommend_banner.isAutoLoop(true);
        recommend_banner.setIntercept(false);//true拦截viewpager2的事件，false，viewpager2可以正常滑动
        recommend_banner.setLoopTime(3000);
        recommend_banner.start();

    }


    private void initRecommendActivity(List<BannerBean.Banner> activityList) {
        // Runs only when the banner response has activity items; the stub is inflated on first use
        // and the list is looked up again on each call.
        view_stub_home_recommend_banner_view.setVisibility(View.VISIBLE);
        recyclerView_banner_view = view.findViewById(R.id.recyclerView_banner_view);//推荐活动
        recyclerView_banner_view.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // The adapter receives a quarter of sreenWidth, and taps route by link type exactly as on
        // the main banner.
        recyclerView_banner_view.setAdapter(new HomeActivityAdapter(getContext(), sreenWidth / 4, activityList, new HomeActivityAdapter.AdapterListener() {
            @Override
            public void onClick(int position2) {
                int type = activityList.get(position2).getLinkType();
                MyLog.d("测试", "==点击图片=" + activityList.get(position2).getName(), new Object[0]);
                MyLog.d("测试", "==点击图片类型=" + type, new Object[0]);
                switch (type) {
                    case 1 -> {
                        String goodsId = activityList.get(position2).getLinkTypeId();
                        String goodsType = "0";
                        if (!TextUtils.isEmpty(activityList.get(position2).getOwnSale())) {
                            goodsType = activityList.get(position2).getOwnSale();
                        }
                        CommodityDetailActivity.start(getActivity(), goodsId, goodsType, activityList.get(position2).getStoreId());
                    }
                    case 2 -> ShopHomeActivity.start(getActivity(), activityList.get(position2).getStoreId());
                    case 3 -> {
                        String title2 = activityList.get(position2).getName();
                        String url2 = activityList.get(position2).getLinkUrl();
                        disposeUrl(url2, title2);
                    }
                    default -> {
                    }
                }
            }
        }));
        if (gallerySnapHelper == null) {
            gallerySnapHelper = new GallerySnapHelper();
            gallerySnapHelper.attachToRecyclerView(recyclerView_banner_view);
        }
        //从中间位置开始，可以向两侧无限滚动
        recyclerView_banner_view.scrollToPosition(Integer.MAX_VALUE / 2 - Integer.MAX_VALUE / 2 % activityList.size());
        recyclerView_banner_view.start(sreenWidth / 4, 5000);
    }


    /**
     * 活动banner
     */
    private void initActivityBanner(List<HomeActivityBannerBean> activityBannerBeanList) {
        // Taps on a slide open its URL titled "1县1特", and slides change every 6 s.
        view_stub_home_activity_banner_view.setVisibility(View.VISIBLE);
        activityBanner = view.findViewById(R.id.activity_banner);
        activityBanner.addBannerLifecycleObserver(this);//添加生命周期观察者
        ActivityBannerImageNetAdapter activityBannerImageNetAdapter = new ActivityBannerImageNetAdapter(activityBannerBeanList);
        activityBanner.setAdapter(activityBannerImageNetAdapter);
        activityBanner.setOnBannerListener((data, position) -> {
            disposeUrl(activityBannerBeanList.get(position).getUrl(), "1县1特");
        });
        activityBanner.isAutoLoop(true);
        activityBanner.setLoopTime(6000);
        activityBanner.setIntercept(false);//true拦截viewpager2的事件，false，viewpager2可以正常滑动
        activityBanner.start();

    }

    //滚动筛选
    private void setScroll(List<RecommendBean> recommendData) {
        // getTabAt(i) relies on tabData having just rebuilt one tab per entry. The first page is
        // then selected, and the old selection listener is swapped for a new one, so only one
        // stays attached however often the tabs reload.
        for (int i = 0; i < recommendData.size(); i++) {
            mTabLayout.getTabAt(i).setCustomView(HomePageHelper.makeTabView(recommendData, i));
        }
        mViewPager.setCurrentItem(0);
        if (mTabSelectedListener != null) {
            mTabLayout.removeOnTabSelectedListener(mTabSelectedListener);
        }
        mTabLayout.addOnTabSelectedListener(mTabSelectedListener = new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Restyles the tab's custom view as selected; onTabUnselected reverses it.
                HomePageHelper.selectTab(tab, true);
                recommendData.get(tab.getPosition()).getId();

                Log.d("test", "recommendData = " + recommendData.toString());
                Log.d("test", "tab = " + recommendData.get(tab.getPosition()));
                Log.d("test", "id =  " + recommendData.get(tab.getPosition()).getId());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                HomePageHelper.selectTab(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    //======================================================================================================================

    @Override
    public void showBusinessError(ErrorBean message) {

    }

    @OnClick({R.id.iv_home_scan, R.id.iv_home_message, R.id.iv_home_search, R.id.ll_search_bg, R.id.iv_back_to_top, R.id.rl_home_hometown_ranking})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_home_scan:
                setToScanZxing();
                break;
            case R.id.iv_home_message://消息
                // The message screen needs a login; without a token, isHadToken opens the login
                // screen and the click stops here.
                if (isHadToken()) {
                    return;
                }
                startActivity(NoteMessageActivity.class);
                break;
            case R.id.iv_back_to_top://点击回到顶部
                Intent intent = new Intent("android.intent.action.CART_BROADCAST");
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);//发送广播，刷新购物车
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
                CoordinatorLayout.Behavior behavior = params.getBehavior();
                // Jumps the app bar straight back to fully expanded by resetting the behavior's
                // offset. Nothing changes when the offset is already 0 or the behavior is of
                // another type.
                if (behavior instanceof AppBarLayout.Behavior) {
                    AppBarLayout.Behavior topBehavior = (AppBarLayout.Behavior) behavior;
                    int topAndBottomOffset = topBehavior.getTopAndBottomOffset();
                    if (topAndBottomOffset != 0) {
                        topBehavior.setTopAndBottomOffset(0);
                        iv_back_to_top.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.iv_home_search://首页滚动fix搜索框
            case R.id.ll_search_bg://搜索
                CulturalSearchActivity.start(getActivity());
                break;
            case R.id.rl_home_hometown_ranking:
                // The ranking list also needs a login, handled the same way as messages.
                if (isHadToken()) {
                    return;
                }
                HometownListActivity.start(getContext());
                break;
        }
    }

    /**
     * Static AspectJ join-point descriptor for setToScanZxing. The static block builds it once,
     * and setToScanZxing hands it to the permission aspect on every call.
     */
    private static JoinPoint.StaticPart setToScanZxingJoinPoint;

    static {
        Factory factory = new Factory("HomeFragment.java", HomeFragment.class);
        setToScanZxingJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setToScanZxing", "com.shop.hsz88.ui.home.HomeFragment", "", "", "", "void"), 1292);
    }

    /**
     * 调到扫码界面
     */
    @NeedPermission(permissionDenied = "android.permission.CAMERA", value = {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"})
    private void setToScanZxing() {
        // Does not open the scanner directly. It wraps this fragment and the join point in a
        // closure and passes it to PermissionMethodAspect's around advice; the closure's run calls
        // doSetToScanZxing.
        PermissionMethodAspect.aspectOf().requestPermissionAround(new SetToScanZxingClosure(new Object[]{this, Factory.makeJP(setToScanZxingJoinPoint, this, this)}).linkClosureAndJoinPoint(69648));
    }

    static final void doSetToScanZxing(HomeFragment fragment, JoinPoint joinPoint) {
        // Opens the scanner with extra code 2; its result comes back under request code 101.
        Intent intent = new Intent(fragment.getActivity(), ScanZxingActivity.class);
        intent = intent.putExtra("code", 2);
        fragment.startActivityForResult(intent, 101);
    }

    /**
     * Returns true when no user token is stored, after starting the login screen for a result with
     * code 4; returns false when a token exists. Callers stop on true.
     */
    private boolean isHadToken() {
        if (TextUtils.isEmpty(MyAppUtils.getUserToken())) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            intent = intent.putExtra("code", 4);
            startActivityForResult(intent, 0);
            return true;
        }
        return false;
    }


    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        dissMissDialog();
    }

    @Override
    public void onPageSelected(int position) {
        Log.d("Banner", "onPageSelected:" + position);
        // In fixed mode the header keeps one color; otherwise each slide's color, or the light
        // default, is faded in.
        if (!isFixedStyle) {
            if (mListbane.get(position).getBackgroundColor() != null) {
                setbackgroundColor(ll_color, toolbar, floor, Color.parseColor(mListbane.get(position).getBackgroundColor()));
            } else {
                setbackgroundColor(ll_color, toolbar, floor, Color.parseColor("#FFF8F9F9"));
            }
        }
    }

    /**
     * Animates all three views from lastColor to the new color over 200 ms. ArgbEvaluator blends
     * the packed int colors channel by channel; for example, a red-to-blue change passes through
     * purple rather than through large int values.
     */
    private void setbackgroundColor(View view1, View view2, View view3, int color) {
        //属性动画实现
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator objectAnimator = ObjectAnimator.ofInt(view1, "backgroundColor", lastColor, color);
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofInt(view2, "backgroundColor", lastColor, color);
        ObjectAnimator objectAnimator3 = ObjectAnimator.ofInt(view3, "backgroundColor", lastColor, color);
        objectAnimator.setEvaluator(new ArgbEvaluator());
        objectAnimator2.setEvaluator(new ArgbEvaluator());
        objectAnimator3.setEvaluator(new ArgbEvaluator());
        set.play(objectAnimator).with(objectAnimator2).with(objectAnimator3);
        set.setInterpolator(new DecelerateInterpolator());
        set.setDuration(200).start();
        // The target becomes the start of the next animation, even if this one is cut short.
        lastColor = color;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void showLoadingDialog() {
        showLoadingDialog("加载中...");
    }

    @Override
    public void showLoadingDialog(String msg) {
        // Creates the dialog lazily, only once. Later calls update the message and skip show when
        // the dialog is already visible.
        if (null == loadingDialog) {
            loadingDialog = new LoadingDialog(getActivity());
        }
        loadingDialog.setMessage(msg);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void dissMissDialog() {
        // Safe to call before any dialog exists.
        if (loadingDialog != null) loadingDialog.dismiss();
    }


    /**
     * Routes a scanned string: product links open details, store links open the store, chains
     * links open the MeiRiYiPin page and spokesman links open the spokesperson page. Any other
     * text opens the result page, and null is ignored.
     */
    public void QueryResult(String s) {
        if (s != null) {
            MyLog.d("测试", "扫描==" + s, new Object[0]);
            if (s.contains("https://app.example/#/pages/goods/detail?")) {
                Map<String, List<String>> mapUrl = UrlUtils.getQueryParams(s);
                String goodsId = "";
                String goodsOwnSale = "0";
                String storeId = null;
                // Each parameter takes the first value of its key when that value is present and
                // non-null; otherwise the default stays, here "" for the id, "0" for ownSale and
                // null for storeId.
                if (mapUrl.get("goods_id") != null && mapUrl.get("goods_id").size() > 0 && mapUrl.get("goods_id").get(0) != null) {
                    goodsId = mapUrl.get("goods_id").get(0);
                }
                if (mapUrl.get("ownSale") != null && mapUrl.get("ownSale").size() > 0 && mapUrl.get("ownSale").get(0) != null) {
                    goodsOwnSale = mapUrl.get("ownSale").get(0);
                }
                if (mapUrl.get("storeId") != null && mapUrl.get("storeId").size() > 0 && mapUrl.get("storeId").get(0) != null) {
                    storeId = mapUrl.get("storeId").get(0);
                }
                CommodityDetailActivity.start(getActivity(), goodsId, goodsOwnSale, storeId);
            } else if (s.contains("https://app.example/#/pages/store/index?")) {
                Map<String, List<String>> mapUrl = UrlUtils.getQueryParams(s);
                String storeId = "";
                if (mapUrl.get("id") != null && mapUrl.get("id").size() > 0 && mapUrl.get("id").get(0) != null) {
                    storeId = mapUrl.get("id").get(0);
                }
                ShopHomeActivity.start(getActivity(), storeId);
            } else if (s.contains("https://app.example/#/pages/chains/index?")) {
                Map<String, List<String>> mapUrl = UrlUtils.getQueryParams(s);
                String id = "";
                if (mapUrl.get("id") != null && mapUrl.get("id").size() > 0 && mapUrl.get("id").get(0) != null) {
                    id = mapUrl.get("id").get(0);
                }
                Intent intent = new Intent(getActivity(), MeiRiYiPinActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            } else if (s.contains("#/pages/activity/spokesman/index?")) {//阳光出彩
                Map<String, List<String>> mapUrl = UrlUtils.getQueryParams(s);
                String id = "";
                String shareId = "";
                String helpDetailsId = "";
                if (mapUrl.get("id") != null && mapUrl.get("id").size() > 0 && mapUrl.get("id").get(0) != null) {
                    id = mapUrl.get("id").get(0);
                }
                if (mapUrl.get("shareId") != null && mapUrl.get("shareId").size() > 0 && mapUrl.get("shareId").get(0) != null) {
                    shareId = mapUrl.get("shareId").get(0);
                }
                if (mapUrl.get("helpDetailsId") != null && mapUrl.get("helpDetailsId").size() > 0 && mapUrl.get("helpDetailsId").get(0) != null) {
                    helpDetailsId = mapUrl.get("helpDetailsId").get(0);
                }
                ActiveSpokePersonActivity.start(getActivity(), id, shareId, helpDetailsId);
            } else {
                Intent intent = new Intent(getActivity(), ScanResultActivity.class);
                intent.putExtra("url", s);
                startActivity(intent);
            }
        }
    }

    private void disposeUrl(String url2, String title2) {
        // Null or empty URLs are ignored; anything else is handed to UrlUtils with the given
        // title.
        if (!TextUtils.isEmpty(url2)) {
            UrlUtils.disposeUrl(getActivity(), url2, title2);
        }
    }


}
