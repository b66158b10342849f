/*
 * Logistics detail reply: the shipped order with its goods, courier name, ship time and store id,
 * and a list of tracking records, one for each courier bill. Field names keep the underscore style
 * of the reply, so the getters are named getGoods_name, getTransInfo_list and so on. It has only
 * getters.
 */
package com.shop.hsz88.ui.mine.activity.ship.bean;

import java.util.List;

/**
 * 物流详情：发货的订单（商品、快递公司、发货时间）和快递轨迹。
 */
public class ShipDetailBean {

    private OrderBean order;
    /**
     * One order can have several courier bills, each with its own trace.
     */
    private List<TransBean> transInfo_list;

    public OrderBean getOrder() {
        return order;
    }

    public List<TransBean> getTransInfo_list() {
        return transInfo_list;
    }

    /**
     * 发货的订单。shipTime 是发货时间戳；store_id 非空表示店铺自营商品。
     */
    public static class OrderBean {
        private List<GoodsBean> goodsList;
        private ExpressInfoBean expressInfo;
        /**
         * The ship time is numeric, while the tracking times in transInfoBean are text.
         */
        private long shipTime;
        private String store_id;

        public List<GoodsBean> getGoodsList() {
            return goodsList;
        }

        public ExpressInfoBean getExpressInfo() {
            return expressInfo;
        }

        public long getShipTime() {
            return shipTime;
        }

        public String getStore_id() {
            return store_id;
        }

        public static class ExpressInfoBean {
            /**
             * Only the courier's name is held here; the bill number is in TransBean.
             */
            private String express_company_name;

            public String getExpress_company_name() {
                return express_company_name;
            }
        }

        /**
         * 发货的一件商品。goods_gsp_val 是规格文字，含 br 标签。
         */
        public static class GoodsBean {
            private String goods_id;
            private String goods_name;
            private String goods_mainphoto_path;
            /**
             * Because the spec text contains br tags, it must be converted as markup before it is
             * shown as plain text.
             */
            private String goods_gsp_val;
            /**
             * The price is a double, unlike the text prices used in the other beans.
             */
            private double goods_price;
            private int goods_count;

            public String getGoods_id() {
                return goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_mainphoto_path() {
                return goods_mainphoto_path;
            }

            public String getGoods_gsp_val() {
                return goods_gsp_val;
            }

            public double getGoods_price() {
                return goods_price;
            }

            public int getGoods_count() {
                return goods_count;
            }
        }
    }

    /**
     * 一个快递单：单号和按时间倒序的轨迹。
     */
    public static class TransBean {
        private String express_ship_code;
        /**
         * Each element is one tracking record; the newest comes first.
         */
        private List<transInfoBean> data;

        public String getExpress_ship_code() {
            return express_ship_code;
        }

        public List<transInfoBean> getData() {
            return data;
        }

        /**
         * 一条轨迹：描述和时间。
         */
        public static class transInfoBean {
            private String context;
            /**
             * The time is already formatted text.
             */
            private String time;

            public String getContext() {
                return context;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
