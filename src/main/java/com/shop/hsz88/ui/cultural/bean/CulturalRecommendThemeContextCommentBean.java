/*
 * A mutable comment tree: one top-level comment and the replies loaded so far, built from parsed
 * data and then changed locally through setters. Every field has a setter, and the fields mirror
 * CulturalCommentBean, so a posted comment can be copied in field by field without reloading. Some
 * reply fields can be written here but not read back, because they have no getter.
 */
package com.shop.hsz88.ui.cultural.bean;

import java.util.List;

/**
 * 文化馆内容(或家乡好物)的一级评论, commentList 为已加载的回复。
 * isLike: 1 已点赞, 其它未点赞; refreshCount 为回复已加载到的页码(本地记录)。
 */
public class CulturalRecommendThemeContextCommentBean {

    private String id;
    private String userId;
    private String nickname;
    private String userLogo;
    /**
     * replyNickname and replyUserLogo have setters but no getters in this class, so they cannot be
     * read back through it.
     */
    private String replyNickname;
    private String replyUserLogo;
    private String content;
    /**
     * A long, so an absent time reads as 0.
     */
    private long createTime;
    /**
     * An int flag and count; absent values read as 0: not liked, no likes. The setters change each
     * field alone, so the caller must keep the two in step.
     */
    private int isLike;
    private int likeNumber;
    /**
     * The reply total is stored apart from commentList; nothing here keeps the two in step when
     * replies are added or loaded.
     */
    private int replyNum;
    /**
     * Starts at 0 and changes only through setRefreshCount; this class never advances it.
     */
    private int refreshCount;
    /**
     * null until set when no replies came with the data.
     */
    private List<CommentBean> commentList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUserLogo() {
        return userLogo;
    }

    public void setUserLogo(String userLogo) {
        this.userLogo = userLogo;
    }

    public void setReplyNickname(String replyNickname) {
        this.replyNickname = replyNickname;
    }

    public void setReplyUserLogo(String replyUserLogo) {
        this.replyUserLogo = replyUserLogo;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public int getLikeNumber() {
        return likeNumber;
    }

    public void setLikeNumber(int likeNumber) {
        this.likeNumber = likeNumber;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }

    public int getRefreshCount() {
        return refreshCount;
    }

    public void setRefreshCount(int refreshCount) {
        this.refreshCount = refreshCount;
    }

    public List<CommentBean> getCommentList() {
        return commentList;
    }

    /**
     * Stores the given list reference itself, so later changes to that list show through this
     * bean.
     */
    public void setCommentList(List<CommentBean> commentList) {
        this.commentList = commentList;
    }

    /**
     * 回复(二级评论)。replyNickname / replyUserId 为被回复的人。
     */
    public static class CommentBean {
        private String id;
        private String userId;
        /**
         * Has a setter but no getter, so it can be written here but not read back through this
         * class.
         */
        private String replyUserId;
        private String nickname;
        private String userLogo;
        private String replyNickname;
        /**
         * Like replyUserId, this has a setter only, while replyNickname can be both set and read.
         */
        private String replyUserLogo;
        private String content;
        /**
         * A long, so an absent time reads as 0.
         */
        private long createTime;
        /**
         * isLike and likeNumber read 0 when absent and change independently through their setters,
         * so a like toggle must update both.
         */
        private int isLike;
        private int likeNumber;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setReplyUserId(String replyUserId) {
            this.replyUserId = replyUserId;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getUserLogo() {
            return userLogo;
        }

        public void setUserLogo(String userLogo) {
            this.userLogo = userLogo;
        }

        public String getReplyNickname() {
            return replyNickname;
        }

        public void setReplyNickname(String replyNickname) {
            this.replyNickname = replyNickname;
        }

        public void setReplyUserLogo(String replyUserLogo) {
            this.replyUserLogo = replyUserLogo;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getIsLike() {
            return isLike;
        }

        public void setIsLike(int isLike) {
            this.isLike = isLike;
        }

        public int getLikeNumber() {
            return likeNumber;
        }

        public void setLikeNumber(int likeNumber) {
            this.likeNumber = likeNumber;
        }
    }
}
