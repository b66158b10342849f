/*
 * Binds followed-store rows in a swipe-to-delete layout: logo, name, goods-on-sale count, and an
 * invalid label for stores whose status is not 0. Both actions go through the one listener set by
 * setOnDeleteClickListener. The delete button reports the store id, and tapping the row opens the
 * store only when its status is 0, showing a toast otherwise. With no listener set, taps do
 * nothing, not even the toast.
 */
package com.shop.hsz88.ui.mine.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.ui.mine.bean.StoreAttentionBean;
import com.shop.hsz88.utils.GlideUtils;
import com.shop.hsz88.utils.MyToast;
import com.shop.hsz88.widgets.SwipeMenuLayout;

public class StoreAttentionAdapter extends BaseQuickAdapter<StoreAttentionBean.ResultBean, BaseViewHolder> {
    private OnDeleteClickLister mDeleteClickListener;

    public StoreAttentionAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreAttentionBean.ResultBean item) {
        if (!TextUtils.isEmpty(item.getStoreLogo())) {
            // Any logo containing "http" is used as given; GlideUtils receives the default avatar
            // as its error image.
            if (item.getStoreLogo().contains("http")) {
                GlideUtils.loadIsError(mContext, item.getStoreLogo(), (ImageView) helper.getView(R.id.iv_pic), R.mipmap.ic_store_default_avatar);
            } else {
                // relative logo paths are served from the static host
                GlideUtils.loadIsError(mContext, "https://static.example/" + item.getStoreLogo(), (ImageView) helper.getView(R.id.iv_pic), R.mipmap.ic_store_default_avatar);
            }
        } else {
            helper.setImageResource(R.id.iv_pic, R.mipmap.ic_store_default_avatar);
        }
        helper.setText(R.id.tv_title, item.getStoreName());
        helper.setText(R.id.tv_number, "在售商品数量:" + item.getSalesCount());

        SwipeMenuLayout swipeMenuLayout = helper.getView(R.id.swipeMenuLayout);
        TextView tv_store_status = helper.getView(R.id.tv_store_status);
        // Status 0 is an active store, so the arrow shows and the status label hides; any other
        // value swaps them.
        if (item.getStatus() == 0) {
            tv_store_status.setVisibility(View.GONE);
            helper.getView(R.id.iv_goto).setVisibility(View.VISIBLE);

        } else {
            tv_store_status.setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_goto).setVisibility(View.GONE);
        }
        // Swipe is configured again on every bind: left swipe, non-iOS mode, enabled.
        swipeMenuLayout.setIos(false);
        swipeMenuLayout.setLeftSwipe(true);
        swipeMenuLayout.setSwipeEnable(true);
        helper.getView(R.id.btnDelete).setOnClickListener(v -> {
            if (mDeleteClickListener != null) {
                mDeleteClickListener.onDeleteClick(item.getStoreId());
            }

        });

        helper.getView(R.id.layout_attention).setOnClickListener(v -> {
            if (mDeleteClickListener != null) {
                if (item.getStatus() == 0) {
                    // The id is passed here as a string, while onDeleteClick takes the int id.
                    mDeleteClickListener.startActivityPro(String.valueOf(item.getStoreId()));
                } else {
                    MyToast.showShort(mContext, "店铺已失效！");
                }
            }

        });
    }

    public void setOnDeleteClickListener(OnDeleteClickLister deleteClickListener) {
        mDeleteClickListener = deleteClickListener;
    }

    public interface OnDeleteClickLister {
        void onDeleteClick(int id);

        void startActivityPro(String id);
    }
}
