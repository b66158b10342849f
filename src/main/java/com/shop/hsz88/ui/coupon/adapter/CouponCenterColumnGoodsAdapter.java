/*
 * Binds each goods entry of a coupon column to one image cell of the grid that
 * CouponCenterColumnAdapter builds, loading the goods photo through GlideUtils.
 */
package com.shop.hsz88.ui.coupon.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseCompatAdapter;
import com.shop.hsz88.ui.coupon.bean.CouponCenterColumnBean;
import com.shop.hsz88.utils.GlideUtils;

public class CouponCenterColumnGoodsAdapter extends BaseCompatAdapter<CouponCenterColumnBean.ColumnBean.GoodsBean, BaseViewHolder> {

    public CouponCenterColumnGoodsAdapter() {
        super(R.layout.item_coupon_center_column_goods_list);
    }

    @Override
    protected void convert(final BaseViewHolder helper, CouponCenterColumnBean.ColumnBean.GoodsBean item) {
        // A null or empty photo path shows the default_no placeholder. A path containing http
        // anywhere is loaded as given, and any other path is treated as relative and prefixed with
        // the image host.
        if (!TextUtils.isEmpty(item.getGoodsMainPhoto())) {
            //相对路径时拼接图片服务器地址
            if (item.getGoodsMainPhoto().contains("http")) {
                GlideUtils.loadIsError(mContext, item.getGoodsMainPhoto(), (ImageView) helper.getView(R.id.iv_coupon_goods_image));
            } else {
                GlideUtils.loadIsError(mContext, "https://static01.example/" + item.getGoodsMainPhoto(), (ImageView) helper.getView(R.id.iv_coupon_goods_image));
            }
        } else {
            GlideUtils.load(mContext, R.mipmap.default_no, (ImageView) helper.getView(R.id.iv_coupon_goods_image));
        }
    }
}
