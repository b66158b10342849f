/*
 * Callback contract for the hometown list screen. List and search results both arrive as
 * HometownListBean. The share help value, help history, barrage list and barrage send callbacks
 * have the same signatures as those in MyHometownView.
 */
package com.shop.hsz88.ui.contribution.view;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseView;
import com.shop.hsz88.ui.contribution.bean.BarrageInfoBean;
import com.shop.hsz88.ui.contribution.bean.HometownListBean;
import com.shop.hsz88.ui.contribution.bean.ShareHelpValueBean;

import java.util.List;

public interface HometownListView extends BaseView {
    void onSuccessHometownList(BaseModel<HometownListBean> baseModel);

    void onSuccessSearchHomeTownList(BaseModel<HometownListBean> baseModel);

    void onSuccessGetShareHelpValue(BaseModel<List<ShareHelpValueBean>> baseModel);

    void onSuccessSaveUserHelpHistory(BaseModel<Boolean> baseModel);

    void onSuccessFindBarrageInfoList(BaseModel<BarrageInfoBean> baseModel);

    void onSuccessSendBarrage(BaseModel<BarrageInfoBean.BarrageInfo> baseModel);
}
