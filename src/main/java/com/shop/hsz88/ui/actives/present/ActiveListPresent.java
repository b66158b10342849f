/*
 * Fetches one page of the user's activity list from the shop API and hands the result to the
 * attached view. A success goes to onMyActiveListSuccess, and a failure message goes to showError
 * only while the view is still set.
 */
package com.shop.hsz88.ui.actives.present;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.actives.bean.ActiveListBean;
import com.shop.hsz88.ui.actives.view.ActiveListView;

public class ActiveListPresent extends BasePresenter<ActiveListView> {
    public ActiveListPresent(ActiveListView baseView) {
        super(baseView);
    }

    /**
     * pageNum is passed unchanged to the API call. The request and its observer are registered
     * through the base presenter's addDisposable.
     */
    public void getMyActiveList(int pageNum){
        addDisposable(RetrofitManager.getBaseUrlInstance("https://mall.example/").getApiService().getMyActiveList(pageNum),
                new BaseObserver<BaseModel<ActiveListBean>>(baseView) {
                    @Override
                    protected void OnSuccess(BaseModel<ActiveListBean> bean) {
                        ActiveListPresent.this.baseView.onMyActiveListSuccess(bean);
                    }

                    @Override
                    protected void OnFail(String error) {
                        if (ActiveListPresent.this.baseView!=null){
                            ActiveListPresent.this.baseView.showError(error);
                        }
                    }
                });
    }
}
