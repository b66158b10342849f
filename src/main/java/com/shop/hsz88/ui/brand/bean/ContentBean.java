/*
 * One entry in a multi-type list: getItemType tells the adapter which layout to use, and content
 * holds text or an image address depending on that type.
 */
package com.shop.hsz88.ui.brand.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 今日品牌的一段内容：itemType 1 为文字，3 为图片（content 为图片地址）。
 */
public class ContentBean implements MultiItemEntity {

    private int itemType;
    private String content;

    public String getContent() {
        return content;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
