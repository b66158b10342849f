/*
 * Loads the two category levels of the sort screen: getLeftName fetches the top-level list and
 * getRightName fetches the subcategories for one id. Each result goes to SortView, and failures go
 * to its showError.
 */
package com.shop.hsz88.ui.sort.present;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.sort.bean.SortLeftBean;
import com.shop.hsz88.ui.sort.bean.SortRightBean;
import com.shop.hsz88.ui.sort.view.SortView;

public class SortPresent extends BasePresenter<SortView> {
    public SortPresent(SortView baseView) {
        super(baseView);
    }

    public void getLeftName() {
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().getSortLeft(), new BaseObserver<BaseModel<SortLeftBean>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<SortLeftBean> baseModel) {
                // A response counts as success only when its code is 10000 and data is present.
                // For example, code 10000 with null data still goes to showError with the server
                // message.
                if (baseModel.getCode() == 10000 && baseModel.getData() != null) {
                    baseView.onSortLeftSuccess(baseModel.getData());
                } else {
                    baseView.showError(baseModel.getMessage());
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

    public void getRightName(String id) {
        // The id is passed unchanged to getSortRight.
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().getSortRight(id), new BaseObserver<BaseModel<SortRightBean>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<SortRightBean> baseModel) {
                // Same success rule as getLeftName: code 10000 with non-null data.
                if (baseModel.getCode() == 10000 && baseModel.getData() != null) {
                    baseView.onSortRightSuccess(baseModel.getData());
                } else {
                    baseView.showError(baseModel.getMessage());
                }
            }

            @Override
            protected void OnFail(String msg) {
                if (view != null) {
                    view.showError(msg);
                }
            }
        });
    }
}
