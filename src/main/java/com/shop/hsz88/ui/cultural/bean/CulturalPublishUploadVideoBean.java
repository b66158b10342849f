/*
 * Mutable holder for a video attached to a post. Its setters let the publish flow store a restored
 * draft video in the same shape as a fresh upload result.
 */
package com.shop.hsz88.ui.cultural.bean;

/**
 * 上传视频的结果: 视频地址、封面、动图封面和时长(秒)。编辑草稿时也用它保存回显的视频。
 */
public class CulturalPublishUploadVideoBean {

    private String videoUrl;
    private String coverUrl;
    private String gifUrl;
    /**
     * Whole seconds in an int, so fractions are lost; reads 0 until set.
     */
    private int videoTimeLength;

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getGifUrl() {
        return gifUrl;
    }

    public void setGifUrl(String gifUrl) {
        this.gifUrl = gifUrl;
    }

    public int getVideoTimeLength() {
        return videoTimeLength;
    }

    public void setVideoTimeLength(int videoTimeLength) {
        this.videoTimeLength = videoTimeLength;
    }
}
