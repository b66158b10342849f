/*
 * Issues the hometown page's network requests and routes each result to a MyHometownView. Every
 * public method subscribes a Retrofit service call through addDisposable with a BaseObserver. In
 * OnSuccess, response code 10000 counts as success and the whole BaseModel goes to the matching
 * onSuccess callback; any other code sends the response message to showError. OnFail passes the
 * transport error message to showError. helpHomeChart, saveUserHelpHistory, getHomeTownInfo,
 * getShareHelpValue and sendBarrage also call hideLoading once their request settles, and
 * getHomeTownInfo is the only method that retries.
 */
package com.shop.hsz88.ui.contribution.present;

import android.util.Log;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.contribution.bean.BarrageInfoBean;
import com.shop.hsz88.ui.contribution.bean.MyHomeChartUserHelpValueBean;
import com.shop.hsz88.ui.contribution.bean.MyHometownBean;
import com.shop.hsz88.ui.contribution.bean.MyHometownGoodsBean;
import com.shop.hsz88.ui.contribution.bean.ShareHelpValueBean;
import com.shop.hsz88.ui.contribution.view.MyHometownView;
import com.shop.hsz88.utils.MyAppUtils;

import java.util.HashMap;
import java.util.List;

public class MyHometownPresent extends BasePresenter<MyHometownView> {
    public MyHometownPresent(MyHometownView baseView) {
        super(baseView);
    }

    /**
     * Sends the help action for huId and hands the String payload to onSuccessHelpHomeChart
     * unchanged.
     */
    public void helpHomeChart(int huId) {
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.hometown.example/").getApiService().helpHomeChart(huId), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<String> baseModel) {
                baseView.hideLoading();
                if (baseModel.getCode() == 10000) {
                    baseView.onSuccessHelpHomeChart(baseModel);
                } else {
                    baseView.showError(baseModel.getMessage());
                }
            }

            @Override
            protected void OnFail(String errorMsg) {
                baseView.hideLoading();
                if (baseView != null) {
                    baseView.showError(errorMsg);
                }
            }
        });
    }

    public void saveUserHelpHistory(int helpTicket) {
        // The user id is read when the request is built, so the record is sent for whoever is
        // logged in at that moment.
        String userId = MyAppUtils.getUserId();
        HashMap<String, Object> map = new HashMap<>();
        map.put("helpTicket", helpTicket);
        // Requests from this presenter always send type 2, and helpTicket goes out as given, with
        // no range check.
        map.put("type", 2);
        map.put("userId", userId);
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.hometown.example/").getApiService().saveUserHelpHistory(map), new BaseObserver<BaseModel<Boolean>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<Boolean> baseModel) {
                baseView.hideLoading();
                if (baseModel.getCode() == 10000) {
                    baseView.onSuccessSaveUserHelpHistory(baseModel);
                } else {
                    baseView.showError(baseModel.getMessage());
                }
            }

            @Override
            protected void OnFail(String errorMsg) {
                baseView.hideLoading();
                if (baseView != null) {
                    baseView.showError(errorMsg);
                }
            }
        });
    }

    /**
     * Entry point for callers: it starts with retry count 0, so one retry is still available.
     */
    public void getHomeTownInfo(int huId) {
        getHomeTownInfo(huId,0);
    }



    /**
     * num counts retries already made: 0 on the first request and 1 on the retry.
     */
    public void getHomeTownInfo(int huId,int num) {
        // Logs the id under the label chartId, though it is the same value passed as huId.
        Log.d("getHomeTownInfo","chartId:  "+huId);
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.hometown.example/").getApiService().getHomeTownInfo(huId), new BaseObserver<BaseModel<MyHometownBean>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<MyHometownBean> baseModel) {
                baseView.hideLoading();
                if (baseModel.getCode() == 10000) {
                    baseView.onSuccessGetHomeTownInfo(baseModel);
                } else {
                    baseView.showError(baseModel.getMessage());
                }
            }

            @Override
            protected void OnFail(String errorMsg) {
                // A failure without a message is retried once
                if(null==errorMsg){
                    // Example: a first attempt with num 0 fails with a null message, so
                    // getHomeTownInfo(huId, 1) sends a new request and hideLoading is not called
                    // yet. If that request also fails with null, num is 1, so hideLoading runs and
                    // showError receives null. A non-null message skips the retry whatever num is.
                    if(num==0){
                        // The retry registers a second subscription through addDisposable, and the
                        // loading indicator stays visible while it runs.
                        getHomeTownInfo(huId,1);
                    }else{
                        // This branch is reached only when the retry also fails with no message,
                        // so showError is passed null here.
                        if (baseView != null) {
                            baseView.hideLoading();
                            baseView.showError(errorMsg);
                        }
                    }
                } else if (baseView != null) {
                    baseView.hideLoading();
                    baseView.showError(errorMsg);
                }

            }
        });
    }

    /**
     * Takes no arguments, and the list of share help values is passed to the view as the payload.
     */
    public void getShareHelpValue() {
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.hometown.example/").getApiService().getShareHelpValue(), new BaseObserver<BaseModel<List<ShareHelpValueBean>>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<List<ShareHelpValueBean>> baseModel) {
                baseView.hideLoading();
                if (baseModel.getCode() == 10000) {
                    baseView.onSuccessGetShareHelpValue(baseModel);
                } else {
                    baseView.showError(baseModel.getMessage());
                }
            }

            @Override
            protected void OnFail(String errorMsg) {
                baseView.hideLoading();
                if (baseView != null) {
                    baseView.showError(errorMsg);
                }
            }
        });
    }

    /**
     * Fetches one page of goods for chartUid, passing page and pageSize to the service unchanged.
     * Neither the success nor the failure path calls hideLoading.
     */
    public void getHomeTownGoodsInfo(int chartUid, int page, int pageSize) {
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.hometown.example/").getApiService().getHomeTownGoodsInfo(chartUid, page, pageSize), new BaseObserver<BaseModel<MyHometownGoodsBean>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<MyHometownGoodsBean> baseModel) {
                if (baseModel.getCode() == 10000) {
                    baseView.onSuccessGetHomeTownGoodsInfo(baseModel);
                } else {
                    baseView.showError(baseModel.getMessage());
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

    /**
     * Fetches one page of user help values for chartId. As with the goods request, no path here
     * calls hideLoading.
     */
    public void getHomeChartUserHelpValue(int chartId, int page, int pageSize) {
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.hometown.example/").getApiService().getHomeChartUserHelpValue(chartId, page, pageSize), new BaseObserver<BaseModel<MyHomeChartUserHelpValueBean>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<MyHomeChartUserHelpValueBean> baseModel) {
                if (baseModel.getCode() == 10000) {
                    baseView.onSuccessGetHomeChartUserHelpValue(baseModel);
                } else {
                    baseView.showError(baseModel.getMessage());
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

    /**
     * The caller builds the query map, and it is passed through without changes or checks.
     */
    public void findBarrageInfoList(HashMap<String, Object> params) {
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.hometown.example/").getApiService().findBarrageInfoList(params), new BaseObserver<BaseModel<BarrageInfoBean>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<BarrageInfoBean> baseModel) {
                if (baseModel.getCode() == 10000) {
                    baseView.onSuccessFindBarrageInfoList(baseModel);
                } else {
                    baseView.showError(baseModel.getMessage());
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

    /**
     * Posts the barrage text for chartId with a fixed 1 as the middle argument. Unlike the three
     * methods above it, this one hides loading on success, on an error code and on failure.
     */
    public void sendBarrage(String barrage, int chartId) {
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.hometown.example/").getApiService().sendBarrage(barrage, 1, chartId), new BaseObserver<BaseModel<BarrageInfoBean.BarrageInfo>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<BarrageInfoBean.BarrageInfo> baseModel) {
                // On success the payload is a single nested BarrageInfo, not a BarrageInfoBean.
                if (baseModel.getCode() == 10000) {
                    baseView.hideLoading();
                    baseView.onSuccessSendBarrage(baseModel);
                } else {
                    baseView.hideLoading();
                    baseView.showError(baseModel.getMessage());
                }
            }

            @Override
            protected void OnFail(String errorMsg) {
                if (baseView != null) {
                    baseView.hideLoading();
                    baseView.showError(errorMsg);
                }
            }
        });
    }
}
