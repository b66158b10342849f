/*
 * Maps one page of received likes or comments, with totalPage for paging and list holding the
 * entries of the current page.
 */
package com.shop.hsz88.ui.mine.bean;

import java.util.List;

/**
 * 收到的点赞或评论：总页数和当前页。
 */
public class NoteMessageCommentBean {

    private int totalPage;
    /**
     * Null rather than empty when the reply carries no entries.
     */
    private List<CommentBean> list;

    public int getTotalPage() {
        return totalPage;
    }

    public List<CommentBean> getList() {
        return list;
    }

    /**
     * 一条点赞或评论。already_read：1 已读，2 未读；contentType：1 文章，2 视频，content_id 是被点赞或评论的内容。
     */
    public static class CommentBean {
        private int content_id;
        private int contentType;
        private String nickName;
        /**
         * An int, so a missing value reads 0, which is neither of the two read states 1 and 2.
         */
        private int already_read;
        private String createTime;

        public int getContent_id() {
            return content_id;
        }

        public int getContentType() {
            return contentType;
        }

        public String getNickName() {
            return nickName;
        }

        public int getAlready_read() {
            return already_read;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
