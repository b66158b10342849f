/*
 * Callback contract for the contribution record screen, which receives the record response as a
 * whole BaseModel.
 */
package com.shop.hsz88.ui.contribution.view;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseView;
import com.shop.hsz88.ui.contribution.bean.ContributionRecordBean;

public interface ContributionRecordView extends BaseView {
    void onSuccessGetContributionRecord(BaseModel<ContributionRecordBean> baseModel);
}
