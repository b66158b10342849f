/*
 * Drives a goods detail screen and reports every result to HometownGoodsInfoView. It fetches one
 * item's details, pages its comments and a comment's replies, likes a comment and posts a new
 * comment. Every request except the detail fetch appends the current user id from MyAppUtils, and
 * comment and reply pages are fixed at 10 entries. Only the detail fetch calls hideLoading. The
 * comment-list request is the only one that also signals failure through
 * onFailureCulturalContentComments, in addition to showError.
 */
package com.shop.hsz88.ui.contribution.present;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.contribution.bean.HometownGoodsInfoBean;
import com.shop.hsz88.ui.contribution.view.HometownGoodsInfoView;
import com.shop.hsz88.ui.cultural.bean.CulturalCommentBean;
import com.shop.hsz88.ui.cultural.bean.CulturalContentGiveLikeBean;
import com.shop.hsz88.ui.cultural.bean.CulturalRecommendThemeContextCommentListBean;
import com.shop.hsz88.ui.cultural.bean.CulturalRecommendThemeContextCommentReplayListBean;
import com.shop.hsz88.utils.MyAppUtils;

public class HometownGoodsInfoPresent extends BasePresenter<HometownGoodsInfoView> {
    public HometownGoodsInfoPresent(HometownGoodsInfoView baseView) {
        super(baseView);
    }

    //获取兑换商品详细信息
    public void getHomeGoodsDetailInfo(String goodsId) {
        // This is the only request in this class sent without the user id; goodsId is passed
        // through exactly as given.
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().getHomeGoodsDetailInfo(goodsId), new BaseObserver<BaseModel<HometownGoodsInfoBean>>(baseView) {

            @Override
            protected void OnSuccess(BaseModel<HometownGoodsInfoBean> model) {
                baseView.hideLoading();
                if (model.getCode() == 10000) {
                    baseView.onSuccessGetHomeGoodsDetailInfo(model);
                } else {
                    baseView.showError(model.getMessage());
                }
            }

            @Override
            protected void OnFail(String msg) {
                // Loading is cleared on failure as well, so the detail screen never stays in its
                // loading state after a failed call.
                baseView.hideLoading();
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    //获取家乡热品评论
    public void getHometownGoodsComments(String goodsId, int pageIndex) {
        // Page size is fixed at 10, so callers choose only pageIndex; the user id goes last in the
        // argument list.
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().getHometownGoodsComments(goodsId, pageIndex, 10, MyAppUtils.getUserId()), new BaseObserver<BaseModel<CulturalRecommendThemeContextCommentListBean>>(baseView) {

            @Override
            protected void OnSuccess(BaseModel<CulturalRecommendThemeContextCommentListBean> culturalRecommendThemeContextCommentListBeanBaseModel) {
                if (culturalRecommendThemeContextCommentListBeanBaseModel.getCode() == 10000) {
                    baseView.onSuccessCulturalContentComments(culturalRecommendThemeContextCommentListBeanBaseModel);
                } else {
                    // A rejected reply triggers onFailureCulturalContentComments as well as the
                    // message, so a rejection and a failed call reach the view through the same
                    // failure callback.
                    baseView.showError(culturalRecommendThemeContextCommentListBeanBaseModel.getMessage());
                    baseView.onFailureCulturalContentComments();
                }
            }

            @Override
            protected void OnFail(String msg) {
                if (baseView != null) {
                    // Here the failure callback runs before showError, the reverse of the
                    // rejected-reply branch, so a view that depends on call order sees a different
                    // sequence in the two cases.
                    baseView.onFailureCulturalContentComments();
                    baseView.showError(msg);
                }
            }
        });
    }

    //给家乡热品评论点赞
    public void getHometownGoodsCommentsGiveLike(String commentId, int commentType, int type, String commentUserId) {
        // commentUserId and the current user id are sent as separate arguments, so the request
        // carries both the given id and the caller's own id; commentId, commentType and type are
        // forwarded unchanged.
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().getHometownGoodsCommentsGiveLike(commentId, commentType, type, commentUserId, MyAppUtils.getUserId()), new BaseObserver<BaseModel<CulturalContentGiveLikeBean>>(baseView) {

            @Override
            protected void OnSuccess(BaseModel<CulturalContentGiveLikeBean> cultuContentGiveLikeBeanBaseModel) {
                if (cultuContentGiveLikeBeanBaseModel.getCode() == 10000) {
                    baseView.onSuccessCulturalContentGiveLike(cultuContentGiveLikeBeanBaseModel);
                } else {
                    baseView.showError(cultuContentGiveLikeBeanBaseModel.getMessage());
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

    //获取家乡特色品回复
    public void getHometownGoodsCommentsReplay(String goodsId, int pageIndex, String commentId) {
        // Reply pages are also fixed at 10 and are selected by both goodsId and commentId. Unlike
        // the comment list, a rejected or failed reply fetch only calls showError.
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().getHometownGoodsCommentsReplay(goodsId, pageIndex, 10, commentId, MyAppUtils.getUserId()), new BaseObserver<BaseModel<CulturalRecommendThemeContextCommentReplayListBean>>(baseView) {

            @Override
            protected void OnSuccess(BaseModel<CulturalRecommendThemeContextCommentReplayListBean> culturalRecommendThemeContextCommentReplayListBeanBaseModel) {
                if (culturalRecommendThemeContextCommentReplayListBeanBaseModel.getCode() == 10000) {
                    baseView.onSuccessCulturalContentCommentsReplay(culturalRecommendThemeContextCommentReplayListBeanBaseModel);
                } else {
                    baseView.showError(culturalRecommendThemeContextCommentReplayListBeanBaseModel.getMessage());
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

    //家乡热品评论发送评论
    public void getHometownGoodsComment(String content, String picUrls, String tels, String itemId, String shopId, String id) {
        // The six text arguments are sent as given, in this order, with the user id appended; on
        // code 10000 the returned comment bean goes to onSuccessCulturalComment.
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().getHometownGoodsComment(content, picUrls, tels, itemId, shopId, id, MyAppUtils.getUserId()), new BaseObserver<BaseModel<CulturalCommentBean>>(baseView) {

            @Override
            protected void OnSuccess(BaseModel<CulturalCommentBean> culturalCommentBeanBaseModel) {
                if (culturalCommentBeanBaseModel.getCode() == 10000) {
                    baseView.onSuccessCulturalComment(culturalCommentBeanBaseModel);
                } else {
                    baseView.showError(culturalCommentBeanBaseModel.getMessage());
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
}
