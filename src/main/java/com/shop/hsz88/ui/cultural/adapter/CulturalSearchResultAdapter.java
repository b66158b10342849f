/*
 * Renders one mixed search result per row, switching one item layout between a cultural-content
 * card and a goods card according to the result's Lucene type. Rows are recycled, so convert first
 * clears the identification badge and the place label, and each branch then shows its own view
 * group and hides the other. Cultural results load a thumbnail, title, brief, author and an
 * optional coloured label, reusing the tag colouring from CulturalRecommendAdapter. Goods results
 * build marketing tags, choose a price layout from the health status and the global ambassador
 * flag, join the address parts, and for source-flagged goods pick type tags and a badge colour.
 */
package com.shop.hsz88.ui.cultural.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseCompatAdapter;
import com.shop.hsz88.constant.Constant;
import com.shop.hsz88.ui.cultural.bean.CulturalSearchResultBean;
import com.shop.hsz88.ui.home.bean.MarketingTagBean;
import com.shop.hsz88.utils.GlideUtils;
import com.shop.hsz88.utils.MathUtil;
import com.shop.hsz88.utils.StringUtils;
import com.shop.hsz88.widgets.MyTextView;
import com.shop.hsz88.widgets.SquareLayout;
import com.shop.hsz88.widgets.TagTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * describe: 文化板块搜索Adapter
 */
public class CulturalSearchResultAdapter extends BaseCompatAdapter<CulturalSearchResultBean.SearchResultBean, BaseViewHolder> {

    public CulturalSearchResultAdapter() {
        super(R.layout.item_cultural_search_result);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CulturalSearchResultBean.SearchResultBean bean) {
        ImageView goodsIdentificationView = baseViewHolder.getView(R.id.iv_goods_identification);
        MyTextView goodsPlaceView = baseViewHolder.getView(R.id.tv_goods_place);

        LinearLayout tagLayout = baseViewHolder.getView(R.id.ll_tag);
        LinearLayout culturalLayout = baseViewHolder.getView(R.id.ll_cultural);
        LinearLayout goodsLayout = baseViewHolder.getView(R.id.ll_goods);

        SquareLayout squareLayout = baseViewHolder.getView(R.id.square_layout);
        RelativeLayout relativeLayout = baseViewHolder.getView(R.id.relative_layout);

        // The badge, the place text and its transparent background are reset first, so a recycled
        // row that last showed goods does not keep those values. The goods branch repeats the same
        // reset.
        goodsIdentificationView.setBackgroundResource(0);
        goodsPlaceView.setText("");
        goodsPlaceView.setBackgroundColor(Color.argb(0, 255, 255, 255));

        // Only the exact string "culture" selects the cultural card; any other type value falls to
        // the goods card. getLuceneType must return non-null, because equals is called on it
        // directly.
        if (bean.getLuceneType().equals("culture")) {
            culturalLayout.setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.tv_content).setVisibility(View.VISIBLE);
            goodsLayout.setVisibility(View.GONE);
            relativeLayout.setVisibility(View.VISIBLE);
            squareLayout.setVisibility(View.GONE);
            ((ImageView) baseViewHolder.getView(R.id.iv_thumbnail)).setImageDrawable(null);
            // Type 1 hides the video badge and every other type shows it. Both load the thumbnail
            // the same way, adding the base URL when "http" is absent. The image was cleared just
            // before, so a null thumbnail leaves it empty.
            if (bean.getType() == 1) {
                baseViewHolder.getView(R.id.iv_video).setVisibility(View.GONE);
                if (bean.getThumbnail() != null) {
                    if (bean.getThumbnail().contains("http")) {
                        GlideUtils.loadAdjustViewBounds(mContext, bean.getThumbnail(), (ImageView) baseViewHolder.getView(R.id.iv_thumbnail));
                    } else {
                        GlideUtils.loadAdjustViewBounds(mContext, "https://cdn.example/" + bean.getThumbnail(), (ImageView) baseViewHolder.getView(R.id.iv_thumbnail));
                    }
                }
            } else {
                baseViewHolder.getView(R.id.iv_video).setVisibility(View.VISIBLE);
                if (bean.getThumbnail() != null) {
                    if (bean.getThumbnail().contains("http")) {
                        GlideUtils.loadAdjustViewBounds(mContext, bean.getThumbnail(), (ImageView) baseViewHolder.getView(R.id.iv_thumbnail));
                    } else {
                        GlideUtils.loadAdjustViewBounds(mContext, "https://cdn.example/" + bean.getThumbnail(), (ImageView) baseViewHolder.getView(R.id.iv_thumbnail));
                    }
                }
            }
            // Title and brief are hidden rather than left blank when null or empty, so the card
            // closes up around missing text.
            if (bean.getTitle() != null && bean.getTitle().length() > 0) {
                baseViewHolder.setText(R.id.tv_title, bean.getTitle());
                baseViewHolder.getView(R.id.tv_title).setVisibility(View.VISIBLE);
            } else {
                baseViewHolder.getView(R.id.tv_title).setVisibility(View.GONE);
            }
            if (bean.getBrief() != null && bean.getBrief().length() > 0) {
                baseViewHolder.getView(R.id.tv_brief).setVisibility(View.VISIBLE);
                baseViewHolder.setText(R.id.tv_brief, bean.getBrief());
            } else {
                baseViewHolder.getView(R.id.tv_brief).setVisibility(View.GONE);
            }
            baseViewHolder.setText(R.id.tv_authorName, bean.getAuthorName());
            // The view count is concatenated with an empty string so that setText gets a
            // CharSequence. A bare int would select the string-resource-id overload instead.
            baseViewHolder.setText(R.id.tv_flow_nub, bean.getViewNumber() + "");


            ((ImageView) baseViewHolder.getView(R.id.iv_authorLogo)).setImageDrawable(null);
            // The author logo was cleared just before this load, so a row with no logo does not
            // keep a previous author's picture.
            if (bean.getAuthorLogo() != null) {
                if (bean.getAuthorLogo().contains("http")) {
                    GlideUtils.load(mContext, bean.getAuthorLogo(), (ImageView) baseViewHolder.getView(R.id.iv_authorLogo));
                } else {
                    GlideUtils.load(mContext, "https://cdn.example/" + bean.getAuthorLogo(), (ImageView) baseViewHolder.getView(R.id.iv_authorLogo));
                }
            }

            // The app name text and the bundled qdz_logo are used only when both the author name
            // and the logo are missing. "Missing" here means null, empty, or the literal text
            // "null". If only one of them is missing, no fallback is applied.
            if (bean.getAuthorName() == null || bean.getAuthorName().equals("null") || bean.getAuthorName().equals("")) {
                if (bean.getAuthorLogo() == null || bean.getAuthorLogo().equals("null") || bean.getAuthorLogo().equals("")) {
                    baseViewHolder.setText(R.id.tv_authorName, "一县一特");
                    GlideUtils.load(mContext, R.mipmap.qdz_logo, (ImageView) baseViewHolder.getView(R.id.iv_authorLogo));
                }
            }

            // A non-empty label shows the tag layout with its text.
            // CulturalRecommendAdapter.setTagColor then applies the label's background colour
            // value to that layout.
            if ((bean.getLabelName() != null && !bean.getLabelName().equals(""))) {
                tagLayout.setVisibility(View.VISIBLE);
                baseViewHolder.setText(R.id.tv_tag, bean.getLabelName());
                CulturalRecommendAdapter.setTagColor(tagLayout, bean.getLabelBackgroundColor());
            } else {
                tagLayout.setVisibility(View.GONE);
            }
        } else {
            // This is the goods card. Every cultural-only view is hidden here, including the tag
            // layout and the video badge, so a recycled cultural row leaves nothing behind.
            tagLayout.setVisibility(View.GONE);
            baseViewHolder.getView(R.id.iv_video).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.tv_content).setVisibility(View.GONE);
            culturalLayout.setVisibility(View.GONE);
            goodsLayout.setVisibility(View.VISIBLE);
            squareLayout.setVisibility(View.VISIBLE);
            relativeLayout.setVisibility(View.GONE);

            TagTextView tvGoodsNameView = baseViewHolder.getView(R.id.tv_goods_title);
            // Marketing tags are added in a fixed order: pin, then enough-give, then
            // enough-reduce. Each is added only when its flag equals 1, so the title carries zero
            // to three coloured tags in that order.
            List<MarketingTagBean> marketingTagBeans = new ArrayList<>();
            if (bean.getPin() == 1) {
                MarketingTagBean marketingTagBean = new MarketingTagBean();
                marketingTagBean.setName("拼一拼");
                marketingTagBean.setColor("#FF7A32");
                marketingTagBeans.add(marketingTagBean);
            }
            if (bean.getEnoughGive() == 1) {
                MarketingTagBean marketingTagBean = new MarketingTagBean();
                marketingTagBean.setName("满送");
                marketingTagBean.setColor("#03C343");
                marketingTagBeans.add(marketingTagBean);
            }
            if (bean.getEnoughReduce() == 1) {
                MarketingTagBean marketingTagBean = new MarketingTagBean();
                marketingTagBean.setName("满减");
                marketingTagBean.setColor("#FF7A32");
                marketingTagBeans.add(marketingTagBean);
            }
            tvGoodsNameView.setContentAndTag(bean.getTitle(), marketingTagBeans);
            GlideUtils.load(mContext, bean.getPictureList(), (ImageView) baseViewHolder.getView(R.id.iv_goods_thumbnail));
            // Health status 1 uses one of two dual-price layouts, chosen by the global
            // Constant.isAmbassador flag. Ambassadors see the identity layout, with the normal
            // price signed and the health price unsigned. Others see the unsigned normal price
            // plus the signed health price. Any other status shows only the normal price.
            if (bean.getHealthStatus() == 1) {
                if (Constant.isAmbassador) {
                    baseViewHolder.getView(R.id.ll_normal_price).setVisibility(View.GONE);
                    baseViewHolder.getView(R.id.ll_health_price).setVisibility(View.GONE);
                    baseViewHolder.getView(R.id.ll_health_price_identity).setVisibility(View.VISIBLE);
                    baseViewHolder.setText(R.id.tv_normal_price, MathUtil.priceForAppWithSign(bean.getPrice()));
                    baseViewHolder.setText(R.id.tv_ambassador_price, MathUtil.priceForAppWithOutSign(bean.getHealthPrice()));
                } else {
                    baseViewHolder.getView(R.id.ll_normal_price).setVisibility(View.VISIBLE);
                    baseViewHolder.getView(R.id.ll_health_price).setVisibility(View.VISIBLE);
                    baseViewHolder.getView(R.id.ll_health_price_identity).setVisibility(View.GONE);
                    baseViewHolder.setText(R.id.tv_price, MathUtil.priceForAppWithOutSign(bean.getPrice()));
                    baseViewHolder.setText(R.id.tv_ambassador_price_normal, MathUtil.priceForAppWithSign(bean.getHealthPrice()));
                }
            } else {
                baseViewHolder.setText(R.id.tv_price, MathUtil.priceForAppWithOutSign(bean.getPrice()));
                baseViewHolder.getView(R.id.ll_normal_price).setVisibility(View.VISIBLE);
                baseViewHolder.getView(R.id.ll_health_price).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.ll_health_price_identity).setVisibility(View.GONE);
            }
            // String.valueOf turns the sales count into text for the same reason as the view
            // count: an int argument would be read as a resource id.
            baseViewHolder.setText(R.id.tv_sales, String.valueOf(bean.getStoreSaleCount()));

            // Province, city and county are joined with no separator, and any part that is null or
            // contains the text "null" is skipped. For example, if only the city is valid, the
            // result is just the city name; if all three are skipped, it is empty.
            String addressStr = "";
            if (bean.getProvinceName() != null && !bean.getProvinceName().contains("null")) {
                addressStr = bean.getProvinceName();
            }

            if (bean.getCityName() != null && !bean.getCityName().contains("null")) {
                addressStr = addressStr + bean.getCityName();
            }
            if (bean.getCountyName() != null && !bean.getCountyName().contains("null")) {
                addressStr = addressStr + bean.getCountyName();
            }
            baseViewHolder.setText(R.id.tv_address, addressStr);

            RelativeLayout typeLayout = baseViewHolder.getView(R.id.ll_type);


            TextView tv_st = baseViewHolder.getView(R.id.tv_st);
            TextView tv_fp = baseViewHolder.getView(R.id.tv_fp);
            TextView tv_tc = baseViewHolder.getView(R.id.tv_tc);

            // The type tags, the type layout and the badge are all reset before the source-flag
            // check. So only goods with source flag 1 can show them; for other goods they stay
            // hidden and the place text stays empty.
            tv_st.setVisibility(View.GONE);
            tv_fp.setVisibility(View.GONE);
            tv_tc.setVisibility(View.GONE);
            typeLayout.setVisibility(View.GONE);
            goodsIdentificationView.setBackgroundResource(0);
            goodsPlaceView.setText("");
            goodsPlaceView.setBackgroundColor(Color.argb(0, 255, 255, 255));
            if (bean.getSourceFlag() == 1) {
                // The place label text comes from StringUtils.ReplaceCity applied to the same
                // three address parts.
                goodsPlaceView.setText(StringUtils.ReplaceCity(bean.getProvinceName(), bean.getCityName(), bean.getCountyName()));
                // Only tag names that contain at least one of the four keywords enter this branch.
                // Any other name, including null or empty, goes to the else branch, which hides
                // the type layout and uses the green badge.
                if (bean.getGoodsTagName() != null && !TextUtils.isEmpty(bean.getGoodsTagName()) && (bean.getGoodsTagName().contains("一县一特") || bean.getGoodsTagName().contains("1县1特") || bean.getGoodsTagName().contains("生态食材") || bean.getGoodsTagName().contains("消费扶贫"))) {

                    // The three checks run in sequence and each one overwrites the badge, so when
                    // several keywords appear the last match wins: red beats green, and green
                    // beats yellow. Every matching tag text view stays visible together.
                    if (bean.getGoodsTagName().trim().contains("消费扶贫")) {
                        tv_fp.setVisibility(View.VISIBLE);
                        typeLayout.setVisibility(View.VISIBLE);
                        goodsIdentificationView.setBackgroundResource(R.mipmap.ic_identification_yellow);
                    }

                    if (bean.getGoodsTagName().trim().contains("生态食材")) {
                        tv_st.setVisibility(View.VISIBLE);
                        typeLayout.setVisibility(View.VISIBLE);
                        goodsIdentificationView.setBackgroundResource(R.mipmap.ic_identification_green);
                    }

                    if (bean.getGoodsTagName().trim().contains("一县一特") || bean.getGoodsTagName().trim().contains("1县1特")) {
                        tv_tc.setVisibility(View.VISIBLE);
                        typeLayout.setVisibility(View.VISIBLE);
                        goodsIdentificationView.setBackgroundResource(R.mipmap.ic_identification_red);
                    }

                    if (TextUtils.isEmpty(bean.getGoodsTagName()) || (!bean.getGoodsTagName().contains("一县一特") && !bean.getGoodsTagName().contains("1县1特") && !bean.getGoodsTagName().contains("生态食材") && !bean.getGoodsTagName().contains("消费扶贫"))) {
                        typeLayout.setVisibility(View.GONE);
                        goodsIdentificationView.setBackgroundResource(R.mipmap.ic_identification_green);
                    }
                } else {
                    typeLayout.setVisibility(View.GONE);
                    goodsIdentificationView.setBackgroundResource(R.mipmap.ic_identification_green);

                }
            }
        }
    }
}
