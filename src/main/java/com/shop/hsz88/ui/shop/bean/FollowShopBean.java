package com.shop.hsz88.ui.shop.bean;

/**
 * 关注或取消关注店铺的结果。
 */
public class FollowShopBean {

    /**
     * 关注/取消后的状态：1 已关注，0 未关注
     */
    private int ret;

    public int getRet() {
        return ret;
    }
}
