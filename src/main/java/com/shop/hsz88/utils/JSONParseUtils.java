/*
 * Reads server JSON with org.json and converts it with Gson. The field readers return defaults
 * instead of throwing. isSuccessRequest treats a type of 1 as success and otherwise may show the
 * server's msg in a Toast. The Gson helpers turn text into a bean, a list of beans or any generic
 * type. No state is shared: each call builds its own JSONObject or Gson.
 */
package com.shop.hsz88.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * json转化工具类
 */

public class JSONParseUtils {

    private final static String TAG = "JSONParseUtils";


    /**
     * Any exception, including text that is not a JSON object, yields an empty string. A missing
     * key also yields an empty string, because optString defaults to it.
     */
    public static String getString(String json, String key) {
        try {
            return new JSONObject(json).optString(key);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * A null object throws inside the try, so this overload returns null rather than the empty
     * string the String overload gives.
     */
    public static String getString(JSONObject object, String key) {
        try {
            return object.optString(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A missing or non-numeric value gives 0 from optInt. Text that is not a JSON object gives -1,
     * so the two cases stay apart.
     */
    public static int getInt(String json, String key) {
        try {
            JSONObject jb = new JSONObject(json);
            return jb.optInt(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public static String getResponseMsg(JSONObject jsonObject) {
        return getString(jsonObject, "msg");
    }

    public static boolean isSuccessRequest(Context mContext, JSONObject object) {
        return isSuccessRequest(mContext, true, object);
    }

    /**
     * @param mContext
     * @param showError 是否提示服务器返回的错误信息
     * @param object
     * @return type 为 1 时请求成功
     */
    public static boolean isSuccessRequest(Context mContext, boolean showError, JSONObject object) {
        if (object == null) {
            Toast.makeText(mContext, "网络异常", Toast.LENGTH_SHORT).show();
            return false;
        }
        int type = object.optInt("type");
        if (type != 1) {
            String msg = object.optString("msg");
            if (type != (-100)) {//用户已过期，不显示该错误提示
                if (showError) {
                    Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                }
            }
            return false;
        }
        return true;
    }

    public static JSONObject getJSONObject(String json) {
        try {
            return new JSONObject(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Unlike fromJson, any Gson parse error here is not caught and reaches the caller.
     */
    public static <T> T GsonToBean(String json, Class<T> cls) {
        Gson gson = new Gson();
        return gson.fromJson(json, cls);
    }

    /**
     * 任意对象泛型解析
     * 用于解析全部是array的数据
     *
     * @param text  string text
     * @param clazz target class
     * @param <T>   result class
     * @return the result list
     */
    public static <T> ArrayList<T> fromJsonArray(String text, Class<T> clazz) {
        // Null or empty text gives null. Text that fails to parse gives the list built so far,
        // which may be empty.
        if (text == null || "".equals(text)) {
            return null;
        }
        ArrayList<T> tList = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(text);
            for (int i = 0; i < jsonArray.length(); i++) {
                // Each element is written back to text and parsed alone by fromJson, so an element
                // Gson cannot convert becomes a null entry. An element that is not an object stops
                // the loop. For example, [{...},{...}] gives two items.
                tList.add(fromJson(jsonArray.getJSONObject(i).toString(), clazz));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return tList;
    }

    /**
     * 任意对象泛型解析
     *
     * @param text  string text
     * @param clazz target class
     * @param <T>   result class
     * @return the package instance
     */
    public static <T> T fromJson(String text, Class<T> clazz) {
        // Empty text gives null. A Gson failure is logged, with the input text as the log tag, and
        // also gives null.
        if (TextUtils.isEmpty(text)) return null;
        Gson gson = new GsonBuilder().create();
        try {
            return gson.fromJson(text, clazz);
        } catch (Exception e) {
            Log.e(text + " 无法转换为 " + clazz.getName() + " 对象!", e.getMessage());
            return null;
        }
    }


    /**
     * 将text字符串转换成bean对象,注意:泛型的声明,typeOfT类型必须和T一致
     *
     * @param text  string text
     * @param type if you want to jsonToObject T by Type.In general, use this method.such as:
     *             Type listType = new TypeToken<ArrayList<YourBean>>() {}.getType();
     * @param <T>   result class
     * @return the package instance
     */
    public static <T> T jsonToObject(String text, Type type) {
        // A Type can carry generics that a Class cannot, e.g. ArrayList<Bean>. T is not checked
        // against the type, so a mismatch fails only where the result is used. Parse failures
        // return null and log nothing.
        T t = null;
        if (TextUtils.isEmpty(text)) return null;
        Gson gson = new GsonBuilder().create();
        try {
            t = gson.fromJson(text, type);

        } catch (Exception e) {
            return null;
        }
        return t;
    }


    /**
     * 获取返回json对象中的returnMap
     *
     * @param json
     */
    public static String getReturnMap(String json) {

        // optString turns a nested object or array into its JSON text, so the caller gets
        // returnMap as a string to parse again. A missing key or bad json gives an empty string.
        return getString(json, "returnMap");
    }


}
