/*
 * Read-only page of replies to one comment, filled only by deserialization. Because temStr comes
 * back unchanged, a receiver can put the replies into the right comment group without keeping its
 * own record of which request this answers.
 */
package com.shop.hsz88.ui.cultural.bean;

import java.util.List;

/**
 * 某条评论的回复的一页。pageNum 为本页页码; temStr 原样带回请求时传的标记(评论所在的组位置)。
 */
public class CulturalRecommendThemeContextCommentReplayListBean {

    private int pageNum;
    private String temStr;
    private List<CulturalRecommendThemeContextCommentBean.CommentBean> list;

    public int getPageNum() {
        return pageNum;
    }

    public String getTemStr() {
        return temStr;
    }

    public List<CulturalRecommendThemeContextCommentBean.CommentBean> getList() {
        return list;
    }
}
