package com.shop.hsz88.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.shop.hsz88.server.ApiServer.Auth;
import com.shop.hsz88.server.ApiServer.Fail;
import com.shop.hsz88.server.ApiServer.Ok;
import com.shop.hsz88.server.ApiServer.Request;
import com.shop.hsz88.server.Store.Address;
import com.shop.hsz88.server.Store.CartItem;
import com.shop.hsz88.server.Store.Coupon;
import com.shop.hsz88.server.Store.Goods;
import com.shop.hsz88.server.Store.Order;
import com.shop.hsz88.server.Store.OrderGoods;
import com.shop.hsz88.server.Store.Shop;
import com.shop.hsz88.server.Store.Sku;
import com.shop.hsz88.server.Store.Track;
import com.shop.hsz88.server.Store.User;
import com.shop.hsz88.server.Store.UserCoupon;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Confirming and submitting orders, paying, the order lists and details, shipping tracks and
 * after-sales returns (ReturnsArea). Orders live in orders.json (Store.Order).
 */
final class OrderArea {

    /** a shop's order ships free from this goods amount, else it pays FREIGHT */
    static final double FREE_SHIPPING_FROM = 99;
    static final double FREIGHT = 10;
    /** the pay platform that the pay dialog's mini program pays through */
    static final String PLATFORM_CODE = "HSZ88";

    private final ApiServer server;
    private final Store store;
    /** the after-sales, which the order lines show */
    private final ReturnsArea returns;

    OrderArea(ApiServer server) throws IOException {
        this.server = server;
        this.store = server.store;
        this.returns = new ReturnsArea(server);
    }

    void register() {
        server.route("POST", "honghu-goods-service/cartOrder/goods_cart2", Auth.REQUIRED, this::confirm);
        server.route("POST", "honghu-goods-service/cartOrder/goods_cart3", Auth.REQUIRED, this::submit);
        server.route("GET", "honghu-sso-service/get/yptToken", Auth.NONE, this::payToken);

        server.route("GET", "honghu-order-service/orderForm/buyer/getOrderList", Auth.REQUIRED, this::list);
        server.route("GET", "honghu-order-service/orderForm/buyer/getOrderDetail", Auth.REQUIRED, this::detail);
        server.route("GET", "honghu-order-service/orderForm/buyer/order_cancel_save", Auth.REQUIRED, this::cancel);
        server.route("POST", "honghu-order-service/orderForm/buyer/deleteOrder", Auth.REQUIRED, this::delete);
        server.route("GET", "honghu-order-service/orderForm/buyer/order_cofirm", Auth.REQUIRED, this::confirmReceipt);
        server.route("POST", "honghu-order-service/buyer/ship_detail1", Auth.REQUIRED, this::shipDetail);
        returns.register();
    }

    // ---------------------------------------------------------------- confirming and submitting

    /** a shop's part of a confirmation: its cart lines and what they cost */
    private final class ShopPart {
        final String storeId;
        final List<CartItem> lines = new ArrayList<>();
        double goods;
        UserCoupon coupon;
        double couponPrice;

        ShopPart(String storeId) {
            this.storeId = storeId;
        }

        double freight() {
            return goods >= FREE_SHIPPING_FROM ? 0 : FREIGHT;
        }

        /** what this part's lines of the goods that match come to */
        double amount(Predicate<Goods> which) {
            double sum = 0;
            for (CartItem line : lines) {
                if (which.test(store.goodsOfSku(line.skuId))) sum += store.unit(line) * line.count;
            }
            return sum;
        }

        /** each full reduction that the goods pages show takes off its highest step that its goods here reach */
        double reduce() {
            double off = 0;
            for (JsonObject rule : store.reductions) {
                double base = amount(g -> rule(store, g) == rule);
                double step = 0;
                for (JsonElement e : rule.getAsJsonArray("list")) {
                    JsonObject s = e.getAsJsonObject();
                    if (Store.round(base) >= s.get("enough").getAsDouble()) step = Math.max(step, s.get("reduce").getAsDouble());
                }
                off += step;
            }
            return off;
        }

        /** the send-full gifts that this part's goods reach: a piece of each gift goods, while it lasts */
        List<Sku> gifts() {
            List<Sku> gifts = new ArrayList<>();
            for (DetailArea.Gift gift : store.gifts) {
                double base = amount(g -> g.enoughGive == 1 && gift.goodsIds.contains(g.id));
                if (base == 0 || Store.round(base) < gift.conditionAmount) continue;
                for (String id : gift.giftGoodsIds) {
                    store.goods(id).skus.stream().filter(sku -> sku.stock > 0).findFirst().ifPresent(gifts::add);
                }
            }
            return gifts;
        }

        double pay() {
            return Store.round(goods + freight() - reduce() - couponPrice);
        }

        /** what a coupon takes off this part: 0 when it does not apply */
        double off(Coupon c) {
            if ((c.couponType == 4 || c.couponType == 5) && !storeId.equals(c.storeId)) return 0;
            double base = amount(g -> c.couponType == 3 || c.couponType == 5 || c.goodsIds.contains(g.id));
            if (base == 0 || base < c.couponOrderAmount) return 0;
            return Store.round(Math.min(base, c.faceAmountType == 1 ? c.couponAmount : base * (1 - c.couponAmount / 100)));
        }
    }

    /**
     * The goods that gcs names, grouped by shop, each on sale and in stock: the user's cart lines
     * (their ids, comma-joined), or goods bought at once (OrderActivity.create: the JSON list of
     * CommodityOrderBean.ListEntity, each cartItemList entry a goodsSkuId and batchQuantity).
     */
    private List<ShopPart> parts(User user, String gcs) {
        List<CartItem> lines = new ArrayList<>();
        if (gcs.startsWith("[")) {
            try {
                for (JsonElement group : JsonParser.parseString(gcs).getAsJsonArray()) {
                    for (JsonElement e : group.getAsJsonObject().getAsJsonArray("cartItemList")) {
                        CartItem line = new CartItem();
                        line.userId = user.id;
                        line.skuId = e.getAsJsonObject().get("goodsSkuId").getAsString();
                        line.count = e.getAsJsonObject().get("batchQuantity").getAsInt();
                        lines.add(line);
                    }
                }
            } catch (RuntimeException e) {
                throw new Fail(10001, "参数格式不正确: gcs");
            }
        } else {
            for (String id : gcs.split(",")) {
                CartItem line = null;
                for (CartItem c : store.cartOf(user)) {
                    if (String.valueOf(c.id).equals(id.trim())) line = c;
                }
                if (line == null) throw new Fail(15005, "购物车中没有该商品");
                lines.add(line);
            }
        }
        Map<String, ShopPart> byShop = new LinkedHashMap<>();
        for (CartItem line : lines) {
            Goods g = store.goodsOfSku(line.skuId);
            Sku sku = g == null ? null : g.sku(line.skuId);
            if (sku == null || !g.onSale()) throw new Fail(15002, "商品已失效");
            if (line.count < 1) throw new Fail(15003, "购买数量不能小于1");
            if (line.count > sku.stock) throw new Fail(15003, g.title + " 库存不足，最多可购买" + sku.stock + "件");
            ShopPart part = byShop.computeIfAbsent(g.storeId, ShopPart::new);
            part.lines.add(line);
            part.goods += store.unit(line) * line.count;
        }
        // each part takes the best of the user's unused coupons that applies to it
        List<UserCoupon> free = new ArrayList<>();
        for (UserCoupon u : store.userCoupons) {
            if (u.userId == user.id && u.status(store.coupon(u.couponId)) == 0) free.add(u);
        }
        for (ShopPart part : byShop.values()) {
            for (UserCoupon u : free) {
                double off = part.off(store.coupon(u.couponId));
                if (off > part.couponPrice) {
                    part.coupon = u;
                    part.couponPrice = off;
                }
            }
            free.remove(part.coupon);
        }
        return new ArrayList<>(byShop.values());
    }

    /** buyConfirmOrder (gcs): ConfirmOrderBean, the user's addresses and each shop's goods and totals. */
    private Object confirm(Request req) {
        double total = 0;
        List<Object> list = new ArrayList<>();
        List<ShopPart> parts = parts(req.user, req.required("gcs"));
        for (ShopPart part : parts) {
            List<Object> goods = new ArrayList<>();
            // an exchange part counts in points, with no freight, reduction or coupon
            int points = points(List.of(part));
            for (CartItem line : part.lines) {
                Goods g = store.goodsOfSku(line.skuId);
                Sku sku = g.sku(line.skuId);
                goods.add(ApiServer.obj("goods_name", g.title, "photoUrl", g.mainPicture(), "spec_info", sku.attr,
                        "price", ApiServer.money(points > 0 ? line.contribution : store.unit(line)), "count", line.count, "whether_choose_gift", 0));
            }
            for (Sku gift : part.gifts()) {
                Goods g = store.goodsOfSku(gift.id);
                goods.add(ApiServer.obj("goods_name", g.title, "photoUrl", g.mainPicture(), "spec_info", gift.attr,
                        "price", ApiServer.money(0), "count", 1, "whether_choose_gift", 1));
            }
            Shop shop = store.shop(part.storeId);
            list.add(ApiServer.obj("store_id", part.storeId, "store_name", shop == null ? null : shop.name, "gc_list", goods,
                    "cartGoodsPrice", points > 0 ? points : Store.round(part.goods), "carFreight", points > 0 ? 0 : part.freight(),
                    "cartReduce", points > 0 ? 0 : part.reduce(), "couponPrice", points > 0 ? 0 : part.couponPrice,
                    "cartPrice", points > 0 ? points : part.pay()));
            total += part.pay();
        }
        List<Object> addrs = new ArrayList<>();
        for (Address a : store.addressesOf(req.user)) {
            addrs.add(store.addressBean(a));
        }
        // an exchange (activity type 8) shows its total in contribution points
        int points = points(parts);
        return ApiServer.obj("addrs", addrs, "list", list, "activityType", points > 0 ? 8 : 0, "totalPrice", points > 0 ? points : Store.round(total));
    }

    /** the points that contribution pays for the parts' lines (an exchange), 0 when money pays */
    private static int points(List<ShopPart> parts) {
        int points = 0;
        for (ShopPart part : parts) {
            for (CartItem line : part.lines) points += line.contribution * line.count;
        }
        return points;
    }

    /**
     * addOrder (addr_id, gcs, goods_amount, store_id): one unpaid order per shop under one pay
     * summary, at the amount the user confirmed; takes the stock and the lines out of the cart. An
     * exchange for contribution is paid with the user's points at once (trade type 1).
     * AddOrderBean: the summary to pay.
     */
    private Object submit(Request req) {
        Address address = null;
        for (Address a : store.addressesOf(req.user)) {
            if (a.id.equals(req.required("addr_id"))) address = a;
        }
        if (address == null) throw new Fail(16002, "收货地址不存在");
        if (address.townId == null || address.townId.isEmpty()) throw new Fail(10029, "收货地址缺少街道信息，请补充");
        List<ShopPart> parts = parts(req.user, req.required("gcs"));
        double total = 0;
        for (ShopPart part : parts) {
            total += part.pay();
        }
        double confirmed;
        try {
            confirmed = Double.parseDouble(req.required("goods_amount"));
        } catch (NumberFormatException e) {
            throw new Fail(10001, "参数格式不正确: goods_amount");
        }
        int points = points(parts);
        if (points == 0 && Math.abs(confirmed - total) > 0.005) throw new Fail(16003, "订单金额有变化，请重新确认订单");
        long now = System.currentTimeMillis();
        String summaryId = "S" + newOrderId(now);
        // an exchange: the user's points pay it now (trade type 1), recorded with the order
        if (points > 0) store.spendContribution(req.user, points, summaryId);
        for (ShopPart part : parts) {
            Order o = new Order();
            o.id = newOrderId(now);
            o.userId = req.user.id;
            o.orderStatus = points > 0 ? "20" : "10";
            o.storeId = part.storeId;
            o.addTime = now;
            o.summaryId = summaryId;
            o.receiverName = address.trueName;
            o.receiverMobile = address.mobile;
            o.receiverArea = store.areaName(address.provinceId) + store.areaName(address.cityId)
                    + store.areaName(address.districtId) + store.areaName(address.townId);
            o.receiverAreaInfo = address.area_info;
            o.shipPrice = part.freight();
            o.reducePrice = part.reduce();
            o.couponPrice = part.couponPrice;
            if (part.coupon != null) {
                part.coupon.used = true;
                o.userCouponId = part.coupon.id;
            }
            for (CartItem line : part.lines) {
                OrderGoods item = new OrderGoods();
                Goods g = store.goodsOfSku(line.skuId);
                item.goodsId = g.id;
                item.skuId = line.skuId;
                item.count = line.count;
                item.price = store.unit(line);
                g.sku(line.skuId).stock -= line.count;
                o.items.add(item);
                store.cart.remove(line);
            }
            for (Sku gift : part.gifts()) {
                OrderGoods item = new OrderGoods();
                item.goodsId = store.goodsOfSku(gift.id).id;
                item.skuId = gift.id;
                item.count = 1;
                item.gift = true;
                gift.stock--;
                o.items.add(item);
            }
            store.orders.add(o);
        }
        return ApiServer.obj("id", summaryId, "tradeType", points > 0 ? 1 : 0, "addTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(now)),
                "payMoney", points > 0 ? 0 : Store.round(total), "platformCode", PLATFORM_CODE);
    }

    /** a new order number: the day and a sequence, e.g. 202406150010 */
    private String newOrderId(long now) {
        String day = new SimpleDateFormat("yyyyMMdd").format(new Date(now));
        for (int n = store.orders.size() + 1; ; n++) {
            String id = day + String.format("%04d", n);
            boolean taken = false;
            for (Order o : store.orders) {
                taken |= o.id.equals(id) || ("S" + id).equals(o.summaryId);
            }
            if (!taken) return id;
        }
    }

    /** getYptToken: a token and auth code for the pay platform's mini program. */
    private Object payToken(Request req) {
        return ApiServer.obj("token", store.randomHex(16), "authCode", store.randomHex(4));
    }

    // ---------------------------------------------------------------- the orders

    /** one of the user's orders */
    static Order mine(Store store, User user, String id) {
        for (Order o : store.orders) {
            if (o.id.equals(id) && o.userId == user.id) return o;
        }
        throw new Fail(16001, "订单不存在");
    }

    /** the full reduction that a goods takes, null when it takes none */
    private static JsonObject rule(Store store, Goods g) {
        return g == null || g.enoughReduce != 1 ? null : store.reductionOf(g.id);
    }

    /** a line's share of the order's full reduction, spread over the goods that take one by their amounts */
    static double reduceOf(Store store, Order o, OrderGoods item) {
        double base = 0;
        for (OrderGoods i : o.items) {
            if (rule(store, store.goods(i.goodsId)) != null) base += i.price * i.count;
        }
        return base == 0 || rule(store, store.goods(item.goodsId)) == null ? 0 : Store.round(o.reducePrice * item.price * item.count / base);
    }

    /** what was paid for a line: its amount less its share of the full reduction and of the coupon (spread over the goods amount) */
    static double paid(Store store, Order o, OrderGoods item) {
        double amount = item.price * item.count;
        double coupon = o.goodsAmount() == 0 ? 0 : o.couponPrice * amount / o.goodsAmount();
        return Store.round(amount - reduceOf(store, o, item) - coupon);
    }

    /** a list tab's status: "" all, "20" paid and not shipped, "30" shipped and not received */
    private static boolean inTab(String tab, String status) {
        if (tab == null || tab.isEmpty()) return true;
        if (tab.equals("20")) return status.equals("20") || status.equals("26");
        if (tab.equals("30")) return status.equals("30") || status.equals("40");
        return tab.equals(status);
    }

    /**
     * getOrderList (order_status, currentPage, pageSize, activityType): OrderListBean, the user's
     * orders of the tab, newest first. activityType "3" asks for group orders, which the shop has none of.
     */
    private Object list(Request req) {
        String tab = req.param("order_status");
        String activityType = req.param("activityType");
        int page = req.intParam("currentPage", 1);
        int size = req.intParam("pageSize", 10);
        List<Order> mine = new ArrayList<>();
        for (Order o : store.orders) {
            if (o.userId == req.user.id && inTab(tab, o.orderStatus) && (activityType == null || activityType.equals("0"))) mine.add(o);
        }
        mine.sort((a, b) -> Long.compare(b.addTime, a.addTime));
        List<Object> result = new ArrayList<>();
        for (Order o : Store.page(mine, page, size)) {
            Map<String, Object> item = order(o);
            item.put("totalPrice", ApiServer.money(o.payPrice()));
            result.add(item);
        }
        return ApiServer.obj("pages", Store.pages(mine.size(), size), "pageSize", size, "currentPage", page,
                "rowCount", mine.size(), "order_status", tab, "result", result);
    }

    /** what a list item and a detail share */
    private Map<String, Object> order(Order o) {
        Shop shop = store.shop(o.storeId);
        int count = 0;
        List<Object> goods = new ArrayList<>();
        for (int i = 0; i < o.items.size(); i++) {
            count += o.items.get(i).count;
            goods.add(line(o, i));
        }
        return ApiServer.obj("id", o.id, "order_id", o.id, "ypt_orderId", "YPT" + o.id, "user_id", o.userId,
                "summary_id", o.summaryId, "order_status", o.orderStatus, "store_id", o.storeId,
                "store_name", shop == null ? null : shop.name, "sum_count", count, "order_source", 0,
                "active_order_type", 0, "addTime", o.addTime, "platformCode", PLATFORM_CODE, "goodsList", goods);
    }

    /** an order line, with its after-sale when it has one */
    private Map<String, Object> line(Order o, int index) {
        OrderGoods item = o.items.get(index);
        Goods g = store.goods(item.goodsId);
        Sku sku = g == null ? null : g.sku(item.skuId);
        String itemId = o.id + "-" + (index + 1);
        ReturnsArea.AfterSale sale = returns.latest(o.id, itemId);
        return ApiServer.obj("itemOrderId", itemId, "goods_id", item.goodsId, "skuId", item.skuId,
                "goods_gsp_ids", item.skuId, "goods_name", g == null ? null : g.title,
                "goods_gsp_val", sku == null ? "" : sku.attr, "goods_mainphoto_path", g == null ? null : g.mainPicture(),
                "goods_count", item.count, "goods_price", ApiServer.money(item.price),
                "goods_all_price", ApiServer.money(item.price * item.count), "true_goods_price", ApiServer.money(item.price),
                "ownSale", g == null ? "0" : g.ownSale, "whether_choose_gift", item.gift ? 1 : 0, "activity_type", 0,
                "reduce", reduceOf(store, o, item), "reducedTotalPrice", paid(store, o, item),
                "returnOrderId", o.id, "afterSaleId", sale == null ? "" : sale.id,
                "saleAfterState", sale == null ? "" : sale.refundStatus, "goods_return_status", sale == null ? "" : sale.state);
    }

    /** getOrderDetail (id): OrderDetailPayBean of one of the user's orders. */
    private Object detail(Request req) {
        Order o = mine(store, req.user, req.required("id"));
        Map<String, Object> info = order(o);
        info.put("payPrice", o.payPrice());
        info.put("goods_amount", ApiServer.money(o.goodsAmount()));
        info.put("ship_price", o.shipPrice);
        info.put("receiver_Name", o.receiverName);
        info.put("receiver_mobile", o.receiverMobile);
        info.put("receiver_area", o.receiverArea);
        info.put("receiver_area_info", o.receiverAreaInfo);
        info.put("payTime", o.payTime == 0 ? null : String.valueOf(o.payTime));
        // the screen shows confirmTime as the time of shipping
        info.put("confirmTime", o.shipTime == 0 ? null : String.valueOf(o.shipTime));
        info.put("shipTime", o.shipTime == 0 ? null : String.valueOf(o.shipTime));
        info.put("expressInfo", o.expressCompany == null ? null : ApiServer.obj("express_company_name", o.expressCompany));
        return ApiServer.obj("active_order_type", 0, "orderInfo", info);
    }

    /** getOrderCancel (id, publicId, state_info, summaryId): an unpaid or not yet accepted order is cancelled and its stock returns. */
    private Object cancel(Request req) {
        Order o = mine(store, req.user, req.required("id"));
        if (!o.orderStatus.equals("10") && !o.orderStatus.equals("20")) throw new Fail(16004, "该订单当前不能取消");
        o.orderStatus = "0";
        for (UserCoupon u : store.userCoupons) {
            if (u.id == o.userCouponId) u.used = false;
        }
        for (OrderGoods item : o.items) {
            Goods g = store.goods(item.goodsId);
            if (g != null && g.sku(item.skuId) != null) g.sku(item.skuId).stock += item.count;
        }
        return new Ok(null, "订单已取消");
    }

    /** getOrderDelete (id, publicId, yptOrderId): a cancelled, refunded or finished order leaves the user's list. */
    private Object delete(Request req) {
        Order o = mine(store, req.user, req.required("id"));
        if (!Arrays.asList("0", "25", "60", "65").contains(o.orderStatus)) throw new Fail(16005, "该订单当前不能删除");
        store.orders.remove(o);
        return new Ok(null, "订单已删除");
    }

    /** getOrderConfirm / getActiveOrderConfirm (id[, deliverGoodsId]): a shipped order is received and done. */
    private Object confirmReceipt(Request req) {
        Order o = mine(store, req.user, req.required("id"));
        if (!o.orderStatus.equals("30") && !o.orderStatus.equals("40")) throw new Fail(16006, "该订单当前不能确认收货");
        o.orderStatus = "60";
        return new Ok(null, "确认收货成功");
    }

    /** getShipDetail (order_id, ...): ShipDetailBean, the shipped goods, the express company and the tracks kept for the order. */
    private Object shipDetail(Request req) {
        Order o = mine(store, req.user, req.required("order_id"));
        if (o.shipCode == null) throw new Fail(16007, "该订单暂无物流信息");
        List<Object> goods = new ArrayList<>();
        for (OrderGoods item : o.items) {
            Goods g = store.goods(item.goodsId);
            goods.add(ApiServer.obj("goods_id", item.goodsId, "goods_name", g.title, "goods_mainphoto_path", g.mainPicture(),
                    "goods_gsp_val", g.sku(item.skuId).attr, "goods_price", item.price, "goods_count", item.count));
        }
        List<Object> tracks = new ArrayList<>();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (Track t : o.tracks) {
            tracks.add(ApiServer.obj("context", t.context, "time", format.format(new Date(t.time))));
        }
        return ApiServer.obj(
                "order", ApiServer.obj("goodsList", goods, "expressInfo", ApiServer.obj("express_company_name", o.expressCompany),
                        "shipTime", o.shipTime, "store_id", o.storeId),
                "transInfo_list", List.of(ApiServer.obj("express_ship_code", o.shipCode, "data", tracks)));
    }
}
