package com.shop.hsz88.ui.cultural.view;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseView;
import com.shop.hsz88.ui.cultural.bean.CulturalCenterSquareColumnBean;

/**
 * 文化馆广场页的回调。
 */
public interface CulturalCenterSquareView extends BaseView {

    /**
     * 广场栏目列表
     */
    void onSuccessGetCulturalCenterColumnList(BaseModel<CulturalCenterSquareColumnBean> model);
}
