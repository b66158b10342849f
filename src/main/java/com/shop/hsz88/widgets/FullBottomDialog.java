/*
 * Fills the whole window with a transparent background once the dialog starts. What is shown comes
 * only from the subclass's layout.
 */
package com.shop.hsz88.widgets;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 铺满整个屏幕的底部弹窗（分享海报）：窗口宽高都是 MATCH_PARENT、背景透明，
 * 海报和底部的分享栏都画在子类的布局里。其余（布局、bindView、点外部取消、背景暗度、tag）与 BaseBottomDialog 相同。
 */
public abstract class FullBottomDialog extends BaseBottomDialog {

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is null when the fragment shows no dialog, so the window is left alone.
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            // A transparent window background means only the layout's own drawing, plus the dim
            // set elsewhere, is visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
    }
}
