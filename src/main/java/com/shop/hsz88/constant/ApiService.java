/*
 * Declares the Retrofit service interface that the app uses for all of its HTTP calls to the shop
 * backend. Each method's annotations give the HTTP verb, a path relative to the base URL, optional
 * static headers, and how each argument is encoded: as URL query parameters, a request body, form
 * fields, or multipart parts. Retrofit builds the implementation from this interface, and each
 * call returns a cold RxJava Observable, so no request is sent until it is subscribed to. Nearly
 * every result is wrapped in BaseModel; getStoreMessage returns PersonShareBean directly. The
 * interface keeps no state and the code enforces no order between calls.
 */
package com.shop.hsz88.constant;

import com.shop.hsz88.addresspicker.model.AreaListBean;
import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.ui.actives.bean.ActiveListBean;
import com.shop.hsz88.ui.actives.bean.SpokePersonBean;
import com.shop.hsz88.ui.actives.bean.SpokePersonGoodsBean;
import com.shop.hsz88.ui.actives.bean.SpokePersonShareBean;
import com.shop.hsz88.ui.bank.bean.BankListBean;
import com.shop.hsz88.ui.bank.bean.BillDetailBean;
import com.shop.hsz88.ui.bank.bean.CheckBindPhoneBean;
import com.shop.hsz88.ui.bank.bean.WithDetailBean;
import com.shop.hsz88.ui.bank.bean.WithDrawBean;
import com.shop.hsz88.ui.brand.bean.TodayBrandDetailBean;
import com.shop.hsz88.ui.common.JsonAdderssBean;
import com.shop.hsz88.ui.contribution.bean.BarrageInfoBean;
import com.shop.hsz88.ui.contribution.bean.ContributionRecordBean;
import com.shop.hsz88.ui.contribution.bean.ConvertGoodsInfoBean;
import com.shop.hsz88.ui.contribution.bean.HometownContributionHomeBean;
import com.shop.hsz88.ui.contribution.bean.HometownGoodsInfoBean;
import com.shop.hsz88.ui.contribution.bean.HometownListBean;
import com.shop.hsz88.ui.contribution.bean.MyHomeChartUserHelpValueBean;
import com.shop.hsz88.ui.contribution.bean.MyHometownBean;
import com.shop.hsz88.ui.contribution.bean.MyHometownGoodsBean;
import com.shop.hsz88.ui.contribution.bean.ShareHelpValueBean;
import com.shop.hsz88.ui.coupon.bean.CouponCenterBannerBean;
import com.shop.hsz88.ui.coupon.bean.CouponCenterColumnBean;
import com.shop.hsz88.ui.coupon.bean.CouponCenterColumnNameBean;
import com.shop.hsz88.ui.coupon.bean.CouponCenterRecommendBean;
import com.shop.hsz88.ui.coupon.bean.CouponListBean;
import com.shop.hsz88.ui.coupon.bean.CouponReceiveBean;
import com.shop.hsz88.ui.cultural.bean.CulturalCenterSquareColumnBean;
import com.shop.hsz88.ui.cultural.bean.CulturalCenterThemeBean;
import com.shop.hsz88.ui.cultural.bean.CulturalCommentBean;
import com.shop.hsz88.ui.cultural.bean.CulturalContentGiveLikeBean;
import com.shop.hsz88.ui.cultural.bean.CulturalContextBean;
import com.shop.hsz88.ui.cultural.bean.CulturalHotTopicBean;
import com.shop.hsz88.ui.cultural.bean.CulturalPublishColumnBean;
import com.shop.hsz88.ui.cultural.bean.CulturalPublishDraftsEchoBean;
import com.shop.hsz88.ui.cultural.bean.CulturalPublishTopicBean;
import com.shop.hsz88.ui.cultural.bean.CulturalPublishUploadPicBean;
import com.shop.hsz88.ui.cultural.bean.CulturalPublishUploadVideoBean;
import com.shop.hsz88.ui.cultural.bean.CulturalRecommendBean;
import com.shop.hsz88.ui.cultural.bean.CulturalRecommendTheme;
import com.shop.hsz88.ui.cultural.bean.CulturalRecommendThemeBriefBean;
import com.shop.hsz88.ui.cultural.bean.CulturalRecommendThemeColumnBean;
import com.shop.hsz88.ui.cultural.bean.CulturalRecommendThemeColumnContextBean;
import com.shop.hsz88.ui.cultural.bean.CulturalRecommendThemeContextBean;
import com.shop.hsz88.ui.cultural.bean.CulturalRecommendThemeContextCommentListBean;
import com.shop.hsz88.ui.cultural.bean.CulturalRecommendThemeContextCommentReplayListBean;
import com.shop.hsz88.ui.cultural.bean.CulturalSearchResultBean;
import com.shop.hsz88.ui.cultural.bean.CulturalTopicDetailBean;
import com.shop.hsz88.ui.cultural.bean.CulturalTopicMemberBean;
import com.shop.hsz88.ui.detail.bean.CommodityAddShopCartBean;
import com.shop.hsz88.ui.detail.bean.CommodityGoodsBean;
import com.shop.hsz88.ui.detail.bean.CommodityGroupBuyingBean;
import com.shop.hsz88.ui.detail.bean.CommodityOrderBean;
import com.shop.hsz88.ui.detail.bean.CommoditySourceGoodsBean;
import com.shop.hsz88.ui.detail.bean.CustomerBean;
import com.shop.hsz88.ui.home.bean.ActiveBean;
import com.shop.hsz88.ui.home.bean.AppVersionBean;
import com.shop.hsz88.ui.home.bean.BannerBean;
import com.shop.hsz88.ui.home.bean.HomeActivityBannerBean;
import com.shop.hsz88.ui.home.bean.HomeCulturalRecommendBean;
import com.shop.hsz88.ui.home.bean.HomeCulturalRecommendVideoAndEssayBean;
import com.shop.hsz88.ui.home.bean.MinuteThemeAreas;
import com.shop.hsz88.ui.home.bean.MinuteThemeBanner;
import com.shop.hsz88.ui.home.bean.MyBrowseBean;
import com.shop.hsz88.ui.home.bean.ReCommendListBean;
import com.shop.hsz88.ui.home.bean.RecommendBean;
import com.shop.hsz88.ui.home.bean.ThemeBean;
import com.shop.hsz88.ui.home.bean.ThemeGoodBean;
import com.shop.hsz88.ui.home.bean.ThemeGoodListBean;
import com.shop.hsz88.ui.merchant.MerchantInfoBean;
import com.shop.hsz88.ui.mine.activity.fans.bean.FansCountBean;
import com.shop.hsz88.ui.mine.activity.fans.bean.FansDetailBean;
import com.shop.hsz88.ui.mine.activity.fans.bean.FansInfoBean;
import com.shop.hsz88.ui.mine.activity.myearnings.bean.EarningsRecordBean;
import com.shop.hsz88.ui.mine.activity.myearnings.bean.MyEarningsBean;
import com.shop.hsz88.ui.mine.activity.ship.bean.ShipDetailBean;
import com.shop.hsz88.ui.mine.bean.ActivityBean;
import com.shop.hsz88.ui.mine.bean.AddressListBean;
import com.shop.hsz88.ui.mine.bean.BalanceBean;
import com.shop.hsz88.ui.mine.bean.CouponInfoBean;
import com.shop.hsz88.ui.mine.bean.CulturalDraftsBean;
import com.shop.hsz88.ui.mine.bean.CulturalFavoriteBean;
import com.shop.hsz88.ui.mine.bean.EssayFavoriteBean;
import com.shop.hsz88.ui.mine.bean.FanListBean;
import com.shop.hsz88.ui.mine.bean.FavoriteBean;
import com.shop.hsz88.ui.mine.bean.FootPointBean;
import com.shop.hsz88.ui.mine.bean.HealthAmbassadorBean;
import com.shop.hsz88.ui.mine.bean.MessageBean;
import com.shop.hsz88.ui.mine.bean.MineNumBean;
import com.shop.hsz88.ui.mine.bean.NoteMessageBean;
import com.shop.hsz88.ui.mine.bean.NoteMessageCommentBean;
import com.shop.hsz88.ui.mine.bean.NoteMessageCountBean;
import com.shop.hsz88.ui.mine.bean.OrderCancel;
import com.shop.hsz88.ui.mine.bean.OrderListBean;
import com.shop.hsz88.ui.mine.bean.PersonShareBean;
import com.shop.hsz88.ui.mine.bean.PromoteBean;
import com.shop.hsz88.ui.mine.bean.StoreAttentionBean;
import com.shop.hsz88.ui.mine.bean.TokenBean;
import com.shop.hsz88.ui.mine.bean.UploadImaBean;
import com.shop.hsz88.ui.mine.bean.UserBalanceBean;
import com.shop.hsz88.ui.mine.bean.UserCenter;
import com.shop.hsz88.ui.mine.bean.UserMessageBean;
import com.shop.hsz88.ui.mine.bean.ValidateCodeBean;
import com.shop.hsz88.ui.order.bean.AddOrderBean;
import com.shop.hsz88.ui.order.bean.OrderDetailPayBean;
import com.shop.hsz88.ui.order.bean.TokenCodeBean;
import com.shop.hsz88.ui.returns.bean.LogisticsListBean;
import com.shop.hsz88.ui.returns.bean.ReturnsListBean;
import com.shop.hsz88.ui.returns.bean.ReturnsProgressBean;
import com.shop.hsz88.ui.returns.bean.ReturnsProgressUnDeliverBean;
import com.shop.hsz88.ui.shop.bean.FollowShopBean;
import com.shop.hsz88.ui.shop.bean.ShopHomeBean;
import com.shop.hsz88.ui.shopcar.bean.CartBean;
import com.shop.hsz88.ui.shopcar.bean.ConfirmOrderBean;
import com.shop.hsz88.ui.shopcar.bean.GoodsCountBean;
import com.shop.hsz88.ui.shopcar.bean.ShopCarSettlementBean;
import com.shop.hsz88.ui.sort.bean.SortBean;
import com.shop.hsz88.ui.sort.bean.SortLeftBean;
import com.shop.hsz88.ui.sort.bean.SortListBean;
import com.shop.hsz88.ui.sort.bean.SortRightBean;
import com.shop.hsz88.ui.venue.bean.PointSimple;
import com.shop.hsz88.ui.venue.bean.VenueBean;
import com.shop.hsz88.ui.venue.bean.VenueBrandStoryBean;
import com.shop.hsz88.ui.venue.bean.VenueCultureAndEcologyBean;
import com.shop.hsz88.ui.venue.bean.VenueDetailBean;
import com.shop.hsz88.ui.venue.bean.VenueGoodsBean;
import com.shop.hsz88.ui.venue.bean.VenueHeatOfFirstPageBean;
import com.shop.hsz88.ui.venue.bean.VenueRecommendBean;
import com.shop.hsz88.ui.venue.bean.VenueShareParamBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Holds only annotated abstract methods; Retrofit reads the annotations when it builds the call
 * for a method. Overloads such as verifyCode, getReturnsList and sendBarrage are told apart by
 * Java's parameter lists. Methods marked FormUrlEncoded need Field or FieldMap arguments, and
 * methods marked Multipart need Part or PartMap arguments. Several endpoints are declared twice
 * with different result types, for example getSortLeft and getSortRight, or UpDataAddress and
 * OrderUpDataAddress. In those cases the declared type alone tells the converter how to parse the
 * same response. The static NeedToken header, or NeedPayToken on payOrder, is added unchanged to
 * every request of the method that carries it.
 */
public interface ApiService {

    // 注册
    @POST("honghu-sso-service/register/finish")
    Observable<BaseModel<Object>> register(@Body Map<String, String> stringMap);

    /**
     * Logs in with an account and password: the whole map becomes the POST body through the
     * configured converter. Retrofit rejects a null map with IllegalArgumentException before any
     * request is made. Like the other honghu-sso-service login calls, it has no NeedToken header,
     * so the request goes out without that marker. The TokenBean inside the BaseModel is the
     * result of a successful login.
     */
    @POST("honghu-sso-service/accountLogin")
    Observable<BaseModel<TokenBean>> loginAccount(@Body Map<String, String> map);

    /**
     * Logs in by phone. The map is sent as the POST body in the same way as in loginAccount and
     * returns the same TokenBean shape, so callers can handle the result of either login path with
     * one code path. The keys the map needs are set by the caller. A null map is rejected by
     * Retrofit before sending.
     */
    @POST("honghu-sso-service/phoneLogin")
    Observable<BaseModel<TokenBean>> phoneLogin(@Body Map<String, String> map);

    /**
     * Posts a map to the weixin authLogin endpoint and gets back a TokenBean, like the account and
     * phone logins. It has no NeedToken header, so it can be called before any login token exists.
     * The map is the whole request body, and Retrofit throws IllegalArgumentException if it is
     * null.
     */
    @POST("honghu-sso-service/weixin/authLogin")
    Observable<BaseModel<TokenBean>> authLogin(@Body Map<String, String> requestMap);

    /**
     * Second weixin login call. It differs from authLogin only in its path, and it sends a body
     * map and returns the same TokenBean result type. Both are declared without NeedToken, so
     * callers choose between the two endpoints only by which method they invoke.
     */
    @POST("honghu-sso-service/weixin/login")
    Observable<BaseModel<TokenBean>> loginWx(@Body Map<String, String> requestMap);

    // 获取图形验证码
    @GET(" honghu-sso-service/getValidateCode")
    Observable<BaseModel<ValidateCodeBean>> getValidateCode();

    // 获取手机验证码
    @GET("honghu-sso-service/send/smsCode")
    Observable<BaseModel<String>> Sendsms(@Query("mobile") String mobile);

    // 校验账户
    @GET("honghu-sso-service/check/account")
    Observable<BaseModel<String>> checkSms(@Query("mobile") String mobile);

    // 校验短信
    @GET("honghu-sso-service/check/smsCode")
    Observable<BaseModel<String>> checkAccount(@Query("mobile") String mobile, @Query("smsCode") String smsCode);

    // 校验手机
    @GET("honghu-sso-service/check/mobile")
    Observable<BaseModel<String>> checkmobile(@Query("mobile") String mobile, @Query("smsCode") String smsCode);

    // 更换手机号
    @Headers("NeedToken: true")
    @POST("honghu-member-service/user/get_Code")
    Observable<BaseModel<String>> getVerifyCode(@Body RequestBody requestBody);

    // 获取手机验证码
    @Headers("NeedToken: true")
    @POST("honghu-member-service/user/get_Code")
    Observable<BaseModel<Object>> getMobileCode(@Body Map<String, String> map);

    // 绑定手机号
    @Headers("NeedToken: true")
    @POST("honghu-member-service/user/verify_Code")
    Observable<BaseModel<String>> verifyCode(@Body RequestBody requestBody);

    // 获取商品分类
    @GET("honghu-goodsclass-service/ypt/get/goodsClassList")
    Observable<BaseModel<List<SortBean>>> getClassify();

    // 分类左侧数据
    @GET("honghu-goodsclass-service/ypt/get/getShowClass")
    Observable<BaseModel<SortLeftBean>> getSortLeft();

    // 分类右侧数据
    @GET("honghu-goodsclass-service/ypt/get/getShowClass")
    Observable<BaseModel<SortRightBean>> getSortRight(@Query("id") String id);


    // 商品查询
    @GET("honghu-search-service/search/searchGoodsNew")
    Observable<BaseModel<SortListBean>> getgoodsLis(@QueryMap Map<String, String> inputParams);

    // 获取banner图列表
    @GET("honghu-app-service/banner/bannerList")
    Observable<BaseModel<BannerBean>> getBanner();

    // 获取推荐图标
    @GET("honghu-app-service/recommendPart/list")
    Observable<BaseModel<List<RecommendBean>>> getRecommend();

    // 获取推荐商品列表
    @GET("honghu-app-service/recommendPart/goods/list")
    Observable<BaseModel<ReCommendListBean>> getRecommendList(@QueryMap Map<String, Object> inputParams);


    // 获取活动信息
    @GET("honghu-app-service/actives/list")
    Observable<BaseModel<List<ActiveBean>>> getActives();

    // 获取主题信息
    @GET("honghu-app-service/theme/list")
    Observable<BaseModel<List<ThemeBean>>> getTheme();

    // 获取主题商品
    @GET("honghu-app-service/theme/goods/list")
    Observable<BaseModel<ThemeGoodBean>> getMinuteThemeGood(@QueryMap Map<String, String> inputParams);

    // 获取主题商品列表
    @GET("honghu-app-service/theme/goods/list")
    Observable<BaseModel<ThemeGoodListBean>> getMinuteThemeGoodList(@QueryMap Map<String, String> inputParams);

    // 获取推荐主题中部导航
    @GET("honghu-app-service/theme/areas")
    Observable<BaseModel<List<MinuteThemeAreas>>> getMinuteActiveThemeAreas(@QueryMap Map<String, Integer> map);

    // 获取推荐主题底部banner
    @GET("honghu-app-service/theme/banner/list")
    Observable<BaseModel<List<MinuteThemeBanner>>> getMinuteActiveThemeBanner(@QueryMap Map<String, Integer> map);

    // 获取推荐主题中部导航的内容数据
    @GET("honghu-app-service/theme/areas")
    Observable<BaseModel<List<MinuteThemeAreas>>> getMinuteThemeAreas(@Query("themeId") int themeId);

    // 获取推荐主题底部banner
    @GET("honghu-app-service/theme/banner/list")
    Observable<BaseModel<List<MinuteThemeBanner>>> getMinuteThemeBanner(@Query("themeId") int themeId);

    // 查询用户是否为健康身份
    @GET("honghu-member-service/user/apiForFeign/isHealthIdentity")
    @Headers("NeedToken: true")
    Observable<BaseModel<String>> getIsHealthIdentity(@Query("userId") String userId);

    // 购物车结算
    @Headers("NeedToken: true")
    @POST("honghu-goods-service/appCart/cart/settlement")
    Observable<BaseModel<ShopCarSettlementBean>> getSettlement(@QueryMap Map<String, Object> map);

    // 获取用户中心信息
    @Headers("NeedToken: true")
    @POST("honghu-member-service/user/center")
    Observable<BaseModel<UserCenter>> getUserCenter();

    // 获取余额
    @FormUrlEncoded
    @Headers("NeedToken: true")
    @POST("honghu-member-service/predepositLog/buyer/predeposit_log")
    Observable<BaseModel<BalanceBean>> getBalance(@FieldMap Map<String, String> stringMap);

    // 余额记录
    @GET("honghu-order-service/appOrder/searchForReferenceId")
    @Headers("NeedToken: true")
    Observable<BaseModel<UserBalanceBean>> getUserBalance(@Query("referenceId") String referenceId, @Query("currentPage") int currentPage, @Query("pageSize") int pageSize, @Query("publicId") String publicId);


    // 推广明细
    @GET("honghu-order-service/appOrder/searchForReferenceId")
    @Headers("NeedToken: true")
    Observable<BaseModel<PromoteBean>> getReferencet(@Query("publicId") String publicId, @Query("referenceId") String referenceId, @Query("currentPage") int page, @Query("pageSize") int pageSize);

    // 获取用户信息
    @Headers("NeedToken: true")
    @POST("honghu-member-service/user/buyer/account")
    Observable<BaseModel<UserMessageBean>> getchanguser();

    // 更新用户数据
    @FormUrlEncoded
    @Headers("NeedToken: true")
    @POST("honghu-member-service/user/buyer/account_save")
    Observable<BaseModel<Object>> getUserSave(@FieldMap Map<String, Object> stringMap);

    // 添加地址
    @Headers("NeedToken: true")
    @POST("honghu-member-service/address/buyer/address_save")
    Observable<BaseModel<String>> getAddressAdd(@QueryMap Map<String, String> param);

    // 获取地址列表
    @Headers("NeedToken: true")
    @POST("honghu-member-service/address/buyer/addressListInfo")
    Observable<BaseModel<List<AddressListBean>>> getAddress();


    // 获取省市区数据列表
    @GET("honghu-common-service/area/getAreaList")
    @Headers("NeedToken: true")
    Observable<BaseModel<AreaListBean>> getAreaList(@Query("id") String id);

    // 更改默认地址
    @GET("honghu-member-service/address/buyer/address_default_ypt")
    @Headers("NeedToken: true")
    Observable<BaseModel<String>> getAddressDefault(@Query("id") String id);

    // 获取省市区数据
    @GET("honghu-common-service/area/getArea")
    Observable<BaseModel<ArrayList<JsonAdderssBean>>> getAddressJson();

    // 我的活动
    @Headers("NeedToken: true")
    @POST("honghu-collect-service/favorite/myActivityInfo")
    Observable<BaseModel<ActiveListBean>> getMyActiveList(@Query("currentPage") int page);

    // 删除购物车商品
    @Headers("NeedToken: true")
    @POST("honghu-goods-service/appCart/cart/delete_goods_cart")
    Observable<BaseModel<Object>> getRemoveGood(@Body long[] map);

    // 修改购物车商品数量
    @Headers("NeedToken: true")
    @POST("honghu-goods-service/appCart/cart/update_goods_cart")
    Observable<BaseModel<GoodsCountBean>> getGoodCount(@QueryMap HashMap<String, Object> map);

    // 购物车列表
    @GET("honghu-goods-service/cart/show_goods_cart")
    @Headers("NeedToken: true")
    Observable<BaseModel<List<CartBean.CartListBean>>> getGoods_cart();

    // 地址删除
    @Headers("NeedToken: true")
    @POST("honghu-member-service/address/buyer/address_del")
    Observable<BaseModel<String>> getAddress_del(@Query("id") String id);

    // 地址更新
    @Headers("NeedToken: true")
    @POST("honghu-member-service/address/buyer/address_update")
    Observable<BaseModel<String>> UpDataAddress(@QueryMap Map<String, String> param);

    /**
     * Uses the same address_update endpoint and QueryMap encoding as UpDataAddress. Only the
     * declared result type differs, so the converter parses the response data as a list of
     * ConfirmOrderBean.Addrs instead of a String. All map entries go into the URL query string,
     * and the POST carries an empty body. Retrofit throws IllegalArgumentException if the map, or
     * any key or value in it, is null.
     */
    @Headers("NeedToken: true")
    @POST("honghu-member-service/address/buyer/address_update")
    Observable<BaseModel<List<ConfirmOrderBean.Addrs>>> OrderUpDataAddress(@QueryMap Map<String, String> param);

    // 地址是否默认
    @FormUrlEncoded
    @Headers("NeedToken: true")
    @POST("honghu-member-service/address/buyer/address_default")
    Observable<BaseModel<String>> getAddressdefault(@Field("id") int id);

    // 设置密码
    @Headers("NeedToken: true")
    @POST("honghu-member-service/user/setPassword")
    Observable<BaseModel<Object>> setPassword(@Body Map<String, String> map);

    // 修改密码
    @Headers("NeedToken: true")
    @POST("honghu-member-service/user/modifyPassword")
    Observable<BaseModel<Object>> modifyPassword(@Body Map<String, String> map);

    // 校验老密码
    @Headers("NeedToken: true")
    @POST("honghu-member-service/user/checkOldPassword")
    Observable<BaseModel<String>> checkOldPassword(@Query("oldPwd") String oldPwd);

    // 更换手机号
    @Headers("NeedToken: true")
    @POST("honghu-member-service/user/modifyUserPhone")
    Observable<BaseModel<String>> verifyCode(@Query("code") String code, @Query("mobile") String mobile);

    // 查询消息
    @Headers("NeedToken: true")
    @POST("honghu-message-service/message/buyer/message_list")
    Observable<BaseModel<MessageBean>> getMessage();

    // 删除足迹
    @Headers("NeedToken: true")
    @POST("honghu-member-service/footPoint/buyer/foot_point_remove")
    Observable<BaseModel<String>> getDelPoint(@Query("id") String id);

    // 足迹列表
    @Headers("NeedToken: true")
    @POST("honghu-member-service/footPoint/buyer/foot_point_list")
    Observable<BaseModel<FootPointBean>> getFootPoint(@QueryMap Map<String, String> param);


    // 商品信息详情
    @GET("honghu-goods-service/detil/goods/get")
    @Headers("NeedToken: true")
    Observable<BaseModel<CommodityGoodsBean>> getCommodityDetail(@QueryMap Map<String, String> param);

    // 商品收藏
    @POST("honghu-collect-service/favorite/add_goods_favorite")
    @Headers("NeedToken: true")
    Observable<BaseModel<String>> collectCommodity(@Query("goodsId") String goodsId, @Query("ownSale") String ownSale, @Query("storeId") String storeId);


    // 商品取消收藏
    @POST("honghu-collect-service/favorite/delete_goods_favorite")
    @Headers("NeedToken: true")
    Observable<BaseModel<String>> unCollectCommodity(@Query("goodsId") String goodsId);

    // 删除商品收藏
    @Headers("NeedToken: true")
    @POST("honghu-collect-service/favorite/delete_goods_favorite")
    Observable<BaseModel<String>> getDelFavorite(@Query("goodsId") String goodsId);

    // 加入购物车
    @POST("honghu-goods-service/add_goods_cart")
    @Headers("NeedToken: true")
    Observable<BaseModel<CommodityAddShopCartBean>> addShopCart(@QueryMap Map<String, String> param);

    // 加入购物车组合购
    @POST("honghu-goods-service/add_goods_cart_combin")
    @Headers("NeedToken: true")
    Observable<BaseModel<CommodityAddShopCartBean>> getAddShopCombin(@QueryMap Map<String, String> param);

    // 立即购买
    @FormUrlEncoded
    @POST("honghu-goods-service/cart/buy_now")
    @Headers("NeedToken: true")
    Observable<BaseModel<CommodityOrderBean>> buyCommodity(@FieldMap Map<String, String> param);

    // 立即购买(appCart)
    @FormUrlEncoded
    @Headers("NeedToken: true")
    @POST("honghu-goods-service/appCart/cart/buy_now")
    Observable<BaseModel<CommodityOrderBean>> dailyBuyOrder(@FieldMap Map<String, String> param);

    // 确认订单
    @FormUrlEncoded
    @Headers("NeedToken: true")
    @POST("honghu-goods-service/cartOrder/goods_cart2")
    Observable<BaseModel<ConfirmOrderBean>> buyConfirmOrder(@Field("gcs") String gcs);

    // 退货申请列表
    @Headers("NeedToken: true")
    @POST("honghu-order-service/buyer/order_return_listlog")
    Observable<BaseModel<ReturnsListBean>> getReturnsList(@Query("currentPage") int currentPage,
                                                          @Query("pageSize") String pageSize,
                                                          @Query("orderBy") String orderBy);

    // 售后订单列表
    @Headers("NeedToken: true")
    @GET("honghu-order-service/buyer/getAfterSalesOrderList")
    Observable<BaseModel<ReturnsListBean>> getReturnsList(@Query("currentPage") int currentPage,
                                                          @Query("pageSize") String pageSize);

    // 退货物流信息列表
    @POST("honghu-order-service/expressCompanyCommon//apiForFeign/queryPageList")
    @Headers("NeedToken: true")
    Observable<BaseModel<List<LogisticsListBean>>> getLogisticsList(@Body LogisticsListBean.RequestBean requestBean);

    // 退货物流信息提交
    @POST("honghu-order-service/buyer/order_return_ship_save")
    @Headers("NeedToken: true")
    Observable<BaseModel<String>> submitLogistics(@Query("afterSaleId") String afterSaleId,
                                                  @Query("express_code") String express_code,
                                                  @Query("express_id") String express_id,
                                                  @Query("id") String id,
                                                  @Query("publicId") String publicId,
                                                  @Query("vocherUrl") String vocherUrl);

    // 物流详情
    @Headers("NeedToken: true")
    @POST("honghu-order-service/buyer/ship_detail1")
    Observable<BaseModel<ShipDetailBean>> getShipDetail(@Query("order_id") String orderId,
                                                        @Query("deliverGoodsId") String deliverGoodsId,
                                                        @Query("shipCode") String shipCode,
                                                        @Query("transport") String transport);

    // 上传图片和视频
    @Headers("NeedToken: true")
    @Multipart
    @POST("honghu-file-service/ftp/upload")
    Observable<BaseModel<UploadImaBean>> getUpload(@PartMap Map<String, Object> params, @Part MultipartBody.Part file);

    // 退货售中售后申请
    @Headers("NeedToken: true")
    @POST("honghu-order-service/buyer/again_return_apply")
    Observable<BaseModel<String>> againReturnsApply(@Query("afterSaleId") String afterSaleId,
                                                    @Query("goodsId") String goodsId,
                                                    @Query("id") String id,
                                                    @Query("pictureUrl") String pictureUrl,
                                                    @Query("publicId") String publicId,
                                                    @Query("return_goods_content") String return_goods_content,
                                                    @Query("saleAfterExplain") String saleAfterExplain,
                                                    @Query("saleAfterState") String saleAfterState,
                                                    @Query("return_goods_count") int return_goods_count);

    // 退款再次申请
    @Headers("NeedToken: true")
    @POST("honghu-order-service/buyer/again_return_apply")
    Observable<BaseModel<String>> againReturnsApplyPay(@Query("id") String id,
                                                       @Query("pictureUrl") String pictureUrl,
                                                       @Query("publicId") String publicId,
                                                       @Query("return_goods_content") String return_goods_content,
                                                       @Query("saleAfterExplain") String saleAfterExplain,
                                                       @Query("saleAfterState") String saleAfterState);


    // 退货详情
    @Headers("NeedToken: true")
    @GET("honghu-order-service/buyer/refund_order_detil")
    Observable<BaseModel<ReturnsProgressBean>> returnsProgressDetail(@Query("id") String id,
                                                                     @Query("orderItemId") String orderItemId,
                                                                     @Query("publicId") String publicId
    );

    // 未发货售后详情
    @GET("honghu-order-service/buyer/getAfterSalesOrderInfo")
    @Headers("NeedToken: true")
    Observable<BaseModel<ReturnsProgressUnDeliverBean>> returnsProgressUnDeliverDetail(@Query("id") String id);

    // 退货详情售中售后申请
    @GET("honghu-order-service/buyer/order_form_refund_apply")
    @Headers("NeedToken: true")
    Observable<BaseModel<String>> returnsApplyPay(@Query("id") String id,
                                                  @Query("photo_url") String photoUrl,
                                                  @Query("publicId") String publicId,
                                                  @Query("reason") String reason,
                                                  @Query("saleAfterExplain") String saleAfterExplain);

    // 更新退货申请
    @GET("honghu-order-service/aftermarket/updateSaleAfterForC")
    @Headers("NeedToken: true")
    Observable<BaseModel<String>> updateReturnsApply(@Query("id") String id,
                                                     @Query("number") String number,
                                                     @Query("pictureUrl") String pictureUrl,
                                                     @Query("publicId") String publicId,
                                                     @Query("reason") String reason,
                                                     @Query("refund") String refund,
                                                     @Query("saleAfterExplain") String saleAfterExplain);

    // 提交更新退货申请
    @GET("honghu-order-service/aftermarket/updateSaleAfterForC")
    @Headers("NeedToken: true")
    Observable<BaseModel<String>> updateReturns(@Query("id") String id,
                                                @Query("number") String number,
                                                @Query("pictureUrl") String pictureUrl,
                                                @Query("publicId") String publicId,
                                                @Query("reason") String reason,
                                                @Query("refund") String refund,
                                                @Query("saleAfterExplain") String saleAfterExplain);

    // 取消退货
    @POST("honghu-order-service/buyer/order_return_apply_cancel")
    @Headers("NeedToken: true")
    Observable<BaseModel<String>> cancelReturns(@Query("goods_gsp_ids") String goods_gsp_ids,
                                                @Query("goods_id") String goods_id,
                                                @Query("id") String id
    );


    // 订单详情接口
    @GET("honghu-order-service/orderForm/buyer/getOrderDetail")
    @Headers("NeedToken: true")
    Observable<BaseModel<OrderDetailPayBean>> getOrderDetail(@Query("id") String id);

    // 确认收货
    @GET("honghu-order-service/orderForm/buyer/order_cofirm")
    @Headers("NeedToken: true")
    Observable<BaseModel<String>> getOrderConfirm(@Query("id") String id);

    // 我的订单列表接口
    @GET("honghu-order-service/orderForm/buyer/getOrderList")
    @Headers("NeedToken: true")
    Observable<BaseModel<OrderListBean>> getOrderList(@QueryMap Map<String, Object> stringMap);

    // 订单删除
    @Headers("NeedToken: true")
    @POST("honghu-order-service/orderForm/buyer/deleteOrder")
    Observable<BaseModel<String>> getOrderDelete(@Query("id") String id, @Query("publicId") String publicId, @Query("yptOrderId") String yptOrderId);

    // 订单取消原因
    @GET("honghu-order-service/orderForm/buyer/order_cancel_save")
    @Headers("NeedToken: true")
    Observable<BaseModel<String>> getOrderCancel(@Query("id") String id, @Query("publicId") String publicId, @Query("state_info") String state_info, @Query("summaryId") String summaryId);

    // 退款申请
    @FormUrlEncoded
    @POST("honghu-order-service/buyer/order_form_refund_apply")
    @Headers("NeedToken: true")
    Observable<BaseModel<OrderCancel>> getOrderRefund(@Field("id") String id);

    // 取消退款申请
    @FormUrlEncoded
    @POST("honghu-order-service/buyer/refund_apply_cancel")
    @Headers("NeedToken: true")
    Observable<BaseModel<OrderCancel>> getOrdercancel(@Field("id") int id);

    // 申请退款取消
    @POST("honghu-order-service/buyer/refund_apply_cancel")
    @Headers("NeedToken: true")
    Observable<BaseModel<String>> ReturnsApplyPayCancel(@Query("publicId") String publicId,
                                                        @Query("id") String id);


    // 提交订单
    @POST("honghu-goods-service/cartOrder/goods_cart3")
    @Headers("NeedToken: true")
    Observable<BaseModel<AddOrderBean>> addOrder(@Query("addr_id") String addr_id
            , @Query("gcs") String gcs
            , @Query("goods_amount") String goods_amount
            , @Query("store_id") String store_id
    );


    // 支付列表
    @POST("honghu-pin-service/pinPayRecord/payRecordList")
    @Headers("NeedToken: true")
    Observable<BaseModel<CommodityGroupBuyingBean>> getPayRecordList(@Query("currentPage") int page, @Query("pageSize") int userId, @Query("goodsId") String goodsId);

    // 拼团记录详情
    @POST("honghu-pin-service/pinPayRecord/getPinUserList")
    @Headers("NeedToken: true")
    Observable<BaseModel<CommodityGroupBuyingBean.GroupBuyingBean.PinUserBean>> getPayRecordDetails(@Query("id") String id);

    // 原产地溯源商品
    @GET("honghu-goods-service/detil/goods/getSourceGoods")
    @Headers("NeedToken: true")
    Observable<BaseModel<CommoditySourceGoodsBean>> getSourceGoods(@Query("id") String goodsId);

    // 关注店铺
    @Headers("NeedToken: true")
    @POST("honghu-collect-service/favorite/add_store_favorite")
    Observable<BaseModel<FollowShopBean>> followShop(@Query("id") String id);

    // 取消关注店铺
    @FormUrlEncoded
    @POST("/honghu-collect-service/favorite/add_store_favorite")
    @Headers("NeedToken: true")
    Observable<BaseModel<FollowShopBean>> cancelFollowShop(@Field("id") String id);

    // 关注的店铺列表
    @FormUrlEncoded
    @Headers("NeedToken: true")
    @POST("honghu-collect-service/favorite/buyer/favorite_store")
    Observable<BaseModel<StoreAttentionBean>> getStoreAttention(@FieldMap Map<String, Object> stringMap);

    // 店铺信息
    @GET("honghu-store-service/store/apiForFeign/selectByPrimaryKey")
    @Headers("NeedToken: true")
    Observable<PersonShareBean> getStoreMessage(@Query("id") String id);


    // .我的粉丝
    @Headers("NeedToken: true")
    @POST("honghu-collect-service/favorite/buyer/favorite_fans")
    Observable<BaseModel<List<FanListBean>>> getFanList();

    // 我的收藏列表
    @Headers("NeedToken: true")
    @POST("honghu-collect-service/favorite/buyer/favorite")
    Observable<BaseModel<List<FavoriteBean>>> getFavorite(@Query("currentPage") int state);


    // 开店提交接口
    @FormUrlEncoded
    @Headers("NeedToken: true")
    @POST("honghu-store-service/store/add_store")
    Observable<BaseModel<String>> addStore(@FieldMap Map<String, Object> stringMap);
    //银行卡

    // 银行卡列表
    @Headers("NeedToken: true")
    @POST("honghu-store-service/addbank/bank_list")
    Observable<BaseModel<BankListBean>> bankList();

    // 解绑银行卡
    @Headers("NeedToken: true")
    @POST("honghu-store-service/addbank/remove")
    Observable<BaseModel<Object>> bankRemove(@Query("id") int id);

    // 添加银行卡
    @FormUrlEncoded
    @Headers("NeedToken: true")
    @POST("honghu-store-service/addbank/add_bank")
    Observable<BaseModel<String>> bindBank(@FieldMap Map<String, Object> stringMap);

    //收益
    // 获取收藏的店铺和商品数量
    @Headers("NeedToken: true")
    @POST("honghu-collect-service/favorite/showNumber/show_storeAndGoodsNumber")
    Observable<BaseModel<MineNumBean>> getStoreAndGoodsNumber();

    // 我的收益
    @Headers("NeedToken: true")
    @POST("honghu-member-service/withdrawal/income/OrderInfo")
    Observable<BaseModel<MyEarningsBean>> getMyEarningsInfo(@Query("currentPage") int currentPage, @Query("type") int type);

    // 收益记录
    @Headers("NeedToken: true")
    @POST("honghu-member-service/withdrawal/newRevenueRecord")
    Observable<BaseModel<EarningsRecordBean>> getEarningsRecord(@QueryMap Map<String, String> param);

    // 收益详情
    @GET(" honghu-member-service/withdrawal/info")
    @Headers("NeedToken: true")
    Observable<BaseModel<WithDrawBean>> withDraw();

    // 提现记录
    @GET("honghu-member-service/withdrawal/log")
    @Headers("NeedToken: true")
    Observable<BaseModel<WithDetailBean>> withDetailDraw(@Query("currentPage") int page);

    // 提现详情
    @GET("honghu-member-service/withdrawal/show/withdrawDetail")
    @Headers("NeedToken: true")
    Observable<BaseModel<BillDetailBean>> withDetailBill(@Query("id") int id);

    // 提现
    @FormUrlEncoded
    @Headers("NeedToken: true")
    @POST("honghu-member-service/withdrawal/apply")
    Observable<BaseModel<Boolean>> withApply(@Field("bank_card") String bank_card, @Field("withdrawal_amount") String withdrawal_amount);

    // 领券中心 获取商品列表
    @GET("honghu-search-service/search/searchGoodsNew")
    @Headers("NeedToken: true")
    Observable<BaseModel<CulturalSearchResultBean>> getSearchGoodsNew(@Query("countyName") String countyName,
                                                                      @Query("gc_id") String gc_id,
                                                                      @Query("keyword") String keyword,
                                                                      @Query("pageNo") int pageNo,
                                                                      @Query("rankType") int rankType,
                                                                      @Query("type") int type);

    // 领券中心 领券
    @GET("honghu-coupon-service/newCoupon/getCouponByUserId")
    @Headers("NeedToken: true")
    Observable<BaseModel<CouponReceiveBean>> getCouponByUserId(@Query("userId") String userId,
                                                               @Query("couponId") String couponId,
                                                               @Query("flag") int flag);

    // 领券中心 banner列表
    @GET("honghu-coupon-service/newCoupon/getCouponBannerList")
    @Headers("NeedToken: true")
    Observable<BaseModel<List<CouponCenterBannerBean>>> getCouponBannerList(@Query("userId") String userId);

    // 领券中心 专栏列表
    @GET("honghu-coupon-service/newCoupon/getCouponClassList")
    @Headers("NeedToken: true")
    Observable<BaseModel<List<CouponCenterColumnNameBean>>> getCouponClassList();

    // 领券中心 专栏信息列表
    @GET("honghu-coupon-service/newCoupon/getCouponListByCategoryId")
    @Headers("NeedToken: true")
    Observable<BaseModel<CouponCenterColumnBean>> getCouponListByCategoryId(@Query("userId") String userId,
                                                                            @Query("categoryId") String categoryId,
                                                                            @Query("pageNum") int pageNum,
                                                                            @Query("pageSize") int pageSize);

    // 领券中心 推荐优惠券列表
    @GET("honghu-coupon-service/newCoupon/getRecommendCouponList")
    @Headers("NeedToken: true")
    Observable<BaseModel<CouponCenterRecommendBean>> getRecommendCouponList(@Query("userId") String userId);

    // 领券中心 我的优惠券列表
    @GET("honghu-coupon-service/newCoupon/getCouponListByUserId")
    @Headers("NeedToken: true")
    Observable<BaseModel<CouponListBean>> getCouponListByUserId(@Query("userId") String userId,
                                                                @Query("type") String type,
                                                                @Query("pageNum") int pageNum,
                                                                @Query("pageSize") int pageSize);

    // 获取文化中心栏目列表
    @GET("honghu-activity-service/activity/culture/column/listNew")
    @Headers("NeedToken: true")
    Observable<BaseModel<CulturalCenterSquareColumnBean>> getColumnList();

    // 获取专题列表
    @GET("honghu-activity-service/activity/culture/theme/listNew")
    @Headers("NeedToken: true")
    Observable<BaseModel<CulturalCenterThemeBean>> getCultureThemeList();

    // 文化中心推荐主题与栏目
    @GET("honghu-activity-service/activity/culture/themeAndColumn")
    @Headers("NeedToken: true")
    Observable<BaseModel<CulturalRecommendTheme>> getCultureThemeAndColumn();

    // 文化内容点赞/取消点赞
    @GET("honghu-activity-service/activity/culture/giveLike")
    @Headers("NeedToken: true")
    Observable<BaseModel<CulturalContentGiveLikeBean>> getCulturalContentGiveLike(@Query("commentId") String commentId,
                                                                                  @Query("likeType") int likeType,
                                                                                  @Query("operationType") int operationType,
                                                                                  @Query("temStr") String temStr,
                                                                                  @Query("userId") String userId);

    // 获取文化内容子评论
    @GET("honghu-activity-service/activity/culture/replay/comments")
    @Headers("NeedToken: true")
    Observable<BaseModel<CulturalRecommendThemeContextCommentReplayListBean>> getCulturalContentCommentsReplay(@Query("id") String id,
                                                                                                                      @Query("pageNum") int pageNum,
                                                                                                                      @Query("pageSize") int pageSize,
                                                                                                                      @Query("temStr") String temStr,
                                                                                                                      @Query("userId") String userId);

    // 获取文化中心获取文章评论列表
    @GET("honghu-activity-service/activity/culture/topic/getComments")
    @Headers("NeedToken: true")
    Observable<BaseModel<CulturalRecommendThemeContextCommentListBean>> getCulturalContentComments(@Query("contentId") String contentId,
                                                                                                   @Query("pageNum") int pageNum,
                                                                                                   @Query("pageSize") int pageSize,
                                                                                                   @Query("userId") String userId);

    // 文化内容评论
    @GET("honghu-activity-service/activity/culture/comment")
    @Headers("NeedToken: true")
    Observable<BaseModel<CulturalCommentBean>> getCulturalComment(@Query("contentId") String contentId,
                                                                  @Query("content") String content,
                                                                  @Query("parentId") String parentId,
                                                                  @Query("replayParentId") String replayParentId,
                                                                  @Query("replyUserId") String replyUserId,
                                                                  @Query("temStr") String temStr,
                                                                  @Query("userId") String userId);

    // 关注/取消关注
    @GET("honghu-activity-service/activity/culture/topic/concern")
    @Headers("NeedToken: true")
    Observable<BaseModel<String>> getCulturalAttention(@Query("concernId") String concernId,
                                                       @Query("type") String type,
                                                       @Query("userId") String userId);

    // 获取文化内容详情
    @GET("honghu-activity-service/activity/culture/content/detail")
    @Headers("NeedToken: true")
    Observable<BaseModel<CulturalContextBean>> getCulturalContentDetail(@Query("contentId") String id, @Query("userId") String userId);

    // 获取点赞列表/评论列表
    @GET("honghu-activity-service/activity/cultureAdd/getCommentListByUserId")
    @Headers("NeedToken: true")
    Observable<BaseModel<NoteMessageCommentBean>> getCommentListByUserId(@Query("userId") String userId,
                                                                         @Query("pageNum") int pageNum);

    // 获取点赞列表/点赞列表
    @GET("honghu-activity-service/activity/cultureAdd/getThumbsUpListByUserId")
    @Headers("NeedToken: true")
    Observable<BaseModel<NoteMessageCommentBean>> getThumbsUpListByUserId(@Query("userId") String userId,
                                                                          @Query("pageNum") int pageNum);

    // 发布栏目列表
    @GET("honghu-activity-service/activity/cultureAdd/column/list")
    @Headers("NeedToken: true")
    Observable<BaseModel<List<CulturalPublishColumnBean>>> getCulturePublishColumnList();

    // 发布话题列表
    @GET("honghu-activity-service/activity/cultureAdd/topic/list")
    @Headers("NeedToken: true")
    Observable<BaseModel<List<CulturalPublishTopicBean>>> getCulturePublishTopicList();

    // 获取文化中心热门话题列表
    @GET("honghu-activity-service/activity/culture/hotTopicList")
    @Headers("NeedToken: true")
    Observable<BaseModel<List<CulturalHotTopicBean>>> getCulturalHotTopicList();

    // 获取首页推荐图文列表
    @GET("honghu-app-service/recommendPart/culture/listInfo")
    @Headers("NeedToken: true")
    Observable<BaseModel<HomeCulturalRecommendBean>> getCulturalRecommendList(@Query("currentPage") int currentPage,
                                                                              @Query("pageSize") int pageSize);

    // 文化中心视频专辑
    @GET("honghu-activity-service/activity/culture/videoList")
    @Headers("NeedToken: true")
    Observable<BaseModel<CulturalRecommendBean>> getCultureVideoList(@Query("cityId") String cityId,
                                                                     @Query("type") int type,
                                                                     @Query("pageNum") int pageNum,
                                                                     @Query("pageSize") int pageSize);

    // 获取首页推荐文章列表
    @GET("honghu-app-service/recommendPart/essayInfo")
    @Headers("NeedToken: true")
    Observable<BaseModel<HomeCulturalRecommendVideoAndEssayBean>> getCulturalRecommendEssayList(@Query("currentPage") int currentPage,
                                                                                                @Query("pageSize") int pageSize);

    // 文化中心图文专辑
    @GET("honghu-activity-service/activity/culture/listNew")
    @Headers("NeedToken: true")
    Observable<BaseModel<CulturalRecommendBean>> getCultureColumnList(@Query("columnId") String columnId,
                                                                      @Query("pageNum") int pageNum,
                                                                      @Query("pageSize") int pageSize,
                                                                      @Query("cityId") String cityId,
                                                                      @Query("topicId") String topicId,
                                                                      @Query("userId") String userId);

    // 获取文化中心专题内容列表
    @GET("honghu-activity-service/activity/culture/theme/contents")
    @Headers("NeedToken: true")
    Observable<BaseModel<CulturalRecommendThemeContextBean>> getCulturalRecommendThemeContents(@Query("cityId") String cityId,
                                                                                               @Query("pageNum") int pageNum,
                                                                                               @Query("pageSize") int pageSize,
                                                                                               @Query("provinceId") String provinceId,
                                                                                               @Query("themeId") String themeId,
                                                                                               @Query("timeSort") int timeSort);

    // 获取文化中心专题详情
    @GET("honghu-activity-service/activity/culture/theme/brief")
    @Headers("NeedToken: true")
    Observable<BaseModel<CulturalRecommendThemeBriefBean>> getCulturalRecommendThemeBrief(@Query("themeId") String themeId,
                                                                                          @Query("userId") String userId);

    // 获取文化中心专题栏目
    @GET("honghu-activity-service/activity/culture/theme/contentsNew")
    @Headers("NeedToken: true")
    Observable<BaseModel<CulturalRecommendThemeColumnBean>> getCulturalRecommendThemeColumnList(@Query("themeId") String themeId);

    // 根据栏目id获取专题内容
    @GET("honghu-activity-service/activity/culture/theme/selectThemeContentsByTimeLineId")
    @Headers("NeedToken: true")
    Observable<BaseModel<CulturalRecommendThemeColumnContextBean>> getCulturalRecommendThemeListByColumnId(@Query("pageNum") int pageNum,
                                                                                                           @Query("pageSize") int pageSize,
                                                                                                           @Query("timeLineId") String timeLineId);

    // 获取首页推荐视频列表
    @GET("honghu-app-service/recommendPart/videoInfo")
    @Headers("NeedToken: true")
    Observable<BaseModel<HomeCulturalRecommendVideoAndEssayBean>> getCulturalRecommendVideoList(@Query("currentPage") int currentPage,
                                                                                                @Query("pageSize") int pageSize);

    // 话题详情
    @GET("honghu-activity-service/activity/culture/topic/detail")
    @Headers("NeedToken: true")
    Observable<BaseModel<CulturalTopicDetailBean>> getCulturalTopicDetail(@Query("topicId") String topicId,
                                                                          @Query("userId") String userId);

    // 话题参与人员
    @GET("honghu-activity-service/activity/culture/topicJoinPerson")
    @Headers("NeedToken: true")
    Observable<BaseModel<CulturalTopicMemberBean>> getCulturalTopicJoinPerson(@Query("topicId") String topicId,
                                                                              @Query("pageNum") int pageNum,
                                                                              @Query("pageSize") int pageSize);

    /* 健康大使*/

    // 健康大使主页
    @GET("honghu-activity-service/health/pack/healthPackHomepage")
    @Headers("NeedToken: true")
    Observable<BaseModel<HealthAmbassadorBean>> getHealthPackHomepage(@Query("userId") String userId);

    /*
     * 礼包购买
     */

    @POST("honghu-activity-service/health/pack/purchase")
    @Headers("NeedToken: true")
    Observable<BaseModel<String>> getGiftBuy(@Query("id") int id);

    /*
     * 确认收货(发货单)
     */
    @GET("honghu-order-service/orderForm/buyer/order_cofirm")
    @Headers("NeedToken: true")
    Observable<BaseModel<String>> getActiveOrderConfirm(@Query("id") String id,@Query("deliverGoodsId") int deliverGoodsId);

/*    团队活动页面*/

    //活动详情
    @POST("honghu-activity-service/spokesman/activityDetails")
    @Headers("NeedToken: true")
    Observable<BaseModel<SpokePersonBean>> getSpokePerson(@Query("id") String id);

    //活动助力详情
    @POST("honghu-activity-service/spokesman/help/activityDetails")
    @Headers("NeedToken: true")
    Observable<BaseModel<SpokePersonBean>> getSpokePersonHelp(@Query("id") String id,
                                                              @Query("sharerId") String sharerId,
                                                              @Query("helpDetailsId") String helpDetailsId);

    //分享活动
    @POST("honghu-activity-service/spokesman/sharePosters")
    @Headers("NeedToken: true")
    Observable<BaseModel<SpokePersonShareBean>> getSharePosters(@Query("activityId") String activityId,
                                                                @Query("helpDetailsId") String helpDetailsId);

    //活动商品详情
    @GET("honghu-goods-service/detil/activity/get")
    @Headers("NeedToken: true")
    Observable<BaseModel<SpokePersonGoodsBean>> getSpokePersonGoods(@Query("activityId") int activityId,
                                                                    @Query("activityType") int activityType,
                                                                    @Query("shareId") String shareId);

    // 新增文化内容
    @Headers("NeedToken: true")
    @POST("honghu-activity-service/activity/cultureAdd/createCultureContent")
    Observable<com.shop.hsz88.base.BaseModel<Boolean>> createCultureContent(@Body RequestBody requestBody);

    // 更新文化内容
    @Headers("NeedToken: true")
    @POST("honghu-activity-service/activity/cultureAdd/updateCultureContent")
    Observable<com.shop.hsz88.base.BaseModel<Boolean>> updateCulturalContent(@Body RequestBody requestBody);

    // 根据id删除文化中心内容
    @GET("honghu-activity-service/activity/cultureAdd/deleteCultrueContentById")
    @Headers("NeedToken: true")
    Observable<com.shop.hsz88.base.BaseModel<Boolean>> deleteCulturalContent(@Query("id") int id);

    // 获取用户文化内容草稿箱
    @GET("honghu-activity-service/activity/cultureAdd/getCultureContentList")
    @Headers("NeedToken: true")
    Observable<BaseModel<CulturalDraftsBean>> getCultureContentList(@Query("userId") String userId,
                                                                    @Query("type") int type,
                                                                    @Query("pageNum") int pageNum,
                                                                    @Query("pageSize") int pageSize);

    // 根据id获取文化中心内容
    @GET("honghu-activity-service/activity/cultureAdd/getCultrueContentById")
    @Headers("NeedToken: true")
    Observable<com.shop.hsz88.base.BaseModel<CulturalPublishDraftsEchoBean>> getCulturalContentById(@Query("id") int id);

    // 上传图片
    @Headers("NeedToken: true")
    @Multipart
    @POST("ftp/uploadCulturePic")
    Observable<BaseModel<CulturalPublishUploadPicBean>> getUploadCulturePic(@Part List<MultipartBody.Part> list);

    // 上传视频
    @Headers("NeedToken: true")
    @Multipart
    @POST("ftp/uploadVideo")
    Observable<BaseModel<CulturalPublishUploadVideoBean>> getUploadCultureVideo(@Part List<MultipartBody.Part> list);

    // 获取用户通知数量
    @GET("honghu-activity-service/activity/cultureAdd/getNoticeCountByUserId")
    @Headers("NeedToken: true")
    Observable<BaseModel<NoteMessageBean>> getNoticeCountByUserId(@Query("userId") String userId);

    // 获取用户通知标记
    @GET("honghu-activity-service/activity/cultureAdd/getNoticeFlag")
    @Headers("NeedToken: true")
    Observable<BaseModel<NoteMessageCountBean>> getNoticeFlag(@Query("userId") String userId);

    // 获取全部推荐点
    @GET("honghu-activity-service/venue/getAllProVenueList")
    @Headers("NeedToken: true")
    Observable<BaseModel<List<PointSimple>>> getAllVenueOfFirstPage();

    //获取推荐点
    @GET("honghu-activity-service/venue/getVenueList")
    @Headers("NeedToken: true")
    Observable<BaseModel<VenueBean>> getVenueList(@Query("pageNo") String pageNo, @Query("pageSize") String pageSize,
                                                  @Query("provinceId") String provinceId, @Query("rankType") String rankType, @Query("userId") String userId);

    //获取推荐点详情
    @GET("honghu-activity-service/venue/getVenueById")
    @Headers("NeedToken: true")
    Observable<BaseModel<VenueDetailBean>> getVenueById(@Query("id") String id, @Query("userId") String userId);

    //获取推荐点转发
    @GET("honghu-activity-service/venueShare/getShareParam")
    @Headers("NeedToken: true")
    Observable<BaseModel<VenueShareParamBean>> getVenueShareParam(@Query("areaType") String areaType, @Query("venueId") String venueId);

    //获取推荐点详情-推荐餐饮
    @GET("honghu-activity-service/venue/getRecommendMapByVenueId")
    @Headers("NeedToken: true")
    Observable<BaseModel<VenueRecommendBean>> getRecommendMapByVenueId(@Query("venueId") String venueId);

    //获取推荐点详情-品牌图片
    @GET("honghu-activity-service/venue/getBrandByVenueId")
    @Headers("NeedToken: true")
    Observable<BaseModel<List<VenueBrandStoryBean>>> getBrandByVenueId(@Query("venueId") String venueId);

    // 获取推荐点详情-品牌详情
    @GET("honghu-activity-service/venue/getBrandById")
    @Headers("NeedToken: true")
    Observable<BaseModel<VenueBrandStoryBean>> getBrandById(@Query("id") String id);

    //获取推荐点详情系列-文化和生态资源
    @GET("honghu-activity-service/venue/getContentByVenueId")
    @Headers("NeedToken: true")
    Observable<BaseModel<VenueCultureAndEcologyBean>> getContentByVenueId(@Query("contentType") int contentType,
                                                                          @Query("venueId") String venueId);

    //获取推荐点详情系列-特产区
    @GET("honghu-activity-service/venue/getGoodsListByVenueId")
    @Headers("NeedToken: true")
    Observable<BaseModel<VenueGoodsBean>> getGoodsListByVenueId(@Query("pageNo") int pageNo,
                                                                @Query("pageSize") int pageSize,
                                                                @Query("rankType") int rankType,
                                                                @Query("venueId") String venueId,
                                                                @Query("type") String type);

    //获取首页推荐点热度排行
    @GET("honghu-activity-service/venue/getVenueHeatOfFirstPage")
    @Headers("NeedToken: true")
    Observable<BaseModel<List<VenueHeatOfFirstPageBean>>> getVenueHeatOfFirstPage();

    //获取推荐点列表
    @GET("honghu-activity-service/venue/getVenueOfFirstPage")
    @Headers("NeedToken: true")
    Observable<BaseModel<List<PointSimple>>> getVenueOfFirstPage();

    // 获取收藏的推荐点列表
    @GET("honghu-activity-service/venue/getFavoriteVenueList")
    @Headers("NeedToken: true")
    Observable<BaseModel<VenueBean>> getFavoriteVenueList(@Query("pageNo") String pageNo, @Query("pageSize") String pageSize, @Query("userId") String userId);

    // 收藏推荐点接口
    @POST("honghu-collect-service/favorite/add_area_venue")
    @Headers("NeedToken: true")
    Observable<BaseModel<String>> AddVenueById(@Query("venueId") String id);

    // 收藏的文章列表
    @GET("honghu-activity-service/activity/culture/getFavoritesArticle")
    @Headers("NeedToken: true")
    Observable<BaseModel<EssayFavoriteBean>> getEssayFavorite(@Query("userId") String userId,
                                                              @Query("currentPage") int currentPage,
                                                              @Query("pageSize") int pageSize);

    // 粉丝统计
    @Headers("NeedToken: true")
    @POST("honghu-collect-service/favorite/buyer/favoriteFansCount")
    Observable<BaseModel<FansCountBean>> getFavoriteFansCount();

    // 粉丝统计列表信息
    @Headers("NeedToken: true")
    @POST("honghu-collect-service/favorite/buyer/favoriteFansList")
    Observable<BaseModel<FansDetailBean>> getFavoriteFansList(@Query("currentPage") int currentPage, @Query("type") int type);


    // 粉丝列表详情信息
    @Headers("NeedToken: true")
    @POST("honghu-collect-service/favorite/buyer/favoriteFansDetailInfo")
    Observable<BaseModel<FansInfoBean>> getFavoriteFansDetailInfo(@Query("id") String id);

    // 找回密码
    @POST("honghu-sso-service/retrievePassword")
    Observable<BaseModel<String>> retrievePassword(@Body Map<String, String> map);

    // 收藏的专题列表
    @GET("honghu-activity-service/activity/culture/themeList")
    @Headers("NeedToken: true")
    Observable<BaseModel<CulturalFavoriteBean>> getFavoriteCulturalList(@Query("pageNum") int pageNum,
                                                                        @Query("pageSize") int pageSize,
                                                                        @Query("userId") String userId);

    // app版本更新
    @GET("honghu-app-service/app/version/selectVersion")
    @Headers("NeedToken: true")
    Observable<BaseModel<AppVersionBean>> getAppVersion(@Query("type") int type);

    // 登出
    @Headers("NeedToken: true")
    @GET("honghu-member-service/user/signOut")
    Observable<BaseModel<Boolean>> signOut();

    // 保存用户助力记录
    @POST("honghu-member-service/user/apiForFeign/saveUserHelpHistory")
    @Headers("NeedToken: true")
    Observable<BaseModel<Boolean>> saveUserHelpHistory(@Body Map<String, Object> params);

    // 商家信息获取
    @GET("honghu-store-service/store/getStoreInfo")
    @Headers("NeedToken: true")
    Observable<BaseModel<MerchantInfoBean>> getMerchantInfo(@Query("id") String id);

    // 商家客服信息
    @Headers("NeedToken: true")
    @GET("honghu-goods-service/goods/getCsInfo")
    Observable<BaseModel<CustomerBean>> getCsInfo(@Query("sellerId") String sellerId);

    // 今日品牌信息获取
    @Headers("NeedToken: true")
    @GET("honghu-activity-service/everydayTaste/get/etDetail")
    Observable<BaseModel<TodayBrandDetailBean>> getTodayBrandDetail(@Query("id") String id,
                                                                    @Query("sellerId") String sellerId,
                                                                    @Query("sharerId") String sharerId);

    // 浏览记录
    @GET("honghu-activity-service/everydayTaste/getShowBrowseList")
    @Headers("NeedToken: true")
    Observable<BaseModel<MyBrowseBean>> getShowBrowseList(@Query("currentPage") String currentPage,
                                                          @Query("id") String id,
                                                          @Query("pageSize") String pageSize);

    // 往期活动列表
    @Headers("NeedToken: true")
    @GET("honghu-activity-service/everydayTaste/getPastActivityList")
    Observable<BaseModel<ActivityBean>> getActivityOnPin(@QueryMap Map<String, Object> params);

    // 分享信息
    @GET("honghu-activity-service/everydayTaste/share/info")
    @Headers("NeedToken: true")
    Observable<BaseModel<Object>> getDailyInfo(@Query("id") String id);

    // 绑定推荐人
    @Headers("NeedToken: true")
    @GET("honghu-member-service/user/bind/referrer")
    Observable<BaseModel<Object>> bindReferrer(@Query("inviteCode") String inviteCode);

    // 检测用户是否绑定手机号
    @Headers("NeedToken: true")
    @POST("honghu-member-service/user/checkBindPhone")
    Observable<BaseModel<CheckBindPhoneBean>> getCheckBindPhone();

    // 绑定手机获取验证码
    @FormUrlEncoded
    @Headers("NeedToken: true")
    @POST("honghu-member-service/user/buyer/account_mobile_bind_sms")
    Observable<BaseModel<Object>> getBindMobileCode(@FieldMap Map<String, String> params);

    // 安全中心绑定手机
    @FormUrlEncoded
    @Headers("NeedToken: true")
    @POST("honghu-member-service/user/buyer/account_mobile_bind_save")
    Observable<BaseModel<Object>> SaveBindMobile(@FieldMap Map<String, String> params);

    // 视频列表
    @Headers("NeedToken: true")
    @GET("honghu-activity-service/activity/cultureAdd/videoListNew")
    Observable<BaseModel<List<CulturalContextBean>>> getVideoList(@Query("userId") String userId,
                                                                  @Query("id") String id,
                                                                  @Query("columnId") String columnId);

    // 为家乡助力
    @Headers("NeedToken: true")
    @GET("honghu-activity-service//home/chart/helpHomeChart")
    Observable<BaseModel<String>> helpHomeChart(@Query("chartId") int chartId);

    // 登录助力值
    @Headers("NeedToken: true")
    @GET("honghu-sso-service/loginHelpValue")
    Observable<BaseModel<Boolean>> getLoginHelpValue(@Query("userId") String userId);

    // 获取ypt token
    @GET("honghu-sso-service/get/yptToken")
    Observable<BaseModel<TokenCodeBean>> getYptToken();

    // 获取弹幕列表
    @FormUrlEncoded
    @Headers("NeedToken: true")
    @POST("honghu-activity-service/home/chart/findBarrageInfoList")
    Observable<BaseModel<BarrageInfoBean>> findBarrageInfoList(@FieldMap Map<String, Object> params);

    // 家乡商品列表
    @Headers("NeedToken: true")
    @GET("honghu-activity-service/home/chart/detail/homeGoodsInfo")
    Observable<BaseModel<MyHometownGoodsBean>> getHomeTownGoodsInfo(@Query("chartId") int chartId,
                                                                    @Query("currentPage") int currentPage,
                                                                    @Query("pageSize") int pageSize);

    // 家乡详情
    @FormUrlEncoded
    @Headers("NeedToken: true")
    @POST("honghu-activity-service/home/chart/detail/info")
    Observable<BaseModel<MyHometownBean>> getHomeTownInfo(@Field("chartId") int id);

    // 家乡商品详情
    @Headers("NeedToken: true")
    @GET("honghu-activity-service/home/chart/detail/homeGoodsDetailInfo")
    Observable<BaseModel<HometownGoodsInfoBean>> getHomeGoodsDetailInfo(@Query("goodsId") String goodsId);

    // 发送弹幕
    @Headers("NeedToken: true")
    @POST("honghu-activity-service/home/chart/sendBarrageInfo")
    Observable<BaseModel<BarrageInfoBean.BarrageInfo>> sendBarrage(@Query("barrageContent") String barrageContent,
                                                                   @Query("barrageType") int barrageType);

    // 发送弹幕
    @Headers("NeedToken: true")
    @POST("honghu-activity-service/home/chart/sendBarrageInfo")
    Observable<BaseModel<BarrageInfoBean.BarrageInfo>> sendBarrage(@Query("barrageContent") String barrageContent,
                                                                   @Query("barrageType") int barrageType,
                                                                   @Query("chartId") int id);

    // 家乡榜单
    @Headers("NeedToken: true")
    @GET("honghu-activity-service/home/chart/findChartInfo")
    Observable<BaseModel<HometownListBean>> getHomeTownList(@Query("currentPage") int currentPage,
                                                            @Query("pageSize") int pageSize,
                                                            @Query("homeName") String homeName);

    // 用户助力值
    @Headers("NeedToken: true")
    @GET("honghu-member-service/user/homeChartUserHelpValue")
    Observable<BaseModel<MyHomeChartUserHelpValueBean>> getHomeChartUserHelpValue(@Query("chartId") int chartId,
                                                                                  @Query("currentPage") int currentPage,
                                                                                  @Query("pageSize") int pageSize);

    // 家乡贡献首页
    @Headers("NeedToken: true")
    @GET("honghu-activity-service/home/chart/getHomeChart/convertGoodInfo")
    Observable<BaseModel<HometownContributionHomeBean>> getHometownContributionHome(@Query("userId") String userId);

    // 兑换商品列表
    @Headers("NeedToken: true")
    @GET("honghu-activity-service/home/chart/getConvertGoodsInfo")
    Observable<BaseModel<ConvertGoodsInfoBean>> getConvertGoodsInfo(@Query("currentPage") int currentPage,
                                                                    @Query("pageSize") int pageSize);

    // 贡献值记录
    @Headers("NeedToken: true")
    @GET("honghu-member-service/contribution/list")
    Observable<BaseModel<ContributionRecordBean>> getContributionRecord(@Query("currentPage") int currentPage,
                                                                        @Query("pageSize") int pageSize,
                                                                        @Query("type") int type,
                                                                        @Query("userId") String userId);

    // 分享助力值
    @Headers("NeedToken: true")
    @GET("honghu-activity-service/home/chart/shareHelpValue")
    Observable<BaseModel<List<ShareHelpValueBean>>> getShareHelpValue();

    // 家乡商品评论
    @Headers("NeedToken: true")
    @GET("honghu-activity-service/home/chart/comment")
    Observable<BaseModel<CulturalCommentBean>> getHometownGoodsComment(@Query("goodsId") String goodsId,
                                                                       @Query("content") String content,
                                                                       @Query("parentId") String parentId,
                                                                       @Query("replayParentId") String replayParentId,
                                                                       @Query("replyUserId") String replyUserId,
                                                                       @Query("temStr") String temStr,
                                                                       @Query("userId") String userId);

    // 家乡商品评论列表
    @Headers("NeedToken: true")
    @GET("honghu-activity-service/home/chart/topic/getComments")
    Observable<BaseModel<CulturalRecommendThemeContextCommentListBean>> getHometownGoodsComments(@Query("goodsId") String goodsId,
                                                                                                 @Query("pageNum") int pageNum,
                                                                                                 @Query("pageSize") int pageSize,
                                                                                                 @Query("userId") String userId);

    // 家乡商品评论点赞/取消点赞
    @Headers("NeedToken: true")
    @GET("honghu-activity-service/home/chart/giveLike")
    Observable<BaseModel<CulturalContentGiveLikeBean>> getHometownGoodsCommentsGiveLike(@Query("commentId") String commentId,
                                                                                        @Query("likeType") int likeType,
                                                                                        @Query("operationType") int operationType,
                                                                                        @Query("temStr") String temStr,
                                                                                        @Query("userId") String userId);

    // 家乡商品评论回复列表
    @Headers("NeedToken: true")
    @GET("honghu-activity-service/home/chart/replay/comments")
    Observable<BaseModel<CulturalRecommendThemeContextCommentReplayListBean>> getHometownGoodsCommentsReplay(@Query("id") String id,
                                                                                                             @Query("pageNum") int pageNum,
                                                                                                             @Query("pageSize") int pageSize,
                                                                                                             @Query("temStr") String temStr,
                                                                                                             @Query("userId") String userId);

    // 优惠券
    @GET("honghu-coupon-service/couponInfo/getUserCouponInfo")
    @Headers("NeedToken: true")
    Observable<BaseModel<CouponInfoBean>> getCouponList(@QueryMap Map<String, Object> params);

    // 店铺首页
    @POST("honghu-store-service/appStore/store/first")
    @Headers("NeedToken: true")
    Observable<BaseModel<ShopHomeBean>> shopHome(@Query("storeId") String storeId);

    // 店铺首页商品信息
    @GET("/honghu-search-service/luceneTools/apiForFeign/getGoodsByStoreId")
    @Headers("NeedToken: true")
    Observable<BaseModel<ShopHomeBean>> shopGoodsList(@Query("storeId") String storeId,
                                                      @Query("pageNo") int pageNo,
                                                      @Query("rankType") int rankType);

    // 支付确认
    @POST("hsz-pay-center/pay/general/confirm")
    @Headers("NeedPayToken: true")
    Observable<BaseModel<Object>> payOrder(@Body RequestBody requestBody);

    // 订单支付状态
    @POST("honghu-order-service/notify/transactionResultNotify")
    @Headers("NeedToken: true")
    Observable<BaseModel<Object>> transactionResultNotify(@Body Map<String, String> params);

    // 退货申请
    @POST("honghu-order-service/buyer/order_form_return_apply")
    @FormUrlEncoded
    @Headers("NeedToken: true")
    Observable<BaseModel<String>> returnsApply(@FieldMap Map<String, String> params);

    // 活动头部图片
    @Headers("NeedToken: true")
    @GET("honghu-app-service/banner/activityBannerList")
    Observable<BaseModel<List<HomeActivityBannerBean>>> getActivityBannerList();

}
