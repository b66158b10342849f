/*
 * Binds ThemeGoodBean.ListBean goods to product cards: a title with coloured marketing tags, a
 * picture, a price block chosen by health status and Constant.isAmbassador, sales, origin, and a
 * place badge with an identification icon. Each item-dependent view is reset or set on every path
 * through the price and badge logic, because holders are reused and would otherwise keep another
 * item's tags, prices or badges.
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
import com.shop.hsz88.ui.home.bean.ThemeGoodBean;
import com.shop.hsz88.utils.GlideUtils;
import com.shop.hsz88.utils.MathUtil;
import com.shop.hsz88.utils.StringUtils;
import com.shop.hsz88.widgets.MyTextView;
import com.shop.hsz88.widgets.TagTextView;

import java.util.ArrayList;
import java.util.List;

public class FeaturesGoodAdapter extends BaseCompatAdapter<ThemeGoodBean.ListBean, BaseViewHolder> {
    public FeaturesGoodAdapter() {
        super(R.layout.item_home_good);
    }

    @Override
    protected void convert(BaseViewHolder helper, ThemeGoodBean.ListBean info) {
        // A null item leaves the recycled row exactly as its previous item drew it.
        if (info != null) {
            //商品标题
            helper.setText(R.id.tv_title, info.getTitle());
            TagTextView tagTextView = helper.getView(R.id.tv_title);
            // Tags are appended in a fixed order (pin, then enoughGive, then enoughReduce), each
            // only when its flag equals 1. An item with all three flags shows three tags in that
            // order, and an item with none shows a plain title.
            List<MarketingTagBean> tagList = new ArrayList<>();

            if (info.getPin() == 1) {
                MarketingTagBean tagBean = new MarketingTagBean();
                tagBean.setName("拼一拼");
                tagBean.setColor("#FF7A32");
                tagList.add(tagBean);
            }

            if (info.getEnoughGive() == 1) {
                MarketingTagBean tagBean = new MarketingTagBean();
                tagBean.setName("满送");
                tagBean.setColor("#03C343");
                tagList.add(tagBean);
            }

            if (info.getEnoughReduce() == 1) {
                MarketingTagBean tagBean = new MarketingTagBean();
                tagBean.setName("满减");
                tagBean.setColor("#FF7A32");
                tagList.add(tagBean);
            }
            // This runs after setText, so the tagged content replaces the plain title set just
            // above.
            tagTextView.setContentAndTag(info.getTitle(), tagList);

            GlideUtils.load(mContext, info.getPictureUrl(), (ImageView) helper.getView(R.id.iv_goods_image));
            // Three layouts share the card. Health items shown to ambassadors get only the
            // identity block, health items shown to everyone else get the normal and health
            // blocks, and non-health items get only the normal block. All three visibilities are
            // set in each case.
            if (info.getHealthStatus() == 1) {

                if (Constant.isAmbassador) {
                    helper.getView(R.id.ll_normal_price).setVisibility(View.GONE);
                    helper.getView(R.id.ll_health_price).setVisibility(View.GONE);
                    helper.getView(R.id.ll_health_price_identity).setVisibility(View.VISIBLE);
                    //普通价
                    helper.setText(R.id.tv_normal_price, MathUtil.priceForAppWithSign(info.getMarketPrice()));
                    //大使价
                    helper.setText(R.id.tv_ambassador_price, MathUtil.priceForAppWithOutSign(info.getHealthPrice()));
                } else {
                    // Sign placement flips here: the market price is shown without the currency
                    // sign and the health price with it, the reverse of the ambassador layout.
                    helper.getView(R.id.ll_normal_price).setVisibility(View.VISIBLE);
                    helper.getView(R.id.ll_health_price).setVisibility(View.VISIBLE);
                    helper.getView(R.id.ll_health_price_identity).setVisibility(View.GONE);
                    //普通价
                    helper.setText(R.id.tv_price, MathUtil.priceForAppWithOutSign(info.getMarketPrice()));
                    //大使价
                    helper.setText(R.id.tv_ambassador_price_normal, MathUtil.priceForAppWithSign(info.getHealthPrice()));

                }

            } else {
                //普通价
                helper.setText(R.id.tv_price, MathUtil.priceForAppWithOutSign(info.getMarketPrice()));
                helper.getView(R.id.ll_normal_price).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_health_price).setVisibility(View.GONE);
                helper.getView(R.id.ll_health_price_identity).setVisibility(View.GONE);
            }
            //销量
            helper.setText(R.id.tv_sales, String.valueOf(info.getStoreSaleCount()));
            //地址
            helper.setText(R.id.tv_address, info.getOrigin());

            TextView st_tv = helper.getView(R.id.tv_st);
            TextView fp_tv = helper.getView(R.id.tv_fp);
            TextView tc_tv = helper.getView(R.id.tv_tc);
            RelativeLayout relativeLayout = helper.getView(R.id.ll_type);
            //先全部隐藏
            st_tv.setVisibility(View.GONE);
            fp_tv.setVisibility(View.GONE);
            tc_tv.setVisibility(View.GONE);
            relativeLayout.setVisibility(View.GONE);
            ImageView store_sign = helper.getView(R.id.iv_goods_identification);
            store_sign.setBackgroundResource(0);

            MyTextView tv = helper.getView(R.id.tv_goods_place);
            tv.setText("");
            // Alpha 0 makes the place label's background transparent, and together with the empty
            // text this leaves the label blank unless sourceFlag is "1".
            tv.setBackgroundColor(Color.argb(0, 255, 255, 255));
            if (info.getSourceFlag().equals("1")) {
                tv.setText(StringUtils.ReplaceCity(info.getProvinceName(), info.getCityName(), info.getCountyName()));
                // A tag name that is null, empty or holds none of the four recognised keywords
                // gets no label row and the green icon.
                if (info.getGoodsTagName() == null || TextUtils.isEmpty(info.getGoodsTagName()) || !(info.getGoodsTagName().contains("一县一特") || info.getGoodsTagName().contains("1县1特") || info.getGoodsTagName().contains("生态食材") || info.getGoodsTagName().contains("消费扶贫"))) {

                    relativeLayout.setVisibility(View.GONE);
                    store_sign.setBackgroundResource(R.mipmap.ic_identification_green);
                } else {

                    // The keyword checks run in this order, and each one overwrites the icon, so
                    // the last match wins: red beats green, which beats yellow. A tag name
                    // matching both this check and the last one shows both labels, and its icon
                    // ends up red.
                    if (info.getGoodsTagName().trim().contains("消费扶贫")) {
                        fp_tv.setVisibility(View.VISIBLE);
                        relativeLayout.setVisibility(View.VISIBLE);
                        store_sign.setBackgroundResource(R.mipmap.ic_identification_yellow);
                    }
                    if (info.getGoodsTagName().trim().contains("生态食材")) {
                        st_tv.setVisibility(View.VISIBLE);
                        relativeLayout.setVisibility(View.VISIBLE);
                        store_sign.setBackgroundResource(R.mipmap.ic_identification_green);
                    }
                    if (info.getGoodsTagName().trim().contains("一县一特") || info.getGoodsTagName().trim().contains("1县1特")) {
                        tc_tv.setVisibility(View.VISIBLE);
                        relativeLayout.setVisibility(View.VISIBLE);
                        store_sign.setBackgroundResource(R.mipmap.ic_identification_red);
                    }

                    if (TextUtils.isEmpty(info.getGoodsTagName()) || !(info.getGoodsTagName().contains("一县一特") || info.getGoodsTagName().contains("1县1特") || info.getGoodsTagName().contains("生态食材") || info.getGoodsTagName().contains("消费扶贫"))) {
                        relativeLayout.setVisibility(View.GONE);
                        store_sign.setBackgroundResource(R.mipmap.ic_identification_green);
                    }

                }


            }


        }
    }
}
