/*
 * Holds one node of a three-level area tree of province, city and district, where each level
 * carries level, areaName and id, and the upper two keep their children in list. The fields are
 * public and filled directly. The outer class feeds a picker through getPickerViewText, which
 * returns areaName. AddressHelper walks these lists to build its name lists.
 */
package com.shop.hsz88.ui.common;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class JsonAdderssBean implements IPickerViewData {

    public int level;
    public String areaName;
    public String id;
    /**
     * Child cities; AddressHelper reads this without a null check, so it must be set for each
     * province.
     */
    public List<CitysBean> list;

    @Override
    public String getPickerViewText() {
        // Returns areaName as it is, so a null name gives null picker text.
        return this.areaName;
    }


    @Override
    public String toString() {
        return "JsonAdderssBean{" +
                "level=" + level +
                ", areaName='" + areaName + '\'' +
                ", id='" + id + '\'' +
                ", list=" + list +
                '}';
    }

    public static class CitysBean {

        public int level;
        public String areaName;
        public String id;
        /**
         * May be null or empty; AddressHelper then puts a single "" entry in place of the
         * districts.
         */
        public List<DistrictsBean> list;

        @Override
        public String toString() {
            return "CitysBean{" +
                    "level=" + level +
                    ", areaName='" + areaName + '\'' +
                    ", id='" + id + '\'' +
                    ", list=" + list +
                    '}';
        }

        public static class DistrictsBean {

            public int level;
            public String areaName;
            public String id;

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public String getAreaName() {
                return areaName;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
