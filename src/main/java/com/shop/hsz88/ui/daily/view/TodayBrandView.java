/*
 * Callback a presenter uses to hand a loaded today-brand detail to its screen.
 */
package com.shop.hsz88.ui.daily.view;

import com.shop.hsz88.base.BaseView;
import com.shop.hsz88.ui.brand.bean.TodayBrandDetailBean;

public interface TodayBrandView extends BaseView {
    void requestTodayDetailSuccess(TodayBrandDetailBean bean);
}
