package com.shop.hsz88.widgets;

import android.view.View;

import androidx.fragment.app.FragmentManager;

/**
 * 通用底部弹窗：布局由调用方通过 setLayoutRes 指定，控件的绑定交给 ViewListener。
 */
public class BottomDialog extends BaseBottomDialog {

    private FragmentManager mFragmentManager;
    private int mLayoutRes;
    private ViewListener mViewListener;

    /**
     * Keeps the fragment manager so that show() can be called without arguments.
     */
    public static BottomDialog create(FragmentManager fragmentManager) {
        BottomDialog dialog = new BottomDialog();
        dialog.setFragmentManager(fragmentManager);
        return dialog;
    }

    public BottomDialog setFragmentManager(FragmentManager fragmentManager) {
        this.mFragmentManager = fragmentManager;
        return this;
    }

    public BottomDialog setLayoutRes(int layoutRes) {
        this.mLayoutRes = layoutRes;
        return this;
    }

    public BottomDialog setViewListener(ViewListener listener) {
        this.mViewListener = listener;
        return this;
    }

    @Override
    public int getLayoutRes() {
        return mLayoutRes;
    }

    @Override
    public void bindView(View v) {
        if (mViewListener != null) {
            mViewListener.bindView(v);
        }
    }

    /**
     * Shows the dialog through the stored manager. While this dialog is still added, its window
     * is shown again instead of adding it a second time.
     */
    public BaseBottomDialog show() {
        if (isAdded() && getDialog() != null) {
            getDialog().show();
        } else {
            show(mFragmentManager);
        }
        return this;
    }

    public interface ViewListener {
        void bindView(View v);
    }
}
