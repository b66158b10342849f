/*
 * Requests theme banners, theme areas and area goods for a FeaturesView. Each method builds its
 * parameters, takes ApiService from RetrofitManager's fixed base-URL instance and passes the call
 * with a BaseObserver to addDisposable. In every observer, a code of 10000 hands the data to the
 * view's matching callback, any other code sends the response message to showError, and a failure
 * sends its error text to showError when the view is not null. Banner requests end in
 * onSuccessMinuteBanner, area requests in onSuccessMinuteAreas and the goods request in
 * onSuccessGoodAreas.
 */
package com.shop.hsz88.ui.home.present;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.constant.ApiService;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.home.bean.MinuteThemeAreas;
import com.shop.hsz88.ui.home.bean.MinuteThemeBanner;
import com.shop.hsz88.ui.home.bean.ThemeGoodBean;
import com.shop.hsz88.ui.home.view.FeaturesView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeaturesPresent extends BasePresenter<FeaturesView> {

    public FeaturesPresent(FeaturesView baseView) {
        super(baseView);
    }

    /**
     * 获取活动专题多条广告
     */
    public void getMinuteActiveThemeBanner(int themeId, int type) {
        ApiService apiService = RetrofitManager.getBaseUrlInstance("https://mall.example/").getApiService();
        // The active-theme variant sends a map of themeId and type.
        Map<String, Integer> map = new HashMap<>();
        map.put("themeId", themeId);
        map.put("type", type);


        // Uses the same callback as getMinuteThemeBanner, so the view gets both kinds of banner
        // list through one method.
        addDisposable(apiService.getMinuteActiveThemeBanner(map), new BaseObserver<BaseModel<List<MinuteThemeBanner>>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<List<MinuteThemeBanner>> model) {
                // Only code 10000 forwards data, which is passed on as received, null included.
                if (model.getCode() == 10000) {
                    baseView.onSuccessMinuteBanner(model.getData());
                } else {
                    baseView.showError(model.getMessage());
                }
            }

            @Override
            protected void OnFail(String error) {
                if (baseView != null) {
                    // Failure text goes to the same showError as a code other than 10000.
                    baseView.showError(error);
                }
            }
        });
    }

    /**
     * 获取专题多条广告
     */
    public void getMinuteThemeBanner(int themeId) {
        ApiService mApiService = RetrofitManager.getBaseUrlInstance("https://mall.example/").getApiService();
        // Plain variant: themeId is passed straight to the API call, with no map.
        addDisposable(mApiService.getMinuteThemeBanner(themeId), new BaseObserver<BaseModel<List<MinuteThemeBanner>>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<List<MinuteThemeBanner>> model) {
                if (model.getCode() == 10000) {
                    baseView.onSuccessMinuteBanner(model.getData());
                } else {
                    baseView.showError(model.getMessage());
                }
            }

            @Override
            protected void OnFail(String error) {
                if (baseView != null) {
                    baseView.showError(error);
                }
            }
        });
    }

    /**
     * 获得专题分区
     */
    public void getMinuteActiveThemeAreas(int themeId, int bannerType) {
        ApiService apiService = RetrofitManager.getBaseUrlInstance("https://mall.example/").getApiService();
        Map<String, Integer> map = new HashMap<>();
        map.put("themeId", themeId);
        // This request names its second key bannerType, where the banner request uses type.
        map.put("bannerType", bannerType);

        // Results reach onSuccessMinuteAreas, shared with getMinuteThemeAreas.
        addDisposable(apiService.getMinuteActiveThemeAreas(map), new BaseObserver<BaseModel<List<MinuteThemeAreas>>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<List<MinuteThemeAreas>> model) {
                if (model.getCode() == 10000) {
                    baseView.onSuccessMinuteAreas(model.getData());
                } else {
                    baseView.showError(model.getMessage());
                }
            }

            @Override
            protected void OnFail(String error) {
                if (baseView != null) {
                    baseView.showError(error);
                }
            }
        });
    }

    /**
     * 获得分区
     */
    public void getMinuteThemeAreas(int themeId) {
        ApiService mApiService = RetrofitManager.getBaseUrlInstance("https://mall.example/").getApiService();
        // Plain variant of the area request, sending only themeId.
        addDisposable(mApiService.getMinuteThemeAreas(themeId), new BaseObserver<BaseModel<List<MinuteThemeAreas>>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<List<MinuteThemeAreas>> model) {
                if (model.getCode() == 10000) {
                    baseView.onSuccessMinuteAreas(model.getData());
                } else {
                    baseView.showError(model.getMessage());
                }
            }

            @Override
            protected void OnFail(String error) {
                if (baseView != null) {
                    baseView.showError(error);
                }
            }
        });
    }

    /**
     * 获得分区商品
     */
    public void getMinuteThemeGood(String partId, String partType, String sort, String type,
                                   String countyName, int currentPage, int pageSize) {

        // Every value is sent as a string; page values go through String.valueOf, so currentPage 3
        // becomes "3". A null argument is put in the map as null.
        Map<String, String> map = new HashMap<>();
        map.put("partId", partId);
        map.put("partType", partType);
        map.put("sort", sort);
        map.put("type", type);
        map.put("countyName", countyName);
        map.put("currentPage", String.valueOf(currentPage));
        map.put("pageSize", String.valueOf(pageSize));
        ApiService mApiService = RetrofitManager.getBaseUrlInstance("https://mall.example/").getApiService();
        // The goods result is a single ThemeGoodBean, not a list, and goes to onSuccessGoodAreas.
        addDisposable(mApiService.getMinuteThemeGood(map), new BaseObserver<BaseModel<ThemeGoodBean>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<ThemeGoodBean> model) {
                if (model.getCode() == 10000) {
                    baseView.onSuccessGoodAreas(model.getData());
                } else {
                    baseView.showError(model.getMessage());
                }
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
