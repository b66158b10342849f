/*
 * Provides the one OkHttpClient the app shares, built on first use with 30-second timeouts and two
 * application interceptors.
 */
package com.shop.hsz88.net.okhttp;

import com.shop.hsz88.net.interceptor.MyInterceptor;
import com.shop.hsz88.net.interceptor.TokenInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 全应用共用的 OkHttpClient：带 token 与请求日志拦截器
 */
public class OkHttpClientInstance {
    public static final int DEFAULT_TIMEOUT = 30;

    /**
     * The holder class is loaded only on the first getInstance call, which gives lazy, thread-safe
     * creation without locks.
     */
    private static class Holder {
        private static final OkHttpClient INSTANCE = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(new TokenInterceptor())
                .addInterceptor(new MyInterceptor())
                .build();
    }

    public static OkHttpClient getInstance() {
        return Holder.INSTANCE;
    }
}
