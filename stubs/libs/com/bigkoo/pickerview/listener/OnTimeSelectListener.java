/* Stand-in for the Android-PickerView library: gets the date chosen on the time wheels. */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
