/*
 * Builds and restyles custom tab views for a TabLayout whose titles come from column beans.
 * makeTabView inflates a view for one position, and styles position 0 as selected because the
 * first tab starts selected. selectTab later switches a tab between the two looks as the selection
 * changes. Selected means a visible indicator layout, a gold colour, size 18 and a font loaded
 * from assets. Unselected means a hidden indicator, grey, size 16 and the default typeface. Both
 * methods must keep these values identical, or a tab will look different before and after its
 * first selection change. Any tab with no custom view is left untouched by selectTab.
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
import com.shop.hsz88.ui.cultural.bean.CulturalCenterSquareColumnBean;

import java.util.List;

public class CulturalPageHelper {
    /**
     * tablayout布局
     */
    public static View makeTabView(List<? extends CulturalCenterSquareColumnBean.columnBean> columnData, int position) {
        // Inflated with a null root, so the TabLayout supplies layout params when the view is set
        // as a tab's custom view.
        View view = LayoutInflater.from(QdzApplication.mContext).inflate(R.layout.tab_cultural_text_icon, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_title);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.layout_tab);
        textView.setText(columnData.get(position).getName());
        if (position == 0) {
            layout.setVisibility(View.VISIBLE);
            textView.setTextColor(Color.parseColor("#BB8A39"));
            textView.setTextSize(18);
            // A new Typeface is loaded from the asset file every time a tab is styled as selected.
            textView.setTypeface(Typeface.createFromAsset(QdzApplication.mContext.getAssets(), "fonts/YouSheBiaoTiHei-2.ttf"));
        } else {
            layout.setVisibility(View.INVISIBLE);
            textView.setTextColor(Color.parseColor("#525D6C"));
            textView.setTextSize(16);
            // Passing null restores the default typeface, undoing the asset font applied when the
            // tab was selected.
            textView.setTypeface(null);
        }
        return view;

    }

    /**
     * 选中状态
     */
    public static void selectTab(TabLayout.Tab tab, boolean selected) {
        View view = tab.getCustomView();
        // Tabs not created with a custom view from makeTabView are skipped instead of throwing.
        if (view == null) return;
        TextView textView = (TextView) view.findViewById(R.id.tv_title);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.layout_tab);
        if (selected) {
            layout.setVisibility(View.VISIBLE);
            textView.setTextColor(Color.parseColor("#BB8A39"));
            textView.setTextSize(18);
            textView.setTypeface(Typeface.createFromAsset(QdzApplication.mContext.getAssets(), "fonts/YouSheBiaoTiHei-2.ttf"));
        } else {
            layout.setVisibility(View.INVISIBLE);
            textView.setTextColor(Color.parseColor("#525D6C"));
            textView.setTextSize(16);
            textView.setTypeface(null);
        }
    }
}
