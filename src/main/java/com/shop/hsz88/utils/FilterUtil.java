/*
 * Builds an InputFilter that checks inserted text against a regex, first as a whole run and then
 * code point by code point, dropping characters that fail.
 */
package com.shop.hsz88.utils;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * 输入框字符过滤
 */
public class FilterUtil {

    private FilterUtil() {
    }

    /**
     * 只允许输入与 regex 匹配的字符：输入（含粘贴）里不匹配的字符被去掉，并提示一次。
     *
     * @param regex 允许的字符集合，例如 "[A-Za-z0-9_\\-\\u4e00-\\u9fa5]+"
     */
    public static InputFilter getInputFilter(final Context context, String regex) {
        final Pattern pattern = Pattern.compile(regex);
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // start == end means a deletion; the whole-run test needs a regex that accepts
                // several characters, like the + in the example.
                if (start == end || pattern.matcher(source.subSequence(start, end)).matches()) {
                    // 删除或全部合法：保持原样
                    return null;
                }
                StringBuilder kept = new StringBuilder();
                int i = start;
                while (i < end) {
                    // Stepping by code point keeps an emoji's surrogate pair together, so it is
                    // kept or dropped as one character.
                    int codePoint = Character.codePointAt(source, i);
                    String ch = new String(Character.toChars(codePoint));
                    if (pattern.matcher(ch).matches()) {
                        kept.append(ch);
                    }
                    i += Character.charCount(codePoint);
                }
                MyToast.showShort(context, "不支持输入特殊字符");
                // The returned text replaces the inserted range, e.g. "ab#c" becomes "abc" under
                // the example pattern.
                return kept.toString();
            }
        };
    }
}
