/*
 * Bottom-dialog base that moves its window to the screen centre each time the dialog starts.
 */
package com.shop.hsz88.base;

import android.view.Gravity;
import android.view.Window;

import com.shop.hsz88.widgets.BaseBottomDialog;

/**
 * 居中显示的对话框基类：与 BaseBottomDialog 相同，只是停在屏幕中间
 */
public abstract class BaseDialog extends BaseBottomDialog {

    @Override
    public void onStart() {
        super.onStart();
        // getDialog is null when the fragment is not shown as a dialog, so gravity is set only
        // when a dialog exists.
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.CENTER);
        }
    }
}
