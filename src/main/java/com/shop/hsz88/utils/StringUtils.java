/*
 * Joins province, city and county names into one place string, and removes whitespace from text.
 */
package com.shop.hsz88.utils;

import android.text.TextUtils;

/**
 * 字符串处理
 */
public class StringUtils {

    private StringUtils() {
    }

    /**
     * 拼接商品产地：省 + 市 + 县。直辖市的市名与省名相同、或市为"市辖区""县"这类占位名时不重复显示，
     * 空的部分跳过。例如 ("北京市", "北京市", "朝阳区") → "北京市朝阳区"，
     * ("湖南省", "长沙市", "岳麓区") → "湖南省长沙市岳麓区"。
     */
    public static String ReplaceCity(String provinceName, String cityName, String countyName) {
        StringBuilder place = new StringBuilder();
        if (!TextUtils.isEmpty(provinceName)) {
            place.append(provinceName.trim());
        }
        if (!TextUtils.isEmpty(cityName)) {
            String city = cityName.trim();
            // These city names are fixed placeholders that add nothing after the province, so they
            // are dropped.
            boolean placeholder = "市辖区".equals(city) || "县".equals(city) || "省直辖县级行政区划".equals(city);
            // The city is compared with the trimmed province; a null province never matches, so
            // the city is kept.
            if (!placeholder && !city.equals(provinceName == null ? null : provinceName.trim())) {
                place.append(city);
            }
        }
        if (!TextUtils.isEmpty(countyName)) {
            place.append(countyName.trim());
        }
        return place.toString();
    }

    /**
     * 去掉所有空白字符（空格、制表符、回车、换行），null 返回空串
     */
    public static String replaceBlank(String str) {
        if (str == null) {
            return "";
        }
        // In Java regex, \s matches only ASCII whitespace, so a full-width space (U+3000) is kept.
        return str.replaceAll("\\s", "");
    }
}
