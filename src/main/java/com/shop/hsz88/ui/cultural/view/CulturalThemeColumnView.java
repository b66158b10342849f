package com.shop.hsz88.ui.cultural.view;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseView;
import com.shop.hsz88.ui.cultural.bean.CulturalRecommendThemeColumnContextBean;

/**
 * 主题栏目页签的回调。
 */
public interface CulturalThemeColumnView extends BaseView {

    /**
     * 栏目下的内容(一页)
     */
    void onSuccessGetCulturalRecommendThemeListByColumnId(BaseModel<CulturalRecommendThemeColumnContextBean> model);
}
