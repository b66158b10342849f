/*
 * Data holder for one venue's detail, with plain getters and setters and a list of theme entries
 * that each carry a logo and a video reference. None of the accessors validate, copy or default
 * anything, so unset fields read back as null, 0 or 0L.
 */
package com.shop.hsz88.ui.venue.bean;

import java.util.List;

public class VenueDetailBean {

    /**
     * Both timestamps are held as long values; their unit is not fixed by this class.
     */
    private long addTime;
    /**
     * deleteStatus, isShow and isSale are strings while isFavorite is an int, so comparisons
     * against them must use matching types, such as equals for the strings.
     */
    private String deleteStatus;
    private long updateTime;
    private String venueName;
    private String venueHeadId;
    private String venueHeadUrl;
    private String isShow;
    private String isSale;
    private String provinceId;

    /**
     * The id accessors sit above the field they use; Java allows this, and the field is declared
     * further down.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    private String provinceName;
    private String cityId;
    private String cityName;
    /**
     * followCount and realFollowCount are separate values, and setting one never changes the
     * other.
     */
    private int followCount;
    private int realFollowCount;
    private String venueText;
    private int isFavorite;
    private String id;
    /**
     * Stays null until setThemeVoList is called, so callers that loop over getThemeVoList must
     * handle null as well as an empty list.
     */
    private List<ThemeBean> themeVoList;

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public String getDeleteStatus() {
        return deleteStatus;
    }

    public void setDeleteStatus(String deleteStatus) {
        this.deleteStatus = deleteStatus;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getVenueName() {
        return venueName;
    }

    public void setVenueName(String venueName) {
        this.venueName = venueName;
    }

    public String getVenueHeadId() {
        return venueHeadId;
    }

    public void setVenueHeadId(String venueHeadId) {
        this.venueHeadId = venueHeadId;
    }

    public String getVenueHeadUrl() {
        return venueHeadUrl;
    }

    public void setVenueHeadUrl(String venueHeadUrl) {
        this.venueHeadUrl = venueHeadUrl;
    }

    public String getIsShow() {
        return isShow;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    public String getIsSale() {
        return isSale;
    }

    public void setIsSale(String isSale) {
        this.isSale = isSale;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getFollowCount() {
        return followCount;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public int getRealFollowCount() {
        return realFollowCount;
    }

    public void setRealFollowCount(int realFollowCount) {
        this.realFollowCount = realFollowCount;
    }

    public String getVenueText() {
        return venueText;
    }

    public void setVenueText(String venueText) {
        this.venueText = venueText;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it are seen by every
     * holder of this bean.
     */
    public List<ThemeBean> getThemeVoList() {
        return themeVoList;
    }

    public void setThemeVoList(List<ThemeBean> themeVoList) {
        this.themeVoList = themeVoList;
    }

    public int getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }

    /**
     * A non-static inner class, so creating a ThemeBean in plain Java needs an enclosing
     * VenueDetailBean instance.
     */
    public class ThemeBean {

        /**
         * venueId links a theme back to its venue; the class does not check that it matches the
         * enclosing bean's id.
         */
        private String venueId;
        private String themeLogoId;
        private String videoId;
        private String themeLogoUrl;
        private String videoUrl;

        public String getVenueId() {
            return venueId;
        }

        public void setVenueId(String venueId) {
            this.venueId = venueId;
        }

        public String getThemeLogoId() {
            return themeLogoId;
        }

        public void setThemeLogoId(String themeLogoId) {
            this.themeLogoId = themeLogoId;
        }

        public String getVideoId() {
            return videoId;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        public String getThemeLogoUrl() {
            return themeLogoUrl;
        }

        public void setThemeLogoUrl(String themeLogoUrl) {
            this.themeLogoUrl = themeLogoUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }
    }
}
