/*
 * Presenter that requests one page of activity data for a user and hands the result to its
 * ActivityView. A response counts as successful only when its code is 10000; any other code, or a
 * failed request, reaches the view as an error message.
 */
package com.shop.hsz88.ui.mine.present;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.mine.bean.ActivityBean;
import com.shop.hsz88.ui.mine.view.ActivityView;

import java.util.HashMap;
import java.util.Map;

public class ActivityPresenter extends BasePresenter<ActivityView> {
    public ActivityPresenter(ActivityView baseView) {
        super(baseView);
    }

    public void getActivityOnPin(String userId, int currentPage, int pageSize) {
        // userId, currentPage and pageSize go in one map, the page numbers as integers.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("currentPage", currentPage);
        params.put("pageSize", pageSize);

        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().getActivityOnPin(params), new BaseObserver<BaseModel<ActivityBean>>() {
            @Override
            protected void OnSuccess(BaseModel<ActivityBean> baseModel) {
                // Only the data part reaches the view on success, not the whole response.
                if (baseModel.getCode() == 10000) {
                    baseView.onOnPinSuccess(baseModel.getData());
                } else {
                    baseView.showError(baseModel.getMessage());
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
