/*
 * Callbacks filled by VenueCollectionPresent. The list callback is reached only for code 10000 and
 * the favourite callback for 10000 or 200. The share-parameter callback gets any successful
 * response, after loading is hidden.
 */
package com.shop.hsz88.ui.mine.view;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseView;
import com.shop.hsz88.ui.venue.bean.VenueBean;
import com.shop.hsz88.ui.venue.bean.VenueShareParamBean;

public interface VenueCollectionView extends BaseView {
    /**
     *查询收藏场馆列表
     * @param o
     */
    void onSuccessVenueList(BaseModel<VenueBean> o);

    /**
     *收藏场馆
     * @param o
     */
    void onSuccessAddVenue(BaseModel<String> o);

    /**
     * 获取场馆分享参数
     * @param response
     */
    void ongetVenueShareParamSuccess(BaseModel<VenueShareParamBean> response);
}
