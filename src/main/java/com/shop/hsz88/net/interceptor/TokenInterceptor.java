/*
 * Attaches session credentials chosen by marker headers, then inspects each response's JSON body
 * for token error codes. A request marked NeedToken gets the stored token; one marked NeedPayToken
 * gets the pay token and auth code; any other has both credential headers stripped. When the code
 * field is 507, 508 or 509, stored login data and static user fields are cleared and a synthetic
 * 444 response replaces the server's. A response without a body leads to one more proceed with the
 * original request.
 */
package com.shop.hsz88.net.interceptor;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPStaticUtils;
import com.shop.hsz88.base.ErrorBean;
import com.shop.hsz88.constant.Constant;
import com.shop.hsz88.utils.MyLog;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

/**
 * token过期拦截器
 */
public class TokenInterceptor implements Interceptor {

    public static final String TAG = TokenInterceptor.class.getSimpleName();
    private static final String BOOLEAN_TRUE = "true";
    /**
     * Compared as strings against the code field of the response JSON.
     */
    private static final String TOKEN_ERROR = "507";
    private static final String TOKEN_LOSE_EFFICACY = "508";
    private static final String TOKEN_NULL = "509";

    @Override
    public Response intercept(Chain chain) throws IOException {
        //得到请求的request
        Request request = chain.request();

        String needToken = request.header("NeedToken");
        String needPayToken = request.header("NeedPayToken");

        Request.Builder builder = request.newBuilder();

        // Only the exact value true selects a branch; NeedToken wins when both markers are set.
        if(BOOLEAN_TRUE.equals(needToken)) {
            builder.header("token", getTokenHeader());
        } else if (BOOLEAN_TRUE.equals(needPayToken)){
            String payToken = getPayTokenHeader();
            String authCode = getPayAuthCode();
            builder.header("token", payToken);
            builder.header("authCode", authCode);
        } else {
            builder.removeHeader("token");
            builder.removeHeader("authCode");
        }

        // The marker headers are dropped from the forwarded request, while its method and body
        // carry over unchanged.
        Request newRequest = builder.removeHeader("NeedToken").removeHeader("NeedPayToken").method(request.method(), request.body()).build();

        Response response = chain.proceed(newRequest);

        ResponseBody responseBody = response.body();
        // body null请求重试
        if (null != responseBody) {
            BufferedSource source = responseBody.source();
            // Buffers the whole body; reading a clone keeps the bytes for whoever consumes the
            // response next.
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.buffer();
            Charset charset = StandardCharsets.UTF_8;

            MediaType contentType = responseBody.contentType();
            if (null != contentType) {
                charset = contentType.charset(StandardCharsets.UTF_8);
            }
            String result = buffer.clone().readString(charset);

            JSONObject jsonObject = null;
            // A body that is not a JSON object leaves jsonObject null, so code is null and the
            // response passes through.
            try {
                jsonObject = JSON.parseObject(result);
            } catch (RuntimeException e) {
                // Non-JSON bodies carry no token code.
            }

            String code = null == jsonObject ? null : jsonObject.getString("code");

            if(TOKEN_ERROR.equals(code) || TOKEN_LOSE_EFFICACY.equals(code) || TOKEN_NULL.equals(code)) {
                //token过期失效
                SPStaticUtils.remove("token");
                SPStaticUtils.remove("user_id");
                // In-memory user fields are cleared together with the preferences, so neither copy
                // keeps the removed session.
                Constant.userId = null;
                Constant.userName = null;
                Constant.isAmbassador = false;
                SPStaticUtils.remove("vipId");
                SPStaticUtils.remove("publicId");
                // The caller gets the synthetic response, built on the request as it was before
                // the headers were changed.
                return buildTokenErrorResponse(request);
            }
        } else {
            // 请求重新发起
            return chain.proceed(request);
        }
        return response;
    }

    /**
     * Status 444 with an empty form-typed body; the ErrorBean with code 444 and message Token is
     * null is serialized as JSON into the status message.
     */
    private Response buildTokenErrorResponse(Request request) {
        ErrorBean errorBean = new ErrorBean();
        errorBean.setCode(444);
        errorBean.setMessage("Token is null");
        return new Response.Builder()
                .request(request)
                .body(ResponseBody.create(MultipartBody.FORM, ""))
                .code(444)
                .message(JSON.toJSONString(errorBean))
                .protocol(Protocol.HTTP_1_1)
                .build();
    }

    private String getTokenHeader() {
        // Logs only whether a token is stored, masking its value as ***.
        MyLog.d("测试", "token====" + (SPStaticUtils.getString("token", "").isEmpty() ? "" : "***"));
        return SPStaticUtils.getString("token", "");
    }

    private String getPayTokenHeader() {
        MyLog.d("测试", "payToken====" + (SPStaticUtils.getString("token", "").isEmpty() ? "" : "***"));
        return SPStaticUtils.getString("pay_token", "");
    }

    private String getPayAuthCode(){
        return SPStaticUtils.getString("authCode", "");
    }

    private String getPublicId() {
        return SPStaticUtils.getString("publicId", "");
    }

}
