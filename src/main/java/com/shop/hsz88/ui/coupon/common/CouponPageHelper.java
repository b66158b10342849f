/*
 * Builds and toggles custom tab views for the coupon center tab bar. makeTabView inflates a title
 * view for each tab, and selectTab later shows or hides that view's indicator layout, so both
 * depend on the same tv_title and layout_tab ids.
 */
package com.shop.hsz88.ui.coupon.common;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.shop.hsz88.R;
import com.shop.hsz88.base.QdzApplication;

import java.util.List;

/**
 * 代金券中心
 */
public class CouponPageHelper {

    /**
     * Inflates with no parent, so the caller must attach the view as a tab's custom view; a
     * position outside mTitleList throws.
     */
    public static View makeTabView(List<String> mTitleList, int position) {

        View view = LayoutInflater.from(QdzApplication.mContext).inflate(
                R.layout.tab_coupon_text_icon, null);

        TextView tabText = view.findViewById(R.id.tv_title);

        LinearLayout layoutTab = view.findViewById(R.id.layout_tab);

        tabText.setText(mTitleList.get(position));

        // Only position 0 starts with a visible indicator, matching the first tab being selected
        // at start.
        if (position == 0) {
            layoutTab.setVisibility(View.VISIBLE);
        } else {
            layoutTab.setVisibility(View.INVISIBLE);
        }

        return view;
    }

    public static void selectTab(TabLayout.Tab mTabTitle, boolean select) {
        View view = mTabTitle.getCustomView();
        // Tabs with no custom view, such as ones not built by makeTabView, are left unchanged.
        if (view == null) {
            return;
        }
        TextView tabText = view.findViewById(R.id.tv_title);
        LinearLayout layoutTab = view.findViewById(R.id.layout_tab);

        if (select) {
            layoutTab.setVisibility(View.VISIBLE);
        } else {
            layoutTab.setVisibility(View.INVISIBLE);
        }
    }

}
