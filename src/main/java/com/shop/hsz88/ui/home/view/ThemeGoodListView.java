/*
 * Declares one method a BaseView implementation provides to receive a ThemeGoodListBean.
 */
package com.shop.hsz88.ui.home.view;

import com.shop.hsz88.base.BaseView;
import com.shop.hsz88.ui.home.bean.ThemeGoodListBean;

public interface ThemeGoodListView extends BaseView {

    void onThemeGoodListSuccess(ThemeGoodListBean goodData );
}
