/*
 * Drives the signed-in user's "mine" tab: a header with name, badge and avatar, order badges,
 * balance and count tiles, a grid of tool shortcuts, and the share and poster dialogs.
 * setReloadPage is the single refresh entry, called from initData, onResume, pull-to-refresh and
 * tab visibility. With a token it asks UserCenterPresent for the profile and the counts, and with
 * none it fills logged-out defaults. Presenter callbacks such as onUserCenterSuccess then fill the
 * views, and setPageInfo starts follow-up requests for balance and notice count. The
 * isShowShareMineDialog flag links a poster request to the next profile response. Store sharing
 * passes through a storage-permission aspect before the dialog is shown.
 */
package com.shop.hsz88.ui.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPStaticUtils;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseMvpFragment;
import com.shop.hsz88.base.ErrorBean;
import com.shop.hsz88.base.QdzApplication;
import com.shop.hsz88.constant.Constant;
import com.shop.hsz88.holder.ShareBean;
import com.shop.hsz88.ui.actives.activity.ActiveListActivity;
import com.shop.hsz88.ui.common.LoginActivity;
import com.shop.hsz88.ui.common.MainActivity;
import com.shop.hsz88.ui.contribution.activity.HometownContributionHomeActivity;
import com.shop.hsz88.ui.detail.bean.CustomerBean;
import com.shop.hsz88.ui.merchant.MerchantInfoActivity;
import com.shop.hsz88.ui.merchant.MerchantResultActivity;
import com.shop.hsz88.ui.merchant.MerchantVerifyActivity;
import com.shop.hsz88.ui.mine.activity.AddressListActivity;
import com.shop.hsz88.ui.mine.activity.AdvisoryWedActivity;
import com.shop.hsz88.ui.mine.activity.BindPhoneActivity;
import com.shop.hsz88.ui.mine.activity.CulturalDraftsActivity;
import com.shop.hsz88.ui.mine.activity.DiscountCouponListActivity;
import com.shop.hsz88.ui.mine.activity.FootPointActivity;
import com.shop.hsz88.ui.mine.activity.HealthAmbassadorActivity;
import com.shop.hsz88.ui.mine.activity.MyCollectionActivityNew;
import com.shop.hsz88.ui.mine.activity.MyPublishActivity;
import com.shop.hsz88.ui.mine.activity.MyYipinxiuActivity;
import com.shop.hsz88.ui.mine.activity.NoteMessageActivity;
import com.shop.hsz88.ui.mine.activity.SettingActivity;
import com.shop.hsz88.ui.mine.activity.StoreAttentionActivity;
import com.shop.hsz88.ui.mine.activity.SyncGuideActivity;
import com.shop.hsz88.ui.mine.activity.UserInfoActivity;
import com.shop.hsz88.ui.mine.activity.VenueCollectionActivityNew;
import com.shop.hsz88.ui.mine.activity.fans.FansCenterActivity;
import com.shop.hsz88.ui.mine.activity.myearnings.MyEarningsActivity;
import com.shop.hsz88.ui.mine.adapter.MineToolAdapter;
import com.shop.hsz88.ui.mine.bean.MineNumBean;
import com.shop.hsz88.ui.mine.bean.NoteMessageCountBean;
import com.shop.hsz88.ui.mine.bean.PersonShareBean;
import com.shop.hsz88.ui.mine.bean.ToolBean;
import com.shop.hsz88.ui.mine.bean.UserBalanceBean;
import com.shop.hsz88.ui.mine.bean.UserCenter;
import com.shop.hsz88.ui.mine.bean.UserMessageBean;
import com.shop.hsz88.ui.mine.dialog.ShareMineDialog;
import com.shop.hsz88.ui.mine.present.UserCenterPresent;
import com.shop.hsz88.ui.mine.view.UserCenterView;
import com.shop.hsz88.ui.order.OrderListActivity;
import com.shop.hsz88.ui.returns.ReturnsListActivity;
import com.shop.hsz88.ui.shop.ShopHomeActivity;
import com.shop.hsz88.ui.wedview.HomeScanWedActivity;
import com.shop.hsz88.utils.GlideUtils;
import com.shop.hsz88.utils.MathUtil;
import com.shop.hsz88.utils.MyAppUtils;
import com.shop.hsz88.utils.MyLog;
import com.shop.hsz88.utils.MyToast;
import com.shop.hsz88.utils.SaveBitmapUtils;
import com.shop.hsz88.utils.StatusBarUtils;
import com.shop.hsz88.widgets.PosterDialog;
import com.shop.hsz88.widgets.ShareDialog1;
import com.shop.hsz88.widgets.ShareUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.misano.permission.annotation.NeedPermission;
import com.misano.permission.aspect.PermissionMethodAspect;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 个人主页
 */
public class MineCenterFragment extends BaseMvpFragment<UserCenterPresent> implements UserCenterView, OnRefreshListener {

    /**
     * Static description of showBuyOrAddCartDialog for the permission aspect, built once in the
     * static initializer and reused to make a fresh JoinPoint on every call.
     */
    private static JoinPoint.StaticPart shareDialogJoinPoint;

    static {
        // Runs at class load, so shareDialogJoinPoint is set before any instance can call
        // showBuyOrAddCartDialog.
        initJoinPoints();
    }

    // 权限切面所需的连接点信息
    private static void initJoinPoints() {
        // The Factory ties the join point to this class and source name. The signature below must
        // match showBuyOrAddCartDialog's name, parameter types, parameter names and void return,
        // in that order.
        Factory factory = new Factory("MineCenterFragment.java", MineCenterFragment.class);
        shareDialogJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showBuyOrAddCartDialog", "com.shop.hsz88.ui.mine.MineCenterFragment",
                        "java.lang.String:java.lang.String:java.lang.String:java.lang.String", "mImg:mContent:mTitle:mUrl", "",
                        "void"), 908);
    }

    @BindView(R.id.tv_fan)
    TextView tvFan;
    @BindView(R.id.tv_venue)
    TextView tvVenue;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_icon)
    CircleImageView userIcon;
    @BindView(R.id.layout_person)
    LinearLayout layoutPerson;
    @BindView(R.id.goods_num)
    TextView goodCollectNum;
    @BindView(R.id.tv_contribution)
    TextView tv_Contribution;
    @BindView(R.id.publish_num)
    TextView publishNum;
    @BindView(R.id.ll_enroute)
    LinearLayout llEnroute;
    @BindView(R.id.tv_enroute)
    TextView tvEnroute;
    @BindView(R.id.ll_commission)
    LinearLayout llCommission;
    @BindView(R.id.tv_commission)
    TextView tvCommission;
    @BindView(R.id.ll_balance)
    LinearLayout llBalance;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.profile_head_collect)
    LinearLayout profileHeadCollect;
    @BindView(R.id.profile_head_purse)
    LinearLayout llPurse;
    @BindView(R.id.swp_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.iv_go)
    ImageView ivGo;
    @BindView(R.id.tv_id)
    TextView nameId;
    @BindView(R.id.iv_level)
    ImageView ivLevel;
    @BindView(R.id.iv_mine_notice)
    ImageView ivMineNotice;
    @BindView(R.id.iv_mine_setting)
    ImageView ivMineSetting;
    @BindView(R.id.iv_message_note)
    ImageView iv_message_note;

    /**
     * Spacer view whose height is set in initData to the status bar height, so content starts
     * below the status bar.
     */
    @BindView(R.id.status_bar_fix)
    View statusBarFix;
    @BindView(R.id.rv_tool)
    RecyclerView rv_tool;

    @Override
    protected UserCenterPresent createPresenter() {
        return new UserCenterPresent(this);
    }

    /**
     * Filled from the profile in setPageInfo. nickName is the sharer name in sharePerson, and
     * mobile and store_id drive isBingMobile and the store share checks.
     */
    private String nickName;
    private String mobile;
    private String store_id;
    private int userId;
    /**
     * The user's VIP id, passed to the share poster dialog as its user code.
     */
    private String userCode;

    /**
     * Last good profile and count responses. On a failed or logged-out load they are passed back
     * to the setters, which do not read them in the logged-out branch.
     */
    private UserCenter userCenter;
    private MineNumBean mineNumBean;
    /**
     * Both share dialogs are created on first use and kept, so later shows reuse the same
     * instances.
     */
    private PosterDialog mDialog;
    private ShareDialog1 dialog;

    /**
     * Chat page address, overwritten by both the tool grid entry and customerServiceSuccess before
     * each use.
     */
    private String mCustantUrl;

    @BindView(R.id.ll_fan)
    LinearLayout llFan;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;

    /**
     * Order-state badges. Each is shown only when its count is above zero and is hidden otherwise.
     */
    @BindView(R.id.tv_dfk_num)
    TextView tv_dfk_num;
    @BindView(R.id.tv_ship_num)
    TextView tv_ship_num;
    @BindView(R.id.tv_receipt_num)
    TextView tv_receipt_num;
    @BindView(R.id.tv_refunds_num)
    TextView tv_refunds_num;

    @BindView(R.id.ll_synchronization)
    LinearLayout ll_synchronization;

    @BindView(R.id.ll_evaluation)
    LinearLayout llEvaluation;

    /**
     * Set when a poster was requested before fresh profile data arrived. The next
     * setPageInfo(true) shows the poster and clears it.
     */
    private boolean isShowShareMineDialog;
    /**
     * Avatar address from the last profile, passed to the poster dialog. It keeps its old value
     * when the profile has no photo.
     */
    private String userLogo;

    private ShareMineDialog shareMineDialog;

    @BindView(R.id.tv_levelName)
    TextView tv_levelName;

    /**
     * Store id from the account-info call, -1 until that call returns. Status 6 and 11 redirects
     * wait for it to be set.
     */
    private int mStoreId = -1;

    /**
     * Store status code, set by both the profile and the account-info responses. Each response
     * overwrites it, so the latest one decides the badge and the store redirects.
     */
    private int mStoreStatus;


    /**
     * One-time view setup. Listeners and the header must be attached before setReloadPage can
     * trigger a refresh.
     */
    @Override
    protected void initData() {
        // The spacer's height is the system status bar height. Without this, the header would sit
        // under the status bar.
        ViewGroup.LayoutParams layoutParams = statusBarFix.getLayoutParams();
        layoutParams.height = StatusBarUtils.getStatusBarHeight(QdzApplication.getContext());
        statusBarFix.setLayoutParams(layoutParams);
        mRefreshLayout.setOnRefreshListener(this);
        // Only pull-down refresh is used. Paging is off because this page has no list to extend.
        mRefreshLayout.setEnableLoadMore(false);
        MaterialHeader header = new MaterialHeader(getActivity());
        mRefreshLayout.setRefreshHeader(header);
        // Grid first, then data, so the grid exists before any response arrives.
        setToolView();
        setReloadPage();
    }

    private void setToolView() {
        // Four columns, so the eight entries below fill two rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(QdzApplication.mContext, 4);
        rv_tool.setLayoutManager(gridLayoutManager);
        MineToolAdapter mineToolAdapter = new MineToolAdapter();
        rv_tool.setAdapter(mineToolAdapter);

        // List order is the grid order. Each entry carries a display name and an icon.
        List<ToolBean> list = new ArrayList<>();
        ToolBean bean = new ToolBean();
        bean.setIcon(R.drawable.icon_health_ambassador);
        bean.setName("健康大使");
        list.add(bean);

        ToolBean bean2 = new ToolBean();
        bean2.setIcon(R.drawable.icon_coupon);
        bean2.setName("优惠券");
        list.add(bean2);

        ToolBean bean3 = new ToolBean();
        bean3.setIcon(R.drawable.ic_mine_active);
        bean3.setName("我的活动");
        list.add(bean3);

        ToolBean bean4 = new ToolBean();
        bean4.setIcon(R.drawable.ic_mine_shop);
        bean4.setName("关注店铺");
        list.add(bean4);

        ToolBean bean5 = new ToolBean();
        bean5.setIcon(R.drawable.icon_dizhi);
        bean5.setName("收货地址");
        list.add(bean5);

        ToolBean bean6 = new ToolBean();
        bean6.setIcon(R.drawable.icon_kefu);
        bean6.setName("在线客服");
        list.add(bean6);

        ToolBean bean7 = new ToolBean();
        bean7.setIcon(R.drawable.ic_mine_footprint);
        bean7.setName("我的足迹");
        list.add(bean7);

        ToolBean bean8 = new ToolBean();
        bean8.setIcon(R.drawable.ic_mine_drafts);
        bean8.setName("草稿箱");
        list.add(bean8);

        // Clicks are dispatched on the entry's display name, so a case label must match its
        // setName string exactly, and a renamed entry needs its case renamed too.
        mineToolAdapter.setOnItemClickListener((adapter, view, position) -> {
            ToolBean toolBean = mineToolAdapter.getData().get(position);
            String name = toolBean.getName();
            switch (name) {
                case "优惠券":
                    // isHadToken returns true after it has opened the login screen for a user
                    // without a token, so the click stops here.
                    if (isHadToken()) return;
                    startActivity(DiscountCouponListActivity.class);
                    break;

                case "收货地址":
                    if (isHadToken()) return;
                    startActivity(AddressListActivity.class);
                    break;

                case "健康大使":
                    if (isHadToken()) return;
                    startActivity(HealthAmbassadorActivity.class);
                    break;

                case "关注店铺":
                    if (isHadToken()) return;
                    startActivity(StoreAttentionActivity.class);
                    break;

                case "草稿箱":
                    if (isHadToken()) return;
                    startActivity(CulturalDraftsActivity.class);
                    break;

                case "我的足迹":
                    if (isHadToken()) return;
                    startActivity(FootPointActivity.class);
                    break;

                case "我的粉丝":
                    if (isHadToken()) return;
                    FansCenterActivity.start(getActivity());
                    break;

                case "我的活动":
                    if (isHadToken()) return;
                    startActivity(ActiveListActivity.class);
                    break;

                // The chat page opens in the in-app web screen under the "在线客服" title.
                case "在线客服":
                    if (isHadToken()) return;
                    mCustantUrl = "https://bj-v3.ntalker.com/downt/t2d/chat.php?v=2020.04.30&siteid=YOUR_SITE_ID&sellerid=YOUR_SELLER_ID&settingid=YOUR_SETTING_ID&baseuri=https%3A%2F%2Fdl.ntalker.com%2Fjs%2Fb2b%2F&mobile=1&ref=https%3A%2F%2Fm.mall.example%2Fjewelry%2Fdetail%2F%3Fid%3D3610&iframechat=0&header=1&orderid=%5B%5D&rnd=1604472165175";
                    HomeScanWedActivity.createWed(getActivity(), mCustantUrl, "在线客服");
                    break;

                // The account-info response arrives in onAccountInfoSuccess, which routes to a
                // merchant screen by store status.
                case "我要开店":
                    if (isHadToken()) return;
                    showLoading();
                    mPresenter.requestAccountInfo();
                    break;

                case "店铺分享":
                    if (isHadToken()) return;
                    // A non-empty store_id alone is not enough to share. Only status 15 requests
                    // share data, and 0, 5, 6, 10, 11 and 20 show the "no store" toast.
                    if (!TextUtils.isEmpty(store_id)) {
                        //分享店铺
                        if (mStoreStatus == 0 || mStoreStatus == 5 ||
                                mStoreStatus == 6 || mStoreStatus == 10 ||
                                mStoreStatus == 11) {
                            MyToast.showShort(getActivity(), "您还没开通店铺");
                        } else if (mStoreStatus == 15) {
                            // The response comes back through sharePerson, which builds the store
                            // link and opens the share dialog.
                            mPresenter.shareStore(store_id);
                        } else if (mStoreStatus == 20) {
                            MyToast.showShort(getActivity(), "您还没开通店铺");
                        }
                    } else {
                        MyToast.showShort(getActivity(), "您还没开通店铺");
                    }
                    break;

                case "我的一品秀":
                    if (isHadToken()) return;
                    startActivity(new Intent(QdzApplication.mContext, MyYipinxiuActivity.class)
                            .putExtra("userId", userId));
                    break;
            }
        });
        // The data is set after the listener, so the first clicks already dispatch.
        mineToolAdapter.replaceData(list);

    }


    /**
     * Runs when the tab becomes visible. It recolors the host status bar and reloads, so the data
     * is fresh on every tab switch.
     */
    @Override
    protected void setPageIsHint() {
        // The cast assumes this fragment is hosted by MainActivity.
        if (getActivity() != null) {
            ((MainActivity) getActivity()).setStatusBarColor(true);
        }

        setReloadPage();
        Log.d("看看怎么走", "个人主页");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * Pull-to-refresh reloads through setReloadPage like every other entry point.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        setReloadPage();
        // Schedules the header to close after 2000 ms even if no response comes.
        // onUserCenterSuccess may close it sooner.
        mRefreshLayout.finishRefresh(2000, false, true);
    }

    /**
     * With no token it only resets the views. With a token it sends two independent requests,
     * which update the header and the count tiles through separate callbacks in either order.
     */
    public void setReloadPage(){
        if (TextUtils.isEmpty(MyAppUtils.getUserToken())) {
            setPageInfo(false, userCenter);
            setNumInfo(false, mineNumBean);
        } else {
            // The presenter may not exist yet when this is called early in the fragment lifecycle,
            // so the requests are skipped then.
            if (mPresenter != null) {
                mPresenter.getUserCenter();
                mPresenter.getUserCenterNum();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setReloadPage();
    }

    /**
     * Fills the header from a profile, or resets everything when isLogin is false. It also writes
     * nickName, vipId and user_id to SPStaticUtils and the Constant globals that other screens
     * read.
     */
    private void setPageInfo(boolean isLogin, UserCenter userCenter) {
        // Any exception, such as a missing nested object, is logged. The pending poster flag is
        // then cleared, so a failed fill does not leave a poster queued.
        try {
            if (isLogin) {
                // Display name falls back to the VIP id when the nickname is empty. If both are
                // empty, the previous text stays.
                if (!TextUtils.isEmpty(userCenter.getUser().getNickName())) {
                    userName.setText(userCenter.getUser().getNickName());
                    nickName = userCenter.getUser().getNickName();
                    SPStaticUtils.put("nickName", userCenter.getUser().getNickName());
                } else {
                    if (!TextUtils.isEmpty(userCenter.getUser().getVipId())) {
                        userName.setText(userCenter.getUser().getVipId());
                        nickName = userCenter.getUser().getVipId();
                        SPStaticUtils.put("nickName", userCenter.getUser().getVipId());
                    }
                }

                // With sync type 1 the sync entry is hidden and the arrow shown. Any other value
                // shows the sync entry instead.
                if (userCenter.getUser().getSync_type() == 1) {
                    ll_synchronization.setVisibility(View.GONE);
                    ivGo.setVisibility(View.VISIBLE);
                } else {
                    ll_synchronization.setVisibility(View.VISIBLE);
                    ivGo.setVisibility(View.GONE);
                }

                // userId must be set before the balance request, which is keyed on it and answered
                // in balanceSuccess.
                userId = userCenter.getUser().getId();
                String publicId = MyAppUtils.getPublicId();
                mPresenter.getUserBalance(String.valueOf(userId), publicId);

                mobile = userCenter.getUser().getMobile();
                store_id = userCenter.getUser().getStore_id();
                ivLevel.setVisibility(View.VISIBLE);
                nameId.setVisibility(View.VISIBLE);

                // Store status is read before the badge logic below, which branches on it.
                mStoreStatus = userCenter.getStoreStatus();
                // Badge rules: without a store, or with a listed non-15 status, a level name
                // replaces the badge image. With status 15 the owner badge stays and the level
                // name is shown beside it. A non-empty level name also sets Constant.isAmbassador.
                if (TextUtils.isEmpty(userCenter.getUser().getStore_id())) {
                    ivLevel.setImageResource(R.mipmap.label_huiyuan);
                    if (!TextUtils.isEmpty(userCenter.getLevelName())) {
                        ivLevel.setVisibility(View.GONE);
                        tv_levelName.setVisibility(View.VISIBLE);
                        tv_levelName.setText(userCenter.getLevelName());
                        Constant.isAmbassador = true;
                    } else {
                        ivLevel.setVisibility(View.VISIBLE);
                        tv_levelName.setVisibility(View.GONE);
                        Constant.isAmbassador = false;
                    }
                } else {
                    // Example: store id present, status 15, level name "A". Then the owner label
                    // is shown, tv_levelName reads "A", and isAmbassador is true.
                    if (mStoreStatus == 15) {
                        ivLevel.setImageResource(R.mipmap.label_dianzhang);

                        if (!TextUtils.isEmpty(userCenter.getLevelName())) {
                            tv_levelName.setVisibility(View.VISIBLE);
                            tv_levelName.setText(userCenter.getLevelName());
                            Constant.isAmbassador = true;
                        } else {
                            tv_levelName.setVisibility(View.GONE);
                            Constant.isAmbassador = false;
                        }

                    } else if (mStoreStatus == 0 || mStoreStatus == 5 ||
                            mStoreStatus == 6 || mStoreStatus == 10 ||
                            mStoreStatus == 11 || mStoreStatus == 20) {
                        // Status 25 and any unlisted status match no branch, so the badge keeps
                        // whatever it showed before.
                        ivLevel.setImageResource(R.mipmap.label_huiyuan);

                        if (!TextUtils.isEmpty(userCenter.getLevelName())) {
                            ivLevel.setVisibility(View.GONE);
                            tv_levelName.setVisibility(View.VISIBLE);
                            tv_levelName.setText(userCenter.getLevelName());
                            Constant.isAmbassador = true;
                        } else {
                            ivLevel.setVisibility(View.VISIBLE);
                            tv_levelName.setVisibility(View.GONE);
                            Constant.isAmbassador = false;
                        }

                    }
                }

                // The notice-count request is sent only when a VIP id exists. Its result lands in
                // getNoticeFlagSuccess.
                if (!TextUtils.isEmpty(userCenter.getUser().getVipId())) {
                    nameId.setText("（" + userCenter.getUser().getVipId() + "）");
                    SPStaticUtils.put("vipId", userCenter.getUser().getVipId());
                    SPStaticUtils.put("user_id", String.valueOf(userCenter.getUser().getId()));
                    Constant.userId = String.valueOf(userCenter.getUser().getId());
                    Constant.userName = String.valueOf(userCenter.getUser().getNickName());
                    userCode = userCenter.getUser().getVipId();
                    mPresenter.getNoticeFlag(String.valueOf(userCenter.getUser().getId()));
                } else {
                    // Without a VIP id the cached vipId is dropped, but the cached user_id and the
                    // Constant values are kept.
                    nameId.setText("");
                    SPStaticUtils.remove("vipId");
                }

                // Avatar address is the static host prefix plus path, a slash and the file name.
                // If only the name is present, it is used as the full address.
                if (userCenter.getUser().getPhoto() != null
                        && userCenter.getUser().getPhoto().getPath() != null
                        && userCenter.getUser().getPhoto().getName() != null) {
                    String photoUrl = "https://static.shop.example/" + userCenter.getUser().getPhoto().getPath() + "/" + userCenter.getUser().getPhoto().getName();
                    userLogo = photoUrl;
                    GlideUtils.loadIsError(mContext, photoUrl, userIcon, R.mipmap.qdz_logo);
                } else if (userCenter.getUser().getPhoto() != null
                        && userCenter.getUser().getPhoto().getPath() == null
                        && userCenter.getUser().getPhoto().getName() != null) {
                    GlideUtils.loadIsError(mContext, userCenter.getUser().getPhoto().getName(), userIcon, R.mipmap.qdz_logo);
                    userLogo = userCenter.getUser().getPhoto().getName();
                } else {
                    // When the name is missing, the default logo is shown and userLogo keeps its
                    // previous value.
                    userIcon.setImageResource(R.mipmap.qdz_logo);
                }

                // The second half of the poster flow. showShareMinePoster runs while the flag is
                // still true, so it opens the dialog instead of requesting again, and only then is
                // the flag cleared.
                if (isShowShareMineDialog) {//要弹窗的个人分享海报
                    showShareMinePoster();
                    isShowShareMineDialog = false;
                }

                // When the counts object is missing, all four badges are hidden. tv_refunds_num is
                // only ever hidden here, never shown.
                if (userCenter.getOrderCount() != null) {
                    if (userCenter.getOrderCount().getNoPayCount() > 0) {//待付款
                        tv_dfk_num.setText("" + userCenter.getOrderCount().getNoPayCount());
                        tv_dfk_num.setVisibility(View.VISIBLE);
                    } else {
                        tv_dfk_num.setVisibility(View.GONE);
                    }

                    if (userCenter.getOrderCount().getNoSendGoodsCount() > 0) {//代发货
                        tv_ship_num.setText("" + userCenter.getOrderCount().getNoSendGoodsCount());
                        tv_ship_num.setVisibility(View.VISIBLE);
                    } else {
                        tv_ship_num.setVisibility(View.GONE);
                    }

                    if (userCenter.getOrderCount().getNoGetGoodsCount() > 0) {//待收货
                        tv_receipt_num.setText("" + userCenter.getOrderCount().getNoGetGoodsCount());
                        tv_receipt_num.setVisibility(View.VISIBLE);
                    } else {
                        tv_receipt_num.setVisibility(View.GONE);
                    }

                } else {
                    tv_dfk_num.setVisibility(View.GONE);
                    tv_ship_num.setVisibility(View.GONE);
                    tv_receipt_num.setVisibility(View.GONE);
                    tv_refunds_num.setVisibility(View.GONE);
                }

            } else {
                // Logged-out reset clears the shared user values, zeroes the money and count tiles
                // and restores the default avatar.
                userName.setText("立即登录");
                ll_synchronization.setVisibility(View.GONE);
                ivGo.setVisibility(View.VISIBLE);
                ivLevel.setVisibility(View.GONE);
                nameId.setVisibility(View.GONE);
                tv_levelName.setVisibility(View.GONE);
                SPStaticUtils.remove("vipId");
                SPStaticUtils.remove("user_id");
                Constant.userId = null;
                Constant.userName = null;

                tv_Contribution.setText("0");
                tvBalance.setText("0.00");
                tvEnroute.setText("0.00");
                tvCommission.setText("0.00");
                tvFan.setText("0");

                tv_dfk_num.setVisibility(View.GONE);
                tv_ship_num.setVisibility(View.GONE);
                tv_receipt_num.setVisibility(View.GONE);
                tv_refunds_num.setVisibility(View.GONE);
                userIcon.setImageResource(R.mipmap.qdz_logo);
            }
        } catch (Exception e) {
            // The UI may be partly updated when this is reached.
            Log.e("MineCenterFragment", "setPageInfo failed", e);
            isShowShareMineDialog = false;
        }
    }

    private void setNumInfo(boolean isLogin, MineNumBean mineNumBean) {
        // Collection count adds goods and venue favorites. Example: 3 goods and 2 venues show "5".
        // The logged-out branch zeroes the tiles but not the money fields, which setPageInfo
        // resets.
        if (isLogin) {
            //收藏商品

            goodCollectNum.setText(String.valueOf(mineNumBean.getGoodsFavoriteCount() + mineNumBean.getVenueCount()));
            //我的发布
            publishNum.setText(String.valueOf(mineNumBean.getCultrueCount()));
            //贡献值
            tv_Contribution.setText(String.valueOf(mineNumBean.getContribution()));
            tvFan.setText(String.valueOf(mineNumBean.getFansCount()));
            tvVenue.setText(String.valueOf(mineNumBean.getVenueCount()));

        } else {
            goodCollectNum.setText("0");
            publishNum.setText("0");
            tvFan.setText("0");
            tv_Contribution.setText("0");
            tvVenue.setText("0");
        }
    }

    /**
     * Left empty, so showLoading and hideLoading calls from the presenter have no visible effect
     * on this page.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Profile response handler, and the second step of the poster flow started in
     * showShareMinePoster.
     */
    @Override
    public void onUserCenterSuccess(BaseModel<UserCenter> userCenterBaseModel) {
        // Closes the loading dialog opened by showShareMinePoster before the poster is shown.
        if (isShowShareMineDialog) {
            dissMissDialog();
        }
        mRefreshLayout.finishRefresh();
        // Only code 10000 stores the data and fills the page. Any other code shows the server
        // message and the logged-out layout.
        if (userCenterBaseModel.getCode() == 10000) {
            userCenter = userCenterBaseModel.getData();
            setPageInfo(true, userCenterBaseModel.getData());

        } else {
            MyToast.showShort(getActivity(), userCenterBaseModel.getMessage());
            setPageInfo(false, userCenter);
        }
    }

    /**
     * Counts are cached so that later resets can pass them back.
     */
    @Override
    public void onUserCenterNumSuccess(MineNumBean mineNumBean) {
        this.mineNumBean = mineNumBean;
        setNumInfo(true, mineNumBean);
    }

    /**
     * Store status and id from this response overwrite the profile values before the redirect.
     */
    @Override
    public void onAccountInfoSuccess(UserMessageBean data) {
        mStoreStatus = data.getStoreStatus();
        mStoreId = data.getStore_id();
        startMerchantInfoDispatcher();
    }

    /**
     * Builds the chat address by concatenating companyID, configID, info and remark as they are,
     * then opens it in AdvisoryWedActivity.
     */
    @Override
    public void customerServiceSuccess(CustomerBean customerBean) {
        mCustantUrl = "https://care60.live800.com/live800/chatClient/chatbox.jsp?companyID=" + customerBean.getCusInfo().getCompanyID()
                + "&configID=" + customerBean.getCusInfo().getConfigID() + "&info=" + customerBean.getInfo()
                + "&remark=" + customerBean.getRemark();
        Intent intent = new Intent(getActivity(), AdvisoryWedActivity.class);
        intent.putExtra("url", mCustantUrl);
        intent.putExtra("title", "示例商城");
        startActivity(intent);
    }

    /**
     * The store logo address is null when the logo or its path is missing. The share dialog then
     * receives a null image.
     */
    @Override
    public void sharePerson(PersonShareBean personShareBean) {
        String imgPath = null;
        if (personShareBean.getStore_logo() == null) {
            imgPath = null;
        } else {
            if (personShareBean.getStore_logo().getPath() == null) {
                imgPath = null;
            } else {
                imgPath = "https://static.shop.example/" + personShareBean.getStore_logo().getPath() + "/" + personShareBean.getStore_logo().getName();
            }
        }
        // The link appends the store_id field from the profile, not the id in the share response.
        String shareUrl = "https://h5.shop.example/#/pages/store/index?&id=" + store_id;
        MyLog.d("test", "==shareUrl===" + shareUrl);
        // This call goes through the permission aspect before the dialog appears.
        showBuyOrAddCartDialog(imgPath, "推荐一家超喜欢的店铺给你快来一起欢乐剁手呀", nickName + "分享了一个店铺给你", shareUrl);
    }

    /**
     * All three money tiles use the same price formatter on the balance fields.
     */
    @Override
    public void balanceSuccess(UserBalanceBean userBalanceBean) {
        tvEnroute.setText(MathUtil.priceForAppWithOutSign(userBalanceBean.getTransitAccumulated()));
        tvCommission.setText(MathUtil.priceForAppWithOutSign(userBalanceBean.getAccumulated()));
        tvBalance.setText(MathUtil.priceForAppWithOutSign(userBalanceBean.getMyAccount()));
    }

    @Override
    public void getNoticeFlagSuccess(NoteMessageCountBean bean) {
        // The dot shows only for a positive count. The count is also passed to the host activity,
        // which is cast to MainActivity.
        if (bean.getNoticeCount() > 0) {
            iv_message_note.setVisibility(View.VISIBLE);
        } else {
            iv_message_note.setVisibility(View.GONE);
        }
        ((MainActivity) getActivity()).setMessageNote(bean.getNoticeCount());
    }

    /**
     * One handler for every header and order entry. Most entries use the same isHadToken guard as
     * the tool grid.
     */
    @OnClick({R.id.iv_mine_notice, R.id.iv_mine_setting, R.id.layout_person, R.id.profile_head_purse, R.id.ll_mine_share,
            R.id.ll_hometown_contribution, R.id.profile_head_collect, R.id.my_publish, R.id.ll_enroute, R.id.ll_mine_fans,
            R.id.ll_venue, R.id.ll_fan, R.id.ll_ship, R.id.ll_dfk_order, R.id.ll_evaluation, R.id.ll_receipt, R.id.ll_order,
            R.id.ll_synchronization, R.id.ll_refunds})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_mine_notice:
                if (isHadToken()) return;
                startActivity(NoteMessageActivity.class);
                break;
            // Settings opens without a login check.
            case R.id.iv_mine_setting:
                startActivityForResult(new Intent(QdzApplication.mContext, SettingActivity.class), 0);
                break;
            case R.id.layout_person:
                if (isHadToken()) return;
                startActivity(UserInfoActivity.class);
                break;

            // No login check here because showShareMinePoster does its own.
            case R.id.ll_mine_share:
                showShareMinePoster();
                break;
            case R.id.ll_hometown_contribution:
                if (isHadToken()) return;
                HometownContributionHomeActivity.start(getContext());
                break;
            case R.id.profile_head_collect:
                if (isHadToken()) return;
                startActivity(MyCollectionActivityNew.class);
                break;

            case R.id.profile_head_purse:
                if (isHadToken()) return;
                MyEarningsActivity.start(getActivity());
                break;

            case R.id.my_publish:
                if (isHadToken()) return;
                startActivity(MyPublishActivity.class);
                break;

            case R.id.ll_mine_fans:
                if (isHadToken()) return;
                FansCenterActivity.start(getActivity());
                break;

            case R.id.ll_venue:
                if (isHadToken()) return;
                startActivity(VenueCollectionActivityNew.class);
                break;

            case R.id.ll_fan:
                if (isHadToken()) return;
                FansCenterActivity.start(getActivity());
                break;

            // The index value selects the tab in OrderListActivity, as the case comments name it.
            // Index 2 is not used on this page.
            case R.id.ll_order://全部订单
                if (isHadToken()) return;
                startActivity(new Intent(QdzApplication.mContext, OrderListActivity.class)
                        .putExtra("index", 0));
                break;

            case R.id.ll_dfk_order://待付款
                if (isHadToken()) return;
                startActivity(new Intent(QdzApplication.mContext, OrderListActivity.class).
                        putExtra("index", 1));
                break;

            case R.id.ll_ship://代发货
                if (isHadToken()) return;
                startActivity(new Intent(QdzApplication.mContext, OrderListActivity.class)
                        .putExtra("index", 3));
                break;

            case R.id.ll_receipt://待收货
                if (isHadToken()) return;
                startActivity(new Intent(QdzApplication.mContext, OrderListActivity.class)
                        .putExtra("index", 4));
                break;

            case R.id.ll_refunds://售后/退款
                if (isHadToken()) return;
                ReturnsListActivity.start(getActivity(), 0);
                break;

            case R.id.ll_evaluation://评价
                if (isHadToken()) return;
                startActivity(new Intent(QdzApplication.mContext, OrderListActivity.class)
                        .putExtra("index", 5));
                break;

            // The sync guide opens without a login check.
            case R.id.ll_synchronization:
                startActivity(SyncGuideActivity.class);/*跳同步引导页*/
                break;
        }
    }

    /**
     * Two-step poster flow. The first call refreshes the profile and sets the flag. The poster
     * itself opens when setPageInfo calls back with the flag set, so userCode and userLogo are
     * current.
     */
    private void showShareMinePoster() {
        if (isHadToken()) return;
        // If the presenter is null, the refresh is skipped and the dialog opens with the current
        // values.
        if (!isShowShareMineDialog && mPresenter != null) {
            mPresenter.getUserCenter();
            showLoadingDialog();
            isShowShareMineDialog = true;
            return;
        }
        // Prevents a second show while the poster dialog is already on screen.
        if (shareMineDialog != null && shareMineDialog.isVisible()) {
            return;
        }
        if (shareMineDialog == null) shareMineDialog = ShareMineDialog.create(getFragmentManager());

        // The values are passed on every show, so the reused dialog shows the latest profile.
        shareMineDialog.setUserCode(userCode);
        shareMineDialog.setUserLogo(userLogo);
        shareMineDialog.show();
        // The listener is set again after each show. Save writes the layout as an image, and the
        // two share actions turn it into a bitmap for the WEIXIN and WEIXIN_CIRCLE targets.
        shareMineDialog.setListener(new ShareMineDialog.PosterListener() {
            @Override
            public void PosterSave(RelativeLayout relativeLayout) {
                SaveBitmapUtils.SaveBitmapByView(getActivity(), relativeLayout);
            }

            @Override
            public void ShareSourcePicToWEIXIN(RelativeLayout relativeLayout) {
                Bitmap bitmap = SaveBitmapUtils.getBitmap(getActivity(), relativeLayout);
                ShareUtils.WxBitmapShare(getActivity(), bitmap, SHARE_MEDIA.WEIXIN);
            }

            @Override
            public void ShareSourcePicToWEIXIN_CIRCLE(RelativeLayout relativeLayout) {
                Bitmap bitmap = SaveBitmapUtils.getBitmap(getActivity(), relativeLayout);
                ShareUtils.WxBitmapShare(getActivity(), bitmap, SHARE_MEDIA.WEIXIN_CIRCLE);
            }

        });
    }

    /**
     * 根据店铺状态跳转到对应的开店页面
     */
    private void startMerchantInfoDispatcher() {
        // The switch routes on the status set in onAccountInfoSuccess. Unlisted codes do nothing.
        switch (mStoreStatus) {
            case 0:
                MerchantInfoActivity.createMerchant(getContext());
                break;
            case 5:
            case 10:
                MerchantResultActivity.createAudit(getContext());
                break;
            case 6:
            case 11:
                // No redirect until account info has supplied a store id.
                if (mStoreId == -1) return;
                MerchantResultActivity.createFail(getContext(), store_id);
                break;
            case 15:
            case 20:
            case 25:
                // The edit screen receives the status so it can adapt, together with the store_id
                // string from the profile.
                MerchantInfoActivity.editMerchant(getContext(), store_id, mStoreStatus);
                break;
            default:
                break;
        }
    }

    /**
     * 判断是否绑定手机
     */
    private void isBingMobile() {
        // Checks in order: a bound phone first, then a store id. A user without a phone goes to
        // binding with type "绑定手机号" and code 1.
        if (!TextUtils.isEmpty(mobile)) {//已绑定
            if (!TextUtils.isEmpty(store_id)) {//认证
                startActivity(ShopHomeActivity.class);
            } else {
                startActivity(MerchantVerifyActivity.class);
            }
        } else {//未绑定
            Bundle bundle = new Bundle();
            bundle.putString("type", "绑定手机号");
            bundle.putInt("code", 1);
            startActivity(BindPhoneActivity.class, bundle);
        }
    }

    /**
     * Callers go through the permission aspect. The dialog body in
     * showBuyOrAddCartDialogBody runs only when the aspect proceeds after its storage
     * permission check.
     */
    @NeedPermission(
            value = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"},
            permissionDenied = "android.permission.READ_EXTERNAL_STORAGE"
    )
    private void showBuyOrAddCartDialog(String mImg, String mContent, String mTitle, String mUrl) {
        // 先经权限切面检查，再执行弹窗逻辑
        JoinPoint joinPoint = Factory.makeJP(shareDialogJoinPoint, this, this, new Object[]{mImg, mContent, mTitle, mUrl});
        // requestPermissionAround decides whether the closure runs. If permission is not granted,
        // the dialog body never executes.
        PermissionMethodAspect aspect = PermissionMethodAspect.aspectOf();
        // The order here must match the parameters of showBuyOrAddCartDialogBody: fragment
        // first, then the four strings, then the join point. The closure reads them back by index.
        Object[] args = {this, mImg, mContent, mTitle, mUrl, joinPoint};
        // The closure holds the argument array. The number passed to linkClosureAndJoinPoint is
        // handed to the AspectJ runtime as it stands.
        aspect.requestPermissionAround(new ShareDialogClosure(args).linkClosureAndJoinPoint(69648));
    }

    /**
     * Static so the closure can call it with the fragment as an explicit argument. It reads and
     * writes that fragment's cached dialog fields.
     */
    static final void showBuyOrAddCartDialogBody(MineCenterFragment fragment, String mImg, String mContent,
            String mTitle, String mUrl, JoinPoint joinPoint) {
        // The share dialog is built once with the share layout and does not close on outside
        // touches.
        if (fragment.dialog == null) {
            fragment.dialog = ShareDialog1.create(fragment.getFragmentManager())
                    .setLayoutRes(R.layout.dialog_share_layout)
                    .setCancelOutside(false);
        }
        fragment.dialog.show();
        // A new ShareBean per call, captured by the listener below, so each show shares the latest
        // values.
        ShareBean bean = new ShareBean();
        bean.img = mImg;
        bean.text = mContent;
        bean.title = mTitle;
        bean.URL = mUrl;
        // The listener is replaced on every show. Types 1 and 2 share to the two WEIXIN targets
        // and 3 opens the poster, while other values are ignored.
        fragment.dialog.setListener(shareType -> {
            switch (shareType) {
                case 1://分享到微信好友
                    ShareUtils.showShare(fragment.getActivity(), SHARE_MEDIA.WEIXIN, bean);
                    break;
                case 2://分享到微信朋友圈
                    ShareUtils.showShare(fragment.getActivity(), SHARE_MEDIA.WEIXIN_CIRCLE, bean);
                    break;
                case 3://生成海报
                    // The poster dialog is created once and reused. It receives the current
                    // ShareBean on every show.
                    if (fragment.mDialog == null) {
                        fragment.mDialog = PosterDialog.create(fragment.getFragmentManager());
                        fragment.mDialog.setCancelOutside(false);
                    }
                    fragment.mDialog.setShareBean(bean);
                    fragment.mDialog.show();
                    // The poster listener turns the poster layout into a bitmap through
                    // SaveBitmapUtils.
                    fragment.mDialog.setListener(relativeLayout -> SaveBitmapUtils.getBitmapByView(fragment.getActivity(), relativeLayout));
                    break;
            }
        });
    }

    /**
     * Returns true when there is no token, after opening login with code 4 for a result. Callers
     * return on true and continue on false.
     */
    private boolean isHadToken() {
        if (TextUtils.isEmpty(MyAppUtils.getUserToken())) {
            startActivityForResult(new Intent(QdzApplication.mContext, LoginActivity.class)
                    .putExtra("code", 4), 0);
            return true;
        }
        return false;
    }

    @Override
    public void showBusinessError(ErrorBean errorBean) {
        // Only code 444 is handled. It shows the message and opens login like isHadToken. All
        // other error codes are ignored here.
        if (errorBean.getCode() == 444) {
            MyToast.showShort(mContext, errorBean.getMessage());
            startActivityForResult(new Intent(QdzApplication.mContext, LoginActivity.class)
                    .putExtra("code", 4), 0);
        }
    }

    /**
     * Only calls the base class, so this page releases nothing of its own here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
