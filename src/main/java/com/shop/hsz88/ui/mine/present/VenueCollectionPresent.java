/*
 * Drives a VenueCollectionView through three independent API calls: loading a page of favourited
 * venues, favouriting one venue, and fetching share parameters. Each call is registered through
 * addDisposable with a BaseObserver. In OnSuccess the response code is checked where needed and
 * the result goes either to a view success callback or to showError. OnFail passes the message to
 * showError when the view is present. The calls share no state beyond the view, so they can be
 * made in any order.
 */
package com.shop.hsz88.ui.mine.present;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.mine.view.VenueCollectionView;
import com.shop.hsz88.ui.venue.bean.VenueBean;
import com.shop.hsz88.ui.venue.bean.VenueShareParamBean;

public class VenueCollectionPresent extends BasePresenter<VenueCollectionView>{
    public VenueCollectionPresent(VenueCollectionView mView) {
        super(mView);
    }

    /**
     * a.场馆收藏列表
     * @param startPage
     * @param serarchName
     */
    public void getFavoriteVenueList(int startPage,String serarchName){
        // The page number is sent as text, so 3 becomes "3". It is passed with a fixed "10" and
        // the search text unchanged.
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService()
                .getFavoriteVenueList(startPage+"","10",serarchName),new BaseObserver<BaseModel<VenueBean>>(baseView){
            @Override
            protected void OnSuccess(BaseModel<VenueBean> o) {
                // Only code 10000 reaches onSuccessVenueList. Any other code, such as 200, is
                // shown as an error using the response message.
                if(o.getCode()==10000) {
                    baseView.onSuccessVenueList(o);
                }else{
                    baseView.showError(o.getMessage());
                }
            }

            @Override
            protected void OnFail(String msg) {
                if(baseView!=null){
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * 1.收藏场馆
     * @param venueId
     */
    public void AddVenueById(String venueId){
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService()
                .AddVenueById(venueId),new BaseObserver<BaseModel<String>>(baseView){
            @Override
            protected void OnSuccess(BaseModel<String> o) {
                // Unlike the list call, both 10000 and 200 count as success here, so a 200
                // response favourites the venue instead of showing an error.
                if(o.getCode()==10000||o.getCode()==200) {
                    baseView.onSuccessAddVenue(o);
                }else{
                    baseView.showError(o.getMessage());
                }
            }

            @Override
            protected void OnFail(String msg) {
                if(baseView!=null){
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * 6.获取场馆分享参数
     * @param type
     * @param typeId
     */
    public void getVenueShareParam(String type,String typeId){
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService()
                .getVenueShareParam(type,typeId),new BaseObserver<BaseModel<VenueShareParamBean>>(baseView){
            @Override
            protected void OnSuccess(BaseModel<VenueShareParamBean> o) {
                // Loading is hidden before the result is delivered, on both the success and
                // failure paths. No response code is checked on success.
                if (baseView != null) {
                    baseView.hideLoading();
                    baseView.ongetVenueShareParamSuccess(o);
                }
            }

            @Override
            protected void OnFail(String msg) {
                if (baseView != null) {
                    baseView.hideLoading();
                    baseView.showError(msg);
                }
            }
        });
    }
}
