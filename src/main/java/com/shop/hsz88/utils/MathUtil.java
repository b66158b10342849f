/*
 * Formats money and counts as strings by turning doubles or numeric text into BigDecimal and
 * rounding with a fixed mode per method. Each public pair, double and String, shares one private
 * helper: scale pads to a fixed number of decimals, wholeOrScale drops decimals that round to
 * zero, and stripZeros trims trailing zeros.
 */
package com.shop.hsz88.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额、数量的格式化工具。
 * <p>
 * 金额以"元"为单位传入（接口返回的数字或数字字符串），按四舍五入保留小数。结果是纯数字文本
 * （没有千位分隔符），带符号的版本只在前面加 "¥"，所以不带符号的结果可以再被 Double.valueOf 解析。
 * 字符串为空或不是数字时按 0 处理。
 */
public class MathUtil {

    private static final String SIGN = "¥";

    private MathUtil() {
    }

    /**
     * 带 "¥" 的金额，保留两位小数，例如 12.5 → "¥12.50"
     */
    public static String priceForAppWithSign(double price) {
        return SIGN + scale(toDecimal(price), 2);
    }

    public static String priceForAppWithSign(String price) {
        return SIGN + scale(toDecimal(price), 2);
    }

    /**
     * 不带符号的金额，保留两位小数，例如 12.5 → "12.50"
     */
    public static String priceForAppWithOutSign(double price) {
        return scale(toDecimal(price), 2);
    }

    public static String priceForAppWithOutSign(String price) {
        return scale(toDecimal(price), 2);
    }

    /**
     * 整数金额不显示小数，否则保留两位小数：10.0 → "10"，10.5 → "10.50"
     */
    public static String priceForAppWithOutSignOrKeep2decimal(double price) {
        return wholeOrScale(toDecimal(price), 2);
    }

    public static String priceForAppWithOutSignOrKeep2decimal(String price) {
        return wholeOrScale(toDecimal(price), 2);
    }

    /**
     * 整数不显示小数，否则保留一位小数：8.0 → "8"，8.5 → "8.5"（折扣用）
     */
    public static String priceForAppWithOutSignOrKeep1decimal(double price) {
        return wholeOrScale(toDecimal(price), 1);
    }

    public static String priceForAppWithOutSignOrKeep1decimal(String price) {
        return wholeOrScale(toDecimal(price), 1);
    }

    /**
     * 四舍五入取整（贡献值、券面额），例如 12.5 → "13"
     */
    public static String priceForAppRound(double price) {
        // HALF_UP rounds halves away from zero, so -12.5 gives "-13".
        return toDecimal(price).setScale(0, RoundingMode.HALF_UP).toPlainString();
    }

    public static String priceForAppRound(String price) {
        return toDecimal(price).setScale(0, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 进一法取整（应付的贡献值不足 1 也按 1 计），例如 12.1 → "13"
     */
    public static String priceForAppRoundWithSignjin(double price) {
        // CEILING rounds toward positive infinity, so -12.9 gives "-12", not "-13".
        return toDecimal(price).setScale(0, RoundingMode.CEILING).toPlainString();
    }

    public static String priceForAppRoundWithSignjin(String price) {
        return toDecimal(price).setScale(0, RoundingMode.CEILING).toPlainString();
    }

    /**
     * 保留两位小数，例如 3 → "3.00"
     */
    public static String keep2decimal(double value) {
        return scale(toDecimal(value), 2);
    }

    public static String keep2decimal(String value) {
        return scale(toDecimal(value), 2);
    }

    /**
     * 字符串金额保留两位小数，例如 "3.456" → "3.46"
     */
    public static String stringKeep2Decimal(String value) {
        return scale(toDecimal(value), 2);
    }

    /**
     * 最多保留两位小数，去掉末尾的 0：100.00 → "100"，12.50 → "12.5"
     */
    public static String keepMost2Decimal(double value) {
        // Rounded before stripping, so 12.499 gives 12.50 and then "12.5".
        return stripZeros(toDecimal(value).setScale(2, RoundingMode.HALF_UP));
    }

    public static String keepMost2Decimal(String value) {
        return stripZeros(toDecimal(value).setScale(2, RoundingMode.HALF_UP));
    }

    /**
     * 保留一位小数（点赞数、浏览量换算成 k / w 后用），例如 1.25 → "1.3"
     */
    public static String keep1decimal(double value) {
        return scale(toDecimal(value), 1);
    }

    private static BigDecimal toDecimal(double value) {
        // valueOf 按 double 的最短十进制表示构造，0.1 不会变成 0.1000000000000000055...
        return BigDecimal.valueOf(value);
    }

    private static BigDecimal toDecimal(String value) {
        if (TextUtils.isEmpty(value)) {
            return BigDecimal.ZERO;
        }
        try {
            // Surrounding spaces are trimmed, and scientific text parses too, so "1e3" through
            // keep2decimal gives "1000.00"; "1,234" fails and counts as 0.
            return new BigDecimal(value.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String scale(BigDecimal value, int decimals) {
        // toPlainString never uses exponent form; e.g. 2.345 gives "2.35".
        return value.setScale(decimals, RoundingMode.HALF_UP).toPlainString();
    }

    private static String wholeOrScale(BigDecimal value, int decimals) {
        BigDecimal rounded = value.setScale(decimals, RoundingMode.HALF_UP);
        // Compares against the value truncated to a whole number; 9.996 with two decimals rounds
        // to 10.00, equals 10, and prints "10".
        if (rounded.compareTo(rounded.setScale(0, RoundingMode.DOWN)) == 0) {
            return rounded.setScale(0, RoundingMode.DOWN).toPlainString();
        }
        return rounded.toPlainString();
    }

    private static String stripZeros(BigDecimal value) {
        // Zero returns "0" directly, so any scale of zero prints the same.
        if (value.signum() == 0) {
            return "0";
        }
        // stripTrailingZeros turns 100.00 into 1E+2; toPlainString prints it as "100".
        return value.stripTrailingZeros().toPlainString();
    }
}
