/*
 * Holds one page of browsing history as a list of day groups, each carrying its viewed goods.
 * Nothing in these classes sets a field, so only getters expose data, and any field missing from
 * the reply keeps Java's default of null or 0. Callers walk from result to each ListEntity and
 * then to its footLists items.
 */
package com.shop.hsz88.ui.mine.bean;

import java.util.List;

/**
 * 我的足迹：按天分组，每天一组浏览过的商品。
 */
public class FootPointBean {

    /**
     * Total page count, or 0 when the reply leaves it out.
     */
    private int pages;
    /**
     * Null rather than empty when the reply has no days, so check it before iterating.
     */
    private List<ListEntity> result;

    public int getPages() {
        return pages;
    }

    public List<ListEntity> getResult() {
        return result;
    }

    /**
     * 一天的足迹。addTime 的前 10 个字符是日期。
     */
    public static class ListEntity {
        private String id;
        private String addTime;
        /**
         * May be null for a day, just like result.
         */
        private List<ListItemEntity> footLists;

        public String getId() {
            return id;
        }

        public String getAddTime() {
            return addTime;
        }

        public List<ListItemEntity> getFootLists() {
            return footLists;
        }

        /**
         * 浏览过的一件商品。delete_status 与 goods_status 都为 0 时商品有效。
         */
        public static class ListItemEntity {
            private String goods_id;
            private String goods_name;
            private String goods_img_path;
            /**
             * goods_price and healthPrice are strings, so any arithmetic on them needs parsing
             * first.
             */
            private String goods_price;
            private String healthPrice;
            private int healthStatus;
            private int goods_sale;
            /**
             * Ints default to 0, so an item whose status fields are missing counts as valid under
             * the rule above.
             */
            private int delete_status;
            private int goods_status;
            private String ownSale;
            private String storeId;

            public String getGoods_id() {
                return goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_img_path() {
                return goods_img_path;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public String getHealthPrice() {
                return healthPrice;
            }

            public int getHealthStatus() {
                return healthStatus;
            }

            public int getGoods_sale() {
                return goods_sale;
            }

            public int getDelete_status() {
                return delete_status;
            }

            public int getGoods_status() {
                return goods_status;
            }

            public String getOwnSale() {
                return ownSale;
            }

            public String getStoreId() {
                return storeId;
            }
        }
    }
}
