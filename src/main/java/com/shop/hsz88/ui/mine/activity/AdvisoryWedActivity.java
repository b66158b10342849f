/*
 * Shows a web chat page in an embedded WebView, with a wait dialog while the page loads. initData
 * reads the url and title extras and installs a chrome client whose progress callback closes the
 * dialog at 100 percent; only then does it start loading. A runnable posted on a Handler closes
 * the dialog anyway after a delay. Back, from the arrow or the hardware key, walks the WebView
 * history before closing the page. onDestroy tears down the dialog, the pending runnable and the
 * WebView.
 */
package com.shop.hsz88.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseActivity;
import com.shop.hsz88.widgets.WaitDialog;
import com.shop.hsz88.widgets.X5WebView;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * 在线客服：打开调用方拼好的客服聊天地址（extra "url"），标题为 extra "title"
 * （商品详情、店铺页传供应商名称，"我的"页传商城名称）。
 */
public class AdvisoryWedActivity extends BaseActivity {

    private X5WebView webview;

    private WaitDialog mWaitDialog;
    /**
     * Created while the activity is constructed, so mCounter runs on that thread's looper, which
     * is where the dialog is dismissed.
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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_advisory_wed;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setStatusBarColor(false, true, R.color.white);
        webview = findViewById(R.id.webview);
        findViewById(R.id.top_view_back).setOnClickListener(v -> setGoBack());
    }

    @Override
    protected void initData() {
        String url = null;
        String title = null;
        Intent intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra("url");
            title = intent.getStringExtra("title");
        }
        // 标题可能为空（店铺信息还没回来时），此时显示空白
        TextView topViewText = findViewById(R.id.top_view_text);
        topViewText.setText(title);

        webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // The client is set before loadUrl so that the first progress events reach it.
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // 加载完成时关闭等待框并取消 5 秒兜底
                if (newProgress == 100) {
                    if (mWaitDialog != null && mWaitDialog.isShowing()) {
                        mWaitDialog.dismiss();
                    }
                    mHander.removeCallbacks(mCounter);
                }
            }
        });
        // With an empty or missing url nothing loads, no wait dialog appears, and no delayed close
        // is posted.
        if (!TextUtils.isEmpty(url)) {
            mWaitDialog = new WaitDialog(this).showDialog("");
            mHander.postDelayed(mCounter, 5000);
            webview.loadUrl(url);
        }
    }

    /**
     * 聊天页有历史时后退一页，否则关闭页面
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
        // Returning true consumes the back key, so the default finish is skipped and setGoBack
        // decides what happens.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setGoBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The dialog and the pending runnable are cleared first, so neither of them touches a
        // destroyed activity.
        if (mWaitDialog != null && mWaitDialog.isShowing()) {
            mWaitDialog.dismiss();
        }
        mHander.removeCallbacks(mCounter);
        super.onDestroy();
        // The WebView is released after the activity's own teardown has run.
        if (webview != null) {
            webview.destroy();
        }
    }
}
