/*
 * Holds one area-list reply for the address list screen: the entries of the list, the hot cities
 * shown in its header, and the first letters for its side index. Each getter returns the stored
 * reference, which is null when unset, so callers check every list separately.
 */
package com.shop.hsz88.addresspicker.model;

import java.util.List;

public class AreaListBean {

    private List<AddressListBean> provinceCityList;//省级以下 地址列表
    private List<AddressListBean> favouriteCityList;//热门城市
    private List<String> firstWords;//省级以下 所有的地址的首字母

    public List<AddressListBean> getProvinceCityList() {
        return provinceCityList;
    }

    public void setProvinceCityList(List<AddressListBean> provinceCityList) {
        this.provinceCityList = provinceCityList;
    }

    public List<AddressListBean> getFavouriteCityList() {
        return favouriteCityList;
    }

    public void setFavouriteCityList(List<AddressListBean> favouriteCityList) {
        this.favouriteCityList = favouriteCityList;
    }

    public List<String> getFirstWords() {
        return firstWords;
    }

    public void setFirstWords(List<String> firstWords) {
        this.firstWords = firstWords;
    }
}
