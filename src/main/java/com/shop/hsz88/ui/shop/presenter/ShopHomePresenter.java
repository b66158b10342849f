/*
 * Presenter that sends four requests for a store page through the shared API service and passes
 * each result to the attached ShopHomeView. Each request is registered through addDisposable.
 * Every callback first checks baseView for null and does nothing when it is absent. A response
 * counts as success only when its code is 10000. The follow and customer-service callbacks hide
 * the loading indicator on every outcome. The two page-loading callbacks show network failures but
 * take no action on non-10000 codes.
 */
package com.shop.hsz88.ui.shop.presenter;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.detail.bean.CustomerBean;
import com.shop.hsz88.ui.shop.bean.FollowShopBean;
import com.shop.hsz88.ui.shop.bean.ShopHomeBean;
import com.shop.hsz88.ui.shop.view.ShopHomeView;

public class ShopHomePresenter extends BasePresenter<ShopHomeView> {

    public ShopHomePresenter(ShopHomeView baseView) {
        super(baseView);
    }

    /**
     * Loads the store header and flattens it into display values before calling updateShopHome, so
     * the view gets ready-made strings and a boolean instead of reading the bean itself.
     */
    public void requestShopHome(String storeId) {
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().shopHome(storeId), new BaseObserver<BaseModel<ShopHomeBean>>() {

            @Override
            protected void OnSuccess(BaseModel<ShopHomeBean> response) {
                ShopHomeBean data = response.getData();
                // Any response code other than 10000 is dropped here without calling showError, so
                // the header stays as it was.
                if (response.getCode() == 10000) {
                    if (baseView == null) {
                        return;
                    }
                    String shop_name = data.getStoreName(); //店铺名称
                    String prod_qty = String.valueOf(data.getSalesCount()); //销量
                    String shop_id = data.getStoreId(); // 店铺ID
                    // Only a favorite status of exactly 1 counts as followed; for example, 0 or 2
                    // both give false.
                    boolean isFav = data.getFavoriteStatus() == 1; // 是否关注店铺
                    baseView.updateShopHome(response,  data.getStoreLogo(),shop_name, prod_qty, shop_id, isFav);
                }
            }

            @Override
            protected void OnFail(String errorMsg) {
                if (baseView != null) {
                    baseView.showError(errorMsg);
                }
            }
        });
    }

    /**
     * The page and size values are passed to the service unchanged, and the whole response is
     * handed to the view, which does any unpacking of the goods list.
     */
    public void requestShopGoodsList(String storeId, int page, int size) {
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().shopGoodsList(storeId, page, size), new BaseObserver<BaseModel<ShopHomeBean>>() {

            @Override
            protected void OnSuccess(BaseModel<ShopHomeBean> response) {
                ShopHomeBean data = response.getData();
                if (response.getCode() == 10000) {
                    if (baseView == null) {
                        return;
                    }
                    baseView.updateShopGoodsList(response);
                }
            }

            @Override
            protected void OnFail(String errorMsg) {
                if (baseView != null) {
                    baseView.showError(errorMsg);
                }
            }
        });
    }

    /**
     * Sends the follow request for the store and reports the resulting follow state rather than
     * simply toggling the current one.
     */
    public void followShop(String store_id) {
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().followShop(store_id), new BaseObserver<BaseModel<FollowShopBean>>() {
            @Override
            protected void OnSuccess(BaseModel<FollowShopBean> response) {
                if (baseView != null) {
                    baseView.hideLoading();
                    if (response.getCode() == 10000) { //成功
                        // A ret of 1 means the store is followed after the call; any other value
                        // is reported as not followed.
                        boolean isFav = response.getData().getRet() == 1; // 是否关注店铺
                        baseView.updateFollow(isFav);
                    } else {
                        // A non-10000 code shows the server's own message, whereas OnFail shows
                        // the network error text.
                        baseView.showError(response.getMessage());
                    }
                }
            }

            @Override
            protected void OnFail(String errorMsg) {
                if (baseView != null) {
                    baseView.hideLoading();
                    baseView.showError(errorMsg);
                }
            }
        });
    }

    /**
     * Fetches customer-service details for the given goods id and passes the bean to
     * customerServiceSuccess only when the code is 10000.
     */
    public void ustomerService(String goodsId) {
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().getCsInfo(goodsId), new BaseObserver<BaseModel<CustomerBean>>() {
            @Override
            protected void OnSuccess(BaseModel<CustomerBean> response) {
                if (baseView != null) {
                    baseView.hideLoading();
                    if (response.getCode() == 10000) { //成功
                        baseView.customerServiceSuccess(response.getData());
                    } else {
                        baseView.showError(response.getMessage());
                    }
                }

            }

            @Override
            protected void OnFail(String errorMsg) {
                if (baseView != null) {
                    baseView.hideLoading();
                    baseView.showError(errorMsg);
                }
            }
        });
    }
}
