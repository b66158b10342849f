package com.shop.hsz88.holder;

/**
 * 每日一品页面 js 传来的海报内容（JSON）：二维码链接、商品图、分享人头像、昵称和时间。
 */
public class DailyShareBean {

    /**
     * 二维码里的链接
     */
    public String url;
    /**
     * 商品图
     */
    public String img;
    /**
     * 分享人头像
     */
    public String userImg;
    /**
     * 分享人昵称
     */
    public String name;
    /**
     * 时间
     */
    public String time;
}
