/*
 * One page of supporters of a hometown, each with a nickname, an avatar and an int helpValue,
 * along with pageNo and totalPage.
 */
package com.shop.hsz88.ui.contribution.bean;

import java.util.List;

/**
 * 为某个家乡助力的用户排行,分页。
 */
public class MyHomeChartUserHelpValueBean {

    private int pageNo;
    private int totalPage;
    private List<UserHelpValueBean> list;

    public int getPageNo() {
        return pageNo;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<UserHelpValueBean> getList() {
        return list;
    }

    public static class UserHelpValueBean {
        private String nickName;
        private String avatar;
        private int helpValue;

        public String getNickName() {
            return nickName;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getHelpValue() {
            return helpValue;
        }
    }
}
