/*
 * Callback contract through which the presenter delivers the parsed brand detail bean.
 */
package com.shop.hsz88.ui.brand.view

import com.shop.hsz88.base.BaseView
import com.shop.hsz88.ui.brand.bean.TodayBrandDetailBean

interface TodayBrandView : BaseView {

    fun requestTodayDetailSuccess(data: TodayBrandDetailBean)

}
