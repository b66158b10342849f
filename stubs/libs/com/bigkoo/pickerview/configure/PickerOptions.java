/* Stand-in for the Android-PickerView library: the settings a builder hands to its picker view. */
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public ViewGroup decorView;
    public boolean isDialog;
    public int layoutRes;
    public CustomListener customListener;

    public String textCancel = "取消";
    public String textSubmit = "确定";
    public int colorCancel = 0xFF057DFF;
    public int colorSubmit = 0xFF057DFF;
    /** 0 keeps the NumberPicker's own colour / size. */
    public int textColorCenter;
    public int textSizeContent;

    // 条件选择器
    public OnOptionsSelectListener optionsSelectListener;
    public int option1, option2, option3;
    public boolean restoreItem;

    // 时间选择器
    public OnTimeSelectListener timeSelectListener;
    public Calendar date, startDate, endDate;
    /** year, month, day, hours, minutes, seconds */
    public boolean[] type = {true, true, true, false, false, false};
    public String[] labels;
}
