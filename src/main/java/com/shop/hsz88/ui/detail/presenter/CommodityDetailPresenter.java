/*
 * Loads one commodity's detail data and runs the actions on the detail screen: favorite,
 * unfavorite, add to cart, combination add, customer-service lookup, user info and group-buying
 * pay records. Each public method sends one API request, hands the subscription to addDisposable
 * and handles the reply in an anonymous BaseObserver that reports back to the CommodityDetailView.
 * A reply counts as success on code 10000, and the two cart calls also accept 200. Otherwise the
 * server message, or the failure text, goes to showError. The detail request does the most work:
 * it splits one CommodityGoodsBean into an ordered list of multi-item entities and preselects spec
 * values before passing everything to the view.
 */
package com.shop.hsz88.ui.detail.presenter;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.base.QdzApplication;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.detail.CommodityDetailView;
import com.shop.hsz88.ui.detail.bean.CommodityAddShopCartBean;
import com.shop.hsz88.ui.detail.bean.CommodityBannerBean;
import com.shop.hsz88.ui.detail.bean.CommodityBasicBean;
import com.shop.hsz88.ui.detail.bean.CommodityGoodsBean;
import com.shop.hsz88.ui.detail.bean.CommodityGroupBuyingBean;
import com.shop.hsz88.ui.detail.bean.CommodityImageBean;
import com.shop.hsz88.ui.detail.bean.CommodityImageFootBean;
import com.shop.hsz88.ui.detail.bean.CommodityImageHeaderBean;
import com.shop.hsz88.ui.detail.bean.CommodityParamBean;
import com.shop.hsz88.ui.detail.bean.CommodityShopBean;
import com.shop.hsz88.ui.detail.bean.CommoditySourceGoodsBean;
import com.shop.hsz88.ui.detail.bean.CustomerBean;
import com.shop.hsz88.ui.detail.bean.ParamBean;
import com.shop.hsz88.ui.mine.bean.UserMessageBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Some observers get baseView passed into BaseObserver and others do not; the ones built without
 * it call hideLoading themselves in both OnSuccess and OnFail, so any new action that shows a
 * loading state must follow the same pattern.
 */
public class CommodityDetailPresenter extends BasePresenter<CommodityDetailView> {

    /**
     * The view given here becomes the baseView field that every callback below reads.
     */
    public CommodityDetailPresenter(CommodityDetailView baseView) {
        super(baseView);
    }

    /**
     * 请求商品详情
     *
     * @param goodsId
     */
    public void requestCommodityDetail(String user, String goodsId, String ownSale, String storeId) {
        // userId is sent only for a non-null, non-empty user, so a request without a user simply
        // omits the key; the other three values are put in as given, nulls included.
        HashMap<String, String> params = new HashMap<>();
        if (user != null && !user.equals("")) {
            params.put("userId", user);
        }
        params.put("goodsId", goodsId);
        params.put("ownSale", ownSale);
        params.put("storeId", storeId);
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.mall.example/").getApiService()
                .getCommodityDetail(params), new BaseObserver<BaseModel<CommodityGoodsBean>>(baseView) {
                    @Override
                    protected void OnSuccess(BaseModel<CommodityGoodsBean> tBaseModel) {
                        Log.d("CODE_SUCCESS", "OnSuccess: " + tBaseModel.getCode());
                        // Only code 10000 builds the page; a 10000 reply with null data returns
                        // without any view call, so the screen keeps whatever it showed before.
                        if (tBaseModel.getCode() == 10000) {
                            if (tBaseModel.getData() == null) {
                                return;
                            }
                            // The order of additions to this list is the order the adapter shows
                            // the sections: banner, basic info, params, shop, image header, then
                            // detail image and footer when paramDetail is present.
                            List<MultiItemEntity> bannerBeanList = new ArrayList<>();
                            CommodityGoodsBean bean = tBaseModel.getData();
                            CommodityBannerBean banner = new CommodityBannerBean();
                            // A null picture list leaves the banner's images unset instead of
                            // setting an empty list.
                            if (bean.getPictureList() != null) {
                                banner.setImages(bean.getPictureList());
                            }
                            banner.setGoodsId(bean.getCloudGoodsId());
                            banner.setSourceFlag(bean.getSourceFlag());
                            banner.setGoodsTagName(bean.getGoodsTagName());
                            banner.setIncome(bean.getIncome());
                            bannerBeanList.add(banner);

                            // The share image is the first picture, or "" when there are no
                            // pictures.
                            String shareImageUrl = bean.getPictureList() != null && bean.getPictureList().size() > 0
                                    ? bean.getPictureList().get(0) : "";
                            //商品基础信息
                            CommodityBasicBean basicBean = new CommodityBasicBean();
                            basicBean.setTitle(bean.getTitle());
                            basicBean.setPrice(bean.getDefaultPrice());
                            // The boolean collect state is true only for a favoriteFlag of 1; the
                            // raw flag is kept too for the view to send back later.
                            basicBean.setCollect(bean.getFavoriteFlag() == 1);
                            basicBean.setFavoriteFlag(bean.getFavoriteFlag());
                            basicBean.setSourceFlag(bean.getSourceFlag());
                            basicBean.setGoodsTagName(bean.getGoodsTagName());
                            bannerBeanList.add(basicBean);
                            //商品属性  省市区
                            CommodityParamBean paramBean = new CommodityParamBean();
                            String sku = null;
                            String place = null;
                            // When province equals city the city is left out: province "A", city
                            // "A", county "C" gives "A C"; province "A", city "B", county "C"
                            // gives "A B C". If either province or city is null, place stays null;
                            // the county name is joined as-is.
                            if (bean.getProvinceName() != null && bean.getCityName() != null) {
                                if (bean.getProvinceName().equals(bean.getCityName())) {
                                    place = bean.getProvinceName() + " " + bean.getCountyName();
                                } else {
                                    place = bean.getProvinceName() + " " + bean.getCityName() + " " + bean.getCountyName();
                                }
                            } else {
                                place = null;
                            }
                            paramBean.setOriginPlace(place);
                            // This placeholder text is replaced below by the joined spec text, when there is any.
                            paramBean.setSku(QdzApplication.getContext().getString(R.string.text_choose_spec_num));
                            // goodsParamList holds a JSON array string; each element becomes a
                            // ParamBean whose name feeds the short summary below.
                            List<ParamBean> paramBeanList = JSON.parseArray(tBaseModel.getData().getGoodsParamList(), ParamBean.class);
                            StringBuilder p = new StringBuilder();
                            if (paramBeanList != null&&paramBeanList.size()>0){
                                // At most two names are joined. For names Color, Size, Weight: i=0
                                // gives "Color/", i=1 gives "Color/Size/", then the trailing slash
                                // is dropped and "..." added, giving "Color/Size...", and the loop
                                // stops. With exactly two names the result is also
                                // "Color/Size...".
                                for (int i = 0; i < paramBeanList.size(); i++) {
                                    p.append(paramBeanList.get(i).getName());
                                    p.append("/");
                                    if (i >= 1) {
                                        p.deleteCharAt(p.length() - 1);
                                        p.append("...");
                                        break;
                                    }
                                }
                                // This handles the single-name case: "Color/" ends in a slash,
                                // which is removed to give "Color". After the "..." branch, the
                                // last slash is no longer at the end, so nothing changes.
                                int index = p.lastIndexOf("/");
                                if (index == p.length() - 1) {
                                    p.deleteCharAt(index);
                                }
                            }
                                // With no parsed params, the summary is the empty string.
                                paramBean.setCommodityParam(p.toString());
                            bannerBeanList.add(paramBean);
                            //供应商信息
                            CommodityShopBean shopBean = new CommodityShopBean();
                            shopBean.setCompanyName(bean.getStoreName());
                            shopBean.setCommodityNum(bean.getGoodsOnSaleCount());
                            shopBean.setImageUrl(bean.getStoreLogoUrl());
                            bannerBeanList.add(shopBean);
                            //商品详情图头部标志
                            bannerBeanList.add(new CommodityImageHeaderBean());
                            if (bean.getParamDetail() != null) {
                                CommodityImageBean imageBean = new CommodityImageBean();
                                imageBean.setImageUrl(bean.getParamDetail());
                                bannerBeanList.add(imageBean);
                                bannerBeanList.add(new CommodityImageFootBean());
                            }
                            // Each attribute must have at least one value in goodsSpecsAttrs,
                            // because get(0) reads the first one. That first value is marked as
                            // chosen so the spec picker opens with a default selection.
                            List<CommodityGoodsBean.GoodsAttrSkuBean> attrSkuBeanList = tBaseModel.getData().getAttrSku();
                            for (int i = 0; i < attrSkuBeanList.size(); i++) {
                                attrSkuBeanList.get(i).getGoodsSpecsAttrs().get(0).setChoose(true);
                                // sku collects one "key:value" line per attribute. For Color with
                                // first value Red and Size with first value M, the text becomes
                                // "Color:Red\nSize:M\n".
                                if (sku == null) {
                                    sku = attrSkuBeanList.get(i).getAttrKey() + ":" + attrSkuBeanList.get(i).getGoodsSpecsAttrs().get(0).getAttrValue() + "\n";
                                } else {
                                    sku = sku + attrSkuBeanList.get(i).getAttrKey() + ":" + attrSkuBeanList.get(i).getGoodsSpecsAttrs().get(0).getAttrValue() + "\n";
                                }
                            }
                            // With no attributes, sku stays null and the "choose spec" placeholder
                            // set earlier remains.
                            if (sku != null) {
                                paramBean.setSku(sku);
                            }
                            List<CommodityGoodsBean.GoodsListBean> goodsListBeans = tBaseModel.getData().getSkuList();
                            // The param JSON is parsed again into a separate list, so the view
                            // gets its own ParamBean instances, apart from the ones used for the
                            // summary.
                            List<ParamBean> paramBeans = JSON.parseArray(tBaseModel.getData().getGoodsParamList(), ParamBean.class);
                            if (baseView != null) {
                                String imageUrl;
                                // This works out the same way as shareImageUrl: the first picture,
                                // or "" when there is none.
                                if (bean.getPictureList() != null && bean.getPictureList().size() > 0) {
                                    imageUrl = bean.getPictureList().get(0);
                                } else {
                                    imageUrl = "";
                                }
                                // The view first receives the full section list and spec data,
                                // then the share details. Both calls are skipped when the view is
                                // gone.
                                baseView.updateCommodityDetail(bannerBeanList, attrSkuBeanList, goodsListBeans, paramBeans, imageUrl
                                        , bean.getDefaultPrice(), bean.getNumStore(), bean.getWeight(), bean.getId(), bean.getSupplyName(),
                                        bean.getGoodsUrlFor3(), bean.getTitle(), bean);

                                baseView.ShareDetail(shareImageUrl, bean.getTitle(), bean.getDefaultPrice(), bean.getId());
                            }
                        } else {
                            // A non-10000 code shows the server message.
                            baseView.showError(tBaseModel.getMessage());
                        }
                    }

                    @Override
                    protected void OnFail(String errorMsg) {
                        // A network or parse failure is logged, then shown as an error.
                        Log.d("CODE_SUCCESS", "fail: ");
                        if (baseView != null) {
                            baseView.showError(errorMsg);
                        }
                    }
                });
    }

    /**
     * Fetches the source-goods record for the given id. Data is forwarded only on code 10000 and
     * when non-null; null data is ignored without any message.
     */
    public void getSourceGoods(String id) {
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.mall.example/").getApiService()
                .getSourceGoods(id), new BaseObserver<BaseModel<CommoditySourceGoodsBean>>(baseView) {
                    @Override
                    protected void OnSuccess(BaseModel<CommoditySourceGoodsBean> tBaseModel) {
                        if (tBaseModel.getCode() == 10000) {
                            if (tBaseModel.getData() == null) {
                                return;
                            }
                            baseView.getSourceGoodsSuccess(tBaseModel.getData());
                        } else {
                            baseView.showError(tBaseModel.getMessage());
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
     * 收藏商品
     *
     * @param goodsId
     */
    public void collectCommodity(String sToken, String goodsId, String storeName) {
        // Favorites the goods with the supplied token and store name. Loading is hidden before
        // either outcome, and on success the server's string data goes to the view.
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.mall.example/").getApiService()
                .collectCommodity(sToken, goodsId, storeName), new BaseObserver<BaseModel<String>>() {
                    @Override
                    protected void OnSuccess(BaseModel<String> tBaseModel) {
                        if (baseView != null) {
                            baseView.hideLoading();
                            if (tBaseModel.getCode() == 10000) {
                                baseView.collectCommoditySuccess(tBaseModel.getData());
                            } else {
                                baseView.showError(tBaseModel.getMessage());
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
     * 取消收藏商品
     *
     * @param ids
     */
    public void unCollectCommodity(String ids) {
        // Removes favorites by the ids string, passed to the API unchanged; success carries no
        // data to the view.
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.mall.example/").getApiService()
                .unCollectCommodity(ids), new BaseObserver<BaseModel<String>>() {
                    @Override
                    protected void OnSuccess(BaseModel<String> tBaseModel) {
                        if (baseView != null) {
                            baseView.hideLoading();
                            if (tBaseModel.getCode() == 10000) {
                                baseView.unCollectCommoditySuccess();
                            } else {
                                baseView.showError(tBaseModel.getMessage());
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
     * 加入购物车
     *
     * @param maps
     */
    public void addShopCart(HashMap<String, String> maps) {
        // Adds an item described by the caller-built map. On success the reply must carry data
        // with isSettlement set. "0" sends the cartId to commoditySettlementSuccess (settle right
        // away); any other value reports a plain cart add.
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.mall.example/").getApiService()
                .addShopCart(maps), new BaseObserver<BaseModel<CommodityAddShopCartBean>>() {
                    @Override
                    protected void OnSuccess(BaseModel<CommodityAddShopCartBean> tBaseModel) {
                        if (baseView != null) {
                            baseView.hideLoading();
                            if (tBaseModel.getCode() == 200 || tBaseModel.getCode() == 10000) {
                                if (tBaseModel.getData().getIsSettlement().equals("0")) {
                                    baseView.commoditySettlementSuccess(tBaseModel.getData().getCartId());
                                } else {
                                    baseView.addShopCartSuccess();
                                }
                            } else {
                                baseView.showError(tBaseModel.getMessage());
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
     * 客服
     *
     * @param params
     */
    public void ustomerService(String params) {
        // Requests customer-service info for the given parameter string and forwards the
        // CustomerBean on code 10000.
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.mall.example/").getApiService()
                .getCsInfo(params), new BaseObserver<BaseModel<CustomerBean>>() {
                    @Override
                    protected void OnSuccess(BaseModel<CustomerBean> tBaseModel) {
                        if (baseView != null) {
                            baseView.hideLoading();
                            if (tBaseModel.getCode() == 10000) {
                                baseView.customerServiceSuccess(tBaseModel.getData());
                            } else {
                                baseView.showError(tBaseModel.getMessage());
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
     * 获取用户信息.
     */

    public void getUserMessage() {
        // Fetches the current user's profile; on code 10000 the data is forwarded even when null.
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.mall.example/").getApiService()
                .getchanguser(), new BaseObserver<BaseModel<UserMessageBean>>(baseView) {
                    @Override
                    protected void OnSuccess(BaseModel<UserMessageBean> tBaseModel) {
                        if (tBaseModel.getCode() == 10000) {
                            baseView.onUserMessageSuccess(tBaseModel.getData());
                        } else {
                            baseView.showError(tBaseModel.getMessage());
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
     * pageNum, pageSize and goodsId go to the pay-record endpoint unchanged. On code 10000 the
     * group-buying data goes to the view as is, null included.
     */
    public void getPayRecordList(int pageNum, int pageSize, String goodsId) {
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.mall.example/").getApiService()
                .getPayRecordList(pageNum, pageSize, goodsId), new BaseObserver<BaseModel<CommodityGroupBuyingBean>>(baseView) {
                    @Override
                    protected void OnSuccess(BaseModel<CommodityGroupBuyingBean> commodityGroupBuyingBeanBaseModel) {
                        if (commodityGroupBuyingBeanBaseModel.getCode() == 10000) {
                            baseView.getPayRecordListSuccess(commodityGroupBuyingBeanBaseModel.getData());
                        } else {
                            baseView.showError(commodityGroupBuyingBeanBaseModel.getMessage());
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
     * Same handling as addShopCart but against the combination endpoint: code 200 or 10000, then
     * isSettlement "0" means settle with the returned cartId, and anything else means a plain cart
     * add.
     */
    public void getAddShopCombin(HashMap<String, String> maps) {
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.mall.example/").getApiService()
                .getAddShopCombin(maps), new BaseObserver<BaseModel<CommodityAddShopCartBean>>() {
                    @Override
                    protected void OnSuccess(BaseModel<CommodityAddShopCartBean> tBaseModel) {
                        if (baseView != null) {
                            baseView.hideLoading();
                            if (tBaseModel.getCode() == 200 || tBaseModel.getCode() == 10000) {
                                if (tBaseModel.getData().getIsSettlement().equals("0")) {
                                    baseView.commoditySettlementSuccess(tBaseModel.getData().getCartId());
                                } else {
                                    baseView.addShopCartSuccess();
                                }
                            } else {
                                baseView.showError(tBaseModel.getMessage());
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
