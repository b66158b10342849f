/*
 * Fetches the logistics list, ordered by id in descending order, and hands it to
 * LogisticsListView. Only successful responses reach the view.
 */
package com.shop.hsz88.ui.returns.presenter;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.returns.bean.LogisticsListBean;
import com.shop.hsz88.ui.returns.view.LogisticsListView;

import java.util.List;

public class LogisticsListPresenter extends BasePresenter<LogisticsListView> {

    public LogisticsListPresenter(LogisticsListView baseView) {
        super(baseView);
    }

    public void requestLogisticsList() {
        LogisticsListBean.RequestBean bean = new LogisticsListBean.RequestBean();
        // The sort field and direction are fixed here, so callers cannot change the ordering.
        bean.setOrderBy("id");
        bean.setOrderType("desc");
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.example/").getApiService().getLogisticsList(bean), new BaseObserver<BaseModel<List<LogisticsListBean>>>() {
            @Override
            protected void OnSuccess(BaseModel<List<LogisticsListBean>> model) {
                // Only codes 10000 and 200 forward the data. Other codes, and the empty OnFail,
                // produce no view update and no error message.
                if (baseView != null && (model.getCode() == 10000 || model.getCode() == 200)) {
                    baseView.updateLogisticsList(model.getData());
                }
            }

            @Override
            protected void OnFail(String errorMsg) {

            }
        });
    }
}
