/*
 * Checks whether two payment clients can be used: WeChat by its package name, Alipay by whether
 * any activity handles its link scheme.
 */
package com.shop.hsz88.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * 判断支付所需的客户端是否已安装
 */
public class IsInstallAppUtils {

    /**
     * 微信客户端是否已安装
     */
    public static boolean isWeixinAvilible(Context context) {
        try {
            // Throws NameNotFoundException when the package is absent, which maps to false.
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 支付宝客户端是否已安装：有应用能打开 alipays:// 链接
     */
    public static boolean checkAliPayInstalled(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp"));
        // null means no installed app registers the scheme.
        return intent.resolveActivity(context.getPackageManager()) != null;
    }
}
