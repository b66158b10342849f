/*
 * Binds combination accessory goods into the same row layout as the combo list, but every row
 * after position 0 gets a checkbox that mirrors the item's checked flag. Toggling a checkbox
 * writes the new state back to the item, then reports the row position and state to the optional
 * listener set through setOnClickListenterSpModel. Row 0 shows the combination header and no
 * checkbox.
 */
package com.shop.hsz88.ui.detail.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.ui.detail.bean.CommodityGoodsBean;
import com.shop.hsz88.utils.GlideUtils;
import com.shop.hsz88.utils.MathUtil;

/**
 * @Description 商品详情组合搭配适配器
 */
public class CommodityCombinationMountingsAdapter
        extends BaseQuickAdapter<CommodityGoodsBean.CombinationBean.GoodsSkuInfoBean.goodsBean, BaseViewHolder> {

    /**
     * Optional receiver of checkbox changes; when it is null, only the item's own flag is updated.
     */
    private OnClickListenterSpModel onClickListenterSpModel;

    public CommodityCombinationMountingsAdapter() {
        super(R.layout.item_combination_mountings_layout);

    }


    @Override
    protected void convert(BaseViewHolder helper, CommodityGoodsBean.CombinationBean.GoodsSkuInfoBean.goodsBean item) {
        if (helper.getAdapterPosition() == 0) {
            helper.getView(R.id.ll_combination).setVisibility(View.VISIBLE);
            helper.getView(R.id.checkbox).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.ll_combination).setVisibility(View.GONE);
            CheckBox view = helper.getView(R.id.checkbox);
            view.setVisibility(View.VISIBLE);
            // The old listener is cleared before setChecked so that restoring a recycled row's
            // state does not fire the previous item's callback and overwrite that item's flag.
            view.setOnCheckedChangeListener(null);
            view.setChecked(item.isChecked());
            view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    item.setChecked(b);
                    if (onClickListenterSpModel == null) return;
                    // The position is read when the box is toggled rather than captured at bind
                    // time, so it stays correct if rows have moved since binding.
                    onClickListenterSpModel.GoodsCheck(helper.getAdapterPosition(), b);
                }
            });

        }
        helper.setText(R.id.tv_title, item.getGoodsName());
        helper.setText(R.id.tv_price, MathUtil.priceForAppWithOutSign(item.getPrice()));

        if (item.getImg() != null){
            if (item.getImg().contains("http")){
                GlideUtils.loadIsError(mContext, item.getImg(), helper.getView(R.id.iv_goods_image), R.mipmap.default_no);
            }else {
                GlideUtils.loadIsError(mContext, "https://static.shop.example/" + item.getImg(), helper.getView(R.id.iv_goods_image), R.mipmap.default_no);
            }
        }else {
            GlideUtils.load(mContext, R.mipmap.default_no, helper.getView(R.id.iv_goods_image));
        }
    }

    public interface OnClickListenterSpModel {
        void GoodsCheck(int position, boolean checked);
    }

    public void setOnClickListenterSpModel(OnClickListenterSpModel onClickListenterSpModel) {
        this.onClickListenterSpModel = onClickListenterSpModel;
    }

}
