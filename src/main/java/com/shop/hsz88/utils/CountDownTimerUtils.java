/*
 * Drives countdown text on TextViews using Android's CountDownTimer, ticking once per second. The
 * three deadline methods compute the remaining time as the deadline minus the current time
 * truncated to whole seconds, stop the timer held in deadlineTimer, and start a replacement whose
 * ticks split the remaining milliseconds into days, hours, minutes and seconds for display. The
 * verification-code and splash countdowns are not stored, so nothing here can stop them.
 * Completion goes through two optional listeners that are read only when a timer ends:
 * refreshPageInterface for setTimerCountDown and setTimerCount, and finshedCountInterface for
 * setDetailTimerCount and setSplashTimerCount.
 */
package com.shop.hsz88.utils;

import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Every method starts a new CountDownTimer that runs until it finishes. The deadline countdowns
 * keep theirs, so a new deadline on the same instance cancels the previous one.
 */
public class CountDownTimerUtils {
    private FinshedCountInterface finshedCountInterface;
    private RefreshPageInterface refreshPageInterface;
    /**
     * The last timer started by setTimerCountDown, setTimerCount or setDetailTimerCount;
     * cancelDeadlineTimer stops it but leaves the reference in place.
     */
    private CountDownTimer deadlineTimer;

    public FinshedCountInterface getFinshedCountInterface() {
        return finshedCountInterface;
    }

    public void setFinshedCountInterface(FinshedCountInterface finshedCountInterface) {
        this.finshedCountInterface = finshedCountInterface;
    }

    /**
     * 发送验证码倒计时
     */
    public void isTimeSucc(final TextView mTimer, int time) {
        // time is in seconds; the text shows whole seconds by integer division, so 59,990 ms left
        // reads "59s", and the view stays disabled until onFinish re-enables it.
        new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTimer.setEnabled(false);
                mTimer.setText(String.valueOf(millisUntilFinished / 1000 + "s"));
            }

            @Override
            public void onFinish() {
                mTimer.setEnabled(true);
                mTimer.setText("重新发送");
            }
        }.start();
    }

    /**
     * 商品寄还商家倒计时
     *
     * @param mTime1 截止时间，单位秒
     */
    public void setTimerCountDown(final TextView mTimer, long mTime1) {

        // Formatting the current time and parsing it back drops the milliseconds, so mTime2 is now
        // in whole epoch seconds; mTime1 has to be in epoch seconds as well.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(System.currentTimeMillis());
        String nowTimeA = dateFormat.format(date);
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        ParsePosition pos = new ParsePosition(0);
        Date strtodate = formatter.parse(nowTimeA, pos);
        long mTime2 = strtodate.getTime() / 1000;
        long time = mTime1 - mTime2;
        cancelDeadlineTimer();
        deadlineTimer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each unit is taken from what the larger units leave: 90,061,000 ms left gives
                // day 1, hour 1, min 1 and second 1.
                long day = millisUntilFinished / (24 * 3600 * 1000);
                long hour = (millisUntilFinished - day * 1000 * 60 * 60 * 24) / (3600 * 1000);
                long min = (millisUntilFinished - day * 1000 * 60 * 60 * 24 - hour * 3600 * 1000) / (60 * 1000);
                long second = (millisUntilFinished - day * 1000 * 60 * 60 * 24 - hour * 3600 * 1000 - min * 60 * 1000) / 1000;

                // The cap changes only the displayed days; hours, minutes and seconds were already
                // computed from the true day count, so 8 days 3 hours left shows as 6天3小时.
                if (day > 6) { //距离结束超过六天，显示六天
                    day = 6;
                }

                // Shows from the largest non-zero unit down, without padding; with 59 seconds left
                // only the seconds form is used.
                if (day > 0) {
                    mTimer.setText(Html.fromHtml("请在<font color=red>" + day + "天" + hour + "小时" + min + "分" + second + "秒</font>内将商品寄还商家"));
                } else if (hour > 0) {
                    mTimer.setText(Html.fromHtml("请在<font color=red>" + hour + "小时" + min + "分" + second + "秒</font>内将商品寄还商家"));
                } else if (min > 0) {
                    mTimer.setText(Html.fromHtml("请在<font color=red>" + min + "分" + second + "秒</font>内将商品寄还商家"));
                } else {
                    mTimer.setText(Html.fromHtml("请在<font color=red>" + second + "秒</font>内将商品寄还商家"));
                }

            }

            @Override
            public void onFinish() {
                if (refreshPageInterface != null) {
                    refreshPageInterface.setRefreshPage();
                }
            }
        }.start();
    }

    /**
     * 倒计时
     */
    public void setTimerCount(final TextView mTimer, String mTime1) throws ParseException {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(System.currentTimeMillis());
        String nowTimeA = dateFormat.format(date);
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        ParsePosition pos = new ParsePosition(0);
        Date strtodate = formatter.parse(nowTimeA, pos);
        long mTime2 = strtodate.getTime() / 1000;
        // Cancelling before the empty check means an empty deadline also stops any earlier
        // countdown on this instance.
        cancelDeadlineTimer();
        if (TextUtils.isEmpty(mTime1)) {
            // 赋值为已结束
            mTimer.setText("已结束");
            return;
        }
        // The deadline string must match yyyy-MM-dd HH:mm:ss; a deadline not after now falls to
        // the else branch and shows 已结束 without starting a timer or calling refreshPageInterface.
        long mTime12 = TimeUtils.string2Millis(mTime1, "yyyy-MM-dd HH:mm:ss") / 1000;
        long time = mTime12 - mTime2;
        if (time * 1000 > 0) {
            //开始倒计时
            deadlineTimer = new CountDownTimer(time * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    long day = millisUntilFinished / (24 * 3600 * 1000);
                    long hour = (millisUntilFinished - day * 1000 * 60 * 60 * 24) / (3600 * 1000);
                    long min = (millisUntilFinished - day * 1000 * 60 * 60 * 24 - hour * 3600 * 1000) / (60 * 1000);
                    long second = (millisUntilFinished - day * 1000 * 60 * 60 * 24 - hour * 3600 * 1000 - min * 60 * 1000) / 1000;

                    // Values below 10 get a leading zero, and the day form drops seconds, so 1 day
                    // 2 hours 3 minutes reads 01天02时03分.
                    if (day > 0) {
                        mTimer.setText((day < 10 ? "0" + day : day) + "天" + (hour < 10 ? "0" + hour : hour) + "时" + (min < 10 ? "0" + min : min) + "分");
                    } else if (hour > 0) {
                        mTimer.setText((hour < 10 ? "0" + hour : hour) + "时" + (min < 10 ? "0" + min : min) + "分" + (second < 10 ? "0" + second : second) + "秒");
                    } else if (min > 0) {
                        mTimer.setText((min < 10 ? "0" + min : min) + "分" + (second < 10 ? "0" + second : second) + "秒");
                    } else if (second > 0) {
                        mTimer.setText((second < 10 ? "0" + second : second) + "秒");
                    } else {
                        mTimer.setText("已结束");
                    }

                }

                @Override
                public void onFinish() {
                    if (refreshPageInterface != null) {
                        refreshPageInterface.setRefreshPage();
                    }
                }
            }.start();
        } else {
            // 赋值为已结束
            mTimer.setText("已结束");
        }

    }


    /**
     * 距结束倒计时
     */
    public void setDetailTimerCount(final TextView mTimer, String mTime1) throws ParseException {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(System.currentTimeMillis());
        String nowTimeA = dateFormat.format(date);
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        ParsePosition pos = new ParsePosition(0);
        Date strtodate = formatter.parse(nowTimeA, pos);
        long mTime2 = strtodate.getTime() / 1000;
        cancelDeadlineTimer();
        // Unlike setTimerCount, an empty deadline here also calls finshedCountInterface at once,
        // without any timer.
        if (TextUtils.isEmpty(mTime1)) {
            // 赋值为已结束
            mTimer.setText("已结束");
            if (finshedCountInterface != null) {
                finshedCountInterface.setFinshedCount();
            }
            return;
        }
        long mTime12 = TimeUtils.string2Millis(mTime1, "yyyy-MM-dd HH:mm:ss") / 1000;
        long time = mTime12 - mTime2;
        // A deadline not after now shows 已结束 but, unlike the empty case, does not call
        // finshedCountInterface.
        if (time * 1000 > 0) {
            //开始倒计时
            deadlineTimer = new CountDownTimer(time * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    long day = millisUntilFinished / (24 * 3600 * 1000);
                    long hour = (millisUntilFinished - day * 1000 * 60 * 60 * 24) / (3600 * 1000);
                    long min = (millisUntilFinished - day * 1000 * 60 * 60 * 24 - hour * 3600 * 1000) / (60 * 1000);
                    long second = (millisUntilFinished - day * 1000 * 60 * 60 * 24 - hour * 3600 * 1000 - min * 60 * 1000) / 1000;

                    if (day > 0) {
                        // Every form here keeps the seconds and starts with the same prefix, whose
                        // \r\n puts the time on a second line.
                        mTimer.setText("距结束仅剩\r\n" + (day < 10 ? "0" + day : day) + "天" + (hour < 10 ? "0" + hour : hour) + "时" + (min < 10 ? "0" + min : min) + "分" + (second < 10 ? "0" + second : second) + "秒");
                    } else if (hour > 0) {
                        mTimer.setText("距结束仅剩\r\n" + (hour < 10 ? "0" + hour : hour) + "时" + (min < 10 ? "0" + min : min) + "分" + (second < 10 ? "0" + second : second) + "秒");
                    } else if (min > 0) {
                        mTimer.setText("距结束仅剩\r\n" + (min < 10 ? "0" + min : min) + "分" + (second < 10 ? "0" + second : second) + "秒");
                    } else if (second > 0) {
                        mTimer.setText("距结束仅剩\r\n" + (second < 10 ? "0" + second : second) + "秒");
                    } else {
                        // With under one second left this fires here, and onFinish then skips it.
                        if (!finished && finshedCountInterface != null) {
                            finished = true;
                            finshedCountInterface.setFinshedCount();
                        }
                        mTimer.setText("已结束");
                    }

                }

                // Shared by this timer's onTick and onFinish only, so finshedCountInterface fires
                // at most once per countdown.
                private boolean finished;

                @Override
                public void onFinish() {
                    if (!finished && finshedCountInterface != null) {
                        finished = true;
                        finshedCountInterface.setFinshedCount();
                    }
                }
            }.start();
        } else {
            // 赋值为已结束
            mTimer.setText("已结束");
        }

    }


    /**
     * 设置开机启动页的倒计时
     *
     * @param mTimer 显示在某一个按钮上
     * @param time   多少秒
     */
    public void setSplashTimerCount(final TextView mTimer, int time) throws ParseException {
        // The +1 in onTick makes the label count down to 1 rather than 0: 2,500 ms left shows 跳过 3
        // and 999 ms shows 跳过 1.
        new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                //millisUntilFinished，一共多少毫秒，除以一千，就能获取到，一共多少秒
                mTimer.setText("跳过 " + (millisUntilFinished / 1000 + 1));
            }

            @Override
            public void onFinish() {
                //倒计时结束
                if (finshedCountInterface != null) {
                    finshedCountInterface.setFinshedCount();
                }
            }
        }.start();
    }


    private void cancelDeadlineTimer() {
        if (deadlineTimer != null) {
            deadlineTimer.cancel();
        }
    }

    /**
     * 刷新页面回调
     */
    public void setRefreshPageInterface(RefreshPageInterface refreshPageInterface) {
        this.refreshPageInterface = refreshPageInterface;
    }

    /**
     * 倒计时结束
     */
    public interface FinshedCountInterface {
        /**
         * Called when the detail or splash countdown ends, and called at once by
         * setDetailTimerCount for an empty deadline.
         */
        void setFinshedCount();
    }

    /**
     * 刷新页面
     */
    public interface RefreshPageInterface {
        /**
         * Called when a setTimerCountDown or setTimerCount timer finishes; setTimerCount does not
         * call it for an empty or past deadline.
         */
        void setRefreshPage();
    }
}
