package com.shop.hsz88.server;

import com.shop.hsz88.server.ApiServer.Auth;
import com.shop.hsz88.server.ApiServer.Fail;
import com.shop.hsz88.server.ApiServer.Ok;
import com.shop.hsz88.server.ApiServer.Request;
import com.shop.hsz88.server.Store.Goods;
import com.shop.hsz88.server.Store.Order;
import com.shop.hsz88.server.Store.OrderGoods;
import com.shop.hsz88.server.Store.Shop;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * After-sales (OrderArea registers it): a refund of a paid order before it ships, and a refund or
 * a return of a goods line once it has shipped, with the return's shipment. The express companies,
 * the shops' return addresses and the after-sales live in this area's order.json. The shop's part
 * is played here: once the buyer has seen an after-sale's state, the buyer's next look at its
 * progress finds the shop's next step taken (it agrees, takes the goods back, refunds).
 */
final class ReturnsArea {

    private final ApiServer server;
    private final Store store;
    private final Seed seed;

    /** order.json */
    static final class Seed {
        List<Map<String, String>> expressCompanies = new ArrayList<>();
        Map<String, Map<String, String>> returnAddresses = new LinkedHashMap<>();
        List<AfterSale> afterSales = new ArrayList<>();
    }

    /** an after-sale: of a goods line (saleType 1), or of a whole order before it ships (saleType 0) */
    static final class AfterSale {
        String id;
        int userId;
        String orderId;
        /** the order line, null for a whole order */
        String itemId;
        int saleType;
        /** saleType 1: "2" refund only, "0" return the goods and refund */
        String refundStatus;
        /**
         * saleType 1: "5" applied, "6" agreed, "9" goods sent back, "7" refunding, "11" refunded,
         * "12" failed, "15" cancelled, "-1" refused; saleType 0 follows the order's status
         */
        String state;
        int count;
        double amount;
        String reason;
        String explain;
        String pictures;
        long addTime;
        String expressId;
        String expressCode;
        /** the buyer has seen its present state */
        transient boolean seen;
    }

    ReturnsArea(ApiServer server) throws IOException {
        this.server = server;
        this.store = server.store;
        this.seed = store.read(server.gson, "order.json", Seed.class);
    }

    void register() {
        server.route("GET", "honghu-order-service/buyer/order_form_refund_apply", Auth.REQUIRED, this::refundApply);
        server.route("POST", "honghu-order-service/buyer/refund_apply_cancel", Auth.REQUIRED, this::refundCancel);
        server.route("GET", "honghu-order-service/buyer/getAfterSalesOrderInfo", Auth.REQUIRED, this::refundDetail);
        server.route("POST", "honghu-order-service/buyer/order_form_return_apply", Auth.REQUIRED, this::apply);
        server.route("POST", "honghu-order-service/buyer/again_return_apply", Auth.REQUIRED, this::applyAgain);
        server.route("POST", "honghu-order-service/buyer/order_return_apply_cancel", Auth.REQUIRED, this::cancel);
        server.route("GET", "honghu-order-service/buyer/refund_order_detil", Auth.REQUIRED, this::detail);
        server.route("GET", "honghu-order-service/buyer/getAfterSalesOrderList", Auth.REQUIRED, this::list);
        server.route("POST", "honghu-order-service/expressCompanyCommon//apiForFeign/queryPageList", Auth.REQUIRED, this::companies);
        server.route("POST", "honghu-order-service/buyer/order_return_ship_save", Auth.REQUIRED, this::shipSave);
    }

    /** the latest after-sale of an order line (itemId), or of the whole order (itemId null) */
    AfterSale latest(String orderId, String itemId) {
        AfterSale found = null;
        for (AfterSale a : seed.afterSales) {
            if (a.orderId.equals(orderId) && (itemId == null ? a.itemId == null : itemId.equals(a.itemId))) found = a;
        }
        return found;
    }

    /** a new after-sale of the order (of its line itemId), kept once its application has passed the checks */
    private AfterSale create(Request req, Order o, String itemId) {
        AfterSale a = new AfterSale();
        a.id = "AS" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", seed.afterSales.size() + 1);
        a.userId = req.user.id;
        a.orderId = o.id;
        a.itemId = itemId;
        return a;
    }

    /** the reason, explanation and pictures of an application, under the names that the call gives them */
    private static void describe(AfterSale a, Request req, String reason, String pictures) {
        String text = req.param(reason);
        if (text == null || text.trim().isEmpty()) throw new Fail(17001, "请选择退款原因");
        a.reason = text.trim();
        a.explain = req.param("saleAfterExplain");
        a.pictures = req.param(pictures);
        a.addTime = System.currentTimeMillis();
        a.seen = false;
    }

    // ---------------------------------------------------------------- a whole order, before it ships

    /** returnsApplyPay (id, photo_url, publicId, reason, saleAfterExplain): a paid order that has not shipped asks for its money back. */
    private Object refundApply(Request req) {
        Order o = OrderArea.mine(store, req.user, req.required("id"));
        if (!o.orderStatus.equals("26") && !o.orderStatus.equals("24")) throw new Fail(17003, "该订单当前不能申请退款");
        AfterSale a = latest(o.id, null);
        if (a == null) a = create(req, o, null);
        describe(a, req, "reason", "photo_url");
        a.amount = o.payPrice();
        if (!seed.afterSales.contains(a)) seed.afterSales.add(a);
        o.orderStatus = "21";
        return new Ok(null, "退款申请已提交");
    }

    /** ReturnsApplyPayCancel (publicId, id): the buyer takes back an order's refund request that the shop has not handled yet. */
    private Object refundCancel(Request req) {
        Order o = OrderArea.mine(store, req.user, req.required("id"));
        if (!o.orderStatus.equals("21")) throw new Fail(17003, "该退款当前不能取消");
        o.orderStatus = "23";
        latest(o.id, null).seen = false;
        return new Ok(null, "已取消退款");
    }

    /** returnsProgressUnDeliverDetail (id: the order): ReturnsProgressUnDeliverBean, the shop's next step taken once the buyer has seen the refund's state. */
    private Object refundDetail(Request req) {
        Order o = OrderArea.mine(store, req.user, req.required("id"));
        AfterSale a = latest(o.id, null);
        if (a == null) throw new Fail(17008, "售后单不存在");
        if (a.seen && o.orderStatus.equals("21")) {
            o.orderStatus = "22";
        } else if (a.seen && o.orderStatus.equals("22")) {
            o.orderStatus = "25";
        }
        a.seen = true;
        return ApiServer.obj("orderStatus", o.orderStatus, "orderFromId", o.id, "afterSaleId", a.id,
                "payPrice", a.amount, "sumGoodsCount", count(o), "reason", a.reason, "saleAfterExplain", a.explain,
                "addTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(a.addTime)), "goodsInfo", goods(o, null));
    }

    // ---------------------------------------------------------------- a goods line, once shipped

    /**
     * returnsApply (goods_gsp_ids, goods_id, id, orderItemId, pictureUrl, publicId,
     * return_goods_content, return_goods_count, saleAfterExplain, saleAfterState): a refund ("2")
     * or a return ("0") of a line of a shipped order that has no after-sale going on.
     */
    private Object apply(Request req) {
        Order o = OrderArea.mine(store, req.user, req.required("id"));
        if (!o.orderStatus.equals("30") && !o.orderStatus.equals("40") && !o.orderStatus.equals("60")) {
            throw new Fail(17003, "该订单当前不能申请售后");
        }
        String itemId = req.required("orderItemId");
        OrderGoods item = item(o, itemId);
        AfterSale last = latest(o.id, itemId);
        if (last != null && !List.of("15", "-1", "12").contains(last.state)) throw new Fail(17004, "该商品的售后正在处理或已完成");
        AfterSale a = create(req, o, itemId);
        a.saleType = 1;
        fill(a, req, o, item);
        seed.afterSales.add(a);
        return new Ok(null, "售后申请已提交");
    }

    /**
     * againReturnsApply (afterSaleId, goodsId, id, ...): a cancelled, refused or failed after-sale
     * of a line applies again; againReturnsApplyPay (id, ... without afterSaleId): an order whose
     * refund was cancelled or failed asks again.
     */
    private Object applyAgain(Request req) {
        String afterSaleId = req.param("afterSaleId");
        if (afterSaleId == null) {
            Order o = OrderArea.mine(store, req.user, req.required("id"));
            AfterSale a = latest(o.id, null);
            if (a == null || (!o.orderStatus.equals("23") && !o.orderStatus.equals("24"))) throw new Fail(17003, "该订单当前不能申请退款");
            describe(a, req, "return_goods_content", "pictureUrl");
            o.orderStatus = "21";
            return new Ok(null, "退款申请已提交");
        }
        AfterSale a = own(req, afterSaleId);
        if (!List.of("15", "-1", "12").contains(a.state)) throw new Fail(17004, "该商品的售后正在处理或已完成");
        Order o = OrderArea.mine(store, req.user, a.orderId);
        fill(a, req, o, item(o, a.itemId));
        return new Ok(null, "售后申请已提交");
    }

    private void fill(AfterSale a, Request req, Order o, OrderGoods item) {
        String type = req.required("saleAfterState");
        if (!type.equals("0") && !type.equals("2")) throw new Fail(10001, "参数格式不正确: saleAfterState");
        int count = req.intParam("return_goods_count", item.count);
        if (count < 1 || count > item.count) throw new Fail(17002, "退货数量不正确");
        describe(a, req, "return_goods_content", "pictureUrl");
        a.refundStatus = type;
        a.count = count;
        // what was paid for the line after its reductions and coupon, for the pieces sent back
        a.amount = Store.round(OrderArea.paid(store, o, item) * count / item.count);
        a.state = "5";
    }

    /** cancelReturns (goods_gsp_ids, goods_id, id): the buyer takes back a line's after-sale before the goods went back. */
    private Object cancel(Request req) {
        Order o = OrderArea.mine(store, req.user, req.required("id"));
        for (int i = 0; i < o.items.size(); i++) {
            OrderGoods item = o.items.get(i);
            AfterSale a = latest(o.id, o.id + "-" + (i + 1));
            if (a != null && item.goodsId.equals(req.param("goods_id")) && item.skuId.equals(req.param("goods_gsp_ids"))
                    && (a.state.equals("5") || a.state.equals("6"))) {
                a.state = "15";
                a.seen = false;
                return new Ok(null, "已取消售后");
            }
        }
        throw new Fail(17003, "该售后当前不能取消");
    }

    /**
     * returnsProgressDetail (id: the order, orderItemId): ReturnsProgressBean of the line's latest
     * after-sale, the shop's next step taken once the buyer has seen its state; with the shop's
     * return address when it agreed to take the goods back.
     */
    private Object detail(Request req) {
        Order o = OrderArea.mine(store, req.user, req.required("id"));
        String itemId = req.required("orderItemId");
        OrderGoods item = item(o, itemId);
        AfterSale a = latest(o.id, itemId);
        if (a == null) throw new Fail(17008, "售后单不存在");
        if (a.seen) {
            switch (a.state) {
                case "5":
                    a.state = "6";
                    break;
                case "6":
                    if (a.refundStatus.equals("2")) a.state = "7";
                    break;
                case "9":
                    a.state = "7";
                    break;
                case "7":
                    a.state = "11";
                    break;
                default:
                    break;
            }
        }
        a.seen = true;
        Goods g = store.goods(item.goodsId);
        boolean sendBack = a.refundStatus.equals("0") && a.state.equals("6");
        return ApiServer.obj("id", a.id, "return_order_id", o.id, "return_service_id", a.id,
                "afterSaleId", a.id, "orderItemId", itemId, "refund_status", a.refundStatus, "goods_return_status", a.state,
                "goods_id", item.goodsId, "goods_name", g.title, "goods_mainphoto_path", g.mainPicture(),
                "goods_gsp_ids", item.skuId, "goods_gsp_val", g.sku(item.skuId).attr, "goods_price", ApiServer.money(item.price),
                "goods_all_price", ApiServer.money(a.amount), "goods_count", a.count, "return_content", a.reason,
                "saleAfterExplain", a.explain, "addTime", a.addTime,
                "self_address", sendBack ? server.gson.toJson(seed.returnAddresses.get(o.storeId)) : null);
    }

    /** getLogisticsList ({orderBy, orderType}): the express companies, by id, last first when asked "desc". */
    private Object companies(Request req) {
        List<Map<String, String>> list = new ArrayList<>(seed.expressCompanies);
        list.sort((x, y) -> x.get("id").compareTo(y.get("id")));
        if ("desc".equals(req.jsonString("orderType"))) java.util.Collections.reverse(list);
        return list;
    }

    /** submitLogistics (afterSaleId, express_code, express_id, id, publicId, vocherUrl): the goods of an agreed return are sent back. */
    private Object shipSave(Request req) {
        AfterSale a = own(req, req.required("afterSaleId"));
        if (!a.refundStatus.equals("0") || !a.state.equals("6")) throw new Fail(17005, "当前状态不能填写物流");
        String company = req.param("express_id");
        boolean known = false;
        for (Map<String, String> c : seed.expressCompanies) {
            known |= c.get("id").equals(company);
        }
        if (!known) throw new Fail(17006, "请选择快递公司");
        a.expressId = company;
        a.expressCode = req.required("express_code");
        a.state = "9";
        a.seen = false;
        return new Ok(null, "物流信息已提交");
    }

    // ---------------------------------------------------------------- the list

    /** getReturnsList (currentPage, pageSize): ReturnsListBean, the user's after-sales, newest first. */
    private Object list(Request req) {
        int size = req.intParam("pageSize", 10);
        List<AfterSale> mine = new ArrayList<>();
        for (AfterSale a : seed.afterSales) {
            if (a.userId == req.user.id) mine.add(a);
        }
        mine.sort((x, y) -> Long.compare(y.addTime, x.addTime));
        List<Object> entries = new ArrayList<>();
        for (AfterSale a : Store.page(mine, req.intParam("currentPage", 1), size)) {
            Order o = OrderArea.mine(store, req.user, a.orderId);
            Shop shop = store.shop(o.storeId);
            entries.add(ApiServer.obj("id", o.id, "storeName", shop == null ? null : shop.name, "payPrice", a.amount,
                    "sumGoodsCount", a.saleType == 0 ? count(o) : a.count, "saleType", a.saleType, "orderStatus", o.orderStatus,
                    "refundStatus", a.refundStatus, "goodsReturnStatus", a.state, "goodsInfo", goods(o, a.itemId)));
        }
        return ApiServer.obj("pages", Store.pages(mine.size(), size), "orderList", entries);
    }

    /** ReturnsGoodsInfoBean of the order's lines, or of one line */
    private List<Object> goods(Order o, String itemId) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < o.items.size(); i++) {
            OrderGoods item = o.items.get(i);
            String id = o.id + "-" + (i + 1);
            if (itemId != null && !itemId.equals(id)) continue;
            Goods g = store.goods(item.goodsId);
            list.add(ApiServer.obj("goodsCount", String.valueOf(item.count), "orderItemId", id, "goodsPrice", ApiServer.money(item.price),
                    "freight", ApiServer.money(o.shipPrice), "goodsGspVal", g.sku(item.skuId).attr, "goodsPhotoPath", g.mainPicture(),
                    "goodsName", g.title));
        }
        return list;
    }

    private static int count(Order o) {
        int n = 0;
        for (OrderGoods item : o.items) {
            n += item.count;
        }
        return n;
    }

    private static OrderGoods item(Order o, String itemId) {
        for (int i = 0; i < o.items.size(); i++) {
            if ((o.id + "-" + (i + 1)).equals(itemId)) return o.items.get(i);
        }
        throw new Fail(17008, "订单中没有该商品");
    }

    private AfterSale own(Request req, String id) {
        for (AfterSale a : seed.afterSales) {
            if (a.id.equals(id) && a.userId == req.user.id) return a;
        }
        throw new Fail(17008, "售后单不存在");
    }
}
