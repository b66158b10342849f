/*
 * One page of a theme's articles grouped by timeline. The outer list holds one group per
 * timelineName, and each group holds its contents together with their lightweight goods. The model
 * has no setters and stores contentCount and pages apart from the list, so neither is tied to this
 * page's size.
 */
package com.shop.hsz88.ui.cultural.bean;

import java.util.List;

/**
 * 主题下的全部文章,分页, 按时间线(timelineName)分组。
 */
public class CulturalRecommendThemeContextBean {

    /**
     * Kept apart from pages and list; nothing here derives it from either.
     */
    private int contentCount;
    /**
     * Total page count; 0 when absent.
     */
    private int pages;
    private List<ThemeContextBean> list;

    public int getContentCount() {
        return contentCount;
    }

    public int getPages() {
        return pages;
    }

    public List<ThemeContextBean> getList() {
        return list;
    }

    public static class ThemeContextBean {
        /**
         * Groups are kept as sent; this class does not merge groups that share a timelineName
         * across pages.
         */
        private String timelineName;
        /**
         * null when a group arrives without contents, so check it before iterating.
         */
        private List<ContextBean> contents;

        public String getTimelineName() {
            return timelineName;
        }

        public List<ContextBean> getContents() {
            return contents;
        }

        /**
         * type: 2 视频, 其它为图文。
         */
        public static class ContextBean {
            private String id;
            /**
             * An int, so an absent type reads as 0 and falls into the picture-and-text case.
             */
            private int type;
            private String title;
            private String brief;
            private String thumbnail;
            private String videoCover;
            /**
             * likeNumber and commentNumber read 0 when absent.
             */
            private int likeNumber;
            private int commentNumber;
            /**
             * These goods carry only name, logo and price, with no id, so this data alone cannot
             * open a goods detail page.
             */
            private List<ContextGoodsBean> goodsList;

            public String getId() {
                return id;
            }

            public int getType() {
                return type;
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

            public int getLikeNumber() {
                return likeNumber;
            }

            public int getCommentNumber() {
                return commentNumber;
            }

            public List<ContextGoodsBean> getGoodsList() {
                return goodsList;
            }

            public static class ContextGoodsBean {
                private String name;
                private String logo;
                private double price;

                public String getName() {
                    return name;
                }

                public String getLogo() {
                    return logo;
                }

                public double getPrice() {
                    return price;
                }
            }
        }
    }
}
