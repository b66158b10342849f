/*
 * Serves the member-area routes of the shop API from in-memory state: register binds each path to
 * a handler, and the handlers read and change the addresses, coupons, taken coupons, users, goods
 * and venues held in Store, plus the coupon columns and banners read from minelist.json when the
 * object is built. Saving or deleting an address, taking a coupon, toggling a favoured venue and
 * deleting a day of footprints change those shared lists in place. Listing system messages or like
 * and comment notices marks the listed ones read, so a later summary call can report a lower
 * unread count. Lists are paged through Store.page and Store.pages, with the size taken from
 * pageSize where a handler reads it and 10 otherwise, and times are formatted in the Asia/Shanghai
 * zone. Bad input is rejected by throwing Fail with a numeric code and a message.
 */
package com.shop.hsz88.server;

import com.shop.hsz88.server.ApiServer.Auth;
import com.shop.hsz88.server.ApiServer.Fail;
import com.shop.hsz88.server.ApiServer.Ok;
import com.shop.hsz88.server.ApiServer.Request;
import com.shop.hsz88.server.Store.Address;
import com.shop.hsz88.server.Store.Area;
import com.shop.hsz88.server.Store.Content;
import com.shop.hsz88.server.Store.Coupon;
import com.shop.hsz88.server.Store.CultureTheme;
import com.shop.hsz88.server.Store.Goods;
import com.shop.hsz88.server.Store.Notice;
import com.shop.hsz88.server.Store.UserCoupon;
import com.shop.hsz88.server.Store.User;
import com.shop.hsz88.server.Store.Venue;

import java.io.IOException;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Pattern;

/**
 * Addresses, the coupon centre and my coupons, collections and follows, footprints and messages.
 * The coupon centre's columns and banners are this area's own seed (minelist.json); addresses,
 * areas, coupons and the coupons users took live in Store (OrderArea reads them too).
 */
final class MineListArea {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /** the page size of the lists whose calls send none */
    private static final int PAGE = 10;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneId.of("Asia/Shanghai"));

    private final ApiServer server;
    private final Store store;
    private final Data data;

    /** minelist.json */
    private static final class Data {
        List<Column> columns = new ArrayList<>();
        List<CouponBanner> banners = new ArrayList<>();
    }

    private static final class Column {
        String id;
        String name;
    }

    private static final class CouponBanner {
        String image;
        List<String> couponIds = new ArrayList<>();
    }

    MineListArea(ApiServer server) throws IOException {
        this.server = server;
        this.store = server.store;
        this.data = store.read(server.gson, "minelist.json", Data.class);
    }

    void register() {
        server.route("POST", "honghu-member-service/address/buyer/addressListInfo", Auth.REQUIRED, this::addressList);
        server.route("POST", "honghu-member-service/address/buyer/address_save", Auth.REQUIRED, this::addressSave);
        server.route("POST", "honghu-member-service/address/buyer/address_update", Auth.REQUIRED, this::addressUpdate);
        server.route("POST", "honghu-member-service/address/buyer/address_del", Auth.REQUIRED, this::addressDelete);
        server.route("GET", "honghu-common-service/area/getAreaList", Auth.REQUIRED, this::areaList);
        server.route("GET", "honghu-common-service/area/getArea", Auth.NONE, req -> store.areas);

        server.route("GET", "honghu-coupon-service/newCoupon/getCouponClassList", Auth.REQUIRED, req -> data.columns);
        server.route("GET", "honghu-coupon-service/newCoupon/getCouponBannerList", Auth.REQUIRED, this::couponBanners);
        server.route("GET", "honghu-coupon-service/newCoupon/getRecommendCouponList", Auth.REQUIRED, this::recommendCoupons);
        server.route("GET", "honghu-coupon-service/newCoupon/getCouponListByCategoryId", Auth.REQUIRED, this::columnCoupons);
        server.route("GET", "honghu-coupon-service/newCoupon/getCouponByUserId", Auth.REQUIRED, this::takeCoupon);
        server.route("GET", "honghu-coupon-service/newCoupon/getCouponListByUserId", Auth.REQUIRED, this::myCoupons);
        server.route("GET", "honghu-coupon-service/couponInfo/getUserCouponInfo", Auth.REQUIRED, this::userCouponInfo);

        server.route("POST", "honghu-collect-service/favorite/buyer/favorite", Auth.REQUIRED, this::favoriteGoods);
        server.route("GET", "honghu-activity-service/activity/culture/getFavoritesArticle", Auth.REQUIRED, this::favoriteContents);
        server.route("GET", "honghu-activity-service/activity/culture/themeList", Auth.REQUIRED, this::followedThemes);
        server.route("GET", "honghu-activity-service/venue/getFavoriteVenueList", Auth.REQUIRED, this::favoriteVenues);
        server.route("POST", "honghu-collect-service/favorite/add_area_venue", Auth.REQUIRED, this::favoriteVenue);
        server.route("GET", "honghu-activity-service/venueShare/getShareParam", Auth.REQUIRED, this::venueShare);
        server.route("POST", "honghu-collect-service/favorite/buyer/favorite_store", Auth.REQUIRED, this::followedShops);

        server.route("POST", "honghu-member-service/footPoint/buyer/foot_point_list", Auth.REQUIRED, this::footprints);
        server.route("POST", "honghu-member-service/footPoint/buyer/foot_point_remove", Auth.REQUIRED, this::footprintDayRemove);

        server.route("POST", "honghu-message-service/message/buyer/message_list", Auth.REQUIRED, this::systemMessages);
        server.route("GET", "honghu-activity-service/activity/cultureAdd/getNoticeCountByUserId", Auth.REQUIRED, this::noticeSummary);
        server.route("GET", "honghu-activity-service/activity/cultureAdd/getThumbsUpListByUserId", Auth.REQUIRED, req -> notices(req, "like"));
        server.route("GET", "honghu-activity-service/activity/cultureAdd/getCommentListByUserId", Auth.REQUIRED, req -> notices(req, "comment"));
    }

    // ---------------------------------------------------------------- addresses and areas

    /** getAddress: a list of one AddressListBean whose addrs are the user's addresses, the default first. */
    private Object addressList(Request req) {
        List<Map<String, Object>> addrs = new ArrayList<>();
        for (Address a : store.addressesOf(req.user)) {
            addrs.add(store.addressBean(a));
        }
        return List.of(ApiServer.obj("addrs", addrs));
    }

    /** getAddressAdd: a new address; the user's first one, or one asked for so, becomes the default. */
    private Object addressSave(Request req) {
        Address a = new Address();
        int max = 300;
        for (Address other : store.addresses) {
            max = Math.max(max, Integer.parseInt(other.id));
        }
        a.id = String.valueOf(max + 1);
        a.userId = req.user.id;
        fill(a, req);
        store.addresses.add(a);
        setDefault(a, "1".equals(req.param("isDefault")) || store.addressesOf(req.user).size() == 1);
        return new Ok(a.id, "保存成功");
    }

    /**
     * UpDataAddress and OrderUpDataAddress: the same call; the order screen sends no isDefault
     * (the flag stays) and reads the saved address back as a list.
     */
    private Object addressUpdate(Request req) {
        Address a = ownAddress(req);
        fill(a, req);
        String isDefault = req.param("isDefault");
        if (isDefault == null) return new Ok(List.of(store.addressBean(a)), "保存成功");
        setDefault(a, "1".equals(isDefault) || a.isDefault);
        return new Ok(a.id, "保存成功");
    }

    private Object addressDelete(Request req) {
        Address a = ownAddress(req);
        if (a.isDefault) throw new Fail(13003, "默认地址不能删除");
        store.addresses.remove(a);
        return new Ok(null, "删除成功");
    }

    private Address ownAddress(Request req) {
        String id = req.required("id");
        for (Address a : store.addressesOf(req.user)) {
            if (a.id.equals(id)) return a;
        }
        throw new Fail(13001, "地址不存在");
    }

    /** Checks the fields as the form has them; the areas must be a province, a city of it, a district of that and a street of that. */
    private void fill(Address a, Request req) {
        String contact = req.param("contact");
        String mobile = req.param("mobile");
        String address = req.param("address");
        if (contact == null || contact.trim().isEmpty()) throw new Fail(10001, "请输入收货人姓名");
        if (mobile == null || !MOBILE.matcher(mobile.trim()).matches()) throw new Fail(10001, "请输入正确的手机号");
        if (address == null || address.trim().isEmpty()) throw new Fail(10001, "请输入详细地址");
        Area province = store.area(req.param("provinceId"));
        Area city = province == null ? null : Area.find(province.list, req.param("cityId"));
        Area district = city == null ? null : Area.find(city.list, req.param("districtId"));
        Area street = district == null ? null : Area.find(district.list, req.param("areaId"));
        if (province == null || province.level != 1 || street == null || street.level != 4) {
            throw new Fail(13002, "请选择正确的所在地区");
        }
        a.trueName = contact.trim();
        a.mobile = mobile.trim();
        a.area_info = address.trim();
        a.provinceId = province.id;
        a.cityId = city.id;
        a.districtId = district.id;
        a.townId = street.id;
    }

    /** One default per user: making this one the default clears the others' flag. */
    private void setDefault(Address a, boolean isDefault) {
        if (isDefault) {
            for (Address other : store.addresses) {
                if (other.userId == a.userId) other.isDefault = false;
            }
        }
        a.isDefault = isDefault;
    }

    /**
     * getAreaList: the areas under id (the provinces when id is empty) by initial, their initials,
     * and the hot cities (on the province level only; the list's header is there on every level).
     */
    private Object areaList(Request req) {
        String id = req.param("id");
        List<Area> children;
        List<Map<String, Object>> hot = new ArrayList<>();
        if (id == null || id.isEmpty()) {
            children = store.areas;
            for (Area province : store.areas) {
                for (Area city : province.list) {
                    if (city.hot) {
                        hot.add(ApiServer.obj("id", city.id, "areaName", city.areaName, "firstWord", city.firstWord,
                                "parentId", province.id, "parentAreaName", province.areaName));
                    }
                }
            }
        } else {
            Area parent = store.area(id);
            if (parent == null) throw new Fail(13004, "地区不存在");
            children = parent.list;
        }
        List<Area> sorted = new ArrayList<>(children);
        sorted.sort(Comparator.comparing((Area a) -> a.firstWord).thenComparing(a -> a.id));
        List<Map<String, Object>> list = new ArrayList<>();
        TreeSet<String> initials = new TreeSet<>();
        for (Area a : sorted) {
            list.add(ApiServer.obj("id", a.id, "areaName", a.areaName, "firstWord", a.firstWord));
            initials.add(a.firstWord);
        }
        return ApiServer.obj("provinceCityList", list, "favouriteCityList", hot, "firstWords", new ArrayList<>(initials));
    }

    // ---------------------------------------------------------------- the coupon centre and my coupons

    private Object couponBanners(Request req) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (CouponBanner b : data.banners) {
            List<Map<String, Object>> coupons = new ArrayList<>();
            for (String id : b.couponIds) {
                coupons.add(hotBean(store.coupon(id), req.user));
            }
            list.add(ApiServer.obj("couponBannerImager", Store.url(b.image), "couponIds", String.join(",", b.couponIds), "couponList", coupons));
        }
        return list;
    }

    private Object recommendCoupons(Request req) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Coupon c : store.coupons) {
            if (c.recommend) list.add(hotBean(c, req.user));
        }
        return ApiServer.obj("list", list);
    }

    /** getCouponListByCategoryId: a column's coupons, paged, with the goods they apply to. */
    private Object columnCoupons(Request req) {
        String column = req.required("categoryId");
        List<Map<String, Object>> all = new ArrayList<>();
        for (Coupon c : store.coupons) {
            if (!c.categoryId.equals(column)) continue;
            Map<String, Object> bean = hotBean(c, req.user);
            bean.put("receivedType", bean.remove("receiveType"));
            List<Map<String, Object>> goods = new ArrayList<>();
            for (String id : c.goodsIds) {
                goods.add(ApiServer.obj("goodsMainPhoto", store.goods(id).mainPicture()));
            }
            bean.putAll(ApiServer.obj("couponName", c.couponName, "couponLableName", c.couponLableName,
                    "couponLableColor", c.couponLableColor, "couponType", c.couponType, "goodsList", goods));
            all.add(bean);
        }
        int size = req.intParam("pageSize", PAGE);
        return ApiServer.obj("totalPage", Math.max(1, Store.pages(all.size(), size)),
                "list", Store.page(all, req.intParam("pageNum", 1), size));
    }

    /**
     * CouponCenterHotBean: received 1 once the user holds as many as one may take, with the state
     * of the last one taken; percentage is the share already taken.
     */
    private Map<String, Object> hotBean(Coupon c, User user) {
        List<UserCoupon> mine = taken(c, user);
        int held = mine.size();
        return ApiServer.obj("id", c.id,
                "received", held >= c.perUser ? 1 : 0,
                "receiveType", held == 0 ? 0 : mine.get(held - 1).status(c),
                "percentage", taken(c, null).size() * 100 / c.total,
                "faceAmountType", c.faceAmountType,
                "couponAmount", c.couponAmount,
                "couponOrderAmount", c.couponOrderAmount);
    }

    /** the coupons of this kind taken by the user, or by anyone when user is null */
    private List<UserCoupon> taken(Coupon c, User user) {
        List<UserCoupon> list = new ArrayList<>();
        for (UserCoupon u : store.userCoupons) {
            if (u.couponId.equals(c.id) && (user == null || u.userId == user.id)) list.add(u);
        }
        return list;
    }

    /** getCouponByUserId: takes a coupon within its stock, the user's limit and its dates; flag comes back (a list row, or "" for -1). */
    private Object takeCoupon(Request req) {
        Coupon c = store.coupon(req.required("couponId"));
        if (c == null) throw new Fail(14001, "优惠券不存在");
        if (c.timeType == 2 && System.currentTimeMillis() > UserCoupon.time(c.endTime)) {
            throw new Fail(14002, "优惠券已过期");
        }
        if (taken(c, null).size() >= c.total) throw new Fail(14003, "优惠券已抢光");
        if (taken(c, req.user).size() >= c.perUser) throw new Fail(14004, "您已领取过该优惠券");
        UserCoupon u = new UserCoupon();
        for (UserCoupon other : store.userCoupons) {
            u.id = Math.max(u.id, other.id);
        }
        u.id++;
        u.userId = req.user.id;
        u.couponId = c.id;
        u.receiveTime = System.currentTimeMillis();
        store.userCoupons.add(u);
        int flag = req.intParam("flag", -1);
        return new Ok(ApiServer.obj("flag", flag < 0 ? "" : String.valueOf(flag)), "领取成功");
    }

    /**
     * the user's coupons (only those of money off when moneyOnly), the latest taken first; count
     * gets how many are unused, used and expired
     */
    private List<UserCoupon> couponsOf(User user, boolean moneyOnly, int[] count) {
        List<UserCoupon> list = new ArrayList<>();
        for (UserCoupon u : store.userCoupons) {
            if (u.userId != user.id || moneyOnly && store.coupon(u.couponId).faceAmountType != 1) continue;
            list.add(u);
            count[u.status(store.coupon(u.couponId))]++;
        }
        list.sort((x, y) -> Long.compare(y.receiveTime, x.receiveTime));
        return list;
    }

    /** getCouponListByUserId: CouponListBean; type "" all, "0" unused, "1" used, "2" expired. */
    private Object myCoupons(Request req) {
        String type = req.param("type");
        int[] count = new int[3];
        List<Map<String, Object>> all = new ArrayList<>();
        for (UserCoupon u : couponsOf(req.user, false, count)) {
            Coupon c = store.coupon(u.couponId);
            int status = u.status(c);
            if (type != null && !type.isEmpty() && !type.equals(String.valueOf(status))) continue;
            Store.Shop shop = c.storeId == null ? null : store.shop(c.storeId);
            long until = u.validUntil(c);
            boolean days = c.timeType == 1 && until != Long.MAX_VALUE;
            all.add(ApiServer.obj("couponName", c.couponName, "issuer", shop == null ? "平台" : shop.name,
                    "couponType", c.couponType, "timeType", c.timeType,
                    "receiveDayUser", days ? Math.max(0, (until - System.currentTimeMillis() + 86_399_999L) / 86_400_000L) : c.receiveDayUser,
                    "startTime", days ? TIME.format(Instant.ofEpochMilli(u.receiveTime)) : c.startTime,
                    "endTime", days ? TIME.format(Instant.ofEpochMilli(until)) : c.endTime, "faceAmountType", c.faceAmountType,
                    "couponAmount", c.couponAmount, "couponOrderAmount", c.couponOrderAmount, "receiveType", status));
        }
        int size = req.intParam("pageSize", PAGE);
        return ApiServer.obj("totalPage", Math.max(1, Store.pages(all.size(), size)),
                "count", ApiServer.obj("notUsedCount", count[0], "usedCount", count[1], "expiredCount", count[2]),
                "list", Store.page(all, req.intParam("pageNum", 1), size));
    }

    /**
     * getCouponList (DiscountCouponFragment): CouponInfoBean, the coupons of money off (its rows
     * show an amount of money); status absent all, "1" unused, "2" used.
     */
    private Object userCouponInfo(Request req) {
        String filter = req.param("status");
        int[] count = new int[3];
        List<Map<String, Object>> all = new ArrayList<>();
        for (UserCoupon u : couponsOf(req.user, true, count)) {
            Coupon c = store.coupon(u.couponId);
            int status = u.status(c);
            if (filter != null && !filter.equals(String.valueOf(status + 1))) continue;
            long until = u.validUntil(c);
            all.add(ApiServer.obj("couponMoney", ApiServer.money(c.couponAmount),
                    "validPeriodTime", until == Long.MAX_VALUE ? -1 : until, "status", status));
        }
        return ApiServer.obj("result", ApiServer.obj("allCount", count[0] + count[1] + count[2],
                "unusedCount", count[0], "usedCount", count[1], "pages", Math.max(1, Store.pages(all.size(), PAGE)),
                "couponDetailVos", Store.page(all, req.intParam("pageNo", 1), PAGE)));
    }

    // ---------------------------------------------------------------- collections and follows

    /** getFavorite (currentPage): a list of one FavoriteBean, the user's favoured goods, the latest first. */
    private Object favoriteGoods(Request req) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (String id : req.user.favoriteGoods) {
            Goods g = store.goods(id);
            if (g != null) all.add(ApiServer.obj("goodsId", g.id, "goodsName", g.title, "goods_photo", g.mainPicture(),
                    "price", ApiServer.money(g.price()), "healthPrice", ApiServer.money(g.healthPrice), "healthStatus", g.healthStatus,
                    "goodsStatus", Integer.parseInt(g.saleStatus), "deleteStatus", Integer.parseInt(g.deleteFlag),
                    "ownSale", g.ownSale, "storeId", g.storeId));
        }
        return List.of(ApiServer.obj("pages", Math.max(1, Store.pages(all.size(), PAGE)), "result", Store.page(all, req.intParam("currentPage", 1), PAGE)));
    }

    /** getEssayFavorite: the essays (type 1) and videos (type 2) that the user favoured, with their authors. */
    private Object favoriteContents(Request req) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (Integer id : req.user.favoriteContents) {
            for (Content c : store.cultural.contents) {
                if (c.id != id) continue;
                User author = store.userById(c.authorId);
                all.add(ApiServer.obj("id", String.valueOf(c.id), "type", c.type, "title", c.title,
                        "thumbnail", Store.url(c.thumbnail), "videoCover", Store.url(c.coverPicUrl != null ? c.coverPicUrl : c.videoCover),
                        "authorName", name(author), "authorLogo", logo(author), "viewNumber", c.viewNumber));
            }
        }
        int size = req.intParam("pageSize", PAGE);
        return ApiServer.obj("pages", Math.max(1, Store.pages(all.size(), size)), "list", Store.page(all, req.intParam("currentPage", 1), size));
    }

    /** getFavoriteCulturalList: the culture themes that the user follows, with their followers. */
    private Object followedThemes(Request req) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (CultureTheme t : store.cultural.themes) {
            if (!t.followers.contains(req.user.id)) continue;
            List<Map<String, Object>> users = new ArrayList<>();
            for (Integer id : t.followers) {
                users.add(ApiServer.obj("logo", logo(store.userById(id))));
            }
            all.add(ApiServer.obj("id", t.id, "name", t.themeName, "brief", t.brief, "userTotal", t.followers.size(), "userList", users));
        }
        int size = req.intParam("pageSize", PAGE);
        return ApiServer.obj("pages", Math.max(1, Store.pages(all.size(), size)), "list", Store.page(all, req.intParam("pageNum", 1), size));
    }

    /** getFavoriteVenueList: VenueBean, the venues that the user favoured with their goods. */
    private Object favoriteVenues(Request req) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (String id : req.user.favoriteVenues) {
            Venue v = venue(id);
            int favoured = 0;
            for (User u : store.users) {
                if (u.favoriteVenues.contains(v.id)) favoured++;
            }
            List<Map<String, Object>> goods = new ArrayList<>();
            for (String goodsId : v.goodsIds) {
                Goods g = store.goods(goodsId);
                goods.add(ApiServer.obj("id", g.id, "goodsName", g.title, "pictureUrl", g.mainPicture(), "ownSale", g.ownSale,
                        "storeId", g.storeId, "healthStatus", g.healthStatus, "price", g.price(), "healthPrice", g.healthPrice));
            }
            all.add(ApiServer.obj("id", v.id, "venueName", v.venueName, "venueHeadUrl", Store.url(v.venueHeadUrl),
                    "venueType", v.venueType, "areaType", v.areaType, "provinceId", v.provinceId,
                    "provinceName", v.provinceName, "isSale", "0",
                    "goodsCount", goods.size(), "favoriteCount", favoured, "followCount", v.followCount, "goodsList", goods));
        }
        int size = req.intParam("pageSize", PAGE);
        return ApiServer.obj("totalPage", Math.max(1, Store.pages(all.size(), size)), "list", Store.page(all, req.intParam("pageNo", 1), size));
    }

    /** AddVenueById: favours the venue, or takes the favour back when the user had it; data "true" when favoured now. */
    private Object favoriteVenue(Request req) {
        Venue v = venue(req.required("venueId"));
        if (req.user.favoriteVenues.remove(v.id)) return new Ok("false", "已取消收藏");
        req.user.favoriteVenues.add(0, v.id);
        return new Ok("true", "收藏成功");
    }

    /** getVenueShareParam (areaType, venueId): the venue's share page with the user's invitation, and the venue. */
    private Object venueShare(Request req) {
        Venue v = venue(req.required("venueId"));
        return ApiServer.obj("shareurl", "https://h5.shop.example/#/pages/venue/index?id=" + v.id + "&areaType=" + v.areaType
                        + "&inviteCode=" + req.user.inviteCode, "userLogo", logo(req.user),
                "venueDetail", ApiServer.obj("id", v.id, "venueName", v.venueName, "venueHeadUrl", Store.url(v.venueHeadUrl),
                        "venueText", v.venueText, "provinceId", v.provinceId, "areaType", v.areaType));
    }

    private Venue venue(String id) {
        for (Venue v : store.venues) {
            if (v.id.equals(id)) return v;
        }
        throw new Fail(17001, "场馆不存在");
    }

    /** getStoreAttention (currentPage): StoreAttentionBean, the shops that the user follows with how many goods each has on sale. */
    private Object followedShops(Request req) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (String id : req.user.favoriteStores) {
            Store.Shop shop = store.shop(id);
            int onSale = 0;
            for (Goods g : store.goods) {
                if (g.storeId.equals(id) && g.onSale()) onSale++;
            }
            all.add(ApiServer.obj("storeId", Integer.parseInt(id), "storeName", shop.name,
                    "storeLogo", shop.logo == null ? null : Store.url(shop.logo.path + "/" + shop.logo.name), "salesCount", onSale, "status", 0));
        }
        return ApiServer.obj("pages", Math.max(1, Store.pages(all.size(), PAGE)), "result", Store.page(all, req.intParam("currentPage", 1), PAGE));
    }

    private static String name(User u) {
        return u == null ? "" : u.nickName == null || u.nickName.isEmpty() ? u.vipId : u.nickName;
    }

    private static String logo(User u) {
        return u == null || u.photo == null ? null : Store.url(u.photo.path + "/" + u.photo.name);
    }

    // ---------------------------------------------------------------- footprints

    /** getFootPoint (currentPage): FootPointBean, the viewed goods by day (China time), the latest day first; a day's id is its date. */
    private Object footprints(Request req) {
        Map<String, List<String>> days = new TreeMap<>(Comparator.reverseOrder());
        Map<String, Long> latest = new HashMap<>();
        for (String id : req.user.footprints) {
            long time = req.user.footprintTimes.getOrDefault(id, 0L);
            String day = TIME.format(Instant.ofEpochMilli(time)).substring(0, 10);
            days.computeIfAbsent(day, d -> new ArrayList<>()).add(id);
            latest.merge(day, time, Math::max);
        }
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map.Entry<String, List<String>> day : days.entrySet()) {
            List<Map<String, Object>> goods = new ArrayList<>();
            for (String id : day.getValue()) {
                Goods g = store.goods(id);
                goods.add(ApiServer.obj("goods_id", g.id, "goods_name", g.title, "goods_img_path", g.mainPicture(),
                        "goods_price", ApiServer.money(g.price()), "healthPrice", ApiServer.money(g.healthPrice), "healthStatus", g.healthStatus,
                        "goods_sale", g.saleCount, "delete_status", Integer.parseInt(g.deleteFlag), "goods_status", Integer.parseInt(g.saleStatus),
                        "ownSale", g.ownSale, "storeId", g.storeId));
            }
            all.add(ApiServer.obj("id", day.getKey(), "addTime", TIME.format(Instant.ofEpochMilli(latest.get(day.getKey()))), "footLists", goods));
        }
        return ApiServer.obj("pages", Math.max(1, Store.pages(all.size(), PAGE)), "result", Store.page(all, req.intParam("currentPage", 1), PAGE));
    }

    /** getDelPoint (id): removes the footprints of that day. */
    private Object footprintDayRemove(Request req) {
        String day = req.required("id");
        User u = req.user;
        boolean removed = u.footprints.removeIf(id -> TIME.format(Instant.ofEpochMilli(u.footprintTimes.getOrDefault(id, 0L))).startsWith(day));
        if (!removed) throw new Fail(18001, "足迹不存在");
        u.footprintTimes.keySet().retainAll(u.footprints);
        return new Ok(null, "删除成功");
    }

    // ---------------------------------------------------------------- messages

    /** getMessage: the system messages, the latest first; once listed they count as read. */
    private Object systemMessages(Request req) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Notice n : noticesOf(req.user, "system")) {
            list.add(ApiServer.obj("id", n.id, "content", n.content, "addTime", n.time, "status", n.read ? 1 : 0,
                    "toUser_id", req.user.id, "type", 0, "msg_cat", 0, "deleteStatus", 0));
            n.read = true;
        }
        return ApiServer.obj("messages", list);
    }

    /** getNoticeCountByUserId: the latest like and the latest comment, each with the count of unread ones. */
    private Object noticeSummary(Request req) {
        return ApiServer.obj("lastThumbsUp", last(req.user, "like"), "lastComment", last(req.user, "comment"));
    }

    private Map<String, Object> last(User user, String type) {
        List<Notice> list = noticesOf(user, type);
        int unread = 0;
        for (Notice n : list) {
            if (!n.read) unread++;
        }
        Notice latest = list.isEmpty() ? null : list.get(0);
        return ApiServer.obj("count", unread, "nickName", latest == null ? null : name(store.userById(latest.fromUserId)),
                "createTime", latest == null ? null : TIME.format(Instant.ofEpochMilli(latest.time)).substring(0, 16));
    }

    /** getThumbsUpListByUserId / getCommentListByUserId (pageNum): a page of likes or comments, shown with their read state, then read. */
    private Object notices(Request req, String type) {
        List<Notice> all = noticesOf(req.user, type);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Notice n : Store.page(all, req.intParam("pageNum", 1), PAGE)) {
            int contentType = 1;
            for (Content c : store.cultural.contents) {
                if (c.id == n.contentId) contentType = c.type;
            }
            list.add(ApiServer.obj("content_id", n.contentId, "contentType", contentType, "nickName", name(store.userById(n.fromUserId)),
                    "already_read", n.read ? 1 : 2, "createTime", TIME.format(Instant.ofEpochMilli(n.time)).substring(0, 16)));
            n.read = true;
        }
        return ApiServer.obj("totalPage", Math.max(1, Store.pages(all.size(), PAGE)), "list", list);
    }

    /** the user's notices of this type, the latest first */
    private static List<Notice> noticesOf(User user, String type) {
        List<Notice> list = new ArrayList<>();
        for (Notice n : user.notices) {
            if (n.type.equals(type)) list.add(n);
        }
        list.sort((x, y) -> Long.compare(y.time, x.time));
        return list;
    }
}
