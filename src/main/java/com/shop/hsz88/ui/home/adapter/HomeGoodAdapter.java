/*
 * Binds recommended goods into item_home_good rows. Marketing tag chips come from three integer
 * flags, and the title uses TagTextView without a keyword. The price block depends on health
 * status and the ambassador flag, using market price. An origin badge appears for items whose
 * integer source flag is 1.
 */
package com.shop.hsz88.ui.home.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseCompatAdapter;
import com.shop.hsz88.constant.Constant;
import com.shop.hsz88.ui.home.bean.MarketingTagBean;
import com.shop.hsz88.ui.home.bean.ReCommendListBean;
import com.shop.hsz88.utils.GlideUtils;
import com.shop.hsz88.utils.MathUtil;
import com.shop.hsz88.utils.StringUtils;
import com.shop.hsz88.widgets.MyTextView;
import com.shop.hsz88.widgets.TagTextView;

import java.util.ArrayList;
import java.util.List;

public class HomeGoodAdapter extends BaseCompatAdapter<ReCommendListBean.ListBean, BaseViewHolder> {

    public HomeGoodAdapter() {
        super(R.layout.item_home_good);

    }

    @Override
    protected void convert(BaseViewHolder helper, ReCommendListBean.ListBean item) {
        // A null item binds nothing, so the holder keeps whatever it showed before.
        if (item != null) {
            TagTextView tvTitle = ((TagTextView) helper.getView(R.id.tv_title));
            // Tags are added in the order pin, enough-give, enough-reduce, and each only when its
            // flag equals 1; with all three flags at 1, the list holds three tags in that order.
            List<MarketingTagBean> marketingTagBeans = new ArrayList<>();
            if (item.getPin() == 1) {
                MarketingTagBean marketingTagBean = new MarketingTagBean();
                marketingTagBean.setName("拼一拼");
                marketingTagBean.setColor("#FF7A32");
                marketingTagBeans.add(marketingTagBean);
            }
            if (item.getEnoughGive() == 1) {
                MarketingTagBean marketingTagBean = new MarketingTagBean();
                marketingTagBean.setName("满送");
                marketingTagBean.setColor("#03C343");
                marketingTagBeans.add(marketingTagBean);
            }
            if (item.getEnoughReduce() == 1) {
                MarketingTagBean marketingTagBean = new MarketingTagBean();
                marketingTagBean.setName("满减");
                marketingTagBean.setColor("#FF7A32");
                marketingTagBeans.add(marketingTagBean);
            }

            // The two-argument overload passes no background colour and no keyword.
            tvTitle.setContentAndTag(item.getTitle(), marketingTagBeans);
            GlideUtils.load(mContext, item.getPictureUrl(), (ImageView) helper.getView(R.id.iv_goods_image));
            helper.setText(R.id.tv_address, item.getOrigin());
            // Appending "" makes the value a String, so setText takes the text overload rather
            // than the resource-id one.
            helper.setText(R.id.tv_sales, item.getStoreSaleCount() + "");
            helper.setText(R.id.tv_address, item.getOrigin());

            // There are three layouts: ambassador with health status 1 (identity block only),
            // non-ambassador with health status 1 (normal and health blocks), and any other status
            // (normal block only). Each branch sets all three visibilities for recycled holders.
            if (item.getHealthStatus() == 1) {

                if (Constant.isAmbassador) {//大使
                    helper.getView(R.id.ll_normal_price).setVisibility(View.GONE);
                    helper.getView(R.id.ll_health_price).setVisibility(View.GONE);
                    helper.getView(R.id.ll_health_price_identity).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_normal_price, MathUtil.priceForAppWithSign(item.getMarketPrice()));
                    helper.setText(R.id.tv_ambassador_price, MathUtil.priceForAppWithOutSign(item.getHealthPrice()));

                } else {
                    helper.getView(R.id.ll_normal_price).setVisibility(View.VISIBLE);
                    helper.getView(R.id.ll_health_price).setVisibility(View.VISIBLE);
                    helper.getView(R.id.ll_health_price_identity).setVisibility(View.GONE);
                    helper.setText(R.id.tv_price, MathUtil.priceForAppWithOutSign(item.getMarketPrice()));
                    helper.setText(R.id.tv_ambassador_price_normal, MathUtil.priceForAppWithSign(item.getHealthPrice()));

                }
            } else {
                helper.setText(R.id.tv_price, MathUtil.priceForAppWithOutSign(item.getMarketPrice()));
                helper.getView(R.id.ll_normal_price).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_health_price).setVisibility(View.GONE);
                helper.getView(R.id.ll_health_price_identity).setVisibility(View.GONE);
            }
            MyTextView tvPlace = ((MyTextView) helper.getView(R.id.tv_goods_place));
            RelativeLayout typeLayout = helper.getView(R.id.ll_type);
            ImageView identificationImage = helper.getView(R.id.iv_goods_identification);
            TextView stView = helper.getView(R.id.tv_st);
            TextView fpView = helper.getView(R.id.tv_fp);
            TextView tcView = helper.getView(R.id.tv_tc);
            // Clear all badges, the type layout, the identification background and the place text,
            // so a recycled row whose source flag is not 1 shows none of the previous item's
            // badges.
            stView.setVisibility(View.GONE);
            fpView.setVisibility(View.GONE);
            tcView.setVisibility(View.GONE);
            typeLayout.setVisibility(View.GONE);
            identificationImage.setBackgroundResource(0);
            tvPlace.setText("");
            tvPlace.setBackgroundColor(Color.argb(0, 255, 255, 255));
            // Here the source flag is an int compared with 1.
            if (item.getSourceFlag() == 1) {
                String place = StringUtils.ReplaceCity(item.getProvinceName(), item.getCityName(), item.getCountyName());
                tvPlace.setText(place);
                // The tag name must contain one of the four marker strings for any badge to show.
                if (item.getGoodsTagName() != null && !TextUtils.isEmpty(item.getGoodsTagName()) && (item.getGoodsTagName().contains("一县一特") || item.getGoodsTagName().contains("1县1特") || item.getGoodsTagName().contains("生态食材") || item.getGoodsTagName().contains("消费扶贫"))) {
                    // The checks run in sequence and each overwrites the identification
                    // background, so the last match decides the image; a name containing "生态食材"
                    // and "1县1特" shows the st and tc badges with the red image.
                    if (item.getGoodsTagName().trim().contains("消费扶贫")) {
                        fpView.setVisibility(View.VISIBLE);
                        typeLayout.setVisibility(View.VISIBLE);
                        identificationImage.setBackgroundResource(R.mipmap.ic_identification_yellow);
                    }
                    if (item.getGoodsTagName().trim().contains("生态食材")) {
                        stView.setVisibility(View.VISIBLE);
                        typeLayout.setVisibility(View.VISIBLE);
                        identificationImage.setBackgroundResource(R.mipmap.ic_identification_green);
                    }
                    if (item.getGoodsTagName().trim().contains("一县一特") || item.getGoodsTagName().trim().contains("1县1特")) {
                        tcView.setVisibility(View.VISIBLE);
                        typeLayout.setVisibility(View.VISIBLE);
                        identificationImage.setBackgroundResource(R.mipmap.ic_identification_red);
                    }
                } else {
                    // With no marker, the layout stays hidden but the green image is still set.
                    typeLayout.setVisibility(View.GONE);
                    identificationImage.setBackgroundResource(R.mipmap.ic_identification_green);

                }
            }

        }

    }
}
