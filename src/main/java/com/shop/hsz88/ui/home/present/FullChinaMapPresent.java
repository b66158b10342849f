/*
 * Fetches the first page of venue map points for a FullChinaMapView in one call without
 * parameters. A code of 10000 hands the PointSimple list to onSuccessVenueOfFirstPage, any other
 * code shows the response message, and a failure shows its error text when the view is not null.
 */
package com.shop.hsz88.ui.home.present;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.home.view.FullChinaMapView;
import com.shop.hsz88.ui.venue.bean.PointSimple;

import java.util.List;

public class FullChinaMapPresent extends BasePresenter<FullChinaMapView> {

    public FullChinaMapPresent(FullChinaMapView baseView) {
        super(baseView);
    }

    /**
     * 获取地图第一页场馆数据
     */
    public void getVenueOfFirstPage() {
        addDisposable(RetrofitManager.getBaseUrlInstance("https://mall.example/").getApiService().getAllVenueOfFirstPage(), new BaseObserver<BaseModel<List<PointSimple>>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<List<PointSimple>> model) {
                // Other codes never reach onSuccessVenueOfFirstPage.
                if (model.getCode() == 10000) {
                    baseView.onSuccessVenueOfFirstPage(model.getData());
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
