/*
 * Callback contract for a screen that receives an ActivityBean through onOnPinSuccess.
 */
package com.shop.hsz88.ui.mine.view;

import com.shop.hsz88.base.BaseView;
import com.shop.hsz88.ui.mine.bean.ActivityBean;

public interface ActivityView extends BaseView {

    void onOnPinSuccess(ActivityBean o);
}
