package com.shop.hsz88.ui.cultural.view;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseView;
import com.shop.hsz88.ui.cultural.bean.CulturalRecommendThemeBriefBean;
import com.shop.hsz88.ui.cultural.bean.CulturalRecommendThemeContextBean;
import com.shop.hsz88.ui.mine.bean.UserMessageBean;

/**
 * 主题页(全部文章)的回调。
 */
public interface CulturalRecommendThemeView extends BaseView {

    /**
     * 主题简介
     */
    void onSuccessCulturalRecommendThemeBrief(BaseModel<CulturalRecommendThemeBriefBean> model);

    /**
     * 主题下的文章(一页)
     */
    void onSuccessCulturalRecommendThemeContents(BaseModel<CulturalRecommendThemeContextBean> model);

    /**
     * 关注/取消关注主题, data 为 "1" 时已关注
     */
    void onSuccessCulturalAttention(BaseModel<String> model);

    /**
     * 当前用户信息(分享用)
     */
    void onUserMessageSuccess(UserMessageBean bean);
}
