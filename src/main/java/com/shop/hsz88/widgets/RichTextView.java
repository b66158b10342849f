/*
 * A WebView that shows an HTML fragment inside a fixed page template. setHtml wraps the fragment
 * with a viewport tag, CSS that fits images to the width, and a script that attaches a tap handler
 * to every img. The handler calls openImage on the JavaScript interface that init registers under
 * JS_NAME. ImageInterface posts the tapped URL to the main thread, where the listener set by
 * setOnImageClickListener receives it.
 */
package com.shop.hsz88.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.shop.hsz88.ui.detail.CommodityDetailImage;

/**
 * 富文本（商品详情、文章正文、场馆故事）：把服务端给的 HTML 片段放进一个网页模板里显示，
 * 图片按控件宽度缩放；点击图片时把图片地址交给 setOnImageClickListener 设置的监听。
 */
public class RichTextView extends WebView {

    /**
     * The same name registers the interface and is spliced into the script, so the two sides
     * always match.
     */
    private static final String JS_NAME = "imageListener";

    /**
     * May be null, in which case image taps are ignored.
     */
    private CommodityDetailImage mImageClickListener;
    /**
     * Bound to the main looper, so listener calls reach UI code on the UI thread.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public RichTextView(Context context) {
        super(context);
        init();
    }

    public RichTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RichTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        // Compatibility mode lets some http resources load inside an https page.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        // The interface is registered in init, before any page loads, so the first page already
        // sees it.
        addJavascriptInterface(new ImageInterface(), JS_NAME);
        // Links in the content stay inside this view instead of opening a browser.
        setWebViewClient(new WebViewClient());
    }

    /**
     * Shows an HTML fragment. Images are fitted to the width, and every image reports a tap
     * through the image listener.
     */
    public void setHtml(String html) {
        // Null is treated as empty, which gives a blank page holding only the template.
        String body = html == null ? "" : html;
        // The script sits at the end of body, so it runs after the fragment's img elements exist.
        // Images added later by the fragment's own scripts get no handler.
        String page = "<!DOCTYPE html><html><head>"
                + "<meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1,user-scalable=no\">"
                + "<style>"
                + "html,body{margin:0;padding:0;background:transparent;word-wrap:break-word;}"
                + "img{max-width:100%;height:auto;display:block;}"
                + "p{margin:0;}"
                + "</style></head><body>"
                + body
                + "<script>"
                + "(function(){var imgs=document.getElementsByTagName('img');"
                + "for(var i=0;i<imgs.length;i++){imgs[i].onclick=function(){"
                + "window." + JS_NAME + ".openImage(this.src);};}})();"
                + "</script>"
                + "</body></html>";
        // With a null base URL, relative links in the fragment resolve against no site. The page
        // is read as UTF-8.
        loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
    }

    public void setOnImageClickListener(CommodityDetailImage listener) {
        this.mImageClickListener = listener;
    }

    /**
     * Called from the page's script on a background thread; the listener runs on the main thread.
     */
    private class ImageInterface {
        /**
         * Only methods with this annotation can be called from JavaScript.
         */
        @JavascriptInterface
        public void openImage(final String url) {
            mMainHandler.post(() -> {
                if (mImageClickListener != null) {
                    mImageClickListener.ImageClickListener(url);
                }
            });
        }
    }
}
