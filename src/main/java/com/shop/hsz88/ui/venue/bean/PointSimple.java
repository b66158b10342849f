/*
 * Plain holder of public venue and goods fields with no behaviour; code reads and writes the
 * fields directly.
 */
package com.shop.hsz88.ui.venue.bean;

public class PointSimple {

    public PointSimple() {

    }

    public String id;
    public String provinceId;
    public String areaType;

    public String venueName;
    public String venueHeadUrl;
    public String venueText;


    /**
     * Kept as doubles, unlike the other numeric fields.
     */
    public double width_scale;
    public double height_scale;

    public int goodsCount;


    public String goodsName;
    public String goodsId;
    public String goodsMainPhoto;
    public String goodsSaleNum;

    public int orientation;//方向

}
