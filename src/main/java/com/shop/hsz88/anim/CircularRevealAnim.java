/*
 * Runs a circular reveal on a target view. It is centred on the point where the trigger view's
 * centre falls inside the target. To show, it grows from zero to a radius that reaches the
 * farthest corner; to hide, it shrinks back to zero. A listener, if set, hears when each one ends,
 * and hiding also sets the target GONE.
 */
package com.shop.hsz88.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewAnimationUtils;

/**
 * 圆形水波纹展开 / 收起动画：以触发控件的中心为圆心，在目标控件上画一个扩大（show）或
 * 缩小（hide）的圆形裁剪区域。动画结束时通知 AnimListener。
 */
public class CircularRevealAnim {

    private static final long DURATION = 300;

    private AnimListener mListener;

    public void setAnimListener(AnimListener listener) {
        mListener = listener;
    }

    /**
     * 从 triggerView 的中心展开显示 animView
     */
    public void show(View triggerView, View animView) {
        actionOtherVisible(true, triggerView, animView);
    }

    /**
     * 收拢隐藏 animView（结束后为 GONE）
     */
    public void hide(View triggerView, View animView) {
        actionOtherVisible(false, triggerView, animView);
    }

    private void actionOtherVisible(final boolean isShow, View triggerView, final View animView) {
        // 触发控件中心在 animView 坐标系中的位置
        int[] triggerLocation = new int[2];
        triggerView.getLocationInWindow(triggerLocation);
        int[] animLocation = new int[2];
        animView.getLocationInWindow(animLocation);
        // Subtracting the target's window position makes the centre relative to animView. For
        // example, a trigger at x 900 with width 100 over a target at x 0 gives centerX 950.
        int centerX = triggerLocation[0] + triggerView.getWidth() / 2 - animLocation[0];
        int centerY = triggerLocation[1] + triggerView.getHeight() / 2 - animLocation[1];

        // 圆要盖住 animView 的四个角：取圆心到最远角的距离
        int maxX = Math.max(centerX, animView.getWidth() - centerX);
        int maxY = Math.max(centerY, animView.getHeight() - centerY);
        // For example, centre (950, 50) on a 1080 by 600 view gives maxX 950, maxY 550 and a
        // radius of about 1098.
        float maxRadius = (float) Math.hypot(maxX, maxY);

        float startRadius = isShow ? 0 : maxRadius;
        float endRadius = isShow ? maxRadius : 0;

        // The view is made visible for hiding too, so the shrinking circle is drawn; GONE is set
        // only in finish.
        animView.setVisibility(View.VISIBLE);
        Animator anim = ViewAnimationUtils.createCircularReveal(animView, centerX, centerY, startRadius, endRadius);
        anim.setDuration(DURATION);
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                finish(isShow, animView);
            }
        });
        anim.start();
    }

    private void finish(boolean isShow, View animView) {
        if (isShow) {
            if (mListener != null) {
                mListener.onShowAnimationEnd();
            }
        } else {
            animView.setVisibility(View.GONE);
            if (mListener != null) {
                mListener.onHideAnimationEnd();
            }
        }
    }

    public interface AnimListener {
        void onHideAnimationEnd();

        void onShowAnimationEnd();
    }
}
