/*
 * Feeds image path strings to a banner, inflating an ImageView per page and loading each string
 * with GlideUtils through the application context. Strings with "http" in them load as is;
 * anything else is treated as a relative path on the static host.
 */
package com.shop.hsz88.ui.cultural.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.shop.hsz88.R;
import com.shop.hsz88.base.QdzApplication;
import com.shop.hsz88.holder.ImageHolder;
import com.shop.hsz88.utils.GlideUtils;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class CulturalImageAdapter extends BannerAdapter<String, ImageHolder> {

    public CulturalImageAdapter(List<String> mDatas) {
        super(mDatas);
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = (ImageView) BannerUtils.getView(parent, R.layout.cultural_banner_imageview_layout);

        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, String data, int position, int size) {
        // The test is "contains", not "starts with", so a relative path holding "http" anywhere is
        // loaded without the prefix.
        if (data.contains("http")) {
            GlideUtils.load(QdzApplication.mContext, data, holder.imageView);
        } else {
            // relative paths are served from the static host
            data = "https://static.shop.example/" + data;
            GlideUtils.load(QdzApplication.mContext, data, holder.imageView);
        }
    }


}
