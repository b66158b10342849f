/*
 * Maps one courier company's id and name, and nests RequestBean, the write-only sort parameters
 * for the list request.
 */
package com.shop.hsz88.ui.returns.bean;

/**
 * 一家快递公司，用于退货时选择物流。
 */
public class LogisticsListBean {

    private String id;
    private String company_name;

    public String getId() {
        return id;
    }

    public String getCompany_name() {
        return company_name;
    }

    /**
     * 快递公司列表的请求体：排序字段和顺序。
     */
    public static class RequestBean {
        /**
         * These fields have setters but no getters, and any left unset stay null.
         */
        private String orderBy;
        private String orderType;

        public void setOrderBy(String orderBy) {
            this.orderBy = orderBy;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }
    }
}
