/*
 * Like the bottom variant, but centred: it makes the dialog window fill the screen with a
 * transparent background.
 */
package com.shop.hsz88.widgets;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 全屏弹窗（视频播放）：窗口铺满屏幕、内容居中，背景透明，只由 dimAmount 决定暗度。
 * 布局、bindView、点外部取消与 tag 沿用 BaseBottomDialog。
 */
public abstract class FullDialog extends BaseBottomDialog {

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            // Content is centred in the full-size window.
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }
    }
}
