/*
 * Flattens a province, city and district tree of JsonAdderssBean into nested lists of names. For
 * each province, initDistrictList appends one list of city names to mDistrictList and one list of
 * per-city district name lists to mDistrictListInfo, so index i in both outputs matches province i
 * in the input. initDistrictListVenue builds only the city names. Both methods append without
 * clearing, so a second call on the same lists duplicates every entry.
 */
package com.shop.hsz88.ui.common;

import android.util.Log;

import java.util.ArrayList;

public class AddressHelper {
    /**
     * 初始化 城市 区
     * @param mProvinceList
     * @param mCityList
     * @param mDistrictList
     * @param mDistrictListInfo
     */
    public static void initDistrictList(ArrayList<JsonAdderssBean> mProvinceList,
                                             ArrayList<JsonAdderssBean> mCityList,
                                             ArrayList<ArrayList<String>> mDistrictList,
                                             ArrayList<ArrayList<ArrayList<String>>> mDistrictListInfo) {
        for (int i = 0; i < mProvinceList.size(); i++) {
            ArrayList<String> provinceName = new ArrayList<>();
            ArrayList<ArrayList<String>> cityName = new ArrayList<>();
            // The province's city list is read without a null check, so it must be set; only the
            // city level is guarded.
            for (int j = 0; j < mProvinceList.get(i).list.size(); j++) {//遍历 城市
                provinceName.add(mProvinceList.get(i).list.get(j).areaName);
                ArrayList<String> cityName1 = new ArrayList<>();
                Log.d("省市区数据", "省:" + mProvinceList.get(i).areaName + "   市：" + mProvinceList.get(i).list.get(j).areaName);
                // A city with a null name, or a null or empty district list, gets a single ""
                // entry, so its district list is never empty and stays aligned with the city
                // names; e.g. cities A (districts x, y) and B (none) give [A, B] and [[x, y],
                // [""]].
                if (mProvinceList.get(i).list.get(j).areaName == null || mProvinceList.get(i).list.get(j).list == null || mProvinceList.get(i).list.get(j).list.size() == 0) {//城市无数据置""默认值
                    cityName1.add("");
                } else {
                    for (int k = 0; k < mProvinceList.get(i).list.get(j).list.size(); k++) {
                        cityName1.add(mProvinceList.get(i).list.get(j).list.get(k).areaName);
                    }
                }
                cityName.add(cityName1);
            }
            mDistrictList.add(provinceName);
            mDistrictListInfo.add(cityName);
        }
    }

    /**
     * 只收集每个省下的城市名
     */
    public static void initDistrictListVenue( ArrayList<JsonAdderssBean> mProvinceList,
                                              ArrayList<JsonAdderssBean> mCityList,
                                              ArrayList<ArrayList<String>> mDistrictList) {
        for (int i = 0; i < mProvinceList.size(); i++) {
            ArrayList<String> provinceName = new ArrayList<>();
            for (int j = 0; j < mProvinceList.get(i).list.size(); j++) {//遍历 城市
                provinceName.add(mProvinceList.get(i).list.get(j).areaName);
            }
            mDistrictList.add(provinceName);
        }
    }
}
