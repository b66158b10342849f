/* Stand-in for the Android-PickerView library: up to three option wheels, linked (setPicker) or not (setNPicker). */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final NumberPicker wheel1, wheel2, wheel3;
    private boolean linkage;
    private List<T> mItems1;
    private List<List<T>> mItems2;
    private List<List<List<T>>> mItems3;
    private List<T> mNItems2, mNItems3;
    private int option1, option2, option3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        option1 = options.option1;
        option2 = options.option2;
        option3 = options.option3;
        wheel1 = addWheel();
        wheel2 = addWheel();
        wheel3 = addWheel();
        wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> {
            option1 = newVal;
            if (linkage) {
                if (mPickerOptions.restoreItem) {
                    option2 = 0;
                    option3 = 0;
                }
                refresh(1);
            }
        });
        wheel2.setOnValueChangedListener((picker, oldVal, newVal) -> {
            option2 = newVal;
            if (linkage) {
                if (mPickerOptions.restoreItem) {
                    option3 = 0;
                }
                refresh(2);
            }
        });
        wheel3.setOnValueChangedListener((picker, oldVal, newVal) -> option3 = newVal);
        refresh(0);
    }

    /** Linked wheels: options2Items.get(i) belongs to row i of the first wheel, and so on. */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        // Only this three-list form exists here, while the library also has one- and two-list
        // setPicker forms; passing null for options3Items does the same job, since at() then gives
        // null and fill hides the third wheel.
        linkage = true;
        mItems1 = options1Items;
        mItems2 = options2Items;
        mItems3 = options3Items;
        refresh(0);
    }

    /** Independent wheels; a null list hides its wheel. */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        linkage = false;
        mItems1 = options1Items;
        mNItems2 = options2Items;
        mNItems3 = options3Items;
        refresh(0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        refresh(0);
    }

    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(option1, option2, option3, contentContainer);
        }
    }

    /** Redraws the wheels from wheel `from` on; lower linked wheels follow the rows chosen above them. */
    private void refresh(int from) {
        if (from <= 0) {
            option1 = fill(wheel1, mItems1, option1);
        }
        if (from <= 1) {
            option2 = fill(wheel2, linkage ? at(mItems2, option1) : mNItems2, option2);
        }
        option3 = fill(wheel3, linkage ? at(at(mItems3, option1), option2) : mNItems3, option3);
    }

    private static <X> X at(List<X> list, int index) {
        return list == null || index < 0 || index >= list.size() ? null : list.get(index);
    }

    private static int fill(NumberPicker wheel, List<?> items, int index) {
        if (items == null) {
            wheel.setVisibility(View.GONE);
            return index;
        }
        wheel.setVisibility(View.VISIBLE);
        List<String> rows = new ArrayList<>();
        for (Object item : items) {
            rows.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
        }
        setWheel(wheel, rows, index);
        return wheel.getValue();
    }
}
