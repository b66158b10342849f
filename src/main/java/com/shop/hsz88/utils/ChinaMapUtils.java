/*
 * Looks up a placement record for a region name in a fixed table of 40 entries, each pairing a
 * name with two fractions (stored as width_scale and height_scale, all between 0.04 and 0.86) and
 * an orientation code. getChinaMap rebuilds the table on every call, starting from the empty list
 * setMapData returns, then scans it for the first exact name match and returns that entry's
 * CityBean. Because the table is rebuilt each time, every call hands back a fresh CityBean that
 * the caller may change without affecting later lookups.
 */
package com.shop.hsz88.utils;

import java.util.ArrayList;
import java.util.List;

public class ChinaMapUtils {

    /**
     * Matching is exact, so "新疆" finds only its own entry and never "新疆上"; a name not in the
     * table, or null, yields null. For example, getChinaMap("福建") returns width_scale 0.775,
     * height_scale 0.580 and orientation 1.
     */
    public static final mapBean.CityBean getChinaMap(String provinceName) {
        List<mapBean> mapBeans = setMapData();
        //由海南开始
        //由海南向上 台湾 福建 江西 广东 广西 五个省、自治区
        mapBeans.add(new mapBean("海南", 0.624f, 0.727f, 1));
        mapBeans.add(new mapBean("台湾", 0.825f, 0.620f, 1));
        mapBeans.add(new mapBean("福建", 0.775f, 0.580f, 1));
        mapBeans.add(new mapBean("江西", 0.725f, 0.545f, 1));
        mapBeans.add(new mapBean("广东", 0.685f, 0.640f, 1));
        mapBeans.add(new mapBean("广西", 0.600f, 0.650f, 1));
        // The three-argument constructor leaves orientation at its default 0, so "云南" yields
        // orientation 0 while the entries above it yield 1.
        mapBeans.add(new mapBean("云南", 0.480f, 0.630f));
        mapBeans.add(new mapBean("湖南", 0.660f, 0.560f, 1));
        mapBeans.add(new mapBean("贵州", 0.580f, 0.580f, 1));
        mapBeans.add(new mapBean("重庆", 0.570f, 0.510f));
        mapBeans.add(new mapBean("四川", 0.500f, 0.510f));
        mapBeans.add(new mapBean("西藏", 0.300f, 0.500f));
        mapBeans.add(new mapBean("青海", 0.400f, 0.390f));
        mapBeans.add(new mapBean("甘肃", 0.520f, 0.400f));
        mapBeans.add(new mapBean("陕西", 0.595f, 0.425f, 1));
        mapBeans.add(new mapBean("河南", 0.680f, 0.425f, 1));
        mapBeans.add(new mapBean("湖北", 0.670f, 0.490f, 1));
        mapBeans.add(new mapBean("安徽", 0.745f, 0.470f, 1));
        mapBeans.add(new mapBean("浙江", 0.795f, 0.515f, 1));
        mapBeans.add(new mapBean("江苏", 0.783f, 0.440f, 1));
        mapBeans.add(new mapBean("上海", 0.815f, 0.470f, 1));
        mapBeans.add(new mapBean("北京", 0.713f, 0.295f, 1));
        mapBeans.add(new mapBean("天津", 0.725f, 0.318f, 1));
        mapBeans.add(new mapBean("山东", 0.742f, 0.369f, 1));
        mapBeans.add(new mapBean("河北", 0.700f, 0.340f, 1));
        mapBeans.add(new mapBean("山西", 0.650f, 0.360f, 1));
        mapBeans.add(new mapBean("宁夏", 0.550f, 0.360f));
        //然后是内蒙古
        mapBeans.add(new mapBean("内蒙古", 0.610f, 0.280f, 1));
        mapBeans.add(new mapBean("内蒙古左", 0.500f, 0.290f));
        mapBeans.add(new mapBean("内蒙古右", 0.740f, 0.200f));
        mapBeans.add(new mapBean("内蒙古右上", 0.755f, 0.100f));
        mapBeans.add(new mapBean("新疆上", 0.270f, 0.180f));
        mapBeans.add(new mapBean("新疆", 0.260f, 0.250f));
        mapBeans.add(new mapBean("新疆右", 0.350f, 0.240f, 1));
        // The only entry in the table with orientation 2.
        mapBeans.add(new mapBean("新疆左", 0.120f, 0.260f, 2));
        mapBeans.add(new mapBean("新疆下", 0.230f, 0.330f));
        //最后东北三省 辽宁 吉林 黑龙江
        mapBeans.add(new mapBean("辽宁", 0.810f, 0.255f, 1));
        mapBeans.add(new mapBean("吉林", 0.840f, 0.210f, 1));
        mapBeans.add(new mapBean("黑龙江", 0.860f, 0.150f, 1));
        mapBeans.add(new mapBean("黑龙江上", 0.765f, 0.04f, 1));
        for (int i = 0; i < mapBeans.size(); i++) {
            if (mapBeans.get(i).getProvinceName().equals(provinceName)) {
                return mapBeans.get(i).getCity();
            }
        }
        return null;
    }

    /**
     * Eight colour strings in #RRGGBB form, public and mutable, and not read by the lookup above.
     */
    public static String[] colors = {"#C7AA8E", "#E1745C", "#F5887F", "#CF9262", "#9FB473", "#FB9F51", "#C49552", "#B9C8B0"};

    /**
     * Returns a new, empty ArrayList on each call; getChinaMap adds every entry itself, so the
     * returned list has to be mutable.
     */
    private static List<mapBean> setMapData() {
        List<mapBean> mapBeans = new ArrayList<>();

        return mapBeans;
    }


    /**
     * Pairs a region name with a CityBean built from the constructor's numbers; the two
     * constructors differ only in whether orientation is set.
     */
    public static class mapBean {

        private String provinceName;
        private CityBean city;

        public mapBean(String provinceName, float width, float height) {
            this.provinceName = provinceName;
            this.city = new CityBean(width, height);
        }

        public mapBean(String provinceName, float width, float height, int orientation) {
            this.provinceName = provinceName;
            this.city = new CityBean(width, height, orientation);
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public CityBean getCity() {
            return city;
        }

        public void setCity(CityBean city) {
            this.city = city;
        }

        /**
         * Holds the two fractions and the orientation code; its setters change only this instance.
         */
        public static class CityBean {

            private int orientation;
            private float width_scale;
            private float height_scale;

            public CityBean(float width_scale, float height_scale) {
                this.width_scale = width_scale;
                this.height_scale = height_scale;
            }

            public CityBean(float width_scale, float height_scale, int orientation) {
                this.width_scale = width_scale;
                this.height_scale = height_scale;
                this.orientation = orientation;
            }

            public float getWidth_scale() {
                return width_scale;
            }

            public void setWidth_scale(float width_scale) {
                this.width_scale = width_scale;
            }

            public float getHeight_scale() {
                return height_scale;
            }

            public void setHeight_scale(float height_scale) {
                this.height_scale = height_scale;
            }

            public int getOrientation() {
                return orientation;
            }

            public void setOrientation(int orientation) {
                this.orientation = orientation;
            }
        }
    }
}
