/*
 * Plain RecyclerView adapter for a looping gallery of banner images. It reports Integer.MAX_VALUE
 * items and maps each adapter position back onto the banner list with modulo, both when binding
 * and when reporting a click to AdapterListener, so the listener gets an index into the data list.
 * Each image is forced into a square whose side is the width given to the constructor.
 */
package com.shop.hsz88.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.shop.hsz88.R;
import com.shop.hsz88.base.QdzApplication;
import com.shop.hsz88.ui.home.bean.BannerBean;
import com.shop.hsz88.utils.GlideUtils;

import java.util.List;

public class HomeActivityAdapter extends RecyclerView.Adapter<HomeActivityAdapter.GalleryViewHoler> {
    /**
     * Must be non-empty: binding and clicking both compute position % size, which throws
     * ArithmeticException when the size is zero.
     */
    List<BannerBean.Banner> mData;
    LayoutInflater mInflater;
    AdapterListener listener;
    /**
     * Side length in pixels, applied to both the width and the height of every image.
     */
    int sreenWidth;

    /**
     * Receives the index into the banner list after the modulo; for example, with 3 banners a tap
     * at adapter position 7 reports 1.
     */
    public interface AdapterListener {
        void onClick(int position);
    }

    public HomeActivityAdapter(Context context, int sreenWidth, List<BannerBean.Banner> data, AdapterListener listener) {
        mInflater = LayoutInflater.from(context);
        mData = data;
        this.sreenWidth = sreenWidth;
        this.listener = listener;
    }

    @Override
    public GalleryViewHoler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_home_activity, parent, false);  //加载布局
        GalleryViewHoler holer = new GalleryViewHoler(view);
        return holer;
    }

    @Override
    public void onBindViewHolder(GalleryViewHoler holer, int position) {
        // For example, with 4 banners, adapter position 10 binds banner 2.
        BannerBean.Banner banner = mData.get(position % mData.size());
        /*让图片宽高等于sreenWidth*/
        ViewGroup.LayoutParams layoutParams = holer.mImageView.getLayoutParams();
        layoutParams.height = sreenWidth ;
        layoutParams.width = sreenWidth ;
        holer.mImageView.setLayoutParams(layoutParams);
        /*设置图片*/
        if(banner.getPictureUrl().contains("http")){
            GlideUtils.loadAdjustViewBounds(QdzApplication.getContext(), banner.getPictureUrl(),holer.mImageView);
        }else{
            GlideUtils.loadAdjustViewBounds(QdzApplication.getContext(), "https://static.shop.example/" + banner.getPictureUrl(),holer.mImageView);
        }
    }

    //数量取最大值，按位置对数据取模实现循环滚动
    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }

    class GalleryViewHoler extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView mImageView;

        public GalleryViewHoler(View view) {
            super(view);
            mImageView = (ImageView) view.findViewById(R.id.iv_detail);
            // The listener is attached to the image view only, so taps elsewhere in the item view
            // report nothing.
            view.findViewById(R.id.iv_detail).setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // With no listener set, clicks are ignored.
            if (listener != null)
                listener.onClick(getAdapterPosition() % mData.size());
        }
    }
}
