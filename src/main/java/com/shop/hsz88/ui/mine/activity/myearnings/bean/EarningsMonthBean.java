/*
 * Mutable model for one month cell in the earnings date picker: the month number, its display
 * label, and a selected flag that callers can set and read.
 */
package com.shop.hsz88.ui.mine.activity.myearnings.bean;

/**
 * 收益日期选择器中的一个月份格子：cMonth 是 1 到 12 的月份数字，month 是显示文字（如 "3月"）。
 */
public class EarningsMonthBean {

    private int cMonth;
    private String month;
    private boolean selected;

    public int getcMonth() {
        return cMonth;
    }

    public void setcMonth(int cMonth) {
        this.cMonth = cMonth;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
