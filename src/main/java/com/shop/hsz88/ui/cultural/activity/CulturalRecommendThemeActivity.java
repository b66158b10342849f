/*
 * Shows one cultural theme: its brief (intro, background, follower count, up to four follower
 * avatars) and a paged article list that can be filtered and sorted, fed by
 * CulturalRecommendThemePresent through the CulturalRecommendThemeView callbacks. initData reads
 * themeId and requests the brief and page 1. Load-more, sort toggles and region choices from
 * AddressPickerActivity all go through setLoadDataPage, and currentPage, pages and isMore decide
 * whether a response is appended or replaces the list. Following and sharing share userName,
 * userLogo, joinNumber and userList, and a share waits for the profile while userName is null.
 */
package com.shop.hsz88.ui.cultural.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.contrarywind.interfaces.IPickerViewData;
import com.shop.hsz88.R;
import com.shop.hsz88.addresspicker.AddressPickerActivity;
import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseMvpActivity;
import com.shop.hsz88.base.ErrorBean;
import com.shop.hsz88.base.QdzApplication;
import com.shop.hsz88.holder.ShareBean;
import com.shop.hsz88.ui.common.LoginActivity;
import com.shop.hsz88.ui.cultural.adapter.CulturalRecommendThemeContextAdapter;
import com.shop.hsz88.ui.cultural.bean.CulturalRecommendThemeBriefBean;
import com.shop.hsz88.ui.cultural.bean.CulturalRecommendThemeContextBean;
import com.shop.hsz88.ui.cultural.dialog.CulturalThemeShareDialog;
import com.shop.hsz88.ui.cultural.dialog.CulturalThemeShareDialog2;
import com.shop.hsz88.ui.cultural.present.CulturalRecommendThemePresent;
import com.shop.hsz88.ui.cultural.view.CulturalRecommendThemeView;
import com.shop.hsz88.ui.mine.bean.UserMessageBean;
import com.shop.hsz88.utils.GlideUtils;
import com.shop.hsz88.utils.MyAppUtils;
import com.shop.hsz88.utils.StatusBarUtils;
import com.shop.hsz88.widgets.CustomLoadMoreView;
import com.shop.hsz88.widgets.ShareDialog1;
import com.shop.hsz88.widgets.ShareUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.misano.permission.annotation.NeedPermission;
import com.misano.permission.aspect.PermissionMethodAspect;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CulturalRecommendThemeActivity extends BaseMvpActivity<CulturalRecommendThemePresent> implements CulturalRecommendThemeView {
    @BindView(R.id.tv_follow)
    TextView tv_follow;
    @BindView(R.id.iv_theme_background)
    ImageView iv_theme_background;
    @BindView(R.id.tv_intro)
    TextView tv_intro;
    @BindView(R.id.tv_intro_spread)
    TextView tv_intro_spread;
    @BindView(R.id.tv_followed_nub)
    TextView tv_followed_nub;
    @BindView(R.id.civ_followed_user_1)
    CircleImageView civ_followed_user_1;
    @BindView(R.id.civ_followed_user_2)
    CircleImageView civ_followed_user_2;
    @BindView(R.id.civ_followed_user_3)
    CircleImageView civ_followed_user_3;
    @BindView(R.id.civ_followed_user_4)
    CircleImageView civ_followed_user_4;

    @BindView(R.id.tv_contentCount)
    TextView tv_contentCount;
    @BindView(R.id.tv_origin)
    TextView tv_origin;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.sv_theme_context)
    NestedScrollView sv_theme_context;
    @BindView(R.id.ll_menu)
    LinearLayout ll_menu;
    @BindView(R.id.top_layout)
    LinearLayout top_layout;
    @BindView(R.id.top_view_text)
    TextView topViewText;
    @BindView(R.id.ll_suspend_menu)
    LinearLayout ll_suspend_menu;
    @BindView(R.id.tv_suspend_origin)
    TextView tv_suspend_origin;
    @BindView(R.id.tv_suspend_time)
    TextView tv_suspend_time;
    @BindView(R.id.tv_suspend_contentCount)
    TextView tv_suspend_contentCount;

    @BindView(R.id.vp_content)
    RecyclerView rvContent;
    @BindView(R.id.ll_status)
    LinearLayout statusBarFix;

    private CulturalRecommendThemeContextAdapter culturalRecommendThemeContextAdapter;
    /**
     * 1-based page of the article list last requested; reset to 1 on every sort or region change,
     * and stepped back by showBusinessError when a load-more request fails so the same page is
     * asked for again.
     */
    private int currentPage = 1;
    private String themeId;
    private String themeName;
    /**
     * Overwritten by every contents response; load-more only sends a request while pages is
     * greater than currentPage.
     */
    private int pages; //文章总页数
    /**
     * When true, onSuccessCulturalRecommendThemeContents appends the response to the adapter, and
     * when false it replaces the list; load-more sets it, and every sort or region change clears
     * it before restarting at page 1.
     */
    private boolean isMore = false;

    private int timeSort = 1;//文章发布时间 0：倒序  1：正序
    /**
     * After a region pick this holds the chosen cityId, and it is sent as the first argument of
     * each later contents request; the very first request in initData passes an empty string
     * directly.
     */
    private String mStrOrigin = "";//文章发布地区 空为全部
    /**
     * Last selection returned by AddressPickerActivity, kept so showCityPicker can hand it back to
     * the picker on the next open.
     */
    private String provinceId, cityId, countyId, streetId, provinceName, streetName;
    private String cityName = "";
    private String countyName = "";

    /**
     * Filled by onUserMessageSuccess, with userLogo always stored as an absolute URL; userName
     * still being null means the profile hasn't been loaded, which onResume and the share click
     * both test before requesting it.
     */
    private String userName, userLogo;
    /**
     * Set when share is pressed before the profile is known, so onUserMessageSuccess opens the
     * share dialog once the profile arrives and then clears the flag.
     */
    private boolean isShare;
    /**
     * True while the intro is expanded; flipped by the tv_intro_spread click.
     */
    private boolean isSpread;
    /**
     * Follower count shown in tv_followed_nub: taken from the brief's getUserTotal, then moved by
     * one on each follow or unfollow. initUserList reads it to decide how many placeholder avatars
     * to add.
     */
    private int joinNumber;
    /**
     * Followers whose avatars fill the four CircleImageViews; only the first four entries are ever
     * drawn.
     */
    private List<CulturalRecommendThemeBriefBean.UserBean> userList;
    /**
     * Share content and dialogs are created on first use and reused afterwards; shareBean is also
     * rebuilt by each brief response, which is the only place shareBean.img is set.
     */
    private ShareBean shareBean;
    private CulturalThemeShareDialog posterDialog;
    private CulturalThemeShareDialog2 posterDialog2;
    private ShareDialog1 dialog;

    /**
     * Launches CulturalRecommendThemeNewActivity with the theme id and name under the "themeId"
     * and "themeName" extras, the same keys initData reads from its own intent.
     */
    public static void start(Context context, String themeId, String themeName) {
        Intent intent = new Intent(context, CulturalRecommendThemeNewActivity.class);
        intent.putExtra("themeId", themeId);
        intent.putExtra("themeName", themeName);
        context.startActivity(intent);
    }

    @Override
    protected CulturalRecommendThemePresent createPresenter() {
        return new CulturalRecommendThemePresent(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cultural_recommend_theme;
    }

    @Override
    protected void initData() {
        setStatusBarColor(true, true, R.color.white);//设置主页状态栏色
        // Must run before content is shown so the status bar spacer has its real height.
        setReloadStateColor();
        Intent intent = getIntent();
        if (intent != null) {
            themeId = intent.getStringExtra("themeId");
            themeName = intent.getStringExtra("themeName");
            topViewText.setText(themeName);
            // The brief and page 1 are requested together; page 1 always uses an empty region and
            // the current timeSort, which is 1 at start.
            mPresenter.getCulturalRecommendThemeBrief(themeId);
            mPresenter.getCulturalRecommendThemeContents("", currentPage, "", themeId, timeSort);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvContent.setLayoutManager(linearLayoutManager);
        // The adapter must exist before initListener and setRefreshLayout run, because
        // setRefreshLayout registers the load-more callback on it and would otherwise hit a null
        // reference.
        culturalRecommendThemeContextAdapter = new CulturalRecommendThemeContextAdapter();

        rvContent.setAdapter(culturalRecommendThemeContextAdapter);
        culturalRecommendThemeContextAdapter.setEmptyView(R.layout.layout_empty_view, (ViewGroup) rvContent.getParent());
        culturalRecommendThemeContextAdapter.setLoadMoreView(new CustomLoadMoreView());

        initListener();

        setRefreshLayout();
    }

    private void initListener() {
        sv_theme_context.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int x, int y, int oldx, int oldy) {
                // Threshold is the scroll offset at which the in-page menu reaches the bottom of
                // the top bar. Example: ll_menu at y=800 and a 200px bar give 600, so the bar
                // fades in over the first 300px and the floating menu appears from y=600.
                float sreenWidth = ll_menu.getY() - top_layout.getHeight();
                Log.d("主题", "sreenWidth: " + sreenWidth + "  scrollY: " + y);
                // At the very top the bar background is fully transparent, and text colour 0 is
                // transparent black, so the title is hidden too.
                if (y <= 0) {   //设置标题的背景颜色
                    top_layout.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    topViewText.setTextColor( 0);
                } else if (y > 0) {
                    if (y <= sreenWidth / 2) {
                        // Linear fade over the first half of the threshold: with a threshold of
                        // 600, y=150 gives 255 * 150 / 300 = 127, a half-opaque white bar and
                        // title.
                        int alpha = (int) (255 * ((float)y / (sreenWidth / 2)));
                        top_layout.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
                        topViewText.setTextColor(Color.argb(alpha, 1, 24, 28));
                    }else {
                        top_layout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        topViewText.setTextColor(Color.BLACK);
                    }
                } else {
                    top_layout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    topViewText.setTextColor(Color.BLACK);
                }
                // The floating copy of the origin/time/count menu takes over once the real one has
                // scrolled under the top bar.
                if (y >= sreenWidth){
                    ll_suspend_menu.setVisibility(View.VISIBLE);
                }else{
                    ll_suspend_menu.setVisibility(View.GONE);
                }
            }
        });
    }

    private void setReloadStateColor() {
        // Sizes the ll_status spacer to the status bar height so the layout starts below it; the
        // cast requires its parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) statusBarFix.getLayoutParams();
        layoutParams.height = StatusBarUtils.getStatusBarHeight(QdzApplication.getContext());
        statusBarFix.setLayoutParams(layoutParams);
    }

    private void setRefreshLayout() {
        // Each load-more waits one second before acting. Example: pages=3 and currentPage=1
        // request page 2 with isMore set, so the response is appended; at currentPage=3 the
        // adapter is told there is nothing more.
        culturalRecommendThemeContextAdapter.setOnLoadMoreListener(() -> new Handler().postDelayed(() -> {
            if (pages > currentPage) {
                currentPage++;
                isMore = true;
                setLoadDataPage();
            } else {
                culturalRecommendThemeContextAdapter.loadMoreEnd();
            }
        }, 1000), rvContent);
    }

    /**
     * Single place that requests a page with the current region, page, themeId and sort. Callers
     * must set currentPage and isMore first, since the response handler reads them to decide
     * between append and replace.
     */
    private void setLoadDataPage() {
        mPresenter.getCulturalRecommendThemeContents(mStrOrigin, currentPage, "", themeId, timeSort);
    }

    /**
     * Static description of showBuyOrAddCartDialog's signature for the AspectJ runtime, built once
     * by the static initializer and reused by Factory.makeJP on every call.
     */
    private static JoinPoint.StaticPart showShareDialogJoinPoint;
    static {
        initJoinPoints();
    }
    private static void initJoinPoints() {
        Factory factory = new Factory("CulturalRecommendThemeActivity.java", CulturalRecommendThemeActivity.class);
        showShareDialogJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showBuyOrAddCartDialog", "com.shop.hsz88.ui.cultural.activity.CulturalRecommendThemeActivity", "java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String", "nickName:userLogo:userName:themeName:themeBrief", "", "void"), 253);
    }
    @NeedPermission(permissionDenied = Manifest.permission.WRITE_EXTERNAL_STORAGE, value = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    private void showBuyOrAddCartDialog(String nickName,String userLogo, String userName, String themeName, String themeBrief) {
        JoinPoint joinPoint = Factory.makeJP(showShareDialogJoinPoint, this, this, new Object[]{nickName,userLogo, userName, themeName, themeBrief});
        PermissionMethodAspect aspect = PermissionMethodAspect.aspectOf();
        Object[] state = {this, nickName,userLogo, userName, themeName, themeBrief, joinPoint};
        aspect.requestPermissionAround(new ShowBuyOrAddCartDialogClosure(state).linkClosureAndJoinPoint(69648));
    }
    /**
     * Static so the closure can call it with the activity passed explicitly. It fills shareBean,
     * opens the share sheet and wires its buttons; a shareBean left null because the brief hasn't
     * arrived is created here instead.
     */
    static final void showBuyOrAddCartDialogBody(CulturalRecommendThemeActivity culturalRecommendThemeActivity, String nickName, String userLogo, String userName, String themeName, String themeBrief, JoinPoint joinPoint) {
        if (culturalRecommendThemeActivity.shareBean == null) {
            culturalRecommendThemeActivity.shareBean = new ShareBean();
        }
        culturalRecommendThemeActivity.shareBean.title = "1县1特-文化馆";
        // nickName carries the full share message built by the callers, such as the user name plus
        // the bracketed theme name.
        culturalRecommendThemeActivity.shareBean.text = nickName;
        // The link carries themeId and the current VIP id as referrerId; the same string is later
        // passed to setQrCode on both poster dialogs.
        culturalRecommendThemeActivity.shareBean.URL = "https://h5.example/#/pages/cultural/theme/index?themeId="+culturalRecommendThemeActivity.themeId+"&referrerId="+MyAppUtils.getVipId();
        if (culturalRecommendThemeActivity.dialog == null) {
            culturalRecommendThemeActivity.dialog = ShareDialog1.create(culturalRecommendThemeActivity.getSupportFragmentManager())
                    .setLayoutRes(R.layout.dialog_share_layout)
                    .setCancelOutside(true);
        }
        culturalRecommendThemeActivity.dialog.show();
        // The listener is set on every call so the poster branch uses this call's logo, names and
        // brief. Types 1 and 2 share the link to WeChat or Moments, and type 3 builds a poster.
        culturalRecommendThemeActivity.dialog.setListener(type -> {
            switch (type) {
                case 1: //微信分享
                    ShareUtils.showShare(culturalRecommendThemeActivity, SHARE_MEDIA.WEIXIN, culturalRecommendThemeActivity.shareBean);
                    break;
                case 2: //朋友圈分享
                    ShareUtils.showShare(culturalRecommendThemeActivity, SHARE_MEDIA.WEIXIN_CIRCLE, culturalRecommendThemeActivity.shareBean);
                    break;
                case 3: //生成海报
                    Random random = new Random();
                    // nextInt(9) yields 0..8; the even values 0, 2, 4, 6 and 8 pick the first
                    // poster layout and the odd values 1, 3, 5 and 7 pick the second, so the split
                    // is 5 to 4.
                    int style = random.nextInt(9);
                    switch (style % 2) {
                        case 0:
                            if (culturalRecommendThemeActivity.posterDialog == null) {
                                culturalRecommendThemeActivity.posterDialog = CulturalThemeShareDialog.create(culturalRecommendThemeActivity.getSupportFragmentManager())
                                        .setCancelOutside(true);
                            }
                            // The setters are called on each show because a reused dialog would
                            // otherwise keep the previous call's values.
                            culturalRecommendThemeActivity.posterDialog.setUserLogo(userLogo);
                            culturalRecommendThemeActivity.posterDialog.setUserName(userName);
                            culturalRecommendThemeActivity.posterDialog.setCulturalName(themeName);
                            culturalRecommendThemeActivity.posterDialog.setCulturalBrief(themeBrief);
                            culturalRecommendThemeActivity.posterDialog.setQrCode(culturalRecommendThemeActivity.shareBean.URL);
                            culturalRecommendThemeActivity.posterDialog.show();
                            culturalRecommendThemeActivity.posterDialog.setListener(new ThemePosterListener(culturalRecommendThemeActivity));
                            break;
                        case 1:
                            if (culturalRecommendThemeActivity.posterDialog2 == null) {
                                culturalRecommendThemeActivity.posterDialog2 = CulturalThemeShareDialog2.create(culturalRecommendThemeActivity.getSupportFragmentManager())
                                        .setCancelOutside(true);
                            }
                            culturalRecommendThemeActivity.posterDialog2.setUserLogo(userLogo);
                            culturalRecommendThemeActivity.posterDialog2.setUserName(userName);
                            culturalRecommendThemeActivity.posterDialog2.setCulturalName(themeName);
                            culturalRecommendThemeActivity.posterDialog2.setCulturalBrief(themeBrief);
                            culturalRecommendThemeActivity.posterDialog2.setQrCode(culturalRecommendThemeActivity.shareBean.URL);
                            culturalRecommendThemeActivity.posterDialog2.show();
                            culturalRecommendThemeActivity.posterDialog2.setListener(new ThemePosterListener2(culturalRecommendThemeActivity));

                            break;
                    }
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    public void onSuccessCulturalRecommendThemeBrief(BaseModel<CulturalRecommendThemeBriefBean> baseModel) {
        if (baseModel.getData() != null) {
            tv_intro.setText(baseModel.getData().getBrief());
            themeName = baseModel.getData().getThemeName();
            topViewText.setText(baseModel.getData().getThemeName());
            // Intros longer than three lines are cut to three and the expand toggle is shown; for
            // shorter intros the toggle stays hidden.
            if (tv_intro.getLineCount() > 3) {
                tv_intro.setLines(3);
                tv_intro_spread.setVisibility(View.VISIBLE);
            }
            if (baseModel.getData().getIsConcern() == 1) {
                tv_follow.setText("已关注");
                tv_follow.setBackgroundResource(R.drawable.bg_venue_detail_followed);
                joinNumber += 1;
            } else {
                tv_follow.setText("＋ 关注");
                tv_follow.setBackgroundResource(R.drawable.bg_venue_detail_follow);
            }
            // This assignment replaces the increment in the followed branch above, so the count
            // always equals the server's getUserTotal after a brief response.
            joinNumber = baseModel.getData().getUserTotal();
            tv_followed_nub.setText(baseModel.getData().getUserTotal() + "");
            shareBean = new ShareBean();
            if (baseModel.getData().getBackground() != null) {
                // A background without "http" is treated as a path on the static host and
                // prefixed; the same absolute URL feeds both the image view and shareBean.img.
                if (baseModel.getData().getBackground().contains("http")) {
                    GlideUtils.loadAdjustViewBounds(this, baseModel.getData().getBackground(), iv_theme_background);
                    shareBean.img = baseModel.getData().getBackground();
                } else {
                    GlideUtils.loadAdjustViewBounds(this, "https://static.example/" + baseModel.getData().getBackground(), iv_theme_background);
                    shareBean.img = "https://static.example/" + baseModel.getData().getBackground();
                }
            }
            userList = baseModel.getData().getUserList();
            initUserList();
        }
    }

    /**
     * Redraws the four follower avatars from userList and joinNumber: all four are hidden first,
     * then one view is shown per real user, followed by placeholder logos.
     */
    private void initUserList() {
        civ_followed_user_1.setVisibility(View.GONE);
        civ_followed_user_2.setVisibility(View.GONE);
        civ_followed_user_3.setVisibility(View.GONE);
        civ_followed_user_4.setVisibility(View.GONE);
        // number of placeholder avatars shown after the known followers
        int placeholderCount = 4;
        // Placeholders fill the row to four only when at least four people follow. Example:
        // joinNumber 10 with 2 users gives 2 placeholders; 10 with 5 users gives 0; 3 with 2 users
        // gives 0, so only two avatars show.
        if (joinNumber >= 4) {
            if (userList != null) {
                if (userList.size() < 4) {
                    placeholderCount = 4 - userList.size();
                } else {
                    placeholderCount = 0;
                }
            }
        } else {
            placeholderCount = 0;
        }
        if (userList != null) {
            // The loop may run past four when userList has more entries, but the switch only acts
            // on indexes 0 to 3.
            for (int i = 0; i < userList.size() + placeholderCount; i++) {
                switch (i) {
                    case 0:
                        civ_followed_user_1.setVisibility(View.VISIBLE);
                        // Indexes inside userList draw that user's logo, prefixing the static host
                        // when the logo has no "http" and falling back to the app logo on a load
                        // error. Indexes past the list draw the placeholder logo.
                        if (i <= userList.size() - 1) {
                            if (userList.get(i).getLogo() != null) {
                                if (userList.get(i).getLogo().contains("http")) {
                                    GlideUtils.loadIsError(this, userList.get(i).getLogo(), civ_followed_user_1, R.mipmap.qdz_logo);
                                } else {
                                    GlideUtils.loadIsError(this, "https://static.example/" + userList.get(i).getLogo(), civ_followed_user_1, R.mipmap.qdz_logo);
                                }
                            } else {
                                GlideUtils.load(this, R.mipmap.qdz_logo, civ_followed_user_1);
                            }
                        } else {
                            GlideUtils.load(this, R.mipmap.qdz_logo, civ_followed_user_1);
                        }
                        break;
                    case 1:
                        civ_followed_user_2.setVisibility(View.VISIBLE);
                        if (i <= userList.size() - 1) {
                            if (userList.get(i).getLogo() != null) {
                                if (userList.get(i).getLogo().contains("http")) {
                                    GlideUtils.loadIsError(this, userList.get(i).getLogo(), civ_followed_user_2, R.mipmap.qdz_logo);
                                } else {
                                    GlideUtils.loadIsError(this, "https://static.example/" + userList.get(i).getLogo(), civ_followed_user_2, R.mipmap.qdz_logo);
                                }
                            } else {
                                GlideUtils.load(this, R.mipmap.qdz_logo, civ_followed_user_2);
                            }
                        } else {
                            GlideUtils.load(this, R.mipmap.qdz_logo, civ_followed_user_2);
                        }
                        break;
                    case 2:
                        civ_followed_user_3.setVisibility(View.VISIBLE);
                        if (i <= userList.size() - 1) {
                            if (userList.get(i).getLogo() != null) {
                                if (userList.get(i).getLogo().contains("http")) {
                                    GlideUtils.loadIsError(this, userList.get(i).getLogo(), civ_followed_user_3, R.mipmap.qdz_logo);
                                } else {
                                    GlideUtils.loadIsError(this, "https://static.example/" + userList.get(i).getLogo(), civ_followed_user_3, R.mipmap.qdz_logo);
                                }
                            } else {
                                GlideUtils.load(this, R.mipmap.qdz_logo, civ_followed_user_3);
                            }
                        } else {
                            GlideUtils.load(this, R.mipmap.qdz_logo, civ_followed_user_3);
                        }
                        break;
                    case 3:
                        civ_followed_user_4.setVisibility(View.VISIBLE);
                        if (i <= userList.size() - 1) {
                            if (userList.get(i).getLogo() != null) {
                                if (userList.get(i).getLogo().contains("http")) {
                                    GlideUtils.loadIsError(this, userList.get(i).getLogo(), civ_followed_user_4, R.mipmap.qdz_logo);
                                } else {
                                    GlideUtils.loadIsError(getApplicationContext(), "https://static.example/" + userList.get(i).getLogo(), civ_followed_user_4, R.mipmap.qdz_logo);
                                }
                            } else {
                                GlideUtils.load(this, R.mipmap.qdz_logo, civ_followed_user_4);
                            }
                        } else {
                            GlideUtils.load(this, R.mipmap.qdz_logo, civ_followed_user_4);
                        }
                        break;
                    default:
                        break;
                }
            }
        } else {
            // With no user list, the count is 4 when joinNumber is at least 4 and 0 otherwise, so
            // either four placeholder logos or none are shown.
            for (int i = 0; i < placeholderCount; i++) {
                switch (i) {
                    case 0:
                        civ_followed_user_1.setVisibility(View.VISIBLE);
                        GlideUtils.load(this, R.mipmap.qdz_logo, civ_followed_user_1);
                        break;
                    case 1:
                        civ_followed_user_2.setVisibility(View.VISIBLE);
                        GlideUtils.load(this, R.mipmap.qdz_logo, civ_followed_user_2);
                        break;
                    case 2:
                        civ_followed_user_3.setVisibility(View.VISIBLE);
                        GlideUtils.load(this, R.mipmap.qdz_logo, civ_followed_user_3);
                        break;
                    case 3:
                        civ_followed_user_4.setVisibility(View.VISIBLE);
                        GlideUtils.load(this, R.mipmap.qdz_logo, civ_followed_user_4);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public void onSuccessCulturalRecommendThemeContents(BaseModel<CulturalRecommendThemeContextBean> baseModel) {
        if (baseModel.getData() != null) {
            tv_contentCount.setText("全部文章(" + baseModel.getData().getContentCount() + ")");
            tv_suspend_contentCount.setText("全部文章(" + baseModel.getData().getContentCount() + ")");
            pages = baseModel.getData().getPages();
            if (isMore) {
                if (baseModel.getData().getList() != null) {
                    culturalRecommendThemeContextAdapter.addData(baseModel.getData().getList());
                }
            } else {
                // A null list on a replace still clears the adapter, so stale articles from an
                // earlier sort or region never remain.
                if (baseModel.getData().getList() != null) {
                    culturalRecommendThemeContextAdapter.replaceData(baseModel.getData().getList());
                } else {
                    culturalRecommendThemeContextAdapter.replaceData(new ArrayList<>());
                }
            }
            // Reaching the last page stops further load-more callbacks; otherwise the loading
            // state is finished and load-more is switched back on.
            if (pages == currentPage) {
                culturalRecommendThemeContextAdapter.loadMoreEnd();
            } else {
                culturalRecommendThemeContextAdapter.loadMoreComplete();
                culturalRecommendThemeContextAdapter.setEnableLoadMore(true);
            }
        }
    }

    @Override
    public void showBusinessError(ErrorBean errorBean) {
        if (culturalRecommendThemeContextAdapter.isLoading()) {
            currentPage--;
            culturalRecommendThemeContextAdapter.loadMoreFail();
        }
    }

    @Override
    public void onSuccessCulturalAttention(BaseModel<String> baseModel) {
        if (baseModel.getData() != null) {
            if (baseModel.getData().equals("1")) {
                tv_follow.setText("已关注");
                tv_follow.setBackgroundResource(R.drawable.bg_venue_detail_followed);
                joinNumber += 1;
                // The user's own logo is added to the avatar list only while the count is at most
                // 4, because at larger counts the four slots are already full.
                if (joinNumber <= 4) {
                    CulturalRecommendThemeBriefBean.UserBean userBean = new CulturalRecommendThemeBriefBean.UserBean();
                    userBean.setLogo(userLogo);
                    if (userList == null) {
                        userList = new ArrayList<>();
                    }
                    userList.add(userBean);
                }
            } else {
                tv_follow.setText("＋ 关注");
                tv_follow.setBackgroundResource(R.drawable.bg_venue_detail_follow);
                joinNumber -= 1;
                // Removes the first avatar that belongs to the current user: a full-URL logo must
                // equal userLogo, while a relative one only has to appear inside userLogo, since
                // userLogo was prefixed with the static host.
                for (int i = 0; userList != null && i < userList.size(); i++) {
                    if (userList.get(i).getLogo() != null) {
                        if(userList.get(i).getLogo().contains("http")){
                            if (userList.get(i).getLogo().equals(userLogo)) {
                                userList.remove(i);
                                break;
                            }
                        }else {
                            if (userLogo != null && userLogo.contains(userList.get(i).getLogo())) {
                                userList.remove(i);
                                break;
                            }
                        }
                    }
                }
            }
            // The label never shows a negative count, even though joinNumber itself can drop below
            // zero.
            if (joinNumber <= 0) {
                tv_followed_nub.setText("0");
            } else {
                tv_followed_nub.setText(joinNumber + "");
            }
            initUserList();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads the profile once per screen for a logged-in user; a non-null userName stops repeat
        // requests on later resumes.
        if (!TextUtils.isEmpty(MyAppUtils.getUserToken()) && userName == null) {
            mPresenter.getUserMessage();
        }
    }

    @Override
    public void onUserMessageSuccess(UserMessageBean userMessageBean) {
        if (userMessageBean != null) {
            if (!TextUtils.isEmpty(userMessageBean.getPhoto())) {
                if (userMessageBean.getPhoto().startsWith("http")) {
                    userLogo = userMessageBean.getPhoto();
                } else {
                    userLogo = "https://static.example/" + userMessageBean.getPhoto();
                }
            }
            if (!TextUtils.isEmpty(userMessageBean.getNickName())) {
                userName = userMessageBean.getNickName();
            } else {
                userName = userMessageBean.getInvite_code();
            }
            if (isShare) {
                showBuyOrAddCartDialog(userName+"分享了["+themeName+"]给你",userLogo, userName,themeName,tv_intro.getText().toString());
                isShare=false;
            }
        }
    }

    @OnClick({R.id.tv_follow, R.id.top_view_back, R.id.tv_intro_spread, R.id.iv_share, R.id.ll_origin, R.id.ll_time,
            R.id.ll_suspend_origin, R.id.ll_suspend_time
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_share: //分享
                // isHadToken returns true and starts login when no token is stored, so the
                // negation means the user is logged in.
                if (!isHadToken()) {
                    if (userName == null) {
                        // The share dialog needs the user's name and logo, so it is opened later
                        // by onUserMessageSuccess.
                        isShare = true;
                        mPresenter.getUserMessage();
                    } else {
                        showBuyOrAddCartDialog(userName+"分享了["+themeName+"]给你",userLogo, userName,themeName,tv_intro.getText().toString());
                    }
                }
                break;
            case R.id.top_view_back: //关闭
                finish();
                break;

            case R.id.ll_origin:
            case R.id.ll_suspend_origin:
                showCityPicker();
                break;
            case R.id.ll_suspend_time:
            case R.id.ll_time:
                // Either sort label flips timeSort between 1 and 0 and updates both the in-page
                // and floating labels, then restarts at page 1 with an empty list so old rows
                // don't mix with the new order.
                if (timeSort == 1) {
                    tv_time.setText("倒序排列");
                    tv_suspend_time.setText("倒序排列");
                    timeSort = 0;
                    isMore = false;
                    currentPage = 1;
                    culturalRecommendThemeContextAdapter.replaceData(new ArrayList<>());
                    setLoadDataPage();
                } else if (timeSort == 0) {
                    tv_time.setText("正序排列");
                    tv_suspend_time.setText("正序排列");
                    timeSort = 1;
                    isMore = false;
                    currentPage = 1;
                    culturalRecommendThemeContextAdapter.replaceData(new ArrayList<>());
                    setLoadDataPage();
                }
                break;
            case R.id.tv_follow: //关注
                // Following needs a login; the result arrives in onSuccessCulturalAttention.
                if (!CulturalRecommendThemeActivity.this.isHadToken()) {
                    mPresenter.getCulturalAttention(themeId, "2");
                }
                break;
            case R.id.tv_intro_spread: //展开简介
                // Collapsed shows three lines; expanded allows up to 100, which in practice shows
                // the whole intro.
                if (isSpread) {
                    tv_intro_spread.setText("展开详情");
                    tv_intro.setMaxLines(3);
                    isSpread = false;
                } else {
                    tv_intro_spread.setText("收起详情");
                    tv_intro.setMaxLines(100);
                    isSpread = true;
                }
                break;
            default:
                break;
        }

    }

    private void showCityPicker() {
        // Opens the region picker with the previous selection; its answer arrives in
        // onActivityResult.
        AddressPickerActivity.start(CulturalRecommendThemeActivity.this, 2, "全部", provinceId, cityId, countyId, streetId, provinceName, cityName, countyName);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // REQUEST_ADDRESS: result of the address picker
        if (requestCode == AddressPickerActivity.REQUEST_ADDRESS && data != null) {
            // A confirmed region filters by cityId, shows cityName on both labels and reloads from
            // page 1.
            if (resultCode == RESULT_OK) {
                provinceId = data.getStringExtra("provinceId");
                cityId = data.getStringExtra("cityId");
                countyId = data.getStringExtra("countyId");
                streetId = data.getStringExtra("streetId");
                provinceName = data.getStringExtra("provinceName");
                cityName = data.getStringExtra("cityName");
                countyName = data.getStringExtra("countyName");
                streetName = data.getStringExtra("streetName");
                tv_origin.setText(cityName);
                tv_suspend_origin.setText(cityName);
                mStrOrigin = cityId;
                isMore = false;
                currentPage = 1;
                culturalRecommendThemeContextAdapter.replaceData(new ArrayList<>());
                setLoadDataPage();
            } else if (resultCode == 108) {
                provinceId = data.getStringExtra("provinceId");
                cityId = data.getStringExtra("cityId");
                countyId = data.getStringExtra("countyId");
                streetId = data.getStringExtra("streetId");
                provinceName = data.getStringExtra("provinceName");
                cityName = data.getStringExtra("cityName");
                countyName = data.getStringExtra("countyName");
                streetName = data.getStringExtra("streetName");
                mStrOrigin = "";
                if (tv_origin.getText().toString().trim().equals("筛选地区")) {
                    return;
                }
                tv_origin.setText("筛选地区");
                tv_suspend_origin.setText("筛选地区");
                isMore = false;
                currentPage = 1;
                culturalRecommendThemeContextAdapter.replaceData(new ArrayList<>());
                setLoadDataPage();
            }
        }
    }

    /**
     * Returns true when no user token is stored, after starting LoginActivity for a result; a
     * logged-in user gets false.
     */
    private boolean isHadToken() {
        if (TextUtils.isEmpty(MyAppUtils.getUserToken())) {
            startActivityForResult(new Intent(QdzApplication.mContext, LoginActivity.class).putExtra("code", 5), 0);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Picker item whose displayed text is cardNo; it is an inner class, so each instance holds a
     * reference to the activity.
     */
    public class CardBean implements IPickerViewData {
        int id;
        String cardNo;

        public CardBean(int id, String cardNo) {
            this.id = id;
            this.cardNo = cardNo;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        @Override
        public String getPickerViewText() {
            return cardNo;
        }
    }
}
