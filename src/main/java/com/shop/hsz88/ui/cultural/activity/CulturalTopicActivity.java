/*
 * Shows one cultural topic as a collapsing header (background image, logo, name, member count,
 * summary, follow button) above a two-column staggered list of articles and videos that loads page
 * by page. initData reads topicName and topicId from the intent, then asks the presenter for the
 * topic detail and for page 1 of the list. The results arrive through the CulturalTopicView
 * callbacks, which fill the header and either replace or append list data depending on isMore.
 * currentPage, pages and isMore are shared by the load-more listener, the list callback, the error
 * callback and the region picker result, which resets them and reloads. Sharing goes through an
 * AspectJ permission aspect before the share dialog body runs.
 */
package com.shop.hsz88.ui.cultural.activity;

import android.Manifest;
import android.app.Activity;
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

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.shop.hsz88.R;
import com.shop.hsz88.addresspicker.AddressPickerActivity;
import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseMvpActivity;
import com.shop.hsz88.base.ErrorBean;
import com.shop.hsz88.base.QdzApplication;
import com.shop.hsz88.holder.ShareBean;
import com.shop.hsz88.ui.common.LoginActivity;
import com.shop.hsz88.ui.cultural.adapter.CulturalRecommendAdapter;
import com.shop.hsz88.ui.cultural.bean.CulturalRecommendBean;
import com.shop.hsz88.ui.cultural.bean.CulturalTopicDetailBean;
import com.shop.hsz88.ui.cultural.present.CulturalTopicPresent;
import com.shop.hsz88.ui.cultural.view.CulturalTopicView;
import com.shop.hsz88.ui.home.dialog.MeiRiYiPinShareDialog;
import com.shop.hsz88.ui.mine.bean.UserMessageBean;
import com.shop.hsz88.utils.GlideUtils;
import com.shop.hsz88.utils.MyAppUtils;
import com.shop.hsz88.utils.StatusBarUtils;
import com.shop.hsz88.widgets.CustomLoadMoreView;
import com.shop.hsz88.widgets.ShareUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.misano.permission.annotation.NeedPermission;
import com.misano.permission.aspect.PermissionMethodAspect;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

//文化专题活动
public class CulturalTopicActivity extends BaseMvpActivity<CulturalTopicPresent> implements CulturalTopicView {

    /**
     * Read from the intent and sent with every detail, list, follow and member request; also put
     * into the share link.
     */
    private String topicId;
    private String topicName;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.ll_status)
    LinearLayout statusBarFix;
    @BindView(R.id.top_layout)
    LinearLayout top_layout;

    @BindView(R.id.topic_logo)
    CircleImageView topic_logo;
    @BindView(R.id.top_view_text)
    TextView topViewText;
    @BindView(R.id.top_view_share)
    ImageView top_imageView;
    @BindView(R.id.fruit_image_view)
    ImageView fruit_image_view;
    @BindView(R.id.tv_follow)
    TextView tv_follow;
    //成员数
    private int joinNumber;

    @BindView(R.id.rv_goods_list)
    RecyclerView mViewPager;
    private CulturalRecommendAdapter culturalRecommendAdapter;
    /**
     * Starts at 1. Load-more raises it before the request, a failed load-more lowers it again, and
     * a region change resets it to 1.
     */
    private int currentPage = 1;
    /**
     * Total page count from the latest list response; load-more only requests another page while
     * this is greater than currentPage.
     */
    private int pages;
    /**
     * Set to true once a load-more request is made, so later list responses are appended instead
     * of replacing the list; only a region change sets it back to false.
     */
    private boolean isMore = false;

    private MeiRiYiPinShareDialog dialog;
    private ShareBean shareBean;
    @BindView(R.id.tv_origin)
    TextView tvOrigin;
    @BindView(R.id.ll_origin)
    LinearLayout ll_origin;
    /**
     * Region filter sent as the third list-request argument: empty means no filter, otherwise it
     * holds the cityId chosen in the picker.
     */
    private String mStrOrigin = "";
    private String countyName = "", cityName, provinceName;
    /**
     * Current picker selection, handed to the picker each time it opens and overwritten by its
     * result.
     */
    private String provinceId, cityId, countyId, streetId;
    /**
     * Toolbar height including the status bar, set in setReloadStateColor; it is the collapse
     * offset at which the header becomes fully opaque.
     */
    private int totalHeight;

    @BindView(R.id.tv_topic_name)
    TextView tv_topic_name;

    @BindView(R.id.tv_joinNum)
    TextView tv_joinNum;

    @BindView(R.id.tv_topicAbstract)
    TextView tv_topicAbstract;


    public static void start(Context context, String topicName, String topicId) {
        Intent intent = new Intent(context, CulturalTopicActivity.class);
        intent.putExtra("topicName", topicName);
        intent.putExtra("topicId", topicId);
        context.startActivity(intent);
    }

    @Override
    protected CulturalTopicPresent createPresenter() {
        return new CulturalTopicPresent(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cultural_topic;
    }

    @Override
    protected void initData() {

        // The status bar is made transparent, so setReloadStateColor must pad the header by the
        // status bar height.
        setStatusBarColor(true, true, R.color.transparent);
        setReloadStateColor();

        Intent intent1 = getIntent();
        if (intent1 != null) {
            topicName = intent1.getStringExtra("topicName");
            topicId = intent1.getStringExtra("topicId");

            topViewText.setText(topicName);
            tv_topic_name.setText(topicName);
            mPresenter.getCulturalTopicDetail(topicId);
            // First request: page 1 with mStrOrigin still empty, so the list is unfiltered.
            mPresenter.getCultureColumnList(topicId, currentPage, mStrOrigin);
        }
        //两列瀑布流布局
        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mViewPager.setLayoutManager(mLayoutManager);
        culturalRecommendAdapter = new CulturalRecommendAdapter();
        culturalRecommendAdapter.bindToRecyclerView(mViewPager);
        mViewPager.setAdapter(culturalRecommendAdapter);
        // Stops load-more from firing when the first page does not fill the screen.
        culturalRecommendAdapter.disableLoadMoreIfNotFullPage();
        // The empty view is attached to the RecyclerView's parent, so it replaces the list area
        // when there is no data.
        culturalRecommendAdapter.setEmptyView(R.layout.layout_empty_view, (ViewGroup) mViewPager.getParent());
        culturalRecommendAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Type 1 opens the article screen; any other type opens the video screen, which also
        // receives the thumbnail.
        culturalRecommendAdapter.setOnItemClickListener((adapter, view, position) -> {
            //type 1:文章 其他:视频
            if (culturalRecommendAdapter.getData().get(position).getType() == 1) {
                CulturalContextActivity.start(CulturalTopicActivity.this, culturalRecommendAdapter.getData().get(position).getId());
            } else {
                CulturalVideoActivity.start(CulturalTopicActivity.this, culturalRecommendAdapter.getData().get(position).getId(), culturalRecommendAdapter.getData().get(position).getThumbnail());
            }
        });
        // Each load-more waits 1000 ms before checking pages. Example: pages 3 and currentPage 1
        // means page 2 is requested with isMore true; once currentPage reaches 3, loadMoreEnd is
        // called instead.
        culturalRecommendAdapter.setOnLoadMoreListener(() -> new Handler().postDelayed(() -> {
            if (pages > currentPage) {
                currentPage++;
                isMore = true;

                mPresenter.getCultureColumnList(topicId, currentPage, mStrOrigin);
            } else {
                culturalRecommendAdapter.loadMoreEnd();
            }
        }, 1000), mViewPager);
    }

    /**
     * Sizes the status bar spacer to the status bar height and grows the toolbar by the same
     * amount, storing the result in totalHeight. It then registers a listener that fades the top
     * bar in as the app bar collapses.
     */
    private void setReloadStateColor() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) statusBarFix.getLayoutParams();
        layoutParams.height = StatusBarUtils.getStatusBarHeight(QdzApplication.getContext());
        statusBarFix.setLayoutParams(layoutParams);
        //动态修改toolbar的高度
        ViewGroup.LayoutParams layoutParams1 = toolbar.getLayoutParams();
        layoutParams1.height += StatusBarUtils.getStatusBarHeight(QdzApplication.getContext());
        totalHeight = layoutParams1.height;
        toolbar.setLayoutParams(layoutParams1);

        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // AppBarLayout reports 0 when fully expanded and negative values while collapsing,
                // so the absolute value is the collapsed distance.
                int offset = Math.abs(i);
                Log.d("onOffsetChanged", i + "   totalHeight:" + totalHeight);
                //完全展开时设置背景色的透明度为0
                if (offset <= 0) {
                    top_layout.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    topViewText.setTextColor(Color.argb(0, 0, 0, 0));
                    //偏移量大于0的时候
                } else if (offset > 0 && offset <= totalHeight) {
                    //偏移比例
                    float scale = (float) offset / totalHeight;
                    int alpha = (int) (scale * 255.0f);
                    top_layout.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
                    topViewText.setTextColor(Color.argb(alpha, 1, 24, 28));
                } else {
                    //完全折叠
                    top_layout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    topViewText.setTextColor(Color.BLACK);
                }
            }
        });

    }

    @Override
    public void onSuccessCulturalTopicDetail(BaseModel<CulturalTopicDetailBean> model) {
        // A null data body leaves the header as set in initData.
        if (model.getData() != null) {
            if (model.getData().getBackImag() != null) {
                // Values without "http" are treated as relative paths and prefixed with the static
                // host; a null image falls back to the bundled default.
                if (model.getData().getBackImag().contains("http")) {
                    GlideUtils.loadAdjustViewBounds(CulturalTopicActivity.this, model.getData().getBackImag(), fruit_image_view);
                } else {
                    GlideUtils.loadAdjustViewBounds(CulturalTopicActivity.this, "https://static.shop.example/" + model.getData().getBackImag(), fruit_image_view);
                }
            } else {
                GlideUtils.load(CulturalTopicActivity.this, R.mipmap.ic_cultural_topic_bg, fruit_image_view);
            }

            // A new share bean is created for each detail response. Its image is only set when a
            // logo exists, otherwise it stays unset.
            shareBean = new ShareBean();
            if (model.getData().getLogo() != null) {
                //获取Logo
                if (model.getData().getLogo().contains("http")) {
                    GlideUtils.load(CulturalTopicActivity.this, model.getData().getLogo(), topic_logo);
                    shareBean.img = model.getData().getLogo();
                } else {
                    shareBean.img = "https://static.shop.example/" + model.getData().getLogo();
                    GlideUtils.load(CulturalTopicActivity.this, "https://static.shop.example/" + model.getData().getLogo(), topic_logo);
                }
            } else {
                GlideUtils.load(CulturalTopicActivity.this, R.mipmap.ic_cultural_topic_logo, topic_logo);
            }

            topViewText.setText(model.getData().getTopicName());
            tv_topic_name.setText(model.getData().getTopicName());
            // The member count is kept in joinNumber so that follow and unfollow replies can
            // adjust it locally without reloading the detail.
            joinNumber = model.getData().getJoinNum();
            // Zero or a negative count shows the "no members" text instead of a number.
            if (joinNumber <= 0) {
                tv_joinNum.setText("暂无成员");
            } else {
                tv_joinNum.setText(joinNumber + "名成员");
            }


            tv_topicAbstract.setText(model.getData().getTopicAbstract());

            //是否关注  1:已关注 其他:未关注
            if (model.getData().getIsConcern() == 1) {
                tv_follow.setText("已关注");
                tv_follow.setBackgroundResource(R.drawable.bg_venue_detail_followed);
            } else {
                tv_follow.setText("＋ 关注");
                tv_follow.setBackgroundResource(R.drawable.bg_venue_detail_follow);
            }
        }
    }

    @Override
    public void onSuccessCultureColumnList(BaseModel<CulturalRecommendBean> model) {
        // Only element 0 of contentPage is read, both for the page count and for the items.
        if (model.getData() != null) {
            if (model.getData().getContentPage() != null) {
                pages = model.getData().getContentPage().get(0).getPages();

                if (isMore) {
                    if (model.getData().getContentPage().get(0).getList() != null) {
                        culturalRecommendAdapter.addData(model.getData().getContentPage().get(0).getList());
                    }
                } else {
                    if (model.getData().getContentPage().get(0).getList() != null) {
                        culturalRecommendAdapter.replaceData(model.getData().getContentPage().get(0).getList());
                    } else {
                        // A null list on a non-append response clears the adapter, so the empty
                        // view shows.
                        culturalRecommendAdapter.replaceData(new ArrayList<CulturalRecommendBean.CulturalRecommendListBean.RecommendListBean>());
                    }
                }

                // Example: after the first request currentPage is 1; if pages is 1 loading ends
                // here, otherwise load-more is completed and enabled again.
                if (pages == currentPage) {
                    culturalRecommendAdapter.loadMoreEnd();
                } else {
                    culturalRecommendAdapter.loadMoreComplete();
                    culturalRecommendAdapter.setEnableLoadMore(true);
                }

            }
        }
    }

    @Override
    public void showBusinessError(ErrorBean errorBean) {
        // Only a failure during load-more undoes the page increment, so a retry asks for the same
        // page; errors on other requests leave paging alone.
        if (culturalRecommendAdapter.isLoading()) {
            currentPage--;
            culturalRecommendAdapter.loadMoreFail();
        }
    }

    @Override
    public void onSuccessCulturalAttention(BaseModel<String> model) {
        // A reply of "1" means the topic is now followed and the count goes up by one; any other
        // non-null reply shows unfollowed and the count goes down by one. The member text is then
        // redrawn with the same zero rule as the detail.
        if (model.getData() != null) {
            if (model.getData().equals("1")) {
                tv_follow.setText("已关注");
                tv_follow.setBackgroundResource(R.drawable.bg_venue_detail_followed);
                joinNumber += 1;

            } else {
                tv_follow.setText("＋ 关注");
                tv_follow.setBackgroundResource(R.drawable.bg_venue_detail_follow);
                joinNumber -= 1;
            }
            if (joinNumber <= 0) {
                tv_joinNum.setText("暂无成员");
            } else {
                tv_joinNum.setText(joinNumber + "名成员");
            }
        }
    }


    @Override
    public void onUserMessageSuccess(UserMessageBean bean) {
        if (bean != null) {
            // Uses the nickname, or the invite code when the nickname is empty, as the first line
            // of the share text.
            showBuyOrAddCartDialog((!TextUtils.isEmpty(bean.getNickName()) ? bean.getNickName() : bean.getInvite_code()) + "分享了一个话题给你");
        }
    }


    /**
     * 显示城市选择器
     */
    private void showCityPicker() {
        // The picker result comes back in onActivityResult under
        // AddressPickerActivity.REQUEST_ADDRESS.
        AddressPickerActivity.start(CulturalTopicActivity.this, 2, "全部", provinceId, cityId, countyId, streetId, provinceName, cityName, countyName);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode 5 is checked before requestCode, so any result with code 5 re-requests the
        // topic detail.
        if (resultCode == 5) {
            mPresenter.getCulturalTopicDetail(topicId);
//        地址有关数据
        } else if (requestCode == AddressPickerActivity.REQUEST_ADDRESS && data != null) {
            // A chosen region filters by cityId and shows the city name in green. Paging is then
            // reset, the list cleared and page 1 requested.
            if (resultCode == Activity.RESULT_OK) {
                provinceId = data.getStringExtra("provinceId");
                cityId = data.getStringExtra("cityId");
                countyId = data.getStringExtra("countyId");
                streetId = data.getStringExtra("streetId");
                provinceName = data.getStringExtra("provinceName");
                cityName = data.getStringExtra("cityName");
                countyName = data.getStringExtra("countyName");


                tvOrigin.setText(cityName);
                mStrOrigin = cityId;
                tvOrigin.setTextColor(Color.parseColor("#00AB39"));
                //重新选择地址后更新数据
                isMore = false;
                currentPage = 1;
                culturalRecommendAdapter.replaceData(new ArrayList<CulturalRecommendBean.CulturalRecommendListBean.RecommendListBean>());
                mPresenter.getCultureColumnList(topicId, currentPage, mStrOrigin);

            } else if (resultCode == 108) {
                //不选择地区，恢复初始状态
                provinceId = data.getStringExtra("provinceId");
                cityId = data.getStringExtra("cityId");
                countyId = data.getStringExtra("countyId");
                streetId = data.getStringExtra("streetId");
                provinceName = data.getStringExtra("provinceName");
                cityName = data.getStringExtra("cityName");
                countyName = data.getStringExtra("countyName");
                // Clearing the filter makes the following list request unfiltered; the picker IDs
                // are still stored for its next opening.
                mStrOrigin = "";

                if (tvOrigin.getText().toString().trim().equals("筛选地区")) {
                    return;//防止在初始状态重复点击取消重置导致的无用数据申请
                }
                tvOrigin.setText("筛选地区");
                tvOrigin.setTextColor(Color.parseColor("#80283348"));
                //重新选择地址后更新数据
                isMore = false;
                currentPage = 1;
                culturalRecommendAdapter.replaceData(new ArrayList<CulturalRecommendBean.CulturalRecommendListBean.RecommendListBean>());
                mPresenter.getCultureColumnList(topicId, currentPage, mStrOrigin);
            }
        }
    }


    @OnClick({R.id.top_view_share,R.id.ll_origin, R.id.top_view_back, R.id.tv_follow,R.id.ll_topic_member})
    public void onViewClicked(View view) {
        // Share and follow both require a login token. Follow always sends "1", and the displayed
        // state comes only from the reply handled in onSuccessCulturalAttention.
        switch (view.getId()) {
            case R.id.top_view_back:
                finish();
                break;
            case R.id.top_view_share:
                if (isHadToken()) {
                    mPresenter.getUserMessage();
                }
                break;

            case R.id.tv_follow:
                if (isHadToken()) {
                    mPresenter.getCulturalAttention(topicId, "1");
                }

                break;
            case R.id.ll_origin:
                showCityPicker();
                break;

            case R.id.ll_topic_member:
                CulturalTopicMemberActivity.start(CulturalTopicActivity.this,topicId);
                break;

                default:break;
        }
    }
    /**
     * Static join point for showBuyOrAddCartDialog(String). It is built once in the static
     * initializer and reused for every call.
     */
    private static JoinPoint.StaticPart shareDialogJoinPoint;

    static {
        initJoinPoints();
    }

    /**
     * 初始化连接点
     */
    private static void initJoinPoints() {
        // Builds a method-execution static part whose signature names showBuyOrAddCartDialog with
        // one String parameter and a void return.
        Factory factory = new Factory("CulturalTopicActivity.java", CulturalTopicActivity.class);
        shareDialogJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("2", "showBuyOrAddCartDialog", "com.shop.hsz88.ui.cultural.activity.CulturalTopicActivity", "java.lang.String", "nickName", "", "void"), 378);
    }

    @NeedPermission(value = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}
            , permissionDenied = Manifest.permission.WRITE_EXTERNAL_STORAGE)
    private void showBuyOrAddCartDialog(String nickname) {
        // Packs the activity, nickname and join point into a ShareDialogClosure and passes it to
        // the aspect's requestPermissionAround. The dialog body runs only when that call runs the
        // closure. The array order must match the indexes read in ShareDialogClosure.run.
        final JoinPoint joinPoint = Factory.makeJP(shareDialogJoinPoint, this, this, nickname);
        PermissionMethodAspect permissionMethodAspect = PermissionMethodAspect.aspectOf();
        Object[] array = {this, nickname, joinPoint};
        permissionMethodAspect.requestPermissionAround(new ShareDialogClosure(array).linkClosureAndJoinPoint(69648));
    }

    /**
     * Fills the share bean with a fixed title, the share line plus topic name as text, and a link
     * carrying topicId and the user's VIP id as referrer. It then shows the share dialog, which is
     * created once and reused.
     */
    static final void showShareDialogBody(CulturalTopicActivity culturalTopicActivity, String nickname, JoinPoint joinPoint) {
        // The share bean is still null if the detail has not arrived yet; in that case no image is
        // shared.
        if (culturalTopicActivity.shareBean == null) {
            culturalTopicActivity.shareBean = new ShareBean();
        }
        culturalTopicActivity.shareBean.title = "1县1特-文化馆";
        culturalTopicActivity.shareBean.text = nickname + "\n" + culturalTopicActivity.topicName;
        culturalTopicActivity.shareBean.URL = "https://m.shop.example/#/pages/cultural/tag/tagDetail?topicId=" + culturalTopicActivity.topicId + "&referrerId=" + MyAppUtils.getVipId();
        if (culturalTopicActivity.dialog == null) {
            culturalTopicActivity.dialog = MeiRiYiPinShareDialog.create(culturalTopicActivity.getSupportFragmentManager()).setLayoutRes(R.layout.dialog_meiriyipin_share_layout).setCancelOutside(true);
        }
        culturalTopicActivity.dialog.show();
        // A new listener is set on every show, replacing the previous one. Type 1 shares to WeChat
        // friends, type 2 to WeChat Moments, and other types do nothing.
        culturalTopicActivity.dialog.setListener(type -> {
            switch (type) {
                case 1: {
                    ShareUtils.showShare(culturalTopicActivity, SHARE_MEDIA.WEIXIN, culturalTopicActivity.shareBean);
                    break;
                }
                case 2: {
                    ShareUtils.showShare(culturalTopicActivity, SHARE_MEDIA.WEIXIN_CIRCLE, culturalTopicActivity.shareBean);
                    break;
                }
                default:break;
            }
        });
    }

    /**
     * With an empty token, opens LoginActivity with extra code 5 and request code 0, then returns
     * false so the tapped action is dropped and must be repeated after login.
     */
    private boolean isHadToken() {
        if (TextUtils.isEmpty(MyAppUtils.getUserToken())) {
            startActivityForResult(new Intent(QdzApplication.mContext, LoginActivity.class).putExtra("code", 5), 0);
            return false;
        } else {
            return true;
        }
    }
}
