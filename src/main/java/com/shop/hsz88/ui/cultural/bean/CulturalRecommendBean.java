/*
 * Nested model for a paged content feed, with no setters. The outer object holds optional followed
 * topics and a list whose first element wraps the page count and the items of the current page.
 * Callers must guard each level: topicList, contentPage, its first element and that element's list
 * may each be null or empty when absent.
 */
package com.shop.hsz88.ui.cultural.bean;

import java.util.List;

/**
 * 文化馆栏目/话题/视频的内容列表。topicList 为用户关注的话题(仅"关注"栏目);
 * contentPage 只用第一项: 分页信息和本页内容。
 */
public class CulturalRecommendBean {

    /**
     * Null or empty is the normal case for every column except the follow column.
     */
    private List<CulturalRecommendLabelBean> topicList;
    /**
     * A list even though only its first element is read, so callers must check it is non-empty
     * before calling get(0).
     */
    private List<CulturalRecommendListBean> contentPage;

    public List<CulturalRecommendLabelBean> getTopicList() {
        return topicList;
    }

    public List<CulturalRecommendListBean> getContentPage() {
        return contentPage;
    }

    public static class CulturalRecommendListBean {
        /**
         * Total page count as an int; 0 when absent.
         */
        private int pages;
        private List<RecommendListBean> list;

        public int getPages() {
            return pages;
        }

        public List<RecommendListBean> getList() {
            return list;
        }

        /**
         * 一条内容。type: 1 图文, 其它为视频(videoCover 为动图封面, 没有时用 thumbnail)。
         */
        public static class RecommendListBean {
            private String id;
            /**
             * An int, so an absent type reads as 0 and falls into the video case above.
             */
            private int type;
            private String title;
            private String thumbnail;
            private String videoCover;
            private String authorName;
            private String authorLogo;
            /**
             * viewNumber is an int count; absent reads as 0.
             */
            private int viewNumber;
            private String labelName;
            /**
             * Raw colour text; this class neither parses nor validates it.
             */
            private String labelBackgroundColor;

            public String getId() {
                return id;
            }

            public int getType() {
                return type;
            }

            public String getTitle() {
                return title;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public String getVideoCover() {
                return videoCover;
            }

            public String getAuthorName() {
                return authorName;
            }

            public String getAuthorLogo() {
                return authorLogo;
            }

            public int getViewNumber() {
                return viewNumber;
            }

            public String getLabelName() {
                return labelName;
            }

            public String getLabelBackgroundColor() {
                return labelBackgroundColor;
            }
        }
    }
}
