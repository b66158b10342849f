/*
 * Shows a web page under a title bar. createWed puts the URL and title into the Intent, and
 * initData reads them, configures the WebView and starts the load. The WebViewClient shows a wait
 * dialog on the first page start and blocks network images while a page loads. On finish or error
 * it dismisses the dialog and cancels a 5-second timeout that would otherwise dismiss it.
 * isHadError is shared between the error and finish callbacks and decides whether the WebView
 * becomes visible again.
 */
package com.shop.hsz88.ui.wedview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.shop.hsz88.R;
import com.shop.hsz88.widgets.X5WebView;
import com.shop.hsz88.base.BaseActivity;
import com.shop.hsz88.utils.MyLog;
import com.shop.hsz88.widgets.WaitDialog;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;

public class HomeScanWedActivity extends BaseActivity {


    @BindView(R.id.top_view_back)
    ImageView topViewBack;
    @BindView(R.id.top_view_text)
    TextView topViewText;
    @BindView(R.id.webview)
    X5WebView webview;


    private WaitDialog mWaitDialog;
    /**
     * Starts true and turns false only when onReceivedError sees one of three listed codes on API
     * 23 and up. Nothing sets it back, so after that onPageFinished no longer shows the WebView or
     * unblocks its images.
     */
    private boolean isHadError = true;
    private Handler mHander = new Handler();

    private String mUrl;
    private String mTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wed_home_scan;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }


    @OnClick({R.id.top_view_back})
    void back() {
        setGoBack();
    }



    /**
     * The keys must match the ones createWed writes. A missing extra leaves the field null, and a
     * null or empty URL means nothing is loaded.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            mUrl = intent.getStringExtra("url");

            mTitle= intent.getStringExtra("themeTitle");
        }
        topViewText.setText(mTitle);
        // Runs after mUrl is read, because setDefaultWebView starts the load with it.
        setDefaultWebView();


        // Runs on every layout change of the window, so a dialog that appears later is also
        // caught. Only the first view whose text contains the keyword is hidden.
        getWindow().getDecorView().addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            ArrayList<View> viewArrayList = new ArrayList<View>();
            //如果该页面包含了一些元素，则关键字能够获取得到
            getWindow().getDecorView().findViewsWithText(viewArrayList,"QQ浏览器",View.FIND_VIEWS_WITH_TEXT);
            if (viewArrayList.size() > 0) {//属于QQ浏览器弹出框，移除
                View view = viewArrayList.get(0);
                view.setVisibility(View.GONE);
            }
        });

    }


    public static void createWed(Context context, String url,String themeTitle) {
        Intent intent = new Intent(context, HomeScanWedActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("themeTitle", themeTitle);
        context.startActivity(intent);
    }


    /**
     * Does nothing when the bound WebView is null. On API 19 and up, images load automatically
     * from the start. Below that they stay off until onPageFinished turns them on: on API 18 the
     * flag goes from false to true on the first finished page.
     */
    private void setDefaultWebView() {
        if (webview != null) {
            webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            webview.setHorizontalScrollBarEnabled(false);
            webview.setVerticalScrollBarEnabled(false);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                webview.getSettings().setLoadsImagesAutomatically(true);
            } else {
                webview.getSettings().setLoadsImagesAutomatically(false);
            }


            webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // This setting lets HTTPS pages load HTTP content in compatibility mode, and it
                // exists only from API 21.
                webview.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            webview.setWebViewClient(initWebViewClient());
            webview.setWebChromeClient(new WebChromeClient());
            if (!TextUtils.isEmpty(mUrl)) x5LoadUrl(mUrl);
        }
    }


    private void x5LoadUrl(String url) {
        webview.loadUrl(url);
    }

    private WebViewClient initWebViewClient() {

        return new WebViewClient() {

            // Any resource error dismisses the dialog and cancels the timeout. Only the three
            // listed codes also hide the WebView and clear isHadError; other errors leave both as
            // they are.
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);

                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
                mHander.removeCallbacks(mCounter);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (
                        error.getErrorCode() == -2 || error.getErrorCode() == -6
                                || error.getErrorCode() == -8)) { // 这个函数在6.0才出现
                    isHadError = false;
                    if (webview != null) {
                        webview.setVisibility(View.INVISIBLE);
                    }
                }
            }

            // HTTP error responses dismiss the dialog and cancel the timeout, but leave isHadError
            // and visibility unchanged.
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }

                mHander.removeCallbacks(mCounter);
                if (errorResponse != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    errorResponse.getStatusCode();

                }
            }

            // The dialog and the timeout are created only while mWaitDialog is null, which means
            // on the first page start only. Network images are blocked on every page start.
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                if (mWaitDialog == null) {
                    mWaitDialog = new WaitDialog(HomeScanWedActivity.this).showDialog("");

                    mHander.postDelayed(mCounter, 5000);
                }
                if (webview != null)
                    webview.getSettings().setBlockNetworkImage(true);
            }

            // Images are unblocked only while isHadError is still true. The inner check enables
            // automatic loading on devices where setDefaultWebView turned it off.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
                mHander.removeCallbacks(mCounter);
                if (isHadError && webview != null) {
                    webview.setVisibility(View.VISIBLE);
                    webview.getSettings().setBlockNetworkImage(false);
                    if (!webview.getSettings().getLoadsImagesAutomatically()) {
                        webview.getSettings().setBlockNetworkImage(false);
                        webview.getSettings().setLoadsImagesAutomatically(true);
                    }
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                MyLog.e("wed", "===request==" + request);
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    request.getUrl().toString();
                }

                return super.shouldOverrideUrlLoading(view, request);
            }
        };
    }


    /**
     * Clears session cookies on API 21 and up, then sets cookies for mUrl, so mUrl must already be
     * read from the Intent. Example: token abc gives Authorization=abc and appType=1, while an
     * empty token gives only appType=1.
     */
    public void synCookies(String accessToken) {

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            cookieManager.removeSessionCookies(null);

        }

        if (!TextUtils.isEmpty(accessToken)) {
            cookieManager.setCookie(mUrl, "Authorization=" + accessToken);

        }
        cookieManager.setCookie(mUrl, "appType=1");


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            cookieManager.flush();
        }

    }


    /**
     * Called by the toolbar back button. If the WebView has history, it clears the cache, history
     * and child views and stays open. Otherwise, including when the WebView is null, the activity
     * finishes.
     */
    public void setGoBack() {
        if (webview != null && webview.canGoBack()) {
            webview.clearCache(true);
            webview.clearHistory();
            webview.removeAllViews();
        } else {
            finish();
        }
    }

    /**
     * The back key steps one page back through the WebView history, finishes only at the first
     * page, and returns false. All other keys go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (webview.canGoBack()) {
                webview.goBack();
            } else {
                finish();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Posted from onPageStarted with a 5000 ms delay. It dismisses the wait dialog unless a finish
     * or error callback has already removed it.
     */
    private Runnable mCounter = new Runnable() {
        public void run() {

            if (mWaitDialog != null && mWaitDialog.isShowing()) {
                mWaitDialog.dismiss();
            }
        }
    };
    /**
     * The WebView is torn down before the superclass call, and any pending timeout is removed
     * afterwards so it does not run later.
     */
    @Override
    protected void onDestroy() {
        if(webview!=null){
            webview.clearCache(true);
            webview.clearHistory();
            webview.removeAllViews();
            webview.destroy();
        }
        super.onDestroy();

        mHander.removeCallbacks(mCounter);
    }

}
