/*
 * Shows a goods share poster in a dialog. create stores the fragment manager, and the caller sets
 * a ShareBean, nickname, avatar URL and recommend text before calling show(). bindView reads those
 * fields once to fill the poster views, then draws a QR code for the bean's URL with the app logo
 * passed in. Save hands the poster layout to the listener and dismisses, while the close icon only
 * dismisses.
 */
package com.shop.hsz88.widgets;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseDialog;
import com.shop.hsz88.holder.ShareBean;
import com.shop.hsz88.utils.GlideUtils;
import com.shop.hsz88.utils.MyDensityUtils;
import com.shop.hsz88.utils.QRCodeUtil;

/**
 * 商品分享海报：商品图、标题、价格、推荐语、分享人头像和昵称，以及商品链接的二维码。
 * 点“保存”把整张海报（ll_haibao）交给 ShareListener 去生成图片。
 */
public class PosterDetailDialog extends BaseDialog {

    /**
     * Used only by show(). A dialog built with the constructor instead of create has none until
     * setFragmentManager is called.
     */
    private FragmentManager mFragmentManager;
    /**
     * Starts from the base default; setCancelOutside changes it and getCancelOutside reports it.
     */
    private boolean mIsCancelOutside = super.getCancelOutside();
    /**
     * Optional. When it is null, Save just closes the dialog.
     */
    private ShareListener mListener;
    private ShareBean shareBean;
    private String userName;
    private String photo;
    private String recommend;

    public static PosterDetailDialog create(FragmentManager fragmentManager) {
        PosterDetailDialog dialog = new PosterDetailDialog();
        dialog.setFragmentManager(fragmentManager);
        return dialog;
    }

    public void setShareBean(ShareBean shareBean) {
        this.shareBean = shareBean;
    }

    /**
     * 分享人昵称
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * 分享人头像地址
     */
    public void setPhoto(String photo) {
        this.photo = photo;
    }

    /**
     * 商品推荐语
     */
    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    /**
     * Reads the values set before show(); the share bean must be set.
     */
    @Override
    public void bindView(View v) {
        LinearLayout llPoster = v.findViewById(R.id.ll_haibao);
        ImageView ivGood = v.findViewById(R.id.iv_good);
        TextView tvTitle = v.findViewById(R.id.tv_title);
        TextView tvPrice = v.findViewById(R.id.tv_price);
        TextView tvRecommend = v.findViewById(R.id.tv_recommend);
        ImageView ivUser = v.findViewById(R.id.iv_user);
        TextView tvUser = v.findViewById(R.id.tv_username);
        ImageView ivScan = v.findViewById(R.id.iv_scan);

        // iv_diss closes the dialog without saving.
        v.findViewById(R.id.iv_diss).setOnClickListener(v1 -> dismiss());
        // The listener is called before dismiss runs, so it gets the poster layout while the
        // dialog is still on screen.
        v.findViewById(R.id.tv_save).setOnClickListener(v1 -> {
            if (mListener != null) {
                mListener.shareLinearLayout(llPoster);
            }
            dismiss();
        });

        // shareBean is read without a null check, so setShareBean must come before binding. Its
        // img, text and price fill the goods image, title and price.
        GlideUtils.load(getActivity(), shareBean.img, ivGood);
        tvTitle.setText(shareBean.text);
        tvPrice.setText(shareBean.price);
        // The recommend line is hidden when the goods has none.
        if (TextUtils.isEmpty(recommend)) {
            tvRecommend.setVisibility(View.GONE);
        } else {
            tvRecommend.setVisibility(View.VISIBLE);
            tvRecommend.setText(recommend);
        }
        // With no avatar URL the logo resource is shown directly. With one,
        // loadHeadPortraitIsError gets the same logo resource along with the URL.
        if (!TextUtils.isEmpty(photo)) {
            GlideUtils.loadHeadPortraitIsError(getActivity(), photo, ivUser, R.mipmap.qdz_logo);
        } else {
            ivUser.setImageResource(R.mipmap.qdz_logo);
        }
        tvUser.setText(userName);

        // 商品链接二维码，中间放应用图标
        Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.qdz_logo);
        // The code size is 500 dp converted to pixels by MyDensityUtils. The logo bitmap decoded
        // above is handed to QRCodeUtil with the URL.
        ivScan.setImageBitmap(QRCodeUtil.createQRCodeWithLogo(shareBean.URL, MyDensityUtils.dp2px(500), logo));
    }

    public void setCancelOutside(boolean isCancelOutside) {
        this.mIsCancelOutside = isCancelOutside;
    }

    /**
     * Replaces the base class's answer with the stored flag.
     */
    @Override
    public boolean getCancelOutside() {
        return mIsCancelOutside;
    }

    /**
     * Returns this so calls can be chained.
     */
    public PosterDetailDialog setFragmentManager(FragmentManager fragmentManager) {
        this.mFragmentManager = fragmentManager;
        return this;
    }

    /**
     * Shows through the manager given to create(). A dialog that is still showing is left as it
     * is.
     */
    public PosterDetailDialog show() {
        if (!isAdded()) {
            show(mFragmentManager);
        }
        return this;
    }

    public void setListener(ShareListener listener) {
        this.mListener = listener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_poster_detail;
    }

    /**
     * Receives the poster container when Save is tapped. Turning it into an image is left to the
     * implementer.
     */
    public interface ShareListener {
        void shareLinearLayout(LinearLayout linearLayout);
    }
}
