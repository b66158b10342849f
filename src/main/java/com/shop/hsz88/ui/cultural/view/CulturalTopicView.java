package com.shop.hsz88.ui.cultural.view;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseView;
import com.shop.hsz88.ui.cultural.bean.CulturalRecommendBean;
import com.shop.hsz88.ui.cultural.bean.CulturalTopicDetailBean;
import com.shop.hsz88.ui.mine.bean.UserMessageBean;

/**
 * 话题页的回调。
 */
public interface CulturalTopicView extends BaseView {

    /**
     * 话题详情
     */
    void onSuccessCulturalTopicDetail(BaseModel<CulturalTopicDetailBean> model);

    /**
     * 话题下的内容(一页)
     */
    void onSuccessCultureColumnList(BaseModel<CulturalRecommendBean> model);

    /**
     * 关注/取消关注话题, data 为 "1" 时已关注
     */
    void onSuccessCulturalAttention(BaseModel<String> model);

    /**
     * 当前用户信息(分享用)
     */
    void onUserMessageSuccess(UserMessageBean bean);
}
