/*
 * Requests a page of contribution records for the user id read from MyAppUtils and passes the
 * reply to ContributionRecordView. A reply code of 10000 reaches onSuccessGetContributionRecord;
 * any other code, or a failed call, goes to showError.
 */
package com.shop.hsz88.ui.contribution.present;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.contribution.bean.ContributionRecordBean;
import com.shop.hsz88.ui.contribution.view.ContributionRecordView;
import com.shop.hsz88.utils.MyAppUtils;

public class ContributionRecordPresent extends BasePresenter<ContributionRecordView> {
    public ContributionRecordPresent(ContributionRecordView baseView) {
        super(baseView);
    }

    /**
     * 贡献纪录
     */
    public void getContributionRecord(int page, int pageSize, int type) {
        // The id is read when the method is called, not at construction, so each request carries
        // whatever id MyAppUtils holds at that moment.
        String userId = MyAppUtils.getUserId();
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().getContributionRecord(page, pageSize, type, userId), new BaseObserver<BaseModel<ContributionRecordBean>>(baseView) {

            @Override
            protected void OnSuccess(BaseModel<ContributionRecordBean> recordBeanBaseModel) {
                // Only code 10000 counts as success; a reply with code 10001, for example, shows
                // its own message and never reaches the success callback.
                if (recordBeanBaseModel.getCode() == 10000) {
                    baseView.onSuccessGetContributionRecord(recordBeanBaseModel);
                } else {
                    baseView.showError(recordBeanBaseModel.getMessage());
                }
            }

            @Override
            protected void OnFail(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }
}
