/*
 * Sends a JSON-encoded map to the URL fixed at construction, using a shared OkHttp client, and
 * reports the outcome through NetCallBack. Both request methods build a JSON body from the map and
 * set two headers before enqueueing the call. OkHttp runs the Callback on its own worker thread,
 * so doFailure and doResponse use mHandler.post to move back to the thread that constructed this
 * object. doResponse reads the body once and parses its "code" field. A code of 200 goes to
 * onSuccess, any other code or unparseable JSON goes to onError, and transport failures go to
 * onNetFailure.
 */
package com.shop.hsz88.net.okhttp;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.shop.hsz88.utils.MyLog;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class Network {
    private Context mContext;
    private OkHttpClient mClient;
    private Gson mGson;
    private Handler mHandler;
    private String mUrl;
    private String mToken;

    public Network(Context context, String url) {
        mContext = context;
        mUrl = url;
        mClient = OkHttpClientInstance.getInstance();
        mGson    = new Gson();
        // The no-argument Handler binds to the Looper of the constructing thread, so Network must
        // be built on a Looper thread such as the main thread, and every NetCallBack method runs
        // there.
        mHandler = new Handler();
    }


    /**
     * codeCl is sent under the header name "token" and codeId under "authCode". Any exception
     * while building or enqueueing the request is printed and swallowed, and in that case
     * netCallBack is never called.
     */
    public  void  performPost(Map<Object, Object> map, String codeCl, String codeId, String token, final NetCallBack netCallBack){
        try {
            JSONObject obj=new JSONObject(map);

            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),obj.toString());

            Headers headers = new Headers.Builder()
                    .add("token", codeCl)
                    .add("authCode",codeId)
                    .build();

            Request request = new Request.Builder().url(mUrl).headers(headers).post(requestBody).build();
            MyLog.e("pay","输入数据"+request.toString());
            // enqueue returns at once. onFailure or onResponse later runs on an OkHttp worker
            // thread, never on the caller's thread.
            mClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, final IOException e) {
                       doFailure(netCallBack);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    MyLog.e("测试","获取请求="+response);
                    doResponse(response,netCallBack);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Header and callback handling match performPost, but the request is a GET, so only the URL
     * and headers reach the server.
     */
    public  void  Test(Map<Object, Object> map, String codeCl, String codeId, String token, final NetCallBack netCallBack){
        try {
            JSONObject obj=new JSONObject(map);

            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),obj.toString());

            Headers headers = new Headers.Builder()
                                        .add("token", codeCl)
                                        .add("authCode",codeId)
                                    .build();


            Request request = new Request.Builder().url(mUrl).headers(headers).get().build();
            MyLog.e("pay","输入数据"+request.toString());
            mClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, final IOException e) {
                    doFailure(netCallBack);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    MyLog.e("测试","获取请求="+response);
                    doResponse(response,netCallBack);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }



    /**
     * The IOException is not passed on; the caller only learns that the network call failed.
     */
    private void  doFailure(final NetCallBack netCallBack) {
        mHandler.post(() -> netCallBack.onNetFailure());
    }

    /**
     * string() reads the whole body once, so the body cannot be read again afterwards. Examples:
     * {"code":200} goes to onSuccess with the raw text, and {"code":500} goes to onError. A body
     * with no "code" key, or text that is not JSON, throws JSONException, which also ends in
     * onError. An empty body triggers no callback at all.
     */
    private void doResponse(Response response, final NetCallBack netCallBack) throws IOException {
        String json = response.body().string();
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject obj = new JSONObject(json);
                int i = obj.getInt("code");
                if (200 == i) {
                    mHandler.post(() -> netCallBack.onSuccess(json));
                } else {
                    mHandler.post(() -> netCallBack.onError(json));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                mHandler.post(() -> netCallBack.onError(json));
            }
        }
    }

    /**
     * Every method runs on the Handler's thread. onSuccess and onError both receive the raw,
     * unparsed response text.
     */
    public interface NetCallBack {
        void onSuccess(String response);
        void onError(String situationImpossible);
        void onNetFailure();
    }

}
