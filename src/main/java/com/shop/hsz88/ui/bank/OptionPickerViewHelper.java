/*
 * Shared province, city and county picker. initCityPicker stores the region tree in static lists
 * and has AddressHelper derive the per-level name lists; showCityPicker and showCustomCityPicker
 * build an OptionsPickerView over those lists, and on confirm they map the three chosen indices
 * back to names and ids and pass them to ICityPickerCallback. Because the state is static, data
 * loaded by one screen is seen by every later picker in the process. initCityPicker has to run
 * before a picker is shown, or its columns are empty.
 */
package com.shop.hsz88.ui.bank;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.shop.hsz88.R;
import com.shop.hsz88.base.QdzApplication;
import com.shop.hsz88.ui.common.AddressHelper;
import com.shop.hsz88.ui.common.JsonAdderssBean;
import com.shop.hsz88.utils.ResourUtils;

import java.util.ArrayList;

public class OptionPickerViewHelper {

    /**
     * Province beans, each holding its cities and their counties in nested lists; the confirm
     * handlers read ids from here.
     */
    private static ArrayList<JsonAdderssBean> options1Items = new ArrayList<>();

    /**
     * City names per province; entry [p][c] lines up with options1Items.get(p).list.get(c).
     */
    private static ArrayList<ArrayList<String>> options2Items = new ArrayList<>();

    /**
     * County names indexed [p][c][d], matching the nested bean lists level by level.
     */
    private static ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    public static void initCityPicker(ArrayList<JsonAdderssBean> options1Items) {
        // The old list is emptied, then the field points at the caller's list, so that list
        // becomes the shared one and later changes the caller makes to it reach the picker.
        OptionPickerViewHelper.options1Items.clear();
        OptionPickerViewHelper.options1Items = options1Items;
        // AddressHelper fills the city and county name lists from the new tree.
        AddressHelper.initDistrictList(options1Items, OptionPickerViewHelper.options1Items,
                options2Items, options3Items);
    }

    public static void showCityPicker(ViewGroup decorView,
                                      int option1, int option2,
                                      int option3,
                                      final ICityPickerCallback callback) {
        // The picker is built with the application context and shown inside the given decorView.
        final OptionsPickerView pvOptions = new OptionsPickerBuilder(
                QdzApplication.mContext,
                (options1, option2s, options3, v) -> {
                    // Names come from the string lists and ids from the nested beans at the same
                    // indices; for indices (1, 0, 2) both read province 1, its city 0 and that
                    // city's county 2. If the two structures do not line up, these lookups throw.
                    String provinceName = options1Items.get(options1).getPickerViewText();
                    String cityName = options2Items.get(options1).get(option2s);
                    String countyName = options3Items.get(options1).get(option2s).get(options3);
                    String provinceId = options1Items.get(options1).id;
                    String cityId = options1Items.get(options1).list.get(option2s).id;
                    String countyId = options1Items.get(options1).list.get(option2s).list.get(options3).id;
                    // A null callback is allowed; the selection is then dropped.
                    if (callback != null) {
                        callback.cityPickerCallback(provinceId, cityId,
                                countyId, provinceName,
                                cityName, countyName);
                    }
                })
                .setSelectOptions(option1, option2, option3)
                .setDividerColor(ResourUtils.getColor(R.color.color_333333))
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(16)
                .isDialog(false)
                .setLineSpacingMultiplier(2.5f)
                .setCancelText(QdzApplication.getContext().getString(R.string.text_cancel))
                .setSubmitText(QdzApplication.getContext().getString(R.string.text_sure))
                .isRestoreItem(true)
                .setCancelColor(ResourUtils.getColor(R.color.color_43))
                .setDecorView(decorView)
                .setSubmitColor(ResourUtils.getColor(R.color.color_43))
                .build();

        // Data is bound after build and before show, using the three parallel lists above.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();

    }

    /**
     * Same confirm mapping as showCityPicker, but built with the caller's context and a custom
     * layout whose views customListener sets up. The picker is returned so the caller can keep it
     * and control it.
     */
    public static OptionsPickerView showCustomCityPicker(ViewGroup decorView,
                                                         Context context,
                                                         int layoutRes,
                                                         CustomListener customListener,
                                                         final ICityPickerCallback callback) {
        final OptionsPickerView pvOptions = new OptionsPickerBuilder(
                context,
                (options1, option2, options3, v) -> {
                    String provinceName = options1Items.get(options1).getPickerViewText();
                    String cityName = options2Items.get(options1).get(option2);
                    String countyName = options3Items.get(options1).get(option2).get(options3);
                    String provinceId = options1Items.get(options1).id;
                    String cityId = options1Items.get(options1).list.get(option2).id;
                    String countyId = options1Items.get(options1).list.get(option2).list.get(options3).id;
                    if (callback != null) {
                        callback.cityPickerCallback(provinceId, cityId, countyId, provinceName,
                                cityName, countyName);
                    }
                })
                .setDecorView(decorView)
                .setLayoutRes(layoutRes, customListener)
                .build();

        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
        return pvOptions;
    }

    /**
     * Receives the confirmed selection as ids and then names, each in province, city, county
     * order.
     */
    public interface ICityPickerCallback {
        void cityPickerCallback(String provinceId, String cityId,
                                String countyId, String provinceName,
                                String cityName, String countyName);
    }
}
