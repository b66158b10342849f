/*
 * Callbacks for the product favourites screen. The list arrives as a List of FavoriteBean and a
 * removal result as a String payload, both inside BaseModel.
 */
package com.shop.hsz88.ui.mine.view;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseView;
import com.shop.hsz88.ui.mine.bean.FavoriteBean;

import java.util.List;

public interface FavoriteView extends BaseView {
    /**
     *商品收藏列表
     * @param o
     */
    void onFavoriteSuccess(BaseModel<List<FavoriteBean>> o);

    /**
     *商品删除收藏
     * @param o
     */
    void onDelFavoriteSuccess(BaseModel<String> o);
}
