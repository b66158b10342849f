/*
 * Presenter for the saved cultural-theme list. It loads one page of favorites filtered by theme
 * name and sends a request that carries a theme id and two user ids. Both requests go through the
 * RetrofitManager API service and are registered with addDisposable. Their observers treat only
 * response code 10000 as success, show the server message for any other code, and show the failure
 * message on OnFail if the view still exists.
 */
package com.shop.hsz88.ui.mine.present;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.mine.bean.CulturalFavoriteBean;
import com.shop.hsz88.ui.mine.view.CulturalCollectionView;
import com.shop.hsz88.utils.MyAppUtils;

public class CulturalCollectionPresent extends BasePresenter<CulturalCollectionView> {

    public CulturalCollectionPresent(CulturalCollectionView baseView) {
        super(baseView);
    }

    /**
     * 我的收藏列表
     */
    public void getFavoriteCulturalList(int pageNo, String themeName) {
        // The page size is fixed at 10, so only the page number and the theme-name filter change
        // between calls.
        addDisposable(RetrofitManager.getBaseUrlInstance("https://shop.example/").getApiService().getFavoriteCulturalList(pageNo, 10, themeName), new BaseObserver<BaseModel<CulturalFavoriteBean>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<CulturalFavoriteBean> model) {
                if (model.getCode() == 10000) {
                    baseView.onSuccessCulturalThemeList(model);
                    // hideLoading is called only after a code-10000 result has been handed to the
                    // view. The error branch and OnFail never call it.
                    baseView.hideLoading();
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

    /**
     * 文化中心专题收藏接口
     */
    public void getCulturalAttention(String themeId, String userId) {
        // Besides the caller's userId, the id returned by MyAppUtils.getUserId() is sent as a
        // third argument. This method can therefore send two different user ids.
        addDisposable(RetrofitManager.getBaseUrlInstance("https://shop.example/").getApiService().getCulturalAttention(themeId, userId, MyAppUtils.getUserId()), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<String> model) {
                if (model.getCode() == 10000) {
                    baseView.onSuccessCulturalAttention(model);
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
