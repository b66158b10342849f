/*
 * Fetches the detail info of one favourite fan by userId and delivers it to a FansInfoView. The
 * request is registered with addDisposable. A reply with code 10000 goes to
 * onSuccessFansDetailInfo, and any other code sends the reply's message to showError. A transport
 * failure calls showError only when baseView is non-null.
 */
package com.shop.hsz88.ui.mine.activity.fans.present;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.mine.activity.fans.bean.FansInfoBean;
import com.shop.hsz88.ui.mine.activity.fans.view.FansInfoView;

public class FansInfoPresent extends BasePresenter<FansInfoView> {

    public FansInfoPresent(FansInfoView baseView) {
        super(baseView);
    }

    /**
     * userId is forwarded to the API call as it is; nothing here checks it for null or empty.
     */
    public void getFavoriteFansDetailInfo(String userId) {
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.mall.example/")
                        .getApiService()
                        .getFavoriteFansDetailInfo(userId),
                new BaseObserver<BaseModel<FansInfoBean>>(baseView) {
                    @Override
                    protected void OnSuccess(BaseModel<FansInfoBean> messageListBean) {
                        if (messageListBean.getCode() == 10000) {
                            baseView.onSuccessFansDetailInfo(messageListBean);
                        } else {
                            baseView.showError(messageListBean.getMessage());
                        }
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
