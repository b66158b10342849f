/*
 * Presenter for the user's cultural-content drafts. It loads a page of entries for the current
 * user id with a caller-chosen page size and status, and it deletes one entry by id. Both requests
 * are registered with addDisposable, and their observers forward the model only when the code is
 * 10000 and otherwise show the server message. The delete path also ends the view's loading state
 * on every outcome.
 */
package com.shop.hsz88.ui.mine.present;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.mine.bean.CulturalDraftsBean;
import com.shop.hsz88.ui.mine.view.CulturalDraftsView;
import com.shop.hsz88.utils.MyAppUtils;

public class CulturalDraftsPresent extends BasePresenter<CulturalDraftsView>{

    public CulturalDraftsPresent(CulturalDraftsView baseView) {
        super(baseView);
    }

    /**
     * 文化中心列表
     */
    public void getCultureContentList(int currentPage, int pageSize, int status) {
        // The user id is read from MyAppUtils at call time rather than taken from the caller. The
        // list therefore follows whatever id that method returns at that moment.
        String userId = MyAppUtils.getUserId();
        // Unlike most presenters here, this observer is built with the no-argument constructor
        // instead of being given baseView. The page number, page size and status all come from the
        // caller.
        addDisposable(RetrofitManager.getBaseUrlInstance("https://shop.example/").getApiService().getCultureContentList(userId, currentPage, pageSize, status), new BaseObserver<BaseModel<CulturalDraftsBean>>() {
            @Override
            protected void OnSuccess(BaseModel<CulturalDraftsBean> model) {
                if (model.getCode() == 10000) {
                    baseView.onSuccessGetCultureContentList(model);
                } else {
                    baseView.showError(model.getMessage());
                }
            }

            @Override
            protected void OnFail(String message) {
                if (baseView != null) {
                    baseView.showError(message);
                }
            }
        });
    }

    /**
     * 文化中心草稿删除
     */
    public void deleteCultureContent(int id) {
        addDisposable(RetrofitManager.getBaseUrlInstance("https://shop.example/").getApiService().deleteCulturalContent(id), new BaseObserver<BaseModel<Boolean>>() {
            @Override
            protected void OnSuccess(BaseModel<Boolean> model) {
                // hideLoading runs before the code check, so loading ends on both the 10000 branch
                // and the error branch. OnFail hides it too when the view exists.
                baseView.hideLoading();
                if (model.getCode() == 10000) {
                    baseView.onSuccessDeleteCultureContent(model);
                } else {
                    baseView.showError(model.getMessage());
                }
            }

            @Override
            protected void OnFail(String message) {
                if (baseView != null) {
                    baseView.hideLoading();
                    baseView.showError(message);
                }
            }
        });

    }
}
