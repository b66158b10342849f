/*
 * Shows a banner of image URLs. Each page inflates an ImageView from the banner layout and wraps
 * it in an ImageHolder, which onBindView then fills from the URL or, for the marker "-1", with the
 * default venue image.
 */
package com.shop.hsz88.ui.venue.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.shop.hsz88.R;
import com.shop.hsz88.base.QdzApplication;
import com.shop.hsz88.holder.ImageHolder;
import com.shop.hsz88.utils.GlideUtils;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class VenueBannerAdapter extends BannerAdapter<String, ImageHolder> {
    public VenueBannerAdapter(List<String> mDatas) {
        super(mDatas);
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = (ImageView) BannerUtils.getView(parent, R.layout.banner_venue_imageview_layout);

        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, String data, int position, int size) {
        // The entry "-1" means no image. Because equals is called on the entry itself, every entry
        // in the list must be non-null.
        if (!data.equals("-1")) {
            //图片加载自己实现
            GlideUtils.load(QdzApplication.mContext, data, holder.imageView);
        } else {
            holder.imageView.setImageResource(R.mipmap.ic_venue_def);
        }
    }
}
