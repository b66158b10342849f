/*
 * Wraps the brand detail response under etInfo; every field is read-only and filled by name when
 * parsed, and getEtInfo returns null when the key is missing.
 */
package com.shop.hsz88.ui.brand.bean;

import java.util.List;

/**
 * 今日品牌详情：店铺信息、转发和接龙次数，以及图文内容。
 */
public class TodayBrandDetailBean {

    private EtInfoBean etInfo;

    public EtInfoBean getEtInfo() {
        return etInfo;
    }

    public static class EtInfoBean {

        /**
         * 店铺名
         */
        private String name;
        private String storeLogo;
        /**
         * 已转发
         */
        private int viewNum;
        /**
         * 已接龙
         */
        private int transpondNum;
        /**
         * 图文内容，按顺序显示
         */
        private List<ContentBean> contentData;

        public String getName() {
            return name;
        }

        public String getStoreLogo() {
            return storeLogo;
        }

        public int getViewNum() {
            return viewNum;
        }

        public int getTranspondNum() {
            return transpondNum;
        }

        public List<ContentBean> getContentData() {
            return contentData;
        }
    }
}
