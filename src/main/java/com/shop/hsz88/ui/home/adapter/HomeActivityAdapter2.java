/*
 * Feeds a RecyclerView of banner images that appears endless. The item count is the largest int,
 * and every adapter position is folded back into the banner list by modulo, both when binding and
 * when a click is reported. Each image is sized to a square of the given width before loading. The
 * adapter keeps the RecyclerView it was attached to, so getPosition can read which item sits first
 * on screen.
 */
package com.shop.hsz88.ui.home.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.hsz88.R;
import com.shop.hsz88.base.QdzApplication;
import com.shop.hsz88.ui.home.bean.BannerBean;
import com.shop.hsz88.utils.GlideUtils;

import java.util.List;

public class HomeActivityAdapter2 extends RecyclerView.Adapter<HomeActivityAdapter2.ViewHolder> {
    private List<BannerBean.Banner> data;
    /**
     * Side length in pixels for each image; it is used for both width and height.
     */
    int sreenWidth;
    /**
     * Set only in onAttachedToRecyclerView; it is null until then, which getPosition treats as no
     * position.
     */
    private RecyclerView parentRecycler;

    private ForecastAdapterListener forecastAdapterListener;

    public HomeActivityAdapter2(List<BannerBean.Banner> data, int sreenWidth, ForecastAdapterListener forecastAdapterListener) {
        this.data = data;
        this.sreenWidth = sreenWidth;
        this.forecastAdapterListener = forecastAdapterListener;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.parentRecycler = recyclerView;

    }

    public interface ForecastAdapterListener {
        void onClick(int position);


    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.home_recommend_banner_detail_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Wraps the virtual position into the list: with 3 banners, position 7 binds 7 % 3 = 1.
        // The list must be non-empty, or the modulo throws ArithmeticException.
        BannerBean.Banner itemData = data.get(position % data.size());

        ViewGroup.LayoutParams layoutParams = holder.imageView.getLayoutParams();
        layoutParams.height = sreenWidth;
        layoutParams.width = sreenWidth;

        holder.imageView.setLayoutParams(layoutParams);
        // Values containing http are loaded as given; anything else is treated as a path on the
        // static host and prefixed with it.
        if (itemData.getPictureUrl().contains("http")) {
            GlideUtils.loadAdjustViewBounds(QdzApplication.getContext(), itemData.getPictureUrl(), holder.imageView);
        } else {
            GlideUtils.loadAdjustViewBounds(QdzApplication.getContext(), "https://static.shop.example/" + itemData.getPictureUrl(), holder.imageView);
        }
    }




    public int getPosition(){

        if (parentRecycler == null || parentRecycler.getChildCount() == 0) {
            return RecyclerView.NO_POSITION;
        }
        // The first child is the first laid-out view, so this is the raw adapter position of the
        // first visible item, which can be far larger than data.size().
        return parentRecycler.getChildAdapterPosition(parentRecycler.getChildAt(0));

    }

    @Override
    public int getItemCount() {

        // An effectively unbounded count keeps the list scrolling; the real size lives only in
        // data and is applied through modulo.
        return Integer.MAX_VALUE;
    }


    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView imageView;

        public ViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.iv_detail);
            view.findViewById(R.id.iv_detail).setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            Log.d("DiscreteScrollView", getAdapterPosition() + "");

            if (forecastAdapterListener != null) {
                // Reports the wrapped list index, not the raw adapter position, so listeners can
                // index the banner list directly.
                forecastAdapterListener.onClick(getAdapterPosition() % data.size());

            }

        }
    }
}
