/*
 * Maps the confirm-order reply: the candidate addresses, the goods grouped by store with each
 * group's amounts, the activity type and the overall total. Each ListEntity holds one store's
 * ListItemEntity lines and its price parts. Addrs holds one address with id and name pairs for
 * province, city, district and town, plus the detail text. Every value is read-only through
 * getters and keeps its Java default when absent.
 */
package com.shop.hsz88.ui.shopcar.bean;

import java.util.List;

/**
 * 确认订单：收货地址、按店铺分组的商品和金额。
 */
public class ConfirmOrderBean {

    /**
     * Null when the reply omits it, and it may hold several addresses.
     */
    private List<Addrs> addrs;
    /**
     * One entry per store, and null when absent.
     */
    private List<ListEntity> list;
    /**
     * 8 为贡献值兑换
     */
    private int activityType;
    /**
     * The overall total as a double, taken from the reply rather than summed here from each
     * store's cartPrice.
     */
    private double totalPrice;

    public List<Addrs> getAddrs() {
        return addrs;
    }

    public List<ListEntity> getList() {
        return list;
    }

    /**
     * Returns 0 when the type is omitted, which is not the exchange value 8.
     */
    public int getActivityType() {
        return activityType;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    /**
     * 一个店铺的商品和金额
     */
    public static class ListEntity {

        private String store_id;
        private String store_name;
        /**
         * The store's goods lines, null when absent.
         */
        private List<ListItemEntity> gc_list;
        /**
         * 商品金额
         */
        private double cartGoodsPrice;
        /**
         * 运费
         */
        private double carFreight;
        /**
         * 满减
         */
        private double cartReduce;
        /**
         * 优惠券
         */
        private double couponPrice;
        /**
         * 小计
         */
        private double cartPrice;

        public String getStore_id() {
            return store_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public List<ListItemEntity> getGc_list() {
            return gc_list;
        }

        public double getCartGoodsPrice() {
            return cartGoodsPrice;
        }

        public double getCarFreight() {
            return carFreight;
        }

        public double getCartReduce() {
            return cartReduce;
        }

        public double getCouponPrice() {
            return couponPrice;
        }

        /**
         * Returns the subtotal as sent; nothing here recomputes it from goods price, freight,
         * reduction and coupon.
         */
        public double getCartPrice() {
            return cartPrice;
        }

        /**
         * 一件商品
         */
        public static class ListItemEntity {

            private String goods_name;
            private String photoUrl;
            /**
             * 规格文字，可含 <br>
             */
            private String spec_info;
            /**
             * Text, while count is an int, so a line total needs parsing; for example, "12.50"
             * with count 2 gives 25.00.
             */
            private String price;
            /**
             * Defaults to 0 when omitted.
             */
            private int count;
            /**
             * 1 为赠品
             */
            private int whether_choose_gift;

            public String getGoods_name() {
                return goods_name;
            }

            public String getPhotoUrl() {
                return photoUrl;
            }

            public String getSpec_info() {
                return spec_info;
            }

            public String getPrice() {
                return price;
            }

            public int getCount() {
                return count;
            }

            /**
             * Returns 0 when the flag is omitted, so such a line counts as not a gift.
             */
            public int getWhether_choose_gift() {
                return whether_choose_gift;
            }
        }
    }

    /**
     * 收货地址
     */
    public static class Addrs {

        private String id;
        private String trueName;
        private String mobile;
        /**
         * Each administrative level comes as an id and name pair, and any of them is null when the
         * reply omits it.
         */
        private String provinceId;
        private String province;
        private String cityId;
        private String city;
        private String districtId;
        private String district;
        /**
         * The town pair is null when the address carries no town level.
         */
        private String townId;
        private String town;
        /**
         * 详细地址
         */
        private String area_info;

        public String getId() {
            return id;
        }

        public String getTrueName() {
            return trueName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getProvinceId() {
            return provinceId;
        }

        public String getProvince() {
            return province;
        }

        public String getCityId() {
            return cityId;
        }

        public String getCity() {
            return city;
        }

        public String getDistrictId() {
            return districtId;
        }

        public String getDistrict() {
            return district;
        }

        public String getTownId() {
            return townId;
        }

        public String getTown() {
            return town;
        }

        /**
         * The detail text sits alongside the level names rather than including them.
         */
        public String getArea_info() {
            return area_info;
        }
    }
}
