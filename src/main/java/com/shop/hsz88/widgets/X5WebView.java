/*
 * Applies a fixed set of WebView settings to an X5 WebView as soon as it is built. All three
 * constructors call the same setup, so views inflated from XML and views built in code start
 * alike. Each page still installs its own client and bridge after construction.
 */
package com.shop.hsz88.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;

import com.tencent.smtt.sdk.WebView;

/**
 * 应用内网页（每日一品、扫码打开的页面等）：在 X5 WebView 上预先打开页面需要的设置
 * （JavaScript、DOM 存储、按屏幕宽度排版），页面自己的 WebViewClient / 桥接对象由各页面设置。
 */
public class X5WebView extends WebView {

    public X5WebView(Context context) {
        super(context);
        initWebViewSettings();
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebViewSettings();
    }

    public X5WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWebViewSettings();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebViewSettings() {
        WebSettings settings = getSettings();
        // The pages call back into the app through window.Android, which needs JavaScript.
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        // A wide viewport plus overview mode lays the page out to its viewport width and fits it
        // to the screen. Zoom is then switched off on the next two lines.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
    }
}
