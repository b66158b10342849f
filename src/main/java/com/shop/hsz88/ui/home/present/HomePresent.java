/*
 * Fetches each block of the home screen over the network and hands the result to the attached
 * HomeView. Every public method follows one pattern: it asks RetrofitManager for the API service
 * at the fixed base URL, builds one request, and passes it, together with an anonymous
 * BaseObserver, to addDisposable from BasePresenter. The observer checks the reply code: 10000
 * routes the payload to the matching success callback of the view, while any other code and any
 * failure go to showError. The methods share no state besides the view held by the base class, so
 * they can be called in any order and each reports through its own callback.
 */
package com.shop.hsz88.ui.home.present;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.home.bean.ActiveBean;
import com.shop.hsz88.ui.home.bean.AppVersionBean;
import com.shop.hsz88.ui.home.bean.BannerBean;
import com.shop.hsz88.ui.home.bean.HomeActivityBannerBean;
import com.shop.hsz88.ui.home.bean.HomeCulturalRecommendBean;
import com.shop.hsz88.ui.home.bean.HomeCulturalRecommendVideoAndEssayBean;
import com.shop.hsz88.ui.home.bean.RecommendBean;
import com.shop.hsz88.ui.home.bean.ThemeBean;
import com.shop.hsz88.ui.home.view.HomeView;
import com.shop.hsz88.ui.venue.bean.PointSimple;
import com.shop.hsz88.ui.venue.bean.VenueHeatOfFirstPageBean;
import com.shop.hsz88.utils.MyAppUtils;

import java.util.List;

/**
 * 描    述：首页控制器
 */

public class HomePresent extends BasePresenter<HomeView> {

    /**
     * The view goes to BasePresenter, which keeps it as baseView; every observer created below
     * reports to that same view instance.
     */
    public HomePresent(HomeView baseView) {
        super(baseView);
    }

    /**
     * Requests the banner data with no parameters; on success the view gets only the unwrapped
     * data object, not the BaseModel envelope with its code and message.
     */
    public void getBanner() {
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.example/").getApiService()
                .getBanner(), new BaseObserver<BaseModel<BannerBean>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<BannerBean> value) {
                // The reply code, not merely a completed request, decides success: code 10000
                // forwards getData(), and any other code shows the server's message instead. A
                // request that reaches the server but is answered with another code therefore
                // never reaches onSuccessBanner.
                if (value.getCode() == 10000) {
                    baseView.onSuccessBanner(value.getData());
                } else {
                    baseView.showError(value.getMessage());
                }
            }

            @Override
            protected void OnFail(String error) {
                // OnFail receives only an error text, not a model; with no view attached, the
                // failure is dropped here instead of causing a NullPointerException on showError.
                if (baseView == null) return;
                baseView.showError(error);
            }
        });

    }


    /**
     * Same flow as getBanner, but the payload is a list of ThemeBean that is handed to
     * onSuccessTheme as received.
     */
    public void getTheme() {
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.example/").getApiService()
                .getTheme(), new BaseObserver<BaseModel<List<ThemeBean>>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<List<ThemeBean>> value) {
                if (value.getCode() == 10000) {
                    baseView.onSuccessTheme(value.getData());
                } else {
                    baseView.showError(value.getMessage());
                }
            }

            @Override
            protected void OnFail(String error) {
                if (baseView == null) return;
                baseView.showError(error);
            }
        });
    }


    /**
     * Same flow again; the list of ActiveBean from the reply goes to onSuccessActives without any
     * filtering or reordering.
     */
    public void getActives() {
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.example/").getApiService()
                .getActives(), new BaseObserver<BaseModel<List<ActiveBean>>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<List<ActiveBean>> value) {
                if (value.getCode() == 10000) {
                    baseView.onSuccessActives(value.getData());
                } else {
                    baseView.showError(value.getMessage());
                }
            }

            @Override
            protected void OnFail(String error) {
                if (baseView == null) return;
                baseView.showError(error);
            }
        });
    }


    /**
     * Loads the venues for the first page as a list of PointSimple and delivers it to
     * onSuccessVenueOfFirstPage.
     */
    public void getVenueOfFirstPage() {
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.example/").getApiService()
                .getVenueOfFirstPage(), new BaseObserver<BaseModel<List<PointSimple>>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<List<PointSimple>> value) {
                if (value.getCode() == 10000) {
                    baseView.onSuccessVenueOfFirstPage(value.getData());
                } else {
                    baseView.showError(value.getMessage());
                }
            }

            @Override
            protected void OnFail(String error) {
                if (baseView == null) return;
                baseView.showError(error);
            }
        });
    }


    /**
     * Loads the venue heat entries for the first page; the list of VenueHeatOfFirstPageBean goes
     * to onSuccessVenueHeatOfFirstPageBean.
     */
    public void getVenueHeatOfFirstPage() {
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.example/").getApiService()
                .getVenueHeatOfFirstPage(), new BaseObserver<BaseModel<List<VenueHeatOfFirstPageBean>>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<List<VenueHeatOfFirstPageBean>> value) {
                if (value.getCode() == 10000) {
                    baseView.onSuccessVenueHeatOfFirstPageBean(value.getData());
                } else {
                    baseView.showError(value.getMessage());
                }
            }

            @Override
            protected void OnFail(String error) {
                if (baseView == null) return;
                baseView.showError(error);
            }
        });
    }


    /**
     * Takes no parameters, so the recommendation list returned is whatever the endpoint serves by
     * default; the list of RecommendBean goes to onSuccessRecommend.
     */
    public void getRecommend() {
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.example/").getApiService().getRecommend()
                , new BaseObserver<BaseModel<List<RecommendBean>>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<List<RecommendBean>> value) {
                if (value.getCode() == 10000) {
                    baseView.onSuccessRecommend(value.getData());
                } else {
                    baseView.showError(value.getMessage());
                }
            }

            @Override
            protected void OnFail(String error) {
                if (baseView == null) return;
                baseView.showError(error);
            }
        });
    }

    /**
     * currentPage and pageSize are passed to the service unchanged, with no range check or default
     * here, so where page counting starts is left to the endpoint.
     */
    public void getCulturalRecommendList(int currentPage, int pageSize) {
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.example/").getApiService()
                        .getCulturalRecommendList(currentPage, pageSize),
                new BaseObserver<BaseModel<HomeCulturalRecommendBean>>(baseView) {
                    @Override
                    protected void OnSuccess(BaseModel<HomeCulturalRecommendBean> value) {
                        if (value.getCode() == 10000) {
                            baseView.onSuccessCulturalRecommendList(value.getData());
                        } else {
                            baseView.showError(value.getMessage());
                        }
                    }

                    @Override
                    protected void OnFail(String error) {
                        if (baseView == null) return;
                        baseView.showError(error);
                    }
                });
    }


    /**
     * Paged like getCulturalRecommendList, with both values passed unchanged; the result is a
     * single HomeCulturalRecommendVideoAndEssayBean, not a list.
     */
    public void getCulturalRecommendVideoList(int currentPage, int pageSize) {
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.example/").getApiService()
                        .getCulturalRecommendVideoList(currentPage, pageSize),
                new BaseObserver<BaseModel<HomeCulturalRecommendVideoAndEssayBean>>(baseView) {
                    @Override
                    protected void OnSuccess(BaseModel<HomeCulturalRecommendVideoAndEssayBean> value) {
                        if (value.getCode() == 10000) {
                            baseView.onSuccessCulturalRecommendVideoList(value.getData());
                        } else {
                            baseView.showError(value.getMessage());
                        }
                    }

                    @Override
                    protected void OnFail(String error) {
                        if (baseView == null) return;
                        baseView.showError(error);
                    }
                });
    }


    /**
     * Takes the same paging parameters, passes them unchanged, and returns the same
     * HomeCulturalRecommendVideoAndEssayBean type as the video request.
     */
    public void getCulturalRecommendEssayList(int currentPage, int pageSize) {
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.example/").getApiService()
                        .getCulturalRecommendEssayList(currentPage, pageSize),
                new BaseObserver<BaseModel<HomeCulturalRecommendVideoAndEssayBean>>(baseView) {
                    @Override
                    protected void OnSuccess(BaseModel<HomeCulturalRecommendVideoAndEssayBean> value) {
                        if (value.getCode() == 10000) {
                            baseView.onSuccessCulturalRecommendVideoList(value.getData());
                        } else {
                            baseView.showError(value.getMessage());
                        }
                    }

                    @Override
                    protected void OnFail(String error) {
                        if (baseView == null) return;
                        baseView.showError(error);
                    }
                });
    }


    /**
     * 描述: 首页活动轮播
     */
    public void getActivityBannerList() {
        // The list of HomeActivityBannerBean is delivered as received to
        // onSuccessActivityBannerList.
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.example/").getApiService()
                .getActivityBannerList(), new BaseObserver<BaseModel<List<HomeActivityBannerBean>>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<List<HomeActivityBannerBean>> value) {
                if (value.getCode() == 10000) {
                    baseView.onSuccessActivityBannerList(value.getData());
                } else {
                    baseView.showError(value.getMessage());
                }
            }

            @Override
            protected void OnFail(String error) {
                if (baseView == null) return;
                baseView.showError(error);
            }
        });
    }


    /**
     * 描述: 获取app版本信息
     */
    public void getAppVersion() {
        // The argument 0 is sent as a fixed value on every call. Only this method and
        // getLoginHelpValue pass the whole BaseModel to the view on success, so the view sees the
        // code and message as well as the AppVersionBean.
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.example/").getApiService()
                .getAppVersion(0), new BaseObserver<BaseModel<AppVersionBean>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<AppVersionBean> value) {
                if (value.getCode() == 10000) {
                    baseView.onSuccessGetAppVersion(value);
                } else {
                    baseView.showError(value.getMessage());
                }
            }

            @Override
            protected void OnFail(String error) {
                if (baseView == null) return;
                baseView.showError(error);
            }
        });
    }


    public void getLoginHelpValue(){
        // The user id is read from MyAppUtils at each call and is not stored in the presenter, so
        // every request uses the value current at that moment.
        String userId = MyAppUtils.getUserId();
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.example/").getApiService().getLoginHelpValue(userId), new BaseObserver<BaseModel<Boolean>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<Boolean> value) {
                if (value.getCode() == 10000) {
                    // The Boolean answer stays wrapped in its BaseModel when handed to the view,
                    // and the view has to unwrap it itself.
                    baseView.onSuccessGetLoginHelpValue(value);
                } else {
                    baseView.showError(value.getMessage());
                }
            }

            @Override
            protected void OnFail(String error) {
                if (baseView == null) return;
                baseView.showError(error);
            }
        });

    }


}
