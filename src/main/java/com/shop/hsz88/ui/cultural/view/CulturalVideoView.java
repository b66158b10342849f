package com.shop.hsz88.ui.cultural.view;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseView;
import com.shop.hsz88.ui.cultural.bean.CulturalCommentBean;
import com.shop.hsz88.ui.cultural.bean.CulturalContentGiveLikeBean;
import com.shop.hsz88.ui.cultural.bean.CulturalContextBean;
import com.shop.hsz88.ui.cultural.bean.CulturalRecommendThemeContextCommentListBean;
import com.shop.hsz88.ui.cultural.bean.CulturalRecommendThemeContextCommentReplayListBean;
import com.shop.hsz88.ui.mine.bean.UserMessageBean;

import java.util.List;

/**
 * 上下滑动的视频页的回调: 视频列表、评论、回复、点赞、发表评论、关注和当前用户信息。
 */
public interface CulturalVideoView extends BaseView {

    /**
     * 视频列表
     */
    void onSuccessGetVideoList(BaseModel<List<CulturalContextBean>> model);

    /**
     * 一级评论列表(一页)
     */
    void onSuccessCulturalContentComments(BaseModel<CulturalRecommendThemeContextCommentListBean> model);

    /**
     * 某条评论的回复(一页)
     */
    void onSuccessCulturalContentCommentsReplay(BaseModel<CulturalRecommendThemeContextCommentReplayListBean> model);

    /**
     * 点赞/取消点赞
     */
    void onSuccessCulturalContentGiveLike(BaseModel<CulturalContentGiveLikeBean> model);

    /**
     * 发表评论/回复
     */
    void onSuccessCulturalComment(BaseModel<CulturalCommentBean> model);

    /**
     * 关注/取消关注作者, data 为 "1" 时已关注
     */
    void onSuccessCulturalAttention(BaseModel<String> model);

    /**
     * 当前用户信息(分享用)
     */
    void onUserMessageSuccess(UserMessageBean bean);
}
