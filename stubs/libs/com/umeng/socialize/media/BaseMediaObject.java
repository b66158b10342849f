/* Stand-in for the UMeng social share SDK: what is shared (title, description, thumbnail) and its ACTION_SEND form. */
package com.umeng.socialize.media;

import android.content.Context;
import android.content.Intent;

public abstract class BaseMediaObject {

    protected String title;
    protected String description;
    protected UMImage thumb;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    /** The ACTION_SEND intent that carries this media. */
    public abstract Intent toSendIntent(Context context);

    /** Title, description and link on separate lines, skipping empty ones. */
    protected String joinText(String link) {
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{title, description, link}) {
            if (part != null && !part.isEmpty()) {
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(part);
            }
        }
        return text.toString();
    }
}
