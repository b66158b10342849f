/*
 * Requests one page of goods for the sorted list and hands the response to SortListView, or its
 * error message on failure.
 */
package com.shop.hsz88.ui.sort.present;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.sort.bean.SortListBean;
import com.shop.hsz88.ui.sort.view.SortListView;

import java.util.HashMap;
import java.util.Map;

public class SortListPresent extends BasePresenter<SortListView> {
    public SortListPresent(SortListView baseView) {
        super(baseView);
    }

    public void getSortList(String countyId, String showClassId, String keyword, int pageno, String type) {
        // Every parameter is sent as a string. The county argument goes under the key countyName,
        // and the page number is turned into text, so pageno 2 is sent as "2".
        Map<String, String> params = new HashMap<>();
        params.put("countyName", countyId);
        params.put("showClass_id",showClassId);
        params.put("keyword",keyword);
        params.put("pageNo",pageno+"");
        params.put("rankType",type);

        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().getgoodsLis(params)
                , new BaseObserver<BaseModel<SortListBean>>(baseView) {

                    @Override
                    protected void OnSuccess(BaseModel<SortListBean> classifyListBeanBaseModel) {
                        // The whole model is passed on without checking its code or data, unlike
                        // SortPresent, leaving any such check to onClassifyListSuccess.
                        baseView.onClassifyListSuccess(classifyListBeanBaseModel);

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
