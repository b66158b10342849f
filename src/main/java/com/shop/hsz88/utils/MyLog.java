/*
 * Wraps android.util.Log behind a debuggable check that reads the application's flags on each
 * call, with overloads that force output or format the message first. json pretty-prints object or
 * array text and writes it line by line, only in debuggable builds.
 */
package com.shop.hsz88.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.shop.hsz88.base.QdzApplication;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日志工具。
 * <p>
 * 普通日志只在可调试（debuggable）的包里输出；第三个参数为 true 的日志（网络请求、错误）总是输出。
 * 带 Object... 参数的版本先用 String.format 格式化消息。
 */
public class MyLog {

    private MyLog() {
    }

    public static void d(String tag, String msg) {
        if (isDebuggable()) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    /**
     * Overload choice: a boolean third argument selects this method, not the varargs one, even
     * when it was meant as a format argument.
     */
    public static void d(String tag, String msg, boolean always) {
        if (always || isDebuggable()) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void d(String tag, String msg, Object... args) {
        // Goes through the two-argument method, so formatted messages are never forced.
        d(tag, format(msg, args));
    }

    public static void e(String tag, String msg) {
        if (isDebuggable()) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg, boolean always) {
        if (always || isDebuggable()) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg, Object... args) {
        e(tag, format(msg, args));
    }

    /**
     * 把 JSON 文本缩进后逐行输出（logcat 单条长度有限，整段输出会被截断）；不是 JSON 时原样输出
     */
    public static void json(String tag, String json) {
        if (!isDebuggable()) {
            return;
        }
        // A null argument is logged as the text "null".
        String text = json == null ? "null" : json.trim();
        try {
            if (text.startsWith("{")) {
                // toString(2) indents nested levels by two spaces.
                text = new JSONObject(text).toString(2);
            } else if (text.startsWith("[")) {
                text = new JSONArray(text).toString(2);
            }
        } catch (JSONException e) {
            // 不是合法的 JSON，按原文输出
        }
        for (String line : text.split("\n")) {
            Log.d(tag, line);
        }
    }

    private static String format(String msg, Object... args) {
        if (msg == null || args == null || args.length == 0) {
            // With no arguments the message is returned unformatted, so a literal % in it is left
            // alone.
            return msg;
        }
        return String.format(msg, args);
    }

    private static boolean isDebuggable() {
        // Until QdzApplication.mContext is set, only forced messages are logged.
        Context context = QdzApplication.mContext;
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
