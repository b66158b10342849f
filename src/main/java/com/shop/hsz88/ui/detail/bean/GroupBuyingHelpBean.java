/*
 * Holds one slot of a group purchase: the joined user, or null for an open slot, plus an id.
 */
package com.shop.hsz88.ui.detail.bean;

/**
 * 商品拼团的拼团人封装的类
 */
public class GroupBuyingHelpBean {

    /**
     * 拼团人
     */
    private CommodityGroupBuyingBean.GroupBuyingBean.PinUserBean.UserBean pinUserBean;
    /**
     * GroupBuyingDialog sets this to the total slot count, which is the same on every item.
     */
    private int id;

    public CommodityGroupBuyingBean.GroupBuyingBean.PinUserBean.UserBean getPinUserBean() {
        return pinUserBean;
    }

    public void setPinUserBean(CommodityGroupBuyingBean.GroupBuyingBean.PinUserBean.UserBean pinUserBean) {
        this.pinUserBean = pinUserBean;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
