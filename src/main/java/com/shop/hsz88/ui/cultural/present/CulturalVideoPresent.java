/*
 * Backs a video screen: it fetches a page of videos, loads comments and comment replies, posts a
 * comment, sends likes and follows, and fetches the current user's profile. Each public method
 * issues one API call through RetrofitManager, registers it with addDisposable, and maps the reply
 * to a CulturalVideoView callback on code 10000 or to showError otherwise. Most calls add the
 * current user id from MyAppUtils as the first or last argument; the profile request sends none.
 * The class holds no fields of its own, and no method depends on another having run first.
 */
package com.shop.hsz88.ui.cultural.present;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.cultural.bean.CulturalCommentBean;
import com.shop.hsz88.ui.cultural.bean.CulturalContentGiveLikeBean;
import com.shop.hsz88.ui.cultural.bean.CulturalContextBean;
import com.shop.hsz88.ui.cultural.bean.CulturalRecommendThemeContextCommentListBean;
import com.shop.hsz88.ui.cultural.bean.CulturalRecommendThemeContextCommentReplayListBean;
import com.shop.hsz88.ui.cultural.view.CulturalVideoView;
import com.shop.hsz88.ui.mine.bean.UserMessageBean;
import com.shop.hsz88.utils.MyAppUtils;

import java.util.List;

public class CulturalVideoPresent extends BasePresenter<CulturalVideoView> {

    public CulturalVideoPresent(CulturalVideoView baseView) {
        super(baseView);
    }

    /**
     * The paging values arrive as Strings and are forwarded as given after the current user id.
     * The caller chooses the page size here, unlike the comment loaders below, which fix it at 10.
     */
    public void getVideoList(String pageNum, String pageSize) {
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService()
                .getVideoList(MyAppUtils.getUserId(), pageNum, pageSize),
                new BaseObserver<BaseModel<List<CulturalContextBean>>>(baseView) {
                    @Override
                    protected void OnSuccess(BaseModel<List<CulturalContextBean>> baseModel) {
                        if (baseModel.getCode() == 10000) {
                            baseView.onSuccessGetVideoList(baseModel);
                        } else {
                            baseView.showError(baseModel.getMessage());
                        }
                    }

                    @Override
                    protected void OnFail(String error) {
                        // As in every method of this class, only the failure path checks the view
                        // for null before showing the error.
                        if (baseView != null) {
                            baseView.showError(error);
                        }
                    }
                });
    }

    /**
     * Requests comments for contentId with the page size fixed at 10 and the current user id
     * appended; the full BaseModel goes to onSuccessCulturalContentComments.
     */
    public void getCulturalContentComments(String contentId, int page) {
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService()
                .getCulturalContentComments(contentId, page, 10, MyAppUtils.getUserId()),
                new BaseObserver<BaseModel<CulturalRecommendThemeContextCommentListBean>>(baseView) {
                    @Override
                    protected void OnSuccess(BaseModel<CulturalRecommendThemeContextCommentListBean> baseModel) {
                        if (baseModel.getCode() == 10000) {
                            baseView.onSuccessCulturalContentComments(baseModel);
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
     * Forwards all six arguments in the same order and appends the current user id as the seventh.
     * parentId, at and replyAlias are passed through without checks, so empty or null values reach
     * the service call as they are.
     */
    public void getCulturalComment(String sourceId, String parentId, String commentText, String at, String commentName, String replyAlias) {
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService()
                .getCulturalComment(sourceId, parentId, commentText, at, commentName, replyAlias, MyAppUtils.getUserId()),
                new BaseObserver<BaseModel<CulturalCommentBean>>(baseView) {
                    @Override
                    protected void OnSuccess(BaseModel<CulturalCommentBean> baseModel) {
                        if (baseModel.getCode() == 10000) {
                            baseView.onSuccessCulturalComment(baseModel);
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
     * Loads one page of replies under commentId, fixed at 10 per page; replyUid sits between the
     * page size and the current user id in the service call.
     */
    public void getCulturalContentCommentsReplay(String commentId, int page, String replyUid) {
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService()
                .getCulturalContentCommentsReplay(commentId, page, 10, replyUid, MyAppUtils.getUserId()),
                new BaseObserver<BaseModel<CulturalRecommendThemeContextCommentReplayListBean>>(baseView) {
                    @Override
                    protected void OnSuccess(BaseModel<CulturalRecommendThemeContextCommentReplayListBean> baseModel) {
                        if (baseModel.getCode() == 10000) {
                            baseView.onSuccessCulturalContentCommentsReplay(baseModel);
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
     * sourceId, likeType, likeStatus and likeUid go out unchanged ahead of the current user id;
     * the two int flags are passed without any range check.
     */
    public void getCulturalContentGiveLike(String sourceId, int likeType, int likeStatus, String likeUid) {
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService()
                .getCulturalContentGiveLike(sourceId, likeType, likeStatus, likeUid, MyAppUtils.getUserId()),
                new BaseObserver<BaseModel<CulturalContentGiveLikeBean>>(baseView) {
                    @Override
                    protected void OnSuccess(BaseModel<CulturalContentGiveLikeBean> baseModel) {
                        if (baseModel.getCode() == 10000) {
                            baseView.onSuccessCulturalContentGiveLike(baseModel);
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
     * Makes the same request and handles it the same way as the follow call in
     * CulturalTopicPresent, but reports through this view's onSuccessCulturalAttention.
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
     * Fetches the current user's profile with no arguments and no user id attached.
     */
    public void getUserMessage() {
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService()
                .getchanguser(),
                new BaseObserver<BaseModel<UserMessageBean>>(baseView) {
                    @Override
                    protected void OnSuccess(BaseModel<UserMessageBean> baseModel) {
                        if (baseModel.getCode() == 10000) {
                            // Only the unwrapped data is handed to the view, not the code or
                            // message from the BaseModel.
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
