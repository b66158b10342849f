/*
 * Gives MVP activities a presenter for their whole life: it is built in onCreate, the BaseView
 * callbacks map to the loading dialog and a toast, and onDestroy detaches it so pending requests
 * are cancelled and the view reference is dropped.
 */
package com.shop.hsz88.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;

/**
 * MVP 页面基类：先创建 Presenter，再走 BaseActivity 的流程；页面销毁时解除 Presenter
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity implements BaseView {
    protected P mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Built before super.onCreate so any setup the superclass runs during onCreate already
        // finds a non-null presenter.
        mPresenter = createPresenter();
        super.onCreate(savedInstanceState);
    }

    protected abstract P createPresenter();

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        dissMissDialog();
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void onErrorCode(BaseModel model) {
    }

    @Override
    public void showBusinessError(ErrorBean errorBean) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
