/*
 * One page of the user's cultural content, shared by the drafts box and the published list: pages
 * is the total page count and list holds this page's items. Each item has its type, title, update
 * time, review status, like and comment counts, and two image fields. It has only getters.
 */
package com.shop.hsz88.ui.mine.bean;

import java.util.List;

/**
 * 我的文化内容（草稿箱与我发布的）：总页数和当前页。
 */
public class CulturalDraftsBean {

    private int pages;
    private List<DraftsBean> list;

    public int getPages() {
        return pages;
    }

    public List<DraftsBean> getList() {
        return list;
    }

    /**
     * 一篇内容。type：1 文章，2 视频；contentStatus：0 审核中，1 已通过，2 审核失败；updateTime 是时间戳。
     */
    public static class DraftsBean {
        private int id;
        private int type;
        private String title;
        private long updateTime;
        private int contentStatus;
        private int likeNumber;
        private int commentNumber;
        /**
         * Both a thumbnail and a cover address are held; which one to show depends on the content
         * type.
         */
        private String thumbnail;
        private String coverPicUrl;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public int getContentStatus() {
            return contentStatus;
        }

        public int getLikeNumber() {
            return likeNumber;
        }

        public int getCommentNumber() {
            return commentNumber;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getCoverPicUrl() {
            return coverPicUrl;
        }
    }
}
