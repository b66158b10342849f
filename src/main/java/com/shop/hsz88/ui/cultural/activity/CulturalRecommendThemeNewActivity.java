/*
 * Shows one cultural theme. It reads a theme id and an optional name from the launch intent, asks
 * the presenter for the theme brief and its column list, and fills the header, the follower
 * avatars and a tabbed pager from the view callbacks. The follow state, the follower count
 * joinNumber and userList are shared by the brief callback and the follow callback, and both end
 * in initUserList to redraw up to four avatars. Sharing needs the current user's name and logo; if
 * they are not loaded yet, the share click sets isShare, fetches the user message, and
 * onUserMessageSuccess opens the share dialog afterwards.
 */
package com.shop.hsz88.ui.cultural.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.shop.hsz88.R;
import com.shop.hsz88.adapter.MyFragmentPagerAdapter;
import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseMvpActivity;
import com.shop.hsz88.base.QdzApplication;
import com.shop.hsz88.holder.ShareBean;
import com.shop.hsz88.ui.common.LoginActivity;
import com.shop.hsz88.ui.cultural.bean.CulturalRecommendThemeBriefBean;
import com.shop.hsz88.ui.cultural.bean.CulturalRecommendThemeColumnBean;
import com.shop.hsz88.ui.cultural.common.CulturalThemePageHelper;
import com.shop.hsz88.ui.cultural.dialog.CulturalThemeShareDialog;
import com.shop.hsz88.ui.cultural.dialog.CulturalThemeShareDialog2;
import com.shop.hsz88.ui.cultural.frgament.CulturalThemeColumnFragment;
import com.shop.hsz88.ui.cultural.present.CulturalRecommendThemeNewPresent;
import com.shop.hsz88.ui.cultural.view.CulturalRecommendThemeNewView;
import com.shop.hsz88.ui.mine.bean.UserMessageBean;
import com.shop.hsz88.utils.GlideUtils;
import com.shop.hsz88.utils.MyAppUtils;
import com.shop.hsz88.utils.SaveBitmapUtils;
import com.shop.hsz88.widgets.ShareDialog1;
import com.shop.hsz88.widgets.ShareUtils;
import com.tencent.mm.opensdk.utils.Log;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.misano.permission.annotation.NeedPermission;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * @describe 主题页面
 */
public class CulturalRecommendThemeNewActivity extends BaseMvpActivity<CulturalRecommendThemeNewPresent> implements CulturalRecommendThemeNewView {

    @BindView(R.id.iv_theme_background)
    ImageView iv_theme_background;
    @BindView(R.id.tv_intro)
    TextView tv_intro;
    @BindView(R.id.tv_intro_spread)
    TextView tv_intro_spread;
    @BindView(R.id.tab_title)
    TabLayout tab;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.civ_followed_user_1)
    CircleImageView civ_followed_user_1;
    @BindView(R.id.civ_followed_user_2)
    CircleImageView civ_followed_user_2;
    @BindView(R.id.civ_followed_user_3)
    CircleImageView civ_followed_user_3;
    @BindView(R.id.civ_followed_user_4)
    CircleImageView civ_followed_user_4;
    @BindView(R.id.tv_follow)
    TextView tv_follow;
    @BindView(R.id.tv_followed_nub)
    TextView tv_followed_nub;
    /**
     * Column entries from the column list request. Index i here matches fragment i and tab i, so
     * setColumn relies on the three growing together.
     */
    private List<CulturalRecommendThemeColumnBean.ColumnBean> mTitles = new ArrayList<>();
    private MyFragmentPagerAdapter fragmentPagerAdapter;
    /**
     * The same list instance is given to the pager adapter in initData and again through
     * setFragments once columns arrive.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private String themeId;
    private String themeName;
    /**
     * Absolute avatar URL of the signed-in user, built in onUserMessageSuccess. It is also
     * compared against follower logos when the user unfollows.
     */
    private String userLogo;
    /**
     * Stays null until onUserMessageSuccess runs. onResume and the share click treat null as the
     * sign that user details still need fetching.
     */
    private String userName;
    @BindView(R.id.top_view_text)
    TextView topViewText;
    /**
     * True while the intro is expanded; toggled by the spread button.
     */
    private boolean isSpread;
    /**
     * Set when share is clicked before user details are loaded; onUserMessageSuccess consumes it
     * and clears it.
     */
    private boolean isShare;
    /**
     * Built in the brief callback with the background image. Title, text and URL are filled only
     * when the share dialog opens, and the dialog method also creates it if no brief has arrived.
     */
    private ShareBean shareBean;
    private ShareDialog1 dialog;
    private CulturalThemeShareDialog posterDialog;
    private CulturalThemeShareDialog2 posterDialog2;
    /**
     * Followers shown as avatars. Follow results change it locally instead of reloading it.
     */
    private List<CulturalRecommendThemeBriefBean.UserBean> userList;
    /**
     * Follower count shown beside the avatars. It is seeded from getUserTotal and moved by one on
     * each follow result.
     */
    private int joinNumber;

    /**
     * Passes both extras, so initData can show the title at once, before the brief response
     * replaces it.
     */
    public static void start(Context context, String themeId, String themeName) {
        Intent intent = new Intent(context, CulturalRecommendThemeNewActivity.class);
        intent.putExtra("themeId", themeId);
        intent.putExtra("themeName", themeName);
        context.startActivity(intent);
    }

    /**
     * Passes no name, so the title stays as laid out until onSuccessCulturalRecommendThemeBrief
     * sets it.
     */
    public static void start(Context context, String themeId) {
        Intent intent = new Intent(context, CulturalRecommendThemeNewActivity.class);
        intent.putExtra("themeId", themeId);
        context.startActivity(intent);
    }

    @Override
    protected CulturalRecommendThemeNewPresent createPresenter() {
        return new CulturalRecommendThemeNewPresent(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cultural_recommend_theme_new;
    }

    @Override
    protected void initData() {
        // Both requests go out only when an intent exists. The adapter is created over the still
        // empty fragments list, which setColumn fills when the column list callback runs.
        setStatusBarColor(false, true, R.color.white);
        Intent intent = getIntent();
        if (intent != null) {
            themeId = intent.getStringExtra("themeId");
            themeName = intent.getStringExtra("themeName");
            if (!TextUtils.isEmpty(themeName))
                topViewText.setText(themeName);
            mPresenter.getCulturalRecommendThemeBrief(themeId);
            mPresenter.getCulturalRecommendThemeColumnList(themeId);
        }
        fragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        vpContent.setAdapter(fragmentPagerAdapter);
        // setupWithViewPager builds the tabs from the adapter's pages. setColumn later gives those
        // tabs custom views by index.
        tab.setupWithViewPager(vpContent);
        // Keeps three pages on each side of the current one alive, so nearby column fragments are
        // not recreated when swiping.
        vpContent.setOffscreenPageLimit(3);
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The helper restyles the tab's custom view for the selected and unselected
                // states; reselection only logs.
                CulturalThemePageHelper.selectTab(tab, true);
                Log.d("文化馆", "onTabSelected:" + tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                CulturalThemePageHelper.selectTab(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Log.d("文化馆", "onTabReselected:" + tab.getPosition());
            }
        });
        // The first child of a TabLayout is the strip that holds the tab views, so the dividers
        // are drawn between tabs.
        LinearLayout tabStrip = (LinearLayout) tab.getChildAt(0);
        tabStrip.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE); // 设置分割线的位置
        tabStrip.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.tablayout_divider_vertical)); // 设置分割线
        // The dp_20 dimension is converted to pixels and truncated to an int for the divider's top
        // and bottom padding.
        tabStrip.setDividerPadding((int) QdzApplication.getContext().getResources().getDimension(R.dimen.dp_20)); // 设置分割线的上下margin
    }

    @Override
    protected void onResume() {
        // Fetches user details only for a signed-in user whose name is still null. Returning from
        // login therefore triggers one load, and later resumes skip it.
        super.onResume();
        if (!TextUtils.isEmpty(MyAppUtils.getUserToken()))
            if (userName == null)
                mPresenter.getUserMessage();
    }

    @Override
    public void onSuccessCulturalRecommendThemeBrief(BaseModel<CulturalRecommendThemeBriefBean> t) {
        if (t.getData() != null) {
            // The server name overwrites any name from the intent, and themeName is later used in
            // the share caption.
            tv_intro.setText(t.getData().getBrief());
            themeName = t.getData().getThemeName();
            topViewText.setText(t.getData().getThemeName());
            // Long intros are clamped to three lines and the expand button is shown. Shorter
            // intros keep the button in its layout state.
            if (tv_intro.getLineCount() > 3) {
                tv_intro.setLines(3);
                tv_intro_spread.setVisibility(View.VISIBLE);
            }
            // A getIsConcern value of 1 shows the followed state; any other value shows the follow
            // button.
            if (t.getData().getIsConcern() == 1) {
                tv_follow.setText("已关注");
                tv_follow.setBackgroundResource(R.drawable.bg_venue_detail_followed);
                joinNumber++;
            } else {
                tv_follow.setText("＋ 关注");
                tv_follow.setBackgroundResource(R.drawable.bg_venue_detail_follow);
            }
            // joinNumber and the shown count both come from getUserTotal, so they start out equal.
            joinNumber = t.getData().getUserTotal();
            tv_followed_nub.setText("" + t.getData().getUserTotal());

            shareBean = new ShareBean();
            // Values containing "http" are used as they are. Others are treated as paths and
            // prefixed with the static host. The same URL becomes the share image. With no
            // background, shareBean.img stays unset.
            if (t.getData().getBackground() != null) {
                if (t.getData().getBackground().contains("http")) {
                    GlideUtils.loadAdjustViewBounds(this, t.getData().getBackground(), iv_theme_background);
                    shareBean.img = t.getData().getBackground();
                } else {
                    GlideUtils.loadAdjustViewBounds(this, "https://static.shop.example/" + t.getData().getBackground(), iv_theme_background);
                    shareBean.img = "https://static.shop.example/" + t.getData().getBackground();
                }
            }

            // The server's follower list replaces the local one before the avatars are redrawn.
            userList = t.getData().getUserList();
            initUserList();
        }
    }

    @Override
    public void onSuccessCulturalAttention(BaseModel<String> t) {
        // A result of "1" means the theme is now followed; any other non-null value is handled as
        // an unfollow.
        if (t.getData() != null) {
            if (t.getData().equals("1")) {
                tv_follow.setText("已关注");
                tv_follow.setBackgroundResource(R.drawable.bg_venue_detail_followed);
                joinNumber++;
                if (userList == null)
                    userList = new ArrayList<>();
                // The user's own logo is appended only while the count is at most four, so the
                // avatar row grows only while it has free slots. Example: count 3 becomes 4 and
                // the logo is added as the fourth avatar; count 4 becomes 5 and nothing is added.
                if (joinNumber <= 4) {
                    CulturalRecommendThemeBriefBean.UserBean userBean = new CulturalRecommendThemeBriefBean.UserBean();
                    userBean.setLogo(userLogo);
                    userList.add(userBean);
                }
            } else {
                tv_follow.setText("＋ 关注");
                tv_follow.setBackgroundResource(R.drawable.bg_venue_detail_follow);
                joinNumber--;
                // Removes only the first avatar that matches the user. A full URL must equal
                // userLogo; a relative path matches when userLogo contains it, because userLogo
                // holds the prefixed form. Entries with a null logo are skipped.
                for (int i = 0; userList != null && i < userList.size(); i++) {
                    if (userList.get(i).getLogo() != null) {
                        if (userList.get(i).getLogo().contains("http")) {
                            if (userList.get(i).getLogo().equals(userLogo)) {
                                userList.remove(i);
                                break;
                            }
                        } else if (userLogo != null && userLogo.contains(userList.get(i).getLogo())) {
                            userList.remove(i);
                            break;
                        }
                    }
                }
            }
            // The display is floored at 0, but joinNumber itself is left as it is.
            if (joinNumber <= 0) {
                tv_followed_nub.setText("0");
            } else tv_followed_nub.setText("" + joinNumber);
            initUserList();
        }
    }

    @Override
    public void onSuccessGetCulturalRecommendThemeColumnList(BaseModel<CulturalRecommendThemeColumnBean> t) {
        if (t.getData() != null && t.getData().getList() != null) {
            // Titles are appended, not replaced, and setColumn builds fragments for the whole
            // list. An empty list adds no tabs.
            mTitles.addAll(t.getData().getList());
            setColumn();
        }
    }

    @Override
    public void onUserMessageSuccess(UserMessageBean bean) {
        if (bean != null) {
            // An empty photo leaves userLogo unchanged. A relative photo path gets the static host
            // prefix, as follower logos do.
            if (!TextUtils.isEmpty(bean.getPhoto())) {
                if (bean.getPhoto().startsWith("http")) {
                    userLogo = bean.getPhoto();
                } else {
                    userLogo = "https://static.shop.example/" + bean.getPhoto();
                }
            }
            if (!TextUtils.isEmpty(bean.getNickName())) {
                userName = bean.getNickName();
            } else userName = bean.getInvite_code();
            // Completes a share that was deferred because user details were missing, then clears
            // the flag so later loads do not reopen the dialog.
            if (isShare) {
                showBuyOrAddCartDialog(userName + "分享了[" + themeName + "]给你", userLogo, userName, themeName, tv_intro.getText().toString());
                isShare = false;
            }
        }
    }

    private void setColumn() {
        // Each column gets a fragment whose only argument is its columnId.
        for (int i = 0; i < mTitles.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putString("columnId", mTitles.get(i).getId());
            CulturalThemeColumnFragment fragment = new CulturalThemeColumnFragment();
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        fragmentPagerAdapter.setFragments(fragments);
        for (int i = 0; i < mTitles.size(); i++) {
            // getTabAt(i) relies on the adapter update having made one tab per title; the helper
            // builds the custom view from mTitles and the index.
            tab.getTabAt(i).setCustomView(CulturalThemePageHelper.makeTabView(mTitles, i));
        }
        // Selects the first column without the page animation.
        vpContent.setCurrentItem(0, false);
    }

    /**
     * Hides all four avatars, then works out placeholders. When joinNumber is four or more and
     * fewer than four real avatars are known, the remaining slots get the default logo. Example:
     * joinNumber 10 and a list of 2 give userCount 2, so slots 1–2 show user logos and slots 3–4
     * the default logo. joinNumber 3 with a list of 1 shows one avatar.
     */
    private void initUserList() {
        civ_followed_user_1.setVisibility(View.GONE);
        civ_followed_user_2.setVisibility(View.GONE);
        civ_followed_user_3.setVisibility(View.GONE);
        civ_followed_user_4.setVisibility(View.GONE);
        int userCount = 0;
        if (joinNumber >= 4) {
            if (userList != null) {
                if (userList.size() < 4) {
                    userCount = 4 - userList.size();
                } else
                    userCount = 0;
            } else userCount = 4;
        } else {
            userCount = 0;
        }

        if (userList != null) {
            // Indexes below userList.size() use the list's logo; higher ones are placeholders with
            // the default logo. A list longer than four runs into the default case, so at most
            // four avatars appear.
            for (int i = 0; i < userList.size() + userCount; i++) {
                switch (i) {
                    case 0:
                        civ_followed_user_1.setVisibility(View.VISIBLE);
                        if (i <= userList.size() - 1) {
                            if (userList.get(i).getLogo() != null) {
                                // Logos containing "http" load as they are; others are prefixed
                                // with the static host. A null logo shows the default logo.
                                if (userList.get(i).getLogo().contains("http")) {
                                    GlideUtils.loadIsError(this, userList.get(i).getLogo(), civ_followed_user_1, R.mipmap.qdz_logo);
                                } else
                                    GlideUtils.loadIsError(this, "https://static.shop.example/" + userList.get(i).getLogo(), civ_followed_user_1, R.mipmap.qdz_logo);
                            } else GlideUtils.load(this, R.mipmap.qdz_logo, civ_followed_user_1);
                        } else GlideUtils.load(this, R.mipmap.qdz_logo, civ_followed_user_1);
                        break;
                    case 1:
                        civ_followed_user_2.setVisibility(View.VISIBLE);
                        if (i <= userList.size() - 1) {
                            if (userList.get(i).getLogo() != null) {
                                if (userList.get(i).getLogo().contains("http")) {
                                    GlideUtils.loadIsError(this, userList.get(i).getLogo(), civ_followed_user_2, R.mipmap.qdz_logo);
                                } else
                                    GlideUtils.loadIsError(this, "https://static.shop.example/" + userList.get(i).getLogo(), civ_followed_user_2, R.mipmap.qdz_logo);
                            } else GlideUtils.load(this, R.mipmap.qdz_logo, civ_followed_user_2);
                        } else GlideUtils.load(this, R.mipmap.qdz_logo, civ_followed_user_2);
                        break;
                    case 2:
                        civ_followed_user_3.setVisibility(View.VISIBLE);
                        if (i <= userList.size() - 1) {
                            if (userList.get(i).getLogo() != null) {
                                if (userList.get(i).getLogo().contains("http")) {
                                    GlideUtils.loadIsError(this, userList.get(i).getLogo(), civ_followed_user_3, R.mipmap.qdz_logo);
                                } else
                                    GlideUtils.loadIsError(this, "https://static.shop.example/" + userList.get(i).getLogo(), civ_followed_user_3, R.mipmap.qdz_logo);
                            } else GlideUtils.load(this, R.mipmap.qdz_logo, civ_followed_user_3);
                        } else GlideUtils.load(this, R.mipmap.qdz_logo, civ_followed_user_3);
                        break;
                    case 3:
                        civ_followed_user_4.setVisibility(View.VISIBLE);
                        if (i <= userList.size() - 1) {
                            if (userList.get(i).getLogo() != null) {
                                if (userList.get(i).getLogo().contains("http")) {
                                    GlideUtils.loadIsError(this, userList.get(i).getLogo(), civ_followed_user_4, R.mipmap.qdz_logo);
                                } else
                                    GlideUtils.loadIsError(getApplicationContext(), "https://static.shop.example/" + userList.get(i).getLogo(), civ_followed_user_4, R.mipmap.qdz_logo);
                            } else GlideUtils.load(this, R.mipmap.qdz_logo, civ_followed_user_4);
                        } else GlideUtils.load(this, R.mipmap.qdz_logo, civ_followed_user_4);
                        break;
                    default:
                        break;
                }
            }
        } else {
            // With no list, only placeholder slots appear: four when joinNumber is four or more,
            // otherwise none.
            for (int i = 0; i < userCount; i++) {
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

    /**
     * The annotation lists the storage permissions this method needs; the poster save path writes
     * a bitmap built from the dialog's layout.
     */
    @NeedPermission(value = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    }, permissionDenied = Manifest.permission.WRITE_EXTERNAL_STORAGE)
    private void showBuyOrAddCartDialog(String nickName, String userLogo, String userName, String themeName, String themeBrief) {
        if (shareBean == null)
            shareBean = new ShareBean();
        // Title, caption and link are rewritten on every call. The link carries the theme id and
        // the current vip id as referrer, and the posters also use it as their QR content.
        shareBean.title = "1县1特-文化馆";
        shareBean.text = nickName;
        shareBean.URL = "https://h5.shop.example/#/pages/cultural/theme/index?themeId=" + themeId + "&referrerId=" + MyAppUtils.getVipId();
        // The share dialog is created once and reused on later shares.
        if (dialog == null) {
            dialog = ShareDialog1
                    .create(getSupportFragmentManager())
                    .setLayoutRes(R.layout.dialog_share_layout)
                    .setCancelOutside(true);
        }
        dialog.show();
        // The listener is set again on each show, so it captures this call's arguments. Choices 1
        // and 2 share the link to the WEIXIN and WEIXIN_CIRCLE targets; choice 3 opens a poster.
        dialog.setListener(i -> {
            switch (i) {
                case 1:
                    ShareUtils.showShare(CulturalRecommendThemeNewActivity.this, SHARE_MEDIA.WEIXIN, shareBean);
                    break;
                case 2:
                    ShareUtils.showShare(CulturalRecommendThemeNewActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE, shareBean);
                    break;
                case 3:
                    // 随机选择一种海报样式
                    int code = new Random().nextInt(9) % 2;
                    switch (code) {
                        case 0:
                            if (posterDialog == null) {
                                posterDialog = CulturalThemeShareDialog
                                        .create(getSupportFragmentManager())
                                        .setCancelOutside(true);
                            }
                            // Poster dialogs are reused, so every field is set again before show,
                            // replacing values from an earlier share.
                            posterDialog.setUserLogo(userLogo);
                            posterDialog.setUserName(userName);
                            posterDialog.setCulturalName(themeName);
                            posterDialog.setCulturalBrief(themeBrief);
                            posterDialog.setQrCode(shareBean.URL);
                            posterDialog.show();
                            posterDialog.setListener(new CulturalThemeShareDialog.PosterListener() {

                                @Override
                                public void PosterSave(RelativeLayout loadLayout) {
                                    // Saving and both poster shares render the dialog's layout
                                    // into a bitmap through SaveBitmapUtils.
                                    SaveBitmapUtils.SaveBitmapByView(CulturalRecommendThemeNewActivity.this, loadLayout);
                                }

                                @Override
                                public void ShareSourcePicToWEIXIN(RelativeLayout loadLayout) {
                                    ShareUtils.WxBitmapShare(CulturalRecommendThemeNewActivity.this, SaveBitmapUtils.getBitmap(CulturalRecommendThemeNewActivity.this, loadLayout), SHARE_MEDIA.WEIXIN);
                                }

                                @Override
                                public void ShareSourcePicToWEIXIN_CIRCLE(RelativeLayout loadLayout) {
                                    ShareUtils.WxBitmapShare(CulturalRecommendThemeNewActivity.this, SaveBitmapUtils.getBitmap(CulturalRecommendThemeNewActivity.this, loadLayout), SHARE_MEDIA.WEIXIN_CIRCLE);
                                }

                            });
                            break;
                        case 1:
                            if (posterDialog2 == null) {
                                posterDialog2 = CulturalThemeShareDialog2
                                        .create(getSupportFragmentManager())
                                        .setCancelOutside(true);
                            }
                            posterDialog2.setUserLogo(userLogo);
                            posterDialog2.setUserName(userName);
                            posterDialog2.setCulturalName(themeName);
                            posterDialog2.setCulturalBrief(themeBrief);
                            posterDialog2.setQrCode(shareBean.URL);
                            posterDialog2.show();
                            posterDialog2.setListener(new CulturalThemeShareDialog2.PosterListener() {

                                @Override
                                public void PosterSave(RelativeLayout loadLayout) {
                                    // Same save and bitmap-share handling as the first poster
                                    // style, applied to the second dialog's layout.
                                    SaveBitmapUtils.SaveBitmapByView(CulturalRecommendThemeNewActivity.this, loadLayout);
                                }

                                @Override
                                public void ShareSourcePicToWEIXIN(RelativeLayout loadLayout) {
                                    ShareUtils.WxBitmapShare(CulturalRecommendThemeNewActivity.this, SaveBitmapUtils.getBitmap(CulturalRecommendThemeNewActivity.this, loadLayout), SHARE_MEDIA.WEIXIN);
                                }

                                @Override
                                public void ShareSourcePicToWEIXIN_CIRCLE(RelativeLayout loadLayout) {
                                    ShareUtils.WxBitmapShare(CulturalRecommendThemeNewActivity.this, SaveBitmapUtils.getBitmap(CulturalRecommendThemeNewActivity.this, loadLayout), SHARE_MEDIA.WEIXIN_CIRCLE);
                                }

                            });
                            break;
                        default:
                            break;
                    }
                    break;
            }
        });
    }

    private boolean isHadToken() {
        // Returns true when there is no token, after starting LoginActivity with extra code 5 and
        // request code 0. Callers go on only when it returns false.
        if (TextUtils.isEmpty(MyAppUtils.getUserToken())) {
            startActivityForResult(new Intent(QdzApplication.mContext, LoginActivity.class).putExtra("code", 5), 0);
            return true;
        }
        return false;
    }

    @OnClick({R.id.top_view_back, R.id.iv_share, R.id.tv_follow, R.id.tv_intro_spread})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_intro_spread:
                // Toggles between a three-line limit and a limit of 100 lines, which in practice
                // shows the whole intro.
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
            case R.id.tv_follow://关注
                if (!isHadToken())
                    mPresenter.getCulturalAttention(themeId, "2");
                break;
            case R.id.top_view_back:
                finish();
                break;
            case R.id.iv_share:
                if (!isHadToken()) {
                    // Without a user name the share is deferred: the flag is set and the user
                    // message is fetched, and onUserMessageSuccess opens the dialog.
                    if (userName == null) {
                        isShare = true;
                        mPresenter.getUserMessage();
                    } else
                        showBuyOrAddCartDialog(userName + "分享了[" + themeName + "]给你", userLogo, userName, themeName, tv_intro.getText().toString());
                }
                break;
            default:
                break;
        }
    }
}
