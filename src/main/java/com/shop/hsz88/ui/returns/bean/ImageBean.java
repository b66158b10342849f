/*
 * A mutable image slot that is either created empty or from a local path, then given a url once
 * the upload finishes.
 */
package com.shop.hsz88.ui.returns.bean;

/**
 * 售后申请里的一张凭证图片：path 是本地路径，url 是上传后的地址；id 只用来标记"添加"占位格。
 */
public class ImageBean {

    private String id;
    private String path;
    /**
     * Null until setUrl is called, so a null url means the image is not uploaded yet.
     */
    private String url;

    /**
     * Leaves path null, as the add placeholder marked through setId needs.
     */
    public ImageBean() {
    }

    public ImageBean(String path) {
        this.path = path;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
