/*
 * Builds a bottom-sheet share dialog whose clicks are reported to the caller as integer share
 * codes. Callers get an instance from create(), chain the setters to choose the layout, dim
 * amount, height and outside-cancel behaviour, attach an IShareListener, and then call show().
 * bindView() looks up the option views and routes every click to onClick(), which calls the
 * listener for some options and then dismisses the dialog. The overridden getters hand the
 * configured values back to BaseBottomDialog.
 */
package com.shop.hsz88.widgets;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.shop.hsz88.R;

public class ShareDialog1 extends BaseBottomDialog implements View.OnClickListener {

    /**
     * Seeded from the base-class defaults in the constructor and overridable through the chained
     * setters before show().
     */
    private boolean mIsCancelOutside;
    private float mDimAmount;
    private int mHeight;
    /**
     * Stays 0 until setLayoutRes() is called, so a layout must be set before the dialog is shown.
     */
    private int mLayoutRes;
    /**
     * May be null; onClick() checks it before each call, so clicks still dismiss the dialog
     * without a listener.
     */
    private IShareListener mListener;

    public static String TYPE;
    private FragmentManager mFragmentManager;
    private LinearLayout mWeixinLayout;
    private LinearLayout mWeixinMomentLayout;
    private RelativeLayout mQQLayout;
    private RelativeLayout mQZoneLayout;
    private LinearLayout mCancelView;
    private LinearLayout mHaibaoLayout;

    /**
     * Stores the manager that show() later needs; calling show() on an instance built without it
     * fails on the null manager.
     */
    public static ShareDialog1 create(FragmentManager fragmentManager) {
        ShareDialog1 shareDialog1 = new ShareDialog1();
        shareDialog1.setFragmentManager(fragmentManager);
        return shareDialog1;
    }

    /**
     * Copies the base class's defaults into local fields so that each setter changes only this
     * instance and the overridden getters return the copies.
     */
    public ShareDialog1() {
        this.mIsCancelOutside = super.getCancelOutside();
        this.mDimAmount = super.getDimAmount();
        this.mHeight = super.getHeight();
    }

    @Override
    public void bindView(View view) {
        initView(view);
    }

    private Context mContext;

    public WaitDialog mDialog;

    /**
     * Every id looked up here must exist in the layout given to setLayoutRes(), otherwise the
     * setOnClickListener call on the null result throws.
     */
    private void initView(View view) {
        Log.d("Dialog", "ShareDialog1");
        mWeixinLayout = view.findViewById(R.id.weixin_layout);
        mWeixinLayout.setOnClickListener(this);
        mWeixinMomentLayout = view.findViewById(R.id.moment_layout);
        mWeixinMomentLayout.setOnClickListener(this);
        mQQLayout = view.findViewById(R.id.qq_layout);
        mQQLayout.setOnClickListener(this);
        mQZoneLayout = view.findViewById(R.id.qzone_layout);
        mQZoneLayout.setOnClickListener(this);
        mCancelView = view.findViewById(R.id.share_cancel_btn);
        mCancelView.setOnClickListener(this);
        mHaibaoLayout = view.findViewById(R.id.ll_haibao);
        mHaibaoLayout.setOnClickListener(this);
        mContext = getActivity();
    }

    @Override
    public void onClick(View v) {
        // Maps views to codes: weixin_layout sends 1, moment_layout sends 2 and ll_haibao sends 3.
        // The cancel, QQ and QZone views only dismiss.
        switch (v.getId()) {
            case R.id.share_cancel_btn:
                dismiss();
                break;
            case R.id.weixin_layout:
                // The listener runs before dismiss(), so it sees the dialog still attached.
                if (mListener != null) mListener.shareType(1);
                dismiss();
                break;
            case R.id.moment_layout:
                if (mListener != null) mListener.shareType(2);
                dismiss();
                break;
            // QQ and QZone report nothing to the listener, unlike the other share options.
            case R.id.qq_layout:
                dismiss();
                break;
            case R.id.qzone_layout:
                dismiss();

                break;

            case R.id.ll_haibao:
                if (mListener != null) mListener.shareType(3);
                dismiss();

                break;
        }
    }

    @Override
    public int getLayoutRes() {
        return mLayoutRes;
    }

    public ShareDialog1 setFragmentManager(FragmentManager fragmentManager) {
        this.mFragmentManager = fragmentManager;
        return this;
    }

    public ShareDialog1 setLayoutRes(int layoutRes) {
        this.mLayoutRes = layoutRes;
        return this;
    }

    public ShareDialog1 setCancelOutside(boolean cancelOutside) {
        this.mIsCancelOutside = cancelOutside;
        return this;
    }

    public ShareDialog1 setDimAmount(float dimAmount) {
        this.mDimAmount = dimAmount;
        return this;
    }

    public ShareDialog1 setHeight(int height) {
        this.mHeight = height;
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
     * Reuses a fragment already registered under the dialog's tag, so repeated calls re-show one
     * dialog instead of adding another.
     */
    public BaseBottomDialog show() {
        DialogFragment dialogFragment = (DialogFragment) mFragmentManager.findFragmentByTag(getFragmentTag());
        if (dialogFragment != null) {
            dialogFragment.getDialog().show();
        } else {
            show(mFragmentManager);
        }
        return this;
    }

    public void setListener(IShareListener listener) {
        this.mListener = listener;
    }

    /**
     * Receives the codes listed in onClick(): 1, 2 or 3.
     */
    public interface IShareListener {
        void shareType(int type);
    }
}
