/*
 * Fetches a filtered, paged list of theme goods and passes it to a ThemeGoodListView. The query is
 * built as a map of string values and handed to getMinuteThemeGoodList. The reply goes through the
 * same check on code 10000 as in the other presenters, and the unwrapped data goes to
 * onThemeGoodListSuccess.
 */
package com.shop.hsz88.ui.home.present;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.home.bean.ThemeGoodListBean;
import com.shop.hsz88.ui.home.view.ThemeGoodListView;

import java.util.HashMap;

public class ThemeGoodListPresent extends BasePresenter<ThemeGoodListView> {
    public ThemeGoodListPresent(ThemeGoodListView baseView) {
        super(baseView);
    }


    /**
     * 描述:获取主题好物列表
     */
    public void getThemeGoodList(String partId,
                                 String partType,
                                 String sort,
                                 String type,
                                 String countyName,
                                 int currentPage,
                                 int pageSize) {

        // All seven keys are put on every call; HashMap stores null values, so a null argument
        // still appears under its key instead of being left out.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("partId", partId);
        hashMap.put("partType", partType);
        hashMap.put("sort", sort);
        hashMap.put("type", type);
        hashMap.put("countyName", countyName);
        // The int paging values are turned to text, so currentPage 2 becomes "2". Nothing adjusts
        // a page of 0 here, unlike in ReCommendListpresent, so 0 is sent as "0".
        hashMap.put("currentPage", String.valueOf(currentPage));
        hashMap.put("pageSize", String.valueOf(pageSize));

        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.example/").getApiService().getMinuteThemeGoodList(hashMap), new BaseObserver<BaseModel<ThemeGoodListBean>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<ThemeGoodListBean> value) {
                if (value.getCode() == 10000) {
                    // Only the ThemeGoodListBean is passed on; the code and message of the
                    // envelope are not given to the view on success.
                    baseView.onThemeGoodListSuccess(value.getData());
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
