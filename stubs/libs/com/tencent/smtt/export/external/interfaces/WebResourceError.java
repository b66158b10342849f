/* Stand-in for the Tencent X5 web kit: a load error (android.webkit's, handed on). */
package com.tencent.smtt.export.external.interfaces;

public abstract class WebResourceError {
    /** One of android.webkit.WebViewClient's ERROR_* codes, e.g. -2 host lookup failed. */
    public abstract int getErrorCode();
}
