/*
 * Binds each featured-goods row of item_home_good with the title and marketing tags, goods image,
 * prices, sales count and origin, plus a place label and category badges. Prices depend on two
 * inputs, the item's health status and the global Constant.isAmbassador flag, which together pick
 * one of three price blocks. Every shared badge view is reset before the source-flag branch, so
 * recycled rows do not keep an earlier item's badges.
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
import com.shop.hsz88.ui.home.bean.ThemeGoodListBean;
import com.shop.hsz88.utils.GlideUtils;
import com.shop.hsz88.utils.MathUtil;
import com.shop.hsz88.utils.StringUtils;
import com.shop.hsz88.widgets.MyTextView;
import com.shop.hsz88.widgets.TagTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 特色商品列表
 */
public class ThemeGoodListAdapter extends BaseCompatAdapter<ThemeGoodListBean.ListBean, BaseViewHolder> {
    public ThemeGoodListAdapter() {
        super(R.layout.item_home_good);
    }

    @Override
    protected void convert(BaseViewHolder helper, ThemeGoodListBean.ListBean item) {
        // A null item leaves the recycled row exactly as it was last bound.
        if (item!=null){
            helper.setText(R.id.tv_title, item.getTitle());

            TagTextView tagTextView = helper.getView(R.id.tv_title);
            List<MarketingTagBean> list = new ArrayList<>();
            // Each promotion flag equal to 1 adds one tag with a fixed name and colour. Tags
            // appear in the order pin, enough-give, enough-reduce, and an empty list is still
            // passed on when no flag is set.
            if (item.getPin() == 1) {
                MarketingTagBean marketingTagBean = new MarketingTagBean();
                marketingTagBean.setName("拼一拼");
                marketingTagBean.setColor("#FF7A32");
                list.add(marketingTagBean);
            }
            if (item.getEnoughGive() == 1) {
                MarketingTagBean marketingTagBean = new MarketingTagBean();
                marketingTagBean.setName("满送");
                marketingTagBean.setColor("#03C343");
                list.add(marketingTagBean);
            }
            if (item.getEnoughReduce() == 1) {
                MarketingTagBean marketingTagBean = new MarketingTagBean();
                marketingTagBean.setName("满减");
                marketingTagBean.setColor("#FF7A32");
                list.add(marketingTagBean);
            }
            // The tag list is handed over together with the title, although setText above has
            // already filled the same view.
            tagTextView.setContentAndTag(item.getTitle(), list);

            GlideUtils.load(mContext, item.getPictureUrl(), helper.<ImageView>getView(R.id.iv_goods_image));
            // Health status 1 means a health price exists. Constant.isAmbassador then picks either
            // the identity block (market price with sign, health price without) or the normal plus
            // health blocks (market price without sign, health price with).
            if (item.getHealthStatus() == 1) {
                if (Constant.isAmbassador) {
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
                // Any other health status shows only the normal price block.
                helper.setText(R.id.tv_price, MathUtil.priceForAppWithOutSign(item.getMarketPrice()));
                helper.getView(R.id.ll_normal_price).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_health_price).setVisibility(View.GONE);
                helper.getView(R.id.ll_health_price_identity).setVisibility(View.GONE);
            }

            // The sales count is converted to text because setText with an int would be read as a
            // string resource id.
            helper.setText(R.id.tv_sales, String.valueOf(item.getStoreSaleCount()));
            helper.setText(R.id.tv_address, item.getOrigin());

            ImageView ivGoodsIdentification = helper.getView(R.id.iv_goods_identification);
            MyTextView tvGoodsPlace = helper.getView(R.id.tv_goods_place);

            RelativeLayout ll_type = helper.getView(R.id.ll_type);
            TextView tv_st = helper.getView(R.id.tv_st);
            TextView tv_fp = helper.getView(R.id.tv_fp);
            TextView tv_tc = helper.getView(R.id.tv_tc);

            // This is the default state for rows whose source flag is not "1": no badges, no icon,
            // and an empty transparent place label.
            tv_st.setVisibility(View.GONE);
            tv_fp.setVisibility(View.GONE);
            tv_tc.setVisibility(View.GONE);
            ll_type.setVisibility(View.GONE);
            ivGoodsIdentification.setBackgroundResource(0);
            tvGoodsPlace.setText("");
            tvGoodsPlace.setBackgroundColor(Color.argb(0, 255, 255, 255));

            // Only source flag "1" shows the place label, built from the province, city and county
            // names, together with an identification icon.
            if (item.getSourceFlag().equals("1")) {
                tvGoodsPlace.setText(StringUtils.ReplaceCity(item.getProvinceName(), item.getCityName(), item.getCountyName()));
                // Entered only when the tag name holds at least one known category; otherwise the
                // else branch hides the badges and shows the green icon.
                if (item.getGoodsTagName() != null && !TextUtils.isEmpty(item.getGoodsTagName()) && (item.getGoodsTagName().contains("一县一特") || item.getGoodsTagName().contains("1县1特") || item.getGoodsTagName().contains("生态食材") || item.getGoodsTagName().contains("消费扶贫"))) {
                    // The three checks run in order and each may show its own badge, but the icon
                    // is overwritten, so the last matching check wins. For example, a tag
                    // containing both "生态食材" and "消费扶贫" shows both badges with the green icon.
                    if (item.getGoodsTagName().trim().contains("消费扶贫")) {
                        tv_fp.setVisibility(View.VISIBLE);
                        ll_type.setVisibility(View.VISIBLE);
                        ivGoodsIdentification.setBackgroundResource(R.mipmap.ic_identification_yellow);
                    }
                    if (item.getGoodsTagName().trim().contains("生态食材")) {
                        tv_st.setVisibility(View.VISIBLE);
                        ll_type.setVisibility(View.VISIBLE);
                        ivGoodsIdentification.setBackgroundResource(R.mipmap.ic_identification_green);
                    }
                    // Either spelling of this category counts, and its red icon overrides any icon
                    // set earlier.
                    if (item.getGoodsTagName().trim().contains("一县一特") || item.getGoodsTagName().trim().contains("1县1特")) {
                        tv_tc.setVisibility(View.VISIBLE);
                        ll_type.setVisibility(View.VISIBLE);
                        ivGoodsIdentification.setBackgroundResource(R.mipmap.ic_identification_red);
                    }
                    if (TextUtils.isEmpty(item.getGoodsTagName()) || !(item.getGoodsTagName().contains("一县一特") || item.getGoodsTagName().contains("1县1特") || item.getGoodsTagName().contains("生态食材") || item.getGoodsTagName().contains("消费扶贫"))) {
                        ll_type.setVisibility(View.GONE);
                        ivGoodsIdentification.setBackgroundResource(R.mipmap.ic_identification_green);
                    }
                } else {
                    ll_type.setVisibility(View.GONE);
                    ivGoodsIdentification.setBackgroundResource(R.mipmap.ic_identification_green);
                }
            }
        }
    }
}
