/*
 * Carries the home page header data: three banner lists, one single banner for the venue entry,
 * and two background image strings. Every entry reuses the nested Banner type, which holds an
 * image, a colour, a link type code and the ids or URL a click may need. All fields are
 * getter-only.
 */
package com.shop.hsz88.ui.home.bean;

import java.util.List;

/**
 * 首页顶部：主轮播、推荐活动、推荐轮播、场馆入口图，以及两张固定背景图。
 */
public class BannerBean {

    private List<Banner> bannerList;
    private List<Banner> activityList;
    private List<Banner> recommendList;
    /**
     * 场馆入口图（只用 pictureUrl）
     */
    private Banner placeList;
    /**
     * Two standalone image strings; the field and getter names share the "Imager" spelling.
     */
    private String backgroundImagerOne;
    private String backgroundImagerTwo;

    public List<Banner> getBannerList() {
        return bannerList;
    }

    public List<Banner> getActivityList() {
        return activityList;
    }

    public List<Banner> getRecommendList() {
        return recommendList;
    }

    /**
     * Returns a single Banner, not a list, despite the name; it is null when absent.
     */
    public Banner getPlaceList() {
        return placeList;
    }

    public String getBackgroundImagerOne() {
        return backgroundImagerOne;
    }

    public String getBackgroundImagerTwo() {
        return backgroundImagerTwo;
    }

    public static class Banner {

        private String name;
        /**
         * 图片：完整地址或静态资源路径
         */
        private String pictureUrl;
        /**
         * 页头背景色，如 "#FFF8F9F9"
         */
        private String backgroundColor;
        /**
         * 1 商品详情，2 店铺，3 链接
         */
        private int linkType;
        /**
         * linkType 为 1 时的商品id
         */
        private String linkTypeId;
        /**
         * Strings left null when the source omits them; nothing here checks them against linkType.
         */
        private String ownSale;
        private String storeId;
        private String linkUrl;

        public String getName() {
            return name;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public int getLinkType() {
            return linkType;
        }

        public String getLinkTypeId() {
            return linkTypeId;
        }

        public String getOwnSale() {
            return ownSale;
        }

        public String getStoreId() {
            return storeId;
        }

        public String getLinkUrl() {
            return linkUrl;
        }
    }
}
