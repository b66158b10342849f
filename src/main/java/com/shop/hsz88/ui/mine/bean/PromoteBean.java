/*
 * Maps one page of promotion records. Each ListBean pairs a reward string with an optional
 * ItemsBean order, and each order lists GoodsBean items. Data is reached only by walking getters
 * from PromoteBean down to GoodsBean; no level has setters.
 */
package com.shop.hsz88.ui.mine.bean;

import java.util.List;

/**
 * 推广明细：总页数和当前页的推广记录。
 */
public class PromoteBean {

    private int totalPage;
    /**
     * Null rather than empty when the page has no records.
     */
    private List<ListBean> list;

    public int getTotalPage() {
        return totalPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * 一条推广记录：推广奖励和所属订单（订单可能为空）。
     */
    public static class ListBean {
        /**
         * The reward is text, so totals need parsing first; for example, "1.50" and "2.00" must be
         * converted before they sum to 3.50.
         */
        private String charge;
        /**
         * Read order only after a null check, because records without an order occur.
         */
        private ItemsBean order;

        public String getCharge() {
            return charge;
        }

        public ItemsBean getOrder() {
            return order;
        }

        /**
         * 推广的订单。order_status：0 已取消，10/20 待收货，30 已收货，60 交易完成。
         */
        public static class ItemsBean {
            private String order_id;
            /**
             * The status is a string, so compare it as text against "0", "10", "20", "30" or "60",
             * not as an int.
             */
            private String order_status;
            private String user_id;
            private List<GoodsBean> goodsList;

            public String getOrder_id() {
                return order_id;
            }

            public String getOrder_status() {
                return order_status;
            }

            public String getUser_id() {
                return user_id;
            }

            public List<GoodsBean> getGoodsList() {
                return goodsList;
            }

            /**
             * 订单中的一件商品。goods_gsp_val 是规格文字，含 br 标签。
             */
            public static class GoodsBean {
                private String goods_name;
                private String goods_mainphoto_path;
                private String goods_price;
                /**
                 * An int that defaults to 0, while goods_price stays a string.
                 */
                private int goods_count;
                /**
                 * If this is set as plain text, the br tags show up literally.
                 */
                private String goods_gsp_val;

                public String getGoods_name() {
                    return goods_name;
                }

                public String getGoods_mainphoto_path() {
                    return goods_mainphoto_path;
                }

                public String getGoods_price() {
                    return goods_price;
                }

                public int getGoods_count() {
                    return goods_count;
                }

                public String getGoods_gsp_val() {
                    return goods_gsp_val;
                }
            }
        }
    }
}
