/*
 * Holds one hometown goods record as plain fields with getter and setter pairs. It carries the
 * goods identity, display name and picture, store, self-operated flag, discounted price and online
 * status. It also carries the income, likes and contribution value the goods give, and whether
 * health-coin exchange is on along with its health-coin price. No method checks or converts
 * anything: each setter stores its argument as given and each getter returns it, so codes such as
 * the Y/N and 0/1 flags are kept exactly as received.
 */
package com.shop.hsz88.ui.contribution.bean;

public class HometownGoodsInfoBean {

    private String goodsId;//商品id
    private String goodsName;// 商品名称
    private String pictureUrl;//商品图片
    private String storeId;//	店铺id
    private String ownSale;// 自营标识（Y 自营  N 非自营）
    /**
     * The price, the health price and the income are doubles, so an amount such as 0.1 is held as
     * the nearest binary value; format these amounts for display and avoid comparing them for
     * exact equality.
     */
    private double price;//	商品折扣价
    private int goodsStatus;// 0 下线 1上线
    private double income;//赠送收益
    private int commentCount;//赠送赞
    private int contributionValue;//赠送贡献值
    private int healthStatus;//是否开启健康币换购：1是 0否
    private double healthPrice;//健康币价格

    public int getHealthStatus() {
        return healthStatus;
    }

    public void setHealthStatus(int healthStatus) {
        this.healthStatus = healthStatus;
    }

    public double getHealthPrice() {
        return healthPrice;
    }

    public void setHealthPrice(double healthPrice) {
        this.healthPrice = healthPrice;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getOwnSale() {
        return ownSale;
    }

    public void setOwnSale(String ownSale) {
        this.ownSale = ownSale;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getGoodsStatus() {
        return goodsStatus;
    }

    public void setGoodsStatus(int goodsStatus) {
        this.goodsStatus = goodsStatus;
    }

    public double getIncome() {
        return income;
    }

    public void setIncome(double income) {
        this.income = income;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getContributionValue() {
        return contributionValue;
    }

    public void setContributionValue(int contributionValue) {
        this.contributionValue = contributionValue;
    }
}
