/*
 * View contract for the article favourites list. The callback gets the whole BaseModel wrapping an
 * EssayFavoriteBean.
 */
package com.shop.hsz88.ui.mine.view;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseView;
import com.shop.hsz88.ui.mine.bean.EssayFavoriteBean;

public interface EssayFavoriteView extends BaseView {
    /**
     *文章收藏列表
     * @param o
     */
    void onFavoriteSuccess(BaseModel<EssayFavoriteBean> o);
}
