/*
 * Declares the methods a BaseView implementation provides to receive home-screen data: a banner
 * bean, lists of actives, recommendations, themes, venue points, venue heat entries and activity
 * banners, the cultural recommendation and video/essay beans, plus the app version and a Boolean
 * login-help value. Only those last two arrive wrapped in BaseModel, so their implementers unwrap
 * the payload themselves; every other method gets the bean or list directly.
 */
package com.shop.hsz88.ui.home.view;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseView;
import com.shop.hsz88.ui.home.bean.ActiveBean;
import com.shop.hsz88.ui.home.bean.AppVersionBean;
import com.shop.hsz88.ui.home.bean.BannerBean;
import com.shop.hsz88.ui.home.bean.HomeActivityBannerBean;
import com.shop.hsz88.ui.home.bean.HomeCulturalRecommendBean;
import com.shop.hsz88.ui.home.bean.HomeCulturalRecommendVideoAndEssayBean;
import com.shop.hsz88.ui.home.bean.RecommendBean;
import com.shop.hsz88.ui.home.bean.ThemeBean;
import com.shop.hsz88.ui.venue.bean.PointSimple;
import com.shop.hsz88.ui.venue.bean.VenueHeatOfFirstPageBean;

import java.util.List;

public interface HomeView extends BaseView {
    void onSuccessBanner(BannerBean banner);

    void onSuccessActives(List<ActiveBean> actives);

    void onSuccessRecommend(List<RecommendBean> recommend);

    void onSuccessTheme(List<ThemeBean> theme);

    void onSuccessVenueOfFirstPage(List<PointSimple> pointSimples);//首页场馆地址

    void onSuccessVenueHeatOfFirstPageBean(List<VenueHeatOfFirstPageBean> beans);//首页场馆信息

    void onSuccessActivityBannerList(List<HomeActivityBannerBean> beans);//首页活动主体信息

    void onSuccessCulturalRecommendList(HomeCulturalRecommendBean bean);//首页文创推荐信息

    void onSuccessCulturalRecommendVideoList(HomeCulturalRecommendVideoAndEssayBean bean);//首页文创视频文章推荐信息

    void onSuccessGetAppVersion(BaseModel<AppVersionBean> appVersionBean);//获取app最新版本信息

    void onSuccessGetLoginHelpValue(BaseModel<Boolean> baseModel);


}
