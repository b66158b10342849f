/*
 * Binds the first level of a theme's timeline: each row shows its timeline name and a nested
 * vertical list of that period's contents, rendered by CulturalRecommendThemeContextTowAdapter.
 */
package com.shop.hsz88.ui.cultural.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.ui.cultural.bean.CulturalRecommendThemeContextBean;
import com.shop.hsz88.ui.cultural.common.NestRecyclerView;

import java.util.ArrayList;

/**
 * description :
 * 文化馆详情主题内容一级
 */
public class CulturalRecommendThemeContextAdapter extends BaseQuickAdapter<CulturalRecommendThemeContextBean.ThemeContextBean, BaseViewHolder> {

    public CulturalRecommendThemeContextAdapter() {
        super(R.layout.item_cultural_recommend_theme_context);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CulturalRecommendThemeContextBean.ThemeContextBean item) {
        baseViewHolder.setText(R.id.tv_theme_time, item.getTimelineName());

        //文化馆主题内容二级
        NestRecyclerView recyclerView = (NestRecyclerView) baseViewHolder.getView(R.id.rv_context_tow);
        // A new inner adapter and layout manager are made on every bind, so a recycled row never
        // keeps the previous row's contents.
        CulturalRecommendThemeContextTowAdapter towAdapter = new CulturalRecommendThemeContextTowAdapter();

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
            /**
             * 禁止RV自带滑动
             */
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(towAdapter);
        // Null contents are replaced by an empty list, so the inner list simply shows no rows.
        if (item.getContents() != null) {
            towAdapter.replaceData(item.getContents());
        } else {
            towAdapter.replaceData(new ArrayList<>());
        }

    }
}
