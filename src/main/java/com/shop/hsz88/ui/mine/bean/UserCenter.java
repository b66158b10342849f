/*
 * Maps the user-center reply into four parts: a UserBean with profile data, the store status, the
 * level name, and an OrderCountBean of pending-order counts. PhotoBean is reached through
 * UserBean.getPhoto() and OrderCountBean through getOrderCount(). Every field is read-only through
 * getters and keeps its Java default when absent.
 */
package com.shop.hsz88.ui.mine.bean;

/**
 * 用户中心：用户资料、店铺状态、等级名称和各状态订单数。
 */
public class UserCenter {

    private UserBean user;
    /**
     * An int, so it is 0 when the reply omits it.
     */
    private int storeStatus;
    private String levelName;
    private OrderCountBean orderCount;

    public UserBean getUser() {
        return user;
    }

    public int getStoreStatus() {
        return storeStatus;
    }

    public String getLevelName() {
        return levelName;
    }

    public OrderCountBean getOrderCount() {
        return orderCount;
    }

    /**
     * Profile of the user that the center shows.
     */
    public static class UserBean {
        private int id;
        private String nickName;
        private String vipId;
        private String mobile;
        private String password;
        /**
         * store_id is a string, while id is an int.
         */
        private String store_id;
        /**
         * 1 表示已同步
         */
        private int sync_type;
        /**
         * May be null, so check it before applying the path rule described on PhotoBean.
         */
        private PhotoBean photo;

        public int getId() {
            return id;
        }

        public String getNickName() {
            return nickName;
        }

        public String getVipId() {
            return vipId;
        }

        public String getMobile() {
            return mobile;
        }

        public String getPassword() {
            return password;
        }

        public String getStore_id() {
            return store_id;
        }

        public int getSync_type() {
            return sync_type;
        }

        public PhotoBean getPhoto() {
            return photo;
        }
    }

    /**
     * 头像：path 为空时 name 即完整地址
     */
    public static class PhotoBean {
        private String path;
        private String name;

        public String getPath() {
            return path;
        }

        public String getName() {
            return name;
        }
    }

    public static class OrderCountBean {
        /**
         * Each count defaults to 0 when omitted, which reads the same as having no orders in that
         * state.
         */
        private int noPayCount;
        private int noSendGoodsCount;
        private int noGetGoodsCount;

        public int getNoPayCount() {
            return noPayCount;
        }

        public int getNoSendGoodsCount() {
            return noSendGoodsCount;
        }

        public int getNoGetGoodsCount() {
            return noGetGoodsCount;
        }
    }
}
