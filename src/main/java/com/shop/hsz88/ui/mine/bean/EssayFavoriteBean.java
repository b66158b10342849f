/*
 * One page of favourited articles and videos: pages is the total page count and list holds the
 * items. Each item has a type, title, images, author name and logo, view count, and a label with
 * its background colour. It has only getters.
 */
package com.shop.hsz88.ui.mine.bean;

import java.util.List;

/**
 * 收藏的文章和视频：总页数和当前页。
 */
public class EssayFavoriteBean {

    private int pages;
    private List<ResultBean> list;

    public int getPages() {
        return pages;
    }

    public List<ResultBean> getList() {
        return list;
    }

    /**
     * 一条收藏内容。type 为 1 是图文，其余按视频显示；图片地址不含 http 时是静态资源主机上的路径。
     */
    public static class ResultBean {
        private String id;
        private int type;
        private String title;
        /**
         * For type 1 items the thumbnail is the picture; other items use videoCover. Either
         * address may be a path without a host.
         */
        private String thumbnail;
        private String videoCover;
        private String authorName;
        private String authorLogo;
        private int viewNumber;
        private String labelName;
        /**
         * The label colour is text, so it must be parsed before use.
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
