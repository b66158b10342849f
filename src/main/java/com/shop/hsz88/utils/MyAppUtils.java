/*
 * Reads stored login and app values through SPStaticUtils, falling back to an empty string, a
 * fixed color or false when a key was never written, and reads the installed version code from
 * PackageManager.
 */
package com.shop.hsz88.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.SPStaticUtils;

/**
 * 读取登录后保存在 SharedPreferences 里的用户信息和应用信息。
 * <p>
 * 键与写入处一致：登录时 LoginActivity 写入 token、user_id、vipId、publicId；首页写入 home_color；
 * 隐私政策弹窗同意后写入 is_privacy_policy。没有保存过的字符串返回空串。
 */
public class MyAppUtils {

    /**
     * 首页头部没有保存过颜色时使用的默认颜色
     */
    private static final String DEFAULT_HOME_COLOR = "#FFF8F9F9";

    private MyAppUtils() {
    }

    public static String getUserToken() {
        return SPStaticUtils.getString("token", "");
    }

    public static String getUserId() {
        return SPStaticUtils.getString("user_id", "");
    }

    public static String getVipId() {
        return SPStaticUtils.getString("vipId", "");
    }

    public static String getPublicId() {
        return SPStaticUtils.getString("publicId", "");
    }

    /**
     * 上次首页头部使用的背景色，例如 "#FFF8F9F9"
     */
    public static String getHomeColor() {
        // The default applies only when nothing is stored; a stored value is returned as is,
        // without checking that it is a color.
        return SPStaticUtils.getString("home_color", DEFAULT_HOME_COLOR);
    }

    /**
     * 是否已经同意过隐私政策
     */
    public static boolean Is_PrivacyPolicy() {
        // false until the key has been written.
        return SPStaticUtils.getBoolean("is_privacy_policy", false);
    }

    /**
     * 当前安装包的版本号（versionCode），取不到时返回 0
     */
    public static int getPackageCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // The integer versionCode, not the version name string.
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
