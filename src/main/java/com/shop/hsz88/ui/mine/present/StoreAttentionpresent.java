/*
 * Loads the user's followed-store list one page at a time and toggles the follow state of a store,
 * reporting both to a StoreAttentionView. The list call forwards the whole BaseModel unchecked.
 * The follow call reads the returned ret flag and tells the view which state resulted.
 */
package com.shop.hsz88.ui.mine.present;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.mine.bean.StoreAttentionBean;
import com.shop.hsz88.ui.mine.view.StoreAttentionView;
import com.shop.hsz88.ui.shop.bean.FollowShopBean;

import java.util.HashMap;

public class StoreAttentionpresent extends BasePresenter<StoreAttentionView> {

    public StoreAttentionpresent(StoreAttentionView baseView) {
        super(baseView);
    }

    public void getStoreAttention(int current){
        // Only currentPage is put in the map; no page size is sent.
        HashMap<String, Object> map = new HashMap<>();
        map.put("currentPage",current);
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().getStoreAttention(map), new BaseObserver<BaseModel<StoreAttentionBean>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<StoreAttentionBean> BaseModel) {
                baseView.onStoreAttentionSuccess(BaseModel);
            }

            @Override
            protected void OnFail(String message) {
                if (baseView != null)
                    baseView.showError(message);
            }
        });
    }
    /**
     * 关注 不关注
     */
    public void cancelFollowShop(String storeId) {
        // The observer is built without the view, and followShop receives only the store id, so
        // the returned ret value, not this method's name, tells which state resulted.
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().followShop(storeId), new BaseObserver<BaseModel<FollowShopBean>>() {
            @Override
            protected void OnSuccess(BaseModel<FollowShopBean> followShopBeanBaseModel) {
                if (baseView != null) {
                    baseView.hideLoading();
                    // Only code 10000 reaches updateFollow; other codes hide the loading indicator
                    // and produce no further view call. A ret of 1 gives true, and any other value
                    // gives false.
                    if (followShopBeanBaseModel.getCode() == 10000) {
                        boolean isFollow = followShopBeanBaseModel.getData().getRet() == 1;
                        baseView.updateFollow(isFollow);

                    }
                }
            }

            @Override
            protected void OnFail(String message) {
                if (baseView != null) {
                    baseView.hideLoading();
                    baseView.showError(message);
                }
            }
        });
    }
}
