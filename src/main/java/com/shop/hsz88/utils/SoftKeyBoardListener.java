/*
 * Detects the soft keyboard opening and closing by watching the decor view's visible window height
 * on every global layout pass. The first pass only records a baseline height. Later passes compare
 * against that baseline; when the height shrinks or grows by more than KEYBOARD_MIN_HEIGHT, they
 * report the difference as the keyboard height and take the new height as the baseline.
 * setListener builds a new instance and attaches the given listener to it.
 */
package com.shop.hsz88.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 软键盘弹出/收起监听：比较窗口可见区域高度的变化，变化超过 200px 视为键盘弹出或收起，
 * 回调里给出键盘高度（px）。
 */
public class SoftKeyBoardListener {

    /**
     * A change of 200 px or less reports nothing and leaves the baseline as it was.
     */
    private static final int KEYBOARD_MIN_HEIGHT = 200;

    private final View rootView;
    /**
     * 上一次记录的可见区域高度，0 表示还没有记录
     */
    private int rootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;

    private SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                // A stored height of 0 means no baseline yet, so the first layout pass only stores
                // the height.
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                if (rootViewVisibleHeight == visibleHeight) {
                    return;
                }
                // Example: baseline 1800 and visible height 1000 after the keyboard opens; 800 >
                // 200, so keyBoardShow(800) is called and 1000 becomes the baseline. Small changes
                // still count against the old baseline: 1800 → 1700 reports nothing, then 1700 →
                // 1500 reports keyBoardShow(300).
                if (rootViewVisibleHeight - visibleHeight > KEYBOARD_MIN_HEIGHT) {
                    // 可见区域变小：键盘弹出
                    if (onSoftKeyBoardChangeListener != null) {
                        onSoftKeyBoardChangeListener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                    }
                    rootViewVisibleHeight = visibleHeight;
                } else if (visibleHeight - rootViewVisibleHeight > KEYBOARD_MIN_HEIGHT) {
                    // 可见区域变大：键盘收起
                    if (onSoftKeyBoardChangeListener != null) {
                        onSoftKeyBoardChangeListener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                    }
                    rootViewVisibleHeight = visibleHeight;
                }
            }
        });
    }

    /**
     * Each call registers one more layout listener on the same decor view, so two calls for one
     * Activity give two independent detectors.
     */
    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        SoftKeyBoardListener softKeyBoardListener = new SoftKeyBoardListener(activity);
        softKeyBoardListener.onSoftKeyBoardChangeListener = listener;
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}
