package com.shop.hsz88.ui.cultural.view;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseView;
import com.shop.hsz88.ui.cultural.bean.CulturalSearchResultBean;

/**
 * 文化馆搜索结果(及选商品页)的回调。
 */
public interface CulturalSearchResultView extends BaseView {

    /**
     * 搜索结果(一页)
     */
    void getSearchGoodsNew(BaseModel<CulturalSearchResultBean> model);
}
