/*
 * Backs a topic screen with four independent requests: the topic's detail, a page of column
 * content, a follow action for an account, and the current user's profile. Each method builds its
 * call from RetrofitManager, registers the subscription with addDisposable, and delivers the reply
 * to a CulturalTopicView callback when the code is 10000, otherwise showing the server message.
 * Several calls append the current user id from MyAppUtils, reading it each time a request is
 * built rather than holding it as a field. The class keeps no fields of its own, so its methods
 * can be called in any order.
 */
package com.shop.hsz88.ui.cultural.present;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.cultural.bean.CulturalRecommendBean;
import com.shop.hsz88.ui.cultural.bean.CulturalTopicDetailBean;
import com.shop.hsz88.ui.cultural.view.CulturalTopicView;
import com.shop.hsz88.ui.mine.bean.UserMessageBean;
import com.shop.hsz88.utils.MyAppUtils;

public class CulturalTopicPresent extends BasePresenter<CulturalTopicView> {

    public CulturalTopicPresent(CulturalTopicView baseView) {
        super(baseView);
    }

    /**
     * Sends topicId along with the user id from MyAppUtils; on success the full BaseModel goes to
     * onSuccessCulturalTopicDetail.
     */
    public void getCulturalTopicDetail(String topicId) {
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService()
                .getCulturalTopicDetail(topicId, MyAppUtils.getUserId()),
                new BaseObserver<BaseModel<CulturalTopicDetailBean>>(baseView) {
                    @Override
                    protected void OnSuccess(BaseModel<CulturalTopicDetailBean> baseModel) {
                        if (baseModel.getCode() == 10000) {
                            baseView.onSuccessCulturalTopicDetail(baseModel);
                        } else {
                            baseView.showError(baseModel.getMessage());
                        }
                    }

                    @Override
                    protected void OnFail(String error) {
                        // Failure paths in this class guard against a null view, while success
                        // paths call the view directly.
                        if (baseView != null) {
                            baseView.showError(error);
                        }
                    }
                });
    }

    /**
     * The arguments are reordered for the service: columnsort goes fourth and columnId fifth, the
     * first and sixth arguments are empty strings, and the page size is fixed at 10. For example,
     * columnId "7", page 2 and columnsort "1" produce getCultureColumnList("", 2, 10, "1", "7",
     * "").
     */
    public void getCultureColumnList(String columnId, int page, String columnsort) {
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService()
                .getCultureColumnList("", page, 10, columnsort, columnId, ""),
                new BaseObserver<BaseModel<CulturalRecommendBean>>(baseView) {
                    @Override
                    protected void OnSuccess(BaseModel<CulturalRecommendBean> baseModel) {
                        if (baseModel.getCode() == 10000) {
                            baseView.onSuccessCultureColumnList(baseModel);
                        } else {
                            baseView.showError(baseModel.getMessage());
                        }
                    }

                    @Override
                    protected void OnFail(String error) {
                        if (baseView != null) {
                            baseView.showError(error);
                        }
                    }
                });
    }

    /**
     * Sends accountId and type plus the current user id; the reply carries only a String payload,
     * and the whole BaseModel goes to onSuccessCulturalAttention.
     */
    public void getCulturalAttention(String accountId, String type) {
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService()
                .getCulturalAttention(accountId, type, MyAppUtils.getUserId()),
                new BaseObserver<BaseModel<String>>(baseView) {
                    @Override
                    protected void OnSuccess(BaseModel<String> baseModel) {
                        if (baseModel.getCode() == 10000) {
                            baseView.onSuccessCulturalAttention(baseModel);
                        } else {
                            baseView.showError(baseModel.getMessage());
                        }
                    }

                    @Override
                    protected void OnFail(String error) {
                        if (baseView != null) {
                            baseView.showError(error);
                        }
                    }
                });
    }

    /**
     * Takes no arguments, and no user id is added to the getchanguser call from this side.
     */
    public void getUserMessage() {
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService()
                .getchanguser(),
                new BaseObserver<BaseModel<UserMessageBean>>(baseView) {
                    @Override
                    protected void OnSuccess(BaseModel<UserMessageBean> baseModel) {
                        if (baseModel.getCode() == 10000) {
                            // Unlike the other callbacks in this class, only the unwrapped data
                            // object is passed to the view, so onUserMessageSuccess does not
                            // receive the code or message.
                            baseView.onUserMessageSuccess(baseModel.getData());
                        } else {
                            baseView.showError(baseModel.getMessage());
                        }
                    }

                    @Override
                    protected void OnFail(String error) {
                        if (baseView != null) {
                            baseView.showError(error);
                        }
                    }
                });
    }
}
