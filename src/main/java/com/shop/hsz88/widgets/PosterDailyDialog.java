/*
 * Dialog showing a daily share poster built from a DailyShareBean. It shows a QR code of the
 * bean's url made with the qdz_logo image, the bean's img, the user image, the name and the time.
 * Callers use create, then setShareBean and setListener, then show. bindView reads shareBean when
 * the layout is bound, and the save button hands the poster layout to the listener and closes the
 * dialog.
 */
package com.shop.hsz88.widgets;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseDialog;
import com.shop.hsz88.holder.DailyShareBean;
import com.shop.hsz88.utils.GlideUtils;
import com.shop.hsz88.utils.MyDensityUtils;
import com.shop.hsz88.utils.QRCodeUtil;

/**
 * 描述:     每日分享海报弹窗
 */
public class PosterDailyDialog extends BaseDialog {

    private FragmentManager mFragmentManager;
    /**
     * Starts from the base class value; getCancelOutside is overridden to return this field, so
     * setCancelOutside changes what callers of that getter see.
     */
    private boolean mIsCancelOutside = super.getCancelOutside();
    private RelativeLayout mLayout;
    private ImageView mIvDiss;
    private TextView mTvsave;
    private PosterListener mListener;
    private RoundImageView ivLogo;
    private RoundImageView ivUser;
    private TextView tvUser;

    private TextView tvTime;
    private ImageView ivScan;
    private TextView tvContent;
    private DailyShareBean shareBean;


    /**
     * Stores the manager so that the no-argument show() can use it.
     */
    public static PosterDailyDialog create(FragmentManager fragmentManager) {
        PosterDailyDialog dialogFragment = new PosterDailyDialog();
        dialogFragment.setFragmentManager(fragmentManager);
        return dialogFragment;
    }

    public void setShareBean(DailyShareBean shareBean) {
        this.shareBean = shareBean;
    }

    @Override
    public void bindView(View v) {
        mLayout = v.findViewById(R.id.ll_haibao);
        mTvsave = v.findViewById(R.id.tv_save);
        // mListener must be set before the tap; the poster container is passed on, and the dialog
        // then closes.
        mTvsave.setOnClickListener(v1 -> {
            mListener.PosterSave(mLayout);
            dismiss();
        });

        mIvDiss = v.findViewById(R.id.iv_diss);
        mIvDiss.setOnClickListener(v12 -> dismiss());
        ivLogo = v.findViewById(R.id.iv_good);

        ivUser = v.findViewById(R.id.iv_user);
        tvUser = v.findViewById(R.id.tv_username);
        tvTime = v.findViewById(R.id.tv_time);
        ivScan = v.findViewById(R.id.iv_scan);
        tvContent = v.findViewById(R.id.tv_content);

        // Decoded on every bind and passed to QRCodeUtil with the share url, at a size of 500 dp
        // converted to pixels.
        Bitmap logoScan = BitmapFactory.decodeResource(getResources(), R.mipmap.qdz_logo);

        // shareBean must be set before the view is bound, since its fields are read here without a
        // null check.
        Bitmap mBitmap = QRCodeUtil.createQRCodeWithLogo(shareBean.url, MyDensityUtils.dp2px(500), logoScan);
        ivScan.setImageBitmap(mBitmap);
        GlideUtils.load(getActivity(), shareBean.img, ivLogo);
        // Without a user image, the avatar falls back to the same logo resource.
        if (!TextUtils.isEmpty(shareBean.userImg)) {
            GlideUtils.load(getActivity(), shareBean.userImg, ivUser);
        } else {
            ivUser.setImageResource(R.mipmap.qdz_logo);
        }
        tvUser.setText(shareBean.name);
        tvTime.setText(shareBean.time);
    }

    /**
     * 获取点击外部是否取消
     */
    public boolean isCancelOutside() {
        return mIsCancelOutside;
    }

    /**
     * 设置点击外部是否取消
     */
    public void setCancelOutside(boolean mIsCancelOutside) {
        this.mIsCancelOutside = mIsCancelOutside;
    }

    /**
     * 获取点击外部是否取消
     */
    @Override
    public boolean getCancelOutside() {
        return mIsCancelOutside;
    }

    /**
     * 设置FragmentManager
     */
    public PosterDailyDialog setFragmentManager(FragmentManager mFragmentManager) {
        this.mFragmentManager = mFragmentManager;
        return this;
    }

    /**
     * Uses the manager given to create or setFragmentManager.
     */
    public PosterDailyDialog show() {
        show(mFragmentManager);
        return this;
    }

    public void setListener(PosterListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.poster_daily_layout;
    }


    /**
     * Receives the poster container when save is tapped.
     */
    public interface PosterListener {
        void PosterSave(RelativeLayout mLayout);
    }

}
