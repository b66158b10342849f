/*
 * Shows a poster dialog with the user's avatar, user code and a QR code for a referral link that
 * carries that code. It hands the poster container to a PosterListener for sharing or saving.
 * Callers build it with create, set the logo, code and listener, then call show. setData reads
 * userLogo and userCode while bindView runs, so both setters must be called before show. Each of
 * the three buttons passes the same container to its listener method and then dismisses the
 * dialog.
 */
package com.shop.hsz88.ui.mine.dialog;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseDialog;
import com.shop.hsz88.utils.GlideUtils;
import com.shop.hsz88.utils.MyDensityUtils;
import com.shop.hsz88.utils.QRCodeUtil;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * @ClassName ShareMineDialog
 */
public class ShareMineDialog extends BaseDialog {
    /**
     * Stored by create or setFragmentManager and used by show, so it must be set before show is
     * called.
     */
    private FragmentManager mFragmentManager;
    private String userLogo;
    private CircleImageView user_icon;
    private TextView tv_user_code;
    private ImageView iv_mine_bg;
    private ImageView iv_mine_qr;
    private RelativeLayout weixin_layout;
    private RelativeLayout moment_layout;
    private RelativeLayout download_layout;
    /**
     * Must be set through setListener before any button is tapped, because the click handlers call
     * it directly.
     */
    private PosterListener mListener;
    /**
     * Container found by ll_haibao; every listener callback receives this view.
     */
    private RelativeLayout mLayout;


    public void setUserLogo(String userLogo) {
        this.userLogo = userLogo;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    private String userCode;

    /**
     * Only stores the fragment manager; the logo, code and listener are supplied afterwards
     * through the setters.
     */
    public static ShareMineDialog create(FragmentManager fragmentManager) {
        ShareMineDialog dialog = new ShareMineDialog();
        dialog.setFragmentManager(fragmentManager);
        return dialog;
    }

    @Override
    public void bindView(View v) {
        mLayout = v.findViewById(R.id.ll_haibao);
        user_icon = v.findViewById(R.id.user_icon);
        tv_user_code = v.findViewById(R.id.tv_user_code);
        iv_mine_qr = v.findViewById(R.id.iv_mine_qr);
        iv_mine_bg = v.findViewById(R.id.iv_mine_bg);
        weixin_layout = v.findViewById(R.id.weixin_layout);
        // Each button calls its listener method first and dismisses second, so the callback runs
        // while the dialog is still showing.
        weixin_layout.setOnClickListener(view -> {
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
        // setData writes into the views found above, so it must run after the lookups.
        setData();
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(true);
    }

    /**
     * A null logo loads the bundled logo; otherwise the URL is loaded with that logo as the error
     * image. The QR bitmap is 500 dp converted to pixels, black on white, with the bundled logo
     * drawn in. A null userCode leaves the text view empty and appends the text null to the link.
     */
    private void setData() {
        if (userLogo!=null){
            GlideUtils.loadHeadPortraitIsError(getActivity(),userLogo,user_icon,R.mipmap.qdz_logo);
        }else {
            GlideUtils.load(getActivity(),R.mipmap.qdz_logo, user_icon);
        }
        tv_user_code.setText(userCode);
        String data;
        data = "https://shop.example/#/pages/index/index?referrerId=" + userCode;
        Bitmap qrCodeWithLogo = QRCodeUtil.createQRCodeWithLogo(data, MyDensityUtils.dp2px(500), BitmapFactory.decodeResource(getResources(), R.mipmap.qdz_logo), Color.BLACK, Color.WHITE);
        iv_mine_qr.setImageBitmap(qrCodeWithLogo);
    }

    public ShareMineDialog setFragmentManager(FragmentManager fragmentManager) {
        this.mFragmentManager = fragmentManager;
        return this;
    }

    /**
     * Shows through the stored manager and returns this for chaining; create or setFragmentManager
     * must have run first.
     */
    public ShareMineDialog show() {
        super.show(mFragmentManager);
        return this;
    }

    public void setListener(PosterListener listener) {
        mListener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_mine_poster;
    }

    /**
     * Callbacks for the three poster actions; each receives the poster container so the
     * implementer can share or save it.
     */
    public interface PosterListener {
        void PosterSave(RelativeLayout view);

        void ShareSourcePicToWEIXIN(RelativeLayout view);

        void ShareSourcePicToWEIXIN_CIRCLE(RelativeLayout view);

    }
}
