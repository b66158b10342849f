/*
 * Fills one cart item row with picture, name, price, spec text and quantity, then uses the item's
 * sale and delete status to decide whether the row is usable. Usable rows show the quantity
 * stepper and checkbox and forward taps to the OnClickListenterModel set by the owner, passing the
 * row's layout position read at tap time. Unusable rows are dimmed. They either keep only the
 * checkbox, when the item is flagged to show for deletion, or lose every listener and are forced
 * unchosen. The item bean carries the chosen flag, so the checkbox and the data stay in step.
 */
package com.shop.hsz88.ui.shopcar.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.ui.shopcar.bean.CartBean;
import com.shop.hsz88.ui.shopcar.itemclick.OnClickListenterModel;
import com.shop.hsz88.utils.GlideUtils;
import com.shop.hsz88.utils.MathUtil;

public class GoodAdapter extends BaseQuickAdapter<CartBean.CartListBean.CartItemBean, BaseViewHolder> {

    /**
     * Must be set before a usable row is tapped, since the tap handlers call it directly.
     */
    private OnClickListenterModel onClickListenterModel = null;

    public GoodAdapter() {
        super(R.layout.item_shopcar_child);
    }

    public void setOnClickListenterModel(OnClickListenterModel onClickListenterModel){
        this.onClickListenterModel = onClickListenterModel;
    }

    @Override
    protected void convert(BaseViewHolder helper, CartBean.CartListBean.CartItemBean good) {

        // A picture containing "http" is loaded as given. Any other value, such as "img/a.jpg", is
        // treated as a relative path and prefixed with a fixed host. A null picture shows the
        // default image instead.
        if(good.picture != null){
            if (good.picture.contains("http")){
                GlideUtils.load(mContext, good.picture, (ImageView) helper.getView(R.id.iv_shopcar_image));
            }else {
                String image = "https://cdn.shop.example/"+good.picture;
                GlideUtils.load(mContext, image, (ImageView) helper.getView(R.id.iv_shopcar_image));
            }
        } else {
            helper.setImageResource(R.id.iv_shopcar_image, R.mipmap.default_no);
        }

        helper.setText(R.id.tv_shopcar_content, good.goodsName);
        helper.setText(R.id.tv_item_money, MathUtil.priceForAppWithSign(good.batchPrice));

        TextView tvStatus = helper.getView(R.id.tv_good_status);

        // Spec text may hold HTML line breaks, and each "<br>" becomes a space, so "Red<br>XL"
        // shows as "Red XL". Null shows an empty string so a reused row keeps no old text.
        if (good.getAttrSku() != null){
            if (good.getAttrSku().contains("<br>")){
                helper.setText(R.id.tv_shopcar_property, good.getAttrSku().replace("<br>"," "));
            }else {
                helper.setText(R.id.tv_shopcar_property, good.getAttrSku());
            }
        } else {
            helper.setText(R.id.tv_shopcar_property, "");
        }

        RelativeLayout llGood=helper.getView(R.id.ll_good);
        LinearLayout llContent=helper.getView(R.id.ll_content);

        LinearLayout llGoods=helper.getView(R.id.ll_goods);
        LinearLayout llNub = helper.getView(R.id.ll_goods_nub);
        TextView et_number=helper.getView(R.id.goods_count);
        ImageView iv_reduce=helper.getView(R.id.iv_reduce);
        ImageView iv_increase=helper.getView(R.id.iv_increase);

        et_number.setText(String.valueOf(good.batchQuantity));

        //单个商品checkbox
        final CheckBox singleCheckBox = helper.getView(R.id.cb_shopcar_select);

        //销售状态和删除标记都为"0"时商品可正常操作
        if("0".equals(good.saleStatus) && "0".equals(good.deleteFlag)){ //正常
            // Full opacity is reset here because a recycled row may have been dimmed by the
            // disabled branch.
            llGoods.setAlpha(1);

            llNub.setVisibility(View.VISIBLE);
            tvStatus.setVisibility(View.GONE);


            //商品选中图标
            singleCheckBox.setVisibility(View.VISIBLE);
            // The checkbox state is taken from the bean on every bind so a recycled row shows this
            // item's choice, not the previous one's.
            singleCheckBox.setChecked(good.isChoosed());

            // 商品 - 减少购物车数量
            iv_reduce.setOnClickListener(view -> onClickListenterModel.doDecrease(helper.getLayoutPosition(), et_number));

            // 商品 + 增加购物车数量
            iv_increase.setOnClickListener(view -> onClickListenterModel.doIncrease(helper.getLayoutPosition(), et_number));

            // 商品单选
            singleCheckBox.setOnClickListener(view -> {
                //将点击的状态赋给对象
                CheckBox checkBox = (CheckBox) view;
                // The bean is updated before the callback so the owner already sees the new chosen
                // state when it reacts.
                good.setChoosed(checkBox.isChecked());
                singleCheckBox.setChecked(checkBox.isChecked());
                onClickListenterModel.onItemClick(good.isChoosed(),view,helper.getLayoutPosition());
            });

            // Tapping either the image area or the content area opens the item detail with its
            // goods id, ownSale value and store id.
            llGood.setOnClickListener(v -> onClickListenterModel.GoodDetail(helper.getLayoutPosition(),good.goodsId,good.ownSale,good.storeId));
            llContent.setOnClickListener(v -> onClickListenterModel.GoodDetail(helper.getLayoutPosition(),good.goodsId,good.ownSale,good.storeId));

        }else {//不正常。
            // Half opacity, the hidden stepper and the shown status label mark an item whose sale
            // status or delete flag is not "0".
            llGoods.setAlpha(0.5f);
            llNub.setVisibility(View.GONE);
            tvStatus.setVisibility(View.VISIBLE);

            // With isShowDelete, the checkbox stays live so such an item can still be picked,
            // while the detail taps are removed and the stepper stays hidden.
            if (good.isShowDelete()){
                llGood.setOnClickListener(null);
                llContent.setOnClickListener(null);
                singleCheckBox.setChecked(good.isChoosed());
                singleCheckBox.setVisibility(View.VISIBLE);
                singleCheckBox.setOnClickListener(view -> {
                    //将点击的状态赋给对象
                    CheckBox checkBox = (CheckBox) view;
                    good.setChoosed(checkBox.isChecked());
                    singleCheckBox.setChecked(checkBox.isChecked());
                    onClickListenterModel.onItemClick(good.isChoosed(), view,helper.getLayoutPosition());
                });

            }else {
                // INVISIBLE keeps the checkbox's space so the row layout does not shift. Clearing
                // the choice on both the view and the bean keeps the item from reading as chosen
                // anywhere the bean is checked.
                singleCheckBox.setVisibility(View.INVISIBLE);
                iv_reduce.setOnClickListener(null);
                iv_increase.setOnClickListener(null);
                singleCheckBox.setOnClickListener(null);
                llGood.setOnClickListener(null);
                llContent.setOnClickListener(null);

                singleCheckBox.setChecked(false);
                good.setChoosed(false);
            }

        }

    }

}
