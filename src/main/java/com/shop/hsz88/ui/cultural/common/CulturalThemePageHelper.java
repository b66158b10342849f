/*
 * Builds and restyles custom tab views for a theme TabLayout, taking each title from a column
 * bean's timeline name. makeTabView styles position 0 as the initially selected tab, and selectTab
 * switches tabs between the two looks as the selection moves. Selected means a visible indicator,
 * a green colour, size 18 and an asset font. Unselected means a hidden indicator, grey, size 14
 * and the default typeface. Both methods must stay in step, so change colours, sizes and font in
 * both places together. The unselected size of 14 differs from the column-page helper's 16 while
 * the selected look keeps size 18.
 */
package com.shop.hsz88.ui.cultural.common;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.shop.hsz88.R;
import com.shop.hsz88.base.QdzApplication;
import com.shop.hsz88.ui.cultural.bean.CulturalRecommendThemeColumnBean;

import java.util.List;

public class CulturalThemePageHelper {
    /**
     * tablayout布局
     */
    public static View makeTabView(List<CulturalRecommendThemeColumnBean.ColumnBean> columnData, int position) {
        // A null root leaves layout params to the TabLayout once this becomes a tab's custom view.
        View view = LayoutInflater.from(QdzApplication.mContext).inflate(R.layout.tab_cultural_theme_text_icon, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_title);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.layout_tab);
        // Throws if position is outside the list, so callers must pass an index that exists in
        // columnData.
        textView.setText(columnData.get(position).getTimelineName());
        if (position == 0) {
            layout.setVisibility(View.VISIBLE);
            textView.setTextColor(Color.parseColor("#00AB39"));
            textView.setTextSize(18);
            // The font file is read from assets every time this styling runs.
            textView.setTypeface(Typeface.createFromAsset(QdzApplication.mContext.getAssets(), "fonts/YouSheBiaoTiHei-2.ttf"));
        } else {
            layout.setVisibility(View.INVISIBLE);
            textView.setTextColor(Color.parseColor("#525D6C"));
            textView.setTextSize(14);
            textView.setTypeface(null);
        }
        return view;

    }

    /**
     * 选中状态
     */
    public static void selectTab(TabLayout.Tab tab, boolean selected) {
        View view = tab.getCustomView();
        // Returns quietly for tabs that have no custom view.
        if (view == null) return;
        TextView textView = (TextView) view.findViewById(R.id.tv_title);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.layout_tab);
        if (selected) {
            layout.setVisibility(View.VISIBLE);
            textView.setTextColor(Color.parseColor("#00AB39"));
            textView.setTextSize(18);
            textView.setTypeface(Typeface.createFromAsset(QdzApplication.mContext.getAssets(), "fonts/YouSheBiaoTiHei-2.ttf"));
        } else {
            layout.setVisibility(View.INVISIBLE);
            textView.setTextColor(Color.parseColor("#525D6C"));
            textView.setTextSize(14);
            textView.setTypeface(null);
        }
    }
}
