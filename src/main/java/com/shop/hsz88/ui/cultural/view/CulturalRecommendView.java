package com.shop.hsz88.ui.cultural.view;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseView;
import com.shop.hsz88.ui.cultural.bean.CulturalRecommendBean;

/**
 * 文化馆栏目内容页的回调。
 */
public interface CulturalRecommendView extends BaseView {

    /**
     * 栏目内容(一页), "关注"栏目还带用户关注的话题
     */
    void onSuccessCultureColumnList(BaseModel<CulturalRecommendBean> model);
}
