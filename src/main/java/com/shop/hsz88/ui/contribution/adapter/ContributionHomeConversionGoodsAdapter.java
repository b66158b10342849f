/*
 * Binds one conversion goods item into a list row: it shows the name, the contribution value
 * followed by a fixed suffix, a struck-through price and a thumbnail. An image path containing
 * "http" is loaded as it is, any other path gets the static host prefixed, and a null path shows
 * the app logo instead.
 */
package com.shop.hsz88.ui.contribution.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseCompatAdapter;
import com.shop.hsz88.ui.contribution.bean.ConvertGoodsInfoBean;
import com.shop.hsz88.utils.GlideUtils;
import com.shop.hsz88.utils.MathUtil;

public class ContributionHomeConversionGoodsAdapter extends BaseCompatAdapter<ConvertGoodsInfoBean.GoodsInfoBean,BaseViewHolder> {

    public ContributionHomeConversionGoodsAdapter() {
        super(R.layout.item_contribution_home_conversion_goods);
    }

    @Override
    protected void convert(BaseViewHolder holder, ConvertGoodsInfoBean.GoodsInfoBean item) {
        holder.setText(R.id.tv_title,item.getGoodsName());
        holder.setText(R.id.tv_brief,item.getContributionValue()+"贡献值");

        TextView textView=holder.getView(R.id.tv_price);
        textView.setText(MathUtil.priceForAppWithSign(item.getPrice()));
        //设置中划线
        textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // The test is a substring match, so "http" anywhere in the path counts as a full URL; a
        // path such as "img/a.png" becomes the static host followed by "img/a.png".
        if(item.getPictureUrl()!=null){
            if(item.getPictureUrl().contains("http")){
                GlideUtils.loadAdjustViewBounds(mContext, item.getPictureUrl(),holder.getView(R.id.iv_thumbnail));
            }else {
                GlideUtils.loadAdjustViewBounds(mContext, "https://static.example/"+item.getPictureUrl(),holder.getView(R.id.iv_thumbnail));
            }
        }else {
            GlideUtils.load(mContext, R.mipmap.qdz_logo,holder.getView(R.id.iv_thumbnail));
        }
    }
}
