/*
 * Shows the health ambassador page with an optional user card, a list of gift packages and sharing
 * options. initData builds the gift list, measures the screen width, installs a scroll listener
 * that fades the header, and requests the homepage data. onSuccessHealthAmbassador fills the card
 * and list and caches the avatar URL in userLogo for the share poster. Tapping a gift calls
 * getGiftBuy, and the string it returns is handed to OrderActivity.
 */
package com.shop.hsz88.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseMvpActivity;
import com.shop.hsz88.base.QdzApplication;
import com.shop.hsz88.holder.ShareBean;
import com.shop.hsz88.ui.mine.adapter.HealthAmbassadorGiftAdapter;
import com.shop.hsz88.ui.mine.bean.HealthAmbassadorBean;
import com.shop.hsz88.ui.mine.dialog.HealthAmbassadorShareDialog2;
import com.shop.hsz88.ui.mine.dialog.ShareOptionDialog;
import com.shop.hsz88.ui.mine.present.HealthAmbassadorPresent;
import com.shop.hsz88.ui.mine.view.HealthAmbassadorView;
import com.shop.hsz88.ui.order.OrderActivity;
import com.shop.hsz88.utils.GlideUtils;
import com.shop.hsz88.utils.MyAppUtils;
import com.shop.hsz88.utils.MyLog;
import com.shop.hsz88.utils.SaveBitmapUtils;
import com.shop.hsz88.utils.StatusBarUtils;
import com.shop.hsz88.widgets.ShareUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class HealthAmbassadorActivity extends BaseMvpActivity<HealthAmbassadorPresent> implements HealthAmbassadorView {

    @BindView(R.id.sv_theme_context)
    NestedScrollView rvCommodity;
    @BindView(R.id.top_layout)
    LinearLayout ivHeader;
    @BindView(R.id.top_view_back)
    ImageView top_view_back;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.tv_goods_detail)
    TextView tvGoodsDetail;
    @BindView(R.id.ll_status)
    LinearLayout statusBarFix;
    @BindView(R.id.rv_gift)
    RecyclerView rv_gift;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_levelName)
    TextView tv_levelName;
    @BindView(R.id.tv_bargainCount)
    TextView tv_bargainCount;
    @BindView(R.id.tv_region)
    TextView tv_region;
    @BindView(R.id.rl_user_info)
    RelativeLayout rl_user_info;
    //分享弹框
    private ShareOptionDialog dialog;
    //分享弹框
    private HealthAmbassadorShareDialog2 healthAmbassadorShareDialog;
    //屏幕宽度
    private int sreenWidth;
    /**
     * Absolute avatar URL used on the share poster. It stays null until a response carries an
     * avatar.
     */
    private String userLogo;
    private HealthAmbassadorGiftAdapter healthAmbassadorGiftAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_health_ambassador;
    }

    @Override
    protected HealthAmbassadorPresent createPresenter() {
        return new HealthAmbassadorPresent(this);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, HealthAmbassadorActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        // The status bar is made transparent, so setReloadStateColor sizes a spacer to the status
        // bar height to keep the header content below it.
        setStatusBarColor(true, true, R.color.transparent);
        setReloadStateColor();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv_gift.setLayoutManager(linearLayoutManager);
        healthAmbassadorGiftAdapter=new HealthAmbassadorGiftAdapter();
        rv_gift.setAdapter(healthAmbassadorGiftAdapter);
        healthAmbassadorGiftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            // Any child click inside a gift row requests a purchase for that row's gift id. The
            // result arrives in onSuccessGiftBuy.
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                /*礼包购买*/
                mPresenter.getGiftBuy(healthAmbassadorGiftAdapter.getData().get(position).getId());
            }
        });
        //获取屏幕宽度   sreenWidth
        WindowManager wm = (WindowManager) QdzApplication.getContext().getSystemService(Context.WINDOW_SERVICE);
        // The screen width is used as the scroll distance over which the header fades in.
        sreenWidth = wm.getDefaultDisplay().getWidth();
        /**
         * 设置滑动监听，监听滑动距离来决定滑动块的显示
         */
        initListener();
        // The homepage request is sent only after the adapter and scroll listener exist, so the
        // response can be applied at once.
        mPresenter.getHealthPackHomepage();
    }

    private void setReloadStateColor() {
        if (statusBarFix != null) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) statusBarFix.getLayoutParams();
            layoutParams.height = StatusBarUtils.getStatusBarHeight(QdzApplication.getContext());
            statusBarFix.setLayoutParams(layoutParams);
        }
    }
    private void setUserInfo(HealthAmbassadorBean.UserInfoVoBran data) {
        // An avatar containing "http" is used as-is, and any other value is prefixed with the
        // fixed static host. A null avatar shows the bundled logo and leaves userLogo unchanged.
        if (data.getAvatar()!=null){
                if (data.getAvatar().contains("http")){
                    GlideUtils.loadIsError(this,data.getAvatar(),ivLogo,R.mipmap.qdz_logo);
                    userLogo=data.getAvatar();
                } else {
                    GlideUtils.loadIsError(this,"https://static.shop.example/"+data.getAvatar(),ivLogo,R.mipmap.qdz_logo);
                    userLogo="https://static.shop.example/"+data.getAvatar();
                }
        } else {
            GlideUtils.load(this,R.mipmap.qdz_logo,ivLogo);
        }
        tv_levelName.setText(data.getLevelName());
        tv_region.setText(data.getRegion());
        // The count is shown followed by the unit character "单".
        tv_bargainCount.setText(data.getBargainCount()+"单");
    }

    @Override
    public void onSuccessHealthAmbassador(BaseModel<HealthAmbassadorBean> data) {
        if (data.getData() != null) {
            // userLogo is derived here as well, so the poster still gets the avatar when levelName
            // is null and setUserInfo is skipped.
            if (data.getData().getUserInfoVo()!=null&&data.getData().getUserInfoVo().getAvatar()!=null){
                if (data.getData().getUserInfoVo().getAvatar().contains("http")){
                    userLogo=data.getData().getUserInfoVo().getAvatar();
                } else {
                    userLogo="https://static.shop.example/"+data.getData().getUserInfoVo().getAvatar();
                }
            }
            // The user card is shown only when both the user info and its levelName are present.
            // Otherwise it is removed from the layout.
            if (data.getData().getUserInfoVo()!=null&&data.getData().getUserInfoVo().getLevelName()!=null){
                rl_user_info.setVisibility(View.VISIBLE);
                setUserInfo(data.getData().getUserInfoVo());
            } else {
                rl_user_info.setVisibility(View.GONE);
            }
            // A null gift list keeps whatever rows the adapter already holds.
            if (data.getData().getActivityHealthVos()!=null){
                healthAmbassadorGiftAdapter.replaceData(data.getData().getActivityHealthVos());
            }
        }
    }

    @Override
    public void onSuccessGiftBuy(BaseModel<String> data) {
        // The string payload of the gift-buy response is passed straight to OrderActivity.start.
        OrderActivity.start(this,data.getData());
    }

    /**
     * 设置滑动监听，监听滑动距离来决定滑动块的显示
     */
    private void initListener() {
        rvCommodity.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Worked example with a width of 1080: scrollY=540 gives scale 0.5 and alpha 127.
                // The header background and title reach alpha 127, and the back and share icons
                // drop to 0.5 opacity.
                int alphaHeight = sreenWidth;
                int maxHeight = alphaHeight;
                int minHeight = 0;
                // At or above the top, the header and title are fully transparent and the icons
                // fully opaque.
                if (scrollY <= minHeight) {
                    ivHeader.setBackgroundColor(Color.argb(0, 248, 249, 249));
                    tvGoodsDetail.setTextColor(Color.argb(0, 0, 0, 0));
                    top_view_back.setAlpha(1f);
                    iv_share.setAlpha(1f);
                } else if (scrollY <= maxHeight) {
                    float scale = (float) scrollY / alphaHeight;
                    float alpha = (255 * scale);
                    top_view_back.setAlpha(1 - scale);
                    iv_share.setAlpha(1 - scale);
                    ivHeader.setBackgroundColor(Color.argb((int) alpha, 248, 249, 249));
                    tvGoodsDetail.setTextColor(Color.argb((int) alpha, 1, 24, 28));
                } else {
                    ivHeader.setBackgroundColor(Color.parseColor("#FFF8F9F9"));
                    tvGoodsDetail.setTextColor(Color.parseColor("#FF000000"));
                    top_view_back.setAlpha(0f);
                    iv_share.setAlpha(0f);
                }
            }
        });
    }

    /**
     * The top and bottom versions of the back and share buttons behave the same way.
     */
    @OnClick({R.id.top_view_back, R.id.top_view_back_bottom, R.id.iv_share, R.id.iv_share_bottom})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_share:
            case R.id.iv_share_bottom:
                showShareDialog();
                break;
            case R.id.top_view_back:
            case R.id.top_view_back_bottom:
                finish();
                break;
        }
    }

    /**
     * 分享弹框4个按钮
     */
    private void showShareDialog() {
        // The dialog is built once, but a new ShareBean and listener are set on every call.
        if (dialog == null) {
            dialog = ShareOptionDialog.create(getSupportFragmentManager())
                    .setCancelOutside(true)
                    .setShowPoster(true);
        }
        dialog.show();
        ShareBean shareBean = new ShareBean();
        shareBean.img = "";//商品图片
        shareBean.text = "开通有惊喜等您";
        shareBean.title = "1县1特-健康大使";
        // The link carries the current user's id from MyAppUtils.getVipId as referrerId.
        shareBean.URL = "https://shop.example/#/pages/activity/healthElchee/healthElchee?referrerId="+MyAppUtils.getVipId();
        MyLog.e("测试","==URL=="+shareBean.URL);
        // Types 1 and 2 share the link to the WEIXIN and WEIXIN_CIRCLE targets. Type 3 opens the
        // poster dialog instead.
        dialog.setListener((type) -> {
            switch (type) {
                case 1:
                    ShareUtils.showShare(HealthAmbassadorActivity.this, SHARE_MEDIA.WEIXIN, shareBean);

                    break;
                case 2:
                    ShareUtils.showShare(HealthAmbassadorActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE, shareBean);

                    break;
                case 3:
                    if (healthAmbassadorShareDialog == null) {
                        healthAmbassadorShareDialog = HealthAmbassadorShareDialog2.create(getSupportFragmentManager())
                                .setCancelOutside(true);
                    }
                    // The QR content and logo are set on every open, so the poster reflects the
                    // latest userLogo even though the dialog object is reused.
                    healthAmbassadorShareDialog.setQrCode("https://shop.example/#/pages/activity/healthElchee/healthElchee?referrerId="+MyAppUtils.getVipId());
                    healthAmbassadorShareDialog.setUserLogo(userLogo);
                    healthAmbassadorShareDialog.show();
                    // Each poster action receives the poster's layout view. Saving stores it as an
                    // image, and the two share actions convert it to a bitmap before sending it to
                    // the chosen target.
                    healthAmbassadorShareDialog.setListener(new HealthAmbassadorShareDialog2.PosterListener() {
                        @Override
                        public void PosterSave(RelativeLayout bitmap) {
                            //保存海报图片
                            SaveBitmapUtils.SaveBitmapByView(HealthAmbassadorActivity.this, bitmap);
                        }

                        @Override
                        public void ShareSourcePicToWEIXIN(RelativeLayout bitmap) {
                            //微信分享图片
                            ShareUtils.WxBitmapShare(HealthAmbassadorActivity.this, SaveBitmapUtils.getBitmap(HealthAmbassadorActivity.this, bitmap), SHARE_MEDIA.WEIXIN);
                        }

                        @Override
                        public void ShareSourcePicToWEIXIN_CIRCLE(RelativeLayout bitmap) {
                            //微信朋友圈分享图片
                            ShareUtils.WxBitmapShare(HealthAmbassadorActivity.this, SaveBitmapUtils.getBitmap(HealthAmbassadorActivity.this, bitmap), SHARE_MEDIA.WEIXIN_CIRCLE);
                        }
                    });
                    break;

            }
        });
    }

}
