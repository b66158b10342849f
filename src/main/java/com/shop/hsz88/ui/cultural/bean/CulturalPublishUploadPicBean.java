/*
 * Upload result with no setters; picList stays null unless it is filled reflectively.
 */
package com.shop.hsz88.ui.cultural.bean;

import java.util.List;

/**
 * 上传图片的结果: 各图片在服务器上的地址, 与上传顺序一致。
 */
public class CulturalPublishUploadPicBean {

    private List<String> picList;

    public List<String> getPicList() {
        return picList;
    }
}
