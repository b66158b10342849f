/*
 * Shows a bottom share sheet with entries for WeChat chat, WeChat Moments and cancel, and reports
 * the chosen target to a caller-supplied listener as a number. The caller builds it with create
 * and the chained setters, which store the layout, outside-cancel, dim and height values that the
 * overridden getters hand back to the base dialog. setLayoutRes must be called before show,
 * because getLayoutRes returns mLayoutRes, which stays 0 until it is set. Every entry tap
 * dismisses the sheet, and a share entry first notifies the listener if one is registered.
 */
package com.shop.hsz88.ui.home.dialog;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.shop.hsz88.R;
import com.shop.hsz88.widgets.BaseBottomDialog;
import com.shop.hsz88.widgets.WaitDialog;

/**
 * 分享弹框
 */
public class MeiRiYiPinShareDialog extends BaseBottomDialog implements View.OnClickListener {

    private int mLayoutRes;//布局layout
    /**
     * Per instance; each bind sets it to the current activity.
     */
    private Context mContext;
    private FragmentManager mFragmentManager;
    /**
     * These three start from the base class defaults, read through super because the overridden
     * getters return these very fields and would give zero values before the fields are assigned.
     */
    private boolean mIsCancelOutside = super.getCancelOutside();//点击外部取消
    private float mDimAmount = super.getDimAmount();//背景透明度
    private int mHeight = super.getHeight();//高度

    public static String TYPE;

    public static MeiRiYiPinShareDialog create(FragmentManager manager) {
        MeiRiYiPinShareDialog bottomDialog = new MeiRiYiPinShareDialog();
        bottomDialog.setFragmentManager(manager);
        return bottomDialog;
    }

    private LinearLayout mWeixinLayout;//微信聊天布局
    private LinearLayout mWeixinMomentLayout;//微信朋友圈布局
    private TextView mCancelView;
    public WaitDialog mDialog;

    @Override
    public void bindView(View v) {
        initView(v);
    }

    private void initView(View view) {
        Log.d("Dialog", "ShareDialog1");
        //微信聊天布局
        mWeixinLayout = (LinearLayout) view.findViewById(R.id.weixin_layout);
        mWeixinLayout.setOnClickListener(this);
        //微信朋友圈布局
        mWeixinMomentLayout = (LinearLayout) view.findViewById(R.id.moment_layout);
        mWeixinMomentLayout.setOnClickListener(this);
        //取消按钮
        mCancelView = (TextView) view.findViewById(R.id.share_cancel_btn);
        mCancelView.setOnClickListener(this);
        mContext = getActivity();
    }

    @Override
    public void onClick(View view) {
        // A chat tap sends type 1 and a Moments tap sends type 2. With no listener set, either tap
        // only dismisses the sheet.
        switch (view.getId()) {
            case R.id.weixin_layout: {
                if (mListener != null) {
                    mListener.shareType(1);
                }
                dismiss();
                break;
            }
            case R.id.moment_layout:
                if (mListener != null) {
                    mListener.shareType(2);
                }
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


    public MeiRiYiPinShareDialog setFragmentManager(FragmentManager manager) {
        mFragmentManager = manager;
        return this;
    }

    public MeiRiYiPinShareDialog setLayoutRes(int layoutRes) {
        mLayoutRes = layoutRes;
        return this;
    }


    public MeiRiYiPinShareDialog setCancelOutside(boolean cancel) {
        mIsCancelOutside = cancel;
        return this;
    }


    public MeiRiYiPinShareDialog setDimAmount(float dim) {
        mDimAmount = dim;
        return this;
    }

    public MeiRiYiPinShareDialog setHeight(int dpHeight) {
        mHeight = dpHeight;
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

    public BaseBottomDialog show() {
        // If the manager already holds a fragment under this dialog's tag, its existing Dialog is
        // shown again and no second fragment is added. Otherwise the fragment is shown through the
        // stored manager, which create must have set.
        DialogFragment fragmentDlg = (DialogFragment) mFragmentManager.findFragmentByTag(getFragmentTag());
        if (fragmentDlg != null) {
            fragmentDlg.getDialog().show();
        } else {
            show(mFragmentManager);
        }
        return this;
    }

    @Override
    public boolean getCancelOutside() {
        return mIsCancelOutside;
    }


    /**
     * Only one listener is kept: a later call replaces the earlier one, and passing null leaves
     * share taps just dismissing the sheet.
     */
    public void setListener(IShareListener listener) {
        mListener = listener;
    }

    private IShareListener mListener;

    public interface IShareListener {
        void shareType(int type);
    }

}
