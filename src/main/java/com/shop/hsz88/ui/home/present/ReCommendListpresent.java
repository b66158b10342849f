/*
 * Fetches one page of a recommendation list for a given id and reports the reply to a
 * ReCommendListView. The id and paging values are packed into a map that the service call
 * receives, and the observer applies the usual check on code 10000.
 */
package com.shop.hsz88.ui.home.present;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.home.bean.ReCommendListBean;
import com.shop.hsz88.ui.home.view.ReCommendListView;

import java.util.HashMap;

public class ReCommendListpresent extends BasePresenter<ReCommendListView> {
    public ReCommendListpresent(ReCommendListView baseView) {
        super(baseView);
    }

    public void getRecommendList(int id, int currentPage, int pageSize) {
        // The map holds Integer values under the keys id, currentPage and pageSize, which are the
        // only keys sent.
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        // A page of 0 is rewritten to 1, so getRecommendList(5, 0, 20) and getRecommendList(5, 1,
        // 20) send the same map. Any other value, including a negative one, passes through
        // unchanged.
        if (currentPage == 0) {
            map.put("currentPage", 1);
        } else {
            map.put("currentPage", currentPage);
        }
        map.put("pageSize", pageSize);
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.example/").getApiService().getRecommendList(map)
                , new BaseObserver<BaseModel<ReCommendListBean>>(baseView) {
                    @Override
                    protected void OnSuccess(BaseModel<ReCommendListBean> value) {
                        if (value.getCode() == 10000) {
                            // On success the whole BaseModel reaches the view, not only the
                            // ReCommendListBean inside it.
                            baseView.onReCommendListSuccess(value);
                        } else {
                            baseView.showError(value.getMessage());
                        }
                    }

                    @Override
                    protected void OnFail(String error) {
                        if (baseView == null) return;
                        baseView.showError(error);
                    }
                });
    }
}
