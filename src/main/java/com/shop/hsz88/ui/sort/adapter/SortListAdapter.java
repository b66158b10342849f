/*
 * Binds one goods row in a product list: a title with up to three colored promotion tags, the
 * image, and a price block that depends on health status and the global ambassador flag. It also
 * shows the sales count and province, and for items whose source flag is "1" a place line plus a
 * category badge chosen from the goods tag name. Every badge view is reset on each bind before
 * being set.
 */
package com.shop.hsz88.ui.sort.adapter;

import android.graphics.Color;
import android.text.TextUtils;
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

public class SortListAdapter extends BaseQuickAdapter<SortListBean.GoodsListBean, BaseViewHolder> {

    public SortListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SortListBean.GoodsListBean item) {
        TagTextView ttvTitle = helper.getView(R.id.tv_title);


        // Tags are added in the fixed order pin, give, reduce, each only when its flag equals 1.
        // An item with none passes an empty list, so the title shows without tags.
        List<MarketingTagBean> tags = new ArrayList<MarketingTagBean>();
        if (item.getPin() == 1) {
            MarketingTagBean tag = new MarketingTagBean();
            tag.setName("拼一拼");
            tag.setColor("#FF7A32");
            tags.add(tag);
        }
        if (item.getEnoughGive() == 1) {
            MarketingTagBean tag = new MarketingTagBean();
            tag.setName("满送");
            tag.setColor("#03C343");
            tags.add(tag);
        }
        if (item.getEnoughReduce() == 1) {
            MarketingTagBean tag = new MarketingTagBean();
            tag.setName("满减");
            tag.setColor("#FF7A32");
            tags.add(tag);
        }
        ttvTitle.setContentAndTag(item.getTitle(), tags);

        GlideUtils.load(mContext, item.getPictureList(), ((ImageView) helper.getView(R.id.iv_goods_image)));
        // Health status 1 picks one of two health layouts, and any other value shows only the
        // normal price row. Ambassadors get a single identity row with the normal price signed and
        // the health price unsigned. Others see the normal and health rows, with the signing
        // reversed.
        if (item.getHealthStatus() == 1) {
            if (Constant.isAmbassador) {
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


        helper.setText(R.id.tv_sales, String.valueOf(item.getStoreSaleCount()));
        helper.setText(R.id.tv_address, item.getProvinceName());

        MyTextView tvGoodsPlace = helper.getView(R.id.tv_goods_place);
        RelativeLayout ll_type = helper.getView(R.id.ll_type);
        ImageView ivGoodsIdentification = helper.getView(R.id.iv_goods_identification);
        TextView tvST = helper.getView(R.id.tv_st);
        TextView tvFP = helper.getView(R.id.tv_fp);
        TextView tvTC = helper.getView(R.id.tv_tc);
        // Rows are recycled, so everything is cleared first; otherwise a row would keep the
        // previous item's type labels, icon and place text. Items whose source flag is not "1" end
        // here, with labels hidden, no icon and an empty transparent place line.
        tvST.setVisibility(View.GONE);
        tvFP.setVisibility(View.GONE);
        tvTC.setVisibility(View.GONE);
        ll_type.setVisibility(View.GONE);
        ivGoodsIdentification.setBackgroundResource(0);
        tvGoodsPlace.setText("");
        tvGoodsPlace.setBackgroundColor(Color.argb(0, 255, 255, 255));
        if (item.getSourceFlag().equals("1")) {
            // The place line combines province, city and county through StringUtils.ReplaceCity.
            // It is set before the tag checks, so it shows whatever the tag holds.
            tvGoodsPlace.setText(StringUtils.ReplaceCity(item.getProvinceName(), item.getCityName(), item.getCountyName()));
            if (item.getGoodsTagName() != null && !TextUtils.isEmpty(item.getGoodsTagName())) {
                // The three checks below are not exclusive: each matching phrase shows its own
                // label, and the last match sets the icon. For example, a tag holding both the
                // tvFP phrase and the tvST phrase shows both labels with the green icon, and a tag
                // with either county phrase always ends with the red icon.
                if (item.getGoodsTagName().contains("一县一特") || item.getGoodsTagName().contains("1县1特") || item.getGoodsTagName().contains("生态食材") || item.getGoodsTagName().contains("消费扶贫")) {
                    if (item.getGoodsTagName().trim().contains("消费扶贫")) {
                        tvFP.setVisibility(View.VISIBLE);
                        ll_type.setVisibility(View.VISIBLE);
                        ivGoodsIdentification.setBackgroundResource(R.mipmap.ic_identification_yellow);
                    }
                    if (item.getGoodsTagName().trim().contains("生态食材")) {
                        tvST.setVisibility(View.VISIBLE);
                        ll_type.setVisibility(View.VISIBLE);
                        ivGoodsIdentification.setBackgroundResource(R.mipmap.ic_identification_green);
                    }
                    if (item.getGoodsTagName().trim().contains("一县一特") || item.getGoodsTagName().trim().contains("1县1特")) {
                        tvTC.setVisibility(View.VISIBLE);
                        ll_type.setVisibility(View.VISIBLE);
                        ivGoodsIdentification.setBackgroundResource(R.mipmap.ic_identification_red);
                    }
                    if (!TextUtils.isEmpty(item.getGoodsTagName()) && !item.getGoodsTagName().contains("一县一特") && !item.getGoodsTagName().contains("1县1特") && !item.getGoodsTagName().contains("生态食材") && !item.getGoodsTagName().contains("消费扶贫")) {
                        ll_type.setVisibility(View.GONE);
                        ivGoodsIdentification.setBackgroundResource(R.mipmap.ic_identification_green);
                    }
                } else {
                    // A non-empty tag with none of the known phrases gets the green icon and no
                    // type row, the same as an empty or null tag.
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
