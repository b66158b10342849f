/*
 * Adapts an RxJava observer to a BaseView screen: onStart shows loading, each emitted item goes to
 * onSuccess, and any failure is turned into a readable message through ExceptionHandle before
 * reaching onError(String).
 */
package com.shop.hsz88.base;

import com.shop.hsz88.net.nethelper.ExceptionHandle;

import io.reactivex.observers.DisposableObserver;

/**
 * 文件上传的回调：开始时显示加载，结果交给 onSuccess，失败时交给 onError；隐藏加载由调用方负责
 */
public abstract class FileObserver<T> extends DisposableObserver<T> {
    protected BaseView view;

    public FileObserver(BaseView view) {
        this.view = view;
    }

    @Override
    protected void onStart() {
        if (view != null) {
            view.showLoading();
        }
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onError(ExceptionHandle.handleException(e).message);
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(T t);

    public abstract void onError(String msg);
}
