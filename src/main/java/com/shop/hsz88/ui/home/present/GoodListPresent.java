/*
 * Requests one page of the goods list, filtered by county, category, keyword and rank type, and
 * hands the whole response model to the view's onClassifyListSuccess whatever its code, so
 * checking the code falls to the view. A request failure shows its error text when the view is not
 * null.
 */
package com.shop.hsz88.ui.home.present;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.home.view.GoodListView;
import com.shop.hsz88.ui.sort.bean.SortListBean;

import java.util.HashMap;
import java.util.Map;

public class GoodListPresent extends BasePresenter<GoodListView> {
    public GoodListPresent(GoodListView baseView) {
        super(baseView);
    }

    /**
     * 商品列表
     */
    public void getSortList(String countyName, String gc_id, String keyword, int pageNo, String rankType) {
        Map<String,String> map = new HashMap<>();
        map.put("countyName",countyName);
        map.put("gc_id", gc_id);
        map.put("keyword", keyword);
        // The page number is sent as a string, so 2 becomes "2"; no page size is sent.
        map.put("pageNo",pageNo+"");
        map.put("rankType", rankType);

        addDisposable(RetrofitManager.getBaseUrlInstance("https://mall.example/").getApiService().getgoodsLis(map), new BaseObserver<BaseModel<SortListBean>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<SortListBean> model) {

                // There is no code check here, unlike the other presenters.
                baseView.onClassifyListSuccess(model);
            }

            @Override
            protected void OnFail(String error) {
                if (baseView != null) {
                    baseView.showError(error);
                }
            }
        });
    }
}
