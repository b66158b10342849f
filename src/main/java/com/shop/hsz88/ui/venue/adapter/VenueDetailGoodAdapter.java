/*
 * Binds venue goods into the home goods card. Each card has a title with marketing tag chips and
 * the product image. Its price block is chosen by exclusive-activity status and the global
 * ambassador flag, and the card also shows the store sales count. Goods whose source flag is "1"
 * also get an origin text and category labels. Visibilities are set on every bind so a recycled
 * row keeps nothing from its previous item.
 */
package com.shop.hsz88.ui.venue.adapter;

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
import com.shop.hsz88.ui.venue.bean.VenueGoodsBean;
import com.shop.hsz88.utils.GlideUtils;
import com.shop.hsz88.utils.MathUtil;
import com.shop.hsz88.utils.StringUtils;
import com.shop.hsz88.widgets.MyTextView;
import com.shop.hsz88.widgets.TagTextView;

import java.util.ArrayList;
import java.util.List;

public class VenueDetailGoodAdapter extends BaseCompatAdapter<VenueGoodsBean.GoodsBean, BaseViewHolder> {
    public VenueDetailGoodAdapter() {
        super(R.layout.item_home_good);
    }

    @Override
    protected void convert(BaseViewHolder helper, VenueGoodsBean.GoodsBean item) {
        // A null item skips all binding, so the row keeps whatever the recycled view last showed.
        if (null != item) {

            TagTextView tvTitle = helper.getView(R.id.tv_title);
            //添加标签数据
            List<MarketingTagBean> mList = new ArrayList<>();
            if (item.getPin() == 1) {
                MarketingTagBean pinyipin = new MarketingTagBean();
                pinyipin.setName("拼一拼");
                pinyipin.setColor("#FF7A32");
                mList.add(pinyipin);
            }
            if (item.getEnoughGive() == 1) {
                MarketingTagBean manson = new MarketingTagBean();
                manson.setName("满送");
                manson.setColor("#03C343");
                mList.add(manson);
            }
            if (item.getEnoughReduce() == 1) {
                MarketingTagBean mansnr = new MarketingTagBean();
                mansnr.setName("满减");
                mansnr.setColor("#FF7A32");
                mList.add(mansnr);
            }
            tvTitle.setContentAndTag(item.getTitle(), mList);
            // The picture list value is handed straight to GlideUtils.load as the image source.
            GlideUtils.load(mContext, item.getPictureList(), (ImageView) helper.getView(R.id.iv_goods_image));
            //商品金额
            if (item.getHealthStatus() == 1) {  //参加专享活动
                if (Constant.isAmbassador) { //爱心大使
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
            } else {    //普通价格
                helper.setText(R.id.tv_price, MathUtil.priceForAppWithOutSign(item.getPrice()));
                helper.getView(R.id.ll_normal_price).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_health_price).setVisibility(View.GONE);
                helper.getView(R.id.ll_health_price_identity).setVisibility(View.GONE);
            }
            // The sales count is shown as the bare number from getStoreSaleCount.
            helper.setText(R.id.tv_sales,
                    String.valueOf(item.getStoreSaleCount() ));

            ImageView ivGoodsIdentification = helper.getView(R.id.iv_goods_identification);  //家/国/新标识
            MyTextView tvGoodsPlace = helper.getView(R.id.tv_goods_place);
            RelativeLayout ll_type = helper.getView(R.id.ll_type);
            TextView tv_st = helper.getView(R.id.tv_st);
            TextView tv_fp = helper.getView(R.id.tv_fp);
            TextView tv_tc = helper.getView(R.id.tv_tc);
            // All labels, the type layout, the mark background and the place text are cleared
            // first, because only the source flag "1" branch sets them again; other goods must
            // show none of them.
            tv_st.setVisibility(View.GONE);
            tv_fp.setVisibility(View.GONE);
            tv_tc.setVisibility(View.GONE);
            ll_type.setVisibility(View.GONE);
            ivGoodsIdentification.setBackgroundResource(0);
            tvGoodsPlace.setText("");
            // An alpha of 0 makes the place text background fully transparent.
            tvGoodsPlace.setBackgroundColor(Color.argb(0, 255, 255, 255));
            // equals is called on the source flag itself, so it must be non-null; only the exact
            // value "1" gets origin and labels.
            if (item.getSourceFlag().equals("1")) {
                tvGoodsPlace.setText(StringUtils.ReplaceCity(item.getProvinceName(), item.getCityName(), item.getCountyName()));
                // Entry requires a non-null, non-empty tag name containing at least one of the
                // four keywords; all other names go to the final else.
                if (item.getGoodsTagName() != null && !TextUtils.isEmpty(item.getGoodsTagName()) && ((item.getGoodsTagName().contains("一县一特") || item.getGoodsTagName().contains("1县1特") || item.getGoodsTagName().contains("生态食材") || item.getGoodsTagName().contains("消费扶贫")))) {
                    // These checks do not exclude each other. A tag name with several keywords
                    // shows every matching label, and the mark is set by the last match, so red
                    // overrides green, which overrides yellow. For example, a name containing both
                    // "消费扶贫" and "生态食材" shows tv_fp and tv_st with the green mark.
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
                    if (item.getGoodsTagName().trim().contains("一县一特") || (item.getGoodsTagName().trim().contains("1县1特"))) {
                        tv_tc.setVisibility(View.VISIBLE);
                        ll_type.setVisibility(View.VISIBLE);
                        ivGoodsIdentification.setBackgroundResource(R.mipmap.ic_identification_red);
                    }
                    if (!TextUtils.isEmpty(item.getGoodsTagName()) && (item.getGoodsTagName().contains("一县一特") || item.getGoodsTagName().contains("1县1特") || item.getGoodsTagName().contains("生态食材") || item.getGoodsTagName().contains("消费扶贫"))) {
                    } else {
                        ll_type.setVisibility(View.GONE);
                        ivGoodsIdentification.setBackgroundResource(R.mipmap.ic_identification_green);
                    }
                } else {
                    // Tag names with none of the keywords keep the type layout hidden and get the
                    // green mark as the default.
                    ll_type.setVisibility(View.GONE);
                    ivGoodsIdentification.setBackgroundResource(R.mipmap.ic_identification_green);
                }
            }


        }
    }
}
