/*
 * Maps one page of followed stores: pages is the page count, and each ResultBean holds one store's
 * id, name, logo, sales count and status.
 */
package com.shop.hsz88.ui.mine.bean;

import java.util.List;

/**
 * 关注的店铺：总页数和当前页的店铺。
 */
public class StoreAttentionBean {

    private int pages;
    private List<ResultBean> result;

    public int getPages() {
        return pages;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * 一家关注的店铺。status 为 0 是正常营业，其余为已失效；storeLogo 不含 http 时是静态主机上的路径。
     */
    public static class ResultBean {
        /**
         * An int here, while other replies carry store ids as strings.
         */
        private int storeId;
        private String storeName;
        private String storeLogo;
        private int salesCount;
        /**
         * A missing status defaults to 0, so such a store reads as open.
         */
        private int status;

        public int getStoreId() {
            return storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getStoreLogo() {
            return storeLogo;
        }

        public int getSalesCount() {
            return salesCount;
        }

        public int getStatus() {
            return status;
        }
    }
}
