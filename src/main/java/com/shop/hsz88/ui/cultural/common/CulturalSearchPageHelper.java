/*
 * Builds and restyles custom views for a TabLayout of search result tabs titled by plain strings.
 * makeTabView styles position 0 as selected: indicator visible, dark colour, size 16. Every other
 * position gets a hidden indicator, grey and size 14. It also fixes each tab's horizontal
 * alignment at creation. selectTab changes only the indicator, colour and size on later selection
 * changes, so alignment chosen at creation never changes.
 */
package com.shop.hsz88.ui.cultural.common;

import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.shop.hsz88.R;
import com.shop.hsz88.base.QdzApplication;

import java.util.List;

public class CulturalSearchPageHelper {
    /**
     * tablayout布局
     */
    public static View makeTabView(List<String> columnData, int position) {
        View view = LayoutInflater.from(QdzApplication.mContext).inflate(R.layout.tab_cultural_search_text_icon, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_title);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.layout_tab);
        LinearLayout linearlayout_1 = (LinearLayout) view.findViewById(R.id.linearlayout_1);

        textView.setText(columnData.get(position));


        if (position == 0) {
            layout.setVisibility(View.VISIBLE);
            textView.setTextColor(Color.parseColor("#283347"));

            // Position 0 hugs the left and position 2 the right. Any other position keeps the
            // layout's own gravity, which suits three tabs spread across the bar.
            linearlayout_1.setGravity(Gravity.LEFT);
            textView.setTextSize(16);
        } else {
            if (position == 2) {
                // Applied before the unselected styling below, so position 2 is both right-aligned
                // and styled as unselected.
                linearlayout_1.setGravity(Gravity.RIGHT);
            }
            layout.setVisibility(View.INVISIBLE);
            textView.setTextColor(Color.parseColor("#525D6C"));
            textView.setTextSize(14);
        }


        return view;

    }

    /**
     * 选中状态
     */
    public static void selectTab(TabLayout.Tab tab, boolean selected) {
        View view = tab.getCustomView();
        // Views not made by makeTabView are ignored. Unlike makeTabView, nothing here touches
        // gravity or typeface.
        if (view == null) return;
        TextView textView = (TextView) view.findViewById(R.id.tv_title);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.layout_tab);
        if (selected) {
            layout.setVisibility(View.VISIBLE);
            textView.setTextColor(Color.parseColor("#283347"));
            textView.setTextSize(16);
        } else {
            layout.setVisibility(View.INVISIBLE);
            textView.setTextColor(Color.parseColor("#525D6C"));
            textView.setTextSize(14);
        }
    }
}
