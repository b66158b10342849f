/*
 * Banner adapter for a hometown presentation carousel: it inflates one holder per page and binds
 * that page's image and video badge. Picture type 0 is a plain image taken from the chart value.
 * Type 1 is a video whose cover URL is preferred, falling back to the chart value when the cover
 * is empty. Relative paths get the static host prefixed.
 */
package com.shop.hsz88.ui.contribution.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.shop.hsz88.R;
import com.shop.hsz88.base.QdzApplication;
import com.shop.hsz88.holder.HometownImageHolder;
import com.shop.hsz88.ui.contribution.bean.MyHometownBean;
import com.shop.hsz88.utils.GlideUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class HometownImageAdapter extends BannerAdapter<MyHometownBean.presentationListBean, HometownImageHolder> {

    public HometownImageAdapter(List<MyHometownBean.presentationListBean> mDatas) {
        super(mDatas);
    }

    @Override
    public HometownImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hometown_banner_imageview_layout, parent, false);
        return new HometownImageHolder(view);
    }

    @Override
    public void onBindView(HometownImageHolder holder, MyHometownBean.presentationListBean data, int position, int size) {
        // The URL starts out empty, so a picture type other than 0 or 1 still reaches the load
        // call with an empty string. In that case the video icon stays as a recycled holder last
        // set it.
        String imageUrl="";//图片地址
        if(data.getPictureType()==0){
            holder.iv_video.setVisibility(View.GONE);
            imageUrl=data.getChartValue().contains("http")?data.getChartValue():"https://static.example/"+data.getChartValue();
        }else if(data.getPictureType()==1){
            holder.iv_video.setVisibility(View.VISIBLE);
            // For type 1, a null or empty cover picks the chart value instead. A cover of
            // "v/1.jpg" becomes the static host followed by "v/1.jpg".
            imageUrl=TextUtils.isEmpty(data.getVideoCoverUrl())?(data.getChartValue().contains("http")?data.getChartValue():"https://static.example/"+data.getChartValue())
                    : data.getVideoCoverUrl().contains("http")?data.getVideoCoverUrl():"https://static.example/"+data.getVideoCoverUrl();
        }

        // The image is loaded with the application-wide context held by QdzApplication rather than
        // the parent view's context.
        GlideUtils.loadAdjustViewBounds(QdzApplication.mContext, imageUrl, holder.imageView);
    }
}
