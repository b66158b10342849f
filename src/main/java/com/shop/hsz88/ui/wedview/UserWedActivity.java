/*
 * Loads the address passed in the "url" extra into an X5WebView and fills the header with the
 * page's own title once loading finishes. initData uses the web view found in initView, so
 * initView must run first. The on-screen back arrow and the hardware back key both go through
 * setGoBack, which walks back through the page history before closing the screen, and onDestroy
 * releases the web view.
 */
package com.shop.hsz88.ui.wedview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseActivity;
import com.shop.hsz88.widgets.X5WebView;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 用户协议、隐私政策等说明页：打开 createWed 传入的地址（一般是 assets 里的 html），
 * 标题取网页自己的标题。
 */
public class UserWedActivity extends BaseActivity {

    private TextView topViewText;
    private X5WebView webview;

    /**
     * Stays null when the extra is missing; initData then loads nothing.
     */
    private String mUrl;

    /**
     * The extra key must match the one initData reads.
     */
    public static void createWed(Context context, String url) {
        Intent intent = new Intent(context, UserWedActivity.class);
        intent.putExtra("url", url);
        // No FLAG_ACTIVITY_NEW_TASK is added, so context should be an Activity.
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wed_user;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setStatusBarColor(false, true, R.color.white);
        topViewText = findViewById(R.id.top_view_text);
        webview = findViewById(R.id.webview);
        findViewById(R.id.top_view_back).setOnClickListener(v -> setGoBack());
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            mUrl = intent.getStringExtra("url");
        }
        webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // 标题用网页的 <title>；没有标题时保持空白
                String title = view.getTitle();
                // A title equal to the page address is skipped too, so the header never shows a
                // bare URL.
                if (!TextUtils.isEmpty(title) && !title.equals(url)) {
                    topViewText.setText(title);
                }
            }
        });
        webview.setWebChromeClient(new WebChromeClient());
        // 空地址不加载
        if (!TextUtils.isEmpty(mUrl)) {
            webview.loadUrl(mUrl);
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
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setGoBack();
            // Returning true consumes the key, so the default back handling does not close the
            // screen while history remains.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webview != null) {
            // Releases the web view once the screen is gone.
            webview.destroy();
        }
    }
}
