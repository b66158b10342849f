/*
 * Binds favorited goods into swipe-to-delete rows and forwards user actions to a host through
 * OnDeleteClickLister. convert loads the picture, chooses between the health-ambassador price and
 * the normal price, dims rows for inactive goods and attaches click handlers. The handlers read
 * mDeleteClickListener only when clicked, so the listener can be set before or after binding.
 */
package com.shop.hsz88.ui.mine.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.constant.Constant;
import com.shop.hsz88.ui.mine.bean.FavoriteBean;
import com.shop.hsz88.utils.GlideUtils;
import com.shop.hsz88.utils.MathUtil;
import com.shop.hsz88.utils.MyLog;
import com.shop.hsz88.utils.MyToast;
import com.shop.hsz88.widgets.SwipeMenuLayout;

public class FavoriteAdapter extends BaseQuickAdapter<FavoriteBean.resultBean, BaseViewHolder> {

    public FavoriteAdapter(int layoutId) {
        super(layoutId);
    }

    /**
     * Single host callback. While it is null, swipe-delete and row clicks only write a log entry.
     */
    private OnDeleteClickLister mDeleteClickListener;

    @Override
    protected void convert(BaseViewHolder helper, FavoriteBean.resultBean item) {
        // A null or empty photo path skips the image load.
        if (!TextUtils.isEmpty(item.getGoods_photo())) {
            if (item.getGoods_photo().contains("http")) {
                GlideUtils.loadIsError(mContext, item.getGoods_photo(), helper.getView(R.id.iv_pic));
            } else {
                GlideUtils.loadIsError(mContext, "https://static.shop.example/" + item.getGoods_photo(), helper.getView(R.id.iv_pic));
            }
        }
        helper.setText(R.id.tv_title, item.getGoodsName());
        // The health price shows only when healthStatus is 1 and the global Constant.isAmbassador
        // is true. Every other combination shows the normal price through priceForAppWithSign.
        if(item.getHealthStatus() == 1){
            if (Constant.isAmbassador) {
                helper.getView(R.id.ll_health_price).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_price).setVisibility(View.GONE);
                helper.setText(R.id.tv_health_price, MathUtil.priceForAppWithSign(item.getHealthPrice()));
            } else {
                helper.getView(R.id.ll_health_price).setVisibility(View.GONE);
                helper.getView(R.id.tv_price).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_price, MathUtil.priceForAppWithSign(item.getPrice()));
            }
        }else {
            helper.getView(R.id.ll_health_price).setVisibility(View.GONE);
            helper.getView(R.id.tv_price).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_price, MathUtil.priceForAppWithSign(item.getPrice()));
        }
        // Swipe settings are reapplied on every bind: left swipe is enabled and setIos(false) is
        // set.
        SwipeMenuLayout layout=helper.getView(R.id.swipeMenuLayout);
        layout.setIos(false);
        layout.setLeftSwipe(true);
        layout.setSwipeEnable(true);
        TextView tv_status = helper.getView(R.id.tv_status);
        // A row counts as valid only when both goodsStatus and deleteStatus are 0. Otherwise the
        // status label shows and the row is drawn at half opacity.
        if (item.getGoodsStatus() ==0 && item.getDeleteStatus()==0){
            tv_status.setVisibility(View.GONE);
            helper.getView(R.id.layout_favorite).setAlpha(1f);
        }else {
            tv_status.setVisibility(View.VISIBLE);
            helper.getView(R.id.layout_favorite).setAlpha(0.5f);
        }

        // Only the goods ID is passed to the host; the adapter's data is not changed here.
        helper.getView(R.id.btnDelete).setOnClickListener(v -> {

            MyLog.e("测试", "==滑动删除=" + item.getGoodsId());
            //将当前删除的商品ID回调出去
            if (mDeleteClickListener != null) {
                mDeleteClickListener.onDeleteClick(item.getGoodsId());
            }
        });
        // Validity is checked again at click time. Invalid goods show a short toast instead of
        // opening details, and this happens only when a listener is set.
        helper.getView(R.id.layout_favorite).setOnClickListener(v -> {
            MyLog.e("测试", "==点击进去详情页=" + item.getGoodsId());
            if (mDeleteClickListener != null) {
                if (item.getGoodsStatus() ==0 && item.getDeleteStatus()==0) {
                    mDeleteClickListener.startActivityPro(item.getGoodsId(),item.getOwnSale(),item.getStoreId());
                }else {
                    MyToast.showShort(mContext, "商品已失效");
                }
            }
        });
    }

  public   void setOnDeleteClickListener(OnDeleteClickLister listener) {
        this.mDeleteClickListener = listener;
    }
   /**
    * onDeleteClick receives a goods ID. startActivityPro receives the goods ID, the ownSale value
    * and the store ID used to open the detail page.
    */
   public interface OnDeleteClickLister {
        void onDeleteClick(String id);

        void startActivityPro(String goods_id,String ownSale,String storeId);
    }
}
