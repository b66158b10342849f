/*
 * Maps the venue home recommendations: recommended goods, plus recommended venues that each carry
 * their own goods for the card. All nested types are flat records with getters only.
 * RecommendVenueBean mirrors VenueBean.VenuesBean but adds isFavorite and drops the type, region
 * and sale fields.
 */
package com.shop.hsz88.ui.venue.bean;

import java.util.List;

/**
 * 场馆首页推荐: 推荐商品和推荐场馆(每个场馆带几件商品)。
 */
public class VenueRecommendBean {

    private List<RecommendGoodsBean> goodsList;
    /**
     * Each entry is a full RecommendVenueBean with name, head image, counters and goods, not only
     * an id.
     */
    private List<RecommendVenueBean> venueIdList;

    public List<RecommendGoodsBean> getGoodsList() {
        return goodsList;
    }

    public List<RecommendVenueBean> getVenueIdList() {
        return venueIdList;
    }

    /**
     * Uses goodsId and title like the page-level goods types, whereas goods inside a venue use id
     * and goodsName.
     */
    public static class RecommendGoodsBean {
        private String goodsId;
        private String title;
        private String pictureList;
        private String ownSale;
        private String storeId;
        /**
         * healthPrice goes with healthStatus 1, the same as in the other goods types; both prices
         * are doubles.
         */
        private int healthStatus;
        private double price;
        private double healthPrice;

        public String getGoodsId() {
            return goodsId;
        }

        public String getTitle() {
            return title;
        }

        public String getPictureList() {
            return pictureList;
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

    public static class RecommendVenueBean {
        /**
         * isFavorite: "1" 已关注。
         */
        private String id;
        private String venueName;
        private String venueHeadUrl;
        private String isFavorite;
        /**
         * The counters are ints as sent. Nothing here keeps favoriteCount or followCount in step
         * with isFavorite.
         */
        private int goodsCount;
        private int favoriteCount;
        private int followCount;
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

        public String getIsFavorite() {
            return isFavorite;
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
         * A third class with the simple name VenueGoodsBean, separate from both the top-level one
         * and the one nested in VenueBean.VenuesBean. Its fields match the latter.
         */
        public static class VenueGoodsBean {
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
