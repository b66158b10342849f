package com.shop.hsz88.ui.cultural.view;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseView;
import com.shop.hsz88.ui.cultural.bean.CulturalRecommendThemeBriefBean;
import com.shop.hsz88.ui.cultural.bean.CulturalRecommendThemeColumnBean;
import com.shop.hsz88.ui.mine.bean.UserMessageBean;

/**
 * 主题页(按栏目分页签)的回调。
 */
public interface CulturalRecommendThemeNewView extends BaseView {

    /**
     * 主题简介
     */
    void onSuccessCulturalRecommendThemeBrief(BaseModel<CulturalRecommendThemeBriefBean> model);

    /**
     * 关注/取消关注主题, data 为 "1" 时已关注
     */
    void onSuccessCulturalAttention(BaseModel<String> model);

    /**
     * 主题下的栏目
     */
    void onSuccessGetCulturalRecommendThemeColumnList(BaseModel<CulturalRecommendThemeColumnBean> model);

    /**
     * 当前用户信息(分享用)
     */
    void onUserMessageSuccess(UserMessageBean bean);
}
