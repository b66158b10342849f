package com.shop.hsz88.holder;

/**
 * 分享网页的内容：链接、缩略图、标题、描述，商品分享时另带价格。
 * 既由页面直接填写，也由网页 js 传来的 JSON 解析得到。
 */
public class ShareBean {

    /**
     * 分享的链接
     */
    public String URL;
    /**
     * 缩略图地址
     */
    public String img;
    /**
     * 标题
     */
    public String title;
    /**
     * 描述
     */
    public String text;
    /**
     * 海报上显示的价格
     */
    public String price;
}
