/*
 * Binds each goods line inside a promotion order: name, main photo, signed price, a count prefixed
 * with X, and the spec text with line-break tags removed.
 */
package com.shop.hsz88.ui.mine.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.ui.mine.bean.PromoteBean;
import com.shop.hsz88.utils.GlideUtils;
import com.shop.hsz88.utils.MathUtil;

public class PromoteItemAdapter extends BaseQuickAdapter<PromoteBean.ListBean.ItemsBean.GoodsBean, BaseViewHolder> {
public PromoteItemAdapter() {
        super(R.layout.item_promote_good);
        }

@Override
protected void convert(BaseViewHolder helper, PromoteBean.ListBean.ItemsBean.GoodsBean item) {
        helper.setText(R.id.tvTitle, item.getGoods_name());
        GlideUtils.load(mContext, item.getGoods_mainphoto_path(), (ImageView) helper.getView(R.id.iv_good));
        helper.setText(R.id.tvRebate, MathUtil.priceForAppWithSign(item.getGoods_price()));

        helper.setText(R.id.tvmun, "X" + item.getGoods_count());
        // The three tags are replaced in order: <br> and <br/> vanish and </br> becomes four
        // spaces, e.g. "Red</br>L<br>" becomes "Red    L".
        String goods_gsp_val = item.getGoods_gsp_val()
        .replaceAll("<br>", "")
        .replaceAll("</br>", "    ")
        .replaceAll("<br/>", "");
        if (!TextUtils.isEmpty(goods_gsp_val)) {
        helper.getView(R.id.tvSpec).setVisibility(View.VISIBLE);
        helper.setText(R.id.tvSpec, goods_gsp_val);
        } else {
        // INVISIBLE rather than GONE keeps the spec line's space in the layout when the spec is
        // empty.
        helper.getView(R.id.tvSpec).setVisibility(View.INVISIBLE);
        }
        }
}
