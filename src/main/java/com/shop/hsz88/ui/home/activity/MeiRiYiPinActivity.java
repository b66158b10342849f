/*
 * Hosts a web page in an X5 web view and lets the page's script trigger native actions: a phone
 * call, sharing, a poster, buying, opening a shop, browsing and the order list. initData reads an
 * optional id extra, then loadUrl builds the page address from the stored token, public id and
 * user id and registers the page client, the chrome client and an object that script reaches as
 * Android. That object's jsToAndroidCall dispatches on an integer code. Actions that need a login
 * send the user to the login screen, and a result code of 5 reloads the page. Opening a shop
 * chains getUserCenter, then requestAccountInfo, then routes on the store status.
 */
package com.shop.hsz88.ui.home.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseMvpActivity;
import com.shop.hsz88.base.QdzApplication;
import com.shop.hsz88.holder.BuyCommodityBean;
import com.shop.hsz88.holder.DailyShareBean;
import com.shop.hsz88.holder.ShareBean;
import com.shop.hsz88.ui.common.LoginActivity;
import com.shop.hsz88.ui.daily.presenter.DailyOrderPresent;
import com.shop.hsz88.ui.daily.view.DailyOrderView;
import com.shop.hsz88.ui.detail.dialog.CallDialog;
import com.shop.hsz88.ui.home.dialog.MeiRiYiPinShareDialog;
import com.shop.hsz88.ui.merchant.MerchantInfoActivity;
import com.shop.hsz88.ui.merchant.MerchantResultActivity;
import com.shop.hsz88.ui.mine.bean.UserCenter;
import com.shop.hsz88.ui.mine.bean.UserMessageBean;
import com.shop.hsz88.ui.order.OrderActivity;
import com.shop.hsz88.ui.order.OrderListActivity;
import com.shop.hsz88.ui.wedview.bean.MobileBean;
import com.shop.hsz88.utils.MyAppUtils;
import com.shop.hsz88.utils.SaveBitmapUtils;
import com.shop.hsz88.widgets.PosterDailyDialog;
import com.shop.hsz88.widgets.ShareUtils;
import com.shop.hsz88.widgets.WaitDialog;
import com.shop.hsz88.widgets.X5WebView;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.misano.permission.annotation.NeedPermission;
import com.misano.permission.aspect.PermissionMethodAspect;

import java.util.HashMap;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MeiRiYiPinActivity extends BaseMvpActivity<DailyOrderPresent> implements DailyOrderView {

    @BindView(R.id.top_view_back)
    ImageView topViewBack;
    @BindView(R.id.top_view_text)
    TextView topViewText;

    private X5WebView x5WebView;
    private MeiRiYiPinShareDialog dialog;
    /**
     * Base address. loadUrl resets url to this before appending the query, so repeated loads don't
     * stack parameters, and shouldOverrideUrlLoading compares link hosts against its host.
     */
    private String url = "https://app.example/#/pages/chains/index?";
    private String id;
    private WaitDialog mWaitDialog;
    private Handler mHander = new Handler();
    private PosterDailyDialog mDialog;
    /**
     * Set by onOpenShop when the store id is not yet known. While it is true, onUserCenterSuccess
     * follows every reply with requestAccountInfo.
     */
    private boolean getC;
    /**
     * Stays -1 until account info arrives. Statuses 6 and 11 do nothing while it is still -1.
     */
    private int mStoreId = -1;
    private int mStoreStatus;

    /**
     * Posted with a five-second delay in initView so the wait dialog closes even if the page never
     * reaches full progress. It is removed when progress reaches 100 and in onDestroy.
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
     * "-1" means the store id has not been fetched yet. onOpenShop checks for it to decide whether
     * to ask for the user center first.
     */
    private String store_id = "-1";

    @OnClick(R.id.top_view_back)
    void back() {
        setGoBack();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mei_ri_yi_pin;
    }

    @Override
    protected DailyOrderPresent createPresenter() {
        return new DailyOrderPresent(this);
    }

    @Override
    protected void initData() {
        setStatusBarColor(false, true, R.color.mine_bg);
        Intent intent = getIntent();
        if (intent != null) {
            id = intent.getStringExtra("id");
        }
        initHardwareAccelerate();
        initView();
    }

    private void initHardwareAccelerate() {
        try {
            // Build.VERSION.SDK is the API level as a string. Any failure is swallowed, and the
            // window keeps its default acceleration.
            if (Integer.parseInt(Build.VERSION.SDK) >= 11) {
                getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
        }
    }

    private void initView() {
        topViewText.setText("每日一品");
        // Only the first call creates the dialog and arms the five-second timeout, so a reload
        // after login doesn't show a second one.
        if (mWaitDialog == null) {
            mWaitDialog = new WaitDialog(this).showDialog("");
            mHander.postDelayed(mCounter, 5000);
        }
        x5WebView = findViewById(R.id.web_x5);
        loadUrl();
    }

    private void loadUrl() {
        // A logged-in user's store id is requested on every load, including the reload after login
        // returns.
        if (!TextUtils.isEmpty(MyAppUtils.getUserToken())) {
            mPresenter.getUserCenter();
        }
        String userToken = MyAppUtils.getUserToken();
        String publicId = MyAppUtils.getPublicId();
        String userId = MyAppUtils.getUserId();
        url = "https://app.example/#/pages/chains/index?";
        // With id "42" the query ends in &userId=<user id>&id=42. With a null or empty id the same
        // parameters are sent without id.
        if (id != null && !id.equals("")) {
            url = url + "appType=1&token=" + userToken + "&publicId=" + publicId + "&userId=" + userId + "&id=" + id;
        } else {
            url = url + "appType=1&token=" + userToken + "&publicId=" + publicId + "&userId=" + userId;
        }
        x5WebView.loadUrl(url);
        // the query carries the user token, so only the page address is logged
        Log.d("jsToAndroidCall", "url:" + url.substring(0, url.indexOf('?') + 1));
        // The clients and the script bridge are set on every call, after loadUrl has already been
        // issued for this address.
        x5WebView.setWebViewClient(new myWebViewClient());
        x5WebView.setWebChromeClient(new myWebChromeClient());
        x5WebView.addJavascriptInterface(new JavascriptInterface(this), "Android");
    }

    /**
     * Methods with the platform annotation can be called from page script as
     * Android.jsToAndroidCall(message, code).
     */
    public class JavascriptInterface {
        private Context context;

        public JavascriptInterface(Context context) {
            this.context = context;
        }

        @android.webkit.JavascriptInterface
        public void jsToAndroidCall(String mss, int code) {
            Log.d("jsToAndroidCall", "Code:" + code + "   message:" + mss);
            // Code 6 and any code not listed are ignored. For code 1, a null message or one that
            // parses to null makes no call.
            switch (code) {
                //打电话
                case 1:
                    MobileBean mobileBean = null;
                    if (mss != null) {
                        mobileBean = JSON.parseObject(mss, MobileBean.class);
                    }
                    if (mobileBean != null)
                    callPhone(mobileBean.getMobile());
                    break;
                //分享(登录)
                case 2:
                    onShareLogin();
                    break;
                //分享海报
                case 3:
                    onShareAll(mss);
                    break;
                //微信分享
                case 4:
                    onWxShare(mss);
                    break;
                //立即购买
                case 5:
                    onGoBuy(mss);
                    break;
                //开店
                case 7:
                    onOpenShop();
                    break;
                //立即逛逛
                case 8:
                    onShowBrowse(mss);
                    break;
                //立即去订单
                case 9:
                    onGoOrder();
                    break;
            }
        }
    }

    /**
     * Full progress (100) ends the wait early: the dialog is dismissed and the pending timeout is
     * cancelled so it doesn't fire later.
     */
    private class myWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (newProgress == 100) {
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
                mHander.removeCallbacks(mCounter);
            }
        }
    }

    private class myWebViewClient extends WebViewClient {

        /**
         * Links on the page's own host with http or https load inside the view. Anything else,
         * such as another host or a tel: link, goes to the system as ACTION_VIEW, and a link no
         * app can open is only logged. Both branches return true, so the view never navigates on
         * its own.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri target = Uri.parse(url);
            String pageHost = Uri.parse(MeiRiYiPinActivity.this.url).getHost();
            String scheme = target.getScheme();
            if (pageHost != null && pageHost.equalsIgnoreCase(target.getHost())
                    && ("https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme))) {
                view.loadUrl(url);
            } else {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, target));
                } catch (ActivityNotFoundException e) {
                    Log.w("jsToAndroidCall", "no activity for url scheme: " + scheme);
                }
            }
            return true;
        }
    }

    /**
     * Steps back through the page's history first and closes the screen only when there is none,
     * as the back key does.
     */
    public void setGoBack() {
        if (x5WebView != null && x5WebView.canGoBack()) {
            x5WebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (x5WebView != null && x5WebView.canGoBack()) {
                x5WebView.goBack();
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (x5WebView != null) {
            x5WebView.destroy();
        }
        // Removing the pending timeout keeps it from running against the dialog after the screen
        // is gone.
        mHander.removeCallbacks(mCounter);
    }

    private static JoinPoint.StaticPart callPhoneJoinPoint;

    static {
        initJoinPoints();
    }

    private CallDialog callDialog;

    /**
     * Builds the static description of callPhone's execution once per class; callPhone turns it
     * into a join point on each call.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("MeiRiYiPinActivity.java", MeiRiYiPinActivity.class);
        callPhoneJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "callPhone", "com.shop.hsz88.ui.home.activity.MeiRiYiPinActivity", "java.lang.String", "nub", "", "void"), 298);
    }

    @NeedPermission(value = Manifest.permission.CALL_PHONE, permissionDenied = Manifest.permission.CALL_PHONE)
    private void callPhone(String nub) {
        JoinPoint joinPoint = Factory.makeJP(callPhoneJoinPoint, this, this, nub);
        PermissionMethodAspect aspect = PermissionMethodAspect.aspectOf();
        CallPhoneClosure closure = new CallPhoneClosure(new Object[]{this, nub, joinPoint});
        aspect.requestPermissionAround(closure.linkClosureAndJoinPoint(69648));
    }

    /**
     * The call dialog is built once and reused. Each call updates the number and the listener, and
     * the listener opens the dialer with tel:<nub> through ACTION_DIAL instead of placing the
     * call.
     */
    static final void callPhoneBody(final MeiRiYiPinActivity activity, final String nub, JoinPoint joinPoint) {
        if (activity.callDialog == null) {
            activity.callDialog = CallDialog.create(activity.getSupportFragmentManager())
                    .setLayoutRes(R.layout.dialog_call_layout)
                    .setCancelOutside(true);
        }
        activity.callDialog.setNub(nub);
        activity.callDialog.show();
        activity.callDialog.setListener(new CallDialog.OnClickListener() {
            @Override
            public void OnCallClick() {
                Intent intentCall = new Intent(Intent.ACTION_DIAL);
                Uri dataCall = Uri.parse("tel:" + nub);
                intentCall.setData(dataCall);
                activity.startActivity(intentCall);
            }
        });
    }

    private void onShareLogin() {
        isHadToken();
    }

    private void onShareAll(String mss) {
        DailyShareBean dailyShareBean = JSON.parseObject(mss, DailyShareBean.class);
        showBuyOrAddCartDialog(dailyShareBean);
    }

    private void onWxShare(String mss) {
        ShareBean shareBean = JSON.parseObject(mss, ShareBean.class);
        // The share dialog is created once. Each call replaces its listener, which captures this
        // call's shareBean.
        if (dialog == null) {
            dialog = MeiRiYiPinShareDialog.create(getSupportFragmentManager())
                    .setLayoutRes(R.layout.dialog_meiriyipin_share_layout)
                    .setCancelOutside(true);
        }
        dialog.show();
        // Position 1 shares to WeChat friends and 2 to Moments. Any other position does nothing.
        dialog.setListener(position -> {
            switch (position) {
                case 1://微信好友
                    ShareUtils.showShare(this, SHARE_MEDIA.WEIXIN, shareBean);
                    break;
                case 2://微信朋友圈
                    ShareUtils.showShare(this, SHARE_MEDIA.WEIXIN_CIRCLE, shareBean);
                    break;
            }
        });
    }

    private void onGoBuy(String mss) {
        // isHadToken has already opened the login screen when it returns true, so the purchase is
        // dropped. The page reloads when login returns code 5.
        if (isHadToken()) {
            return;
        }
        BuyCommodityBean buyCommodityBean = JSON.parseObject(mss, BuyCommodityBean.class);
        HashMap<String, String> map = new HashMap<>();
        map.put("cart_gsp", buyCommodityBean.cart_gsp);
        map.put("count", buyCommodityBean.count);
        map.put("goods_id", buyCommodityBean.goods_id);
        // isSettlement "0" and onePin "1" are fixed for every purchase from this page. storeId is
        // added only when it is non-empty.
        map.put("isSettlement", "0");
        map.put("onePin", "1");
        map.put("price", buyCommodityBean.price);
        map.put("referenceId", buyCommodityBean.referenceId);
        map.put("skuId", buyCommodityBean.skuId);
        if (buyCommodityBean.storeId != null && !buyCommodityBean.storeId.equals("")) {
            map.put("storeId", buyCommodityBean.storeId);
        }

        mPresenter.addShopCart(map);
    }

    private void onOpenShop() {
        if (isHadToken()) {
            return;
        }
        showLoading();
        // An unknown store id is fetched first, and getC makes onUserCenterSuccess continue to
        // account info. A known id goes straight to account info.
        if (store_id.equals("-1")) {
            getC = true;
            mPresenter.getUserCenter();
        } else {
            mPresenter.requestAccountInfo();
        }
    }

    private void onShowBrowse(String mss) {
        if (isHadToken()) {
            return;
        }
        // The message must be JSON with an id field, whose value becomes a string: {"id":7} gives
        // "7". A message without id fails on toString.
        HashMap<String, Integer> map = JSON.parseObject(mss, HashMap.class);
        ShowBrowseActivity.start(this, map.get("id").toString());
    }

    private void onGoOrder() {
        if (isHadToken()) {
            return;
        }
        startActivity(new Intent(QdzApplication.mContext, OrderListActivity.class).putExtra("index", 0));
    }

    /**
     * Returns true, meaning the caller must stop, when no token is stored. Before returning it
     * starts the login screen with code 5 under request code 0.
     */
    private boolean isHadToken() {
        if (TextUtils.isEmpty(MyAppUtils.getUserToken())) {
            startActivityForResult(new Intent(QdzApplication.mContext, LoginActivity.class).putExtra("code", 5), 0);
            return true;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 5 reloads. requestCode is not checked. The reload rebuilds the address,
        // so the new token reaches the page.
        if (resultCode == 5) {
            loadUrl();
        }
    }

    private void showBuyOrAddCartDialog(DailyShareBean dailyShareBean) {
        // The poster dialog is built once and kept. The share bean is set on every call, and taps
        // outside do not close the dialog.
        if (mDialog == null) {
            mDialog = PosterDailyDialog.create(getSupportFragmentManager());
            mDialog.setCancelOutside(false);
        }
        mDialog.setShareBean(dailyShareBean);

        mDialog.show();
        // The listener is replaced on each show and passes the tapped view to
        // SaveBitmapUtils.getBitmapByView.
        mDialog.setListener(view -> SaveBitmapUtils.getBitmapByView(this, view));
    }

    @Override
    public void commoditySettlementSuccess(String o) {
        OrderActivity.start(MeiRiYiPinActivity.this, o);
    }

    @Override
    public void onUserCenterSuccess(BaseModel<UserCenter> userCenterBaseModel) {
        // Only a reply with code 10000 updates store_id. Other replies keep the previous value but
        // still continue to account info when getC is set.
        if (userCenterBaseModel.getCode() == 10000) {
            store_id = userCenterBaseModel.getData().getUser().getStore_id();
        }
        if (getC) {
            mPresenter.requestAccountInfo();
        }
    }

    @Override
    public void onAccountInfoSuccess(UserMessageBean userCenterBaseModel) {
        mStoreStatus = userCenterBaseModel.getStoreStatus();
        // Both values are stored before dispatching, because the status routing reads them from
        // the fields.
        mStoreId = userCenterBaseModel.getStore_id();
        //根据商家状态判断
        startMerchantInfoDispatcher();
    }

    /**
     * Status 0 starts creating a merchant. 15 and 20 open editing with store_id. 5 and 10 show the
     * audit result. 6 and 11 show the failure result unless mStoreId is still -1. Any other status
     * opens nothing.
     */
    private void startMerchantInfoDispatcher() {

        switch (mStoreStatus) {
            case 0:
                MerchantInfoActivity.createMerchant(this);
                break;
            case 15:
            case 20:
                MerchantInfoActivity.editMerchant(this, store_id, mStoreStatus);
                break;
            case 5:
            case 10:
                MerchantResultActivity.createAudit(this);
                break;
            case 6:
            case 11:
                if (mStoreId == -1) {
                    return;
                }
                MerchantResultActivity.createFail(this, store_id);
                break;
        }
    }
}
