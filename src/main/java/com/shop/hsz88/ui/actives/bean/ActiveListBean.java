/*
 * Holds one page of joined activities: pages and activityList are filled by field name when the
 * response is parsed and are read through getters only; a missing list stays null.
 */
package com.shop.hsz88.ui.actives.bean;

import java.util.List;

/**
 * 我参与的活动列表（分页）：总页数和本页的活动。
 */
public class ActiveListBean {

    private int pages;
    private List<ActiveBean> activityList;

    public int getPages() {
        return pages;
    }

    public List<ActiveBean> getActivityList() {
        return activityList;
    }

    /**
     * One activity; helpDetailId is a separate id from id, and activityType carries the status
     * codes listed on that field.
     */
    public static class ActiveBean {

        private int id;
        /**
         * 助力详情id
         */
        private int helpDetailId;
        private String activityName;
        /**
         * 活动文案
         */
        private String activityCopy;
        /**
         * 活动图片：完整地址或静态资源路径
         */
        private String activityInfoImage;
        /**
         * 活动状态(0已下架 1正在进行 -1已经结束)
         */
        private int activityType;

        public int getId() {
            return id;
        }

        public int getHelpDetailId() {
            return helpDetailId;
        }

        public String getActivityName() {
            return activityName;
        }

        public String getActivityCopy() {
            return activityCopy;
        }

        public String getActivityInfoImage() {
            return activityInfoImage;
        }

        public int getActivityType() {
            return activityType;
        }
    }
}
