/*
 * Describes one gift group in the spend-threshold popup: a title string plus its list of gift
 * goods. The outer class and the nested goods class both have a getter and a setter for each
 * field, so they can be filled by setter-based binding or built by hand.
 */
package com.shop.hsz88.ui.detail.bean;

import java.util.List;

/**
 * 满赠弹框的一组：标题和赠品。
 */
public class CommoditySendFullBean {

    /**
     * 标题，如 消费满99元立送以下赠品
     */
    private String sendFull;
    /**
     * Null until setGoods is called or the data is bound.
     */
    private List<GoodsBean> goods;

    public String getSendFull() {
        return sendFull;
    }

    public void setSendFull(String sendFull) {
        this.sendFull = sendFull;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    /**
     * 一件赠品，由 fastjson 从 giftGoodsInfo 解析（经 setter 写入）
     */
    public static class GoodsBean {

        /**
         * The snake_case names carry into the setter names; under setter-based binding such as
         * fastjson, renaming a setter changes the key it reads.
         */
        private String goods_id;
        private String goods_name;
        private String goods_main_photo;
        /**
         * Price and stock are kept as text, not numbers, so any arithmetic needs a parse that can
         * fail.
         */
        private String goods_price;
        /**
         * 库存
         */
        private String goods_count;

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_main_photo() {
            return goods_main_photo;
        }

        public void setGoods_main_photo(String goods_main_photo) {
            this.goods_main_photo = goods_main_photo;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public String getGoods_count() {
            return goods_count;
        }

        public void setGoods_count(String goods_count) {
            this.goods_count = goods_count;
        }
    }
}
