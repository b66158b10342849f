/*
 * Shows cart contents grouped by store. Each row holds a store name, a store checkbox and a nested
 * list whose GoodAdapter renders that store's items. Child callbacks become
 * OnClickListenterSpModel calls that add the store row's position, so the owner receives both a
 * store index and an item index. Detail requests open the commodity detail screen directly. The
 * bean's chosen flag is written before the owner hears of a store checkbox change.
 */
package com.shop.hsz88.ui.shopcar.adapter;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.ui.detail.CommodityDetailActivity;
import com.shop.hsz88.ui.shopcar.bean.CartBean;
import com.shop.hsz88.ui.shopcar.itemclick.OnClickListenterModel;
import com.shop.hsz88.ui.shopcar.itemclick.OnClickListenterSpModel;

public class ShopCarAdapter extends BaseQuickAdapter<CartBean.CartListBean, BaseViewHolder> {

    /**
     * Set by the owner before use, since store and item taps call it directly.
     */
    private OnClickListenterSpModel onClickListenterSpModel = null;

    public ShopCarAdapter() {
        super(R.layout.item_rv_content);
    }

    public void setOnClickListenterSpModel(OnClickListenterSpModel onClickListenterSpModel) {
        this.onClickListenterSpModel = onClickListenterSpModel;
    }

    @Override
    protected void convert(BaseViewHolder helper, CartBean.CartListBean good) {

        //店铺名称
        helper.setText(R.id.tv_shopcar_store_name, good.storeName);
        //店铺全选
        CheckBox checkBox = helper.getView(R.id.store_checkBox);
        checkBox.setChecked(good.isChoosed());
        RecyclerView rvContent = helper.getView(R.id.rv_content);

        // A fresh layout manager and child adapter are made on every bind, so nothing from a
        // recycled row's items carries over.
        rvContent.setLayoutManager(new LinearLayoutManager(mContext));
        rvContent.setNestedScrollingEnabled(false);//处理滑动冲突
        GoodAdapter childAdapter = new GoodAdapter();
        rvContent.setAdapter(childAdapter);

        // replaceData puts this store's item list into the new child adapter.
        childAdapter.replaceData(good.cartResponseVos);

        //店铺点击
        checkBox.setOnClickListener(v -> {
            //将点击的状态赋给对象
            CheckBox cb = (CheckBox) v;
            good.setChoosed(cb.isChecked());
            // The store row position is read at tap time, so it stays correct even after rows
            // above it have moved.
            onClickListenterSpModel.checkGroup(helper.getLayoutPosition(),cb.isChecked());
        });

        //商品单选 - - +
        childAdapter.setOnClickListenterModel(new OnClickListenterModel() {
            //商品点击
            @Override
            public void onItemClick(boolean isChoosed, View view,int childPosition){
                onClickListenterSpModel.checkChild(helper.getLayoutPosition(), childPosition, ((CheckBox) view).isChecked());
            }

            //商品加减
            @Override
            public void doIncrease(int childPosition, View view) {
                // Child position goes first and store position second, and the listener's
                // parameters must match that order.
                onClickListenterSpModel.doIncrease( childPosition,helper.getLayoutPosition(),view);
            }

            @Override
            public void doDecrease(int childPosition, View view) {
                onClickListenterSpModel.doDecrease( childPosition,helper.getLayoutPosition(),view);
            }

            @Override
            public void doUpdate(int childPosition, int number, View view) {
                onClickListenterSpModel.doUpdate( childPosition,helper.getLayoutPosition(),view);
            }

            @Override
            public void GoodDetail(int childPosition, String id,String type,String storeId) {
                CommodityDetailActivity.start(mContext,id,type,storeId);
            }
        });

        //商品详情
        childAdapter.setOnItemClickListener((adapter, view, position) -> {

            switch (view.getId()) {
                case R.id.ll_content:
                case R.id.ll_good:


                    String id = childAdapter.getData().get(position).goodsId;
                    String type = childAdapter.getData().get(position).ownSale;
                    String storeId = childAdapter.getData().get(position).storeId;

                    CommodityDetailActivity.start(mContext,id,type,storeId);


                    break;
            }

        });



    }
}
