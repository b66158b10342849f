/*
 * Builds and restyles custom tab views for a venue TabLayout. makeTabView inflates one tab view.
 * It styles the first tab as selected, with the indicator layout shown and a dark title, and every
 * other tab as unselected with a grey title. It also hides the separator of the last tab.
 * selectTab switches a tab's custom view between the same two styles.
 */
package com.shop.hsz88.ui.common;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.shop.hsz88.R;
import com.shop.hsz88.base.QdzApplication;

import java.util.List;

public class VenuePageHelper {
    /**
     * 导航栏设置自定义样式
     */
    public static View makeTabView(List<String> array, int position) {

        // The view is inflated with no parent, so its root layout params are applied only when the
        // tab adds it.
        View view = LayoutInflater.from(QdzApplication.mContext).inflate(R.layout.tab_venue_text_icon, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        LinearLayout mIvLine = (LinearLayout) view.findViewById(R.id.layout_tab);
        tvTitle.setText(array.get(position));
        if (position == 0) {
            mIvLine.setVisibility(View.VISIBLE);
            tvTitle.setTextColor(Color.parseColor("#283347"));
        } else {
            // INVISIBLE hides the last separator but keeps its space, so the last tab stays the
            // same width as the others.
            if(position == array.size()-1) {
                TextView tv_septum = (TextView) view.findViewById(R.id.tv_septum);
                tv_septum.setVisibility(View.INVISIBLE);
            }
            mIvLine.setVisibility(View.INVISIBLE);
            tvTitle.setTextColor(Color.parseColor("#BEC1C7"));
        }
        return view;
    }


    public static void selectTab(TabLayout.Tab tab, boolean isSelect) {
        View customView = tab.getCustomView();
        // Tabs without a custom view, meaning those not built by makeTabView, are left unchanged.
        if (customView == null) {
            return;
        }
        TextView tvTitle = customView.findViewById(R.id.tv_title);
        LinearLayout ivIcon = customView.findViewById(R.id.layout_tab);


        // Only the indicator and title colour change here. The separator set up in makeTabView is
        // not touched.
        if (isSelect) {
            ivIcon.setVisibility(View.VISIBLE);
            tvTitle.setTextColor(Color.parseColor("#283347"));

        } else {
            ivIcon.setVisibility(View.INVISIBLE);

            tvTitle.setTextColor(Color.parseColor("#BEC1C7"));
        }

    }

}
