/* Stand-in for the Tencent X5 web kit: browser-chrome callbacks, fed by android.webkit.WebChromeClient through WebView. */
package com.tencent.smtt.sdk;

public class WebChromeClient {

    public void onProgressChanged(WebView view, int newProgress) {
    }
}
