/*
 * Gives a bottom dialog its own presenter for the dialog's lifetime, detaching it on destroy so
 * its pending requests stop.
 */
package com.shop.hsz88.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.shop.hsz88.widgets.BaseBottomDialog;

/**
 * 带 Presenter 的底部对话框：创建时生成 Presenter，销毁时解除
 */
public abstract class PayBottomDialog<P extends BasePresenter> extends BaseBottomDialog {
    protected P mPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike the activity base, the presenter is built after super.onCreate, so setup the
        // superclass does in onCreate cannot use it.
        mPresenter = createPresenter();
    }

    protected abstract P createPresenter();

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
