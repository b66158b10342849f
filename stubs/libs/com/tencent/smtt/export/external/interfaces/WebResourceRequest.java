/* Stand-in for the Tencent X5 web kit: a page's resource request (android.webkit's, handed on). */
package com.tencent.smtt.export.external.interfaces;

import android.net.Uri;

public interface WebResourceRequest {
    Uri getUrl();
}
