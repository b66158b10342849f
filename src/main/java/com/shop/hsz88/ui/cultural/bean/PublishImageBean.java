/*
 * Mutable state for one publish-grid cell; unlike the response beans it has setters, so the page
 * builds and edits cells itself. Whether path or url is meaningful depends on whether the file was
 * newly picked or came back from a draft. id and video both describe what kind of cell this is, so
 * when you change one, change the other to match.
 */
package com.shop.hsz88.ui.cultural.bean;

/**
 * 发布页九宫格的一格。id: "IMG" 图片, "VIDEO" 视频, "IMG_ADD" 加号格;
 * path 为本地新选的文件, url 为已上传(草稿回显)的地址; video 为视频格。
 */
public class PublishImageBean {

    private String id;
    private String path;
    private String url;
    private boolean video;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isVideo() {
        return video;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }
}
