/*
 * Loads user data for the commodity source-detail screen through two API calls and passes the
 * results to CommoditySourceDetailView.
 */
package com.shop.hsz88.ui.detail.presenter;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.detail.CommoditySourceDetailView;
import com.shop.hsz88.ui.mine.bean.UserCenter;
import com.shop.hsz88.ui.mine.bean.UserMessageBean;

public class SourceDetailPresenter extends BasePresenter<CommoditySourceDetailView> {


    public SourceDetailPresenter(CommoditySourceDetailView baseView) {
        super(baseView);
    }

    /**
     * Passes the whole BaseModel to the view without checking its code, so the view must check the
     * code itself; only transport failures reach showError here.
     */
    public void getUserMessage() {
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.mall.example/").getApiService()
                .getUserCenter(), new BaseObserver<BaseModel<UserCenter>>(baseView) {
                    @Override
                    protected void OnSuccess(BaseModel<UserCenter> userCenterBaseModel) {
                        baseView.onUserMessageSuccess(userCenterBaseModel);
                    }

                    @Override
                    protected void OnFail(String errorMsg) {
                        if (baseView != null) {
                            baseView.showError(errorMsg);
                        }
                    }
                });
    }

    /**
     * Calls the same profile endpoint as CommodityDetailPresenter.getUserMessage. It forwards the
     * data on code 10000 and otherwise shows the server message.
     */
    public void getUserInfo(){
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.mall.example/").getApiService()
                .getchanguser(), new BaseObserver<BaseModel<UserMessageBean>>(baseView) {
                    @Override
                    protected void OnSuccess(BaseModel<UserMessageBean> tBaseModel) {
                        if (tBaseModel.getCode() == 10000) {
                            baseView.onUserInfoSuccess(tBaseModel.getData());
                        }else {
                            baseView.showError(tBaseModel.getMessage());
                        }
                    }

                    @Override
                    protected void OnFail(String errorMsg) {
                        if (baseView != null) {
                            baseView.showError(errorMsg);
                        }
                    }
                });
    }
}
