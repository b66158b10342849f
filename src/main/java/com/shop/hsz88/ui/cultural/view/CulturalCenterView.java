/*
 * Callback contract the culture center presenter drives; success delivers the full response model,
 * and errors arrive through the inherited view methods.
 */
package com.shop.hsz88.ui.cultural.view;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseView;
import com.shop.hsz88.ui.cultural.bean.CulturalRecommendTheme;

public interface CulturalCenterView extends BaseView {

    /**
     * 文化中心页面主题、栏目推荐
     */
    void onSuccessCulturalCenterThemeAndColumnList(BaseModel<CulturalRecommendTheme> model);

}
