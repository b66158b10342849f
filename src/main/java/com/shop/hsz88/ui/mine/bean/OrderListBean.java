/*
 * Models one page of an order list: paging counters, a few page-level values, and a result list of
 * ListBeanX orders, each with a goodsList of ListBean goods lines. Almost every member is a stored
 * value with a plain accessor. The countdown in ListBeanX is the exception: setTimeStamp turns a
 * remaining duration into an absolute deadline on the wall clock, and getElapsedRealtime turns
 * that deadline back into the milliseconds left at the moment of the call. Each of those two steps
 * writes a debug log. ListBeanX and ListBean are inner, non-static classes, so each instance is
 * tied to an instance of the class that encloses it.
 */
package com.shop.hsz88.ui.mine.bean;

import android.util.Log;

import java.util.List;

/**
 * No constructor is declared, so result starts null and every counter starts at 0 until set.
 */
public class OrderListBean {

    /**
     * This page-level order_status is separate from the order_status held by each ListBeanX.
     */
    private String order_status;
    /**
     * pages, pageSize, rowCount and currentPage are stored exactly as given; nothing checks that
     * currentPage lies within pages or that result holds at most pageSize entries.
     */
    private int pages;
    private int pageSize;
    /**
     * The order_size_10, order_size_30 and order_size_50 counters are independent ints that read 0
     * when unset.
     */
    private int order_size_30;
    private String text;
    private int rowCount;
    private int order_size_50;
    private int currentPage;
    private String type;
    private int order_size_10;
    /**
     * Null rather than empty when never set, and getResult returns this same list, so changes made
     * by a caller alter the page.
     */
    private List<ListBeanX> result;

    public List<ListBeanX> getResult() {
        return result;
    }

    public void setResult(List<ListBeanX> result) {
        this.result = result;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getOrder_size_30() {
        return order_size_30;
    }

    public void setOrder_size_30(int order_size_30) {
        this.order_size_30 = order_size_30;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getRowCount() {
        return rowCount;
    }

    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
    }

    public int getOrder_size_50() {
        return order_size_50;
    }

    public void setOrder_size_50(int order_size_50) {
        this.order_size_50 = order_size_50;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getOrder_size_10() {
        return order_size_10;
    }

    public void setOrder_size_10(int order_size_10) {
        this.order_size_10 = order_size_10;
    }

    /**
     * An inner class, not static, so constructing one with new needs an enclosing OrderListBean,
     * as in outer.new ListBeanX().
     */
    public class ListBeanX {

        private String id;
        private String order_id;
        private String ypt_orderId;
        private String user_id;
        private int active_order_type;
        private String summary_id;
        private int sum_count;
        /**
         * totalPrice is a String here, unlike the double amounts in OrderDetailBean, so it must be
         * parsed before any arithmetic.
         */
        private String totalPrice;
        private String order_status;
        private String store_id;
        private String store_name;
        private int order_source;
        private long addTime;
        /**
         * The remaining duration in milliseconds as passed to setTimeStamp; it is kept unchanged
         * and does not count down by itself.
         */
        private long timeStamp;
        private int fewCount;
        private int pid;
        private String platformCode;
        /**
         * When set through setTimeStamp this holds an absolute deadline in
         * System.currentTimeMillis terms, so changing the device clock shifts the remaining time
         * that the getter reports.
         */
        private long elapsedRealtime;
        /**
         * Null rather than empty when never set.
         */
        private List<ListBean> goodsList;

        public int getFewCount() {
            return fewCount;
        }

        public void setFewCount(int fewCount) {
            this.fewCount = fewCount;
        }

        public long getTimeStamp() {
            return timeStamp;
        }

        // 由剩余时长换算出倒计时结束的时刻
        public void setTimeStamp(long timeStamp) {
            this.timeStamp = timeStamp;
            // For example, calling setTimeStamp(60000) when the clock reads 1000000 stores the
            // deadline 1060000.
            this.elapsedRealtime = System.currentTimeMillis() + timeStamp;
            // Logs the new deadline, the duration and the current time at debug level on every
            // call.
            Log.d("倒计时1", "elapsedRealtime:" + elapsedRealtime + "  timeStamp:" + timeStamp + "  currentTimeMillis:" + System.currentTimeMillis());
        }

        // 返回距结束时刻的剩余毫秒数
        public long getElapsedRealtime() {
            // This log line reads the clock separately from the return statement, so the logged
            // remainder can differ by a millisecond or so from the value returned.
            Log.d("倒计时1", "getElapsedRealtime:" + (elapsedRealtime - System.currentTimeMillis()) + "   elapsedRealtime:" + elapsedRealtime + "  currentTimeMillis:" + System.currentTimeMillis());
            // Continuing the example, a call at 1045000 returns 15000. After 1060000 the result
            // turns negative because nothing clamps it, so a value at or below 0 means the
            // deadline has passed.
            return elapsedRealtime - System.currentTimeMillis();
        }

        /**
         * Stores the value with no conversion, and the getter subtracts the current time from it,
         * so the value is treated as an absolute currentTimeMillis instant, not a duration. For
         * example, passing 60000 makes the getter return 60000 minus the epoch time, a large
         * negative number.
         */
        public void setElapsedRealtime(long elapsedRealtime) {
            this.elapsedRealtime = elapsedRealtime;
        }

        public int getPid() {
            return pid;
        }

        public void setPid(int pid) {
            this.pid = pid;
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

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getSummary_id() {
            return summary_id;
        }

        public void setSummary_id(String summary_id) {
            this.summary_id = summary_id;
        }

        public String getYpt_orderId() {
            return ypt_orderId;
        }

        public void setYpt_orderId(String ypt_orderId) {
            this.ypt_orderId = ypt_orderId;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getOrder_status() {
            return order_status;
        }

        public void setOrder_status(String order_status) {
            this.order_status = order_status;
        }

        public long getAddTime() {
            return addTime;
        }

        public void setAddTime(long addTime) {
            this.addTime = addTime;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public List<ListBean> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<ListBean> goodsList) {
            this.goodsList = goodsList;
        }

        public String getStore_id() {
            return store_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public int getActive_order_type() {
            return active_order_type;
        }

        public void setActive_order_type(int active_order_type) {
            this.active_order_type = active_order_type;
        }

        public int getSum_count() {
            return sum_count;
        }

        public void setSum_count(int sum_count) {
            this.sum_count = sum_count;
        }

        public int getOrder_source() {
            return order_source;
        }

        public void setOrder_source(int order_source) {
            this.order_source = order_source;
        }

        /**
         * An inner class of ListBeanX, so each instance needs an enclosing ListBeanX, which in
         * turn needs an OrderListBean.
         */
        public class ListBean {

            private String onePin;
            private String skuId;
            /**
             * reduce and reducedTotalPrice are doubles, while the price and count fields below are
             * Strings; nothing in this class computes any of them from the others.
             */
            private double reduce;
            private String afterSaleId;
            private String saleAfterState;
            private String goods_return_status;
            private String returnOrderId;
            private String itemOrderId;
            private String referenceId;
            /**
             * true_goods_price, goods_all_price, goods_price and goods_count are Strings, so they
             * must be parsed before any arithmetic or comparison by value.
             */
            private String true_goods_price;
            private String goods_all_price;
            /**
             * ownSale is an int here, while ItemsBean in OrderDetailBean keeps ownSale as a
             * String.
             */
            private int ownSale;
            private int whether_choose_gift;
            private int activity_type;
            private String goods_count;
            private String goods_price;
            /**
             * goods_id is an int, whereas ItemsBean stores goodsId as a String, so matching the
             * two needs conversion.
             */
            private int goods_id;
            private String combinType;
            private String goods_name;
            private String goods_gsp_val;
            private String goods_gsp_ids;
            private String goods_type;
            private double reducedTotalPrice;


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

            public String getCombinType() {
                return combinType;
            }

            public void setCombinType(String combinType) {
                this.combinType = combinType;
            }

            public String getGoods_type() {
                return goods_type;
            }

            public void setGoods_type(String goods_type) {
                this.goods_type = goods_type;
            }

            public int getOwnSale() {
                return ownSale;
            }

            public void setOwnSale(int ownSale) {
                this.ownSale = ownSale;
            }

            public int getWhether_choose_gift() {
                return whether_choose_gift;
            }

            public void setWhether_choose_gift(int whether_choose_gift) {
                this.whether_choose_gift = whether_choose_gift;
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

            public String getGoods_price() {
                return goods_price;
            }

            public void setGoods_price(String goods_price) {
                this.goods_price = goods_price;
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

            public int getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(int goods_id) {
                this.goods_id = goods_id;
            }

            public String getGoods_count() {
                return goods_count;
            }

            public void setGoods_count(String goods_count) {
                this.goods_count = goods_count;
            }

            public String getGoods_mainphoto_path() {
                return goods_mainphoto_path;
            }

            public void setGoods_mainphoto_path(String goods_mainphoto_path) {
                this.goods_mainphoto_path = goods_mainphoto_path;
            }

            /**
             * This field is declared after its accessors; Java allows fields anywhere in a class
             * body, so the placement has no effect on behaviour.
             */
            private String goods_mainphoto_path;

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
    }

}
