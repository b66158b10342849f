/*
 * Caches the two views of one carousel page so the adapter can bind them without repeated lookups.
 */
package com.shop.hsz88.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.hsz88.R;

/**
 * 家乡展示轮播的一页（布局 hometown_banner_imageview_layout）：图片 iv_image，
 * 视频时在上面显示播放图标 iv_video。
 */
public class HometownImageHolder extends RecyclerView.ViewHolder {

    public ImageView imageView;
    public View iv_video;

    public HometownImageHolder(@NonNull View view) {
        super(view);
        imageView = view.findViewById(R.id.iv_image);
        // Either field is null if the inflated layout lacks that id.
        iv_video = view.findViewById(R.id.iv_video);
    }
}
