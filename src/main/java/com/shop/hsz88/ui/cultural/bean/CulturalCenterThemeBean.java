/*
 * Model for the theme list with no setters, so its fields can only be filled reflectively, as a
 * JSON parser does. Getters return values as stored, null included.
 */
package com.shop.hsz88.ui.cultural.bean;

import java.util.List;

/**
 * 文化馆的主题列表。type: 1 主题(logo, 点开主题页), 2 外链(externalLinkImg, 点开 externalLink)。
 */
public class CulturalCenterThemeBean {

    private List<ThemeBean> themeList;

    public List<ThemeBean> getThemeList() {
        return themeList;
    }

    public static class ThemeBean {
        private String id;
        private String themeName;
        /**
         * An int, so a missing type reads as 0, which is neither of the two values listed above.
         */
        private int type;
        private String logo;
        /**
         * Paired with externalLinkImg; type 1 entries use logo and id instead.
         */
        private String externalLink;
        private String externalLinkImg;

        public String getId() {
            return id;
        }

        public String getThemeName() {
            return themeName;
        }

        public int getType() {
            return type;
        }

        public String getLogo() {
            return logo;
        }

        public String getExternalLink() {
            return externalLink;
        }

        public String getExternalLinkImg() {
            return externalLinkImg;
        }
    }
}
