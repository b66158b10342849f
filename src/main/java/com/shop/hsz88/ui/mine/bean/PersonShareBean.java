/*
 * Reads a store-share reply down to its logo, whose path and name are joined into the image
 * address.
 */
package com.shop.hsz88.ui.mine.bean;

/**
 * 店铺分享信息（回复本身，不包在 BaseModel 里）：店铺 logo。
 */
public class PersonShareBean {

    /**
     * Null when the reply has no logo, so check it before reading path or name.
     */
    private StoreLogoBean store_logo;

    public StoreLogoBean getStore_logo() {
        return store_logo;
    }

    /**
     * logo 图片：地址为 静态主机/path/name。
     */
    public static class StoreLogoBean {
        private String path;
        private String name;

        public String getPath() {
            return path;
        }

        public String getName() {
            return name;
        }
    }
}
