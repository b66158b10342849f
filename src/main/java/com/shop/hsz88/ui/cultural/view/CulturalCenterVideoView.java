package com.shop.hsz88.ui.cultural.view;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseView;
import com.shop.hsz88.ui.cultural.bean.CulturalRecommendBean;

/**
 * 文化馆视频页的回调。
 */
public interface CulturalCenterVideoView extends BaseView {

    /**
     * 视频列表(一页)
     */
    void onSuccessGetCultureVideoList(BaseModel<CulturalRecommendBean> model);
}
