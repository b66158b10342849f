/*
 * Wraps one carousel page whose root view is itself the image.
 */
package com.shop.hsz88.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 轮播图（com.youth.banner）的一页：整页就是一个 ImageView
 */
public class ImageHolder extends RecyclerView.ViewHolder {

    public ImageView imageView;

    public ImageHolder(@NonNull View view) {
        super(view);
        // The cast throws ClassCastException if the page view is not an ImageView.
        imageView = (ImageView) view;
    }
}
