/*
 * Loads one page of the return list for a given type, using a fixed page size, and passes the
 * whole response model to ReturnsListView.
 */
package com.shop.hsz88.ui.returns.presenter;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.returns.bean.ReturnsListBean;
import com.shop.hsz88.ui.returns.view.ReturnsListView;

public class ReturnsListPresenter extends BasePresenter<ReturnsListView> {

    /**
     * The page size is sent as the string "10". No page index is sent, only the type and this
     * size.
     */
    private static final String DEFAULT_PAGE_SIZE = "10";

    public ReturnsListPresenter(ReturnsListView baseView) {
        super(baseView);
    }

    public void requestReturnsList(int type) {
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.example/").getApiService().getReturnsList(type, DEFAULT_PAGE_SIZE), new BaseObserver<BaseModel<ReturnsListBean>>() {
            @Override
            protected void OnSuccess(BaseModel<ReturnsListBean> model) {
                if (baseView == null) return;
                // A response with null data is dropped silently. The response code is not checked
                // here, and neither path calls hideLoading.
                if (model.getData() != null) {
                    baseView.getReturnsListView(model);
                }
            }

            @Override
            protected void OnFail(String errorMsg) {
                if (baseView != null) {
                    baseView.showError(errorMsg);
                }
            }
        });
    }
}
