/*
 * Backs a theme page by loading the theme's brief and its column list, sending an attention
 * request, and fetching user information, with each result going to CulturalRecommendThemeNewView.
 * Every method registers its request with addDisposable and waits in a BaseObserver. Only a code
 * of 10000 reaches the view's success callback; other codes and transport failures go to
 * showError. No call reads another's result, and none touches the loading indicator.
 */
package com.shop.hsz88.ui.cultural.present;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.cultural.bean.CulturalRecommendThemeBriefBean;
import com.shop.hsz88.ui.cultural.bean.CulturalRecommendThemeColumnBean;
import com.shop.hsz88.ui.cultural.view.CulturalRecommendThemeNewView;
import com.shop.hsz88.ui.mine.bean.UserMessageBean;
import com.shop.hsz88.utils.MyAppUtils;

public class CulturalRecommendThemeNewPresent extends BasePresenter<CulturalRecommendThemeNewView> {

    public CulturalRecommendThemeNewPresent(CulturalRecommendThemeNewView baseView) {
        super(baseView);
    }

    /**
     * The brief is requested with the current user id from MyAppUtils alongside the theme id, and
     * the whole BaseModel is handed on.
     */
    public void getCulturalRecommendThemeBrief(String id) {
        addDisposable(RetrofitManager.getBaseUrlInstance("https://content.example/").getApiService().getCulturalRecommendThemeBrief(id, MyAppUtils.getUserId()), new BaseObserver<BaseModel<CulturalRecommendThemeBriefBean>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<CulturalRecommendThemeBriefBean> response) {
                if (response.getCode() == 10000) {
                    baseView.onSuccessCulturalRecommendThemeBrief(response);
                } else {
                    baseView.showError(response.getMessage());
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
     * columnId and type are forwarded unchanged together with the user id; the reply data is a
     * String, and the full BaseModel goes to onSuccessCulturalAttention, so the view reads the
     * outcome from it.
     */
    public void getCulturalAttention(String columnId, String type) {
        addDisposable(RetrofitManager.getBaseUrlInstance("https://content.example/").getApiService().getCulturalAttention(columnId, type, MyAppUtils.getUserId()), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<String> response) {
                if (response.getCode() == 10000) {
                    baseView.onSuccessCulturalAttention(response);
                } else {
                    baseView.showError(response.getMessage());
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
     * Unlike the brief and attention calls, this request carries no user id, only the column id.
     */
    public void getCulturalRecommendThemeColumnList(String columnId) {
        addDisposable(RetrofitManager.getBaseUrlInstance("https://content.example/").getApiService().getCulturalRecommendThemeColumnList(columnId), new BaseObserver<BaseModel<CulturalRecommendThemeColumnBean>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<CulturalRecommendThemeColumnBean> response) {
                if (response.getCode() == 10000) {
                    baseView.onSuccessGetCulturalRecommendThemeColumnList(response);
                } else {
                    baseView.showError(response.getMessage());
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
     * Requests user information through getchanguser with no arguments; only the data of a
     * successful reply, a UserMessageBean, reaches onUserMessageSuccess.
     */
    public void getUserMessage(){
        addDisposable(RetrofitManager.getBaseUrlInstance("https://content.example/").getApiService().getchanguser(), new BaseObserver<BaseModel<UserMessageBean>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<UserMessageBean> response) {
                if (response.getCode() == 10000) {
                    baseView.onUserMessageSuccess(response.getData());
                } else {
                    baseView.showError(response.getMessage());
                }
            }

            @Override
            protected void OnFail(String message) {
                // A failure is shown only while the view reference is not null.
                if (baseView != null) {
                    baseView.showError(message);
                }
            }
        });
    }
}
