/*
 * Binds product rows from a goods list into a RecyclerView through BaseQuickAdapter's convert
 * callback. For each item it builds marketing tag chips from three integer flags and passes them,
 * with the title and the shared keyword, to TagTextView. It then loads the picture and picks one
 * of three price layouts from the item's health status and the global ambassador flag. For items
 * whose source flag is "1", it also shows a place string and an origin badge. The keyword is one
 * field shared by all rows, so a change reaches a row only when that row is bound again.
 */
package com.shop.hsz88.ui.home.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.constant.Constant;
import com.shop.hsz88.ui.home.bean.MarketingTagBean;
import com.shop.hsz88.ui.sort.bean.SortListBean;
import com.shop.hsz88.utils.GlideUtils;
import com.shop.hsz88.utils.MathUtil;
import com.shop.hsz88.utils.StringUtils;
import com.shop.hsz88.widgets.MyTextView;
import com.shop.hsz88.widgets.TagTextView;

import java.util.ArrayList;
import java.util.List;

public class GoodListAdapter extends BaseQuickAdapter<SortListBean.GoodsListBean, BaseViewHolder> {

    /**
     * Keyword handed to TagTextView for every row; it stays null until setKeyword is called and is
     * passed on unchanged.
     */
    private String keyword;

    /**
     * Only stores the value and does not notify the adapter, so rows already on screen keep the
     * old keyword until they are rebound.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }


    /**
     * layoutId is inflated for every row and must define every view id that convert looks up,
     * because getView results are cast to TagTextView, MyTextView, RelativeLayout and ImageView.
     */
    public GoodListAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SortListBean.GoodsListBean item) {

        TagTextView tvTitle = ((TagTextView) helper.getView(R.id.tv_title));
        // Tags are added in a fixed order (pin, enough-give, enough-reduce), and a flag counts
        // only when it is exactly 1; for example, pin=1 and enoughReduce=1 give two tags with the
        // pin tag first, and no matching flag gives an empty list.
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

        // This overload also takes a background colour resource and the keyword, unlike the
        // two-argument call used for recommendation rows.
        tvTitle.setContentAndTag(R.color.mine_bg, keyword, item.getTitle(), marketingTagBeans);
        Log.d("关键字", "convert: " + keyword);
        GlideUtils.load(mContext, item.getPictureList(), (ImageView) helper.getView(R.id.iv_goods_image));
        // With health status 1, ambassadors see only the identity block, which holds the normal
        // price with sign and the health price without sign. Other users with health status 1 see
        // the normal and health blocks. Every other status shows only the normal block. Each
        // branch sets all three visibilities because recycled holders keep the previous row's
        // state.
        if (item.getHealthStatus() == 1) {
            if (Constant.isAmbassador) {//大使
                helper.getView(R.id.ll_normal_price).setVisibility(View.GONE);
                helper.getView(R.id.ll_health_price).setVisibility(View.GONE);
                helper.getView(R.id.ll_health_price_identity).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_normal_price, MathUtil.priceForAppWithSign(item.getPrice()));
                helper.setText(R.id.tv_ambassador_price, MathUtil.priceForAppWithOutSign(item.getHealthPrice()));
            } else {
                helper.getView(R.id.ll_normal_price).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_health_price).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_health_price_identity).setVisibility(View.GONE);
                helper.setText(R.id.tv_price, MathUtil.priceForAppWithOutSign(item.getPrice()));
                helper.setText(R.id.tv_ambassador_price_normal, MathUtil.priceForAppWithSign(item.getHealthPrice()));
            }
        } else {
            helper.setText(R.id.tv_price, MathUtil.priceForAppWithOutSign(item.getPrice()));
            helper.getView(R.id.ll_normal_price).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_health_price).setVisibility(View.GONE);
            helper.getView(R.id.ll_health_price_identity).setVisibility(View.GONE);
        }
        // String.valueOf makes setText take the CharSequence overload; an int would be read as a
        // string resource id.
        helper.setText(R.id.tv_sales, String.valueOf(item.getStoreSaleCount()));
        helper.setText(R.id.tv_address, item.getProvinceName());


        MyTextView tvPlace = ((MyTextView) helper.getView(R.id.tv_goods_place));
        RelativeLayout typeLayout = helper.getView(R.id.ll_type);
        ImageView identificationImage = helper.getView(R.id.iv_goods_identification);

        TextView stView = helper.getView(R.id.tv_st);
        TextView fpView = helper.getView(R.id.tv_fp);
        TextView tcView = helper.getView(R.id.tv_tc);
        // Reset every badge, the type layout, the identification background and the place text
        // before the source check; without this, a recycled row whose flag is not "1" would keep
        // the previous item's badges. Color.argb with alpha 0 is fully transparent.
        stView.setVisibility(View.GONE);
        fpView.setVisibility(View.GONE);
        tcView.setVisibility(View.GONE);
        typeLayout.setVisibility(View.GONE);
        identificationImage.setBackgroundResource(0);
        tvPlace.setText("");
        tvPlace.setBackgroundColor(Color.argb(0,255,255,255));

        // The source flag is a String here and equals is called on it, so it must be non-null.
        if (item.getSourceFlag().equals("1")) {
            // The place text is built by StringUtils.ReplaceCity from the province, city and
            // county names.
            String place = StringUtils.ReplaceCity(item.getProvinceName(),item.getCityName(),item.getCountyName());
            tvPlace.setText(place);
            // The badge path runs only when the tag name contains at least one of the four marker
            // strings.
            if (item.getGoodsTagName() != null && !TextUtils.isEmpty(item.getGoodsTagName()) && (item.getGoodsTagName().contains("一县一特") || item.getGoodsTagName().contains("1县1特") || item.getGoodsTagName().contains("生态食材") || item.getGoodsTagName().contains("消费扶贫"))) {
                // The three checks are not exclusive: each match shows its own badge, and the
                // identification background is overwritten in turn, so the last match wins. For
                // example, a tag name containing both "消费扶贫" and "一县一特" shows the fp and tc badges
                // with the red image.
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
                if (!TextUtils.isEmpty(item.getGoodsTagName()) && (item.getGoodsTagName().contains("一县一特") || item.getGoodsTagName().contains("1县1特") || item.getGoodsTagName().contains("生态食材") || item.getGoodsTagName().contains("消费扶贫"))) {

                } else {
                    typeLayout.setVisibility(View.GONE);
                    identificationImage.setBackgroundResource(R.mipmap.ic_identification_green);
                }
            } else {
                // A non-matching tag hides the type layout but still sets the green image, whereas
                // items whose source flag is not "1" keep the background cleared to 0.
                typeLayout.setVisibility(View.GONE);
                identificationImage.setBackgroundResource(R.mipmap.ic_identification_green);

            }
        }

    }

}
