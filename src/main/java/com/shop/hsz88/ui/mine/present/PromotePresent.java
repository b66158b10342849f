/*
 * Requests one page of promotion records for a user and passes the PromoteBean payload to a
 * PromoteView, or the server message to showError when the response code is neither 10000 nor 200.
 */
package com.shop.hsz88.ui.mine.present;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.mine.bean.PromoteBean;
import com.shop.hsz88.ui.mine.view.PromoteView;

public class PromotePresent extends BasePresenter<PromoteView> {

    public PromotePresent(PromoteView baseView) {
        super(baseView);
    }

    /**
     * userid, token, page and limit are passed to getReferencet in that order; transport failures
     * reach showError through OnFail, which checks the view for null.
     */
    public void getPromote(String userid,String token,int page,int limit){
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().getReferencet(userid, token, page, limit), new BaseObserver<BaseModel<PromoteBean>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<PromoteBean> baseMode) {
                if (baseMode.getCode() == 10000 || baseMode.getCode() == 200){
                    baseView.onSuccessPromote(baseMode.getData());
                }else {
                    baseView.showError(baseMode.getMessage());
                }
            }

            @Override
            protected void OnFail(String message) {
                if (baseView != null)
                    baseView.showError(message);
            }
        });
    }

}
