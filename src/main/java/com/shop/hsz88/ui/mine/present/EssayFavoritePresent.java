/*
 * Presenter that loads one page of the current user's saved essays and hands the whole response
 * model to EssayFavoriteView. Transport failures are shown through showError when the view exists.
 */
package com.shop.hsz88.ui.mine.present;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.mine.bean.EssayFavoriteBean;
import com.shop.hsz88.ui.mine.view.EssayFavoriteView;
import com.shop.hsz88.utils.MyAppUtils;

public class EssayFavoritePresent extends BasePresenter<EssayFavoriteView> {

    public EssayFavoritePresent(EssayFavoriteView baseView) {
        super(baseView);
    }

    /**
     * 个人中心 我的收藏信息接口
     */
    public void getFavorite(int currentPage) {

        // The user id comes from MyAppUtils at call time, not from the caller.
        String userId = MyAppUtils.getUserId();
        // The page size is fixed at 10, and no response code is checked before onFavoriteSuccess
        // receives the model.
        addDisposable(RetrofitManager.getBaseUrlInstance("https://shop.example/").getApiService().getEssayFavorite(userId, currentPage, 10), new BaseObserver<BaseModel<EssayFavoriteBean>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<EssayFavoriteBean> model) {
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
}
