/*
 * Maps a link to a native screen. disposeUrl tests the link against a fixed series of path
 * fragments in order, pulls query values out with getQueryParams and starts the matching screen.
 * When no fragment matches, or a numeric id fails to parse, it opens HomeWedActivity with the link
 * and title instead. Some branches first call isHadToken, which sends a user with no stored token
 * to LoginActivity and stops the dispatch. Matching runs on a new thread for each call, so
 * disposeUrl returns before any screen is started.
 */
package com.shop.hsz88.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.shop.hsz88.ui.actives.spokesperson.ActiveSpokePersonActivity;
import com.shop.hsz88.ui.common.LoginActivity;
import com.shop.hsz88.ui.contribution.activity.HometownContributionHomeActivity;
import com.shop.hsz88.ui.contribution.activity.HometownGoodsInfoActivity;
import com.shop.hsz88.ui.contribution.activity.HometownListActivity;
import com.shop.hsz88.ui.contribution.activity.MyHometownActivity;
import com.shop.hsz88.ui.cultural.activity.CulturalRecommendThemeActivity;
import com.shop.hsz88.ui.detail.CommodityDetailActivity;
import com.shop.hsz88.ui.home.activity.FeaturesActivity;
import com.shop.hsz88.ui.home.activity.ThemeGoodActivity;
import com.shop.hsz88.ui.mine.activity.HealthAmbassadorActivity;
import com.shop.hsz88.ui.shop.ShopHomeActivity;
import com.shop.hsz88.ui.venue.activity.LocalMuseumListActivity;
import com.shop.hsz88.ui.wedview.HomeWedActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UrlUtils {

    /**
     * 根据链接打开对应的原生页面，无法识别的链接用网页打开
     */
    public static void disposeUrl(Context context, String url, String title) {

        // A null or empty link does nothing.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // The whole lookup and screen start run on a new background thread, and the lambda
        // captures context, url and title.
        new Thread(() -> {
            // The first fragment contained in the link wins, so the order of these checks decides
            // which screen opens for a link that contains several fragments.
            if (url.contains("https://app.mall.example/#/pages/activity/spokesman/index?")) {
                Map<String, List<String>> params = getQueryParams(url);
                // Only the first value of a repeated key is used; a missing key or an empty list
                // falls back to an empty id.
                String id = params.get("id") != null && params.get("id").size() > 0 && params.get("id").get(0) != null ? params.get("id").get(0) : "";
                ActiveSpokePersonActivity.start(context, id, null, null);
            } else if (url.contains("https://app.mall.example/#/pages/goods/detail?")) {
                Map<String, List<String>> params = getQueryParams(url);
                String id = params.get("goods_id") != null && params.get("goods_id").size() > 0 && params.get("goods_id").get(0) != null ? params.get("goods_id").get(0) : "";
                // When absent, ownSale defaults to "0" and storeId to null, unlike the
                // empty-string default used for the id.
                String ownSale = params.get("ownSale") != null && params.get("ownSale").size() > 0 && params.get("ownSale").get(0) != null ? params.get("ownSale").get(0) : "0";
                String storeId = params.get("storeId") != null && params.get("storeId").size() > 0 && params.get("storeId").get(0) != null ? params.get("storeId").get(0) : null;
                CommodityDetailActivity.start(context, id, ownSale, storeId);
            } else if (url.contains("/pages/cultural/theme/index")) {//文化活动主题
                Map<String, List<String>> params = getQueryParams(url);
                String id = params.get("themeId") != null && params.get("themeId").size() > 0 && params.get("themeId").get(0) != null ? params.get("themeId").get(0) : "";
                // gids is always empty here, so only the themeId query value is forwarded.
                String gids = "";
                CulturalRecommendThemeActivity.start(context, id, gids);
            } else if (url.contains("https://app.mall.example/#/pages/index/theme?")) {
                //主题列表
                Map<String, List<String>> params = getQueryParams(url);
                String id = params.get("id") != null && params.get("id").size() > 0 && params.get("id").get(0) != null ? params.get("id").get(0) : "";
                // A non-numeric id, including the empty default, opens the link in the web view.
                try {
                    // Integer.valueOf throws NumberFormatException for an empty or non-numeric id,
                    // and that routes the link to the web page screen.
                    FeaturesActivity.createFeatures(context, Integer.valueOf(id));
                } catch (NumberFormatException e) {
                    HomeWedActivity.createWed(context, url, title);
                }
            } else if (url.contains("https://app.mall.example/#/pages/index/theme-item?")) {
                //主题详情
                Map<String, List<String>> params = getQueryParams(url);
                String id = params.get("id") != null && params.get("id").size() > 0 && params.get("id").get(0) != null ? params.get("id").get(0) : "";
                String partType = params.get("partType") != null && params.get("partType").size() > 0 && params.get("partType").get(0) != null ? params.get("partType").get(0) : "";
                try {
                    ThemeGoodActivity.createThemeGood(context, Integer.valueOf(id), title, partType);
                } catch (NumberFormatException e) {
                    HomeWedActivity.createWed(context, url, title);
                }
            } else if (url.contains("https://app.mall.example/#/pages/localSite/list")) {
                //本地场馆
                LocalMuseumListActivity.start(context);
            } else if (url.contains("https://app.mall.example/#/pages/activity/healthElchee/healthElchee")) {
                //健康大使
                if (isHadToken(context))
                    return;
                HealthAmbassadorActivity.start(context);
            } else if (url.contains("https://app.mall.example/#/pages/store/index?")) {
                //店铺
                Map<String, List<String>> params = getQueryParams(url);
                String id = params.get("id") != null && params.get("id").size() > 0 && params.get("id").get(0) != null ? params.get("id").get(0) : "";
                ShopHomeActivity.start(context, id);
            } else if (url.contains("https://app.mall.example/#/pages/contribution/ranking")) {
                //人物-家乡人物榜
                if (isHadToken(context))
                    return;
                HometownListActivity.start(context);
            } else if (url.contains("https://app.mall.example/#/pages/contribution/hometownDetail?")) {
                //人物-家乡人物-我的家乡
                if (isHadToken(context))
                    return;
                // The login check runs before parsing, so a user who is not logged in never
                // reaches the web page fallback for a bad id.
                Map<String, List<String>> params = getQueryParams(url);
                String id = params.get("id") != null && params.get("id").size() > 0 && params.get("id").get(0) != null ? params.get("id").get(0) : "";
                try {
                    MyHometownActivity.start(context, Integer.valueOf(id));
                } catch (NumberFormatException e) {
                    HomeWedActivity.createWed(context, url, title);
                }
            } else if (url.contains("https://app.mall.example/#/pages/contribution/goodsDetail?")) {
                //人物-家乡人物-商品详情
                Map<String, List<String>> params = getQueryParams(url);
                String id = params.get("goods_id") != null && params.get("goods_id").size() > 0 && params.get("goods_id").get(0) != null ? params.get("goods_id").get(0) : "";
                HometownGoodsInfoActivity.start(context, id);
            } else if (url.contains("https://app.mall.example/#/pages/contribution/index")) {
                //家乡人物首页
                if (isHadToken(context))
                    return;
                HometownContributionHomeActivity.start(context);
            } else {
                // Any link that matches none of the fragments is opened in the web page screen
                // with the given title.
                HomeWedActivity.createWed(context, url, title);
            }
        }).start();

    }


    /**
     * Splits at '?' and reads only the piece after the first one, so a second '?' ends the query
     * early. A link without '?' yields an empty map.
     */
    public static Map<String, List<String>> getQueryParams(String url) {
        try {
            Map<String, List<String>> params = new HashMap<String, List<String>>();
            String[] urlParts = url.split("\\?");
            if (urlParts.length > 1) {
                String query = urlParts[1];
                for (String param : query.split("&")) {
                    // Splitting on '=' keeps only the text before a second '=', and a parameter
                    // with no '=' maps to an empty string. Keys and values are percent-decoded,
                    // with '+' turning into a space; a malformed percent escape makes URLDecoder
                    // throw IllegalArgumentException.
                    String[] pair = param.split("=");
                    String key = URLDecoder.decode(pair[0], "UTF-8");
                    String value = "";
                    if (pair.length > 1) {
                        value = URLDecoder.decode(pair[1], "UTF-8");
                    }

                    // Repeated keys collect into one list in the order they appear; for example,
                    // a=1&a=2 gives a mapped to [1, 2].
                    List<String> values = params.get(key);
                    if (values == null) {
                        values = new ArrayList<String>();
                        params.put(key, values);
                    }
                    values.add(value);
                }
            }
            return params;
        } catch (UnsupportedEncodingException ex) {
            // UTF-8 is a charset every Java platform must support, so this branch is not expected
            // to run.
            throw new AssertionError(ex);
        }
    }

    /**
     * 未登录时跳转登录页并返回 true
     */
    private static boolean isHadToken(Context context) {
        String token = MyAppUtils.getUserToken();
        // A null or empty token from MyAppUtils counts as not logged in. The context is then cast
        // to Activity to start the login screen for a result, with request code 0 and extra "code"
        // set to 4.
        if (TextUtils.isEmpty(token)) {
            ((Activity) context).startActivityForResult(new Intent(context, LoginActivity.class).putExtra("code", 4), 0);
            return true;
        }
        return false;
    }
}
