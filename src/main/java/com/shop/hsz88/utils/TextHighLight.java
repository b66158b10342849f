/*
 * Builds a SpannableString of a title in which every case-insensitive occurrence of a search
 * keyword is coloured. The colour resource is resolved through ResourUtils, which uses the
 * application context.
 */
package com.shop.hsz88.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 搜索结果标题里的关键字高亮
 */
public class TextHighLight {

    private TextHighLight() {
    }

    /**
     * 把 text 里出现的每一处 keyword（按字面匹配，不区分大小写）染成 color 指定的颜色。
     *
     * @param color   颜色资源 id（R.color.xxx）
     * @param text    标题全文
     * @param keyword 搜索关键字，为空时不高亮
     */
    public static SpannableString matcherSearchTitle(int color, String text, String keyword) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        // Null or empty text gives an empty spannable, and an empty keyword returns the text
        // uncoloured.
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(keyword)) {
            return spannable;
        }
        int colorValue = ResourUtils.getColor(color);
        // Pattern.quote makes characters such as '.' or '+' in the keyword match literally.
        Pattern pattern = Pattern.compile(Pattern.quote(keyword), Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(text);
        // Matches do not overlap: keyword "aa" in "aaa" colours only the first two characters.
        while (matcher.find()) {
            spannable.setSpan(new ForegroundColorSpan(colorValue), matcher.start(), matcher.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
