/*
 * Callbacks through which FansCountPresent hands the fan count and a page of the fan list to the
 * screen, next to BaseView's error display.
 */
package com.shop.hsz88.ui.mine.activity.fans.view;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseView;
import com.shop.hsz88.ui.mine.activity.fans.bean.FansCountBean;
import com.shop.hsz88.ui.mine.activity.fans.bean.FansDetailBean;

public interface FansCenterView extends BaseView {

    void onSuccessFansCount(BaseModel<FansCountBean> mModel);

    void onSuccessFansList(BaseModel<FansDetailBean> mModel);

}
