/*
 * Holds one goods entry as public fields with no methods; callers read and assign them directly,
 * and unset fields stay null or zero.
 */
package com.shop.hsz88.ui.mine.bean;

public class DetailGoodBean {

    public String goods_serial;
    public int goods_choice_type;
    public double goods_price;
    public int goods_count;
    public double goods_all_price;
    public String goods_gsp_ids;
    public String goods_gsp_val;
    public int goods_id;
    public String goods_name;
    public String goods_mainphoto_path;
    public String goods_domainPath;
    public String advance_type;
    public String goods_type;


}
