/*
 * Fetches one page of a venue's goods, with a sort and category filter, and gives it to the view.
 * Code 10000 delivers the data; other codes and failed requests go to showError.
 */
package com.shop.hsz88.ui.venue.present;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.venue.bean.VenueGoodsBean;
import com.shop.hsz88.ui.venue.view.VenueGoodsListView;

public class VenueGoodsListPresent extends BasePresenter<VenueGoodsListView> {

    public VenueGoodsListPresent(VenueGoodsListView baseView) {
        super(baseView);
    }

    /**
     * The page size is fixed at 10 and sits between venueId and page, so page 3 asks for items
     * from the third group of ten.
     */
    public void GoodsListByVenueId(int venueId, int page, String sort, String category) {
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.example/").getApiService().getGoodsListByVenueId(
                venueId,
                10,
                page,
                sort,
                category

        )
                , new BaseObserver<BaseModel<VenueGoodsBean>>(baseView) {
                    @Override
                    protected void OnSuccess(BaseModel<VenueGoodsBean> o) {

                        // Only 10000 delivers the goods page; any other code shows the server's
                        // message.
                        if (o.getCode() == 10000) {
                            baseView.onVenueGoodsListSuccess(o);
                        } else {
                            baseView.showError(o.getMessage());
                        }

                    }

                    @Override
                    protected void OnFail(String message) {
                        if (baseView!=null){
                            baseView.showError(message);
                        }
                    }
                });

    }

}
