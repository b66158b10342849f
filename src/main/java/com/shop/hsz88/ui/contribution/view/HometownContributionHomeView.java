/*
 * Callback contract for the hometown contribution home screen. It has one callback for the home
 * data and one for convert goods info, and each receives the full BaseModel.
 */
package com.shop.hsz88.ui.contribution.view;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseView;
import com.shop.hsz88.ui.contribution.bean.ConvertGoodsInfoBean;
import com.shop.hsz88.ui.contribution.bean.HometownContributionHomeBean;

public interface HometownContributionHomeView extends BaseView {
    void onSuccessGetHometownContributionHome(BaseModel<HometownContributionHomeBean> baseModel);

    void onSuccessGetConvertGoodsInfo(BaseModel<ConvertGoodsInfoBean> baseModel);
}
