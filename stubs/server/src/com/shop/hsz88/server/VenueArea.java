package com.shop.hsz88.server;

import com.shop.hsz88.server.ApiServer.Auth;
import com.shop.hsz88.server.ApiServer.Fail;
import com.shop.hsz88.server.ApiServer.Request;
import com.shop.hsz88.server.Store.Brand;
import com.shop.hsz88.server.Store.Goods;
import com.shop.hsz88.server.Store.Sku;
import com.shop.hsz88.server.Store.User;
import com.shop.hsz88.server.Store.Venue;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The venues (the list, a venue's page with its goods, culture, ecology and brand stories; following
 * a venue and its share card are MineListArea's) from Store.venues, and the campaigns of HometownArea's seed:
 * the user's activities and the spokesperson campaign (details, helpers, poster, goods).
 */
final class VenueArea {

    private final ApiServer server;
    private final Store store;
    private final HometownArea.Seed seed;
    private final long started = System.currentTimeMillis();

    VenueArea(ApiServer server, HometownArea.Seed seed) {
        this.server = server;
        this.store = server.store;
        this.seed = seed;
    }

    void register() {
        server.route("GET", "honghu-activity-service/venue/getVenueList", Auth.OPTIONAL, this::venues);
        server.route("GET", "honghu-activity-service/venue/getVenueById", Auth.OPTIONAL, req -> detail(venue(req.required("id")), req.user));
        server.route("GET", "honghu-activity-service/venue/getRecommendMapByVenueId", Auth.OPTIONAL, this::recommends);
        server.route("GET", "honghu-activity-service/venue/getBrandByVenueId", Auth.OPTIONAL, this::brands);
        server.route("GET", "honghu-activity-service/venue/getBrandById", Auth.OPTIONAL, this::brand);
        server.route("GET", "honghu-activity-service/venue/getContentByVenueId", Auth.OPTIONAL, this::content);
        server.route("GET", "honghu-activity-service/venue/getGoodsListByVenueId", Auth.OPTIONAL, this::venueGoods);
        server.route("POST", "honghu-collect-service/favorite/myActivityInfo", Auth.REQUIRED, this::myActivities);
        server.route("POST", "honghu-activity-service/spokesman/activityDetails", Auth.OPTIONAL, this::activityDetails);
        server.route("POST", "honghu-activity-service/spokesman/help/activityDetails", Auth.OPTIONAL, this::helpDetails);
        server.route("POST", "honghu-activity-service/spokesman/sharePosters", Auth.REQUIRED, this::poster);
        server.route("GET", "honghu-goods-service/detil/activity/get", Auth.OPTIONAL, this::activityGoods);
    }

    // ---------------------------------------------------------------- venues

    /**
     * getVenueList: a page of the venues; with provinceId, the local venues of that province.
     * rankType 0 by heat, 1/2 by followers up/down, 3/4 by the goods' sales up/down.
     */
    private Object venues(Request req) {
        String provinceId = req.param("provinceId");
        List<Venue> list = new ArrayList<>();
        for (Venue v : store.venues) {
            if (provinceId == null || provinceId.isEmpty() || (v.provinceId.equals(provinceId) && "1".equals(v.venueType))) list.add(v);
        }
        int rank = req.intParam("rankType", 0);
        Comparator<Venue> order = rank == 1 || rank == 2 ? Comparator.comparingInt(this::followers)
                : rank == 3 || rank == 4 ? Comparator.comparingInt(this::sales) : Comparator.comparingInt((Venue v) -> -v.heat);
        list.sort(rank == 2 || rank == 4 ? order.reversed() : order);
        List<Object> all = new ArrayList<>();
        for (Venue v : list) {
            Map<String, Object> m = card(v, req.user);
            m.put("venueType", v.venueType);
            m.put("areaType", v.areaType);
            m.put("provinceId", v.provinceId);
            m.put("provinceName", v.provinceName);
            all.add(m);
        }
        return HometownArea.page(req, "pageNo", all, null);
    }

    /** a venue's card in a list: counts and its first three goods on sale */
    private Map<String, Object> card(Venue v, User user) {
        List<Object> goods = new ArrayList<>();
        for (Goods g : goods(v)) {
            if (goods.size() < 3) {
                goods.add(ApiServer.obj("id", g.id, "goodsName", g.title, "pictureUrl", g.mainPicture(), "ownSale", g.ownSale, "storeId", g.storeId,
                        "healthStatus", g.healthStatus, "price", g.price(), "healthPrice", g.healthPrice));
            }
        }
        return ApiServer.obj("id", v.id, "venueName", v.venueName, "venueHeadUrl", Store.url(v.venueHeadUrl),
                "isFavorite", user != null && user.favoriteVenues.contains(v.id) ? "1" : "0",
                "goodsCount", goods(v).size(), "favoriteCount", favorites(v), "followCount", v.followCount, "goodsList", goods);
    }

    /** getVenueById: a venue's head, its follow state and its theme banner. */
    private Map<String, Object> detail(Venue v, User user) {
        List<Object> themes = new ArrayList<>();
        for (Store.VenueTheme t : v.themes) {
            themes.add(ApiServer.obj("venueId", v.id, "themeLogoUrl", Store.url(t.themeLogoUrl), "videoUrl", t.videoUrl));
        }
        return ApiServer.obj("id", v.id, "venueName", v.venueName, "venueHeadUrl", Store.url(v.venueHeadUrl), "venueText", v.venueText,
                "provinceId", v.provinceId, "provinceName", v.provinceName, "followCount", v.followCount, "realFollowCount", favorites(v),
                "isFavorite", user != null && user.favoriteVenues.contains(v.id) ? 1 : 0, "themeVoList", themes);
    }

    /** getRecommendMapByVenueId: the best-selling goods of the venue and its province's local venues, and those venues. */
    private Object recommends(Request req) {
        Venue v = venue(req.required("venueId"));
        List<Object> goods = new ArrayList<>();
        for (Goods g : provinceGoods(v, true)) {
            goods.add(goodsOfList(g));
        }
        List<Object> venues = new ArrayList<>();
        for (Venue local : locals(v)) {
            venues.add(card(local, req.user));
        }
        return ApiServer.obj("goodsList", goods.subList(0, Math.min(6, goods.size())), "venueIdList", venues);
    }

    /** getBrandByVenueId: the venue's brand stories. */
    private Object brands(Request req) {
        List<Object> list = new ArrayList<>();
        for (Brand b : venue(req.required("venueId")).brands) {
            list.add(brand(b));
        }
        return list;
    }

    /** getBrandById: one brand story. */
    private Object brand(Request req) {
        String id = req.required("id");
        for (Venue v : store.venues) {
            for (Brand b : v.brands) {
                if (b.id.equals(id)) return brand(b);
            }
        }
        throw new Fail(17202, "品牌不存在");
    }

    private static Map<String, Object> brand(Brand b) {
        return ApiServer.obj("id", b.id, "brandName", b.brandName, "brandLogoUrl", Store.url(b.brandLogoUrl),
                "contentPrefix", b.contentPrefix, "content", b.content);
    }

    /** getContentByVenueId: contentType 1 the culture, 2 the ecology. */
    private Object content(Request req) {
        Venue v = venue(req.required("venueId"));
        int type = req.intParam("contentType", 0);
        if (type != 1 && type != 2) throw new Fail(10001, "内容类型不正确");
        return ApiServer.obj("content", type == 1 ? v.culture : v.ecology);
    }

    /**
     * getGoodsListByVenueId: a page of the venue's goods on sale (type "0": with those of its
     * province's local venues); rankType 1/2 by favourites up/down, 3/4 by sales up/down.
     */
    private Object venueGoods(Request req) {
        Venue v = venue(req.required("venueId"));
        List<Goods> goods = "0".equals(req.param("type")) ? provinceGoods(v, false) : goods(v);
        int rank = req.intParam("rankType", 0);
        if (rank > 0) {
            Comparator<Goods> order = rank <= 2 ? Comparator.comparingInt(this::favorites) : Comparator.comparingInt((Goods g) -> g.saleCount);
            goods.sort(rank == 2 || rank == 4 ? order.reversed() : order);
        }
        List<Object> list = new ArrayList<>();
        for (Goods g : goods) {
            Map<String, Object> m = goodsOfList(g);
            m.put("pin", g.pin);
            m.put("enoughGive", g.enoughGive);
            m.put("enoughReduce", g.enoughReduce);
            m.put("storeSaleCount", g.saleCount);
            m.put("sourceFlag", String.valueOf(g.sourceFlag));
            m.put("provinceName", g.provinceName);
            m.put("cityName", g.cityName);
            m.put("countyName", g.countyName);
            m.put("goodsTagName", g.goodsTagName);
            list.add(m);
        }
        return HometownArea.page(req, "pageNo", list, null);
    }

    private Map<String, Object> goodsOfList(Goods g) {
        return ApiServer.obj("goodsId", g.id, "title", g.title, "pictureList", g.mainPicture(), "ownSale", g.ownSale, "storeId", g.storeId,
                "healthStatus", g.healthStatus, "price", g.price(), "healthPrice", g.healthPrice);
    }

    private Venue venue(String id) {
        for (Venue v : store.venues) {
            if (v.id.equals(id)) return v;
        }
        throw new Fail(17201, "场馆不存在");
    }

    /** the local venues of a province venue's province (none for a local venue) */
    private List<Venue> locals(Venue v) {
        List<Venue> list = new ArrayList<>();
        for (Venue x : store.venues) {
            if ("0".equals(v.venueType) && "1".equals(x.venueType) && x.provinceId.equals(v.provinceId)) list.add(x);
        }
        return list;
    }

    private List<Goods> goods(Venue v) {
        List<Goods> list = new ArrayList<>();
        for (String id : v.goodsIds) {
            Goods g = store.goods(id);
            if (g != null && g.onSale() && !list.contains(g)) list.add(g);
        }
        return list;
    }

    /** the venue's goods and its local venues', best-selling first when sorted */
    private List<Goods> provinceGoods(Venue v, boolean sorted) {
        List<Goods> list = goods(v);
        for (Venue local : locals(v)) {
            for (Goods g : goods(local)) {
                if (!list.contains(g)) list.add(g);
            }
        }
        if (sorted) list.sort(Comparator.comparingInt((Goods g) -> g.saleCount).reversed());
        return list;
    }

    private int favorites(Venue v) {
        int n = 0;
        for (User u : store.users) {
            if (u.favoriteVenues.contains(v.id)) n++;
        }
        return n;
    }

    private int favorites(Goods g) {
        int n = 0;
        for (User u : store.users) {
            if (u.favoriteGoods.contains(g.id)) n++;
        }
        return n;
    }

    private int followers(Venue v) {
        return v.followCount + favorites(v);
    }

    private int sales(Venue v) {
        int n = 0;
        for (Goods g : goods(v)) {
            n += g.saleCount;
        }
        return n;
    }

    // ---------------------------------------------------------------- campaigns

    /** getMyActiveList: the campaigns the user shares (their help details), newest first, with each one's state. */
    private Object myActivities(Request req) {
        List<HelpDetail> mine = new ArrayList<>();
        for (HelpDetail d : seed.helpDetails) {
            if (d.sharerId == req.user.id) mine.add(d);
        }
        mine.sort(Comparator.comparingInt((HelpDetail d) -> d.hoursAgo));
        List<Object> list = new ArrayList<>();
        for (HelpDetail d : mine) {
            Activity a = activity(d.activityId);
            int state = a.activityStatus == 0 ? 0 : a.activityEndTime < System.currentTimeMillis() ? -1 : 1;
            list.add(ApiServer.obj("id", a.id, "helpDetailId", d.id, "activityName", a.activityName, "activityCopy", a.activityCopy,
                    "activityInfoImage", Store.url(a.activityInfoImage), "activityType", state));
        }
        Map<String, Object> page = HometownArea.page(req, "currentPage", list, null);
        return ApiServer.obj("pages", page.get("totalPage"), "activityList", page.get("list"));
    }

    /** getSpokePerson: a campaign, whether the user already shares it (and which help detail), and its spokespersons. */
    private Object activityDetails(Request req) {
        Activity a = activity(req.intParam("id", 0));
        HelpDetail own = null;
        for (HelpDetail d : seed.helpDetails) {
            if (req.user != null && d.activityId == a.id && d.sharerId == req.user.id) own = d;
        }
        Map<String, Object> m = campaign(a);
        m.put("isShare", own != null);
        m.put("helpDetailsId", own == null ? 0 : own.id);
        return m;
    }

    /**
     * getSpokePersonHelp: one sharer's help detail of a campaign: who helped, how many are still
     * missing and the time left; flag when the user is that sharer.
     */
    private Object helpDetails(Request req) {
        Activity a = activity(req.intParam("id", 0));
        HelpDetail d = helpDetail(req.intParam("helpDetailsId", 0));
        if (d.activityId != a.id || d.sharerId != req.intParam("sharerId", 0)) throw new Fail(17402, "助力不存在");
        List<Object> helpers = new ArrayList<>();
        for (int id : d.helperIds) {
            helpers.add(ApiServer.obj("photoName", server.files.photo(store.userById(id)), "userId", id));
        }
        Map<String, Object> m = campaign(a);
        m.put("isShare", true);
        m.put("flag", req.user != null && req.user.id == d.sharerId);
        m.put("helpDetailsId", d.id);
        m.put("helpUserVo", ApiServer.obj("sharerId", d.sharerId, "worseCount", Math.max(0, a.invitationCount - d.helperIds.size()),
                "helpDeadline", Math.max(0, deadline(a, d) - System.currentTimeMillis()), "helpUserInfos", helpers));
        return m;
    }

    /** getSharePosters: the poster of the user's own help detail, while it can still be helped. */
    private Object poster(Request req) {
        HelpDetail d = helpDetail(req.intParam("helpDetailsId", 0));
        Activity a = activity(req.intParam("activityId", 0));
        if (d.activityId != a.id || d.sharerId != req.user.id) throw new Fail(17403, "只能分享自己的助力");
        long now = System.currentTimeMillis();
        if (a.activityStatus != 1 || a.activityEndTime < now || deadline(a, d) < now) throw new Fail(17404, "助力时间已结束");
        return ApiServer.obj("activityCopy", a.activityCopy, "userName", HomeArea.displayName(req.user),
                "photoName", server.files.photo(req.user),
                "chainedAddress", "https://app.example/#/pages/activity/spokesman/index?id=" + a.id + "&shareId=" + d.sharerId + "&helpDetailsId=" + d.id);
    }

    /** getSpokePersonGoods: the campaign's goods at the campaign price, with its shop and SKUs. */
    private Object activityGoods(Request req) {
        Activity a = activity(req.intParam("activityId", 0));
        Goods g = store.goods(a.goodsId);
        if (g == null) throw new Fail(17101, "商品不存在");
        Store.Shop shop = store.shop(g.storeId);
        List<String> pictures = new ArrayList<>();
        for (String p : g.pictures) {
            pictures.add(Store.url(p));
        }
        Map<String, Map<String, Integer>> values = new LinkedHashMap<>();
        List<Object> skus = new ArrayList<>();
        int stock = 0;
        for (Sku s : g.skus) {
            List<Integer> ids = new ArrayList<>();
            for (String part : s.attr.split("<br>")) {
                String[] kv = part.split(":", 2);
                Map<String, Integer> ofKey = values.computeIfAbsent(kv[0], k -> new LinkedHashMap<>());
                ids.add(ofKey.computeIfAbsent(kv[1], k -> values.size() * 100 + ofKey.size() + 1));
            }
            ids.sort(null);
            StringBuilder gsp = new StringBuilder();
            for (int id : ids) {
                gsp.append(id);
            }
            skus.add(ApiServer.obj("skuId", s.id, "gspId", gsp.toString(), "marketPrice", ApiServer.money(a.goodsPrice), "store", String.valueOf(s.stock)));
            stock += s.stock;
        }
        List<Object> attrs = new ArrayList<>();
        values.forEach((key, ofKey) -> {
            List<Object> specs = new ArrayList<>();
            ofKey.forEach((value, id) -> specs.add(ApiServer.obj("valueId", id, "attrValue", value)));
            attrs.add(ApiServer.obj("attrKey", key, "goodsSpecsAttrs", specs));
        });
        int goodsOnSale = 0;
        for (Goods x : store.goods) {
            if (x.storeId.equals(g.storeId) && x.onSale()) goodsOnSale++;
        }
        String share = req.param("shareId");
        return ApiServer.obj("goodsId", Integer.parseInt(g.id), "shareId", share == null || !share.matches("\\d+") ? 0 : Integer.parseInt(share),
                "defaultPrice", g.price(), "activityId", a.id, "activityType", a.activityType, "activityPrice", a.goodsPrice,
                "ownSale", Integer.parseInt(g.ownSale), "goodsName", g.title, "saleStatus", g.onSale() ? "0" : "1",
                "storeId", g.storeId, "storeName", shop == null ? null : shop.name,
                "storeLogoUrl", shop == null || shop.logo == null ? null : Store.url(shop.logo.path + "/" + shop.logo.name),
                "supplyName", shop == null ? null : shop.supplierName, "goodsOnSaleCount", goodsOnSale,
                "paramDetail", "<p>" + g.title + "</p><p>产地：" + g.origin() + "</p>",
                "pictureList", pictures, "attrSku", attrs, "skuList", skus, "numStore", stock);
    }

    /** the campaign's own fields and its spokespersons: the sharers whose helpers are all in */
    private Map<String, Object> campaign(Activity a) {
        List<Object> spokesmen = new ArrayList<>();
        for (HelpDetail d : seed.helpDetails) {
            if (d.activityId != a.id || d.helperIds.size() < a.invitationCount) continue;
            User u = store.userById(d.sharerId);
            spokesmen.add(ApiServer.obj("id", d.id, "photoName", server.files.photo(u), "returnMoney", a.activityPrice,
                    "telephone", u.mobile.substring(0, 3) + "****" + u.mobile.substring(7), "activityId", a.id, "userId", u.id,
                    "addTime", started - d.hoursAgo * 3_600_000L));
        }
        Map<String, Object> info = ApiServer.obj("id", a.id, "goodsId", Integer.parseInt(a.goodsId), "activityName", a.activityName,
                "activityCopy", a.activityCopy, "activityInfoImage", Store.url(a.activityInfoImage),
                "activityBackground", Store.url(a.activityBackground), "activityStartTime", a.activityStartTime,
                "activityEndTime", a.activityEndTime, "activityPrice", a.activityPrice, "activityType", a.activityType,
                "invitationCount", a.invitationCount, "activityStatus", a.activityStatus, "invitationTime", a.invitationTime);
        return ApiServer.obj("activityInfo", info, "spokesmen", spokesmen);
    }

    /** when a help detail stops taking helpers: its start plus the campaign's invitation hours */
    private long deadline(Activity a, HelpDetail d) {
        return started + (a.invitationTime - d.hoursAgo) * 3_600_000L;
    }

    private Activity activity(int id) {
        for (Activity a : seed.activities) {
            if (a.id == id) return a;
        }
        throw new Fail(17401, "活动不存在");
    }

    private HelpDetail helpDetail(int id) {
        for (HelpDetail d : seed.helpDetails) {
            if (d.id == id) return d;
        }
        throw new Fail(17402, "助力不存在");
    }

    /** a spokesperson campaign: buy its goods, have invitationCount friends help, get activityPrice back */
    static final class Activity {
        int id;
        String goodsId;
        String activityName;
        String activityCopy;
        String activityInfoImage;
        String activityBackground;
        /** the money a spokesperson gets back */
        double activityPrice;
        /** the goods' price in the campaign */
        double goodsPrice;
        int activityType;
        int invitationCount;
        /** hours a sharer has to gather the helpers */
        long invitationTime;
        /** 1 on shelf, 0 taken off */
        int activityStatus;
        long activityStartTime;
        long activityEndTime;
    }

    /** one sharer's try at a campaign: the friends who helped */
    static final class HelpDetail {
        int id;
        int activityId;
        int sharerId;
        List<Integer> helperIds = new ArrayList<>();
        /** hours before the server started that the sharer began */
        int hoursAgo;
    }
}
