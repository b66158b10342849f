/*
 * Unsynchronized static fields shared by every screen; each starts at null, false or zero until
 * some code sets it.
 */
package com.shop.hsz88.constant;

/**
 * 全局运行时状态：登录用户、健康大使身份、家乡投票次数与首页浮动按钮状态
 */
public class Constant {
    public static String userId;
    public static String userName;
    public static boolean isAmbassador;
    public static int helpCount;
    public static int ContributionValue;
    public static boolean isShowFloatImage;
    public static boolean isTouch;
    public static boolean isScroll;
}
