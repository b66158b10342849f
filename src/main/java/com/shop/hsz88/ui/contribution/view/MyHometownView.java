/*
 * Callback contract that MyHometownPresent drives. Each of its eight success methods is called by
 * exactly one presenter request, when the response code is 10000, and receives the whole
 * BaseModel. Errors and the loading state go through the showError and hideLoading methods the
 * presenter calls, which are not declared here.
 */
package com.shop.hsz88.ui.contribution.view;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseView;
import com.shop.hsz88.ui.contribution.bean.BarrageInfoBean;
import com.shop.hsz88.ui.contribution.bean.MyHomeChartUserHelpValueBean;
import com.shop.hsz88.ui.contribution.bean.MyHometownBean;
import com.shop.hsz88.ui.contribution.bean.MyHometownGoodsBean;
import com.shop.hsz88.ui.contribution.bean.ShareHelpValueBean;

import java.util.List;

public interface MyHometownView extends BaseView {
    void onSuccessGetHomeTownInfo(BaseModel<MyHometownBean> baseModel);

    void onSuccessGetShareHelpValue(BaseModel<List<ShareHelpValueBean>> baseModel);

    void onSuccessGetHomeTownGoodsInfo(BaseModel<MyHometownGoodsBean> baseModel);

    void onSuccessGetHomeChartUserHelpValue(BaseModel<MyHomeChartUserHelpValueBean> userBaseModel);

    void onSuccessSaveUserHelpHistory(BaseModel<Boolean> booleanBaseModel);

    void onSuccessFindBarrageInfoList(BaseModel<BarrageInfoBean> barrageInfoList);
    /**
     * Receives the String payload of helpHomeChart unchanged.
     */
    void onSuccessHelpHomeChart(BaseModel<String> booleanBaseModel);

    /**
     * Gets the nested BarrageInfo type rather than the outer BarrageInfoBean that
     * onSuccessFindBarrageInfoList receives.
     */
    void onSuccessSendBarrage(BaseModel<BarrageInfoBean.BarrageInfo> barrageInfoBaseModel);
}
