/*
 * Plain public-field data holder wrapping one nested AccessoryBean record with id, owner id, name,
 * path, width, height, extension, size, timestamp and status fields.
 */
package com.shop.hsz88.ui.mine.bean;

public class UploadImaBean {

    public AccessoryBean accessory;

    public static class AccessoryBean {

        public int id;
        public int user_id;
        public String name;
        public String path;
        public int width;
        public int height;
        public String ext;
        public int size;
        /**
         * These three are typed Object, so whatever value is assigned is kept as is, including
         * null.
         */
        public Object config_id;
        public Object album_id;
        public Object info;
        public long addTime;
        public int deleteStatus;
    }
}
