/*
 * Shows a poster dialog filled from a CommoditySourceGoodsBean, and closes itself after a short
 * countdown. Callers build it with create, then call setSourceGoodsBean and setListener before
 * show, because bindView reads the bean and the last tick calls the listener. bindView sizes the
 * poster, loads the QR image, fills the text views and posts mCounter on mHander. onPause,
 * onResume, the close button and onDismiss stop or restart that same runnable, so only one tick
 * chain is pending at a time.
 */
package com.shop.hsz88.ui.detail.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseDialog;
import com.shop.hsz88.base.QdzApplication;
import com.shop.hsz88.ui.detail.bean.CommoditySourceGoodsBean;
import com.shop.hsz88.utils.DensityUtil;
import com.shop.hsz88.utils.StringUtils;

public class SourcePosterDetailDialog extends BaseDialog {
    /**
     * Starts from the base class default, read through super because getCancelOutside is
     * overridden below to return this field.
     */
    private boolean mIsCancelOutside = super.getCancelOutside();
    private FragmentManager mFragmentManager;

    private Handler mHander = new Handler();
    /**
     * Ticks left before the dialog closes. It is decremented by mCounter and reset only by
     * setNewHander.
     */
    private int mCount = 1;

    public static SourcePosterDetailDialog create(FragmentManager fragmentManager) {
        final SourcePosterDetailDialog dialog = new SourcePosterDetailDialog();
        dialog.setFragmentManager(fragmentManager);
        return dialog;
    }

    private CommoditySourceGoodsBean sourceGoodsBean;

    public void setSourceGoodsBean(CommoditySourceGoodsBean sourceGoodsBean) {
        this.sourceGoodsBean = sourceGoodsBean;
    }

    /**
     * Only resets the tick count to 1. It posts nothing, so the countdown runs again only when
     * bindView or onResume next posts mCounter.
     */
    public void setNewHander() {
       this.mCount = 1;
    }

    // Counts down once per second, then notifies the listener and closes the dialog
    private Runnable mCounter=new Runnable() {
        @Override
        public void run() {
            Log.d("Handler", "doing...." + mCount);
            // With mCount at 1, the first pass (posted from bindView) drops it to 0 and reposts
            // for 1000 ms. The next pass sees 0, calls PosterIntoNext and dismisses, about one
            // second after binding.
            if (mCount <= 0) {
                mListener.PosterIntoNext();
                dismiss();
            } else {
                mCount--;
                mHander.postDelayed(this, 1000);
            }
        }
    };

    private ImageView mIvDiss;
    private ImageView iv_suyuan_qrcode;
    private TextView tv_title, tv_place, tv_shelf_time, tv_supplier_name, tv_suyuan_id, tv_suyaun_time;
    RelativeLayout rl_suyuan_poster;

    @Override
    public void bindView(View v) {
        mIvDiss = v.findViewById(R.id.iv_diss);
        rl_suyuan_poster = v.findViewById(R.id.rl_suyuan_poster);
        iv_suyuan_qrcode = v.findViewById(R.id.iv_suyuan_qrcode);
        tv_title = v.findViewById(R.id.tv_title);
        tv_place = v.findViewById(R.id.tv_place);
        tv_shelf_time = v.findViewById(R.id.tv_shelf_time);
        tv_supplier_name = v.findViewById(R.id.tv_supplier_name);
        tv_suyuan_id = v.findViewById(R.id.tv_suyuan_id);
        tv_suyaun_time = v.findViewById(R.id.tv_suyaun_time);

        // The pending tick is removed first so the listener does not fire after a manual close.
        mIvDiss.setOnClickListener(v1 -> {
            mHander.removeCallbacks(mCounter);
            dismiss();
        });

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;

        final WindowManager wm = (WindowManager) QdzApplication.getContext().getSystemService(Context.WINDOW_SERVICE);
        int mWidths = wm.getDefaultDisplay().getWidth();

        int margin = (int) (QdzApplication.getContext().getResources().getDimension(R.dimen.dp_15));

        // Poster width is the display width minus the dp_15 margin. For example, 1080 px with a 45
        // px margin gives 1035.
        int mWidth = mWidths - margin;

        // Keep the poster at its 1309:1160 aspect ratio
        ViewGroup.LayoutParams para = rl_suyuan_poster.getLayoutParams();
        para.width = mWidth;
        // Multiplying before dividing keeps integer precision: 1035 * 1160 / 1309 = 917.
        para.height =  mWidth * 1160 / 1309;
        rl_suyuan_poster.setLayoutParams(para);

        // Glide.with(this) ties the load to this fragment's lifecycle. The image is decoded at
        // 800x800 and center-cropped.
        Glide.with(this).load("https://static-cdn.example/" + sourceGoodsBean.getQrCode()).centerCrop().override(800, 800).into(iv_suyuan_qrcode);

        tv_title.setText(sourceGoodsBean.getTitle());
        tv_place.setText(StringUtils.ReplaceCity(sourceGoodsBean.getProvinceName(), sourceGoodsBean.getCityName(), sourceGoodsBean.getCountyName()));
        // Keeps the first ten characters. A value shorter than ten makes substring throw.
        tv_shelf_time.setText(sourceGoodsBean.getShelfTime().substring(0, 10));
        tv_supplier_name.setText(sourceGoodsBean.getSupplierName());
        tv_suyuan_id.setText(sourceGoodsBean.getIdCardCode());

        // Starts the countdown at once rather than after a delay.
        mHander.post(mCounter);
    }

    public boolean isCancelOutside() {
        return mIsCancelOutside;
    }

    public void setCancelOutside(boolean isCancelOutside) {
        this.mIsCancelOutside = isCancelOutside;
    }

    @Override
    public boolean getCancelOutside() {
        return mIsCancelOutside;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.suyuan_poster_detail_layout;
    }

    public SourcePosterDetailDialog setFragmentManager(FragmentManager fragmentManager) {
        this.mFragmentManager = fragmentManager;
        return this;
    }

    public SourcePosterDetailDialog show() {
        show(mFragmentManager);
        return this;
    }

    /**
     * Set in onPause so that onResume reposts the tick only after a real pause, not on the first
     * resume that follows bindView's own post.
     */
    private boolean isPause;



    @Override
    public void onPause() {
        Log.d("Dialog","onPause");
        isPause=true;
        mHander.removeCallbacks(mCounter);
        super.onPause();
    }

    @Override
    public void onResume() {
        Log.d("Dialog","onResume");
        if (isPause) {
            // Continues with the remaining mCount, which is not reset here.
            mHander.postDelayed(mCounter, 1000);
        }
        isPause=false;
        super.onResume();
    }

    private PosterListener mListener;

    public interface PosterListener {
        void PosterIntoNext();
    }

    public void setListener(PosterListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        Log.d("Handler", "removeCallbacks");
        // Stops any pending tick, whichever way the dialog was closed.
        mHander.removeCallbacks(mCounter);
    }
}
