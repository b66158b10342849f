/*
 * Callback contract for a screen that receives the logistics entries to display as one list.
 */
package com.shop.hsz88.ui.returns.view;

import com.shop.hsz88.base.BaseView;
import com.shop.hsz88.ui.returns.bean.LogisticsListBean;

import java.util.List;

public interface LogisticsListView extends BaseView {
    //物流列表
    void updateLogisticsList(List<LogisticsListBean> list);
}
