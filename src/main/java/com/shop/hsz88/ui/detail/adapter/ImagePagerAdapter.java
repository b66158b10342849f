/*
 * Pages through a list of image URLs for full-screen viewing, using one zoomable
 * SubsamplingScaleImageView per page. Glide downloads each image to a local file, and the view is
 * then given that file's URI. A single optional listener receives long presses, along with the
 * page's URL, and also plain taps. getCount reads the size of the list passed to the constructor.
 */
package com.shop.hsz88.ui.detail.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.io.File;
import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {
    private List<String> mImages;
    private Context mContext;
    private OnLongClickListener mListener;

    public ImagePagerAdapter(Context context, List<String> images) {
        mContext = context;
        mImages = images;
    }

    public void setListener(OnLongClickListener listener) {
        mListener = listener;
    }

    @Override
    public int getCount() {
        return mImages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are identified by the view object itself, because instantiateItem returns the same
        // view it adds to the container.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


    @Override
    public View instantiateItem(ViewGroup container, final int position) {

        final SubsamplingScaleImageView photoView = new SubsamplingScaleImageView(mContext);

        // The view is added and returned at once, so the image only appears later, when the
        // download finishes.
        Glide.with(mContext).load(mImages.get(position)).downloadOnly(new SimpleTarget<File>() {
            @Override
            public void onResourceReady(File resource, Transition<? super File> transition) {
                photoView.setImage(ImageSource.uri(Uri.fromFile(resource)));
                Uri uri = Uri.fromFile(resource);
            }
        });

        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        photoView.setOnLongClickListener(v -> {
            if (null != mListener) {
                mListener.onLongLick(mImages.get(position));
            }
            // Returning false leaves the long press unconsumed, so other handlers can still
            // receive it.
            return false;
        });
        photoView.setOnClickListener(v -> {
            if (null != mListener) {
                mListener.onClick();
            }
        });
        return photoView;
    }

    public interface OnLongClickListener {
        void onLongLick(String url);

        void onClick();
    }
}
