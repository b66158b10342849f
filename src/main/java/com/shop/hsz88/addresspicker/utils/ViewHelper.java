/*
 * Static helpers for the address picker. One gets the support fragment manager of the hosting
 * activity. The other sets bold or normal text on a tab by searching the tab's view tree for a
 * text view.
 */
package com.shop.hsz88.addresspicker.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;

/**
 * 地址选择器的界面辅助
 */
public class ViewHelper {

    private ViewHelper() {
    }

    /**
     * 取页面的 FragmentManager（地址选择器运行在 FragmentActivity 中）
     */
    public static FragmentManager getFragmentManager(Context context) {
        // The cast throws ClassCastException if the context is not a FragmentActivity, for example
        // an application context or a wrapped context.
        return ((FragmentActivity) context).getSupportFragmentManager();
    }

    /**
     * 选中的标签文字加粗，未选中的恢复正常字重
     */
    public static void updateTabTextView(TabLayout.Tab tab, boolean isSelect) {
        // A custom tab view takes precedence; otherwise the tab's default view is searched.
        View tabView = tab.getCustomView() != null ? tab.getCustomView() : tab.view;
        TextView textView = findTextView(tabView);
        if (textView != null) {
            textView.setTypeface(isSelect ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }

    /**
     * Depth-first in child order; returns the first text view found, so if a tab has several text
     * views only that one is styled. Returns null when there is none.
     */
    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView textView = findTextView(group.getChildAt(i));
                if (textView != null) {
                    return textView;
                }
            }
        }
        return null;
    }
}
