/*
 * Holds one region's geometry, in map coordinates, together with its display colours and flags.
 * `ChinaMapModel` fills the polygon and border lists through their getters and sets the label
 * through the package-private `setLabel`. `ChinaMapView` reads the geometry to build paths and
 * calls `contains` for hit tests. The colour, select, auto and venue-index setters are for
 * callers; the view reads those fields when drawing and when reporting a selection.
 */
package com.shop.chinamap.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个省级行政区：名称、在地图上的形状（一个或几个多边形）、名称的位置，以及显示用的颜色和状态。
 * 坐标都是地图坐标（ChinaMapModel.MAP_WIDTH x ChinaMapModel.MAP_HEIGHT），由 ChinaMapView 缩放到控件大小。
 */
public class ProvinceModel {

    private final String name;
    /** 组成该省的多边形，每个为 x0,y0,x1,y1,... */
    private final List<float[]> polygons = new ArrayList<>();
    /** 需要描边的线段，每段为 x0,y0,x1,y1（同一省内部的分界线不描） */
    private final List<float[]> borderSegments = new ArrayList<>();
    private float labelX;
    private float labelY;

    /** 填充色，0 为透明 */
    private int color;
    private int selectColor;
    private int normalBorderColor;
    private int selectBorderColor;
    private int nameColor;
    /** 能否点击选中 */
    private boolean canSelect;
    /** 是否参与自动轮播 */
    private boolean isAuto;
    /** 该省对应的场馆在列表中的下标，没有场馆为 -1 */
    private int pointSimple = -1;

    public ProvinceModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the live list rather than a copy; the model adds polygons through it.
     */
    public List<float[]> getPolygons() {
        return polygons;
    }

    public List<float[]> getBorderSegments() {
        return borderSegments;
    }

    public float getLabelX() {
        return labelX;
    }

    public float getLabelY() {
        return labelY;
    }

    /**
     * Package-private, so only code in the model package can place the label.
     */
    void setLabel(float x, float y) {
        this.labelX = x;
        this.labelY = y;
    }

    /**
     * Point-in-polygon test (even-odd rule) over every polygon of the province, in map
     * coordinates.
     */
    public boolean contains(float x, float y) {
        // Each polygon is tested on its own, and the point counts as inside if any one contains
        // it.
        for (float[] polygon : polygons) {
            boolean inside = false;
            int n = polygon.length / 2;
            for (int i = 0, j = n - 1; i < n; j = i++) {
                float xi = polygon[2 * i];
                float yi = polygon[2 * i + 1];
                float xj = polygon[2 * j];
                float yj = polygon[2 * j + 1];
                // An edge with yi == yj never passes the first test, so the division is never by
                // zero.
                if ((yi > y) != (yj > y) && x < (xj - xi) * (y - yi) / (yj - yi) + xi) {
                    inside = !inside;
                }
            }
            if (inside) {
                return true;
            }
        }
        return false;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getSelectColor() {
        return selectColor;
    }

    public void setSelectColor(int selectColor) {
        this.selectColor = selectColor;
    }

    public int getNormalBorderColor() {
        return normalBorderColor;
    }

    public void setNormalBorderColor(int normalBorderColor) {
        this.normalBorderColor = normalBorderColor;
    }

    public int getSelectBorderColor() {
        return selectBorderColor;
    }

    public void setSelectBorderColor(int selectBorderColor) {
        this.selectBorderColor = selectBorderColor;
    }

    public int getNameColor() {
        return nameColor;
    }

    public void setNameColor(int nameColor) {
        this.nameColor = nameColor;
    }

    public boolean isCanSelect() {
        return canSelect;
    }

    public void setCanSelect(boolean canSelect) {
        this.canSelect = canSelect;
    }

    public boolean isAuto() {
        return isAuto;
    }

    public void setAuto(boolean auto) {
        isAuto = auto;
    }

    public int getPointSimple() {
        return pointSimple;
    }

    /**
     * Handed to the click listener unchanged as its `pointIndex` argument.
     */
    public void setPointSimple(int pointSimple) {
        this.pointSimple = pointSimple;
    }
}
