/*
 * Declares the callbacks the commodity detail screen implements to receive results: the loaded
 * detail, cart add, customer service, user message, settlement, collect and uncollect, share data,
 * source goods and group-buying records. It extends BaseView.
 */
package com.shop.hsz88.ui.detail;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.shop.hsz88.base.BaseView;
import com.shop.hsz88.ui.detail.bean.CommodityGoodsBean;
import com.shop.hsz88.ui.detail.bean.CommodityGroupBuyingBean;
import com.shop.hsz88.ui.detail.bean.CommoditySourceGoodsBean;
import com.shop.hsz88.ui.detail.bean.CustomerBean;
import com.shop.hsz88.ui.detail.bean.ParamBean;
import com.shop.hsz88.ui.mine.bean.UserMessageBean;

import java.util.List;

public interface CommodityDetailView extends BaseView {

    /**
     * Delivers the whole detail payload in a single positional call. gooName, price, origin,
     * baseprice and goods_unit are all Strings, so swapping two of them still compiles.
     */
    void updateCommodityDetail(List<MultiItemEntity> data, List<CommodityGoodsBean.GoodsAttrSkuBean> goodsAttrSkuBeanList , List<CommodityGoodsBean.GoodsListBean> goodsListBeans , List<ParamBean> mParamBeans, String gooName, String price, int count, double weight , String origin , String baseprice ,List<CommodityGoodsBean.goodsUrlFor3> urlForList,String goods_unit,CommodityGoodsBean goodsBean);

    void addShopCartSuccess();

    void customerServiceSuccess(CustomerBean mCustomerBean);

    void onUserMessageSuccess(UserMessageBean mUserMessageBean);

    void commoditySettlementSuccess(String ten_order_id);

    void collectCommoditySuccess(String favorites_id);

    void unCollectCommoditySuccess();

    void ShareDetail(String url,String detail,String title,String share_img);

    void getSourceGoodsSuccess(CommoditySourceGoodsBean mCommoditySourceGoodsBean);

    void getPayRecordListSuccess(CommodityGroupBuyingBean mCommodityGroupBuyingBean);
}
