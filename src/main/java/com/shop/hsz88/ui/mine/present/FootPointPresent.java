/*
 * Presenter for the footprint history in the personal center. It loads a page of footprints and
 * deletes one entry by id, and both requests are registered with addDisposable. The load accepts
 * only response code 10000 and shows the server message otherwise. The delete forwards its reply
 * unchecked, and both requests show failure messages when the view exists.
 */
package com.shop.hsz88.ui.mine.present;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.mine.bean.FootPointBean;
import com.shop.hsz88.ui.mine.view.FootPointView;

import java.util.HashMap;

public class FootPointPresent extends BasePresenter<FootPointView> {
    public FootPointPresent(FootPointView baseView) {
        super(baseView);
    }

    /**
     * 个人中心 我的足迹信息接口
     */
    public void getFootPoint(int currentPage) {
        HashMap<String, String> map = new HashMap<>();
        // The page number goes into a string map, so it is converted first; for example, 3 becomes
        // "3".
        map.put("currentPage", currentPage + "");
        addDisposable(RetrofitManager.getBaseUrlInstance("https://shop.example/").getApiService().getFootPoint(map), new BaseObserver<BaseModel<FootPointBean>>(baseView){
            @Override
            protected void OnSuccess(BaseModel<FootPointBean> model) {
                // Only code 10000 reaches onFootPointSuccess; any other code shows
                // model.getMessage() instead.
                if (model.getCode() == 10000){
                    baseView.onFootPointSuccess(model);
                }else {
                    baseView.showError(model.getMessage());
                }

            }

            @Override
            protected void OnFail(String message) {
                if (baseView != null) {
                    baseView.showError(message);
                }
            }
        });
    }
    /**
     * 个人中心 我的足迹信息删除接口
     */
    public void DelFootPoint(String id) {
        // The id is sent to getDelPoint as a string, and onDelPointSuccess receives the whole
        // reply without a code check.
        addDisposable(RetrofitManager.getBaseUrlInstance("https://shop.example/").getApiService().getDelPoint(id), new BaseObserver<BaseModel<String>>(baseView){

            @Override
            protected void OnSuccess(BaseModel<String> model) {
                baseView.onDelPointSuccess(model);
            }

            @Override
            protected void OnFail(String message) {
                if (baseView != null) {
                    baseView.showError(message);
                }
            }
        });
    }
}
