/*
 * Response model for one newly posted comment or reply, with no setters. Its fields mirror the
 * top-level comment model, and the echoed temStr lets the caller tell which request the response
 * belongs to.
 */
package com.shop.hsz88.ui.cultural.bean;

/**
 * 发表评论/回复后服务器回的这条评论。temStr 原样带回请求时传的标记(JSON: commentType、groupPosition...)。
 */
public class CulturalCommentBean {

    private String temStr;
    private String id;
    private String userId;
    private String nickname;
    private String userLogo;
    private String replyNickname;
    private String replyUserLogo;
    private String content;
    /**
     * A long, so an absent time reads as 0.
     */
    private long createTime;
    /**
     * isLike, likeNumber and replyNum are ints, so absent fields read as 0: not liked, no likes,
     * no replies.
     */
    private int isLike;
    private int likeNumber;
    private int replyNum;

    public String getTemStr() {
        return temStr;
    }

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUserLogo() {
        return userLogo;
    }

    public String getReplyNickname() {
        return replyNickname;
    }

    public String getReplyUserLogo() {
        return replyUserLogo;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getIsLike() {
        return isLike;
    }

    public int getLikeNumber() {
        return likeNumber;
    }

    public int getReplyNum() {
        return replyNum;
    }
}
