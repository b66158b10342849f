/*
 * One page of contribution changes; each RecordBean gives its type code, an order number, the
 * amount as a double and a create_time timestamp.
 */
package com.shop.hsz88.ui.contribution.bean;

import java.util.List;

/**
 * 家乡贡献值记录,分页。
 */
public class ContributionRecordBean {

    private int totalPage;
    private List<RecordBean> list;

    public int getTotalPage() {
        return totalPage;
    }

    public List<RecordBean> getList() {
        return list;
    }

    public static class RecordBean {
        /**
         * type: 1 注册赠送, 2 登录赠送, 3 评论赠送, 4 购物赠送, 5 兑换(支出)。
         */
        private int type;
        private String orderNo;
        /**
         * A double, so fractional contribution amounts are possible.
         */
        private double changeCount;
        private long create_time;

        public int getType() {
            return type;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public double getChangeCount() {
            return changeCount;
        }

        public long getCreate_time() {
            return create_time;
        }
    }
}
