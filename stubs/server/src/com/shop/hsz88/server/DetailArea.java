package com.shop.hsz88.server;

import com.google.gson.JsonObject;
import com.shop.hsz88.server.ApiServer.Auth;
import com.shop.hsz88.server.ApiServer.Fail;
import com.shop.hsz88.server.ApiServer.Ok;
import com.shop.hsz88.server.ApiServer.Request;
import com.shop.hsz88.server.Store.CartItem;
import com.shop.hsz88.server.Store.Goods;
import com.shop.hsz88.server.Store.Shop;
import com.shop.hsz88.server.Store.Sku;
import com.shop.hsz88.server.Store.User;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The goods detail page (CommodityDetailPresenter: the goods with its SKUs, params, group buying,
 * full reduction, send-full gifts and combinations; favourite; add to cart, buy now, group buy and
 * combination lines), the traceable goods' record, and the shop page (ShopHomePresenter: the shop,
 * its goods paged and sorted, follow and unfollow). Its own seed is data/detail.json.
 */
final class DetailArea {

    /** goods a page of the shop page (the app sends no page size) */
    static final int SHOP_PAGE = 3;

    private final ApiServer server;
    private final Store store;
    private final Seed seed;
    /** the groups' end times count from the server's start */
    private final long started = System.currentTimeMillis();

    /** data/detail.json */
    static final class Seed {
        List<Detail> details = new ArrayList<>();
        List<Pin> pins = new ArrayList<>();
        List<Group> groups = new ArrayList<>();
        List<JsonObject> reductions = new ArrayList<>();
        List<Gift> gifts = new ArrayList<>();
        List<Combination> combinations = new ArrayList<>();
        List<JsonObject> sources = new ArrayList<>();
    }

    /** the detail page's own text of a goods */
    static final class Detail {
        String goodsId;
        double weight;
        double income;
        String recommend;
        List<Map<String, String>> params = new ArrayList<>();
        String html;
    }

    /** a goods' group-buy rule: the group price is the SKU price times discount, size people a group */
    static final class Pin {
        int id;
        String goodsId;
        double discount;
        int size;
    }

    /** an open group; members.get(0) started it */
    static final class Group {
        int id;
        int pinId;
        List<Integer> members = new ArrayList<>();
        int hoursLeft;
    }

    static final class Gift {
        List<String> goodsIds = new ArrayList<>();
        double conditionAmount;
        List<String> giftGoodsIds = new ArrayList<>();
    }

    /** type 0: a set at its plan's prices; type 1: the main goods with the accessories chosen */
    static final class Combination {
        String goodsId;
        int type;
        List<Plan> plans = new ArrayList<>();
    }

    static final class Plan {
        int index;
        /** items.get(0) is the main goods */
        List<PlanItem> items = new ArrayList<>();
    }

    static final class PlanItem {
        String skuId;
        double price;
    }

    DetailArea(ApiServer server) throws IOException {
        this.server = server;
        this.store = server.store;
        this.seed = store.read(server.gson, "detail.json", Seed.class);
        store.reductions = seed.reductions;
        store.gifts = seed.gifts;
    }

    void register() {
        server.route("GET", "honghu-goods-service/detil/goods/get", Auth.OPTIONAL, this::detail);
        server.route("POST", "honghu-collect-service/favorite/add_goods_favorite", Auth.REQUIRED, this::favourite);
        server.route("POST", "honghu-collect-service/favorite/delete_goods_favorite", Auth.REQUIRED, this::unfavourite);
        server.route("POST", "honghu-goods-service/add_goods_cart", Auth.REQUIRED, this::addCart);
        server.route("POST", "honghu-goods-service/add_goods_cart_combin", Auth.REQUIRED, this::addCombination);
        server.route("POST", "honghu-pin-service/pinPayRecord/payRecordList", Auth.OPTIONAL, this::groups);
        server.route("GET", "honghu-goods-service/detil/goods/getSourceGoods", Auth.OPTIONAL, this::source);
        server.route("POST", "honghu-collect-service/favorite/add_store_favorite", Auth.REQUIRED, this::follow);
        server.route("POST", "honghu-store-service/appStore/store/first", Auth.OPTIONAL, this::shop);
        server.route("GET", "honghu-search-service/luceneTools/apiForFeign/getGoodsByStoreId", Auth.OPTIONAL, this::shopGoods);
    }

    // ---------------------------------------------------------------- the goods detail

    /**
     * getCommodityDetail (goodsId): CommodityGoodsBean. The SKUs' spec texts ("key:value<br>...")
     * become the spec groups, each value numbered within the goods; a SKU's gspId is its values'
     * numbers in ascending order, joined. A signed-in viewer's footprints gain the goods.
     */
    private Object detail(Request req) {
        Goods g = goods(req.required("goodsId"));
        User user = req.user;
        if (user != null) {
            user.footprints.remove(g.id);
            user.footprints.add(0, g.id);
            user.footprintTimes.put(g.id, System.currentTimeMillis());
        }
        Shop shop = store.shop(g.storeId);
        Detail d = detailOf(g.id);
        Pin pin = pinOf(g.id);
        // the points a piece costs when contribution buys it (HometownArea's exchange goods), null when it can't
        Integer points = store.convertValues.get(g.id);
        Map<String, Map<String, Integer>> groups = new LinkedHashMap<>();
        List<Object> skuList = new ArrayList<>();
        int stock = 0;
        for (Sku s : g.skus) {
            List<Integer> ids = new ArrayList<>();
            for (String part : s.attr.split("<br>")) {
                String[] kv = part.split(":", 2);
                int next = groups.values().stream().mapToInt(Map::size).sum() + 1;
                ids.add(groups.computeIfAbsent(kv[0], k -> new LinkedHashMap<>()).computeIfAbsent(kv[1], k -> next));
            }
            ids.sort(null);
            StringBuilder gspId = new StringBuilder();
            for (int id : ids) gspId.append(id);
            stock += s.stock;
            skuList.add(ApiServer.obj(
                    "skuId", s.id,
                    "gspId", gspId.toString(),
                    "marketPrice", ApiServer.money(s.price),
                    "healthPrice", g.healthPrice(s),
                    "pinActivityPrice", Store.round(pin == null ? 0 : s.price * pin.discount),
                    "store", String.valueOf(s.stock),
                    "contributionValue", points == null ? null : String.valueOf(points),
                    "contributionStock", String.valueOf(s.stock)));
        }
        List<Object> attrSku = new ArrayList<>();
        for (Map.Entry<String, Map<String, Integer>> e : groups.entrySet()) {
            List<Object> values = new ArrayList<>();
            e.getValue().forEach((value, id) -> values.add(ApiServer.obj("valueId", id, "attrValue", value)));
            attrSku.add(ApiServer.obj("attrKey", e.getKey(), "goodsSpecsAttrs", values));
        }
        JsonObject source = sourceOf(g.id);
        Gift gift = store.giftOf(g.id);
        Combination combination = combinationOf(g.id);
        JsonObject reduction = store.reductionOf(g.id);
        List<String> pictures = new ArrayList<>();
        for (String p : g.pictures) pictures.add(Store.url(p));
        Map<String, Object> bean = ApiServer.obj(
                "id", g.id,
                "cloudGoodsId", source == null ? null : source.get("id").getAsString(),
                "title", g.title,
                "pictureList", pictures,
                "defaultPrice", ApiServer.money(g.price()),
                "defaultPricePinPrice", Store.round(pin == null ? 0 : g.price() * pin.discount),
                "healthStatus", g.healthStatus,
                "healthPrice", g.healthPrice,
                "favoriteFlag", user != null && user.favoriteGoods.contains(g.id) ? 1 : 0,
                "sourceFlag", g.sourceFlag,
                "goodsTagName", g.goodsTagName,
                "income", d == null ? 0 : d.income,
                "provinceName", g.provinceName,
                "cityName", g.cityName,
                "countyName", g.countyName,
                "goodsParamList", server.gson.toJson(d == null ? List.of() : d.params),
                "storeId", g.storeId,
                "storeName", shop == null ? null : shop.name,
                "storeLogoUrl", logo(shop),
                "goodsOnSaleCount", onSale(g.storeId).size(),
                "supplyName", shop == null ? null : shop.supplierName,
                "paramDetail", d == null ? null : d.html,
                "attrSku", attrSku,
                "skuList", skuList,
                "numStore", stock,
                "weight", d == null ? 0 : d.weight,
                "saleStatus", g.onSale() ? "0" : "1",
                "couponCount", 0,
                "contributionOpenConvert", points == null ? -1 : 1,
                "defaultContributionValue", points == null ? 0 : points,
                "pin", pin == null ? 0 : 1,
                "pinRule", pin == null ? null : ApiServer.obj("id", pin.id),
                "orderEnoughGiveStatus", gift == null ? 0 : g.enoughGive,
                "enoughReduce", reduction == null ? 0 : g.enoughReduce,
                "enoughReduceMap", reduction,
                "combinStatus", combination == null ? 0 : 1,
                "combinResult", combination == null ? null : List.of(combinationBean(combination)),
                "recommend", d == null ? null : d.recommend);
        if (gift != null) {
            List<Object> giftGoods = new ArrayList<>();
            for (String id : gift.giftGoodsIds) {
                Goods gg = store.goods(id);
                int left = 0;
                for (Sku s : gg.skus) left += s.stock;
                giftGoods.add(ApiServer.obj("goods_id", gg.id, "goods_name", gg.title, "goods_main_photo", gg.mainPicture(),
                        "goods_price", ApiServer.money(gg.price()), "goods_count", String.valueOf(left)));
            }
            bean.put("buyGiftRule", ApiServer.obj("giftState", 1, "conditionAmount", gift.conditionAmount,
                    "giftGoodsInfo", server.gson.toJson(giftGoods)));
            bean.put("buyGiftAmount", gift.conditionAmount);
        }
        return bean;
    }

    /** CombinationBean: each plan's goods_list, its goods named by SKU id, and the plan's price (the sum of its items) */
    private Map<String, Object> combinationBean(Combination c) {
        List<Object> plans = new ArrayList<>();
        for (Plan p : c.plans) {
            List<Object> goodsList = new ArrayList<>();
            double total = 0;
            for (PlanItem item : p.items) {
                Goods g = store.goodsOfSku(item.skuId);
                goodsList.add(ApiServer.obj("id", item.skuId, "goodsName", g.title, "img", g.mainPicture(),
                        "price", ApiServer.money(item.price)));
                total += item.price;
            }
            plans.add(ApiServer.obj("index", p.index, "plan_goods_price", Store.round(total), "goods_list", goodsList));
        }
        return ApiServer.obj("type", c.type, "goodsId", Integer.parseInt(c.goodsId),
                "mainGoodsSkuId", c.plans.get(0).items.get(0).skuId, "combinPlanGoodsSkuInfo", plans);
    }

    /** collectCommodity (goodsId, ownSale, storeId): the goods joins the user's favourites; answers the id to remove it by. */
    private Object favourite(Request req) {
        Goods g = goods(req.required("goodsId"));
        if (req.user.favoriteGoods.contains(g.id)) throw new Fail(16001, "已收藏过该商品");
        req.user.favoriteGoods.add(0, g.id);
        return new Ok(g.id, "收藏成功");
    }

    /** unCollectCommodity (goodsId) */
    private Object unfavourite(Request req) {
        if (!req.user.favoriteGoods.remove(req.required("goodsId"))) throw new Fail(16002, "未收藏该商品");
        return new Ok(null, "已取消收藏");
    }

    /**
     * addShopCart (goods_id, skuId, count, isSettlement, and for a group buy activityType 3,
     * activityId, helpDetailsId; for an exchange for contribution activityType 8, for a spokesperson
     * campaign activityType 6 and activityId): isSettlement
     * "1" adds the count to the user's cart line of that SKU; otherwise (buy now, group buy,
     * exchange) a line of its own goes to the order confirmation.
     * Answers CommodityAddShopCartBean: the line id and isSettlement as sent.
     */
    private Object addCart(Request req) {
        Goods g = goods(req.required("goods_id"));
        Sku sku = g.sku(req.required("skuId"));
        if (sku == null) throw new Fail(15008, "商品规格不存在");
        int count = req.intParam("count", 0);
        String settlement = req.required("isSettlement");
        double price = 0;
        // an exchange for contribution: the goods must take it, and the user must have the points
        Integer points = "8".equals(req.param("activityType")) ? store.convertValues.get(g.id) : Integer.valueOf(0);
        if (points == null) throw new Fail(17201, "该商品不支持贡献值兑换");
        if (req.user.contribution < points * count) throw new Fail(17202, "贡献值不足");
        if ("6".equals(req.param("activityType"))) {
            // a spokesperson campaign's goods, at the campaign's price
            Double campaign = store.campaignPrices.get(req.intParam("activityId", 0));
            if (campaign == null) throw new Fail(17401, "活动不存在");
            price = campaign;
        }
        if ("3".equals(req.param("activityType"))) {
            Pin pin = pinOf(g.id);
            if (pin == null || pin.id != req.intParam("activityId", 0)) throw new Fail(17001, "拼团活动不存在");
            int groupId = req.intParam("helpDetailsId", 0);
            if (groupId != 0) {
                Group group = group(groupId);
                if (group == null || group.pinId != pin.id || endTime(group) < System.currentTimeMillis()) throw new Fail(17002, "该拼单已结束");
                if (group.members.contains(req.user.id)) throw new Fail(17003, "您已在该拼单中");
                if (group.members.size() >= pin.size) throw new Fail(17004, "该拼单人数已满");
            }
            price = Store.round(sku.price * pin.discount);
        }
        CartItem line = null;
        if ("1".equals(settlement)) {
            for (CartItem i : store.cartOf(req.user)) {
                if (i.skuId.equals(sku.id) && !i.buyNow) line = i;
            }
        }
        CartArea.check(g, sku, count);
        if (line != null) CartArea.check(g, sku, count + line.count);
        if (line == null) {
            line = newLine(req.user, sku.id, !"1".equals(settlement), price);
            line.count = count;
            line.contribution = points;
        } else {
            line.count += count;
        }
        return new Ok(ApiServer.obj("cartId", String.valueOf(line.id), "isSettlement", settlement),
                "1".equals(settlement) ? "加入购物车成功" : "操作成功");
    }

    /**
     * getAddShopCombin (goods_id, combinType, index, skuId: the main SKU, goodsinfoIds: the chosen
     * accessories' SKU ids, isSettlement): one line a goods of the plan, at the plan's prices (a
     * set takes all its goods, accessories the main goods and those chosen). Answers the line
     * ids, joined by commas.
     */
    private Object addCombination(Request req) {
        Combination c = combinationOf(req.required("goods_id"));
        if (c == null || c.type != req.intParam("combinType", -1)) throw new Fail(17101, "组合活动不存在");
        int index = req.intParam("index", -1);
        Plan plan = c.plans.stream().filter(p -> p.index == index).findFirst().orElseThrow(() -> new Fail(17102, "组合方案不存在"));
        if (!plan.items.get(0).skuId.equals(req.required("skuId"))) throw new Fail(15008, "商品规格不存在");
        List<PlanItem> chosen = new ArrayList<>(plan.items);
        if (c.type == 1) {
            List<String> ids = Arrays.asList(req.params.getOrDefault("goodsinfoIds", "").split(","));
            chosen.removeIf(item -> item != plan.items.get(0) && !ids.contains(item.skuId));
            if (chosen.size() < 2) throw new Fail(17103, "至少选择一个配件！");
        }
        for (PlanItem item : chosen) {
            Goods g = store.goodsOfSku(item.skuId);
            CartArea.check(g, g.sku(item.skuId), 1);
        }
        String settlement = req.required("isSettlement");
        StringBuilder ids = new StringBuilder();
        for (PlanItem item : chosen) {
            CartItem line = newLine(req.user, item.skuId, !"1".equals(settlement), item.price);
            line.count = 1;
            ids.append(ids.length() == 0 ? "" : ",").append(line.id);
        }
        return ApiServer.obj("cartId", ids.toString(), "isSettlement", settlement);
    }

    /** getPayRecordList (currentPage, pageSize, goodsId): the goods' open groups that still lack people, ending first. */
    private Object groups(Request req) {
        Pin pin = pinOf(req.required("goodsId"));
        List<Map<String, Object>> open = new ArrayList<>();
        if (pin != null) {
            List<Group> list = new ArrayList<>(seed.groups);
            list.sort(Comparator.comparingLong(this::endTime));
            for (Group group : list) {
                if (group.pinId != pin.id || endTime(group) < System.currentTimeMillis() || group.members.size() >= pin.size) continue;
                User leader = store.userById(group.members.get(0));
                List<Object> users = new ArrayList<>();
                for (int id : group.members) {
                    User u = store.userById(id);
                    users.add(ApiServer.obj("headUrl", photo(u), "pinType", id == leader.id ? 0 : 1));
                }
                int few = pin.size - group.members.size();
                // a leader without a nickname shows as the masked mobile
                String name = leader.nickName == null || leader.nickName.isEmpty()
                        ? leader.mobile.substring(0, 3) + "****" + leader.mobile.substring(7) : leader.nickName;
                open.add(ApiServer.obj("id", group.id, "headUrl", photo(leader), "userName", name,
                        "fewCount", few, "endTime", endTime(group),
                        "pinUser", ApiServer.obj("userName", name, "fewCount", few, "userList", users)));
            }
        }
        return ApiServer.obj("rowCount", open.size(),
                "result", Store.page(open, req.intParam("currentPage", 1), req.intParam("pageSize", 10)));
    }

    /** getSourceGoods (id): the traceable goods' record, with its goods' title, pictures, price range and origin. */
    private Object source(Request req) {
        String id = req.required("id");
        for (JsonObject s : seed.sources) {
            if (!s.get("id").getAsString().equals(id)) continue;
            Goods g = goods(s.get("goodsId").getAsString());
            List<String> pictures = new ArrayList<>();
            for (String p : g.pictures) pictures.add(Store.url(p));
            double top = 0;
            for (Sku sku : g.skus) top = Math.max(top, sku.price);
            JsonObject bean = s.deepCopy();
            server.gson.toJsonTree(ApiServer.obj("title", g.title, "pictureList", pictures, "lowPrice", g.price(), "topPrice", top,
                    "goodsTagName", g.goodsTagName, "provinceName", g.provinceName, "cityName", g.cityName, "countyName", g.countyName))
                    .getAsJsonObject().entrySet().forEach(e -> bean.add(e.getKey(), e.getValue()));
            return bean;
        }
        throw new Fail(12004, "溯源信息不存在");
    }

    // ---------------------------------------------------------------- the shop page

    /** followShop and cancelFollowShop (id) share the path: it turns the follow over; FollowShopBean.ret is the state after. */
    private Object follow(Request req) {
        Shop shop = store.shop(req.required("id"));
        if (shop == null) throw new Fail(12001, "店铺不存在");
        List<String> followed = req.user.favoriteStores;
        boolean now = !followed.remove(shop.id);
        if (now) followed.add(0, shop.id);
        return new Ok(ApiServer.obj("ret", now ? 1 : 0), now ? "关注成功" : "已取消关注");
    }

    /** shopHome (storeId): ShopHomeBean with the shop's sales and whether the viewer follows it. */
    private Object shop(Request req) {
        Shop shop = store.shop(req.required("storeId"));
        if (shop == null) throw new Fail(12001, "店铺不存在");
        int sales = 0;
        for (Goods g : onSale(shop.id)) sales += g.saleCount;
        return ApiServer.obj("storeId", shop.id, "storeName", shop.name,
                "storeLogo", logo(shop),
                "salesCount", sales,
                "favoriteStatus", req.user != null && req.user.favoriteStores.contains(shop.id) ? 1 : 0);
    }

    /** shopGoodsList (storeId, pageNo, rankType): 0/1 the shop's order, 2 sales high to low, 3 price low to high, 4 high to low. */
    private Object shopGoods(Request req) {
        String storeId = req.required("storeId");
        if (store.shop(storeId) == null) throw new Fail(12001, "店铺不存在");
        List<Goods> list = onSale(storeId);
        switch (req.intParam("rankType", 0)) {
            case 2:
                list.sort(Comparator.comparingInt((Goods g) -> g.saleCount).reversed());
                break;
            case 3:
                list.sort(Comparator.comparingDouble(Goods::price));
                break;
            case 4:
                list.sort(Comparator.comparingDouble(Goods::price).reversed());
                break;
            default:
                break;
        }
        List<Object> page = new ArrayList<>();
        for (Goods g : Store.page(list, req.intParam("pageNo", 1), SHOP_PAGE)) {
            page.add(ApiServer.obj("goodsId", g.id, "ownSale", Integer.parseInt(g.ownSale), "title", g.title,
                    "pictureUrl", g.mainPicture(), "marketPrice", g.price(), "storeSaleCount", g.saleCount));
        }
        return ApiServer.obj("totalCount", list.size(), "totalPage", Store.pages(list.size(), SHOP_PAGE), "list", page);
    }

    // ---------------------------------------------------------------- look-ups

    private Goods goods(String id) {
        Goods g = store.goods(id);
        if (g == null || "1".equals(g.deleteFlag)) throw new Fail(12002, "商品不存在或已删除");
        return g;
    }

    /** the shop's goods on sale */
    private List<Goods> onSale(String storeId) {
        List<Goods> list = new ArrayList<>();
        for (Goods g : store.goods) {
            if (g.storeId.equals(storeId) && g.onSale()) list.add(g);
        }
        return list;
    }

    private CartItem newLine(User user, String skuId, boolean buyNow, double price) {
        CartItem line = new CartItem();
        for (CartItem i : store.cart) line.id = Math.max(line.id, i.id);
        line.id++;
        line.userId = user.id;
        line.skuId = skuId;
        line.buyNow = buyNow;
        line.price = price;
        store.cart.add(line);
        return line;
    }

    private Detail detailOf(String goodsId) {
        return seed.details.stream().filter(d -> d.goodsId.equals(goodsId)).findFirst().orElse(null);
    }

    /** the goods' group-buy rule, when the goods takes part (goods.pin 1) */
    private Pin pinOf(String goodsId) {
        Goods g = store.goods(goodsId);
        if (g == null || g.pin != 1) return null;
        return seed.pins.stream().filter(p -> p.goodsId.equals(goodsId)).findFirst().orElse(null);
    }

    private Group group(int id) {
        return seed.groups.stream().filter(gr -> gr.id == id).findFirst().orElse(null);
    }

    private long endTime(Group group) {
        return started + group.hoursLeft * 3_600_000L;
    }

    private Combination combinationOf(String goodsId) {
        return seed.combinations.stream().filter(c -> c.goodsId.equals(goodsId)).findFirst().orElse(null);
    }

    private JsonObject sourceOf(String goodsId) {
        return seed.sources.stream().filter(s -> s.get("goodsId").getAsString().equals(goodsId)).findFirst().orElse(null);
    }

    private static String logo(Shop shop) {
        return shop == null || shop.logo == null ? null : Store.url(shop.logo.path + "/" + shop.logo.name);
    }

    private static String photo(User u) {
        return u.photo == null ? null : Store.url(u.photo.path + "/" + u.photo.name);
    }
}
