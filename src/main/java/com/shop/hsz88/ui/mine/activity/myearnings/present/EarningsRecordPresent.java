/*
 * Presenter that requests the earnings record list through the shared API service and reports the
 * result to an EarningsRecordView. The request is registered through addDisposable on the
 * BasePresenter. The view then gets either onSuccessEarningsRecord with the whole reply wrapper or
 * showError with a message.
 */
package com.shop.hsz88.ui.mine.activity.myearnings.present;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.mine.activity.myearnings.bean.EarningsRecordBean;
import com.shop.hsz88.ui.mine.activity.myearnings.view.EarningsRecordView;

import java.util.HashMap;

public class EarningsRecordPresent extends BasePresenter<EarningsRecordView> {

    public EarningsRecordPresent(EarningsRecordView baseView) {
        super(baseView);
    }

    /**
     * The map is sent unchanged as the request parameters. A reply counts as success only when its
     * code is exactly 10000; any other code passes the server's message to showError instead.
     */
    public void getEarningsRecord(HashMap<String, String> map) {
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().getEarningsRecord(map),
                new BaseObserver<BaseModel<EarningsRecordBean>>(baseView) {
                    @Override
                    protected void OnSuccess(BaseModel<EarningsRecordBean> o) {
                        if (o.getCode() == 10000) {
                            baseView.onSuccessEarningsRecord(o);
                        } else {
                            baseView.showError(o.getMessage());
                        }
                    }

                    @Override
                    protected void OnFail(String e) {
                        // The failure path checks that the view is non-null before showing the
                        // error text; the success path above does not.
                        if (baseView != null) {
                            baseView.showError(e);
                        }
                    }
                });

    }

}
