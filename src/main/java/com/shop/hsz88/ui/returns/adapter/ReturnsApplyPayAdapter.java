/*
 * Renders each goods line of an order inside a returns request with its image, name, spec text,
 * price and count.
 */
package com.shop.hsz88.ui.returns.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.ui.order.bean.OrderDetailPayBean;
import com.shop.hsz88.utils.GlideUtils;
import com.shop.hsz88.utils.MathUtil;
import com.shop.hsz88.utils.ResourUtils;

public class ReturnsApplyPayAdapter extends BaseQuickAdapter<OrderDetailPayBean.OrderBean.GoodsBean, BaseViewHolder> {

    public ReturnsApplyPayAdapter() {
        super(R.layout.returnsapp_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailPayBean.OrderBean.GoodsBean item) {
        GlideUtils.load(mContext, item.getGoods_mainphoto_path(), (ImageView) helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_title, item.getGoods_name());

        // "<br>" and "<br/>" are removed while "</br>" becomes four spaces, so "Red</br>L" shows
        // as "Red    L".
        String goods_gsp_val = item.getGoods_gsp_val()
                .replaceAll("<br>", "")
                .replaceAll("</br>", "    ")
                .replaceAll("<br/>", "");
        if (!TextUtils.isEmpty(goods_gsp_val)) {
            helper.getView(R.id.tv_spec).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_spec, goods_gsp_val);
        } else {
            // INVISIBLE rather than GONE, so the spec line keeps its space in the row when there
            // is no spec text.
            helper.getView(R.id.tv_spec).setVisibility(View.INVISIBLE);
        }
        helper.setText(R.id.tv_symbol, MathUtil.stringKeep2Decimal(item.getGoods_price()));
        int goodsCount = item.getGoods_count();
        // The count is inserted into the format_number string resource.
        helper.setText(R.id.tv_num, String.format(ResourUtils.getString(R.string.format_number), goodsCount));
    }
}
