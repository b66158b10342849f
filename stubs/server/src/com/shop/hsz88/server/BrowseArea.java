package com.shop.hsz88.server;

import com.shop.hsz88.server.ApiServer.Auth;
import com.shop.hsz88.server.ApiServer.Fail;
import com.shop.hsz88.server.ApiServer.Request;
import com.shop.hsz88.server.Store.Goods;
import com.shop.hsz88.server.Store.User;

import java.io.IOException;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Goods browsing: the banners, areas and goods of the home modules (themes) and activity blocks
 * that FeaturesActivity and ThemeGoodActivity show, the daily pick's brand (TodayBrandActivity)
 * and the people a user's shares brought (ShowBrowseActivity), and the China map's venues
 * (FullChinaMapActivity). Its seed is browse.json. The goods search is SortArea's.
 */
final class BrowseArea {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").withZone(ZoneId.of("Asia/Shanghai"));

    private final ApiServer server;
    private final Store store;
    private final Seed seed;

    BrowseArea(ApiServer server) throws IOException {
        this.server = server;
        this.store = server.store;
        this.seed = store.read(server.gson, "browse.json", Seed.class);
    }

    void register() {
        server.route("GET", "honghu-app-service/theme/banner/list", Auth.NONE, this::themeBanners);
        server.route("GET", "honghu-app-service/theme/areas", Auth.NONE, this::themeAreas);
        server.route("GET", "honghu-app-service/theme/goods/list", Auth.NONE, this::themeGoods);
        server.route("GET", "honghu-activity-service/everydayTaste/get/etDetail", Auth.OPTIONAL, this::dailyPickDetail);
        server.route("GET", "honghu-activity-service/everydayTaste/getShowBrowseList", Auth.REQUIRED, this::broughtPeople);
        server.route("GET", "honghu-activity-service/venue/getAllProVenueList", Auth.OPTIONAL, this::allVenues);
    }

    /**
     * getMinuteThemeBanner (themeId: a home module) and getMinuteActiveThemeBanner (themeId and
     * type 4: an activity block of the home tab): MinuteThemeBanner list. Goods banners whose goods
     * is off sale are left out.
     */
    private Object themeBanners(Request req) {
        List<Object> list = new ArrayList<>();
        for (Banner b : feature(req.intParam("themeId", 0), req.intParam("type", 0) == 4).banners) {
            Goods g = b.linkType == 1 ? store.goods(b.linkTypeId) : null;
            if (b.linkType == 1 && (g == null || !g.onSale())) continue;
            list.add(ApiServer.obj(
                    "name", b.name,
                    "pictureUrl", Store.url(b.pictureUrl),
                    "linkType", b.linkType,
                    "linkTypeId", b.linkTypeId,
                    "ownSale", g == null ? null : g.ownSale,
                    "storeId", g == null ? b.storeId : g.storeId,
                    "linkUrl", b.linkUrl));
        }
        return list;
    }

    /** getMinuteThemeAreas and getMinuteActiveThemeAreas (bannerType 4): the areas of a theme. */
    private Object themeAreas(Request req) {
        List<Object> list = new ArrayList<>();
        for (Area a : feature(req.intParam("themeId", 0), req.intParam("bannerType", 0) == 4).areas) {
            list.add(ApiServer.obj(
                    "id", a.id,
                    "name", a.name,
                    "pictureUrl", Store.url(a.pictureUrl),
                    "linkType", a.linkType,
                    "supplierId", a.supplierId,
                    "linkUrl", a.linkUrl));
        }
        return list;
    }

    /**
     * getMinuteThemeGood (ThemeGoodBean) and getMinuteThemeGoodList (ThemeGoodListBean): a page of
     * the goods on sale of partId, whose kind partType gives: 1 a home module, 2 an area of one, 3
     * an activity block (its goods on the home tab), 4 an area of one. countyName filters by the
     * county of origin; type (storeSaleCount or marketPrice) and sort (asc or desc) order them,
     * else the seed's order stands.
     */
    private Object themeGoods(Request req) {
        int partId = req.intParam("partId", 0);
        String partType = req.required("partType");
        List<String> categoryIds;
        switch (partType) {
            case "1":
            case "3":
                categoryIds = feature(partId, partType.equals("3")).categoryIds;
                break;
            case "2":
            case "4":
                categoryIds = area(partId, partType.equals("4")).categoryIds;
                break;
            default:
                throw new Fail(10001, "参数格式不正确: partType");
        }
        List<Goods> matching = new ArrayList<>();
        if (partType.equals("3")) {
            for (Store.Active a : store.home.actives) {
                if (a.id != partId) continue;
                for (String id : a.goodsIds) {
                    if (store.goods(id) != null) matching.add(store.goods(id));
                }
            }
        } else if (categoryIds != null) {
            for (Goods g : store.goods) {
                boolean in = categoryIds.isEmpty();
                for (String c : categoryIds) {
                    if (store.inCategory(g, c)) in = true;
                }
                if (in) matching.add(g);
            }
        }
        String county = req.param("countyName");
        matching.removeIf(g -> !g.onSale() || (county != null && !county.trim().isEmpty() && !county.trim().equals(g.countyName)));
        Comparator<Goods> order = null;
        if ("storeSaleCount".equals(req.param("type"))) order = Comparator.comparingInt(g -> g.saleCount);
        if ("marketPrice".equals(req.param("type"))) order = Comparator.comparingDouble(Goods::price);
        if (order != null) matching.sort("desc".equals(req.param("sort")) ? order.reversed() : order);

        int currentPage = Math.max(1, req.intParam("currentPage", 1));
        int pageSize = req.intParam("pageSize", 10);
        List<Object> list = new ArrayList<>();
        for (Goods g : Store.page(matching, currentPage, pageSize)) {
            list.add(HomeArea.goodsItem(g));
        }
        int pages = Store.pages(matching.size(), pageSize);
        return ApiServer.obj("pages", pages, "pageCount", pages, "currentPage", currentPage, "list", list);
    }

    /** The seed of a home module (active false) or an activity block (active true); empty when it has none. */
    private Feature feature(int themeId, boolean active) {
        boolean known = false;
        if (active) {
            for (Store.Active a : store.home.actives) known |= a.id == themeId;
        } else {
            for (Store.Theme t : store.home.themes) known |= t.id == themeId;
        }
        if (!known) throw new Fail(13002, "专题不存在");
        for (Feature f : seed.features) {
            if (f.themeId == themeId && f.active == active) return f;
        }
        return new Feature();
    }

    private Area area(int id, boolean active) {
        for (Feature f : seed.features) {
            for (Area a : f.areas) {
                if (a.id == id && f.active == active && a.linkType == 1) return a;
            }
        }
        throw new Fail(13003, "专区不存在");
    }

    /**
     * getTodayBrandDetail: the brand of a daily pick (id), or of the newest one when id is empty:
     * its shop, its forward and chain counts and its text and picture contents.
     */
    private Object dailyPickDetail(Request req) {
        String id = req.param("id");
        boolean newest = id == null || id.trim().isEmpty();
        DailyPick pick = null;
        for (DailyPick p : seed.dailyPicks) {
            if (newest ? pick == null || p.date.compareTo(pick.date) > 0 : id.trim().equals(String.valueOf(p.id))) pick = p;
        }
        if (pick == null) throw new Fail(15001, "活动不存在");
        Store.Shop shop = store.shop(pick.storeId);
        List<Object> contents = new ArrayList<>();
        for (Content c : pick.contents) {
            contents.add(ApiServer.obj("itemType", c.itemType, "content", c.itemType == 3 ? Store.url(c.content) : c.content));
        }
        return ApiServer.obj("etInfo", ApiServer.obj(
                "name", shop.name,
                "storeLogo", shop.logo == null ? null : Store.url(shop.logo.path + "/" + shop.logo.name),
                "viewNum", pick.viewNum,
                "transpondNum", pick.transpondNum,
                "contentData", contents));
    }

    /**
     * getShowBrowseList: a page of the people that the user id's shares brought (the signed-in
     * user when id is empty): each with how often they came and when last, the latest first.
     */
    private Object broughtPeople(Request req) {
        String id = req.param("id");
        User sharer = id == null || id.trim().isEmpty() ? req.user : store.userById(id);
        if (sharer == null) throw new Fail(15002, "用户不存在");
        Map<Integer, List<Browse>> byUser = new LinkedHashMap<>();
        List<Browse> browses = new ArrayList<>(seed.browses);
        browses.sort(Comparator.comparingLong((Browse b) -> b.time).reversed());
        for (Browse b : browses) {
            if (b.sharerId == sharer.id) byUser.computeIfAbsent(b.userId, k -> new ArrayList<>()).add(b);
        }
        List<Object> people = new ArrayList<>();
        for (Map.Entry<Integer, List<Browse>> e : byUser.entrySet()) {
            User u = store.userById(e.getKey());
            people.add(ApiServer.obj(
                    "userId", String.valueOf(u.id),
                    "nickName", u.nickName,
                    "photoUrl", u.photo == null ? null : Store.url(u.photo.path + "/" + u.photo.name),
                    "count", String.valueOf(e.getValue().size()),
                    "timeStr", TIME.format(Instant.ofEpochMilli(e.getValue().get(0).time))));
        }
        int pageSize = req.intParam("pageSize", 10);
        return ApiServer.obj(
                "pages", Store.pages(people.size(), pageSize),
                "list", Store.page(people, req.intParam("currentPage", 1), pageSize));
    }

    /** getAllVenueOfFirstPage: every venue on the full China map (PointSimple). */
    private Object allVenues(Request req) {
        List<Object> list = new ArrayList<>();
        for (Store.Venue v : store.venues) {
            // the local venues (HometownArea's) have no place of their own on the map
            if ("0".equals(v.venueType)) list.add(HomeArea.point(store, v));
        }
        return list;
    }

    // ---------------------------------------------------------------- browse.json

    static final class Seed {
        List<Feature> features = new ArrayList<>();
        List<DailyPick> dailyPicks = new ArrayList<>();
        List<Browse> browses = new ArrayList<>();
    }

    /** the banners, areas and goods (by category; all when empty) of a home module or activity block */
    static final class Feature {
        int themeId;
        boolean active;
        List<String> categoryIds;
        List<Banner> banners = new ArrayList<>();
        List<Area> areas = new ArrayList<>();
    }

    static final class Banner {
        String name;
        String pictureUrl;
        /** 1 goods, 2 shop, 3 link */
        int linkType;
        String linkTypeId;
        String storeId;
        String linkUrl;
    }

    /** linkType 1 lists the goods of categoryIds (all when empty), 2 opens supplierId's shop, 3 linkUrl */
    static final class Area {
        int id;
        String name;
        String pictureUrl;
        int linkType;
        String supplierId;
        String linkUrl;
        List<String> categoryIds = new ArrayList<>();
    }

    /** a daily pick (everydayTaste): a shop's brand day */
    static final class DailyPick {
        int id;
        String storeId;
        int viewNum;
        int transpondNum;
        String date;
        List<Content> contents = new ArrayList<>();
    }

    /** 1 text, 3 a picture */
    static final class Content {
        int itemType;
        String content;
    }

    /** a visit of userId to a daily pick through sharerId's share */
    static final class Browse {
        int sharerId;
        int userId;
        long time;
    }
}
