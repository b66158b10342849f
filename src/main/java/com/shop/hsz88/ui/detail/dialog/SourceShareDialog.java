/*
 * Bottom-sheet share dialog that reports which share row the user tapped through IShareListener,
 * then closes. It is built fluently: create stores the FragmentManager, and setLayoutRes must
 * supply the layout because getLayoutRes returns that field. The other setters replace the cancel,
 * dim and height values that the base class reads through the overridden getters. bindView wires
 * the two share rows and the cancel button to onClick.
 */
package com.shop.hsz88.ui.detail.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.shop.hsz88.R;
import com.shop.hsz88.widgets.BaseBottomDialog;
import com.shop.hsz88.widgets.WaitDialog;

public class SourceShareDialog extends BaseBottomDialog implements View.OnClickListener{

    private FragmentManager mFragmentManager;
    /**
     * These three start from the base class defaults, read through super. Setters replace them,
     * and the overrides below return the stored values.
     */
    private boolean mIsCancelOutside = super.getCancelOutside();
    private float mDimAmount = super.getDimAmount();
    private int mHeight = super.getHeight();
    /**
     * No default is assigned, so it stays 0 until setLayoutRes is called.
     */
    private int mLayoutRes;
    private TextView mCancelView;
    private Context mContext;

    public static String TYPE ;

    private IShareListener mListener;
    public WaitDialog mDialog ;

    private LinearLayout mWeixinLayout, mWeixinMomentLayout;

    public static SourceShareDialog create(FragmentManager fragmentManager) {
        final SourceShareDialog dialog = new SourceShareDialog();
        dialog.setFragmentManager(fragmentManager);
        return dialog;
    }

    @Override
    public void bindView(View view) {
        initView(view);
    }

    private void initView(View view) {

        mWeixinLayout = (LinearLayout) view.findViewById(R.id.weixin_layout);
        mWeixinLayout.setOnClickListener(this);
        mWeixinMomentLayout = (LinearLayout) view.findViewById(R.id.moment_layout);
        mWeixinMomentLayout.setOnClickListener(this);
        mCancelView = (TextView) view.findViewById(R.id.share_cancel_btn);
        mCancelView.setOnClickListener(this);
        mContext = getActivity();
    }

    @Override
    public void onClick(View v) {
        // The weixin_layout row reports 1 and the moment_layout row reports 2. Each of the three
        // buttons closes the dialog, whether or not a listener is set.
        switch (v.getId()){

            case R.id.weixin_layout:
                if (mListener != null)
                    mListener.shareType(1);
                dismiss();
                break;

            case R.id.moment_layout:
                if (mListener != null)
                    mListener.shareType(2);
                dismiss();
                break;

            case R.id.share_cancel_btn:
                dismiss();
                break;

            default:
                break;
        }
    }

    @Override
    public int getLayoutRes() {
        return mLayoutRes;
    }

    public SourceShareDialog setFragmentManager(FragmentManager fragmentManager) {
        this.mFragmentManager = fragmentManager;
        return this;
    }

    public SourceShareDialog setLayoutRes(int layoutRes) {
        this.mLayoutRes = layoutRes;
        return this;
    }

    public SourceShareDialog setCancelOutside(boolean isCancelOutside) {
        this.mIsCancelOutside = isCancelOutside;
        return this;
    }

    public SourceShareDialog setDimAmount(float dimAmount) {
        this.mDimAmount = dimAmount;
        return this;
    }

    public SourceShareDialog setHeight(int height) {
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

    public BaseBottomDialog show() {
        // If a fragment with this dialog's tag is already in the manager, its existing dialog
        // window is shown again instead of adding a second fragment. Otherwise the dialog is added
        // through show(mFragmentManager).
        final DialogFragment fragment = (DialogFragment) mFragmentManager.findFragmentByTag(getFragmentTag());
        if (fragment != null) {
            fragment.getDialog().show();
        } else {
            show(mFragmentManager);
        }
        return this;
    }

    public void setListener(IShareListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Receives the share index chosen in onClick, either 1 or 2. Cancel sends nothing.
     */
    public interface IShareListener {
        void shareType(int index);
    }

}
