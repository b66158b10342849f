/*
 * Describes the newest published release: a numeric id, a display version, changelog text, a
 * download link and an update flag, all read-only through getters.
 */
package com.shop.hsz88.ui.home.bean;

/**
 * 最新版本信息：versionId 比已装的版本号大时提示更新，isUpdate 为 1 时强制更新。
 */
public class AppVersionBean {

    /**
     * Integer id for comparison; version is the human-readable string.
     */
    private int versionId;
    private String version;
    private String updateExplain;
    /**
     * 安装包地址
     */
    private String linkUrl;
    private int isUpdate;

    public int getVersionId() {
        return versionId;
    }

    public String getVersion() {
        return version;
    }

    public String getUpdateExplain() {
        return updateExplain;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public int getIsUpdate() {
        return isUpdate;
    }
}
