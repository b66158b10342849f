/*
 * Maps one goods line's after-sale detail after shipping. The ids tie together the return order,
 * service, after-sale record and order item, and the goods fields, prices, reason texts, time and
 * address complete the view. Every field is read-only through getters.
 */
package com.shop.hsz88.ui.returns.bean;

/**
 * 一件商品的售后详情（已发货后的退款或退货退款）。
 * refund_status："2" 仅退款，"0" 退货退款；goods_return_status 是售后进度码；
 * addTime 是申请时间的毫秒时间戳；self_address 是商家退货地址的 JSON 字符串。
 */
public class ReturnsProgressBean {

    private String id;
    private String return_order_id;
    private String return_service_id;
    private String afterSaleId;
    private String orderItemId;
    /**
     * Both codes are strings, so compare them as text, for example "2".equals(refund_status).
     */
    private String refund_status;
    private String goods_return_status;
    private String goods_id;
    private String goods_name;
    private String goods_mainphoto_path;
    private String goods_gsp_ids;
    private String goods_gsp_val;
    /**
     * Prices are strings, so checking goods_price times goods_count against goods_all_price means
     * parsing first; for example, "10.00" × 3 should match "30.00".
     */
    private String goods_price;
    private String goods_all_price;
    /**
     * An int that defaults to 0 when omitted.
     */
    private int goods_count;
    private String return_content;
    private String saleAfterExplain;
    /**
     * Milliseconds, so convert it before display; a missing value reads 0, which is the epoch
     * start.
     */
    private long addTime;
    /**
     * Raw JSON text, not an object, so parse it before reading the address, and expect null when
     * absent.
     */
    private String self_address;

    public String getId() {
        return id;
    }

    public String getReturn_order_id() {
        return return_order_id;
    }

    public String getReturn_service_id() {
        return return_service_id;
    }

    public String getAfterSaleId() {
        return afterSaleId;
    }

    public String getOrderItemId() {
        return orderItemId;
    }

    public String getRefund_status() {
        return refund_status;
    }

    public String getGoods_return_status() {
        return goods_return_status;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_mainphoto_path() {
        return goods_mainphoto_path;
    }

    public String getGoods_gsp_ids() {
        return goods_gsp_ids;
    }

    public String getGoods_gsp_val() {
        return goods_gsp_val;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getGoods_all_price() {
        return goods_all_price;
    }

    public int getGoods_count() {
        return goods_count;
    }

    public String getReturn_content() {
        return return_content;
    }

    public String getSaleAfterExplain() {
        return saleAfterExplain;
    }

    public long getAddTime() {
        return addTime;
    }

    public String getSelf_address() {
        return self_address;
    }
}
