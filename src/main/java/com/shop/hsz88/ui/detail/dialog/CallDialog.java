/*
 * Bottom dialog that shows a number and, when its call button is tapped, reports the tap to a
 * listener and closes. create stores the FragmentManager. setNub, setLayoutRes and setListener
 * must come before the view is bound, because bindView reads the text, the layout and the listener
 * with no fallback. show reshows a dialog already added under the same tag; otherwise it adds this
 * one.
 */
package com.shop.hsz88.ui.detail.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.shop.hsz88.R;
import com.shop.hsz88.widgets.BaseBottomDialog;

public class CallDialog extends BaseBottomDialog {

    private String nub;
    private OnClickListener onClickListener;

    public void setNub(String nub) {
        this.nub = nub;
    }

    public static CallDialog create(FragmentManager manager) {
        CallDialog dialog = new CallDialog();
        dialog.setFragmentManager(manager);
        return dialog;
    }

    private TextView tv_nub;
    private TextView tv_call;

    @Override
    public void bindView(View v) {
        initView(v);
    }

    private void initView(View v) {
        tv_nub = v.findViewById(R.id.tv_nub);
        // The text is copied once here, so calling setNub after the view exists does not change
        // what is shown.
        tv_nub.setText(nub);
        tv_call = v.findViewById(R.id.tv_call);
        tv_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called directly, so setListener must have been called before the
                // button can be tapped.
                onClickListener.OnCallClick();
                dismiss();
            }
        });
    }

    @Override
    public int getLayoutRes() {
        // Stays 0 until setLayoutRes is called, since nothing else assigns it.
        return mLayoutRes;
    }

    private FragmentManager mFragmentManager;
    private int mLayoutRes;
    /**
     * These start from the base-class defaults and change only through the chained setters below.
     */
    private boolean mIsCancelOutside = super.getCancelOutside();
    private float mDimAmount = super.getDimAmount();
    private int mHeight = super.getHeight();

    public CallDialog setFragmentManager(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
        return this;
    }

    public CallDialog setLayoutRes(int layoutRes) {
        mLayoutRes = layoutRes;
        return this;
    }

    public CallDialog setCancelOutside(boolean cancelOutside) {
        mIsCancelOutside = cancelOutside;
        return this;
    }

    public CallDialog setDimAmount(float dimAmount) {
        mDimAmount = dimAmount;
        return this;
    }

    public CallDialog setHeight(int height) {
        mHeight = height;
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

    public interface OnClickListener {
        void OnCallClick();
    }

    public void setListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public BaseBottomDialog show() {
        // Because the lookup is by the dialog tag, a second show on an already added dialog
        // reshows its existing window instead of adding another fragment.
        DialogFragment df = (DialogFragment) mFragmentManager.findFragmentByTag(getFragmentTag());
        if (df != null) {
            df.getDialog().show();
        } else {
            show(mFragmentManager);
        }
        return this;
    }
}
