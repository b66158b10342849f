/*
 * One element of the address-list reply; addrs holds every saved address. Each address carries
 * names and ids for province, city, district and town, together with a receiver name, a phone
 * number and a detail line. It has only getters.
 */
package com.shop.hsz88.ui.mine.bean;

import java.util.List;

/**
 * 收货地址列表：回复是一个列表，第一项的 addrs 是全部地址。
 */
public class AddressListBean {

    private List<AddrsBean> addrs;

    public List<AddrsBean> getAddrs() {
        return addrs;
    }

    /**
     * 一条收货地址。default_val 为 "1" 是默认地址；townId 为空说明地址不完整。
     */
    public static class AddrsBean {
        private String id;
        private String trueName;
        private String mobile;
        private String province;
        private String city;
        private String district;
        private String town;
        /**
         * The ids go with the region names above; the names are for display and the ids identify
         * the region.
         */
        private String provinceId;
        private String cityId;
        private String districtId;
        private String townId;
        /**
         * area_info is the street-level detail that follows the region names.
         */
        private String area_info;
        /**
         * This flag is text, so it is compared with "1" rather than tested as a boolean.
         */
        private String default_val;

        public String getId() {
            return id;
        }

        public String getTrueName() {
            return trueName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public String getTown() {
            return town;
        }

        public String getProvinceId() {
            return provinceId;
        }

        public String getCityId() {
            return cityId;
        }

        public String getDistrictId() {
            return districtId;
        }

        public String getTownId() {
            return townId;
        }

        public String getArea_info() {
            return area_info;
        }

        public String getDefault_val() {
            return default_val;
        }
    }
}
