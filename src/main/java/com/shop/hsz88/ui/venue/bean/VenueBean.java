/*
 * Maps one page of venues: the total page count and this page's venues. Each VenuesBean holds
 * identity, header image, type and region fields, counters, and a nested goods list for its card.
 * LocalMuseumListActivity reads totalPage to end load-more. It reads venueType, areaType and
 * provinceId to choose which venue page to open and which region type to share.
 */
package com.shop.hsz88.ui.venue.bean;

import java.util.List;

/**
 * 场馆列表(地方馆列表、我关注的场馆),分页。
 */
public class VenueBean {

    /**
     * Total page count of the query. The list activity ends load-more once its current page
     * reaches it, for example page 2 of totalPage 2.
     */
    private int totalPage;
    private List<VenuesBean> list;

    public int getTotalPage() {
        return totalPage;
    }

    public List<VenuesBean> getList() {
        return list;
    }

    public static class VenuesBean {
        /**
         * venueType: "0" 省馆(按 provinceId、areaType 打开), 其它为地方馆;
         * isSale: "0" 已开馆, 其它为未开馆。
         */
        private String id;
        private String venueName;
        private String venueHeadUrl;
        private String venueType;
        /**
         * Passed on when opening a provincial venue, and sent as the share region type for other
         * venues. It is a String here, unlike the int areaType of the heat ranking entry.
         */
        private String areaType;
        /**
         * The list activity reads it only when opening a provincial venue.
         */
        private String provinceId;
        private String provinceName;
        private String isSale;
        private int goodsCount;
        private int favoriteCount;
        private int followCount;
        /**
         * Goods shown inside the venue card. Their type is the nested class below, not the
         * top-level page class of the same simple name.
         */
        private List<VenueGoodsBean> goodsList;

        public String getId() {
            return id;
        }

        public String getVenueName() {
            return venueName;
        }

        public String getVenueHeadUrl() {
            return venueHeadUrl;
        }

        public String getVenueType() {
            return venueType;
        }

        public String getAreaType() {
            return areaType;
        }

        public String getProvinceId() {
            return provinceId;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getIsSale() {
            return isSale;
        }

        public int getGoodsCount() {
            return goodsCount;
        }

        public int getFavoriteCount() {
            return favoriteCount;
        }

        public int getFollowCount() {
            return followCount;
        }

        public List<VenueGoodsBean> getGoodsList() {
            return goodsList;
        }

        /**
         * 场馆卡片里的商品。healthStatus 为 1 时参加专享活动(爱心大使看 healthPrice)。
         */
        public static class VenueGoodsBean {
            /**
             * Unlike the page-level goods types, the goods id here is id and the title is
             * goodsName.
             */
            private String id;
            private String goodsName;
            private String pictureUrl;
            private String ownSale;
            private String storeId;
            private int healthStatus;
            private double price;
            private double healthPrice;

            public String getId() {
                return id;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getPictureUrl() {
                return pictureUrl;
            }

            public String getOwnSale() {
                return ownSale;
            }

            public String getStoreId() {
                return storeId;
            }

            public int getHealthStatus() {
                return healthStatus;
            }

            public double getPrice() {
                return price;
            }

            public double getHealthPrice() {
                return healthPrice;
            }
        }
    }
}
