/*
 * One page of content for a theme column, with no setters. Each item is either ordinary content,
 * picture-and-text or video by type, or a recommended link selected by contentType. An item may
 * also carry recommended goods with enough fields, namely id, ownSale and storeId, to open a goods
 * detail page.
 */
package com.shop.hsz88.ui.cultural.bean;

import java.util.List;

/**
 * 主题某一栏目下的内容,分页。
 */
public class CulturalRecommendThemeColumnContextBean {

    /**
     * Total page count; 0 when absent.
     */
    private int pages;
    private List<ColumnContextBean> list;

    public int getPages() {
        return pages;
    }

    public List<ColumnContextBean> getList() {
        return list;
    }

    /**
     * type: 1 图文, 2 视频; contentType 为 2 时是推荐链接(recommendLinkImg 点开 recommendLink)。
     */
    public static class ColumnContextBean {
        private String id;
        /**
         * An int; 0 when absent, which is neither 1 nor 2.
         */
        private int type;
        /**
         * A separate field from type; this class defines meaning only for the value 2.
         */
        private int contentType;
        private String title;
        private String brief;
        private String thumbnail;
        private String videoCover;
        private String recommendLink;
        private String recommendLinkImg;
        private int likeNumber;
        private int commentNumber;
        /**
         * Goods attached to this item; null or empty when there are none.
         */
        private List<RecommendGoodsBean> goodsList;

        public String getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public int getContentType() {
            return contentType;
        }

        public String getTitle() {
            return title;
        }

        public String getBrief() {
            return brief;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getVideoCover() {
            return videoCover;
        }

        public String getRecommendLink() {
            return recommendLink;
        }

        public String getRecommendLinkImg() {
            return recommendLinkImg;
        }

        public int getLikeNumber() {
            return likeNumber;
        }

        public int getCommentNumber() {
            return commentNumber;
        }

        public List<RecommendGoodsBean> getGoodsList() {
            return goodsList;
        }

        public static class RecommendGoodsBean {
            /**
             * The goods id is a string here, unlike the int id in
             * CulturalContextBean.goodsVOSBean, so it can be passed on without String.valueOf.
             */
            private String id;
            private String name;
            private String logo;
            private String ownSale;
            private String storeId;
            /**
             * A single price only; this goods model has no healthStatus or healthPrice.
             */
            private double price;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getLogo() {
                return logo;
            }

            public String getOwnSale() {
                return ownSale;
            }

            public String getStoreId() {
                return storeId;
            }

            public double getPrice() {
                return price;
            }
        }
    }
}
