/*
 * Pager title that adds a scale change on top of the colour change of
 * ColorTransitionPagerTitleView. While a title enters, it grows linearly from mMinScale to 1;
 * while it leaves, it shrinks from 1 back to mMinScale.
 */
package com.shop.hsz88.ui.mine.activity.fans.titles;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {
    private float mMinScale = 0.75f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // With the default 0.75, an enterPercent of 0.5 gives 0.75 + 0.25 × 0.5 = 0.875.
        setScaleX(mMinScale + (1.0f - mMinScale) * enterPercent);
        setScaleY(mMinScale + (1.0f - mMinScale) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // A leavePercent of 1 gives 1 + (0.75 − 1) × 1 = 0.75, the minimum scale.
        setScaleX(1.0f + ( mMinScale-1.0f) * leavePercent);
        setScaleY(1.0f + ( mMinScale-1.0f) * leavePercent);
    }

    public float getMinScale() {
        return mMinScale;
    }

    /**
     * Takes effect at the next onEnter or onLeave; the scale already applied is left as it is.
     */
    public void setMinScale(float minScale) {
        mMinScale = minScale;
    }
}
