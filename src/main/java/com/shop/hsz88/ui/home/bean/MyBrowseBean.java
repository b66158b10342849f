/*
 * One page of visitor records: a total page count and the visitors on this page, each with an id,
 * a nickname, a photo, a count string and a time string.
 */
package com.shop.hsz88.ui.home.bean;

import java.util.List;

/**
 * 谁浏览过我（分页）：访客、浏览次数和时间。
 */
public class MyBrowseBean {

    /**
     * Page count only; there is no current-page field, so the caller tracks which page it asked
     * for.
     */
    private int pages;
    private List<GuysBean> list;

    public int getPages() {
        return pages;
    }

    public List<GuysBean> getList() {
        return list;
    }

    public static class GuysBean {

        private String userId;
        private String nickName;
        private String photoUrl;
        /**
         * 浏览次数（显示用文字）
         */
        private String count;
        private String timeStr;

        public String getUserId() {
            return userId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public String getCount() {
            return count;
        }

        public String getTimeStr() {
            return timeStr;
        }
    }
}
