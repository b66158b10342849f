/* Stand-in for the UMeng social share SDK: a web page to share, sent as text with its link. */
package com.umeng.socialize.media;

import android.content.Context;
import android.content.Intent;

public class UMWeb extends BaseMediaObject {

    private final String url;

    public UMWeb(String url) {
        this.url = url;
    }

    @Override
    public Intent toSendIntent(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        if (title != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, title);
        }
        intent.putExtra(Intent.EXTRA_TEXT, joinText(url));
        return intent;
    }
}
