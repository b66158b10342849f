/*
 * Opens a URL in an X5 WebView under a title chosen by the caller, and answers calls from the
 * page. createWed passes url and title as extras. initData reads them, moves every DailyInterface
 * callback onto the main thread, and loads the page behind a wait dialog. That dialog closes at
 * full progress or after 5 seconds. Buy now checks login, sends the items to DailyPresent, and
 * carries mBuyType to the order page in onDailyInfoSuccess. Login is started for a result so a
 * successful login reloads the page, and back presses walk the web history before closing.
 */
package com.shop.hsz88.ui.wedview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseMvpActivity;
import com.shop.hsz88.base.QdzApplication;
import com.shop.hsz88.holder.ShareBean;
import com.shop.hsz88.ui.common.LoginActivity;
import com.shop.hsz88.ui.detail.bean.CommodityCartBean;
import com.shop.hsz88.ui.detail.bean.CommodityOrderBean;
import com.shop.hsz88.ui.home.dialog.MeiRiYiPinShareDialog;
import com.shop.hsz88.ui.order.OrderActivity;
import com.shop.hsz88.ui.wedview.present.DailyPresent;
import com.shop.hsz88.ui.wedview.view.DailyView;
import com.shop.hsz88.utils.MyAppUtils;
import com.shop.hsz88.utils.SaveBitmapUtils;
import com.shop.hsz88.widgets.PosterDetailDialog;
import com.shop.hsz88.widgets.ShareUtils;
import com.shop.hsz88.widgets.WaitDialog;
import com.shop.hsz88.widgets.X5WebView;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城 H5 页面（UrlUtils 认不出的链接都在这里打开），标题由调用方给出。
 * 页面通过 window.Android.jsToAndroidCall(data, code) 调用 DailyInterface：
 * 打电话、登录、海报分享、微信分享、立即购买；立即购买经 DailyPresent 下单后进入确认订单页。
 */
public class HomeWedActivity extends BaseMvpActivity<DailyPresent> implements DailyView {

    /**
     * 登录页带 code 5 打开，登录成功返回结果码 5，收到后重新加载页面
     */
    private static final int LOGIN_CODE = 5;

    private TextView topViewText;
    private X5WebView webview;

    private String mUrl;
    private String mTitle;
    /**
     * 立即购买那一项的 buyType，下单成功后带给确认订单页
     */
    private String mBuyType;

    private DailyInterface mDailyInterface;
    private MeiRiYiPinShareDialog mShareDialog;
    private PosterDetailDialog mPosterDialog;

    private WaitDialog mWaitDialog;
    /**
     * Created on the main thread, so mCounter runs there. Its callback is removed at full progress
     * and in onDestroy.
     */
    private Handler mHander = new Handler();

    /**
     * 页面一直没有加载完时，最多 5 秒后关闭等待框
     */
    private Runnable mCounter = new Runnable() {
        @Override
        public void run() {
            if (mWaitDialog != null && mWaitDialog.isShowing()) {
                mWaitDialog.dismiss();
            }
        }
    };

    /**
     * These extra keys must match the ones initData reads.
     */
    public static void createWed(Context context, String url, String title) {
        Intent intent = new Intent(context, HomeWedActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected DailyPresent createPresenter() {
        return new DailyPresent(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wed_home;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setStatusBarColor(false, true, R.color.white);
        topViewText = findViewById(R.id.top_view_text);
        webview = findViewById(R.id.webview);
        // The top back button goes through setGoBack, the same as the hardware back key.
        findViewById(R.id.top_view_back).setOnClickListener(v -> setGoBack());
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Without an intent both stay null: the title shows nothing and no page is loaded, since
        // loading is skipped for an empty URL.
        if (intent != null) {
            mUrl = intent.getStringExtra("url");
            mTitle = intent.getStringExtra("title");
        }
        topViewText.setText(mTitle);

        // The listener is attached before the interface is registered and the page loads, so page
        // calls always find it set.
        mDailyInterface = new DailyInterface(this);
        // 页面的调用来自 WebView 的 JavaBridge 线程，界面操作都切回主线程
        mDailyInterface.setOnClickListenterShare(new DailyInterface.OnClickListenterShare() {
            @Override
            public void onWxShare(int share_code, String data) {
                runOnUiThread(() -> wxShare(data));
            }

            @Override
            public void onShareLogin() {
                runOnUiThread(() -> isHadToken());
            }

            @Override
            public void onShareAll(String data) {
                runOnUiThread(() -> showPosterDialog(data));
            }

            @Override
            public void onGoOrder(String data) {
                runOnUiThread(() -> buyNow(data));
            }
        });

        webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress 100 means the load finished. The dialog is closed and the 5 s timeout
                // cancelled, whichever comes first.
                if (newProgress == 100) {
                    if (mWaitDialog != null && mWaitDialog.isShowing()) {
                        mWaitDialog.dismiss();
                    }
                    mHander.removeCallbacks(mCounter);
                }
            }
        });
        // Registered before loadUrl so window.Android is present for the page that is about to
        // load.
        webview.addJavascriptInterface(mDailyInterface, "Android");
        if (!TextUtils.isEmpty(mUrl)) {
            // Example: a page that reaches 100 after 2 s closes the dialog then. One stuck at 80
            // leaves the dialog for mCounter to close at 5 s.
            mWaitDialog = new WaitDialog(this).showDialog("");
            mHander.postDelayed(mCounter, 5000);
            webview.loadUrl(mUrl);
        }
    }

    /**
     * 微信分享：data 是 ShareBean 的 JSON。1 分享给微信好友，2 分享到朋友圈
     */
    private void wxShare(String data) {
        // Parsed on every call and captured by the listener, which is replaced each time so the
        // dialog shares the latest data.
        ShareBean shareBean = JSON.parseObject(data, ShareBean.class);
        // Created once and reused, so the layout and the outside-cancel setting are applied only
        // on creation.
        if (mShareDialog == null) {
            mShareDialog = MeiRiYiPinShareDialog.create(getSupportFragmentManager())
                    .setLayoutRes(R.layout.dialog_meiriyipin_share_layout)
                    .setCancelOutside(true);
        }
        mShareDialog.show();
        mShareDialog.setListener(type -> {
            switch (type) {
                case 1://微信好友
                    ShareUtils.showShare(this, SHARE_MEDIA.WEIXIN, shareBean);
                    break;
                case 2://微信朋友圈
                    ShareUtils.showShare(this, SHARE_MEDIA.WEIXIN_CIRCLE, shareBean);
                    break;
            }
        });
    }

    /**
     * 海报分享：data 是 ShareBean 的 JSON，海报框里可把海报存成图片
     */
    private void showPosterDialog(String data) {
        ShareBean shareBean = JSON.parseObject(data, ShareBean.class);
        if (mPosterDialog == null) {
            mPosterDialog = PosterDetailDialog.create(getSupportFragmentManager());
            mPosterDialog.setCancelOutside(true);
        }
        mPosterDialog.setShareBean(shareBean);
        mPosterDialog.show();
        // Replaced on every call; it turns the given poster layout into an image through
        // SaveBitmapUtils.
        mPosterDialog.setListener(linearLayout -> SaveBitmapUtils.getBitmapByView(this, linearLayout));
    }

    /**
     * 立即购买：data 是所购商品项（CommodityCartBean）列表的 JSON，原样作为 jsonCartItemList 提交；
     * retailerId 与 buyType 取第一项的。未登录时先去登录。
     */
    private void buyNow(String data) {
        // Stops when login had to be opened. The purchase is not retried after login; the page
        // reloads instead.
        if (isHadToken()) {
            return;
        }
        List<CommodityCartBean> items = JSON.parseArray(data, CommodityCartBean.class);
        String retailerId = null;
        // Reset on every call so a purchase with no items does not reuse the previous buy type.
        mBuyType = null;
        // Example: for two items, only the first item's retailerId and buyType are used. An empty
        // array leaves both null and the request is still sent.
        if (items != null && items.size() > 0) {
            retailerId = items.get(0).getRetailerId();
            mBuyType = items.get(0).getBuyType();
        }
        showLoading();
        // The raw JSON string is sent as the item list, with the public id, the first item's
        // retailerId and a fixed "0".
        mPresenter.buyCommodity(data, MyAppUtils.getPublicId(), retailerId, "0");
    }

    @Override
    public void onDailyInfoSuccess(CommodityOrderBean model) {
        // A null model ends silently. Otherwise the entries are copied into a fresh ArrayList,
        // empty when the model has none, and passed on with the address and the buy type saved in
        // buyNow.
        if (model == null) {
            return;
        }
        ArrayList<CommodityOrderBean.ListEntity> list = new ArrayList<>();
        if (model.getList() != null) {
            list.addAll(model.getList());
        }
        OrderActivity.create(this, list, model.getAddress(), mBuyType);
    }

    /**
     * 没有登录时打开登录页并返回 true
     */
    private boolean isHadToken() {
        if (TextUtils.isEmpty(MyAppUtils.getUserToken())) {
            // Only resultCode is checked on return, so the request code 0 here plays no part in
            // the reload.
            startActivityForResult(new Intent(QdzApplication.mContext, LoginActivity.class).putExtra("code", LOGIN_CODE), 0);
            return true;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 登录成功回来后重新加载，页面按新的登录状态显示
        if (resultCode == LOGIN_CODE && webview != null) {
            webview.reload();
        }
    }

    /**
     * 网页有历史时后退一页，否则关闭页面
     */
    private void setGoBack() {
        if (webview != null && webview.canGoBack()) {
            webview.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key and routes it through setGoBack, so the activity never closes
        // while the page has history.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setGoBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The wait dialog and the pending timeout are cleared before the activity goes away. The
        // "Android" interface is then removed before the WebView is destroyed, so no further page
        // calls reach this activity.
        if (mWaitDialog != null && mWaitDialog.isShowing()) {
            mWaitDialog.dismiss();
        }
        mHander.removeCallbacks(mCounter);
        super.onDestroy();
        if (webview != null) {
            webview.removeJavascriptInterface("Android");
            webview.destroy();
        }
    }
}
