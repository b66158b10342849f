/*
 * Glide target that shows the loaded bitmap and then sets the ImageView's height so the image
 * keeps its aspect ratio at the view's current width.
 */
package com.shop.hsz88.widgets;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;

public class TransformationUtils extends ImageViewTarget<Bitmap> {
    private ImageView target;

    public TransformationUtils(ImageView target) {
        super(target);
        this.target = target;
    }

    @Override
    protected void setResource(Bitmap resource) {
        view.setImageBitmap(resource);
        //当前图片的高
        int bitmapHeight = resource.getHeight();
        //当前图片的宽
        int bitmapWidth = resource.getWidth();

        // The 0.1 factors cancel, so ratio is view width over bitmap width; a 1080-wide view and a
        // 540x300 bitmap give ratio 2 and height 600, and a view with width 0 gets height 0.
        float ratio = (float) (target.getWidth() * 0.1) / (float) (bitmapWidth * 0.1);

        // 重新设置ImageView的高度
        ViewGroup.LayoutParams para = target.getLayoutParams();
        para.height = (int) (bitmapHeight * ratio);
        target.setLayoutParams(para);
    }
}
