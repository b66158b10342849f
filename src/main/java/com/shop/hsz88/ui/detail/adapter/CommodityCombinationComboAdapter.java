/*
 * Binds each combination-package goods entry into a shared row layout, showing its name, its price
 * formatted without a currency sign and a product image. Only the row at adapter position 0 shows
 * the combination header block, and every other row hides it.
 */
package com.shop.hsz88.ui.detail.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.ui.detail.bean.CommodityGoodsBean;
import com.shop.hsz88.utils.GlideUtils;
import com.shop.hsz88.utils.MathUtil;

/**
 * @Description 商品详情组合搭配适配器
 */
public class CommodityCombinationComboAdapter
        extends BaseQuickAdapter<CommodityGoodsBean.CombinationBean.GoodsSkuInfoBean.goodsBean, BaseViewHolder> {

    public CommodityCombinationComboAdapter() {
        super(R.layout.item_combination_mountings_layout);

    }


    @Override
    protected void convert(BaseViewHolder helper, CommodityGoodsBean.CombinationBean.GoodsSkuInfoBean.goodsBean item) {
        // Visibility is set in both branches because recycled holders keep whatever state the
        // previous row left on them.
        if (helper.getAdapterPosition() == 0) {
            helper.getView(R.id.ll_combination).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.ll_combination).setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_title, item.getGoodsName());
        helper.setText(R.id.tv_price, MathUtil.priceForAppWithOutSign(item.getPrice()));

        if (item.getImg() != null){
            // A path containing "http" anywhere is loaded as is, while any other path, such as
            // "goods/a.jpg", is appended to the fixed static host base; a null image loads the
            // default placeholder.
            if (item.getImg().contains("http")){
                GlideUtils.loadIsError(mContext, item.getImg(), helper.getView(R.id.iv_goods_image), R.mipmap.default_no);
            }else {
                GlideUtils.loadIsError(mContext, "https://static.shop.example/" + item.getImg(), helper.getView(R.id.iv_goods_image), R.mipmap.default_no);
            }
        }else {
            GlideUtils.load(mContext, R.mipmap.default_no, helper.getView(R.id.iv_goods_image));
        }
    }
}
