/*
 * Models a cart response that Gson maps by field name. It holds a current city, per-store groups
 * in normal_carts (each with its StoreBean, CartsBean lines and coupons), and the er_goods and
 * erString objects, of which only the key "8" is captured. Selection state is kept in CheckAll and
 * in the private isChoosed flags on StoreBean and CartsBean; all start false and none updates
 * another. getStore flattens normal_carts into a list of the same StoreBean objects, so selecting
 * a store through that list also marks it inside normal_carts. GoodsBeanX.getPropertyList turns
 * its goods_property JSON text into Goods_property objects on request.
 */
package com.shop.hsz88.ui.shopcar.bean;

import com.google.gson.annotations.SerializedName;
import com.shop.hsz88.utils.JSONParseUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodsCartBean {
    /**
     * Cart-wide select-all flag, false on construction. It is public and also has accessors that
     * reach the same field. Nothing in this class sets it when StoreBean or CartsBean flags
     * change, and setting it does not reach them either.
     */
    public boolean CheckAll = false;

    public boolean isCheckAll() {
        return CheckAll;
    }

    public void setCheckAll(boolean checkAll) {
        CheckAll = checkAll;
    }


    /**
     * A single city record, or null when the key is missing, since Gson leaves unmatched reference
     * fields at their default.
     */
    public CurrentCityBean current_city;
    public List<NormalCartsBean> normal_carts;
    /**
     * Gson matches these keys exactly as spelled, snake case for er_goods and camel case for
     * erString, so renaming either field breaks the mapping.
     */
    public ErGoodsBean er_goods;
    public ErStringBean erString;
    /**
     * With no element type, Gson fills these lists with generic maps, lists, strings, Double
     * numbers or booleans rather than bean objects, so a reader must check and cast each element.
     */
    public List<?> bg;
    public List<?> combin_carts;

    /**
     * Builds a new list of each normal_carts entry's store, in the same order. For example, groups
     * for stores A and B give [A, B]. Adding to or removing from the returned list leaves
     * normal_carts unchanged, but the StoreBean elements are shared, so setChoosed on one is seen
     * through normal_carts. A group whose store is null adds a null, an empty normal_carts gives
     * an empty list, and a null normal_carts makes the loop throw NullPointerException.
     */
    public List<NormalCartsBean.StoreBean> getStore() {
        List<NormalCartsBean.StoreBean> list = new ArrayList<>();
        for (NormalCartsBean normalCartsBean : normal_carts) {
            list.add(normalCartsBean.store);
        }

        return list;


    }

    /**
     * City record. parent is untyped, so Gson keeps whatever value arrives in its generic form,
     * while parent_id is an int that stays 0 when the key is absent. childs likewise has no
     * element type.
     */
    public static class CurrentCityBean {
        public int id;
        public Object parent;
        public long addTime;
        public boolean common;
        public int parent_id;
        public String first_word;
        public String areaName;
        public int level;
        public int sequence;
        public int deleteStatus;
        public List<?> childs;
    }

    /**
     * One store's group in the cart: the store, its cart lines and its coupons. The StoreBean held
     * here is the same object that getStore returns for this group.
     */
    public static class NormalCartsBean {
        public StoreBean store;
        public List<CartsBean> carts;
        public List<CouponsBean> coupons;

        /**
         * Nearly every field here is Object, so Gson accepts any JSON shape for them, giving
         * numbers as Double and nested objects as maps, without failing. Only the String, int and
         * boolean fields restrict what may arrive. GoodsStoreBean reuses many of these names with
         * concrete types, so values cannot be copied across without conversion.
         */
        public static class StoreBean {
            public String id;
            public boolean store_recommend;
            public String store_name;
            public Object store_status;
            public int send_sms_count;
            public int send_email_count;
            public Object store_telephone;
            public int domain_modify_count;
            public Object addTime;
            public Object gc_main_id;
            public Object store_start_time;
            public Object store_service_info;
            public Object enoughreduce_meal_endTime;
            public Object group_meal_endTime;
            public int code_type;
            public Object deleteStatus;
            public int store_sms_count;
            public Object store_recommend_time;
            public Object bank_name;
            public Object commission_rate;
            public Object store_wap_decorate_info;
            public Object store_quick_menu;
            public int favorite_count;
            public Object license_c_mobile;
            public int store_email_count;
            public Object bank_account_name;
            public Object combin_end_time;
            public Object point;
            public Object sms_email_info;
            public Object store_second_domain;
            public Object violation_reseaon;
            public Object store_info;
            public Object store_sale_amount;
            public Object bank_c_account;
            public Object bank_line_num;
            public Object buygift_meal_endTime;
            public Object store_decorate_theme;
            public Object license_c_telephone;
            public int store_credit;
            public Object gc_detail_info;
            public Object license_address;
            public Object license_business_scope;
            public Object license_c_address;
            public Object license_c_contact;
            public Object license_c_name;
            public Object license_end_date;
            public Object license_establish_date;
            public Object license_legal_idCard;
            public Object license_legal_name;
            public Object license_num;
            public Object license_reg_capital;
            public Object license_start_date;
            public Object organization_code;
            public Object social_credit_code;
            public Object spacesize;
            public Object store_address;
            public Object store_commission_amount;
            public Object store_decorate_background_info;
            public Object store_decorate_background_old_info;
            public Object store_decorate_base_info;
            public Object store_decorate_base_old_info;
            public Object store_decorate_info;
            public Object store_decorate_old_info;
            public Object store_decorate_old_theme;
            public Object store_msn;
            public Object store_ower;
            public Object store_ower_card;
            public Object store_payoff_amount;
            public Object store_qq;
            public Object store_seo_description;
            public Object store_seo_keywords;
            public Object store_ww;
            public Object store_zip;
            public Object tax_code;
            public Object tax_type;
            public Object tax_type_code;
            public Object user;
            public Object validity;

            /**
             * Store-level selection flag, false until setChoosed is called. It is independent of
             * the isChoosed flags on the CartsBean lines in the same NormalCartsBean, so keeping
             * them consistent means setting each one.
             */
            private boolean isChoosed;

            public boolean isChoosed() {
                return isChoosed;
            }

            public void setChoosed(boolean choosed) {
                isChoosed = choosed;
            }

        }

        /**
         * One cart line. Nothing here derives a line total from price and count, and remain_count
         * is a separate int that setCount does not adjust.
         */
        public static class CartsBean {
            public int id;
            /**
             * Line-level selection flag, default false. Being private, it changes only through
             * setChoosed, unless Gson finds a matching isChoosed key in the JSON.
             */
            private boolean isChoosed;
            public boolean isChoosed() {
                return isChoosed;
            }

            public void setChoosed(boolean choosed) {
                isChoosed = choosed;
            }

            public int goods_id;
            public UserBeanX user;
            public long addTime;
            public Object cart_session_id;
            public int count;
            public Object combin_mark;
            /**
             * Holds generic elements only, since the list has no element type.
             */
            public List<?> gsps;
            public Object cart_type;
            /**
             * spec_info and cart_gsp are stored as received text; nothing in this class parses or
             * validates them.
             */
            public String spec_info;
            public int whether_choose_gift;
            public Object combin_suit_ids;
            public Object combin_version;
            public Object deleteStatus;
            public int remain_count;
            public Object cart_mobile_id;
            public int cart_status;
            public Object combin_suit_info;
            /**
             * Full goods record for this line; its goods_property text is what getPropertyList
             * parses.
             */
            public GoodsBeanX goods;
            public String gift_info;
            public double price;
            public int combin_main;
            public int user_id;
            public String cart_gsp;

            public int getCount() {
                return count;
            }

            /**
             * Stores the quantity as given, including zero or negative values, and touches neither
             * price nor remain_count.
             */
            public void setCount(int count) {
                this.count = count;
            }

            /**
             * User record embedded in each cart line. It has the same fields and types as
             * UserBean, with id declared first. The primitive fields default to 0 or false when
             * the JSON omits them, while Object fields stay null.
             */
            public static class UserBeanX {
                public int id;
                public List<?> childs;
                public String openId;
                public double availableBalance;
                public double user_goods_fee;
                public String email;
                public String app_seller_login_token;
                public double freezeBlance;
                public int month_income;
                public String trueName;
                public Object qq;
                public Object userMark;
                public int loginCount;
                public Object application_seller_login_token;
                public Object sina_openid;
                public Object mobile;
                public Object validateCode;
                public boolean enabled;
                public Object parent;
                public Object circle_attention_info;
                public Object circle_create_info;
                public Object card;
                public List<?> directSellingChilds;
                public Object area_id;
                public long addTime;
                public Object company_name;
                public Object company_nature;
                public Object company_purpose;
                public Object app_login_token;
                public Object store;
                /**
                 * userName, username and userName1 are three distinct fields. Gson matches keys
                 * case-sensitively, so each one is filled only from its own exact key.
                 */
                public String userName;
                public int user_type;
                public long loginDate;
                public long birthday;
                public Object buy_goods_limit_info;
                public int sex;
                public String username;
                public Object address;
                public Object company_url;
                public boolean accountNonLocked;
                public Object msn;
                public Object contact_user;
                public boolean credentialsNonExpired;
                public Object invoice;
                public int day_msg_count;
                public String userName1;
                public String lastLoginIp;
                public int invoiceType;
                public int integral;
                public int deleteStatus;
                public Object ftp_id;
                public Object nickName;
                public String telephone;
                public int gold;
                public Object delivery_id;
                public long lastLoginDate;
                public String userRole;
                public int user_version;
                public String loginIp;
                public int store_apply_step;
                public Object directSellingParent;
                public Object staple_gc;
                public Object directSellingParent_id;
                public Object seller_application_loginTime;
                public String weixin_unionID;
                public int store_id;
                public Object company_person_num;
                public int photo_id;
                public int status;
                public Object ww;
                public Object qq_openid;
                public boolean accountNonExpired;
                public Object company_trade;
                public Object user_tags;
                public Object parent_id;
                public int report;
                public Object company_address;
                public int whether_attention;
                public int years;
                public Object integral_signDate;
                public Object department;
                public Object user_form;
                public Object direct_selling_qr_path;


            }

            /**
             * Goods record for a normal cart line. Several names recur in GoodsBean with other
             * types: activity_goods_id, goods_seller_time, goods_store, delivery_area,
             * goods_ad_words and goods_inventory_detail. A JSON value that fits one class can
             * therefore fail in the other; for instance, a non-numeric string in an int field
             * makes Gson throw.
             */
            public static class GoodsBeanX {
                public Object combin_suit_id;
                public List<?> group_goods_list;
                public Object goods_tags;
                public int goods_warn_inventory;
                public int gc_id;
                public int deleteStatus;
                /**
                 * goods_current_price, store_price, goods_price and price_history are separate
                 * doubles. Nothing here chooses between them or relates them to CartsBean.price.
                 */
                public double goods_current_price;
                public Object brand_name;
                public int goods_choice_type;
                public int enough_reduce;
                public int activity_goods_id;
                public int group_buy;
                public Object buyGift_amount;
                public int goods_limit;
                public int f_sale_type;
                public int goods_inventory;
                public int tax_invoice;
                public int goods_transfee;
                public int goods_limit_count;
                public Object mobile_hotTime;
                public Object well_evaluate;
                public Object group_id;
                public String goods_serial;
                public int inventory_set;
                public Object ztc_admin_content;
                public Object ztc_admin_id;
                public Object bad_evaluate;
                public Object buyGift_id;
                public int delivery_area_id;
                public int goods_top_format_id;
                public int ztc_status;
                public String goods_details;
                public int id;
                public Object ztc_begin_time;
                public Object storeUserId;
                public double goods_volume;
                public Object advance_date;
                public Object recommand_goods;
                public Object limitSelling_id;
                public Object goods_bottom_format_content;
                public Object goods_f_code;
                public double mail_trans_fee;
                public String qr_img_path;
                public List<?> cgs;
                public Object gc;
                public Object combin_parts_id;
                public Object advance_sale_info;
                public String goods_ad_words;
                public double store_price;
                public List<?> carts;
                public int combin_status;
                public Object group;
                public String goods_service;
                public int whether_free;
                public Object delivery_area;
                public int evaluate_count;
                /**
                 * JSON text kept as an unparsed String here, while GoodsBean declares the same
                 * name as Object.
                 */
                public String goods_color_json;
                public Object refuse_info;
                public Object middle_evaluate;
                public int goods_click;
                public double express_trans_fee;
                public boolean store_recommend;
                public double price_history;
                public List<?> evaluates;
                public List<?> goods_specs;
                public Object goods_brand;
                public int goods_bottom_format_id;
                /**
                 * Raw JSON array text. getPropertyList parses it again on every call instead of
                 * caching the result.
                 */
                public String goods_property;
                public List<?> goods_specis;
                public Object transport;
                public Object ztc_apply_time;
                public int warn_inventory_status;
                public int goods_collect;
                public int activity_status;
                public int ztc_gold;
                public int ztc_pay_status;
                public double goods_weight;
                public GoodsMainPhotoBeanX goods_main_photo;
                public Object goods_store;
                public double ems_trans_fee;
                public Object store_recommend_time;
                public long addTime;
                public Object groupBeginTime;
                public int ztc_dredge_price;
                public Object storeUserName;
                public int goods_store_id;
                public int weixin_hot;
                public Object ztc_admin;
                public int nuke_buy;
                public String pack_details;
                public List<?> goods_photos;
                public Object transport_id;
                public String seo_description;
                public Object goods_fee;
                public int ztc_click_num;
                public Object goods_seller_time;
                public boolean goods_recommend;
                public String seo_keywords;
                public String goods_name;
                public int publish_goods_status;
                public int weixin_recommend;
                public int mobile_recommend;
                public int order_enough_give_status;
                public List<?> goods_ugcs;
                public int order_enough_if_give;
                public Object order_enough_reduce_id;
                public Object user_admin;
                public int goods_status;
                public Object weixin_recommendTime;
                public String goods_details_mobile;
                public Object mobile_recommendTime;
                public Object description_evaluate;
                public int goods_type;
                public List<?> ag_goods_list;
                public int advance_sale_type;
                public int direct_selling;
                public int goods_brand_id;
                public int goods_cod;
                public String goods_inventory_detail;
                public Object goods_main_photo_ext;
                public int goods_main_photo_id;
                public Object goods_main_photo_name;
                public Object goods_main_photo_path;
                public double goods_price;
                public int goods_salenum;
                public String goods_specs_info;
                public Object goods_top_format_content;
                public String inventory_type;
                public String merchantService_info;
                public int mobile_hot;
                public int user_admin_id;
                public Object weixin_hotTime;
                public int ztc_price;

                // goods_property holds a JSON array of properties
                public List<Goods_property> getPropertyList() {
                    // Copies the parsed entries into a fresh ArrayList, so callers may add or
                    // remove items without touching the list the parser returned. Because
                    // goods_property is an immutable String and nothing writes back to it, edits
                    // to the returned objects never change it.
                    List<Goods_property> list = new ArrayList<>();
                    list.addAll(JSONParseUtils.fromJsonArray(goods_property, Goods_property.class));
                    return list;
                }

                /**
                 * One entry parsed from goods_property, with id, name and val held as strings.
                 */
                public static class Goods_property {
                    public String id;
                    public String name;
                    public String val;
                }

                /**
                 * Photo record. Its int fields (id, width, height, album_id, user_id,
                 * deleteStatus) stay 0 when their keys are absent, and path and name stay null.
                 */
                public static class GoodsMainPhotoBeanX {
                    public Object config_id;
                    public Object size;
                    public long addTime;
                    public Object info;
                    public int id;
                    public int deleteStatus;
                    public String ext;
                    public int user_id;
                    public String name;
                    public int width;
                    public int height;
                    public int album_id;
                    public String path;
                }

            }
        }

        /**
         * Coupon attached to the store of the same NormalCartsBean. The begin and end times are
         * strings, unlike the long addTime, so comparing them needs parsing first. The amount and
         * count fields are ints, so a fractional JSON value such as 1.5 makes Gson fail.
         */
        public static class CouponsBean {
            public int id;
            public String coupon_name;
            public int coupon_amount;
            public int coupon_order_amount;
            public String coupon_begin_time;
            public String coupon_end_time;
            public int coupon_type;
            public long addTime;
            public Object store;
            public int status;
            public int coupon_count;
            public int coupon_limit;
            public int coupon_surplus_amount;
            public List<?> couponinfos;
            public CouponAccBean coupon_acc;
            public int deleteStatus;

            /**
             * Record nested in a coupon. Only name, ext, path, width and height are typed; the
             * rest accept any JSON value in Gson's generic form.
             */
            public static class CouponAccBean {
                public Object id;
                public String name;
                public String ext;
                public Object info;
                public String path;
                public Object size;
                public Object addTime;
                public Object userId;
                public Object albumId;
                public Object c_config_id;
                public Object deleteStatus;
                public int width;
                public int height;
            }
        }
    }

    public static class ErGoodsBean {
        /**
         * Left null when the key "8" is missing, so check it before iterating.
         */
        @SerializedName("8")
        public List<_$8Bean> _$8;

        /**
         * Cart line inside er_goods. It carries the same kinds of fields as CartsBean but has no
         * isChoosed flag and no count accessors. deleteStatus is an int here where CartsBean has
         * Object, and gift_info is Object where CartsBean has a String.
         */
        public static class _$8Bean {
            public List<?> gsps;
            public Object gift_info;
            public Object cart_type;
            public Object cart_mobile_id;
            public int goods_id;
            public double price;
            public String spec_info;
            public Object combin_suit_ids;
            public Object combin_version;
            public int whether_choose_gift;
            public int remain_count;
            public int combin_main;
            public UserBean user;
            public int deleteStatus;
            public Object combin_mark;
            public int cart_status;
            public int user_id;
            public int id;
            public Object cart_session_id;
            public int count;
            public String cart_gsp;
            public Object combin_suit_info;
            public long addTime;
            public GoodsBean goods;

            /**
             * Same fields and types as UserBeanX, declared in a different order. Gson matches by
             * name, so declaration order has no effect on parsing.
             */
            public static class UserBean {
                public List<?> childs;
                public String openId;
                public double availableBalance;
                public double user_goods_fee;
                public String email;
                public String app_seller_login_token;
                public double freezeBlance;
                public int month_income;
                public String trueName;
                public Object qq;
                public Object userMark;
                public int loginCount;
                public Object application_seller_login_token;
                public Object sina_openid;
                public Object mobile;
                public Object validateCode;
                public boolean enabled;
                public Object parent;
                public Object circle_attention_info;
                public Object circle_create_info;
                public Object card;
                public List<?> directSellingChilds;
                public Object area_id;
                public long addTime;
                public Object company_name;
                public Object company_nature;
                public Object company_purpose;
                public Object app_login_token;
                public Object store;
                public String userName;
                public int user_type;
                public long loginDate;
                public long birthday;
                public Object buy_goods_limit_info;
                public int sex;
                public String username;
                public Object address;
                public Object company_url;
                public boolean accountNonLocked;
                public Object msn;
                public Object contact_user;
                public boolean credentialsNonExpired;
                public Object invoice;
                public int day_msg_count;
                public String userName1;
                public String lastLoginIp;
                public int invoiceType;
                public int integral;
                public int deleteStatus;
                public Object ftp_id;
                public Object nickName;
                public String telephone;
                public int gold;
                public Object delivery_id;
                public long lastLoginDate;
                public String userRole;
                public int user_version;
                public String loginIp;
                public int store_apply_step;
                public Object directSellingParent;
                public Object staple_gc;
                public Object directSellingParent_id;
                public Object seller_application_loginTime;
                public String weixin_unionID;
                public int store_id;
                public Object company_person_num;
                public int photo_id;
                public int status;
                public Object ww;
                public Object qq_openid;
                public boolean accountNonExpired;
                public Object company_trade;
                public Object user_tags;
                public Object parent_id;
                public int report;
                public Object company_address;
                public int whether_attention;
                public int years;
                public int id;
                public Object integral_signDate;
                public Object department;
                public Object user_form;
                public Object direct_selling_qr_path;
            }

            /**
             * Goods record for an er_goods line. Unlike GoodsBeanX it has a typed goods_store and
             * a long goods_seller_time, and it has no getPropertyList, so its goods_property stays
             * raw text.
             */
            public static class GoodsBean {
                public List<?> carts;
                public String delivery_area;
                public Object combin_suit_id;
                public List<?> group_goods_list;
                public Object goods_tags;
                public double goods_volume;
                public int goods_warn_inventory;
                public int gc_id;
                public Object goods_ad_words;
                public int deleteStatus;
                public double goods_current_price;
                public Object brand_name;
                public int goods_choice_type;
                public int enough_reduce;
                public Object activity_goods_id;
                public int group_buy;
                public Object buyGift_amount;
                public int goods_limit;
                public int f_sale_type;
                public int goods_inventory;
                public int tax_invoice;
                public int goods_transfee;
                public int goods_limit_count;
                public double express_trans_fee;
                public Object well_evaluate;
                public Object group_id;
                public String goods_serial;
                public int inventory_set;
                public Object bad_evaluate;
                public Object buyGift_id;
                public int delivery_area_id;
                public int goods_top_format_id;
                public String goods_details;
                public int id;
                public List<?> goods_specis;
                public Object recommand_goods;
                public Object limitSelling_id;
                public Object goods_bottom_format_content;
                public Object goods_f_code;
                public double mail_trans_fee;
                public Object combin_parts_id;
                public double goods_weight;
                public Object advance_date;
                public double store_price;
                public GoodsMainPhotoBean goods_main_photo;
                public Object group;
                public String goods_service;
                public long goods_seller_time;
                public Object goods_main_photo_ext;
                public int evaluate_count;
                public int goods_click;
                public boolean store_recommend;
                public double price_history;
                public GoodsStoreBean goods_store;
                public Object goods_brand;
                public int goods_bottom_format_id;
                public String goods_property;
                public Object transport;
                public int warn_inventory_status;
                public Object advance_sale_info;
                public int goods_collect;
                public int activity_status;
                public double goods_price;
                public Object middle_evaluate;
                public int order_enough_give_status;
                public double ems_trans_fee;
                public int goods_cod;
                public Object groupBeginTime;
                public Object storeUserName;
                public String qr_img_path;
                public int goods_store_id;
                public int weixin_hot;
                public long addTime;
                public int nuke_buy;
                public String pack_details;
                public List<?> goods_photos;
                public List<?> ag_goods_list;
                public String seo_description;
                public Object goods_inventory_detail;
                public Object goods_fee;
                public String seo_keywords;
                public String goods_name;
                public int publish_goods_status;
                public int weixin_recommend;
                public Object goods_color_json;
                public int mobile_recommend;
                public List<?> goods_ugcs;
                public int order_enough_if_give;
                public String order_enough_reduce_id;
                public int goods_status;
                public Object weixin_recommendTime;
                public String goods_details_mobile;
                public Object mobile_recommendTime;
                public Object description_evaluate;
                public int goods_type;
                public String inventory_type;
                public Object refuse_info;
                public int goods_main_photo_id;
                public Object user_admin_id;
                public Object transport_id;
                public Object ztc_begin_time;
                public Object storeUserId;
                public Object ztc_admin_content;
                public Object ztc_admin_id;
                public Object gc;
                public int ztc_status;
                public int advance_sale_type;
                public Object ztc_apply_time;
                public Object goods_main_photo_path;
                public int ztc_gold;
                public int ztc_pay_status;
                public int ztc_dredge_price;
                public Object ztc_admin;
                public boolean goods_recommend;
                public Object goods_main_photo_name;
                public List<?> cgs;
                public int combin_status;
                public int direct_selling;
                public List<?> evaluates;
                public int goods_brand_id;
                public int goods_salenum;
                public List<?> goods_specs;
                public Object goods_specs_info;
                public Object goods_top_format_content;
                public Object merchantService_info;
                public int mobile_hot;
                public Object mobile_hotTime;
                public Object store_recommend_time;
                public Object user_admin;
                public Object weixin_hotTime;
                public int whether_free;
                public int ztc_click_num;
                public int ztc_price;


                /**
                 * Same fields and types as GoodsMainPhotoBeanX, in another order.
                 */
                public static class GoodsMainPhotoBean {
                    public long addTime;
                    public int id;
                    public Object size;
                    public Object info;
                    public Object config_id;
                    public int deleteStatus;
                    public String ext;
                    public int user_id;
                    public String name;
                    public int width;
                    public int height;
                    public int album_id;
                    public String path;
                }

                /**
                 * Store record nested in goods. Compared with NormalCartsBean.StoreBean, most
                 * fields here are typed as long, int, double or String, so a JSON value of another
                 * shape, such as an object where a String is expected, makes parsing fail.
                 * store_status is an int here but Object there.
                 */
                public static class GoodsStoreBean {
                    public long addTime;
                    public int id;
                    public String store_ww;
                    public double store_commission_amount;
                    /**
                     * Nested record whose evaluate values are doubles, so fractional values are
                     * kept as sent.
                     */
                    public PointBean point;
                    public String store_decorate_old_info;
                    public int store_sms_count;
                    public String tax_type;
                    public int domain_modify_count;
                    public String store_address;
                    public Object user;
                    public String social_credit_code;
                    public String bank_c_account;
                    public int deleteStatus;
                    public Object spacesize;
                    public String store_telephone;
                    public long store_recommend_time;
                    public String organization_code;
                    public String bank_name;
                    public Object commission_rate;
                    public long license_start_date;
                    public int store_status;
                    public Object license_legal_name;
                    public String gc_detail_info;
                    public String store_name;
                    public Object store_info;
                    public String store_decorate_info;
                    public Object store_decorate_background_info;
                    public String store_decorate_old_theme;
                    public String store_wap_decorate_info;
                    public Object store_quick_menu;
                    public int send_sms_count;
                    public String store_decorate_base_info;
                    public String store_decorate_base_old_info;
                    public String license_c_telephone;
                    public String tax_type_code;
                    public long group_meal_endTime;
                    public int favorite_count;
                    public String license_num;
                    public Object store_second_domain;
                    public String store_zip;
                    public String tax_code;
                    public long combin_end_time;
                    public String license_c_contact;
                    public long buygift_meal_endTime;
                    public String violation_reseaon;
                    public int store_credit;
                    public String license_reg_capital;
                    public long validity;
                    public long license_establish_date;
                    public String license_business_scope;
                    public int send_email_count;
                    public long enoughreduce_meal_endTime;
                    public int code_type;
                    public double store_sale_amount;
                    public String license_c_address;
                    public String bank_account_name;
                    public String license_c_mobile;
                    public String store_decorate_background_old_info;
                    public String license_address;
                    public long license_end_date;
                    public int gc_main_id;
                    public String store_ower;
                    public Object license_legal_idCard;
                    public long store_start_time;
                    public String store_decorate_theme;
                    public String store_service_info;
                    public String bank_line_num;
                    public String license_c_name;
                    public String store_seo_description;
                    public String store_ower_card;
                    public boolean store_recommend;
                    public int store_email_count;
                    public String store_qq;
                    public String store_msn;
                    public String store_seo_keywords;
                    public String sms_email_info;
                    public double store_payoff_amount;

                    /**
                     * Per-store record with four evaluate doubles; statTime and user_id are
                     * untyped and accept any JSON value.
                     */
                    public static class PointBean {
                        public long addTime;
                        public int deleteStatus;
                        public double description_evaluate;
                        public int id;
                        public double service_evaluate;
                        public double ship_evaluate;
                        public Object statTime;
                        public double store_evaluate;
                        public int store_id;
                        public Object user_id;
                    }
                }
            }
        }
    }

    /**
     * Wraps erString. Like ErGoodsBean it maps only the key "8", here as plain text, and drops any
     * other keys.
     */
    public static class ErStringBean {
        /**
         * Null when the key "8" is absent. A JSON object or array under that key makes Gson fail,
         * because a String is expected.
         */
        @SerializedName("8")
        public String _$8;
    }
}
