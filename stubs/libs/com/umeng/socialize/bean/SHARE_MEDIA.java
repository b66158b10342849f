/* Stand-in for the UMeng social share SDK: the platforms, each with the app that serves it. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("微信", "com.tencent.mm"),
    WEIXIN_CIRCLE("微信朋友圈", "com.tencent.mm"),
    QQ("QQ", "com.tencent.mobileqq"),
    QZONE("QQ空间", "com.qzone"),
    SINA("新浪微博", "com.sina.weibo");

    /** Name shown on the share board, and the package of the platform's app. */
    public final String showWord;
    public final String packageName;

    SHARE_MEDIA(String showWord, String packageName) {
        this.showWord = showWord;
        this.packageName = packageName;
    }
}
