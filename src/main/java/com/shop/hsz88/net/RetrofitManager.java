/*
 * Builds and caches one ApiService per server address and timeout, so callers can ask for it
 * repeatedly without creating new clients. Each instance derives its OkHttp client from the shared
 * one and changes only the timeouts.
 */
package com.shop.hsz88.net;

import com.shop.hsz88.constant.ApiService;
import com.shop.hsz88.net.okhttp.OkHttpClientInstance;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 按服务器地址（和超时秒数）缓存 Retrofit 实例。
 * 系统属性 hsz88.api 有值时，所有地址都改指向它（例如 http://127.0.0.1:8088/）。
 */
public class RetrofitManager {
    public static final String API_PROPERTY = "hsz88.api";
    private static final Map<String, RetrofitManager> INSTANCES = new HashMap<>();

    private final ApiService apiService;

    private RetrofitManager(String baseUrl, int timeoutSeconds) {
        // newBuilder keeps the shared client's interceptors and connection pool; only the three
        // timeouts differ.
        OkHttpClient client = OkHttpClientInstance.getInstance().newBuilder()
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .build();
        apiService = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    public static RetrofitManager getBaseUrlInstance(String baseUrl) {
        return getBaseUrlInstance(baseUrl, OkHttpClientInstance.DEFAULT_TIMEOUT);
    }

    /**
     * Synchronized so two threads asking for the same key get the same instance.
     */
    public static synchronized RetrofitManager getBaseUrlInstance(String baseUrl, int timeoutSeconds) {
        String api = System.getProperty(API_PROPERTY);
        // The override applies only when the property is non-empty, and the chosen address becomes
        // part of the cache key.
        String url = api == null || api.isEmpty() ? baseUrl : api;
        // A base url U with the default 30 seconds gives the key U#30, so the same address asked
        // for with 60 seconds gets a separate client.
        String key = url + "#" + timeoutSeconds;
        RetrofitManager manager = INSTANCES.get(key);
        if (manager == null) {
            manager = new RetrofitManager(url, timeoutSeconds);
            INSTANCES.put(key, manager);
        }
        return manager;
    }

    public ApiService getApiService() {
        return apiService;
    }
}
