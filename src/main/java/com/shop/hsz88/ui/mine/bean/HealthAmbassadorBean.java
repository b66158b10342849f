/*
 * Groups a list of ActivityHealthVosBean entries with one UserInfoVoBran, each reached through
 * getter and setter pairs that store and return the reference as given. No field is initialised,
 * so the list and user info are null until set, and the numeric fields inside the nested classes
 * start at zero.
 */
package com.shop.hsz88.ui.mine.bean;

import java.util.List;

public class HealthAmbassadorBean {

    /**
     * The getter returns the same list reference that was set, so changes a caller makes to that
     * list are seen through the getter.
     */
    private List<ActivityHealthVosBean> activityHealthVos;
    private UserInfoVoBran userInfoVo;

    public List<ActivityHealthVosBean> getActivityHealthVos() {
        return activityHealthVos;
    }

    public void setActivityHealthVos(List<ActivityHealthVosBean> activityHealthVos) {
        this.activityHealthVos = activityHealthVos;
    }

    public UserInfoVoBran getUserInfoVo() {
        return userInfoVo;
    }

    public void setUserInfoVo(UserInfoVoBran userInfoVo) {
        this.userInfoVo = userInfoVo;
    }

    /**
     * Declared as an inner, non-static class, so an instance can only be created through an
     * enclosing HealthAmbassadorBean, as in outer.new UserInfoVoBran().
     */
    public class UserInfoVoBran {
        private int level;
        private String levelName;
        private String region;
        private int bargainCount;
        private String avatar;

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getLevelName() {
            return levelName;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public int getBargainCount() {
            return bargainCount;
        }

        public void setBargainCount(int bargainCount) {
            this.bargainCount = bargainCount;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }

    /**
     * Also non-static, so each instance needs an enclosing HealthAmbassadorBean; the list items
     * cannot be constructed on their own.
     */
    public class ActivityHealthVosBean {
        private String giftPackIntroduce;
        private String giftPackName;
        private String giftPackPicture;
        /**
         * The price is kept as a String; nothing here parses or formats it.
         */
        private String giftPackPrice;
        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getGiftPackIntroduce() {
            return giftPackIntroduce;
        }

        public void setGiftPackIntroduce(String giftPackIntroduce) {
            this.giftPackIntroduce = giftPackIntroduce;
        }

        public String getGiftPackName() {
            return giftPackName;
        }

        public void setGiftPackName(String giftPackName) {
            this.giftPackName = giftPackName;
        }

        public String getGiftPackPicture() {
            return giftPackPicture;
        }

        public void setGiftPackPicture(String giftPackPicture) {
            this.giftPackPicture = giftPackPicture;
        }

        public String getGiftPackPrice() {
            return giftPackPrice;
        }

        public void setGiftPackPrice(String giftPackPrice) {
            this.giftPackPrice = giftPackPrice;
        }
    }
}
