/*
 * Home-page payload with two independent lists: columns that become tabs, and themes with a name,
 * background and logo.
 */
package com.shop.hsz88.ui.cultural.bean;

import java.util.List;

/**
 * 文化馆首页: 栏目(标签页)和推荐主题。
 */
public class CulturalRecommendTheme {

    /**
     * Typed as the ColumnBean subclass, so tab code written for
     * CulturalCenterSquareColumnBean.columnBean accepts these items unchanged.
     */
    private List<ColumnBean> columnList;
    private List<ThemeBean> themeList;

    public List<ColumnBean> getColumnList() {
        return columnList;
    }

    public List<ThemeBean> getThemeList() {
        return themeList;
    }

    /**
     * 与广场的栏目同形, 标签页由同一个 CulturalPageHelper 生成。
     */
    public static class ColumnBean extends CulturalCenterSquareColumnBean.columnBean {
    }

    public static class ThemeBean {
        private String id;
        private String themeName;
        private String background;
        private String logo;

        public String getId() {
            return id;
        }

        public String getThemeName() {
            return themeName;
        }

        public String getBackground() {
            return background;
        }

        public String getLogo() {
            return logo;
        }
    }
}
