package com.shop.hsz88.ui.mine.activity.fans.titles;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Pager title whose colour flips at the half-way point of a swipe instead of blending: the leaving
 * title keeps the selected colour until half way, the entering one turns selected from half way on.
 */
public class ColorFlipPagerTitleView extends SimplePagerTitleView {

    /** Swipe fraction at which the colour flips. */
    private static final float CHANGE_PERCENT = 0.5f;

    private int mNormalColor;
    private int mSelectedColor;

    public ColorFlipPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void setNormalColor(int normalColor) {
        super.setNormalColor(normalColor);
        mNormalColor = normalColor;
    }

    @Override
    public void setSelectedColor(int selectedColor) {
        super.setSelectedColor(selectedColor);
        mSelectedColor = selectedColor;
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        setTextColor(leavePercent >= CHANGE_PERCENT ? mNormalColor : mSelectedColor);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        setTextColor(enterPercent >= CHANGE_PERCENT ? mSelectedColor : mNormalColor);
    }
}
