/*
 * Answers the home tab's GET routes by reading the shared Store and shaping each reply with
 * ApiServer.obj, after register has put the routes on the server. Banner, activity, venue and
 * recommend lists leave out goods that are missing or not on sale, and paged replies go through
 * Store.page and Store.pages. loginHelpValue changes state: it writes today's date on the user and
 * adds the sign-in help value through Store.addContribution at most once per calendar day. The
 * static helpers goodsItem, point and displayName build shapes that other areas reuse.
 */
package com.shop.hsz88.server;

import com.shop.hsz88.server.ApiServer.Auth;
import com.shop.hsz88.server.ApiServer.Fail;
import com.shop.hsz88.server.ApiServer.Request;
import com.shop.hsz88.server.Store.Active;
import com.shop.hsz88.server.Store.AppVersion;
import com.shop.hsz88.server.Store.Banner;
import com.shop.hsz88.server.Store.Content;
import com.shop.hsz88.server.Store.Goods;
import com.shop.hsz88.server.Store.RecommendTab;
import com.shop.hsz88.server.Store.User;
import com.shop.hsz88.server.Store.Venue;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * The home tab (HomePresent, ReCommendListpresent): banners, modules, activity blocks, the
 * recommend tabs and their goods pages, the venue map with its heat ranking, the cultural
 * recommends, the activity banners, the version check and the daily sign-in help value.
 */
final class HomeArea {

    /** how many venues the home map's heat ranking lists (the app adds a sixth "全国" cell) */
    private static final int HEAT_TOP = 5;

    private final ApiServer server;
    private final Store store;

    HomeArea(ApiServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.route("GET", "honghu-app-service/banner/bannerList", Auth.NONE, this::banners);
        server.route("GET", "honghu-app-service/theme/list", Auth.NONE, this::themes);
        server.route("GET", "honghu-app-service/actives/list", Auth.NONE, this::actives);
        server.route("GET", "honghu-app-service/recommendPart/list", Auth.NONE, this::recommendTabs);
        server.route("GET", "honghu-app-service/recommendPart/goods/list", Auth.NONE, this::recommendGoods);
        server.route("GET", "honghu-activity-service/venue/getVenueOfFirstPage", Auth.OPTIONAL, this::venuesOfFirstPage);
        server.route("GET", "honghu-activity-service/venue/getVenueHeatOfFirstPage", Auth.OPTIONAL, this::venueHeat);
        server.route("GET", "honghu-app-service/recommendPart/culture/listInfo", Auth.OPTIONAL, this::culturalRecommends);
        server.route("GET", "honghu-app-service/recommendPart/videoInfo", Auth.OPTIONAL, req -> contentRecommends(req, 0));
        server.route("GET", "honghu-app-service/recommendPart/essayInfo", Auth.OPTIONAL, req -> contentRecommends(req, 1));
        server.route("GET", "honghu-app-service/banner/activityBannerList", Auth.OPTIONAL, this::activityBanners);
        server.route("GET", "honghu-app-service/app/version/selectVersion", Auth.OPTIONAL, this::appVersion);
        server.route("GET", "honghu-sso-service/loginHelpValue", Auth.REQUIRED, this::loginHelpValue);
    }

    /** getBanner: BannerBean. Goods banners whose goods is gone or off sale are left out. */
    private Object banners(Request req) {
        Store.Home h = store.home;
        return ApiServer.obj(
                "bannerList", bannerList(h.banners),
                "activityList", bannerList(h.activityList),
                "recommendList", bannerList(h.recommendList),
                "placeList", h.placeList == null ? null : ApiServer.obj("pictureUrl", Store.url(h.placeList.pictureUrl)),
                "backgroundImagerOne", h.backgroundImagerOne,
                "backgroundImagerTwo", h.backgroundImagerTwo);
    }

    private List<Object> bannerList(List<Banner> banners) {
        List<Object> list = new ArrayList<>();
        for (Banner b : banners) {
            String ownSale = null;
            String storeId = b.storeId;
            if (b.linkType == 1) {
                Goods g = store.goods(b.linkTypeId);
                if (g == null || !g.onSale()) continue;
                ownSale = g.ownSale;
                storeId = g.storeId;
            } else if (b.linkType == 2 && store.shop(b.storeId) == null) {
                continue;
            }
            list.add(ApiServer.obj(
                    "name", b.name,
                    "pictureUrl", Store.url(b.pictureUrl),
                    "backgroundColor", b.backgroundColor,
                    "linkType", b.linkType,
                    "linkTypeId", b.linkTypeId,
                    "ownSale", ownSale,
                    "storeId", storeId,
                    "linkUrl", b.linkUrl));
        }
        return list;
    }

    /** getTheme: the module entries (ThemeBean). */
    private Object themes(Request req) {
        List<Object> list = new ArrayList<>();
        for (Store.Theme t : store.home.themes) {
            list.add(ApiServer.obj("id", t.id, "name", t.name, "logoUrl", Store.url(t.logoUrl), "linkUrl", t.linkUrl));
        }
        return list;
    }

    /** getActives: the activity blocks (ActiveBean) with their goods that are on sale. */
    private Object actives(Request req) {
        List<Object> list = new ArrayList<>();
        for (Active a : store.home.actives) {
            List<Object> goods = new ArrayList<>();
            for (String id : a.goodsIds) {
                Goods g = store.goods(id);
                if (g == null || !g.onSale()) continue;
                goods.add(ApiServer.obj(
                        "goodsId", g.id,
                        "ownSale", g.ownSale,
                        "storeId", g.storeId,
                        "title", g.title,
                        "pictureUrl", g.mainPicture(),
                        "marketPrice", g.price(),
                        "healthStatus", g.healthStatus,
                        "healthPrice", g.healthPrice));
            }
            list.add(ApiServer.obj(
                    "id", a.id,
                    "logoUrl", a.logoUrl,
                    "backgroundColor", a.backgroundColor,
                    "gradientColor", a.gradientColor,
                    "goodsList", goods));
        }
        return list;
    }

    /** getRecommend: the tabs of the home goods pager (RecommendBean). */
    private Object recommendTabs(Request req) {
        List<Object> list = new ArrayList<>();
        for (RecommendTab t : store.home.recommendTabs) {
            list.add(ApiServer.obj("id", t.id, "name", t.name, "promotionWord", t.promotionWord));
        }
        return list;
    }

    /**
     * getRecommendList: one page of a tab's goods (ReCommendListBean): the goods on sale in the
     * tab's categories, best-selling first.
     */
    private Object recommendGoods(Request req) {
        int id = req.intParam("id", 0);
        RecommendTab tab = null;
        for (RecommendTab t : store.home.recommendTabs) {
            if (t.id == id) tab = t;
        }
        if (tab == null) throw new Fail(13001, "推荐栏目不存在");
        int currentPage = Math.max(1, req.intParam("currentPage", 1));
        int pageSize = req.intParam("pageSize", 10);
        if (pageSize < 1) pageSize = 10;

        List<Goods> matching = new ArrayList<>();
        for (Goods g : store.goods) {
            if (!g.onSale()) continue;
            boolean in = tab.categoryIds.isEmpty();
            for (String c : tab.categoryIds) {
                if (store.inCategory(g, c)) in = true;
            }
            if (in) matching.add(g);
        }
        matching.sort(Comparator.comparingInt((Goods g) -> g.saleCount).reversed());

        List<Object> list = new ArrayList<>();
        for (Goods g : Store.page(matching, currentPage, pageSize)) {
            list.add(goodsItem(g));
        }
        return ApiServer.obj(
                "pages", Store.pages(matching.size(), pageSize),
                "currentPage", currentPage,
                "list", list);
    }

    /** A goods of a list (ReCommendListBean, and the theme lists of BrowseArea). */
    static Map<String, Object> goodsItem(Goods g) {
        return ApiServer.obj(
                "goodsId", g.id,
                "ownSale", g.ownSale,
                "storeId", g.storeId,
                "title", g.title,
                "pictureUrl", g.mainPicture(),
                "marketPrice", g.price(),
                "healthStatus", g.healthStatus,
                "healthPrice", g.healthPrice,
                "storeSaleCount", g.saleCount,
                "origin", g.origin(),
                "pin", g.pin,
                "enoughGive", g.enoughGive,
                "enoughReduce", g.enoughReduce,
                "sourceFlag", g.sourceFlag,
                "goodsTagName", g.goodsTagName,
                "provinceName", g.provinceName,
                "cityName", g.cityName,
                "countyName", g.countyName);
    }

    /** getVenueOfFirstPage: the venues on the home map (PointSimple), each with its best-selling goods. */
    private Object venuesOfFirstPage(Request req) {
        List<Object> list = new ArrayList<>();
        for (Venue v : store.venues) {
            if (v.firstPage) list.add(point(store, v));
        }
        return list;
    }

    /** A venue on a map (PointSimple), with its best-selling goods on sale. */
    static Map<String, Object> point(Store store, Venue v) {
        List<Goods> goods = new ArrayList<>();
        for (String id : v.goodsIds) {
            Goods g = store.goods(id);
            if (g != null && g.onSale()) goods.add(g);
        }
        goods.sort(Comparator.comparingInt((Goods g) -> g.saleCount).reversed());
        Goods top = goods.isEmpty() ? null : goods.get(0);
        Map<String, Object> p = ApiServer.obj(
                "id", v.id,
                "provinceId", v.provinceId,
                "areaType", v.areaType,
                "venueName", v.venueName,
                "venueHeadUrl", Store.url(v.venueHeadUrl),
                "venueText", v.venueText,
                "width_scale", v.widthScale,
                "height_scale", v.heightScale,
                "goodsCount", goods.size(),
                "orientation", v.orientation);
        if (top != null) {
            p.put("goodsName", top.title);
            p.put("goodsId", top.id);
            p.put("goodsMainPhoto", top.mainPicture());
            p.put("goodsSaleNum", String.valueOf(top.saleCount));
        }
        return p;
    }

    /** getVenueHeatOfFirstPage: the hottest venues first (VenueHeatOfFirstPageBean). */
    private Object venueHeat(Request req) {
        List<Venue> sorted = new ArrayList<>(store.venues);
        sorted.sort(Comparator.comparingInt((Venue v) -> v.heat).reversed());
        List<Object> list = new ArrayList<>();
        for (Venue v : sorted.subList(0, Math.min(HEAT_TOP, sorted.size()))) {
            list.add(ApiServer.obj(
                    "id", v.id,
                    "venueName", v.venueName,
                    "provinceId", v.provinceId,
                    "areaType", Integer.parseInt(v.areaType)));
        }
        return list;
    }

    /** getCulturalRecommendList: the head picture and a page of the recommend pictures. */
    private Object culturalRecommends(Request req) {
        Store.Cultural c = store.cultural;
        List<Object> pictures = new ArrayList<>();
        for (Store.ActivityBanner b : Store.page(c.assistantImage, req.intParam("currentPage", 1), req.intParam("pageSize", 10))) {
            pictures.add(ApiServer.obj("bannerPic", Store.url(b.bannerPic), "url", b.url));
        }
        return ApiServer.obj(
                "ownerImage", c.ownerImage == null ? null
                        : ApiServer.obj("bannerPic", Store.url(c.ownerImage.bannerPic), "url", c.ownerImage.url),
                "assistantImage", pictures);
    }

    /**
     * getCulturalRecommendVideoList (type 0: the videos, contents of type 2) and
     * getCulturalRecommendEssayList (type 1: the essays): a page of the recommended ones, newest
     * first, with their authors.
     */
    private Object contentRecommends(Request req, int type) {
        List<Content> matching = new ArrayList<>();
        for (Content c : store.cultural.contents) {
            if (c.type == (type == 0 ? 2 : 1) && c.recommend) matching.add(c);
        }
        matching.sort(Comparator.comparingLong((Content c) -> c.publishTime).reversed());
        List<Object> list = new ArrayList<>();
        for (Content c : Store.page(matching, req.intParam("currentPage", 1), req.intParam("pageSize", 10))) {
            User author = store.userById(c.authorId);
            list.add(ApiServer.obj(
                    "contentId", c.id,
                    "title", c.title,
                    "thumbnail", CultureArea.media(server, c.thumbnail),
                    "videoCover", Store.url(c.videoCover),
                    "videoTime", c.videoTime,
                    "viewNumber", c.viewNumber,
                    "userName", author == null ? null : displayName(author),
                    "authName", author == null || author.photo == null ? null
                            : Store.url(author.photo.path + "/" + author.photo.name)));
        }
        return ApiServer.obj(
                "type", type,
                "headPic", Store.url(type == 0 ? store.cultural.videoHeadPic : store.cultural.essayHeadPic),
                "videoEasyInfos", list);
    }

    /** getActivityBannerList: HomeActivityBannerBean list. */
    private Object activityBanners(Request req) {
        List<Object> list = new ArrayList<>();
        for (Store.ActivityBanner b : store.home.activityBanners) {
            list.add(ApiServer.obj("bannerPic", Store.url(b.bannerPic), "url", b.url));
        }
        return list;
    }

    /** getAppVersion: the newest version published for this platform type; data null when none. */
    private Object appVersion(Request req) {
        int type = req.intParam("type", 0);
        AppVersion newest = null;
        for (AppVersion v : store.home.appVersions) {
            if (v.type == type && (newest == null || v.versionId > newest.versionId)) newest = v;
        }
        if (newest == null) return null;
        return ApiServer.obj(
                "versionId", newest.versionId,
                "version", newest.version,
                "updateExplain", newest.updateExplain,
                "linkUrl", newest.linkUrl,
                "isUpdate", newest.isUpdate);
    }

    /**
     * getLoginHelpValue: the first call of a day adds the sign-in help value to the user's
     * contribution, recorded as a sign-in gift, and answers true (the app then shows its
     * contribution dialog); later calls that day answer false.
     */
    private Object loginHelpValue(Request req) {
        User u = req.user;
        String today = LocalDate.now().toString();
        if (today.equals(u.lastHelpDate)) return false;
        u.lastHelpDate = today;
        store.addContribution(u, 2, store.home.loginHelpValue, null);
        return true;
    }

    static String displayName(User u) {
        return u.nickName == null || u.nickName.isEmpty() ? u.vipId : u.nickName;
    }
}
