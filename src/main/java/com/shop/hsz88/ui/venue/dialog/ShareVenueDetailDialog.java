/*
 * Shows a venue share poster: the venue name in a custom font and a QR code for the share URL,
 * with buttons that hand the poster layout to a listener to share to two targets or save it. Call
 * create with a FragmentManager, then setVenueShareParamBean and setListener, then show. bindView
 * fills the poster from the bean, and each button calls the listener. setData first draws the QR
 * code with a default logo, then posts a task 200 ms later that loads the user's avatar and
 * redraws the code with a referrer parameter. onDismiss removes that task if it has not run yet.
 */
package com.shop.hsz88.ui.venue.dialog;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseDialog;
import com.shop.hsz88.ui.venue.bean.VenueShareParamBean;
import com.shop.hsz88.utils.MyAppUtils;
import com.shop.hsz88.utils.MyDensityUtils;
import com.shop.hsz88.utils.QRCodeUtil;

public class ShareVenueDetailDialog extends BaseDialog {

    private LinearLayout ll_bg;
    private RelativeLayout weixin_layout;
    private RelativeLayout moment_layout;
    private RelativeLayout download_layout;
    private FragmentManager mFragmentManager;

    /**
     * Used by all three buttons and never checked for null, so it must be set before the user can
     * tap one.
     */
    private PosterListener mListener;
    private RelativeLayout mLayout;
    private TextView tv_poster_venue_name;
    private ImageView iv_suyuan_qrcode;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the dialog, which is
     * where mCounter runs.
     */
    private Handler mHander = new Handler();

    private VenueShareParamBean venueShareParamBean;

    public void setVenueShareParamBean(VenueShareParamBean venueShareParamBean) {
        this.venueShareParamBean = venueShareParamBean;
    }

    /**
     * Only stores the manager; the bean and listener still have to be set before show so that
     * bindView and the buttons can use them.
     */
    public static ShareVenueDetailDialog create(FragmentManager manager) {
        ShareVenueDetailDialog dialog = new ShareVenueDetailDialog();
        dialog.setFragmentManager(manager);
        return dialog;
    }

    @Override
    public void bindView(View v) {
        ll_bg = v.findViewById(R.id.ll_bg);
        // The empty listener makes the background clickable, so taps on it are consumed and do
        // nothing.
        ll_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        weixin_layout = v.findViewById(R.id.weixin_layout);
        weixin_layout.setOnClickListener(view -> {
            // The listener gets the poster container (ll_haibao), and the dialog closes right
            // after the call returns.
            mListener.ShareSourcePicToWEIXIN(mLayout);
            dismiss();
        });
        moment_layout = v.findViewById(R.id.moment_layout);
        moment_layout.setOnClickListener(view -> {
            mListener.ShareSourcePicToWEIXIN_CIRCLE(mLayout);
            dismiss();

        });
        download_layout = v.findViewById(R.id.download_layout);
        download_layout.setOnClickListener(view -> {
            mListener.PosterSave(mLayout);
            dismiss();

        });


        mLayout = v.findViewById(R.id.ll_haibao);
        tv_poster_venue_name = v.findViewById(R.id.tv_poster_venue_name);
        Typeface typeFace = Typeface.createFromAsset(getContext().getAssets(), "fonts/PangMenZhengDaoCuShuTi-2.ttf");
        tv_poster_venue_name.setTypeface(typeFace);
        tv_poster_venue_name.setShadowLayer(1, 8, 8, Color.parseColor("#6D1D09"));
        iv_suyuan_qrcode = v.findViewById(R.id.iv_suyuan_qrcode);
        // Runs inside bindView, so the share bean must already be set by then; if it is null the
        // poster keeps its layout defaults and no avatar task is posted.
        setData();

        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(true);

    }

    private void setData() {
        if (venueShareParamBean != null) {
            tv_poster_venue_name.setText(venueShareParamBean.getVenueDetail().getVenueName());
            // The first QR code uses the plain share URL and the bundled default image as its
            // logo, so a code is always visible before the avatar loads.
            Bitmap qrBitmap = QRCodeUtil.createQRCodeWithLogo(venueShareParamBean.getShareurl(), MyDensityUtils.dp2px(500), BitmapFactory.decodeResource(getResources(), R.mipmap.default_no), 0xFFAF2F00, Color.WHITE);
            iv_suyuan_qrcode.setImageBitmap(qrBitmap);
            // Posted after a 200 ms delay, so the avatar load starts only after the view has been
            // bound.
            mHander.postDelayed(mCounter, 200);

        }
    }

    private Runnable mCounter = new Runnable() {
        @Override
        public void run() {
            // With no user logo the task stops early, and the poster keeps the first QR code,
            // which has no referrer parameter.
            if (venueShareParamBean.getUserLogo() == null || venueShareParamBean.getUserLogo().equals("")) {
                return;
            }

            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.default_no)
                    .dontTransform()
                    .error(R.mipmap.default_no)
                    .transform(new CenterCrop(), new RoundedCorners(100));
            // A 200 × 200 bitmap with a corner radius of 100 yields a round avatar, since the
            // radius is half the side.
            Glide.with(ShareVenueDetailDialog.this)
                    .asBitmap()
                    .apply(options)
                    .override(200, 200)
                    .load(venueShareParamBean.getUserLogo()).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    // Appends referrerId with '&', so the share URL is expected to carry a query
                    // string already; the code is rebuilt at 500 dp with the avatar as its logo.
                    Bitmap qrBitmap = QRCodeUtil.createQRCodeWithLogo(venueShareParamBean.getShareurl() + "&referrerId=" + MyAppUtils.getVipId(), MyDensityUtils.dp2px(500), resource, 0xFFAF2F00, Color.WHITE);
                    iv_suyuan_qrcode.setImageBitmap(qrBitmap);// 设置Bitmap（图片）给ImageView
                }
            });

        }
    };




    public ShareVenueDetailDialog setFragmentManager(FragmentManager fm) {
        mFragmentManager = fm;
        return this;
    }

    public ShareVenueDetailDialog show() {
        show(mFragmentManager);
        return this;
    }

    public void setListener(PosterListener listener) {
        mListener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Removes the pending avatar task if it has not run, but does not cancel a Glide load that
        // has already started.
        mHander.removeCallbacks(mCounter);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_venue_poster;
    }

    /**
     * Each callback receives the poster layout, and the dialog dismisses itself right after
     * calling it.
     */
    public interface PosterListener {
        void ShareSourcePicToWEIXIN(RelativeLayout layout);

        void ShareSourcePicToWEIXIN_CIRCLE(RelativeLayout layout);

        void PosterSave(RelativeLayout layout);
    }


}
