/*
 * Lists shipping warehouses, giving each a one-based numbered label, its name, and its address
 * under a fixed address caption.
 */
package com.shop.hsz88.ui.detail.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.ui.detail.bean.CommoditySourceGoodsBean;

public class CommodityWareHouseAdapter extends BaseQuickAdapter<CommoditySourceGoodsBean.WareHouseBean, BaseViewHolder> {

    public CommodityWareHouseAdapter() {
        super(R.layout.item_warehouse);

    }

    @Override
    protected void convert(BaseViewHolder helper, CommoditySourceGoodsBean.WareHouseBean item) {
        // The number is the holder's position plus one, so the first row reads 发货仓库1.
        helper.setText(R.id.tv_warehouse_id,
                "发货仓库"+(helper.getPosition()+1));
        helper.setText(R.id.tv_warehouse_name,item.getWarehouse_name());
        helper.setText(R.id.tv_warehouse_address,item.getAddress());
        helper.setText(R.id.warehouse_address, "发货地址");
    }


}
