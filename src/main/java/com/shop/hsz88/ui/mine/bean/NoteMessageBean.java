/*
 * Pairs two LastNoteBean summaries, one for likes and one for comments, exposed only through
 * getters.
 */
package com.shop.hsz88.ui.mine.bean;

/**
 * 消息中心摘要：最新一条点赞和最新一条评论，各带未读条数。
 */
public class NoteMessageBean {

    /**
     * Either summary is null if the reply omits it, and then there is no count to read.
     */
    private LastNoteBean lastThumbsUp;
    private LastNoteBean lastComment;

    public LastNoteBean getLastThumbsUp() {
        return lastThumbsUp;
    }

    public LastNoteBean getLastComment() {
        return lastComment;
    }

    /**
     * count 是未读条数，nickName 是最新一条的用户昵称。
     */
    public static class LastNoteBean {
        private int count;
        private String nickName;
        /**
         * Kept as plain text; nothing here parses it into a date.
         */
        private String createTime;

        public int getCount() {
            return count;
        }

        public String getNickName() {
            return nickName;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
