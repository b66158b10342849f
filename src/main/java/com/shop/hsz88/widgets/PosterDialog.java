/*
 * Shows a share poster for the profile share. create stores the fragment manager, and setShareBean
 * supplies the image, title, text and link. bindView fills the views and draws a QR code of the
 * link with the app logo passed in. Save passes the RelativeLayout poster container to
 * PosterListener.PosterSave and dismisses, while the close icon only dismisses. show() adds the
 * dialog only when it is not already added.
 */
package com.shop.hsz88.widgets;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseDialog;
import com.shop.hsz88.holder.ShareBean;
import com.shop.hsz88.utils.GlideUtils;
import com.shop.hsz88.utils.MyDensityUtils;
import com.shop.hsz88.utils.QRCodeUtil;

/**
 * 分享海报（个人中心的分享）：分享图、标题、描述和链接二维码。
 * 点“保存”把整张海报（ll_haibao）交给 PosterListener 去生成图片。
 */
public class PosterDialog extends BaseDialog {

    private FragmentManager mFragmentManager;
    /**
     * Starts from the base default. setCancelOutside changes it, and getCancelOutside returns it.
     */
    private boolean mIsCancelOutside = super.getCancelOutside();
    private PosterListener mListener;
    private ShareBean shareBean;

    public static PosterDialog create(FragmentManager fragmentManager) {
        PosterDialog dialog = new PosterDialog();
        dialog.setFragmentManager(fragmentManager);
        return dialog;
    }

    public void setShareBean(ShareBean shareBean) {
        this.shareBean = shareBean;
    }

    @Override
    public void bindView(View v) {
        // The container is typed as a RelativeLayout here, although its id reads ll_haibao.
        // findViewById's result is cast to that type, so the layout must declare a RelativeLayout
        // with this id.
        RelativeLayout rlPoster = v.findViewById(R.id.ll_haibao);
        ImageView ivGood = v.findViewById(R.id.iv_good);
        TextView tvTitle = v.findViewById(R.id.tv_title);
        TextView tvContent = v.findViewById(R.id.tv_content);
        ImageView ivScan = v.findViewById(R.id.iv_scan);

        v.findViewById(R.id.iv_diss).setOnClickListener(v1 -> dismiss());
        v.findViewById(R.id.tv_save).setOnClickListener(v1 -> {
            if (mListener != null) {
                mListener.PosterSave(rlPoster);
            }
            dismiss();
        });

        // shareBean must be set before binding. Unlike the detail poster, title and text go to two
        // separate views.
        GlideUtils.load(getActivity(), shareBean.img, ivGood);
        tvTitle.setText(shareBean.title);
        tvContent.setText(shareBean.text);
        Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.qdz_logo);
        // The QR code is built from the bean's URL at 500 dp converted to pixels, with the decoded
        // logo passed in.
        ivScan.setImageBitmap(QRCodeUtil.createQRCodeWithLogo(shareBean.URL, MyDensityUtils.dp2px(500), logo));
    }

    public void setCancelOutside(boolean isCancelOutside) {
        this.mIsCancelOutside = isCancelOutside;
    }

    @Override
    public boolean getCancelOutside() {
        return mIsCancelOutside;
    }

    public PosterDialog setFragmentManager(FragmentManager fragmentManager) {
        this.mFragmentManager = fragmentManager;
        return this;
    }

    public PosterDialog show() {
        // isAdded stops the same fragment from being added twice when show() is called again while
        // it is showing.
        if (!isAdded()) {
            show(mFragmentManager);
        }
        return this;
    }

    public void setListener(PosterListener listener) {
        this.mListener = listener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_poster;
    }

    public interface PosterListener {
        void PosterSave(RelativeLayout layout);
    }
}
