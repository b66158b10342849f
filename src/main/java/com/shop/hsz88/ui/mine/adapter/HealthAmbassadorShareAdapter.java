/*
 * Binds full-width poster pages, one per HealthAmbassadorShareBean, each sized from the supplied
 * screen width. Each page shows a background image, a title in an asset font, a QR code of the
 * shared link, and the user's avatar and name when a user name is set. The QR code is built on
 * every bind. When a logo URL is set, Glide first fetches it as a 200x200 rounded bitmap and the
 * logo is placed in the code; if the fetch fails, or there is no logo, a plain code is drawn
 * instead. onAttachedToRecyclerView stores the host list so getPosition can report the page first
 * on screen, and taps on the background go to the listener.
 */
package com.shop.hsz88.ui.mine.adapter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.shop.hsz88.R;
import com.shop.hsz88.base.QdzApplication;
import com.shop.hsz88.constant.Constant;
import com.shop.hsz88.ui.mine.bean.HealthAmbassadorShareBean;
import com.shop.hsz88.utils.GlideUtils;
import com.shop.hsz88.utils.MyDensityUtils;
import com.shop.hsz88.utils.QRCodeUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * @Description: 健康大使
 */
public class HealthAmbassadorShareAdapter extends RecyclerView.Adapter<HealthAmbassadorShareAdapter.ViewHolder> {

    /**
     * Backing list; its size is both the item count and the divisor used in click handling.
     */
    private List<HealthAmbassadorShareBean> data;
    /**
     * Set only in onAttachedToRecyclerView and null until then, which getPosition treats as having
     * no position.
     */
    private RecyclerView parentRecycler;
    /**
     * Width in pixels given to every page; the page height is derived from it in onBindViewHolder.
     */
    private int sreenWidth;
    private String userLogo;
    /**
     * Content encoded into every page's QR code, taken from the constructor's QrcodeUrl argument.
     */
    private String QrCode;
    private ForecastAdapterListener forecastAdapterListener;
    /**
     * Receives the tapped page index from ViewHolder.onClick.
     */
    public interface ForecastAdapterListener {
        void onClick(int item);
    }

    public HealthAmbassadorShareAdapter(List<HealthAmbassadorShareBean> data, String userLogo, String QrcodeUrl, String QrCodeTitle, int sreenWidth, ForecastAdapterListener forecastAdapterListener) {
        this.data = data;
        this.sreenWidth = sreenWidth;
        this.userLogo = userLogo;
        this.QrCode = QrcodeUrl;
        this.forecastAdapterListener = forecastAdapterListener;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.parentRecycler = recyclerView;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_health_ambassador_share_detail_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder vh, int position) {
        HealthAmbassadorShareBean item = data.get(position);
        int h;
        ViewGroup.LayoutParams layoutParams = vh.mLayout.getLayoutParams();
        layoutParams.width = sreenWidth;
        // Height is the width times 1.778, truncated to int; e.g. a width of 1080 gives 1920.24,
        // stored as 1920.
        h = (int) (sreenWidth * 1.778);
        layoutParams.height = h;
        vh.mLayout.setLayoutParams(layoutParams);
        GlideUtils.load(QdzApplication.getContext(), item.getBg_drawable(), vh.imageView);
        // The typeface is read from the app assets on every bind and applied to the title view
        // only.
        Typeface typeface = Typeface.createFromAsset(QdzApplication.getContext().getAssets(), "fonts/YouSheBiaoTiHei-2.ttf");
        vh.tv_title.setTypeface(typeface);

        // A null or empty logo skips the network fetch and draws a plain QR code straight away.
        if (this.userLogo != null && !this.userLogo.equals("")) {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.default_no)
                    .dontTransform().error(R.mipmap.default_no).transform(new CenterCrop(), new RoundedCorners(100));
            // Glide delivers the decoded logo asynchronously, so iv_mine_qr receives its bitmap in
            // the callback only after the fetch ends.
            Glide.with(QdzApplication.getContext())
                    .asBitmap()
                    .apply(options)
                    .override(200, 200)
                    .load(this.userLogo).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    // Encodes QrCode at a size of 500dp converted to pixels, black on white, with
                    // the rounded logo placed inside it.
                    Bitmap bitmap = QRCodeUtil.createQRCodeWithLogo(QrCode, MyDensityUtils.dp2px(500), resource, Color.BLACK, Color.WHITE);
                    vh.iv_mine_qr.setImageBitmap(bitmap);
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    // On a failed logo fetch the same code is drawn without a logo, so the page
                    // still gets a QR image.
                    vh.iv_mine_qr.setImageBitmap(QRCodeUtil.createQRCode(QrCode, MyDensityUtils.dp2px(500), Color.BLACK, Color.WHITE));
                }
            });
        } else {
            Bitmap bitmap = QRCodeUtil.createQRCode(QrCode, MyDensityUtils.dp2px(500), Color.BLACK, Color.WHITE);
            vh.iv_mine_qr.setImageBitmap(bitmap);
        }
        // The user block is made visible only when Constant.userName is non-empty; the avatar
        // reuses userLogo through GlideUtils.
        if (!TextUtils.isEmpty(Constant.userName)) {
            vh.ll_user_info.setVisibility(View.VISIBLE);
            GlideUtils.load(QdzApplication.getContext(), this.userLogo, vh.user_icon);
            vh.tv_user_name.setText(Constant.userName);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Caches the page's views; only the background image view is given a click listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView imageView;
        private RelativeLayout mLayout;
        private ImageView iv_mine_qr;
        private TextView tv_title;
        private LinearLayout ll_user_info;
        private CircleImageView user_icon;
        private TextView tv_user_name;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_detail);
            mLayout = itemView.findViewById(R.id.rl_haibao);
            iv_mine_qr = itemView.findViewById(R.id.iv_mine_qr);
            tv_title = itemView.findViewById(R.id.tv_title);
            ll_user_info = itemView.findViewById(R.id.ll_user_info);
            user_icon = itemView.findViewById(R.id.user_icon);
            tv_user_name = itemView.findViewById(R.id.tv_user_name);
            itemView.findViewById(R.id.iv_detail).setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Log.d("DiscreteScrollView",""+getAdapterPosition());
            if (forecastAdapterListener != null) {
                // The adapter position is below data.size(), so the modulo leaves it as it is,
                // e.g. 2 of 3 stays 2; a NO_POSITION of -1 also stays -1 in Java.
                forecastAdapterListener.onClick(getAdapterPosition() % data.size());
            }
        }
    }

    /**
     * Returns the adapter position of the host list's first child view, or NO_POSITION when the
     * adapter is not attached yet or no child is laid out.
     */
    public int getPosition() {
        if (parentRecycler == null || parentRecycler.getChildCount() == 0) {
            return RecyclerView.NO_POSITION;
        }
        return parentRecycler.getChildAdapterPosition(parentRecycler.getChildAt(0));
    }


}
