/*
 * Adapter for the list of combination plans; each row holds a nested horizontal goods list and a
 * purchase button. The type field picks the mode for every row: 0 shows a fixed package at its
 * plan price, and 1 lets the user tick accessories while the price text keeps a running total.
 * Purchase taps go to the optional CommodityCombinationClickListener with the plan price, the row
 * index and, in mode 1, the comma-joined ids of the checked goods. convert reads type on each
 * bind, so a change affects only rows bound afterwards.
 */
package com.shop.hsz88.ui.detail.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.ui.detail.bean.CommodityGoodsBean;
import com.shop.hsz88.utils.MathUtil;
import com.shop.hsz88.widgets.SpacesItemDecoration;

public class CommodityCombinationAdapter extends BaseQuickAdapter<CommodityGoodsBean.CombinationBean.GoodsSkuInfoBean, BaseViewHolder> {
    /**
     * Values other than 0 and 1 leave a row with only its layout manager set.
     */
    private int type = 0;

    public void setType(int type) {
        this.type = type;
    }

    public CommodityCombinationAdapter() {
        super(R.layout.item_commodity_combination);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommodityGoodsBean.CombinationBean.GoodsSkuInfoBean item) {
        RecyclerView recyclerView = helper.getView(R.id.recyclerView_combination_combo);
        // A new layout manager and nested adapter are created on every bind, so a recycled row
        // never keeps the previous plan's goods.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        TextView tv_combination_price = helper.getView(R.id.tv_combination_price);
        if (type == 0) {
            tv_combination_price.setText(MathUtil.keep2decimal(item.getPlan_goods_price()));
            CommodityCombinationComboAdapter commodityCombinationComboAdapter = new CommodityCombinationComboAdapter();
            recyclerView.setAdapter(commodityCombinationComboAdapter);
            recyclerView.addItemDecoration(new SpacesItemDecoration(0));
            commodityCombinationComboAdapter.setNewData(item.getGoods_list());

            helper.getView(R.id.ll_purchase).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (combinationClickListener != null) {
                        // Mode 0 buys the whole package, so no goods ids are sent.
                        combinationClickListener.PurchaseClick(String.valueOf(item.getPlan_goods_price()), String.valueOf(item.getIndex()), "");
                    }
                }
            });

        } else if (type == 1) {
            // Type 1 starts from the first goods price, so it needs a non-empty goods list.
            // Accessories already checked are added back, so a rebound row keeps its total.
            double startPrice = Double.valueOf(item.getGoods_list().get(0).getPrice());
            for (int i = 0; i < item.getGoods_list().size(); i++) {
                if (item.getGoods_list().get(i).isChecked()) {
                    startPrice += Double.valueOf(item.getGoods_list().get(i).getPrice());
                }
            }
            tv_combination_price.setText(MathUtil.keep2decimal(startPrice));
            CommodityCombinationMountingsAdapter commodityCombinationMountingsAdapter = new CommodityCombinationMountingsAdapter();
            recyclerView.setAdapter(commodityCombinationMountingsAdapter);
            recyclerView.addItemDecoration(new SpacesItemDecoration(0));
            // The callback stores the check in the bean and adjusts the shown total instead of
            // recomputing it. At "100.00", checking an accessory priced 25.5 gives 125.5,
            // formatted by MathUtil.keep2decimal; unchecking subtracts the price again. The shown
            // text must therefore parse with Double.valueOf.
            commodityCombinationMountingsAdapter.setOnClickListenterSpModel((position, isCheck) -> {
                // position indexes the same list passed to setNewData below, so it maps straight
                // to the bean being ticked.
                item.getGoods_list().get(position).setChecked(isCheck);
                String s = tv_combination_price.getText().toString();
                double oldPrice = Double.valueOf(s);
                double newPrice = isCheck ? oldPrice + Double.valueOf(commodityCombinationMountingsAdapter.getData().get(position).getPrice())
                        : oldPrice - Double.valueOf(commodityCombinationMountingsAdapter.getData().get(position).getPrice());
                tv_combination_price.setText(MathUtil.keep2decimal(newPrice));
            });
            commodityCombinationMountingsAdapter.setNewData(item.getGoods_list());

            helper.getView(R.id.ll_purchase).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (combinationClickListener != null) {
                        String checkGoodIds = "";
                        int select = 0;
                        // Checked ids are joined with commas, so ids 7 and 9 give "7,9". With none
                        // checked, a toast is shown and the listener is not called.
                        for (int i = 0; i < item.getGoods_list().size(); i++) {
                            if (item.getGoods_list().get(i).isChecked()) {
                                select++;
                                if (checkGoodIds.equals("")) {
                                    checkGoodIds += item.getGoods_list().get(i).getId();
                                } else {
                                    checkGoodIds += "," + item.getGoods_list().get(i).getId();
                                }
                            }
                        }
                        if (select == 0) {
                            ToastUtils.showShort("至少选择一个配件！");
                        } else {
                            // The plan price is sent, not the running total shown in the row.
                            combinationClickListener.PurchaseClick(String.valueOf(item.getPlan_goods_price()), String.valueOf(item.getIndex()), checkGoodIds);
                        }
                    }
                }
            });

        }


    }

    /**
     * Optional; with no listener set, purchase taps do nothing.
     */
    private CommodityCombinationClickListener combinationClickListener;

    public void setCombinationClickListener(CommodityCombinationClickListener combinationClickListener) {
        this.combinationClickListener = combinationClickListener;
    }

    /**
     * All three values arrive as strings, and checkGoodIds is empty in mode 0.
     */
    public interface CommodityCombinationClickListener {
        void PurchaseClick(String price, String index, String checkGoodIds);
    }
}
