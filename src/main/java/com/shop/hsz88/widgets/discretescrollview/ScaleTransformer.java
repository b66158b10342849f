/*
 * Maps an item's clamped distance from the list centre to a uniform scale about the item's own
 * centre. The scale falls linearly from 1 at the centre to minScale one item width away. The
 * Builder sets minScale and derives the range from it.
 */
package com.shop.hsz88.widgets.discretescrollview;

import android.view.View;

/**
 * DiscreteScrollView 的条目变换：居中的条目原大，离中心越远缩得越小，
 * 离开一个条目宽度及以上时缩到 minScale。用 Builder 创建。
 */
public class ScaleTransformer {

    private float minScale = 0.8f;
    private float maxMinDiff = 0.2f;

    /**
     * @param item     条目 View
     * @param position 条目中心到列表中心的距离，以条目宽度为单位，已限制在 -1..1
     */
    void transformItem(View item, float position) {
        float closeness = 1 - Math.abs(position);
        float scale = minScale + maxMinDiff * closeness;
        item.setPivotX(item.getWidth() / 2f);
        item.setPivotY(item.getHeight() / 2f);
        item.setScaleX(scale);
        item.setScaleY(scale);
    }

    public static class Builder {

        private static final float MAX_SCALE = 1f;
        private final ScaleTransformer transformer = new ScaleTransformer();

        public Builder setMinScale(float scale) {
            transformer.minScale = scale;
            return this;
        }

        public ScaleTransformer build() {
            // The range is worked out here so the centre scale is 1: setMinScale(0.7) gives a
            // range of 0.3, and position 0.5 then scales to 0.7 + 0.3 × 0.5 = 0.85. Calling build
            // again returns the same instance.
            transformer.maxMinDiff = MAX_SCALE - transformer.minScale;
            return transformer;
        }
    }
}
