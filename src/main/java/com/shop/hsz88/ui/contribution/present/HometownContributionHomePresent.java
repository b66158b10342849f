/*
 * Loads data for the hometown contribution home screen through two independent requests and
 * delivers each result to HometownContributionHomeView. One request is keyed by the user id from
 * MyAppUtils; the other asks for a page of goods. Both handlers call hideLoading before anything
 * else, so the loading indicator is cleared whether the server accepts the call, rejects it, or
 * the call fails. The two requests share no data, so they can be issued in either order.
 */
package com.shop.hsz88.ui.contribution.present;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.contribution.bean.ConvertGoodsInfoBean;
import com.shop.hsz88.ui.contribution.bean.HometownContributionHomeBean;
import com.shop.hsz88.ui.contribution.view.HometownContributionHomeView;
import com.shop.hsz88.utils.MyAppUtils;

public class HometownContributionHomePresent extends BasePresenter<HometownContributionHomeView> {
    public HometownContributionHomePresent(HometownContributionHomeView baseView) {
        super(baseView);
    }

    /**
     * 贡献值家乡
     */
    public void getHometownContributionHome() {
        String userId = MyAppUtils.getUserId();
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().getHometownContributionHome(userId), new BaseObserver<BaseModel<HometownContributionHomeBean>>(baseView) {

            @Override
            protected void OnSuccess(BaseModel<HometownContributionHomeBean> model) {
                // Hiding the loader first means a rejected reply, one with any code other than
                // 10000, still ends the loading state before showError runs.
                baseView.hideLoading();
                if (model.getCode() == 10000) {
                    baseView.onSuccessGetHometownContributionHome(model);
                } else {
                    baseView.showError(model.getMessage());
                }
            }

            @Override
            protected void OnFail(String msg) {
                baseView.hideLoading();
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * 获取兑换商品信息
     */
    public void getConvertGoodsInfo(int currentPage, int pageSize) {
        // Unlike getHometownContributionHome, this request sends no user id and carries only
        // currentPage and pageSize, so page 2 with size 10 asks for exactly that slice.
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().getConvertGoodsInfo(currentPage, pageSize), new BaseObserver<BaseModel<ConvertGoodsInfoBean>>(baseView) {

            @Override
            protected void OnSuccess(BaseModel<ConvertGoodsInfoBean> convertGoodsInfoBeanBaseModel) {
                baseView.hideLoading();
                if (convertGoodsInfoBeanBaseModel.getCode() == 10000) {
                    baseView.onSuccessGetConvertGoodsInfo(convertGoodsInfoBeanBaseModel);
                } else {
                    baseView.showError(convertGoodsInfoBeanBaseModel.getMessage());
                }
            }

            @Override
            protected void OnFail(String msg) {
                baseView.hideLoading();
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }
}
