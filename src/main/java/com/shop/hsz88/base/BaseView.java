/*
 * Lets presenters and observers report loading, errors and error codes without knowing the
 * concrete screen.
 */
package com.shop.hsz88.base;

/**
 * MVP 视图的公共回调
 */
public interface BaseView {
    void showLoading();

    void hideLoading();

    void showError(String msg);

    void onErrorCode(BaseModel model);

    void showBusinessError(ErrorBean errorBean);
}
