/*
 * Bottom sheet that offers share targets and an optional poster entry, reports the choice to an
 * IShareListener as an integer code, then closes. Callers use create, the optional chained setters
 * (cancel-outside, dim, height, showPoster) and setListener, then call show. The setters only
 * change fields that the overridden getters return, so they must run before anything reads those
 * getters. showPoster is read in initView, so it must be set before the view is bound. show reuses
 * an instance already added under the same tag instead of adding a second one.
 */
package com.shop.hsz88.ui.mine.dialog;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.shop.hsz88.R;
import com.shop.hsz88.widgets.BaseBottomDialog;

/**
 * @ClassName ShareOptionDialog
 */
public class ShareOptionDialog extends BaseBottomDialog implements View.OnClickListener {

    private FragmentManager mFragmentManager;
    private IShareListener mListener;
    /**
     * These fields start from the base class's defaults. The overrides below return them, so
     * values passed to the setters replace the defaults for every caller of the getters.
     */
    private boolean mIsCancelOutside = super.getCancelOutside();
    private float mDimAmount = super.getDimAmount();
    private int mHeight = super.getHeight();
    private LinearLayout mWeixinLayout;
    private LinearLayout mWeixinMomentLayout;
    private ImageView mCancelView;
    private Context mContext;
    private LinearLayout mHaibaoLayout;
    /**
     * False by default, which leaves the poster row at the visibility declared in its layout.
     */
    private boolean showPoster;

    public static ShareOptionDialog create(FragmentManager fragmentManager) {
        ShareOptionDialog dialog = new ShareOptionDialog();
        dialog.setFragmentManager(fragmentManager);
        return dialog;
    }

    @Override
    public void bindView(View v) {
        initView(v);
    }

    private void initView(View v) {
        Log.d("Dialog", "ShareDialog1");
        mWeixinLayout = v.findViewById(R.id.weixin_layout);
        mWeixinLayout.setOnClickListener(this);
        mWeixinMomentLayout = v.findViewById(R.id.moment_layout);
        mWeixinMomentLayout.setOnClickListener(this);
        mCancelView = v.findViewById(R.id.iv_close);
        mCancelView.setOnClickListener(this);
        mHaibaoLayout = v.findViewById(R.id.ll_haibao);
        // This only turns the poster row on; when the flag is false nothing here hides it, so the
        // layout's visibility applies.
        if(showPoster){
            mHaibaoLayout.setVisibility(View.VISIBLE);
        }
        mHaibaoLayout.setOnClickListener(this);
        mContext = getActivity();
    }

    @Override
    public void onClick(View v) {
        // Maps the tapped view to the code sent to shareType: weixin_layout sends 1, moment_layout
        // 2 and ll_haibao 3, while iv_close sends nothing. Without a listener every one of these
        // still dismisses the dialog.
        switch (v.getId()) {
            case R.id.weixin_layout:
                if (mListener != null) {
                    mListener.shareType(1);
                }
                dismiss();
                break;
            case R.id.moment_layout:
                if (mListener != null) {
                    mListener.shareType(2);
                }
                dismiss();
                break;
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.ll_haibao:
                if (mListener != null) {
                    mListener.shareType(3);
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    public ShareOptionDialog setFragmentManager(FragmentManager fragmentManager) {
        this.mFragmentManager = fragmentManager;
        return this;
    }

    /**
     * Changes only the field returned by getCancelOutside, so it has to be called before the
     * dialog is shown to have an effect.
     */
    public ShareOptionDialog setCancelOutside(boolean isCancelOutside) {
        this.mIsCancelOutside = isCancelOutside;
        return this;
    }

    public ShareOptionDialog setDimAmount(float dimAmount) {
        this.mDimAmount = dimAmount;
        return this;
    }

    public ShareOptionDialog setHeight(int height) {
        mHeight = height;
        return this;
    }
    /**
     * 设置是否显示海报
     */
    public ShareOptionDialog setShowPoster(boolean showPoster) {
        this.showPoster = showPoster;
        return this;
    }

    @Override
    public float getDimAmount() {
        return mDimAmount;
    }

    @Override
    public int getHeight() {
        return mHeight;
    }

    @Override
    public boolean getCancelOutside() {
        return mIsCancelOutside;
    }

    /**
     * Looks up a fragment already registered under this dialog's tag. If one exists, its dialog is
     * shown again; otherwise this instance is added through the stored manager. Returns this in
     * both cases, even when a different, reused instance is the one on screen.
     */
    public BaseBottomDialog show() {
        DialogFragment fragmentByTag = (DialogFragment)mFragmentManager.findFragmentByTag(getFragmentTag());
        if (fragmentByTag != null) fragmentByTag.getDialog().show();
        else super.show(mFragmentManager);
        return this;
    }

    public void setListener(IShareListener listener) {
        mListener = listener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_share_option_layout;
    }

    /**
     * Receives 1, 2 or 3 according to the mapping in onClick.
     */
    public interface IShareListener {
        void shareType(int type);
    }
}
