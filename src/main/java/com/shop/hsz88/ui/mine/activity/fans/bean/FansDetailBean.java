/*
 * Holds one page of a fan-detail reply: pages is the total page count and result lists the fans on
 * this page, each with id, avatar, nickname, join timestamp and commission text. It has only
 * getters, so the shown code never fills or changes its fields.
 */
package com.shop.hsz88.ui.mine.activity.fans.bean;

import java.util.List;

/**
 * 粉丝明细：总页数和当前页的粉丝。
 */
public class FansDetailBean {

    private int pages;
    private List<FansBean> result;

    public int getPages() {
        return pages;
    }

    public List<FansBean> getResult() {
        return result;
    }

    /**
     * 一位粉丝。addTime 是加入时间的时间戳，commission 是贡献的佣金。
     */
    public static class FansBean {
        private String id;
        private String avatar;
        private String nickName;
        private long addTime;
        /**
         * The commission is kept as text, not as a number.
         */
        private String commission;

        public String getId() {
            return id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickName() {
            return nickName;
        }

        public long getAddTime() {
            return addTime;
        }

        public String getCommission() {
            return commission;
        }
    }
}
