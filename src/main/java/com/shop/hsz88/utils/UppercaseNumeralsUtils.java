/*
 * Converts a long to Chinese numerals. cvt splits the number into four-digit sections from the low
 * end, then walks them from high to low. Each section is converted with sectionToChinese and
 * followed by its section unit, and a single 零 is inserted wherever zeros fall between non-zero
 * parts.
 */
package com.shop.hsz88.utils;

/**
 * 阿拉伯数字转中文数字（一、二、十一、一百零五……），用于"第一期"这类文字。
 */
public class UppercaseNumeralsUtils {

    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] UNITS = {"", "十", "百", "千"};
    private static final String[] SECTIONS = {"", "万", "亿", "万亿"};

    private UppercaseNumeralsUtils() {
    }

    /**
     * @param num          要转换的数（负数前面加"负"）
     * @param isColloquial 口语写法：10-19 省掉开头的"一"，写成"十""十一"；为 false 时写成"一十""一十一"
     */
    public static String cvt(long num, boolean isColloquial) {
        // Zero needs this case, because the section loop would produce an empty string for it.
        if (num == 0) {
            return DIGITS[0];
        }
        if (num < 0) {
            return "负" + cvt(-num, isColloquial);
        }
        // 按万分节，从高到低拼接
        int[] sections = new int[SECTIONS.length];
        int count = 0;
        // Splits into at most four sections, one per SECTIONS unit; for example, 123456789 gives
        // 6789, 2345 and 1.
        while (num > 0 && count < sections.length) {
            sections[count++] = (int) (num % 10000);
            num /= 10000;
        }
        StringBuilder result = new StringBuilder();
        boolean pendingZero = false;
        for (int i = count - 1; i >= 0; i--) {
            int section = sections[i];
            if (section == 0) {
                // 整节为空，例如 1 0000 0005 中间的一节：之后补一个"零"
                pendingZero = result.length() > 0;
                continue;
            }
            // A section below 1000 after a higher section starts with a zero digit, so it needs a
            // 零: 10005 gives sections 5 and 1, giving 一万零五.
            if (result.length() > 0 && (pendingZero || section < 1000)) {
                // 与高一节之间有空位，例如 10005 → 一万零五
                result.append(DIGITS[0]);
            }
            result.append(sectionToChinese(section)).append(SECTIONS[i]);
            pendingZero = false;
        }
        String text = result.toString();
        // Only a leading 一十 is shortened: 15 gives 十五 and 100000 gives 十万, while 110 stays 一百一十.
        if (isColloquial && text.startsWith("一十")) {
            text = text.substring(1);
        }
        return text;
    }

    /**
     * 0-9999 的一节转成中文，例如 1005 → 一千零五，20 → 二十
     */
    private static String sectionToChinese(int section) {
        StringBuilder text = new StringBuilder();
        boolean zero = false;
        // Walks from thousands down to ones. A zero after a non-zero digit sets a flag, and one 零
        // is written only before the next non-zero digit, so trailing zeros add nothing: 1005
        // gives 一千零五, 1050 gives 一千零五十, 1000 gives 一千.
        for (int unit = 3; unit >= 0; unit--) {
            int power = (int) Math.pow(10, unit);
            int digit = section / power % 10;
            if (digit == 0) {
                if (text.length() > 0) {
                    zero = true;
                }
            } else {
                if (zero) {
                    text.append(DIGITS[0]);
                    zero = false;
                }
                text.append(DIGITS[digit]).append(UNITS[unit]);
            }
        }
        return text.toString();
    }
}
