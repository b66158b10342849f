package com.shop.hsz88.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.shop.hsz88.server.ApiServer.Auth;
import com.shop.hsz88.server.ApiServer.Fail;
import com.shop.hsz88.server.ApiServer.Ok;
import com.shop.hsz88.server.ApiServer.Request;
import com.shop.hsz88.server.Store.CartItem;
import com.shop.hsz88.server.Store.Goods;
import com.shop.hsz88.server.Store.Shop;
import com.shop.hsz88.server.Store.Sku;
import com.shop.hsz88.server.Store.User;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The cart tab (ShopCarPresent): the signed-in user's cart grouped by shop, changing a line's
 * count, removing lines, and settling the chosen lines before the order is confirmed.
 */
final class CartArea {

    private final ApiServer server;
    private final Store store;

    CartArea(ApiServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.route("GET", "honghu-goods-service/cart/show_goods_cart", Auth.REQUIRED, this::cart);
        server.route("POST", "honghu-goods-service/appCart/cart/update_goods_cart", Auth.REQUIRED, this::updateCount);
        server.route("POST", "honghu-goods-service/appCart/cart/delete_goods_cart", Auth.REQUIRED, this::remove);
        server.route("POST", "honghu-goods-service/appCart/cart/settlement", Auth.REQUIRED, this::settle);
    }

    /**
     * getGoods_cart: List of CartBean.CartListBean, one group per shop, newest lines first. Lines
     * whose goods is off sale or deleted come with their saleStatus / deleteFlag, and the app
     * shows them as lost goods.
     */
    private Object cart(Request req) {
        List<CartItem> items = store.cartOf(req.user);
        Map<String, List<Object>> byShop = new LinkedHashMap<>();
        for (int i = items.size() - 1; i >= 0; i--) {
            CartItem item = items.get(i);
            Goods g = store.goodsOfSku(item.skuId);
            if (g == null || item.buyNow) continue;
            byShop.computeIfAbsent(g.storeId, k -> new ArrayList<>()).add(line(item, g));
        }
        List<Object> groups = new ArrayList<>();
        for (Map.Entry<String, List<Object>> e : byShop.entrySet()) {
            Shop shop = store.shop(e.getKey());
            groups.add(ApiServer.obj(
                    "storeName", shop == null ? null : shop.name,
                    "cartResponseVos", e.getValue()));
        }
        return groups;
    }

    private Map<String, Object> line(CartItem item, Goods g) {
        Sku sku = g.sku(item.skuId);
        Shop shop = store.shop(g.storeId);
        return ApiServer.obj(
                "id", item.id,
                "retailerId", shop == null ? null : shop.retailerId,
                "storeId", g.storeId,
                "storeName", shop == null ? null : shop.name,
                "skuId", sku.id,
                "attrSku", sku.attr,
                "univalence", ApiServer.money(store.unit(item)),
                "ownSale", g.ownSale,
                "goodsName", g.title,
                "goodsId", g.id,
                "picture", g.mainPicture(),
                "batchQuantity", item.count,
                "batchPrice", store.unit(item),
                "store", sku.stock,
                "saleStatus", g.saleStatus,
                "supplierName", shop == null ? null : shop.supplierName,
                "sourceStatus", String.valueOf(g.sourceFlag),
                "isNewRecord", "false",
                "deleteFlag", g.deleteFlag);
    }

    /** getGoodCount (skuId, count): sets the count of the user's line of that SKU; GoodsCountBean. */
    private Object updateCount(Request req) {
        String skuId = req.required("skuId");
        int count = req.intParam("count", -1);
        CartItem item = null;
        for (CartItem i : store.cartOf(req.user)) {
            if (i.skuId.equals(skuId) && !i.buyNow) item = i;
        }
        if (item == null) throw new Fail(15001, "购物车中没有该商品");
        Goods g = store.goodsOfSku(skuId);
        check(g, g.sku(skuId), count);
        item.count = count;
        return new Ok(ApiServer.obj("number", String.valueOf(count), "message", "修改成功"), "修改成功");
    }

    /** getRemoveGood: the body is the JSON array of line ids to remove from the user's cart. */
    private Object remove(Request req) {
        JsonElement body = req.json();
        if (!body.isJsonArray() || body.getAsJsonArray().size() == 0) throw new Fail(15004, "请选择要删除的商品");
        Set<Long> ids = new HashSet<>();
        for (JsonElement e : body.getAsJsonArray()) {
            ids.add(e.getAsLong());
        }
        User user = req.user;
        List<String> removed = new ArrayList<>();
        store.cart.removeIf(item -> {
            if (item.userId == user.id && ids.contains(item.id)) {
                removed.add(String.valueOf(item.id));
                return true;
            }
            return false;
        });
        if (removed.isEmpty()) throw new Fail(15005, "购物车中没有这些商品");
        int count = 0;
        double total = 0;
        for (CartItem item : store.cartOf(user)) {
            Goods g = store.goodsOfSku(item.skuId);
            count += item.count;
            if (g != null && g.onSale()) total += store.unit(item) * item.count;
        }
        return new Ok(ApiServer.obj("count", count, "ids", removed, "total_price", Store.round(total)), "删除成功");
    }

    /**
     * getSettlement: jsonCartItemList is the list of chosen lines, each {"goodsSkuId","count","id"}
     * (a QueryMap list arrives as its toString: "[{...}, {...}]"). Each line must be the user's,
     * on sale and in stock; its count is taken over. Answers ShopCarSettlementBean: the settled
     * line ids, which the order confirmation then reads back.
     */
    private Object settle(Request req) {
        String raw = req.required("jsonCartItemList");
        JsonArray chosen;
        try {
            chosen = JsonParser.parseString(raw).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new Fail(10001, "参数格式不正确: jsonCartItemList");
        }
        if (chosen.size() == 0) throw new Fail(15006, "请选择结算的商品");
        List<CartItem> mine = store.cartOf(req.user);
        List<CartItem> lines = new ArrayList<>();
        List<Integer> counts = new ArrayList<>();
        for (JsonElement e : chosen) {
            JsonObject o = e.isJsonPrimitive() ? JsonParser.parseString(e.getAsString()).getAsJsonObject() : e.getAsJsonObject();
            long id = o.get("id").getAsLong();
            CartItem item = null;
            for (CartItem i : mine) {
                if (i.id == id) item = i;
            }
            if (item == null) throw new Fail(15005, "购物车中没有该商品");
            if (o.has("goodsSkuId") && !item.skuId.equals(o.get("goodsSkuId").getAsString())) {
                throw new Fail(15007, "商品规格已变化，请刷新购物车");
            }
            int count = o.has("count") ? o.get("count").getAsInt() : item.count;
            Goods g = store.goodsOfSku(item.skuId);
            check(g, g.sku(item.skuId), count);
            lines.add(item);
            counts.add(count);
        }
        List<Object> cartList = new ArrayList<>();
        for (int i = 0; i < lines.size(); i++) {
            lines.get(i).count = counts.get(i);
            cartList.add(ApiServer.obj("id", String.valueOf(lines.get(i).id)));
        }
        // defaultAddress: the user's default address id, once addresses are served (null until then)
        return ApiServer.obj("cartList", cartList, "defaultAddress", null);
    }

    /** a line of this goods / SKU may hold count pieces */
    static void check(Goods g, Sku sku, int count) {
        if (g == null || sku == null || !g.onSale()) throw new Fail(15002, "商品已失效");
        if (count < 1) throw new Fail(15003, "购买数量不能小于1");
        if (count > sku.stock) throw new Fail(15003, "库存不足，最多可购买" + sku.stock + "件");
    }
}
