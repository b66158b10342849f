/* Stand-in for the UMeng social share SDK: an image to share (bitmap, drawable resource or web address). */
package com.umeng.socialize.media;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

public class UMImage extends BaseMediaObject {

    private final Context context;
    private Bitmap bitmap;
    private int resId;
    private String url;

    public UMImage(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public UMImage(Context context, int resId) {
        this.context = context;
        this.resId = resId;
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.context = context;
        this.bitmap = bitmap;
    }

    /** A bitmap or drawable is saved to the gallery and sent as a stream; a web address is sent as text. */
    @Override
    public Intent toSendIntent(Context context) {
        Bitmap picture = bitmap != null ? bitmap
                : resId != 0 ? BitmapFactory.decodeResource(this.context.getResources(), resId) : null;
        Intent intent = new Intent(Intent.ACTION_SEND);
        if (picture == null) {
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, joinText(url));
            return intent;
        }
        String saved = MediaStore.Images.Media.insertImage(context.getContentResolver(), picture, title, description);
        if (saved == null) {
            throw new IllegalStateException("图片保存失败");
        }
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(saved));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
}
