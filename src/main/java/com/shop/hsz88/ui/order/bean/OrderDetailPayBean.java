/*
 * Models the order detail payload. The outer object carries a shipment query value, the delivery
 * records, an activity order cycle, an order type and one OrderBean. The OrderBean in turn holds
 * receiver, store, price, time, goods and express data. Every member is a plain field with a
 * getter and setter and no checks, so absent data reads as null for objects and strings and 0 for
 * numbers. The static build method holds the only logic: it copies the goods fields shared with a
 * ReturnsProgressBean into a fresh GoodsBean and leaves the rest at their defaults.
 */
package com.shop.hsz88.ui.order.bean;

import com.shop.hsz88.ui.returns.bean.ReturnsProgressBean;

import java.util.List;

/**
 * Outer container. Only orderInfo leads into the static nested types, while deliverGoodsList holds
 * rows of the inner DeliverGoodsBean.
 */
public class OrderDetailPayBean {

    /**
     * Kept as the raw String received; nothing here interprets it, so callers compare it
     * themselves.
     */
    private String query_ship;
    /**
     * Null until set. The getter returns the stored list itself, so changes made through it show
     * up here.
     */
    private List<DeliverGoodsBean> deliverGoodsList;
    private String activityOrderCycle;
    /**
     * A primitive int, so a value never set reads as 0 rather than null.
     */
    private int active_order_type;
    /**
     * A single order record; getOrderInfo returns null until setOrderInfo runs.
     */
    private OrderBean orderInfo;

    public OrderBean getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(OrderBean orderInfo) {
        this.orderInfo = orderInfo;
    }

    public String getQuery_ship() {
        return query_ship;
    }

    public void setQuery_ship(String query_ship) {
        this.query_ship = query_ship;
    }

    public List<DeliverGoodsBean> getDeliverGoodsList() {
        return deliverGoodsList;
    }

    public void setDeliverGoodsList(List<DeliverGoodsBean> deliverGoodsList) {
        this.deliverGoodsList = deliverGoodsList;
    }

    public String getActivityOrderCycle() {
        return activityOrderCycle;
    }

    public void setActivityOrderCycle(String activityOrderCycle) {
        this.activityOrderCycle = activityOrderCycle;
    }

    public int getActive_order_type() {
        return active_order_type;
    }

    public void setActive_order_type(int active_order_type) {
        this.active_order_type = active_order_type;
    }

    /**
     * Declared non-static, so each instance holds a reference to an enclosing OrderDetailPayBean
     * and cannot be created with new outside one. OrderBean and its nested classes are static and
     * have no such tie.
     */
    public class DeliverGoodsBean {
        private int id;

        private String transport;

        private String shipCode;

        private String orderId;
        /**
         * This shipTime is a long, while OrderBean.shipTime is a String, so code showing both must
         * format each type differently.
         */
        private long    shipTime;
        private String  shipAddr;
        /**
         * periods and receivingStatus are ints that default to 0, so a 0 cannot be told apart from
         * a value that was never set.
         */
        private int periods;

        private int receivingStatus;

        public int getReceivingStatus() {
            return receivingStatus;
        }

        public void setReceivingStatus(int receivingStatus) {
            this.receivingStatus = receivingStatus;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public long getShipTime() {
            return shipTime;
        }

        public void setShipTime(long shipTime) {
            this.shipTime = shipTime;
        }

        public String getShipAddr() {
            return shipAddr;
        }

        public void setShipAddr(String shipAddr) {
            this.shipAddr = shipAddr;
        }

        public int getPeriods() {
            return periods;
        }

        public void setPeriods(int periods) {
            this.periods = periods;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTransport() {
            return transport;
        }

        public void setTransport(String transport) {
            this.transport = transport;
        }

        public String getShipCode() {
            return shipCode;
        }

        public void setShipCode(String shipCode) {
            this.shipCode = shipCode;
        }
    }

    /**
     * Static, so it can be built without an outer instance. getGoodsList and getExpressInfo lead
     * to its own nested GoodsBean and ExpressBean.
     */
    public static class OrderBean {
        /**
         * id and order_id are separate fields with separate accessors; setting one leaves the
         * other unchanged.
         */
        private String id;
        /**
         * payPrice and ship_price are doubles, while goods_amount and sum_count are Strings. The
         * Strings must be parsed before any arithmetic with the doubles.
         */
        private double payPrice;

        /**
         * 订单号
         */
        private String order_id;
        /**
         * 订单状态
         */
        private String order_status;
        /**
         * 商品总金额
         */
        private String goods_amount;

        /**
         * 收货人姓名
         */
        private String receiver_Name;
        /**
         * 收货人手机
         */
        private String receiver_mobile;

        /**
         * 地区id
         */
        private String receiver_area;

        /**
         * 收货人所在地区
         */
        private String receiver_area_info;

        /**
         * 店铺id
         */
        private String store_id;
        /**
         * 店铺名称
         */
        private String store_name;

        /**
         *支付时间
         */
        private String payTime;

        /**
         *确认时间
         */
        private String confirmTime;

        /**
         *发货时间
         */
        private String shipTime;

        /**
         * The order and each GoodsBean keep their own referenceId and onePin. Nothing in this
         * class copies one into the other, so the two can differ.
         */
        private String referenceId;

        private String onePin;
        /**
         * 下单时间
         */
        private long addTime;


        /**
         * 商品总数量
         */
        private String sum_count;

        private String ypt_orderId;

        /**
         * 订单来源
         */
        private int order_source;

        private String platformCode;

        /**
         * Like the other int fields here, fewCount defaults to 0 when the setter never runs.
         */
        private int fewCount;

        public int getFewCount() {
            return fewCount;
        }

        public void setFewCount(int fewCount) {
            this.fewCount = fewCount;
        }

        /**
         * An int like order_source, so an unset pid reads as 0.
         */
        private int pid;

        /**
         * 时间戳
         */
        private long timeStamp;

        public long getTimeStamp() {
            return timeStamp;
        }

        public void setTimeStamp(long timeStamp) {
            this.timeStamp = timeStamp;
        }

        public int getPid() {
            return pid;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public int getOrder_source() {
            return order_source;
        }

        public void setOrder_source(int order_source) {
            this.order_source = order_source;
        }

        public String getPlatformCode() {
            return platformCode;
        }

        public void setPlatformCode(String platformCode) {
            this.platformCode = platformCode;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStore_id() {
            return store_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        /**
         * addTime and timeStamp are longs, while payTime, confirmTime and shipTime are Strings, so
         * the two groups need different handling when shown.
         */
        public long getAddTime() {
            return addTime;
        }

        public void setAddTime(long addTime) {
            this.addTime = addTime;
        }

        public String getYpt_orderId() {
            return ypt_orderId;
        }

        public void setYpt_orderId(String ypt_orderId) {
            this.ypt_orderId = ypt_orderId;
        }

        public String getOrder_status() {
            return order_status;
        }

        public void setOrder_status(String order_status) {
            this.order_status = order_status;
        }

        public String getGoods_amount() {
            return goods_amount;
        }

        public double getPayPrice() {
            return payPrice;
        }

        public void setPayPrice(double payPrice) {
            this.payPrice = payPrice;
        }

        /**
         * Reads ship_price, which is declared further down the class. Java lets a method use a
         * field declared later in the same class.
         */
        public double getShip_price() {
            return ship_price;
        }

        public void setShip_price(double ship_price) {
            this.ship_price = ship_price;
        }

        public void setGoods_amount(String goods_amount) {
            this.goods_amount = goods_amount;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public String getConfirmTime() {
            return confirmTime;
        }

        public void setConfirmTime(String confirmTime) {
            this.confirmTime = confirmTime;
        }

        public String getShipTime() {
            return shipTime;
        }

        public void setShipTime(String shipTime) {
            this.shipTime = shipTime;
        }


        public String getReceiver_Name() {
            return receiver_Name;
        }

        public void setReceiver_Name(String receiver_Name) {
            this.receiver_Name = receiver_Name;
        }

        public String getReceiver_mobile() {
            return receiver_mobile;
        }

        public void setReceiver_mobile(String receiver_mobile) {
            this.receiver_mobile = receiver_mobile;
        }

        public String getReceiver_area() {
            return receiver_area;
        }

        public void setReceiver_area(String receiver_area) {
            this.receiver_area = receiver_area;
        }

        public String getReceiver_area_info() {
            return receiver_area_info;
        }

        public void setReceiver_area_info(String receiver_area_info) {
            this.receiver_area_info = receiver_area_info;
        }

        /**
         * summary_id is also declared below its accessors; field order inside the class does not
         * affect access.
         */
        public String getSummary_id() {
            return summary_id;
        }

        public void setSummary_id(String summary_id) {
            this.summary_id = summary_id;
        }

        public String getReferenceId() {
            return referenceId;
        }

        public void setReferenceId(String referenceId) {
            this.referenceId = referenceId;
        }

        public String getOnePin() {
            return onePin;
        }

        public void setOnePin(String onePin) {
            this.onePin = onePin;
        }

        public String getSum_count() {
            return sum_count;
        }

        public void setSum_count(String sum_count) {
            this.sum_count = sum_count;
        }

        /**
         * Returns the stored list reference, or null when no list was set.
         */
        public List<OrderBean.GoodsBean> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<OrderBean.GoodsBean> goodsList) {
            this.goodsList = goodsList;
        }

        /**
         * A double, so an order with no shipping value set reads as 0.0.
         */
        private double ship_price;

        private List<OrderBean.GoodsBean> goodsList;

        /**
         * 订单摘要id
         */
        private String summary_id;

        /**
         * One product line of the order. build fills it from return-progress data; otherwise its
         * fields are filled only through the setters.
         */
        public static class GoodsBean {
            /** 商品id */
            private String goods_id;
            /** 该商品购买数量 */
            private int goods_count;
            /** 售后状态 */
            private String saleAfterState;
            /** 商品总额 商品价格*数量 */
            private String goods_all_price;
            /** 商品价格 */
            private String goods_price;
            /** 是否为自营 */
            private String ownSale;
            /** 商品名称 */
            private String goods_name;
            /**
             * goods_return_status, saleAfterState and afterSaleId are independent Strings, and no
             * accessor keeps them consistent with each other.
             */
            private String goods_return_status;

            /** 活动类型 */
            private int activity_type;

            private String afterSaleId;

            /**
             * Spec ids and spec text are kept apart as two Strings, and build copies both.
             */
            private String goods_gsp_ids;
            private String goods_gsp_val;
            /**商品订单id*/
            private String itemOrderId;
            /**商品图片*/
            private String goods_mainphoto_path;
            /**订单用于查询物流传的值*/
            private String referenceId;
            /**售后申请的订单id*/
            private String returnOrderId;
            /**
             * skuId has no counterpart copied by build, so goods built from return data leave it
             * null.
             */
            private String skuId;

            /**
             * combinType and goods_type are free Strings; no constant or enum limits their values.
             */
            private String combinType;
            private String onePin;
            /**
             * reducedTotalPrice and reduce are doubles that default to 0.0, so an unset value and
             * a real zero look the same.
             */
            private double reducedTotalPrice;
            private double reduce;
            /**
             * A String price, unlike the double reduction fields beside it, so it needs parsing
             * before any arithmetic with them.
             */
            private String true_goods_price;
            private int whether_choose_gift;//是否赠品：1：是
            private String goods_type;
            public int getActivity_type() {
                return activity_type;
            }

            public void setActivity_type(int activity_type) {
                this.activity_type = activity_type;
            }

            public double getReduce() {
                return reduce;
            }

            public void setReduce(double reduce) {
                this.reduce = reduce;
            }

            public double getReducedTotalPrice() {
                return reducedTotalPrice;
            }

            public void setReducedTotalPrice(double reducedTotalPrice) {
                this.reducedTotalPrice = reducedTotalPrice;
            }

            public String getTrue_goods_price() {
                return true_goods_price;
            }

            public void setTrue_goods_price(String true_goods_price) {
                this.true_goods_price = true_goods_price;
            }

            public String getGoods_type() {
                return goods_type;
            }

            public void setGoods_type(String goods_type) {
                this.goods_type = goods_type;
            }

            public String getCombinType() {
                return combinType;
            }

            public void setCombinType(String combinType) {
                this.combinType = combinType;
            }

            public int getWhether_choose_gift() {
                return whether_choose_gift;
            }

            public void setWhether_choose_gift(int whether_choose_gift) {
                this.whether_choose_gift = whether_choose_gift;
            }

            public String getOwnSale() {
                return ownSale;
            }

            public void setOwnSale(String ownSale) {
                this.ownSale = ownSale;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public void setGoods_price(String goods_price) {
                this.goods_price = goods_price;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getGoods_gsp_ids() {
                return goods_gsp_ids;
            }

            public void setGoods_gsp_ids(String goods_gsp_ids) {
                this.goods_gsp_ids = goods_gsp_ids;
            }


            public String getGoods_gsp_val() {
                return goods_gsp_val;
            }

            public void setGoods_gsp_val(String goods_gsp_val) {
                this.goods_gsp_val = goods_gsp_val;
            }

            public String getOnePin() {
                return onePin;
            }

            public void setOnePin(String onePin) {
                this.onePin = onePin;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public int getGoods_count() {
                return goods_count;
            }

            public void setGoods_count(int goods_count) {
                this.goods_count = goods_count;
            }

            public String getGoods_mainphoto_path() {
                return goods_mainphoto_path;
            }

            public void setGoods_mainphoto_path(String goods_mainphoto_path) {
                this.goods_mainphoto_path = goods_mainphoto_path;
            }

            public String getItemOrderId() {
                return itemOrderId;
            }

            public void setItemOrderId(String itemOrderId) {
                this.itemOrderId = itemOrderId;
            }

            public String getReferenceId() {
                return referenceId;
            }

            public void setReferenceId(String referenceId) {
                this.referenceId = referenceId;
            }

            public String getGoods_all_price() {
                return goods_all_price;
            }

            public void setGoods_all_price(String goods_all_price) {
                this.goods_all_price = goods_all_price;
            }


            public String getSkuId() {
                return skuId;
            }

            public void setSkuId(String skuId) {
                this.skuId = skuId;
            }

            public String getReturnOrderId() {
                return returnOrderId;
            }

            public void setReturnOrderId(String returnOrderId) {
                this.returnOrderId = returnOrderId;
            }

            public String getGoods_return_status() {
                return goods_return_status;
            }

            public void setGoods_return_status(String goods_return_status) {
                this.goods_return_status = goods_return_status;
            }

            public String getSaleAfterState() {
                return saleAfterState;
            }

            public void setSaleAfterState(String saleAfterState) {
                this.saleAfterState = saleAfterState;
            }

            public String getAfterSaleId() {
                return afterSaleId;
            }

            public void setAfterSaleId(String afterSaleId) {
                this.afterSaleId = afterSaleId;
            }
        }

        /**
         * Express carrier details for the order; all four fields are Strings with plain accessors.
         */
        public static class ExpressBean {
            private String express_company_id;
            private String express_company_mark;
            private String express_company_name;

            private String express_company_type;

            public String getExpress_company_id() {
                return express_company_id;
            }

            public void setExpress_company_id(String express_company_id) {
                this.express_company_id = express_company_id;
            }

            public String getExpress_company_mark() {
                return express_company_mark;
            }

            public void setExpress_company_mark(String express_company_mark) {
                this.express_company_mark = express_company_mark;
            }

            public String getExpress_company_name() {
                return express_company_name;
            }

            public void setExpress_company_name(String express_company_name) {
                this.express_company_name = express_company_name;
            }

            public String getExpress_company_type() {
                return express_company_type;
            }

            public void setExpress_company_type(String express_company_type) {
                this.express_company_type = express_company_type;
            }
        }
        /**
         * Declared after ExpressBean and null until setExpressInfo runs.
         */
        private ExpressBean expressInfo;

        public ExpressBean getExpressInfo() {
            return expressInfo;
        }

        public void setExpressInfo(ExpressBean expressInfo) {
            this.expressInfo = expressInfo;
        }


    }

    /**
     * Converts one return-progress record into a goods line so it can be handled like any other
     * GoodsBean. Passing null throws NullPointerException at the first getter call.
     */
    public static OrderBean.GoodsBean  build(ReturnsProgressBean returnsProgressBean){
        // A fresh object, so every field not copied below keeps its default: null for Strings, 0
        // for numbers.
        OrderBean.GoodsBean goodsBean = new  OrderBean.GoodsBean();
        goodsBean.setGoods_gsp_val(returnsProgressBean.getGoods_gsp_val());
        goodsBean.setGoods_gsp_ids(returnsProgressBean.getGoods_gsp_ids());
        goodsBean.setGoods_id(returnsProgressBean.getGoods_id());
        // The source's orderItemId becomes itemOrderId here; the two names refer to the same
        // copied value.
        goodsBean.setItemOrderId(returnsProgressBean.getOrderItemId());
        goodsBean.setGoods_count(returnsProgressBean.getGoods_count());
        // afterSaleId is copied, but returnOrderId, referenceId, skuId and the activity fields are
        // not.
        goodsBean.setAfterSaleId(returnsProgressBean.getAfterSaleId());
        goodsBean.setGoods_price(returnsProgressBean.getGoods_price());
        goodsBean.setGoods_all_price(returnsProgressBean.getGoods_all_price());
        goodsBean.setGoods_mainphoto_path(returnsProgressBean.getGoods_mainphoto_path());
        goodsBean.setGoods_name(returnsProgressBean.getGoods_name());
        return goodsBean;
    }

}
