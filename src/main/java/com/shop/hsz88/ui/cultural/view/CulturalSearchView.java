package com.shop.hsz88.ui.cultural.view;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseView;
import com.shop.hsz88.ui.cultural.bean.CulturalHotTopicBean;

import java.util.List;

/**
 * 文化馆搜索页的回调。
 */
public interface CulturalSearchView extends BaseView {

    /**
     * 热门话题
     */
    void getCulturalHotTopicList(BaseModel<List<CulturalHotTopicBean>> model);
}
