/* Stand-in for the UMeng social share SDK: sign-in settings. */
package com.umeng.socialize;

public class UMShareConfig {

    boolean needAuthOnGetUserInfo;

    /** true: asking for the user's info always goes through the platform's sign-in page. */
    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        needAuthOnGetUserInfo = need;
        return this;
    }
}
