/*
 * Gathers the data for the user's own center page: profile, store and goods counts, account info,
 * customer-service contact, store share details, balance and notice flag. Each method issues one
 * API call through RetrofitManager's base-URL instance, registers it with addDisposable, and
 * routes the reply to a matching UserCenterView callback or to showError. The methods differ in
 * whether they check the response code (10000 only, or 10000 or 200), whether they pass the view
 * to BaseObserver, and whether they call hideLoading. The three built without the view are the
 * ones that call hideLoading on both outcomes.
 */
package com.shop.hsz88.ui.mine.present;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.detail.bean.CustomerBean;
import com.shop.hsz88.ui.mine.bean.MineNumBean;
import com.shop.hsz88.ui.mine.bean.NoteMessageCountBean;
import com.shop.hsz88.ui.mine.bean.PersonShareBean;
import com.shop.hsz88.ui.mine.bean.UserBalanceBean;
import com.shop.hsz88.ui.mine.bean.UserCenter;
import com.shop.hsz88.ui.mine.bean.UserMessageBean;
import com.shop.hsz88.ui.mine.view.UserCenterView;

/**
 * 描述：我的现实层
 */
public class UserCenterPresent extends BasePresenter<UserCenterView> {

    public UserCenterPresent(UserCenterView baseView) {
        super(baseView);
    }

    public void getUserCenter() {
        // There is no code check: the full BaseModel goes to onUserCenterSuccess, so the view
        // decides how to treat a non-success code.
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().getUserCenter(), new BaseObserver<BaseModel<UserCenter>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<UserCenter> userCenterBaseModel) {
                baseView.onUserCenterSuccess(userCenterBaseModel);
            }

            @Override
            protected void OnFail(String message) {
                if (baseView != null) {
                    baseView.showError(message);
                }
            }
        });
    }

    public void getUserCenterNum() {
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().getStoreAndGoodsNumber(), new BaseObserver<BaseModel<MineNumBean>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<MineNumBean> mineNumBeanBaseModel) {
                // Only 10000 is accepted here, so a response with code 200 goes to showError even
                // though other methods treat 200 as success.
                if (mineNumBeanBaseModel.getCode() == 10000) {
                    baseView.onUserCenterNumSuccess(mineNumBeanBaseModel.getData());
                } else {
                    baseView.showError(mineNumBeanBaseModel.getMessage());
                }
            }

            @Override
            protected void OnFail(String message) {
                if (baseView != null)
                    baseView.showError(message);
            }
        });
    }

    /**
     * 获取个人中心
     */
    public void requestAccountInfo() {
        // Uses the same getchanguser endpoint as UserInfoPersent.getUserMessage, but checks the
        // code and passes only the data bean to onAccountInfoSuccess.
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().getchanguser(), new BaseObserver<BaseModel<UserMessageBean>>() {
            @Override
            protected void OnSuccess(BaseModel<UserMessageBean> BaseModel) {
                if (baseView != null) {
                    baseView.hideLoading();
                    if (BaseModel.getCode() == 10000 || BaseModel.getCode() == 200) {
                        baseView.onAccountInfoSuccess(BaseModel.getData());
                    } else {
                        baseView.showError(BaseModel.getMessage());
                    }
                }
            }

            @Override
            protected void OnFail(String message) {
                if (baseView != null) {
                    baseView.hideLoading();
                    baseView.showError(message);
                }
            }
        });
    }

    /**
     * 联系客服
     */
    public void ustomerService(String shopId) {
        // shopId is the only argument; success requires code 10000 and hands the CustomerBean
        // payload to customerServiceSuccess.
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().getCsInfo(shopId), new BaseObserver<BaseModel<CustomerBean>>() {
            @Override
            protected void OnSuccess(BaseModel<CustomerBean> baseModel) {
                if (baseView != null) {
                    baseView.hideLoading();
                    if (baseModel.getCode() == 10000) {
                        baseView.customerServiceSuccess(baseModel.getData());
                    } else {
                        baseView.showError(baseModel.getMessage());
                    }
                }
            }

            @Override
            protected void OnFail(String message) {
                if (baseView != null) {
                    baseView.hideLoading();
                    baseView.showError(message);
                }
            }

        });
    }

     public void shareStore(String shop_id) {
        // The response type is PersonShareBean itself rather than a BaseModel wrapper, so there is
        // no code to check, and the whole bean goes to sharePerson whenever OnSuccess runs.
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().getStoreMessage(shop_id), new BaseObserver<PersonShareBean>() {

            @Override
            protected void OnSuccess(PersonShareBean personShareBean) {
                if (baseView != null) {
                    baseView.hideLoading();
                    baseView.sharePerson(personShareBean);
                }
            }

            @Override
            protected void OnFail(String message) {
                if (baseView != null) {
                    baseView.hideLoading();
                    baseView.showError(message);
                }
            }
        });
    }
    /**
     * 获取用户余额
     */
    public void getUserBalance(String userId,String token) {
        // Besides userId and token, the call passes the fixed values 1 and 12, placed between them
        // in argument order. The balance bean is forwarded when the code is 10000 or 200.
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().getUserBalance(userId,1, 12, token), new BaseObserver<BaseModel<UserBalanceBean>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<UserBalanceBean> baseMode) {
                if (baseMode.getCode() == 10000 || baseMode.getCode() == 200) {
                    baseView.balanceSuccess(baseMode.getData());
                } else {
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
    /**
     * 获取消息 noticeFlag
     */
    public void getNoticeFlag(String user_id){
        // Sends only user_id; the NoteMessageCountBean data reaches getNoticeFlagSuccess on code
        // 10000 or 200, and any other code shows the server message.
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().getNoticeFlag(user_id), new BaseObserver<BaseModel<NoteMessageCountBean>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<NoteMessageCountBean> baseMode) {
                if (baseMode.getCode() == 10000 || baseMode.getCode() == 200){
                    baseView.getNoticeFlagSuccess(baseMode.getData());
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
