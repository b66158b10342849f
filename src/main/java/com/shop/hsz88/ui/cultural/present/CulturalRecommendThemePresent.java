/*
 * Backs a theme page by loading the theme's brief, sending an attention request, fetching the
 * theme's contents page by page, and fetching user information, with results going to
 * CulturalRecommendThemeView. Each method registers one request with addDisposable and handles it
 * in a BaseObserver. Only a code of 10000 reaches the matching success callback; any other code,
 * and any transport failure, goes to showError. The calls are independent, so their order does not
 * matter, and none changes the loading indicator.
 */
package com.shop.hsz88.ui.cultural.present;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.cultural.bean.CulturalRecommendThemeBriefBean;
import com.shop.hsz88.ui.cultural.bean.CulturalRecommendThemeContextBean;
import com.shop.hsz88.ui.cultural.view.CulturalRecommendThemeView;
import com.shop.hsz88.ui.mine.bean.UserMessageBean;
import com.shop.hsz88.utils.MyAppUtils;

public class CulturalRecommendThemePresent extends BasePresenter<CulturalRecommendThemeView> {

    public CulturalRecommendThemePresent(CulturalRecommendThemeView baseView) {
        super(baseView);
    }

    /**
     * The theme id travels with the current user id from MyAppUtils, and the whole BaseModel is
     * handed to the view.
     */
    public void getCulturalRecommendThemeBrief(String themeId) {
        addDisposable(RetrofitManager.getBaseUrlInstance("https://content.example/").getApiService().getCulturalRecommendThemeBrief(themeId, MyAppUtils.getUserId()), new BaseObserver<BaseModel<CulturalRecommendThemeBriefBean>>(baseView) {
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
     * id and type are forwarded unchanged with the user id; the view receives the full BaseModel,
     * whose data is a String.
     */
    public void getCulturalAttention(String id, String type) {
        addDisposable(RetrofitManager.getBaseUrlInstance("https://content.example/").getApiService().getCulturalAttention(id, type, MyAppUtils.getUserId()), new BaseObserver<BaseModel<String>>(baseView) {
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
     * Requests one page of a theme's contents with the size fixed at 10. orderBy, suggestText and
     * type pass through unchanged, and unlike the brief and attention calls no user id is sent.
     */
    public void getCulturalRecommendThemeContents(String themeId, int page, String orderBy, String suggestText, int type) {
        addDisposable(RetrofitManager.getBaseUrlInstance("https://content.example/").getApiService().getCulturalRecommendThemeContents(themeId, page, 10, orderBy, suggestText, type), new BaseObserver<BaseModel<CulturalRecommendThemeContextBean>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<CulturalRecommendThemeContextBean> response) {
                if (response.getCode() == 10000) {
                    baseView.onSuccessCulturalRecommendThemeContents(response);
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
     * Uses getchanguser with no arguments; only the UserMessageBean data of a successful reply
     * reaches onUserMessageSuccess.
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
                if (baseView != null) {
                    baseView.showError(message);
                }
            }
        });
    }
}
