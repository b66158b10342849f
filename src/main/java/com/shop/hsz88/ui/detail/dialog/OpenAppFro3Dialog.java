/*
 * Bottom sheet that offers to open an external app, showing one or two logos chosen by an app type
 * and reporting the user's choice to a listener. It is built with create, set up through chainable
 * setters, then shown. The overridden getters return the values those setters stored, which is how
 * layout, dim amount, height and outside-cancel settings reach the base dialog. bindView wires the
 * logos and the cancel text to the listener, and each tap closes the sheet.
 */
package com.shop.hsz88.ui.detail.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.shop.hsz88.R;
import com.shop.hsz88.widgets.BaseBottomDialog;

public class OpenAppFro3Dialog extends BaseBottomDialog {

    private FragmentManager mFragmentManager;
    /**
     * Field initializers run after the base constructor, so these start from the base dialog's
     * defaults and change only if a setter is called.
     */
    private boolean mIsCancelOutside = super.getCancelOutside();
    private float mDimAmount = super.getDimAmount();
    private int mLayoutRes;
    private int mHeight = super.getHeight();
    private OnClickListener onClickListener;
    private Context mContext;

    /**
     * Call this before the view is bound, because initView reads appType only once, when it picks
     * the logos.
     */
    public void setAppType(int appType) {
        this.appType = appType;
    }

    private int appType;
    private ImageView iv_app_logo;
    private ImageView iv_app_logo2;
    private TextView tv_cancel;

    @Override
    public void bindView(View view) {
        initView(view);
    }

    private void initView(View view) {
        iv_app_logo = (ImageView) view.findViewById(R.id.iv_app_logo);
        iv_app_logo2 = (ImageView) view.findViewById(R.id.iv_app_logo2);
        // Types 1 to 5 each set one logo, and type 6 also shows the second logo. Any other value,
        // such as 0 when setAppType was never called, leaves the layout's own images.
        switch (appType) {
            case 1:
                iv_app_logo.setBackgroundResource(R.mipmap.ic_taobao);
                break;
            case 2:
                iv_app_logo.setBackgroundResource(R.mipmap.ic_pdd);
                break;
            case 3:
                iv_app_logo.setBackgroundResource(R.mipmap.ic_jd);
                break;
            case 4:
                iv_app_logo.setBackgroundResource(R.mipmap.ic_tiktok);
                break;
            case 5:
                iv_app_logo.setBackgroundResource(R.mipmap.ic_tmall);
                break;
            case 6:
                iv_app_logo.setBackgroundResource(R.mipmap.ic_tmall);
                iv_app_logo2.setBackgroundResource(R.mipmap.ic_taobao);
                iv_app_logo2.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

        // Reports 1 whatever appType is, so the listener combines it with the type it set; with
        // type 6 the first logo reports 1 and the second reports 2.
        iv_app_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.OnAppClick(1);
                dismiss();
            }
        });
        iv_app_logo2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到淘宝
                onClickListener.OnAppClick(2);
                dismiss();
            }
        });
        tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消
                onClickListener.OnCancelClick();
                dismiss();
            }
        });
        mContext = getActivity();
    }

    @Override
    public int getLayoutRes() {
        // Returns whatever setLayoutRes stored, or 0 if it was never called, so set a layout
        // before showing.
        return mLayoutRes;
    }

    public static OpenAppFro3Dialog create(FragmentManager fragmentManager) {
        OpenAppFro3Dialog dialog = new OpenAppFro3Dialog();
        dialog.setFragmentManager(fragmentManager);
        return dialog;
    }

    public OpenAppFro3Dialog setFragmentManager(FragmentManager manager) {
        this.mFragmentManager = manager;
        return this;
    }

    public OpenAppFro3Dialog setLayoutRes(int layoutRes) {
        this.mLayoutRes = layoutRes;
        return this;
    }

    public OpenAppFro3Dialog setCancelOutside(boolean isCancelOutside) {
        this.mIsCancelOutside = isCancelOutside;
        return this;
    }

    public OpenAppFro3Dialog setDimAmount(float dimAmount) {
        this.mDimAmount = dimAmount;
        return this;
    }

    public OpenAppFro3Dialog setHeight(int height) {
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

    public void setListener(OnClickListener listener) {
        this.onClickListener = listener;
    }

    /**
     * If a dialog fragment is already registered under this fragment tag, its dialog is shown
     * again instead of adding a second one; otherwise this one is added. Needs the manager from
     * create or setFragmentManager.
     */
    public BaseBottomDialog show() {
        DialogFragment fragment = (DialogFragment) mFragmentManager.findFragmentByTag(getFragmentTag());
        if (fragment != null) {
            fragment.getDialog().show();
        } else {
            show(mFragmentManager);
        }
        return this;
    }

    /**
     * OnAppClick receives 1 for the first logo and 2 for the second; OnCancelClick is called for
     * the cancel text.
     */
    public interface OnClickListener {
        void OnAppClick(int type);

        void OnCancelClick();
    }
}
