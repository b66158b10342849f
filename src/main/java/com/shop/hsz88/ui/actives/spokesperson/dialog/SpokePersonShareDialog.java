/*
 * Shows a share poster built from a SpokePersonShareBean: activity text, user name, avatar and a
 * QR code of the chained address. The bean and the PosterListener must be set before show, because
 * bindView fills the poster through setData and the three buttons call the listener without a null
 * check. Each button hands the poster layout to one listener method and then dismisses.
 */
package com.shop.hsz88.ui.actives.spokesperson.dialog;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseDialog;
import com.shop.hsz88.ui.actives.bean.SpokePersonShareBean;
import com.shop.hsz88.utils.GlideUtils;
import com.shop.hsz88.utils.QRCodeUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class SpokePersonShareDialog extends BaseDialog{

    private FragmentManager mFragmentManager;

    private SpokePersonShareBean spokePersonShareBean;
    private RelativeLayout mLayout;
    private ImageView iv_mine_qr;
    private CircleImageView user_icon;
    private TextView tv_user_name;
    private TextView tv_activityPrice;
    private RelativeLayout weixin_layout;
    private RelativeLayout moment_layout;
    private RelativeLayout download_layout;
    private PosterListener mListener;

    public void setSpokePersonShareBean(SpokePersonShareBean spokePersonShareBean){
        this.spokePersonShareBean = spokePersonShareBean;
    }

    public static SpokePersonShareDialog create(FragmentManager fragmentManager){
        SpokePersonShareDialog spokePersonShareDialog = new SpokePersonShareDialog();
        spokePersonShareDialog.setFragmentManager(fragmentManager);
        return spokePersonShareDialog;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_spoke_person_poster;
    }

    @Override
    public void bindView(View v) {
        mLayout = v.findViewById(R.id.ll_haibao);
        iv_mine_qr = v.findViewById(R.id.iv_mine_qr);
        user_icon = v.findViewById(R.id.user_icon);
        tv_user_name = v.findViewById(R.id.tv_user_name);
        tv_activityPrice = v.findViewById(R.id.tv_activityPrice);
        weixin_layout = v.findViewById(R.id.weixin_layout);
        weixin_layout.setOnClickListener(view -> {
            // The poster layout is passed while still on screen; dismiss runs only after the
            // listener returns.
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
        setData();
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(true);
    }

    /**
     * A photo name containing "http" is used as the address as it is, and any other non-null name
     * is appended to a fixed base address. A null name shows the app logo, which is also passed to
     * the load call alongside a photo.
     */
    private void setData() {
        tv_activityPrice.setText(spokePersonShareBean.getActivityCopy());
        tv_user_name.setText(spokePersonShareBean.getUserName());
        if(spokePersonShareBean.getPhotoName()!=null){
            if(spokePersonShareBean.getPhotoName().contains("http")){
                GlideUtils.loadHeadPortraitIsError(getActivity(),spokePersonShareBean.getPhotoName(),user_icon,R.mipmap.qdz_logo);
            }else{
                GlideUtils.loadHeadPortraitIsError(getActivity(),"https://static.example/"+spokePersonShareBean.getPhotoName(),user_icon,R.mipmap.qdz_logo);
            }
        }else {
            GlideUtils.load(getActivity(),R.mipmap.qdz_logo,user_icon);
        }
        // Rebuilt from the chained address each time the view is bound.
        Bitmap qrCode = QRCodeUtil.createQRCode(spokePersonShareBean.getChainedAddress(), 500);
        iv_mine_qr.setImageBitmap(qrCode);
    }


    public SpokePersonShareDialog setFragmentManager(FragmentManager mFragmentManager) {
        this.mFragmentManager = mFragmentManager;
        return this;
    }

    /**
     * Always adds the fragment through show(mFragmentManager); unlike the SKU dialog, it does not
     * look up an existing one by tag.
     */
    public SpokePersonShareDialog show() {
        show(mFragmentManager);
        return this;
    }

    public void setListener(PosterListener listener){
        this.mListener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }


    /**
     * Every method receives the poster layout; which one runs depends on the button tapped.
     */
    public interface PosterListener{
        void PosterSave(RelativeLayout layout);
        void ShareSourcePicToWEIXIN(RelativeLayout layout);
        void ShareSourcePicToWEIXIN_CIRCLE(RelativeLayout layout);
    }
}
