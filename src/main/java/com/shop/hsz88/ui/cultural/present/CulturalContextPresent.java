/*
 * Issues every network call behind the culture content page: detail, paged comments and replies,
 * liking, posting a comment, following, and the user profile. Each method sends one request to the
 * fixed API host and registers it through addDisposable. Code 10000 maps to the matching view
 * callback, while any other code or a transport failure goes to showError. Every call except the
 * profile request attaches the current user id from MyAppUtils.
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
import com.shop.hsz88.ui.cultural.view.CulturalContextView;
import com.shop.hsz88.ui.mine.bean.UserMessageBean;
import com.shop.hsz88.utils.MyAppUtils;

public class CulturalContextPresent extends BasePresenter<CulturalContextView> {

    public CulturalContextPresent(CulturalContextView baseView) {
        super(baseView);
    }


    /**
     * 文化内容详情
     */
    public void getCulturalContentDetail(String bizId) {
        // Sends the content id together with the current user id, and on success passes the whole
        // response model to the view.
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.example/").getApiService()
                .getCulturalContentDetail(bizId, MyAppUtils.getUserId()), new BaseObserver<BaseModel<CulturalContextBean>>(baseView) {

            @Override
            protected void OnSuccess(BaseModel<CulturalContextBean> response) {
                if (response.getCode() == 10000) {
                    baseView.onSuccessCulturalContentDetail(response);
                } else {
                    baseView.showError(response.getMessage());
                }
            }

            @Override
            protected void OnFail(String info) {
                // In every method here, a transport failure shows its text only while baseView is
                // non-null.
                if (baseView != null) {
                    baseView.showError(info);
                }
            }
        });

    }

    /**
     * 文化内容  评论
     */
    public void getCulturalContentComments(String bizId, int firstIndex) {
        // The page size is fixed at 10, and firstIndex is sent unchanged, so the caller decides
        // how it advances between pages.
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.example/").getApiService()
                .getCulturalContentComments(bizId, firstIndex, 10, MyAppUtils.getUserId()), new BaseObserver<BaseModel<CulturalRecommendThemeContextCommentListBean>>(baseView) {

            @Override
            protected void OnSuccess(BaseModel<CulturalRecommendThemeContextCommentListBean> response) {
                if (response.getCode() == 10000) {
                    // The whole model is delivered, not just its data, as in the other content
                    // callbacks.
                    baseView.onSuccessCulturalContentComments(response);
                } else {
                    baseView.showError(response.getMessage());
                }
            }

            @Override
            protected void OnFail(String info) {
                if (baseView != null) {
                    baseView.showError(info);
                }
            }
        });

    }

    /**
     * 文化内容  评论回复列表
     */
    public void getCulturalContentCommentsReplay(String replyId, int firstIndex, String bizId) {
        // Fetches the replies to one comment by replyId with the same fixed page size of 10, also
        // scoped by content id and user id.
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.example/").getApiService()
                .getCulturalContentCommentsReplay(replyId, firstIndex, 10, bizId, MyAppUtils.getUserId()), new BaseObserver<BaseModel<CulturalRecommendThemeContextCommentReplayListBean>>(baseView) {

            @Override
            protected void OnSuccess(BaseModel<CulturalRecommendThemeContextCommentReplayListBean> response) {
                if (response.getCode() == 10000) {
                    // Replies arrive through their own callback, separate from the top-level
                    // comment list.
                    baseView.onSuccessCulturalContentCommentsReplay(response);
                } else {
                    baseView.showError(response.getMessage());
                }
            }

            @Override
            protected void OnFail(String info) {
                if (baseView != null) {
                    baseView.showError(info);
                }
            }
        });

    }


    /**
     * 文化内容点赞
     */
    public void getCulturalContentGiveLike(String bizId, int targetType, int state, String targetId) {
        // Sends targetType, state and targetId unchanged along with the content id and user id.
        // The presenter keeps no like state of its own.
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.example/").getApiService()
                .getCulturalContentGiveLike(bizId, targetType, state, targetId, MyAppUtils.getUserId()), new BaseObserver<BaseModel<CulturalContentGiveLikeBean>>(baseView) {

            @Override
            protected void OnSuccess(BaseModel<CulturalContentGiveLikeBean> response) {
                if (response.getCode() == 10000) {
                    baseView.onSuccessCulturalContentGiveLike(response);
                } else {
                    baseView.showError(response.getMessage());
                }
            }

            @Override
            protected void OnFail(String info) {
                if (baseView != null) {
                    baseView.showError(info);
                }
            }
        });

    }


    /**
     * 评论
     */
    public void getCulturalComment(String bizId, String content, String image, String replyId, String targetId, String targetType) {
        // All six arguments are strings passed straight through, including targetType, which the
        // like call takes as an int, and the user id is appended last.
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.example/").getApiService()
                .getCulturalComment(bizId, content, image, replyId, targetId, targetType, MyAppUtils.getUserId()), new BaseObserver<BaseModel<CulturalCommentBean>>(baseView) {

            @Override
            protected void OnSuccess(BaseModel<CulturalCommentBean> response) {
                if (response.getCode() == 10000) {
                    baseView.onSuccessCulturalComment(response);
                } else {
                    baseView.showError(response.getMessage());
                }
            }

            @Override
            protected void OnFail(String info) {
                if (baseView != null) {
                    baseView.showError(info);
                }
            }
        });

    }


    /**
     * 关注取消
     */
    public void getCulturalAttention(String bizId, String status) {
        // status is a string passed through unchanged with the content id and user id.
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.example/").getApiService()
                .getCulturalAttention(bizId, status, MyAppUtils.getUserId()), new BaseObserver<BaseModel<String>>(baseView) {

            @Override
            protected void OnSuccess(BaseModel<String> response) {
                if (response.getCode() == 10000) {
                    baseView.onSuccessCulturalAttention(response);
                } else {
                    baseView.showError(response.getMessage());
                }
            }

            @Override
            protected void OnFail(String info) {
                if (baseView != null) {
                    baseView.showError(info);
                }
            }
        });

    }

    /**
     * 获取用户信息
     */
    public void getUserMessage() {
        // Unlike the other methods, this one sends no user id and passes only model.getData() to
        // the view instead of the whole model.
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.example/").getApiService()
                .getchanguser(), new BaseObserver<BaseModel<UserMessageBean>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<UserMessageBean> model) {
                if (model.getCode() == 10000) {
                    baseView.onUserMessageSuccess(model.getData());
                } else {
                    baseView.showError(model.getMessage());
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
