/* Stand-in for the Android-PickerView library: year/month/day/hour/minute/second wheels within a date range. */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    /** Calendar values of each field (month 0-based) and the lowest row of each wheel. */
    private final int[] values = new int[FIELDS.length];
    private final int[] mins = new int[FIELDS.length];
    private final Calendar startDate, endDate;

    public TimePickerView(PickerOptions options) {
        super(options);
        startDate = options.startDate != null ? options.startDate : calendar(1900, 0, 1, 0, 0, 0);
        endDate = options.endDate != null ? options.endDate : calendar(2100, 11, 31, 23, 59, 59);
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        for (int i = 0; i < FIELDS.length; i++) {
            final int index = i;
            values[i] = date.get(FIELDS[i]);
            // Rows are platform NumberPicker widgets; the library scrolls its own WheelView.
            wheels[i] = addWheel();
            wheels[i].setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            wheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> {
                values[index] = mins[index] + newVal;
                refresh(index + 1);
            });
        }
        refresh(0);
    }

    /** Recomputes each wheel's range from the fields above it and the range dates; redraws from wheel `from` on. */
    private void refresh(int from) {
        boolean atStart = true, atEnd = true;
        for (int i = 0; i < FIELDS.length; i++) {
            int min = atStart ? startDate.get(FIELDS[i]) : lowest(i);
            int max = atEnd ? endDate.get(FIELDS[i]) : highest(i);
            values[i] = Math.max(min, Math.min(values[i], max));
            mins[i] = min;
            if (i >= from) {
                List<String> rows = new ArrayList<>();
                String label = mPickerOptions.labels != null && mPickerOptions.labels[i] != null ? mPickerOptions.labels[i] : "";
                for (int v = min; v <= max; v++) {
                    rows.add((FIELDS[i] == Calendar.MONTH ? v + 1 : v) + label);
                }
                setWheel(wheels[i], rows, values[i] - min);
            }
            atStart = atStart && values[i] == startDate.get(FIELDS[i]);
            atEnd = atEnd && values[i] == endDate.get(FIELDS[i]);
        }
    }

    private int lowest(int i) {
        return FIELDS[i] == Calendar.DAY_OF_MONTH ? 1 : 0;
    }

    private int highest(int i) {
        switch (FIELDS[i]) {
            case Calendar.MONTH:
                return 11;
            case Calendar.DAY_OF_MONTH:
                return calendar(values[0], values[1], 1, 0, 0, 0).getActualMaximum(Calendar.DAY_OF_MONTH);
            case Calendar.HOUR_OF_DAY:
                return 23;
            default:
                return 59;
        }
    }

    private static Calendar calendar(int year, int month, int day, int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day, hour, minute, second);
        return calendar;
    }

    @Override
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            Calendar selected = calendar(values[0], values[1], values[2], values[3], values[4], values[5]);
            // Passes contentContainer as the view; the library passes the view given to
            // show(View), the one that opened the picker.
            mPickerOptions.timeSelectListener.onTimeSelect(selected.getTime(), contentContainer);
        }
    }
}
