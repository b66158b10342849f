/*
 * Static checks on user input (password format, mobile number, non-blank text) and extraction of
 * the first http(s) address from a string. Each check is built on a precompiled pattern or a
 * simple trim.
 */
package com.shop.hsz88.utils;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 输入校验与地址处理
 */
public class RegexUtil {

    /**
     * 登录密码：6-16 位数字或字母
     */
    private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9]{6,16}$");

    /**
     * 大陆手机号：1 开头的 11 位数字，第二位 3-9
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 文本里的第一个 http(s) 地址（到空白、逗号或引号为止）
     */
    private static final Pattern URL = Pattern.compile("https?://[^\\s,，\"']+");

    private RegexUtil() {
    }

    /**
     * 密码格式是否正确（6-16 位数字或字母）
     */
    public static boolean QdzPsw(String password) {
        // The password is matched exactly as given, with no trimming, so a surrounding space makes
        // it fail.
        return password != null && PASSWORD.matcher(password).matches();
    }

    public static boolean isMobile(String mobile) {
        // Surrounding whitespace is trimmed before matching, so leading or trailing spaces are
        // accepted here, unlike in QdzPsw.
        return mobile != null && MOBILE.matcher(mobile.trim()).matches();
    }

    /**
     * 注意返回值：字符串<b>有内容</b>（不为 null、去掉空白后不为空）时返回 true。
     * 地址页用它判断省市区是否都已选择。
     */
    public static boolean isNullEmpty(String str) {
        // After trimming, the literal text "null" also counts as having no content and gives
        // false.
        return str != null && !TextUtils.isEmpty(str.trim()) && !"null".equals(str.trim());
    }

    /**
     * 取出图片/链接地址：文本里含 http(s) 地址时返回第一个地址（多图逗号拼接时即第一张），
     * 否则返回去掉首尾空白的原文；null 返回空串。
     */
    public static String getImagePath(String path) {
        if (path == null) {
            return "";
        }
        Matcher matcher = URL.matcher(path);
        // find searches anywhere in the text, not only at its start, so any text before the
        // address is skipped.
        if (matcher.find()) {
            return matcher.group();
        }
        return path.trim();
    }
}
