/*
 * Turns date strings, epoch timestamps and durations into display text: relative "ago" labels,
 * countdowns, calendar dates and clock-style timers. Every method is static and builds its own
 * SimpleDateFormat on each call, so calls share no formatter state and the device's default time
 * zone and locale apply. The string-parsing methods catch ParseException, print the stack trace
 * and return an empty string, while the string timestamp helpers let NumberFormatException
 * propagate. timeTransition parses its input and hands the epoch milliseconds to timeStamp2Date
 * for output.
 */
package com.shop.hsz88.utils;

import android.text.TextUtils;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {


    /**
     * 将 "yyyy-MM-dd HH:mm:ss" 格式的时间按指定模式重新格式化
     * 1.time: 将要格式化的时间
     * 2.format: 格式化的模式，为空时默认 yyyy-MM-dd
     * 解析失败或 time 为空时返回空字符串
     */
    public static String timeTransition(String time, String format) {
        if (TextUtils.isEmpty(time)) {
            return "";

        }

        // Input must match this fixed pattern down to the seconds; anything shorter fails to parse
        // and returns an empty string.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        Date date;
        try {
            date = simpleDateFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        // The output pattern comes from format, and a null or empty format falls back to
        // yyyy-MM-dd inside timeStamp2Date.
        return timeStamp2Date(date.getTime(), format);
    }


    /**
     * 将 "yyyy/MM/dd HH:mm:ss Z" 格式的时间转化为距现在多长时间
     */
    public static String timeAgo(String time) {
        Date d;
        try {
            // The trailing Z requires a numeric zone offset such as +0800; a string without one
            // fails to parse and yields an empty result.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss Z");
            d = sdf.parse(time);

        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        long t = d.getTime();


        long curTime = new Date().getTime();
        long sourcetime = t;

        // Elapsed whole seconds. A time in the future gives a negative value, which passes the
        // first check (dur <= 15) and returns the just-now label.
        long dur = (curTime - sourcetime) / 1000;
        // minute, hour and day are truncated from dur. Math.abs only changes negative values, and
        // those have already returned at the first check.
        long minute = Math.abs(dur / 60);
        long hour = Math.abs(minute / 60);
        long day = Math.abs(hour / 24);
        // Thresholds are tested in ascending order, so each branch only sees durations past the
        // previous one. For example, dur = 90 returns 1分钟前, and dur = 7200 gives minute = 120 and
        // hour = 2, so it returns 2小时前.
        if (dur <= 15) {
            return "刚刚";
        }
        if (dur < 60) {
            return (dur) + "秒前";
        }
        if (dur < 60 * 2) {
            return "1分钟前";
        }
        if (minute < 60) {
            return minute + "分钟前";
        }
        if (minute < 60 * 2) {
            return "1小时前";
        }
        if (hour < 24) {
            return hour + "小时前";
        }
        if (hour < 24 * 2) {
            return "1天前";
        }
        if (day < 7) {
            return day + "天前";
        }
        // Seven days or more falls back to the calendar date of the parsed time.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");

        return df.format(d);
    }

    /**
     * @param time "yyyy/MM/dd HH:mm:ss Z" 格式的时间
     * @return * 时间转化距离多长时间间隔
     * 规则：刚刚 1分钟前 1小时前 1天前 超过一周显示具体时间
     */
    public static String timeAgoSe(String time) {
        // Uses the same pattern, arithmetic and thresholds as timeAgo, so both return identical
        // text for the same input.
        Date d;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss Z");
            d = sdf.parse(time);

        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        long t = d.getTime();


        long curTime = new Date().getTime();
        long sourcetime = t;

        long dur = (curTime - sourcetime) / 1000;
        long minute = Math.abs(dur / 60);
        long hour = Math.abs(minute / 60);
        long day = Math.abs(hour / 24);
        if (dur <= 15) {
            return "刚刚";
        }
        if (dur < 60) {
            return (dur) + "秒前";
        }
        if (dur < 60 * 2) {
            return "1分钟前";
        }
        if (minute < 60) {
            return minute + "分钟前";
        }
        if (minute < 60 * 2) {
            return "1小时前";
        }
        if (hour < 24) {
            return hour + "小时前";
        }
        if (hour < 24 * 2) {
            return "1天前";
        }
        if (day < 7) {
            return day + "天前";
        }
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");

        return df.format(d);
    }

    /**
     * 距 "yyyy/MM/dd HH:mm:ss" 格式的时间还剩多久，已过期返回空字符串
     */
    public static String timeLeft(String time) {

        Date d;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            d = sdf.parse(time);

        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }


        long t = d.getTime();


        long curTime = new Date().getTime();
        long sourcetime = t;

        // Whole seconds remaining until the target. A target that is now or already past returns
        // an empty string instead of a countdown.
        long dur = (sourcetime - curTime) / 1000;
        if (dur <= 0) {
            return "";
        }


        // Splits the remaining seconds into days, hours, minutes and seconds by subtracting each
        // larger unit. For example, dur = 90061 gives 1 day, 1 hour, 1 minute and 1 second.
        long day = Math.abs(dur / (60 * 60 * 24));
        long hour = Math.abs((dur - 60 * 60 * 24 * day) / (60 * 60));
        long minute = Math.abs((dur - 60 * 60 * 24 * day - 60 * 60 * hour) / 60);
        long second = Math.abs(dur - 60 * 60 * 24 * day - 60 * 60 * hour - 60 * minute);
        // Leading zero units are dropped but inner ones are kept, so 3601 seconds reads 1小时0分1秒.
        if (day > 0) {
            return day + "天" + hour + "小时" + minute + "分" + second + "秒";
        }

        if (hour > 0) {
            return hour + "小时" + minute + "分" + second + "秒";
        }

        if (minute > 0) {
            return minute + "分" + second + "秒";
        }

        if (second > 0) {
            return second + "秒";
        }
        return "0秒";
    }

    /**
     * @param timestamp 时间戳
     * @return 时间戳转化年月日
     * 13位按毫秒处理，否则按秒处理
     */
    public static String timestamp2Date(String timestamp) {
        String date;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        // Length decides the unit: exactly 13 characters is read as milliseconds, and anything
        // else as seconds through Integer.parseInt. A non-numeric string, or a seconds value
        // beyond the int range, therefore throws NumberFormatException.
        if (timestamp.length() == 13) {
            long lcc_time = Long.parseLong(timestamp);
            date = sdf.format(new Date(lcc_time));
        } else {
            int lcc_time = Integer.parseInt(timestamp);
            // Multiplying by 1000L widens the value to long before the product, so seconds up to
            // the int maximum do not overflow.
            date = sdf.format(new Date(lcc_time * 1000L));
        }
        return date;
    }

    /**
     * Follows the same length rule and int limit as timestamp2Date, but with a dashed yyyy-MM-dd
     * pattern.
     */
    public static String timestamp3Date(String timestamp) {
        String date;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        if (timestamp.length() == 13) {
            long lcc_time = Long.parseLong(timestamp);
            date = sdf.format(new Date(lcc_time));
        } else {
            int lcc_time = Integer.parseInt(timestamp);
            date = sdf.format(new Date(lcc_time * 1000L));
        }
        return date;
    }

    /**
     * @param timestamp 时间戳
     * @return 时间戳转化年月日 时分秒
     * 13位按毫秒处理，否则按秒处理
     */
    public static String timestamp4Date(long timestamp) {
        String date;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The digit count comes from the decimal string of the value. A 13-character value is used
        // as milliseconds, and any other length is multiplied by 1000 as seconds.
        if ((timestamp + "").length() == 13) {
            date = sdf.format(new Date(timestamp));
        } else {
            date = sdf.format(new Date(timestamp * 1000L));
        }
        return date;
    }
    /**
     * @param timestamp 时间戳
     * @return 时间戳转化年月日 时分秒
     * 10位按秒处理，13位按毫秒处理
     */
    public static String timestamp10Date(long timestamp) {
        String date;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The 10-digit branch and the fallback both treat the value as seconds, so only a 13-digit
        // value is read as milliseconds, and the result matches timestamp4Date.
        if ((timestamp + "").length() == 10) {
            date = sdf.format(new Date(timestamp * 1000L));
        } else if((timestamp + "").length() == 13){
            date = sdf.format(new Date(timestamp));
        }else{
            date = sdf.format(new Date(timestamp * 1000L));

        }
        return date;
    }


    /**
     * @param timestamp 时间戳
     * @return 时间戳转化年月日
     * 13位按毫秒处理，否则按秒处理
     */
    public static String timestamp5Date(Long timestamp) {
        String date;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // The parameter is a boxed Long. A null argument concatenates to "null" (length 4), takes
        // the seconds branch and throws NullPointerException when it is unboxed for the
        // multiplication.
        if ((timestamp + "").length() == 13) {
            date = sdf.format(new Date(timestamp));
            // Both branches pass the timestamp and the formatted result to MyLog.e before
            // returning.
            MyLog.e("测试", "timestamp2Date将13位时间戳:" + timestamp + "转化为字符串:", date);
        } else {
            date = sdf.format(new Date(timestamp * 1000L));
            MyLog.e("测试", "timestamp2Date将13位时间戳:" + timestamp + "转化为字符串:", date);
        }
        return date;
    }


    /**
     * @param timestamp 时间戳
     * @return 时间戳转化年月日 时分秒
     * 13位按毫秒处理，否则按秒处理
     */
    public static String timestamp6Date(String timestamp) {
        String date;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Follows the same length rule and int-range limit as timestamp2Date, formatted with date
        // and time to the second.
        if (timestamp.length() == 13) {
            long lcc_time = Long.parseLong(timestamp);
            date = sdf.format(new Date(lcc_time));
        } else {
            int lcc_time = Integer.parseInt(timestamp);
            date = sdf.format(new Date(lcc_time * 1000L));
        }
        return date;
    }


    /**
     * @param timestamp 毫秒时间戳
     * @param format    时间戳样式："yyyy-MM-dd HH:mm:ss"，为空时默认 "yyyy-MM-dd"
     * @return 格式化后的时间，timestamp 为空时返回空字符串
     */
    public static String timeStamp2Date(Long timestamp, String format) {
        // A null timestamp returns an empty string. Otherwise the value is always taken as epoch
        // milliseconds, with no length check.
        if (timestamp == null || timestamp.equals("null")) {
            return "";
        }
        if (format == null || format.isEmpty()) {
            format = "yyyy-MM-dd";
        }
        // An invalid pattern string makes the SimpleDateFormat constructor throw
        // IllegalArgumentException.
        SimpleDateFormat sdf = new SimpleDateFormat(format);

        return sdf.format(new Date(timestamp));
    }


    /*** 获取时间差*/
    public static String timeCount(String time) {
        // Parses the same zone-less slash pattern as timeLeft and produces the same countdown text
        // for a future time.
        Date date;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            date = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        long t = date.getTime();
        long curTime = new Date().getTime();
        long sourcetime = t;
        long dur = (sourcetime - curTime) / 1000;
        if (dur <= 0) {
            return "";
        }
        long day = Math.abs(dur / (60 * 60 * 24));
        long hour = Math.abs((dur - 60 * 60 * 24 * day) / (60 * 60));
        long minute = Math.abs((dur - 60 * 60 * 24 * day - 60 * 60 * hour) / 60);
        long second = Math.abs(dur - 60 * 60 * 24 * day - 60 * 60 * hour - 60 * minute);
        if (day > 0) {
            return day + "天" + hour + "小时" + minute + "分" + second + "秒";
        }

        if (hour > 0) {
            return hour + "小时" + minute + "分" + second + "秒";
        }

        if (minute > 0) {
            return minute + "分" + second + "秒";
        }

        if (second > 0) {
            return second + "秒";
        }
        return "0秒";
    }

    /**
     * 将毫秒时长转换为天、小时、分、秒
     */
    public static String timeCount(long time) {
        // The argument is a duration in milliseconds, truncated to whole seconds. Anything under
        // 1000 ms returns an empty string; for example, 999 becomes 0.
        long sourcetime = time / 1000;
        if (sourcetime <= 0) {
            return "";
        }
        long day = Math.abs(sourcetime / (60 * 60 * 24));
        long hour = Math.abs((sourcetime - 60 * 60 * 24 * day) / (60 * 60));
        long minute = Math.abs((sourcetime - 60 * 60 * 24 * day - 60 * 60 * hour) / 60);
        long second = Math.abs(sourcetime - 60 * 60 * 24 * day - 60 * 60 * hour - 60 * minute);
        if (day > 0) {
            return day + "天" + hour + "小时" + minute + "分" + second + "秒";
        }

        if (hour > 0) {
            return hour + "小时" + minute + "分" + second + "秒";
        }

        if (minute > 0) {
            return minute + "分" + second + "秒";
        }

        if (second > 0) {
            return second + "秒";
        }
        return "0秒";
    }


    /**
     * 将毫秒时间戳转化为距现在多长时间
     */
    public static String CommentTimeAgo(long time) {
        // Gives the same relative labels as timeAgo, but from epoch milliseconds, so there is no
        // parsing step that can fail.
        long curTime = new Date().getTime();
        long sourcetime = time;

        long dur = (curTime - sourcetime) / 1000;
        long minute = Math.abs(dur / 60);
        long hour = Math.abs(minute / 60);
        long day = Math.abs(hour / 24);
        if (dur <= 15) {
            return "刚刚";
        }
        if (dur < 60) {
            return (dur) + "秒前";
        }
        if (dur < 60 * 2) {
            return "1分钟前";
        }
        if (minute < 60) {
            return minute + "分钟前";
        }
        if (minute < 60 * 2) {
            return "1小时前";
        }
        if (hour < 24) {
            return hour + "小时前";
        }
        if (hour < 24 * 2) {
            return "1天前";
        }
        if (day < 7) {
            return day + "天前";
        }
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(time);
        return df.format(date);
    }

    public static String transferTime(long time) {
        Log.d("倒计时2", "time:" + time);

        // time is a duration in milliseconds. Days, hours and minutes are carved out by
        // subtracting larger units in milliseconds, while seconds are computed in whole seconds
        // after dividing time by 1000.
        long day = Math.abs(time / (60 * 60 * 24 * 1000));
        long hour = Math.abs((time - 60 * 60 * 24 * 1000 * day) / (60 * 60 * 1000));
        long minute = Math.abs((time - 60 * 60 * 24 * 1000 * day - 60 * 60 * 1000 * hour) / (60 * 1000));
        long second = Math.abs(time / (1000) - 60 * 60 * 24 * day - 60 * 60 * hour - 60 * minute);

        // 取百毫秒位作为小数部分
        String millisecond = String.valueOf(time);
        String ms;
        // The tenths digit is the third character from the end; for example, time = 12345 gives
        // "3". Values with fewer than three characters give "0".
        if (millisecond.length() > 2) {
            ms = millisecond.substring(millisecond.length() - 3, millisecond.length() - 2);
        } else {
            ms = "0";
        }

        String nowHour;
        String nowMinute;
        String nowSecond;

        // Hours, minutes and seconds are zero-padded to two digits.
        nowHour = hour > 9 ? hour + "" : "0" + hour + "";
        nowMinute = minute > 9 ? minute + "" : "0" + minute + "";
        nowSecond = second > 9 ? second + "" : "0" + second + "";

        String milli;
        if (day > 0) {
            // Days are folded into the hour field, and that total is not padded. For example, 1
            // day and 2 hours gives 26:mm:ss.t.
            milli = hour + day * 24 + ":" + nowMinute + ":" + nowSecond + "." + ms;
        } else {
            if (hour > 0) {
                milli = nowHour + ":" + nowMinute + ":" + nowSecond + "." + ms;
            } else {
                if (minute > 0) {
                    milli = "00:" + nowMinute + ":" + nowSecond + "." + ms;
                } else {
                    if (second > 0) {
                        milli = "00:00:" + nowSecond + "." + ms;
                    } else {
                        // Under one second, the computed tenths digit is dropped and a fixed .0 is
                        // shown; for example, 500 ms gives 00:00:00.0.
                        milli = "00:00:00" + ".0";
                    }
                }

            }
        }
        Log.d("倒计时2", "Time:" + milli);
        return milli;
    }


    public static String VideoTime(long time) {

        // Splits the duration the same way as transferTime, without the tenths digit. Under an
        // hour the hour field is omitted; for example, 125000 ms gives 02:05.
        long day = Math.abs(time / (60 * 60 * 24 * 1000));
        long hour = Math.abs((time - 60 * 60 * 24 * 1000 * day) / (60 * 60 * 1000));
        long minute = Math.abs((time - 60 * 60 * 24 * 1000 * day - 60 * 60 * 1000 * hour) / (60 * 1000));
        long second = Math.abs(time / (1000) - 60 * 60 * 24 * day - 60 * 60 * hour - 60 * minute);

        String nowHour;
        String nowMinute;
        String nowSecond;

        nowHour = hour > 9 ? hour + "" : "0" + hour + "";
        nowMinute = minute > 9 ? minute + "" : "0" + minute + "";
        nowSecond = second > 9 ? second + "" : "0" + second + "";

        String milli;
        if (day > 0) {
            // A day or more shows total hours; for example, 90000000 ms gives 25:00:00.
            milli = hour + day * 24 + ":" + nowMinute + ":" + nowSecond;
        } else {
            if (hour > 0) {
                milli = nowHour + ":" + nowMinute + ":" + nowSecond;
            } else {
                if (minute > 0) {
                    milli = nowMinute + ":" + nowSecond;
                } else {
                    if (second > 0) {
                        milli = "00:" + nowSecond;
                    } else {
                        milli = "00:00";
                    }
                }

            }
        }
        return milli;
    }
}
