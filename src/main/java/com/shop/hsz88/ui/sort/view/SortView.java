/*
 * Callback contract through which a presenter delivers the left category data and the right
 * recommendation data to a category screen, one method for each.
 */
package com.shop.hsz88.ui.sort.view;

import com.shop.hsz88.base.BaseView;
import com.shop.hsz88.ui.sort.bean.SortLeftBean;
import com.shop.hsz88.ui.sort.bean.SortRightBean;

public interface SortView extends BaseView {

    /**
     *查询商品分类显示成功
     * */
    void onSortLeftSuccess(SortLeftBean sortBean);
    /**
     *查询推荐清单显示成功
     * */
    void onSortRightSuccess(SortRightBean sortRightBean);
}
