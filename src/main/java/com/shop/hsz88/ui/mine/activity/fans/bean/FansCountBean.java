/*
 * Holds the fan statistics object returned from the server: one wrapper field around a nested
 * object of seven int counters, with plain getters and setters and no logic.
 */
package com.shop.hsz88.ui.mine.activity.fans.bean;

public class FansCountBean {

    /**
     * The field shares its name with the nested type, and Java tells the two apart by position, so
     * the getter spells the type as FansCountBean.fansCount. The field stays null until it is set.
     */
    private fansCount fansCount;

    public FansCountBean.fansCount getFansCount() {
        return fansCount;
    }

    public void setFansCount(FansCountBean.fansCount fansCount) {
        this.fansCount = fansCount;
    }

    /**
     * This is a non-static inner class, so each instance belongs to an enclosing FansCountBean,
     * and building one in code needs outer.new fansCount(). Counters that are never set stay 0.
     */
    public class fansCount {
        private int totalFans;
        private int addToday;
        private int inactiveUser;
        private int activeToday;
        private int orderToday;
        private int orderInHistory;

        private int todayFirst;

        public int getTotalFans() {
            return totalFans;
        }

        public void setTotalFans(int totalFans) {
            this.totalFans = totalFans;
        }

        public int getAddToday() {
            return addToday;
        }

        public void setAddToday(int addToday) {
            this.addToday = addToday;
        }

        public int getInactiveUser() {
            return inactiveUser;
        }

        public void setInactiveUser(int inactiveUser) {
            this.inactiveUser = inactiveUser;
        }

        public int getActiveToday() {
            return activeToday;
        }

        public void setActiveToday(int activeToday) {
            this.activeToday = activeToday;
        }

        public int getOrderToday() {
            return orderToday;
        }

        public void setOrderToday(int orderToday) {
            this.orderToday = orderToday;
        }

        public int getOrderInHistory() {
            return orderInHistory;
        }

        public void setOrderInHistory(int orderInHistory) {
            this.orderInHistory = orderInHistory;
        }

        public int getTodayFirst() {
            return todayFirst;
        }

        public void setTodayFirst(int todayFirst) {
            this.todayFirst = todayFirst;
        }
    }


}
