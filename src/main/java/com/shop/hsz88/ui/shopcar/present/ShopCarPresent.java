/*
 * Presenter that sends shopping-cart requests through RetrofitManager and reports each result to
 * the ShopCarView it was built with. Every request is registered via addDisposable with a
 * BaseObserver. OnSuccess checks the response code before calling the matching view callback, and
 * OnFail passes the error text to showError. Fetching the cart, setting an item's quantity,
 * removing items and settling the selected items are independent calls with no required order.
 */
package com.shop.hsz88.ui.shopcar.present;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.shopcar.bean.CartBean;
import com.shop.hsz88.ui.shopcar.bean.GoodsCountBean;
import com.shop.hsz88.ui.shopcar.bean.ShopCarSettlementBean;
import com.shop.hsz88.ui.shopcar.view.ShopCarView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopCarPresent extends BasePresenter<ShopCarView> {
    private Long[] longs;

    public ShopCarPresent(ShopCarView shopCarView) {
        super(shopCarView);
    }

    /**
     * Loads the cart and passes the whole response to onShopCartSuccess without checking its code;
     * only network failures reach showError.
     */
    public void getShopCat() {
        addDisposable(RetrofitManager.getBaseUrlInstance("https://shop.example/").getApiService().getGoods_cart(), new BaseObserver<BaseModel<List<CartBean.CartListBean>>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<List<CartBean.CartListBean>> listBaseModel) {
                baseView.onShopCartSuccess(listBaseModel);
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
     * Asks the server to set one SKU's quantity. The caller's cartBean is changed only after the
     * server replies with code 10000, so a rejected change leaves the local cart as it was.
     */
    public void getGoodsCount(final CartBean cartBean, final int childPositoin, final int groupPosition, String skuId, final int count) {
        HashMap<String, Object> getGoodCountMap = new HashMap<>();
        getGoodCountMap.put("skuId", skuId);
        getGoodCountMap.put("count", count);
        addDisposable(RetrofitManager.getBaseUrlInstance("https://shop.example/").getApiService().getGoodCount(getGoodCountMap), new BaseObserver<BaseModel<GoodsCountBean>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<GoodsCountBean> baseModel) {
                if (baseModel.getCode() == 10000) {
                    // Example: groupPosition 1, childPositoin 2 and count 3 set
                    // data.get(1).cartResponseVos.get(2).batchQuantity to 3, then the same
                    // modified cartBean goes back to the view.
                    cartBean.data.get(groupPosition).cartResponseVos.get(childPositoin).batchQuantity = count;
                    baseView.onGoodsCountSuccess(cartBean);
                } else {
                    baseView.showError(baseModel.getMessage());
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
     * Sends the ids of the items to delete and calls onRemoveGoodSuccess only for code 10000.
     */
    public void getRemoveGood(long[] ids) {
        Map<String, long[]> removeGoodMap = new HashMap<>();
        removeGoodMap.put("ids", ids);
        addDisposable(RetrofitManager.getBaseUrlInstance("https://shop.example/").getApiService().getRemoveGood(ids), new BaseObserver<BaseModel<Object>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<Object> baseModel) {
                if (baseModel.getCode() == 10000) {
                    baseView.onRemoveGoodSuccess(baseModel);
                } else {
                    baseView.showError(baseModel.getMessage());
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

    public void getSettlementGood(String publicId, String defAddId, String onePin, List<String> mList) {
        HashMap<String, Object> getSettlementMap = new HashMap<>();
        getSettlementMap.put("publicId", publicId);
        // referenceId is sent only when defAddId is non-null; otherwise the key is absent from the
        // request.
        if (defAddId != null) {
            getSettlementMap.put("referenceId", defAddId);
        }
        getSettlementMap.put("jsonCartItemList", mList);
        getSettlementMap.put("onePin", onePin);
        addDisposable(RetrofitManager.getBaseUrlInstance("https://shop.example/").getApiService().getSettlement(getSettlementMap), new BaseObserver<BaseModel<ShopCarSettlementBean>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<ShopCarSettlementBean> baseModel) {
                if (baseView != null) {
                    // hideLoading runs on every outcome (success, rejected code or network
                    // failure) as long as the view is still attached.
                    baseView.hideLoading();
                    // Settlement accepts either 200 or 10000 as success, unlike the other requests
                    // here, which accept only 10000.
                    if (baseModel.getCode() == 200 || baseModel.getCode() == 10000) {
                        baseView.onSettlementSuccess(baseModel.getData());
                    } else {
                        baseView.showError(baseModel.getMessage());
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
