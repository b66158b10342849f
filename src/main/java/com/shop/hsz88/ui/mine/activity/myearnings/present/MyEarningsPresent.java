/*
 * Presenter that loads one page of the earnings summary and hands it to a MyEarningsView. It
 * follows the same pattern as the earnings record presenter: one request registered through
 * addDisposable, code 10000 as the only success test, and showError for every other outcome.
 */
package com.shop.hsz88.ui.mine.activity.myearnings.present;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.mine.activity.myearnings.bean.MyEarningsBean;
import com.shop.hsz88.ui.mine.activity.myearnings.view.MyEarningsView;

public class MyEarningsPresent extends BasePresenter<MyEarningsView> {

    public MyEarningsPresent(MyEarningsView baseView) {
        super(baseView);
    }

    /**
     * pageNum and pageSize go straight into the request with no range check here, so any paging
     * limits come from the server.
     */
    public void getMyEarningsInfo(int pageNum, int pageSize) {
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().getMyEarningsInfo(pageNum, pageSize),
                new BaseObserver<BaseModel<MyEarningsBean>>(baseView) {
                    @Override
                    protected void OnSuccess(BaseModel<MyEarningsBean> o) {
                        if (o.getCode() == 10000) {
                            baseView.onSuccessMyEarningsInfo(o);
                        } else {
                            baseView.showError(o.getMessage());
                        }
                    }

                    @Override
                    protected void OnFail(String e) {
                        // Only failures are guarded against a null view before the error message
                        // is shown.
                        if (baseView != null) {
                            baseView.showError(e);
                        }
                    }
                });
    }

}
