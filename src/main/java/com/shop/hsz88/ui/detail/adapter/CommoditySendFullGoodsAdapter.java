/*
 * Renders one goods entry of a gift rule: the price formatted to two decimals, the stock count
 * after a fixed label, the name and the main photo.
 */
package com.shop.hsz88.ui.detail.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.ui.detail.bean.CommoditySendFullBean;
import com.shop.hsz88.utils.GlideUtils;
import com.shop.hsz88.utils.MathUtil;

public class CommoditySendFullGoodsAdapter extends BaseQuickAdapter<CommoditySendFullBean.GoodsBean, BaseViewHolder> {

    public CommoditySendFullGoodsAdapter() {
        super(R.layout.item_send_full_goods_layout);

    }

    @Override
    protected void convert(BaseViewHolder helper, CommoditySendFullBean.GoodsBean item) {
        helper.setText(R.id.tv_price, MathUtil.stringKeep2Decimal(item.getGoods_price()));
        // The stock count is appended to the 库存： label as is, with no formatting.
        helper.setText(R.id.tv_goods_count,"库存："+item.getGoods_count());
        helper.setText(R.id.tv_goods_name,item.getGoods_name());
        // Photo paths containing "http" are loaded directly, other paths are appended to the
        // static host base, and a null photo loads the default placeholder instead.
        if (item.getGoods_main_photo() != null){
            if (item.getGoods_main_photo().contains("http")){
                GlideUtils.loadIsError(mContext, item.getGoods_main_photo(), helper.getView(R.id.iv_goods_logo), R.mipmap.default_no);
            }else {
                GlideUtils.loadIsError(mContext, "https://static.shop.example/" + item.getGoods_main_photo(), helper.getView(R.id.iv_goods_logo), R.mipmap.default_no);
            }
        }else {
            GlideUtils.load(mContext, R.mipmap.default_no, helper.getView(R.id.iv_goods_logo));
        }
    }
}
