/*
 * Holds the view for one MVP screen and runs its requests: addDisposable moves the work to the io
 * scheduler, delivers results on the main thread and keeps each subscription so detachView can
 * cancel them all at once.
 */
package com.shop.hsz88.base;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * 请求在 io 线程执行、结果回到主线程；视图销毁时 detachView 取消所有未完成的请求
 */
public class BasePresenter<V extends BaseView> {
    protected V baseView;
    private CompositeDisposable compositeDisposable;

    public BasePresenter(V baseView) {
        this.baseView = baseView;
    }

    public void detachView() {
        baseView = null;
        if (compositeDisposable != null) {
            // A disposed CompositeDisposable disposes anything added to it later, so requests
            // started after detachView are cancelled at once.
            compositeDisposable.dispose();
        }
    }

    public V getBaseView() {
        // Null after detachView.
        return baseView;
    }

    public <T> void addDisposable(Observable<T> observable, DisposableObserver<T> observer) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    public <T> void addFileDisposable(Observable<T> observable, FileObserver<T> observer) {
        addDisposable(observable, observer);
    }
}
