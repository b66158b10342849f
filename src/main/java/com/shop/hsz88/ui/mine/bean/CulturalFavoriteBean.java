/*
 * One page of the cultural themes the user follows: pages is the total page count and list holds
 * the themes. Each theme has a name, a brief, a follower count and a short list of followers who
 * have only a logo. It has only getters.
 */
package com.shop.hsz88.ui.mine.bean;

import java.util.List;

/**
 * 我关注的文化主题：总页数和当前页。
 */
public class CulturalFavoriteBean {

    private int pages;
    private List<ThemeBean> list;

    public int getPages() {
        return pages;
    }

    public List<ThemeBean> getList() {
        return list;
    }

    /**
     * 一个文化主题，带关注人数和部分关注者头像。
     */
    public static class ThemeBean {
        private String id;
        private String name;
        private String brief;
        /**
         * userTotal is the full follower count; userList holds only some followers, so its size
         * can be smaller.
         */
        private int userTotal;
        private List<UserBean> userList;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getBrief() {
            return brief;
        }

        public int getUserTotal() {
            return userTotal;
        }

        public List<UserBean> getUserList() {
            return userList;
        }
    }

    /**
     * 关注者：logo 不含 http 时是静态资源主机上的路径。
     */
    public static class UserBean {
        /**
         * A logo without http has to be joined to the static host before it is loaded.
         */
        private String logo;

        public String getLogo() {
            return logo;
        }
    }
}
