/*
 * One page of topic members, read-only and filled only by deserialization. pages limits how far
 * paging can go, and list holds only this page's MemberBean entries; it is null when the data
 * lacks it.
 */
package com.shop.hsz88.ui.cultural.bean;

import java.util.List;

/**
 * 参与话题的成员,分页。
 */
public class CulturalTopicMemberBean {

    private int pages;
    private List<MemberBean> list;

    public int getPages() {
        return pages;
    }

    public List<MemberBean> getList() {
        return list;
    }

    /**
     * 一名成员: 昵称和头像(CulturalTopicMemberAdapter 显示)。
     */
    public static class MemberBean {
        private String nickname;
        private String userLogo;

        public String getNickname() {
            return nickname;
        }

        public String getUserLogo() {
            return userLogo;
        }
    }
}
