/*
 * Drives the spokesperson-activity screen by issuing API requests and routing each response to a
 * matching callback on ActiveSpokePersonView. Four methods follow one pattern: the request and its
 * observer go to addDisposable, a success is forwarded as the whole BaseModel wrapper, and a
 * failure text reaches showError only if the view is still attached. addShopCart differs because
 * it inspects the response itself, checking the status code and the settlement flag before telling
 * the view. It also hides the loading indicator on both outcomes.
 */
package com.shop.hsz88.ui.actives.present;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.actives.bean.SpokePersonBean;
import com.shop.hsz88.ui.actives.bean.SpokePersonGoodsBean;
import com.shop.hsz88.ui.actives.bean.SpokePersonShareBean;
import com.shop.hsz88.ui.actives.view.ActiveSpokePersonView;
import com.shop.hsz88.ui.detail.bean.CommodityAddShopCartBean;

import java.util.HashMap;

public class ActiveSpokePerson extends BasePresenter<ActiveSpokePersonView> {

    public ActiveSpokePerson(ActiveSpokePersonView baseView) {
        super(baseView);
    }

    /**
     * activeId is sent as is. The view receives the whole BaseModel, so checking its code and data
     * is left to the view.
     */
    public void getSpokePerson(String activeId){
        addDisposable(RetrofitManager.getBaseUrlInstance("https://mall.example/").getApiService().getSpokePerson(activeId),
                new BaseObserver<BaseModel<SpokePersonBean>>(baseView) {
                    @Override
                    protected void OnSuccess(BaseModel<SpokePersonBean> bean) {
                        ActiveSpokePerson.this.baseView.onNewSpokePersonBeanSuccess(bean);
                    }

                    @Override
                    protected void OnFail(String error) {
                        if (ActiveSpokePerson.this.baseView!=null){
                            ActiveSpokePerson.this.baseView.showError(error);
                        }
                    }
                });
    }

    /**
     * Uses the same SpokePersonBean response type as getSpokePerson but reports to
     * onSpokePersonHelpSuccess, so the view can tell a help request's result from a plain load.
     */
    public void getSpokePersonHelp(String userId,String activeId,String helpId){
        addDisposable(RetrofitManager.getBaseUrlInstance("https://mall.example/").getApiService().getSpokePersonHelp(userId,activeId,helpId),
                new BaseObserver<BaseModel<SpokePersonBean>>(baseView) {
                    @Override
                    protected void OnSuccess(BaseModel<SpokePersonBean> bean) {
                        ActiveSpokePerson.this.baseView.onSpokePersonHelpSuccess(bean);
                    }

                    @Override
                    protected void OnFail(String error) {
                        if (ActiveSpokePerson.this.baseView!=null){
                            ActiveSpokePerson.this.baseView.showError(error);
                        }
                    }
                });
    }

    /**
     * Requests share-poster data for the given user and activity, and the result arrives in
     * onSharePostersSuccess.
     */
    public void getSharePosters(String userId,String activeId){
        addDisposable(RetrofitManager.getBaseUrlInstance("https://mall.example/").getApiService().getSharePosters(userId,activeId),
                new BaseObserver<BaseModel<SpokePersonShareBean>>(baseView) {
                    @Override
                    protected void OnSuccess(BaseModel<SpokePersonShareBean> bean) {
                        ActiveSpokePerson.this.baseView.onSharePostersSuccess(bean);
                    }

                    @Override
                    protected void OnFail(String error) {
                        if (ActiveSpokePerson.this.baseView!=null){
                            ActiveSpokePerson.this.baseView.showError(error);
                        }
                    }
                });
    }

    /**
     * The paging values page and pageSize and the type filter are passed straight through, with no
     * range check here.
     */
    public void getSpokePersonGoods(int page, int pageSize, String type){
        addDisposable(RetrofitManager.getBaseUrlInstance("https://mall.example/").getApiService().getSpokePersonGoods(page,pageSize,type),
                new BaseObserver<BaseModel<SpokePersonGoodsBean>>(baseView) {
                    @Override
                    protected void OnSuccess(BaseModel<SpokePersonGoodsBean> bean) {
                        ActiveSpokePerson.this.baseView.onSpokePersonGoodsSuccess(bean);
                    }

                    @Override
                    protected void OnFail(String error) {
                        if (ActiveSpokePerson.this.baseView!=null){
                            ActiveSpokePerson.this.baseView.showError(error);
                        }
                    }
                });
    }

    /**
     * param carries the cart request fields in the form the API expects, and this presenter adds
     * nothing to the map.
     */
    public void addShopCart(HashMap<String, String> param){
        addDisposable(RetrofitManager.getBaseUrlInstance("https://mall.example/").getApiService().addShopCart(param), new BaseObserver<BaseModel<CommodityAddShopCartBean>>() {
            @Override
            protected void OnSuccess(BaseModel<CommodityAddShopCartBean> bean) {
                if (ActiveSpokePerson.this.baseView!=null){
                    // Loading is hidden before the code is checked, so it clears whether the add
                    // succeeds or not.
                    ActiveSpokePerson.this.baseView.hideLoading();
                    // Both 200 and 10000 count as success, and any other code shows the server's
                    // message. Example: code 10000 with isSettlement "0" calls
                    // commoditySettlementSuccess with the cart id, while code 10000 with
                    // isSettlement "1" does nothing further after hiding the loading.
                    if (bean.getCode()==200||bean.getCode()==10000){
                        if (bean.getData().getIsSettlement().equals("0")){
                            ActiveSpokePerson.this.baseView.commoditySettlementSuccess(bean.getData().getCartId());
                        }
                    }else{
                        ActiveSpokePerson.this.baseView.showError(bean.getMessage());
                    }
                }
            }

            @Override
            protected void OnFail(String error) {
                if (ActiveSpokePerson.this.baseView!=null){
                    ActiveSpokePerson.this.baseView.hideLoading();
                    ActiveSpokePerson.this.baseView.showError(error);
                }
            }
        });
    }
}
