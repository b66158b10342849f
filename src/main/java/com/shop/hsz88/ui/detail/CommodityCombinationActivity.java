/*
 * Screen that lists the SKUs of one product combination and returns the user's pick to the caller.
 * start serializes the combination to JSON in the intent, and initView parses it back and titles
 * the page by combination type. initData fills the adapter and installs a click listener that
 * packs the choice into a result with code 88 and finishes.
 */
package com.shop.hsz88.ui.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseActivity;
import com.shop.hsz88.ui.detail.adapter.CommodityCombinationAdapter;
import com.shop.hsz88.ui.detail.bean.CommodityGoodsBean;
import com.shop.hsz88.widgets.SpacesItemDecoration;

public class CommodityCombinationActivity extends BaseActivity {


    @BindView(R.id.recyclerView_combination)
    RecyclerView recyclerView_combination;
    @BindView(R.id.tv_goods_detail)
    TextView tv_goods_detail;

    private CommodityCombinationAdapter combinationAdapter;
    private CommodityGoodsBean.CombinationBean combinationBean;

    /**
     * Use this to launch the screen, because initView expects the "CombinationBean" extra to hold
     * this JSON.
     */
    public static void start(Context context,CommodityGoodsBean.CombinationBean  combination) {
        Intent intent = new Intent(context, CommodityCombinationActivity.class);
        intent.putExtra("CombinationBean",new Gson().toJson(combination));
        context.startActivity(intent);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        String combinationString = getIntent().getStringExtra("CombinationBean");
        combinationBean = new Gson().fromJson(combinationString, CommodityGoodsBean.CombinationBean.class);
        // Only types 0 and 1 set a title, so any other type keeps the layout's default text.
        switch (combinationBean.getType()){
            //套餐组合
            case 0:
                tv_goods_detail.setText("套餐组合");
                break;
                //配件组合
            case 1:
                tv_goods_detail.setText("配件组合");
                break;
        }

    }

    @Override
    protected void initData() {
        // initData reads combinationBean, so it relies on initView having parsed the extra before
        // it.
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView_combination.setLayoutManager(mLinearLayoutManager);
        combinationAdapter = new CommodityCombinationAdapter();
        combinationAdapter.setType(combinationBean.getType());
        recyclerView_combination.setAdapter(combinationAdapter);
        recyclerView_combination.addItemDecoration(new SpacesItemDecoration(0));
        combinationAdapter.setNewData(combinationBean.getCombinPlanGoodsSkuInfo());

        //返回选中数据的价格、index 和 goodsInfoIds
        combinationAdapter.setCombinationClickListener((price, index, goodsInfoIds) -> {
            Intent intent = new Intent();
            // Goods id and type go back as strings, while price, index and goodsInfoIds are passed
            // on as the listener gives them, so the caller must read these exact keys.
            intent.putExtra("goods_id", String.valueOf(combinationBean.getGoodsId()));
            intent.putExtra("combinType", String.valueOf(combinationBean.getType()));
            intent.putExtra("price", price);
            intent.putExtra("skuId", combinationBean.getMainGoodsSkuId());
            intent.putExtra("index", index);
            intent.putExtra("goodsinfoIds", goodsInfoIds);
            // The result is set before finish so that it reaches the caller's onActivityResult
            // under code 88.
            setResult(88, intent);
            finish();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commodity_combination;
    }

    @OnClick({R.id.iv_back})
    void OnClick(View v){
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
}
