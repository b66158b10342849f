/*
 * Callback contract for the hometown goods detail screen, which combines the goods detail with
 * cultural comment, like, comment list and reply list results. Each success callback gets the full
 * BaseModel, and only the comment list also has a failure callback.
 */
package com.shop.hsz88.ui.contribution.view;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseView;
import com.shop.hsz88.ui.contribution.bean.HometownGoodsInfoBean;
import com.shop.hsz88.ui.cultural.bean.CulturalCommentBean;
import com.shop.hsz88.ui.cultural.bean.CulturalContentGiveLikeBean;
import com.shop.hsz88.ui.cultural.bean.CulturalRecommendThemeContextCommentListBean;
import com.shop.hsz88.ui.cultural.bean.CulturalRecommendThemeContextCommentReplayListBean;

public interface HometownGoodsInfoView extends BaseView {
    void onSuccessGetHomeGoodsDetailInfo(BaseModel<HometownGoodsInfoBean> baseModel);

    void onSuccessCulturalComment(BaseModel<CulturalCommentBean> commentBaseModel);

    void onSuccessCulturalContentGiveLike(BaseModel<CulturalContentGiveLikeBean> giveLikeBaseModel);

    void onSuccessCulturalContentComments(BaseModel<CulturalRecommendThemeContextCommentListBean> commentListBaseModel);

    /**
     * Takes no arguments, so implementers get neither an error message nor a response when the
     * comment list fails to load.
     */
    void onFailureCulturalContentComments();

    void onSuccessCulturalContentCommentsReplay(BaseModel<CulturalRecommendThemeContextCommentReplayListBean> replayListBaseModel);
}
