/*
 * Loads one page of the people who joined a topic and passes it to a CulturalTopicMemberView. The
 * request goes through RetrofitManager's API service and is registered with addDisposable. The
 * observer forwards the whole BaseModel on code 10000, and otherwise, or when the request fails,
 * shows an error message.
 */
package com.shop.hsz88.ui.cultural.present;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.cultural.bean.CulturalTopicMemberBean;
import com.shop.hsz88.ui.cultural.view.CulturalTopicMemberView;

public class CulturalTopicMemberPresent extends BasePresenter<CulturalTopicMemberView> {

    public CulturalTopicMemberPresent(CulturalTopicMemberView baseView) {
        super(baseView);
    }


    /**
     * Callers control only topicId and page; the page size is fixed at 10 in the service call
     * below.
     */
    public void getCulturalTopicJoinPerson(String topicId, int page) {
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService()
                .getCulturalTopicJoinPerson(topicId, page, 10),
                new BaseObserver<BaseModel<CulturalTopicMemberBean>>(baseView) {
                    @Override
                    protected void OnSuccess(BaseModel<CulturalTopicMemberBean> baseModel) {
                        // A code of 10000 sends the full BaseModel to the view, while any other
                        // code sends only the server's message text to showError.
                        if (baseModel.getCode() == 10000) {
                            baseView.onSuccessCulturalTopicJoinPerson(baseModel);
                        } else {
                            baseView.showError(baseModel.getMessage());
                        }
                    }

                    @Override
                    protected void OnFail(String error) {
                        // No loading indicator is touched on either path; on failure the error is
                        // shown only when the view reference is non-null.
                        if (baseView != null) {
                            baseView.showError(error);
                        }
                    }
                });
    }

}
