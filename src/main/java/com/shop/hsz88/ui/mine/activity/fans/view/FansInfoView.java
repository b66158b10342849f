/*
 * Callback through which FansInfoPresent delivers one fan's detail info when the reply code is
 * 10000.
 */
package com.shop.hsz88.ui.mine.activity.fans.view;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseView;
import com.shop.hsz88.ui.mine.activity.fans.bean.FansInfoBean;

public interface FansInfoView extends BaseView {

    void onSuccessFansDetailInfo(BaseModel<FansInfoBean> mModel);

}
