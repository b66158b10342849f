/*
 * Base RxJava observer that drives a view's loading indicator around a request and routes results
 * to OnSuccess or OnFail. Subclasses implement both callbacks; without a view, every view call is
 * skipped.
 */
package com.shop.hsz88.net.nethelper;

import android.util.Log;

import com.shop.hsz88.base.BaseView;
import com.shop.hsz88.base.ErrorBean;
import com.shop.hsz88.utils.MyLog;

import io.reactivex.observers.DisposableObserver;

public abstract class BaseObserver<T> extends DisposableObserver<T> {
    protected BaseView view;

    public BaseObserver(BaseView view) {
        this.view = view;
    }

    public BaseObserver(){

    }

    /**
     * Runs on subscription, before any item arrives, so loading shows for the request's lifetime.
     */
    @Override
    protected void onStart() {
        if (view != null) {
            Log.d("BaseView","showLoading");
            view.showLoading();
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNext(T t) {
        if (view != null) {
            Log.d("BaseView","hideLoading");
            view.hideLoading();
        }
        // A null item is reported as a failure instead of reaching OnSuccess.
        if (t == null)
            OnFail("数据为空");
        else
            OnSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        if (view != null) {
            view.hideLoading();
        }
        // Empty here, but calling it lets a subclass's onComplete also run on error.
        onComplete();
        ExceptionHandle.ResponeThrowable responeThrowable = ExceptionHandle.handleException(e);
        MyLog.e("qdz_error", e.toString(), true);
        ErrorBean errorBean = new ErrorBean();
        errorBean.setCode(responeThrowable.code);
        errorBean.setMessage(responeThrowable.message);
        // OnFail gets only the mapped message; the view additionally receives the code in the
        // ErrorBean.
        OnFail(responeThrowable.message);
        if (view != null) {
            view.showBusinessError(errorBean);
        }
    }

    protected abstract void OnSuccess(T t);

    protected abstract void OnFail(String t);
}
