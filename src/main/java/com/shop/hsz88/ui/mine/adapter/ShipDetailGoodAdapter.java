/*
 * Binds each goods line of a shipment detail: photo, name, cleaned spec text, a two-decimal price
 * and a formatted count. It also registers the row container for the adapter's child-click
 * callback.
 */
package com.shop.hsz88.ui.mine.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.ui.mine.activity.ship.bean.ShipDetailBean;
import com.shop.hsz88.utils.GlideUtils;
import com.shop.hsz88.utils.MathUtil;

/**
 * Description  商品列表
 */
public class ShipDetailGoodAdapter extends BaseQuickAdapter<ShipDetailBean.OrderBean.GoodsBean, BaseViewHolder> {

    public ShipDetailGoodAdapter() {
        super(R.layout.item_ship_good);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShipDetailBean.OrderBean.GoodsBean item) {
        GlideUtils.load(mContext, item.getGoods_mainphoto_path(), (ImageView) helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_title, item.getGoods_name());

        // <br> and <br/> are removed and </br> becomes four spaces, so "A</br>B" shows as "A
        // B".
        String goods_gsp_val = item.getGoods_gsp_val()
                .replaceAll("<br>", "")
                .replaceAll("</br>", "    ")
                .replaceAll("<br/>", "");
        if (!TextUtils.isEmpty(goods_gsp_val)) {
            helper.getView(R.id.tv_spec).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_spec, goods_gsp_val);
        } else {
            helper.getView(R.id.tv_spec).setVisibility(View.INVISIBLE);
        }
        helper.setText(R.id.tv_money, MathUtil.keep2decimal(item.getGoods_price()));
        // The count is inserted into the format_number string resource.
        helper.setText(R.id.tv_num, String.format(mContext.getString(R.string.format_number), item.getGoods_count()));
        // Clicks on constraintLayout reach the owner's child-click listener with this row's
        // position; they are not handled here.
        helper.addOnClickListener(R.id.constraintLayout);
    }
}
