/*
 * Requests the favourite-fans count and one page of the favourite-fans list from the API service,
 * and routes each result to a FansCenterView. Each call registers its request and a BaseObserver
 * through addDisposable, so the BasePresenter keeps track of the request. When a reply has code
 * 10000, the whole BaseModel goes to the view's matching success callback; any other code sends
 * the model's message to showError. Transport failures reach OnFail, which shows the error only
 * while baseView is non-null.
 */
package com.shop.hsz88.ui.mine.activity.fans.present;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.mine.activity.fans.bean.FansCountBean;
import com.shop.hsz88.ui.mine.activity.fans.bean.FansDetailBean;
import com.shop.hsz88.ui.mine.activity.fans.view.FansCenterView;

public class FansCountPresent extends BasePresenter<FansCenterView> {
    public FansCountPresent(FansCenterView baseView) {
        super(baseView);
    }

    /**
     * Takes no arguments; a reply with code 10000 goes to onSuccessFansCount.
     */
    public void getFavoriteFansCount() {
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.mall.example/")
                        .getApiService()
                        .getFavoriteFansCount(),
                new BaseObserver<BaseModel<FansCountBean>>(baseView) {
                    @Override
                    protected void OnSuccess(BaseModel<FansCountBean> fansCountBean) {
                        if (fansCountBean.getCode() == 10000) {
                            baseView.onSuccessFansCount(fansCountBean);
                        } else {
                            baseView.showError(fansCountBean.getMessage());
                        }
                    }

                    @Override
                    protected void OnFail(String msg) {
                        // Only the failure path checks for a missing view. A failure that arrives
                        // with no view attached is dropped rather than calling showError on null.
                        if (baseView != null) {
                            baseView.showError(msg);
                        }
                    }
                });
    }

    /**
     * currentPage and pageSize are passed to getFavoriteFansList unchanged. Nothing here checks
     * their range, and a reply with code 10000 goes to onSuccessFansList.
     */
    public void getFavoriteFansList(int currentPage, int pageSize) {
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.mall.example/")
                        .getApiService()
                        .getFavoriteFansList(currentPage, pageSize),
                new BaseObserver<BaseModel<FansDetailBean>>(baseView) {
                    @Override
                    protected void OnSuccess(BaseModel<FansDetailBean> fansDetailBean) {
                        if (fansDetailBean.getCode() == 10000) {
                            baseView.onSuccessFansList(fansDetailBean);
                        } else {
                            baseView.showError(fansDetailBean.getMessage());
                        }
                    }

                    @Override
                    protected void OnFail(String msg) {
                        if (baseView != null) {
                            baseView.showError(msg);
                        }
                    }
                });
    }
}
