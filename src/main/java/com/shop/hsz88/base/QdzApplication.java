/*
 * Runs once per process before any activity: keeps the application context in a static field for
 * code that has no context of its own, and initializes the utility library.
 */
package com.shop.hsz88.base;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

/**
 * 应用入口：保存全局 Context，初始化工具库
 */
public class QdzApplication extends Application {
    @SuppressLint("StaticFieldLeak")
    public static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        Utils.init(this);
    }

    public static Context getContext() {
        return mContext;
    }
}
