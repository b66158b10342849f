/*
 * Theme header model whose top-level fields have no setters; only UserBean has one, so its logo
 * can be replaced locally.
 */
package com.shop.hsz88.ui.cultural.bean;

import java.util.List;

/**
 * 主题简介: 名称、简介、背景图、关注人数和最近关注的用户(头像)。isConcern: 1 已关注。
 */
public class CulturalRecommendThemeBriefBean {

    private String themeName;
    private String brief;
    private String background;
    /**
     * An int, so an absent value reads as 0: not followed.
     */
    private int isConcern;
    /**
     * userTotal is stored apart from userList, so the number of avatars shown need not match the
     * count.
     */
    private int userTotal;
    private List<UserBean> userList;

    public String getThemeName() {
        return themeName;
    }

    public String getBrief() {
        return brief;
    }

    public String getBackground() {
        return background;
    }

    public int getIsConcern() {
        return isConcern;
    }

    public int getUserTotal() {
        return userTotal;
    }

    public List<UserBean> getUserList() {
        return userList;
    }

    public static class UserBean {
        private String logo;

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }
    }
}
