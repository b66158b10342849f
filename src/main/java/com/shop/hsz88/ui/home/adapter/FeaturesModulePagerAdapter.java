/*
 * Adapter for theme areas: each MinuteThemeAreas row shows its name and a logo loaded from its
 * pictureUrl, using a row layout chosen by the caller.
 */
package com.shop.hsz88.ui.home.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseCompatAdapter;
import com.shop.hsz88.ui.home.bean.MinuteThemeAreas;
import com.shop.hsz88.utils.GlideUtils;

import java.util.List;

public class FeaturesModulePagerAdapter extends BaseCompatAdapter<MinuteThemeAreas, BaseViewHolder> {

    public FeaturesModulePagerAdapter(int layoutResId, List<MinuteThemeAreas> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MinuteThemeAreas item) {
        helper.setText(R.id.tv_module_name, item.getName());
        ImageView imageView = helper.getView(R.id.iv_module_logo);
        // A non-empty pictureUrl is always prefixed with the static file host, with no "http"
        // check. A null or empty value falls back to the app logo, which also replaces any image
        // left on a reused holder.
        if (!TextUtils.isEmpty(item.getPictureUrl())) {
            String img2 = "https://static.shop.example/" + item.getPictureUrl();
            GlideUtils.load(mContext, img2, imageView);
        }else {
            imageView.setImageResource(R.mipmap.qdz_logo);
        }
    }
}
