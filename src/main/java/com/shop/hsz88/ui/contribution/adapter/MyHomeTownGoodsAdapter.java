/*
 * Binds a hometown goods card with three parts. The name goes into a tag-capable title view with
 * no tags, and the picture is loaded with the static host prefixed to relative paths. One of two
 * price displays is then shown: the health price block replaces the normal price only when the
 * item's health status is 1 and the global ambassador flag is set.
 */
package com.shop.hsz88.ui.contribution.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseCompatAdapter;
import com.shop.hsz88.constant.Constant;
import com.shop.hsz88.ui.contribution.bean.MyHometownGoodsBean;
import com.shop.hsz88.ui.home.bean.MarketingTagBean;
import com.shop.hsz88.utils.GlideUtils;
import com.shop.hsz88.utils.MathUtil;
import com.shop.hsz88.widgets.TagTextView;

import java.util.ArrayList;

public class MyHomeTownGoodsAdapter extends BaseCompatAdapter<MyHometownGoodsBean.GoodsInfoBean, BaseViewHolder> {
    public MyHomeTownGoodsAdapter() {
        super(R.layout.item_my_hometown_goods_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyHometownGoodsBean.GoodsInfoBean item) {
        // A null item leaves the row untouched, so it keeps whatever a recycled view last showed.
        if(item!=null){
            TagTextView tagTextView =helper.getView(R.id.tv_title);
            // An empty list is passed, so the title shows the goods name with no marketing tags.
            ArrayList<MarketingTagBean> mList=new ArrayList<>();

            tagTextView.setContentAndTag(item.getGoodsName(),mList);

            // A relative path such as "g/7.jpg" becomes the static host followed by "g/7.jpg"; a
            // path containing "http" is used unchanged.
            if(item.getPictureUrl().contains("http")){
                GlideUtils.load(mContext, item.getPictureUrl(),helper.getView(R.id.iv_goods_image));
            }else {
                GlideUtils.load(mContext, "https://static.example/"+item.getPictureUrl(),helper.getView(R.id.iv_goods_image));
            }

            // Every branch sets the visibility of both price views, so a recycled row cannot keep
            // the wrong price block. Constant.isAmbassador is read at bind time, so rows bound
            // before it changes keep their old choice until they are bound again.
            if(item.getHealthStatus()==1){
                if(Constant.isAmbassador){
                    helper.getView(R.id.ll_health_price).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_price).setVisibility(View.GONE);
                    helper.setText(R.id.tv_health_price, MathUtil.priceForAppWithSign(item.getHealthPrice()));
                }else {
                    helper.getView(R.id.ll_health_price).setVisibility(View.GONE);
                    helper.getView(R.id.tv_price).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_price, MathUtil.priceForAppWithSign(item.getPrice()));
                }
            }else {
                helper.getView(R.id.ll_health_price).setVisibility(View.GONE);
                helper.getView(R.id.tv_price).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_price, MathUtil.priceForAppWithSign(item.getPrice()));
            }
        }
    }
}
