/*
 * Presenter that loads the fan list with no parameters. It forwards the model to FanListView only
 * when the code is 10000, shows the server message for any other code, and shows the failure
 * message on OnFail if the view exists.
 */
package com.shop.hsz88.ui.mine.present;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.mine.bean.FanListBean;
import com.shop.hsz88.ui.mine.view.FanListView;

import java.util.List;

public class FanListPresent extends BasePresenter<FanListView> {

    public FanListPresent(FanListView baseView) {
        super(baseView);
    }

    /**
     * 铁粉列表接口
     */
    public void getFanList() {
        // The request carries no arguments, so the server alone decides whose list this is and how
        // much of it is returned.
        addDisposable(RetrofitManager.getBaseUrlInstance("https://shop.example/").getApiService().getFanList(), new BaseObserver<BaseModel<List<FanListBean>>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<List<FanListBean>> model) {
                // A reply whose code is not 10000 never reaches onFanListSuccess; only its message
                // is shown.
                if (model.getCode() == 10000) {
                    baseView.onFanListSuccess(model);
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
}
