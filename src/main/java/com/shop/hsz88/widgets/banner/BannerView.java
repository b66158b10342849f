/*
 * Shows a list of images as a swipeable ViewPager with an optional dot indicator laid over its
 * bottom centre. setData copies the items into mData, and the inner adapter builds one ImageView
 * per page on demand, loading each item's string form with Glide. The pager's page-change listener
 * keeps the indicator in step, and a tap on a page passes that page's index to the click listener.
 * The indicator's dot count is fixed when the indicator is built, separately from the data.
 */
package com.shop.hsz88.widgets.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情顶部的图片轮播：左右滑动翻看图片（图片地址为 T 的字符串形式），
 * 底部居中显示圆点指示器，点击某页回调 OnPageClickListener。
 */
public class BannerView<T> extends FrameLayout {

    /**
     * Created in the constructor and added first, so an indicator added later is drawn on top of
     * it.
     */
    private final ViewPager mViewPager;
    /**
     * The view's own list: setData clears and refills it, so later adds or removes on the caller's
     * list do not reach the pager.
     */
    private final List<T> mData = new ArrayList<>();
    private CirclePageIndicator mIndicator;
    private OnPageClickListener mOnPageClickListener;
    private final BannerAdapter mAdapter = new BannerAdapter();

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (mIndicator != null) {
                    mIndicator.setCurrentItem(position);
                }
            }
        });
    }

    /**
     * Replaces the pictures and goes back to the first one.
     */
    public void setData(List<T> data) {
        // Clearing first means a null list simply empties the banner.
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        mAdapter.notifyDataSetChanged();
        // The jump is not animated. The pager reports no page change when it is already on page 0,
        // so the indicator is reset directly below.
        mViewPager.setCurrentItem(0, false);
        if (mIndicator != null) {
            mIndicator.setCurrentItem(0);
        }
    }

    /**
     * Puts the indicator at the bottom centre, replacing an earlier one.
     */
    public void setIndicator(CirclePageIndicator indicator) {
        if (mIndicator != null) {
            removeView(mIndicator);
        }
        mIndicator = indicator;
        if (indicator != null) {
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            // 10dp converted with the screen density, e.g. 30 px at density 3.
            params.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
            addView(indicator, params);
            // Brings the new indicator to the page already showing, since it missed the earlier
            // page changes.
            indicator.setCurrentItem(mViewPager.getCurrentItem());
        }
    }

    public void setOnPageClickListener(OnPageClickListener listener) {
        this.mOnPageClickListener = listener;
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            // A new ImageView per page that destroyItem later removes, so no page views are reused
            // between positions.
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            T item = mData.get(position);
            // Each item is turned into a string with String.valueOf, so T's string form must be
            // the image address; a null item passes null to Glide.
            Glide.with(container.getContext()).load(item == null ? null : String.valueOf(item)).into(imageView);
            // The position is captured when the page is built; every page is rebuilt after
            // setData, so the index stays in step with mData.
            imageView.setOnClickListener(v -> {
                if (mOnPageClickListener != null) {
                    mOnPageClickListener.onPageClick(position);
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        /**
         * POSITION_NONE makes the pager rebuild its pages after setData.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }

    public interface OnPageClickListener {
        void onPageClick(int position);
    }
}
