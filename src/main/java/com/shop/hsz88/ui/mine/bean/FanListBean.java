/*
 * One fan in the fan list: nickname, user name, vip id, join time and avatar, all held as Strings.
 * Here addTime is text, unlike the numeric join time in FansDetailBean. It has only getters.
 */
package com.shop.hsz88.ui.mine.bean;

/**
 * 粉丝列表中的一位粉丝。avatar 不含 http 时是静态资源主机上的路径。
 */
public class FanListBean {

    private String nickName;
    private String userName;
    private String vipId;
    private String addTime;
    private String avatar;

    public String getNickName() {
        return nickName;
    }

    public String getUserName() {
        return userName;
    }

    public String getVipId() {
        return vipId;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getAvatar() {
        return avatar;
    }
}
