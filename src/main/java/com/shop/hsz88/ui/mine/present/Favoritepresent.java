/*
 * Presenter for the favorites list in the personal center. It loads favorites by page and deletes
 * one entry by its attention id. Each request is registered with addDisposable, and its observer
 * passes the whole model to a FavoriteView callback without checking the response code. Failures
 * are shown when the view still exists.
 */
package com.shop.hsz88.ui.mine.present;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.mine.bean.FavoriteBean;
import com.shop.hsz88.ui.mine.view.FavoriteView;

import java.util.List;

public class Favoritepresent extends BasePresenter<FavoriteView> {

    public Favoritepresent(FavoriteView baseView) {
        super(baseView);
    }

    /**
     * 个人中心 我的收藏信息接口
     */
    public void getFavorite(int currentPage) {
        // Only currentPage is sent, and no page size is passed, unlike the essay and cultural
        // presenters, which send 10.
        addDisposable(RetrofitManager.getBaseUrlInstance("https://shop.example/").getApiService().getFavorite(currentPage), new BaseObserver<BaseModel<List<FavoriteBean>>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<List<FavoriteBean>> model) {
                baseView.onFavoriteSuccess(model);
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
     * 个人中心 我的收藏信息删除接口
     */
    public void getDelFavorite(String attentionId) {
        // The attention id is passed through as a string, and onDelFavoriteSuccess receives the
        // reply whatever its code.
        addDisposable(RetrofitManager.getBaseUrlInstance("https://shop.example/").getApiService().getDelFavorite(attentionId), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<String> model) {
                baseView.onDelFavoriteSuccess(model);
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
