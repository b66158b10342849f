package com.shop.hsz88.ui.cultural.view;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseView;
import com.shop.hsz88.ui.cultural.bean.CulturalCenterThemeBean;

/**
 * 文化馆主题页的回调。
 */
public interface CulturalCenterThemeView extends BaseView {

    /**
     * 主题列表
     */
    void onSuccessGetCultureThemeList(BaseModel<CulturalCenterThemeBean> model);
}
