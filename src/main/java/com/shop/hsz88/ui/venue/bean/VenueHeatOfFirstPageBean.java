/*
 * One entry of the venue heat ranking, with id, name, province id and area type. areaType is an
 * int here, unlike the String areaType in VenueBean.
 */
package com.shop.hsz88.ui.venue.bean;

/**
 * 首页场馆热度排行的一项。id 为空的一项(本地补的)显示为"全国"入口。
 */
public class VenueHeatOfFirstPageBean {

    private String id;
    private String venueName;
    private String provinceId;
    private int areaType;

    public String getId() {
        return id;
    }

    public String getVenueName() {
        return venueName;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public int getAreaType() {
        return areaType;
    }
}
