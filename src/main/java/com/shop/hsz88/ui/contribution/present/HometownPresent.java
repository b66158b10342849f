/*
 * Backs the hometown list screen and reports each result to HometownListView. It handles paged and
 * searched hometown lists, fetching and sending barrage messages, saving a help record and loading
 * share or help values. getHomeTownList and searchHomeTownList call the same endpoint and differ
 * only in the name filter and in which success callback they invoke, so the view can tell a plain
 * page from a search result. The list, send, save and share-value calls clear the loading state;
 * the search and barrage fetch do not.
 */
package com.shop.hsz88.ui.contribution.present;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.contribution.bean.BarrageInfoBean;
import com.shop.hsz88.ui.contribution.bean.HometownListBean;
import com.shop.hsz88.ui.contribution.bean.ShareHelpValueBean;
import com.shop.hsz88.ui.contribution.view.HometownListView;
import com.shop.hsz88.utils.MyAppUtils;

import java.util.HashMap;
import java.util.List;

public class HometownPresent extends BasePresenter<HometownListView> {
    public HometownPresent(HometownListView baseView) {
        super(baseView);
    }

    /**
     * 家乡列表
     */
    public void getHomeTownList(int currentPage, int pageSize) {
        // An empty deptName is sent here, on the same endpoint that searchHomeTownList calls with
        // a real filter.
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().getHomeTownList(currentPage, pageSize, ""), new BaseObserver<BaseModel<HometownListBean>>(baseView) {

            @Override
            protected void OnSuccess(BaseModel<HometownListBean> hometownListBeanBaseModel) {
                baseView.hideLoading();
                if (hometownListBeanBaseModel.getCode() == 10000) {
                    baseView.onSuccessHometownList(hometownListBeanBaseModel);
                } else {
                    baseView.showError(hometownListBeanBaseModel.getMessage());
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
     * 搜索家乡列表
     */
    public void searchHomeTownList(int currentPage, int pageSize, String deptName) {
        // Success goes to onSuccessSearchHomeTownList, and hideLoading is never called, so a
        // search does not end a loading state started by another call.
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().getHomeTownList(currentPage, pageSize, deptName), new BaseObserver<BaseModel<HometownListBean>>(baseView) {

            @Override
            protected void OnSuccess(BaseModel<HometownListBean> hometownListBeanBaseModel) {
                if (hometownListBeanBaseModel.getCode() == 10000) {
                    baseView.onSuccessSearchHomeTownList(hometownListBeanBaseModel);
                } else {
                    baseView.showError(hometownListBeanBaseModel.getMessage());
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

    /**
     * 获取弹幕
     */
    public void findBarrageInfoList(HashMap<String, Object> map) {
        // The caller's map is sent as the whole query; nothing is added to it, not even the user
        // id, unlike saveUserHelpHistory.
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().findBarrageInfoList(map), new BaseObserver<BaseModel<BarrageInfoBean>>(baseView) {

            @Override
            protected void OnSuccess(BaseModel<BarrageInfoBean> barrageInfoBeanBaseModel) {
                if (barrageInfoBeanBaseModel.getCode() == 10000) {
                    baseView.onSuccessFindBarrageInfoList(barrageInfoBeanBaseModel);
                } else {
                    baseView.showError(barrageInfoBeanBaseModel.getMessage());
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

    /**
     * 发弹幕
     */
    public void sendBarrage(String content) {
        // The second argument is fixed at 0 and no user id is attached; the reply is typed as a
        // single BarrageInfo rather than the list bean.
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().sendBarrage(content, 0), new BaseObserver<BaseModel<BarrageInfoBean.BarrageInfo>>(baseView) {

            @Override
            protected void OnSuccess(BaseModel<BarrageInfoBean.BarrageInfo> barrageInfoBeanBaseModel) {
                if (barrageInfoBeanBaseModel.getCode() == 10000) {
                    // hideLoading runs in both branches, so the sending state ends whether the
                    // server accepts or rejects the message.
                    baseView.hideLoading();
                    baseView.onSuccessSendBarrage(barrageInfoBeanBaseModel);
                } else {
                    baseView.hideLoading();
                    baseView.showError(barrageInfoBeanBaseModel.getMessage());
                }
            }

            @Override
            protected void OnFail(String msg) {
                if (baseView != null) {
                    // On failure, hideLoading sits inside the null check, so loading is cleared
                    // only when a view is present.
                    baseView.hideLoading();
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * 保存家乡帮扶记录
     */
    public void saveUserHelpHistory(int id) {
        String userId = MyAppUtils.getUserId();
        // A new map is built on each call: helpTicket takes the id argument, type is fixed at 2
        // and userId is the current user, so id 5 sends helpTicket 5 and type 2.
        HashMap<String, Object> map = new HashMap<>();
        map.put("helpTicket", id);
        map.put("type", 2);
        map.put("userId", userId);
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().saveUserHelpHistory(map), new BaseObserver<BaseModel<Boolean>>(baseView) {

            @Override
            protected void OnSuccess(BaseModel<Boolean> booleanBaseModel) {
                baseView.hideLoading();
                if (booleanBaseModel.getCode() == 10000) {
                    baseView.onSuccessSaveUserHelpHistory(booleanBaseModel);
                } else {
                    baseView.showError(booleanBaseModel.getMessage());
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
     * 分享或帮扶
     */
    public void getShareHelpValue() {
        // No parameters are sent. The reply is a list of ShareHelpValueBean passed whole to
        // onSuccessGetShareHelpValue, and hideLoading runs before the code check on both success
        // and failure.
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().getShareHelpValue(), new BaseObserver<BaseModel<List<ShareHelpValueBean>>>(baseView) {

            @Override
            protected void OnSuccess(BaseModel<List<ShareHelpValueBean>> listBaseModel) {
                baseView.hideLoading();
                if (listBaseModel.getCode() == 10000) {
                    baseView.onSuccessGetShareHelpValue(listBaseModel);
                } else {
                    baseView.showError(listBaseModel.getMessage());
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
