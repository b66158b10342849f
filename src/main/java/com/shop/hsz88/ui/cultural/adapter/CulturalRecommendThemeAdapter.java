/*
 * Binds theme items into cards for a horizontal list. Each card first gets its layout's original
 * side margins back; then the first card gets a wider left margin and the last card a wider right
 * margin. The background image is loaded through Glide, with relative paths prefixed by a fixed
 * base address.
 */
package com.shop.hsz88.ui.cultural.adapter;

import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseCompatAdapter;
import com.shop.hsz88.base.QdzApplication;
import com.shop.hsz88.ui.cultural.bean.CulturalRecommendTheme;
import com.shop.hsz88.utils.GlideUtils;

public class CulturalRecommendThemeAdapter extends BaseCompatAdapter<CulturalRecommendTheme.ThemeBean, BaseViewHolder> {

    public CulturalRecommendThemeAdapter() {
        super(R.layout.item_cultural_recommend_theme);
    }

    @Override
    protected void convert(BaseViewHolder helper, CulturalRecommendTheme.ThemeBean item) {
        CardView cardView = helper.getView(R.id.cv_cultural_theme);
        LinearLayout.LayoutParams defaultParams = (LinearLayout.LayoutParams) cardView.getLayoutParams();
        // Cards are recycled, so the layout's margins are captured once in a tag on first bind.
        // Each later bind restores them before applying edge margins; otherwise a recycled first
        // or last card would carry its edge margin into the middle of the list.
        if (cardView.getTag(R.id.cv_cultural_theme) == null) {
            cardView.setTag(R.id.cv_cultural_theme, new int[]{defaultParams.leftMargin, defaultParams.rightMargin});
        }
        int[] defaultMargins = (int[]) cardView.getTag(R.id.cv_cultural_theme);
        defaultParams.leftMargin = defaultMargins[0];
        defaultParams.rightMargin = defaultMargins[1];
        cardView.setLayoutParams(defaultParams);
        // With a single item, position 0 matches this branch first, so only the left edge margin
        // is applied.
        if (helper.getAdapterPosition() == 0) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) cardView.getLayoutParams();
            layoutParams.leftMargin = (int) QdzApplication.getContext().getResources().getDimension(R.dimen.dp_12);
            cardView.setLayoutParams(layoutParams);
            Log.d("文化馆-首页-主题", "处理头部");
        } else if (helper.getAdapterPosition() == getItemCount() - 1) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) cardView.getLayoutParams();
            layoutParams.rightMargin = (int) QdzApplication.getContext().getResources().getDimension(R.dimen.dp_12);
            cardView.setLayoutParams(layoutParams);
            Log.d("文化馆-首页-主题", "处理尾部");
        }
        //处理图片
        if (item.getBackground().contains("http")) {
            GlideUtils.load(mContext, item.getBackground(), (ImageView) helper.getView(R.id.iv_background));
        } else {
            GlideUtils.load(mContext, "https://static.example/" + item.getBackground(), (ImageView) helper.getView(R.id.iv_background));
        }

    }


}
