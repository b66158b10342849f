/*
 * Adds the stored token as an Authorization header and a fixed reqSrc header to each outgoing
 * request, sends it, then logs the method, URL, request body and response body. A static map
 * shared by all instances keys a timestamp by full URL. The first call for a URL records the time,
 * a repeat within 15 seconds cancels the call and shows a toast, and the entry is removed at the
 * end of intercept. Logging reads only buffered copies of the bodies, so the response is handed
 * back with its body still readable.
 */
package com.shop.hsz88.net.interceptor;

import com.blankj.utilcode.util.SPStaticUtils;
import com.shop.hsz88.base.QdzApplication;
import com.shop.hsz88.utils.MyLog;
import com.shop.hsz88.utils.MyToast;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public class MyInterceptor implements Interceptor {
    /**
     * Repeat calls to the same URL closer together than this many milliseconds are treated as too
     * frequent.
     */
    private static final int MIN_DELAY_TIME = 15 * 1000;// 最小请求间隔时间

    /**
     * Static and concurrent, so all instances and threads see the same timestamps; keys are full
     * URL strings with query, so one path with different parameters is tracked separately.
     */
    private static Map<String, Long> timeCount = new ConcurrentHashMap<>();

    @Override
    public Response intercept(Chain chain) throws IOException {
        String token = SPStaticUtils.getString("token");
        Request.Builder builder = chain.request().newBuilder();
        // A missing token is sent as an empty header value rather than leaving the header out.
        builder.addHeader("Authorization", token==null?"":token);
        builder.addHeader("reqSrc", "a");
        Request request = builder.build();

        Response response = null;
        try {
            response = chain.proceed(request);
        } catch (Exception ex) {
            throw ex;
        }

        // 防止重复请求(同一接口连续请求)
        long time = getTimeCount(request.url().toString());
        // Zero means no entry: e.g. a call at t=1000 stores 1000, and a call to the same URL at
        // t=9000 while that entry still exists gives 8000 < 15000 and is cancelled.
        if (time == 0) {
            setTimeCount(request.url().toString());
        } else {
            if ((System.currentTimeMillis() - time) < MIN_DELAY_TIME) {// 最小请求间隔时间
                // The response already obtained above is still logged and returned below.
                chain.call().cancel();
                MyToast.showShort(QdzApplication.mContext,
                        "您的操作过于频繁，稍后重试!");
            } else {
                // An entry 15 s or older is dropped here, and this request records no new one.
                removeKey(request.url().toString());// 清空缓存
            }
        }

        //LOG
        MyLog.d("qdz_http", "请求方法和地址：" + request.method() + " ：" + request.url().toString(), true);
        RequestBody requestBody = request.body();
        if (requestBody != null) {
            StringBuilder sb = new StringBuilder();
            sb.append("Request Body ");
            sb.append("[");
            // The body is written into a local buffer, so reading it for the log drains only that
            // buffer.
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            Charset charset = Charset.forName("UTF-8");
            MediaType contentType = requestBody.contentType();
            // Without a request content type the charset and type fall back to the response
            // body's.
            if (contentType != null) {
                charset = contentType.charset(charset);
            } else if (response != null) {
                ResponseBody body = response.body();
                if (body != null) {
                    contentType = body.contentType();
                }
                if (contentType != null) {
                    charset = contentType.charset(charset);
                }
            }
            // With no content type from either side, only the empty brackets are logged.
            if (contentType != null) {
                if (isPlaintext(buffer)) {
                    if (charset != null) {
                        sb.append(buffer.readString(charset));
                    }
                    sb.append(" (Content-Type = ")
                            .append(contentType.toString())
                            .append(",")
                            .append(requestBody.contentLength())
                            .append("-byte body)");
                } else {
                    sb.append(" (Content-Type = ")
                            .append(contentType.toString())
                            .append(",binary ")
                            .append(requestBody.contentLength())
                            .append("-byte body omitted)");
                }
            }
            MyLog.d("qdz_http", "请求参数：" + sb.append("]").toString(), true);
        }

        Objects.requireNonNull(response);
        ResponseBody responseBody = response.body();
        if (responseBody != null) {
            BufferedSource bufferedSource = responseBody.source();
            // Pulls the whole response body into the source's buffer; reading a clone leaves those
            // bytes for the caller.
            bufferedSource.request(Long.MAX_VALUE);
            Buffer buffer = bufferedSource.buffer();
            // Uses the platform default charset here, unlike the UTF-8 default for the request
            // body.
            Charset charset = Charset.defaultCharset();
            MediaType contentType = responseBody.contentType();
            if (contentType != null) {
                charset = contentType.charset(charset);
            }
            if (charset != null) {
                MyLog.json("qdz_http", buffer.clone().readString(charset));
            }
        }

        // 清空缓存
        removeKey(request.url().toString());
        // The URL's entry was removed just above, so the interval check only matches an earlier
        // call to the same URL still inside intercept.
        return response;
    }

    /**
     * Samples at most the first 64 bytes and decodes up to 16 code points; any control character
     * other than whitespace marks the body as binary, e.g. a JSON prefix passes. A multi-byte
     * character cut off by the 64-byte limit throws EOFException and also yields false.
     */
    private static boolean isPlaintext(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false;
        }
    }

    private void setTimeCount(String url) {
        long curTime = System.currentTimeMillis();
        timeCount.put(url, curTime);
    }

    /**
     * get returns null for an unknown URL, and unboxing that null throws, which is caught so the
     * result stays 0.
     */
    private long getTimeCount(String url) {
        long l = 0;
        try {
            l = timeCount.get(url);
        } catch (Exception e) {
        }
        return l;
    }

    private void removeKey(String key) {
        Long time = timeCount.get(key);
        // Removes only a present, non-zero entry; a missing key is left alone.
        if (time != null && time != 0)
            timeCount.remove(key);
    }

}
