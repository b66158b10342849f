/*
 * Binds recommended essay items to rows showing a cover, title, author name, compacted view count
 * and author avatar. Images load through GlideUtils, with default_no as the fallback both for
 * missing values and for failed loads. When neither an avatar nor a user name exists, the row
 * shows a fixed label and the app logo instead.
 */
package com.shop.hsz88.ui.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.ui.home.bean.HomeCulturalRecommendVideoAndEssayBean;
import com.shop.hsz88.utils.GlideUtils;
import com.shop.hsz88.utils.MathUtil;

public class CulturalRecommendEssayAdapter extends BaseQuickAdapter<HomeCulturalRecommendVideoAndEssayBean.HomeRecommendBean, BaseViewHolder> {

    public CulturalRecommendEssayAdapter() {
        super(R.layout.item_cultrual_recommend_essay_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeCulturalRecommendVideoAndEssayBean.HomeRecommendBean homeRecommendBean) {

        //封面
        if (homeRecommendBean.getThumbnail() != null) {
            if (homeRecommendBean.getThumbnail().contains("http")) {
                GlideUtils.loadIsError(mContext, homeRecommendBean.getThumbnail(), (ImageView) holder.getView(R.id.iv_cultural_recommend_essay_logo), R.mipmap.default_no);
            } else {
                GlideUtils.loadIsError(mContext, "https://static.shop.example/" + homeRecommendBean.getThumbnail(), (ImageView) holder.getView(R.id.iv_cultural_recommend_essay_logo), R.mipmap.default_no);
            }
        } else {
            GlideUtils.load(mContext, R.mipmap.default_no, (ImageView) holder.getView(R.id.iv_cultural_recommend_essay_logo));
        }

        //标题
        holder.setText(R.id.tv_essay_title, homeRecommendBean.getTitle());

        //用户名
        holder.setText(R.id.tv_author_name, homeRecommendBean.getUserName());

        //浏览量 如果大于1000 保留一位小数 k为单位 如果大于10000 以W为单位
        if (homeRecommendBean.getViewNumber() > 999) {
            // Float division keeps the fraction: 1500 gives 1.5 and shows as "1.5k". 25300 gives
            // 25.3, which moves it to the next branch, where 25300 / 10000 = 2.53 goes to
            // keep1decimal and is suffixed "w". Because the test is > 999, exactly 1000 already
            // shows in thousands.
            double k = homeRecommendBean.getViewNumber() / 1000f;
            if (k >= 10) {
                holder.setText(R.id.tv_view_number, MathUtil.keep1decimal(homeRecommendBean.getViewNumber() / 10000f) + "w");
            } else {
                holder.setText(R.id.tv_view_number, MathUtil.keep1decimal(k) + "k");
            }
        } else if (homeRecommendBean.getViewNumber() <= 0) {
            // Negative counts also show as "0".
            holder.setText(R.id.tv_view_number, "0");
        } else {
            holder.setText(R.id.tv_view_number, homeRecommendBean.getViewNumber() + "");
        }

        //头像  没有使用默认头像
        if (homeRecommendBean.getAuthName() != null) {
            // authName serves as the avatar image source. When it is null, the app logo loads
            // instead of the default_no placeholder.
            if (homeRecommendBean.getAuthName().contains("http")) {
                GlideUtils.loadIsError(mContext, homeRecommendBean.getAuthName(), (ImageView) holder.getView(R.id.user_icon), R.mipmap.default_no);
            } else {
                GlideUtils.loadIsError(mContext, "https://static.shop.example/" + homeRecommendBean.getAuthName(), (ImageView) holder.getView(R.id.user_icon), R.mipmap.default_no);
            }
        } else {
            GlideUtils.load(mContext, R.mipmap.qdz_logo, (ImageView) holder.getView(R.id.user_icon));
        }
        //默认头像
        if (homeRecommendBean.getAuthName() == null && homeRecommendBean.getUserName() == null) {
            holder.setText(R.id.tv_author_name, "1县1特");
            GlideUtils.load(mContext, R.mipmap.qdz_logo, (ImageView) holder.getView(R.id.user_icon));
        }
    }
}
