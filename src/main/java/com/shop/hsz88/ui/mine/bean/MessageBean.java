/*
 * Holds a public list of MessagesBean entries; the list is null until assigned.
 */
package com.shop.hsz88.ui.mine.bean;

import java.util.List;

public class MessageBean {

    public List<MessagesBean> messages;

    /**
     * Static, so entries can be created without a MessageBean; the Object fields accept any value
     * and need casting before use.
     */
    public static class MessagesBean {

        public int deleteStatus;
        public int msg_cat;
        public int toUser_id;
        public String content;
        public long addTime;
        public int id;
        public Object title;
        public Object parent;
        public Object toStore_id;
        public Object fromUser;
        public Object parent_id;
        public int status;
        public int type;
        public int reply_status;
        public Object toUser;
        public int fromUser_id;
        public List<?> replys;
    }
}
