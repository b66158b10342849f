package com.shop.hsz88.server;

import com.shop.hsz88.server.ApiServer.Auth;
import com.shop.hsz88.server.ApiServer.Fail;
import com.shop.hsz88.server.ApiServer.Ok;
import com.shop.hsz88.server.ApiServer.Request;
import com.shop.hsz88.server.Store.Address;
import com.shop.hsz88.server.Store.Area;
import com.shop.hsz88.server.Store.Coupon;
import com.shop.hsz88.server.Store.UserCoupon;
import com.shop.hsz88.server.Store.User;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.regex.Pattern;

/**
 * Addresses, the coupon centre and my coupons, collections and follows, footprints and messages.
 * The coupon centre's columns and banners are this area's own seed (minelist.json); addresses,
 * areas, coupons and the coupons users took live in Store (OrderArea reads them too).
 */
final class MineListArea {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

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
        this.data = server.gson.fromJson(new String(Files.readAllBytes(store.dir.resolve("minelist.json")), StandardCharsets.UTF_8), Data.class);
    }

    void register() {
        server.route("POST", "honghu-member-service/address/buyer/addressListInfo", Auth.REQUIRED, this::addressList);
        server.route("POST", "honghu-member-service/address/buyer/address_save", Auth.REQUIRED, this::addressSave);
        server.route("POST", "honghu-member-service/address/buyer/address_update", Auth.REQUIRED, this::addressUpdate);
        server.route("POST", "honghu-member-service/address/buyer/address_del", Auth.REQUIRED, this::addressDelete);
        server.route("GET", "honghu-common-service/area/getAreaList", Auth.REQUIRED, this::areaList);
        server.route("GET", "honghu-common-service/area/getArea", Auth.NONE, req -> store.areas);

        server.route("GET", "honghu-coupon-service/newCoupon/getCouponClassList", Auth.REQUIRED, this::couponColumns);
        server.route("GET", "honghu-coupon-service/newCoupon/getCouponBannerList", Auth.REQUIRED, this::couponBanners);
        server.route("GET", "honghu-coupon-service/newCoupon/getRecommendCouponList", Auth.REQUIRED, this::recommendCoupons);
        server.route("GET", "honghu-coupon-service/newCoupon/getCouponListByCategoryId", Auth.REQUIRED, this::columnCoupons);
        server.route("GET", "honghu-coupon-service/newCoupon/getCouponByUserId", Auth.REQUIRED, this::takeCoupon);
        server.route("GET", "honghu-coupon-service/newCoupon/getCouponListByUserId", Auth.REQUIRED, this::myCoupons);
        server.route("GET", "honghu-coupon-service/couponInfo/getUserCouponInfo", Auth.REQUIRED, this::userCouponInfo);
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

    private Object couponColumns(Request req) {
        return data.columns;
    }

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
        int size = req.intParam("pageSize", 10);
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
        if (c.timeType == 2 && java.time.LocalDate.now().isAfter(java.time.LocalDate.parse(c.endTime))) {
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

    /** the user's coupons, the latest taken first */
    private List<UserCoupon> couponsOf(User user) {
        List<UserCoupon> list = new ArrayList<>();
        for (UserCoupon u : store.userCoupons) {
            if (u.userId == user.id) list.add(u);
        }
        list.sort((x, y) -> Long.compare(y.receiveTime, x.receiveTime));
        return list;
    }

    /** getCouponListByUserId: CouponListBean; type "" all, "0" unused, "1" used, "2" expired. */
    private Object myCoupons(Request req) {
        String type = req.param("type");
        int[] count = new int[3];
        List<Map<String, Object>> all = new ArrayList<>();
        for (UserCoupon u : couponsOf(req.user)) {
            Coupon c = store.coupon(u.couponId);
            int status = u.status(c);
            count[status]++;
            if (type != null && !type.isEmpty() && !type.equals(String.valueOf(status))) continue;
            Store.Shop shop = c.storeId == null ? null : store.shop(c.storeId);
            all.add(ApiServer.obj("couponName", c.couponName, "issuer", shop == null ? "平台" : shop.name,
                    "couponType", c.couponType, "timeType", c.timeType, "receiveDayUser", c.receiveDayUser,
                    "startTime", c.startTime, "endTime", c.endTime, "faceAmountType", c.faceAmountType,
                    "couponAmount", c.couponAmount, "couponOrderAmount", c.couponOrderAmount, "receiveType", status));
        }
        int size = req.intParam("pageSize", 10);
        return ApiServer.obj("totalPage", Math.max(1, Store.pages(all.size(), size)),
                "count", ApiServer.obj("notUsedCount", count[0], "usedCount", count[1], "expiredCount", count[2]),
                "list", Store.page(all, req.intParam("pageNum", 1), size));
    }

    /** getCouponList (DiscountCouponFragment): CouponInfoBean; status absent all, "1" unused, "2" used. */
    private Object userCouponInfo(Request req) {
        String filter = req.param("status");
        int[] count = new int[3];
        List<Map<String, Object>> all = new ArrayList<>();
        for (UserCoupon u : couponsOf(req.user)) {
            Coupon c = store.coupon(u.couponId);
            int status = u.status(c);
            count[status]++;
            if (filter != null && !filter.equals(String.valueOf(status + 1))) continue;
            long until = u.validUntil(c);
            all.add(ApiServer.obj("couponMoney", ApiServer.money(c.couponAmount),
                    "validPeriodTime", until == Long.MAX_VALUE ? -1 : until, "status", status));
        }
        return ApiServer.obj("result", ApiServer.obj("allCount", count[0] + count[1] + count[2],
                "unusedCount", count[0], "usedCount", count[1], "pages", Math.max(1, Store.pages(all.size(), 10)),
                "couponDetailVos", Store.page(all, req.intParam("pageNo", 1), 10)));
    }
}
