/*
 * One page of the user's event goods list: the page just served, the total page count, and the
 * items with id, image, title, price text, time text and sales count. It has only getters.
 */
package com.shop.hsz88.ui.mine.bean;

import java.util.List;

/**
 * 我的一品秀：分页的活动商品列表。
 */
public class ActivityBean {

    /**
     * Returns the page number that was served, so a caller can compare it with pages to decide
     * whether more pages remain.
     */
    private int currentPage;
    private int pages;
    private List<EtListBean> etList;

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPages() {
        return pages;
    }

    public List<EtListBean> getEtList() {
        return etList;
    }

    public static class EtListBean {
        private int id;
        private String pictureUrl;
        private String title;
        /**
         * Price and time are text, so they are shown as given.
         */
        private String price;
        private String time;
        private int saleAmount;

        public int getId() {
            return id;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getTime() {
            return time;
        }

        public int getSaleAmount() {
            return saleAmount;
        }
    }
}
