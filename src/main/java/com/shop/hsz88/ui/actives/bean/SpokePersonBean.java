/*
 * Plain data holders for one record: two flags and an id at the top, a HelpUserVoBean holding a
 * list of HelpUserInfosBean entries, an ActivityBean and a list of SpokesmenBean entries. No
 * method computes anything. Each getter returns its field as stored and each setter overwrites it
 * without copying, so a list passed in is shared by reference with the caller. Fields never set
 * read as 0, 0.0 or false for primitives and null for objects, so callers must null-check
 * helpUserVo, activityInfo, spokesmen and the nested lists.
 */
package com.shop.hsz88.ui.actives.bean;

import java.util.List;

public class SpokePersonBean {

    /**
     * The accessors for this field are named isShare/setShare, so under JavaBeans naming the
     * property is "share" even though the field is called isShare.
     */
    private boolean isShare;
    private boolean  flag;
    private int helpDetailsId;
    private HelpUserVoBean helpUserVo;
    private ActivityBean activityInfo;
    /**
     * Null until setSpokesmen is called; an empty list and null stay distinct because nothing here
     * normalizes one into the other.
     */
    private List<SpokesmenBean> spokesmen;

    public boolean isShare() {
        return isShare;
    }

    public void setShare(boolean share) {
        isShare = share;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public int getHelpDetailsId() {
        return helpDetailsId;
    }

    public void setHelpDetailsId(int helpDetailsId) {
        this.helpDetailsId = helpDetailsId;
    }

    public HelpUserVoBean getHelpUserVo() {
        return helpUserVo;
    }

    public void setHelpUserVo(HelpUserVoBean helpUserVo) {
        this.helpUserVo = helpUserVo;
    }

    public ActivityBean getActivityInfo() {
        return activityInfo;
    }

    public void setActivityInfo(ActivityBean activityInfo) {
        this.activityInfo = activityInfo;
    }

    public List<SpokesmenBean> getSpokesmen() {
        return spokesmen;
    }

    public void setSpokesmen(List<SpokesmenBean> spokesmen) {
        this.spokesmen = spokesmen;
    }


    /**
     * Static nested class, so it can be created without a SpokePersonBean instance; the same holds
     * for its own nested HelpUserInfosBean.
     */
    public static class HelpUserVoBean {

        private int sharerId;
        private int worseCount;
        /**
         * Held as a plain long, like the other time fields in this file; no unit conversion or
         * range check is applied here.
         */
        private long helpDeadline;

        /**
         * Stored and returned by reference and null until set; no ordering or uniqueness of
         * entries is enforced.
         */
        private List<HelpUserInfosBean> helpUserInfos ;

        public int getSharerId() {
            return sharerId;
        }

        public void setSharerId(int sharerId) {
            this.sharerId = sharerId;
        }

        public int getWorseCount() {
            return worseCount;
        }

        public void setWorseCount(int worseCount) {
            this.worseCount = worseCount;
        }

        public long getHelpDeadline() {
            return helpDeadline;
        }

        public void setHelpDeadline(long helpDeadline) {
            this.helpDeadline = helpDeadline;
        }

        public List<HelpUserInfosBean> getHelpUserInfos() {
            return helpUserInfos;
        }

        public void setHelpUserInfos(List<HelpUserInfosBean> helpUserInfos) {
            this.helpUserInfos = helpUserInfos;
        }




        /**
         * Pairs a userId with a photoName. Because it is static nested, SpokePersonHelpBean uses
         * it through the qualified name SpokePersonBean.HelpUserVoBean.HelpUserInfosBean, so
         * renaming or moving it affects that class too.
         */
        public static class HelpUserInfosBean {

            private String photoName;
            private int userId;

            public String getPhotoName() {
                return photoName;
            }

            public void setPhotoName(String photoName) {
                this.photoName = photoName;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }
        }
    }



    /**
     * This class is not static, so each instance carries a hidden reference to an enclosing
     * SpokePersonBean. Java code can construct one only as outer.new ActivityBean(), and making it
     * static would change how it must be instantiated.
     */
    public class ActivityBean {


        private int id;
        private int goodsId;
        private String activityName;
        private String activityCopy;
        private String activityInfoImage;
        private String activityBackground;
        private String activityOrderCycle;
        private int ownSale;
        /**
         * Start and end are separate longs with no check that start comes before end; both read as
         * 0 until set.
         */
        private long activityStartTime;
        private long activityEndTime;
        /**
         * Stored as a binary double, so sums are inexact; for example, 0.1 + 0.2 yields
         * 0.30000000000000004. Display or comparison code must round.
         */
        private double activityPrice;
        /**
         * activityType, invitationCount and activityStatus are returned unchanged; no valid range
         * or set of values is enforced in this class.
         */
        private int activityType;
        private int invitationCount;
        private int activityStatus;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public String getActivityName() {
            return activityName;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public String getActivityCopy() {
            return activityCopy;
        }

        public void setActivityCopy(String activityCopy) {
            this.activityCopy = activityCopy;
        }

        public String getActivityInfoImage() {
            return activityInfoImage;
        }

        public void setActivityInfoImage(String activityInfoImage) {
            this.activityInfoImage = activityInfoImage;
        }

        public String getActivityBackground() {
            return activityBackground;
        }

        public void setActivityBackground(String activityBackground) {
            this.activityBackground = activityBackground;
        }

        public String getActivityOrderCycle() {
            return activityOrderCycle;
        }

        public void setActivityOrderCycle(String activityOrderCycle) {
            this.activityOrderCycle = activityOrderCycle;
        }

        public int getOwnSale() {
            return ownSale;
        }

        public void setOwnSale(int ownSale) {
            this.ownSale = ownSale;
        }

        public long getActivityStartTime() {
            return activityStartTime;
        }

        public void setActivityStartTime(long activityStartTime) {
            this.activityStartTime = activityStartTime;
        }

        public long getActivityEndTime() {
            return activityEndTime;
        }

        public void setActivityEndTime(long activityEndTime) {
            this.activityEndTime = activityEndTime;
        }

        public double getActivityPrice() {
            return activityPrice;
        }

        public void setActivityPrice(double activityPrice) {
            this.activityPrice = activityPrice;
        }

        public int getActivityType() {
            return activityType;
        }

        public void setActivityType(int activityType) {
            this.activityType = activityType;
        }

        public int getInvitationCount() {
            return invitationCount;
        }

        public void setInvitationCount(int invitationCount) {
            this.invitationCount = invitationCount;
        }

        public int getActivityStatus() {
            return activityStatus;
        }

        public void setActivityStatus(int activityStatus) {
            this.activityStatus = activityStatus;
        }

        public long getAddTime() {
            return addTime;
        }

        public void setAddTime(long addTime) {
            this.addTime = addTime;
        }

        public long getInvitationTime() {
            return invitationTime;
        }

        public void setInvitationTime(long invitationTime) {
            this.invitationTime = invitationTime;
        }

        /**
         * These two fields are declared after their accessors. Neither has an initializer, so
         * where they are declared has no effect on behavior.
         */
        private long addTime;
        private long invitationTime;
    }

    /**
     * Static nested class, one entry of the spokesmen list. Its activityId is stored independently
     * and is never checked against activityInfo's id.
     */
    public static class SpokesmenBean {

        private int id;
        private String photoName;
        /**
         * The same double rounding caveat as activityPrice applies to this amount.
         */
        private double returnMoney;
        private String telephone;
        private int activityId;
        private int userId;
        private long addTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPhotoName() {
            return photoName;
        }

        public void setPhotoName(String photoName) {
            this.photoName = photoName;
        }

        public double getReturnMoney() {
            return returnMoney;
        }

        public void setReturnMoney(double returnMoney) {
            this.returnMoney = returnMoney;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public int getActivityId() {
            return activityId;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public long getAddTime() {
            return addTime;
        }

        public void setAddTime(long addTime) {
            this.addTime = addTime;
        }
    }
}
