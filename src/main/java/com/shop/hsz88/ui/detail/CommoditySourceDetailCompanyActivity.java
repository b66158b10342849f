/*
 * Shows a product's supplier details (logo, name, address and description) on a portrait-only
 * screen. start() serializes a CommoditySourceGoodsBean to JSON in the launching intent,
 * initView() parses it back into a new bean, and initData() copies its supplier fields into the
 * bound views.
 */
package com.shop.hsz88.ui.detail;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseActivity;
import com.shop.hsz88.ui.detail.bean.CommoditySourceGoodsBean;
import com.shop.hsz88.utils.GlideUtils;

public class CommoditySourceDetailCompanyActivity extends BaseActivity {

    /**
     * Intent extra key under which start() writes, and initView() reads, the JSON form of the
     * bean.
     */
    public static final String SOURCE_GOODS = "SourceGoods";

    @BindView(R.id.iv_supplier)
    ImageView ivSupplier;
    @BindView(R.id.tv_brand_company)
    TextView tvBrandCompany;
    @BindView(R.id.tv_company_description)
    TextView tvCompanyDescription;
    @BindView(R.id.tv_company_location)
    TextView tvCompanyLocation;

    private CommoditySourceGoodsBean commoditySourceGoodsBean;


    public static void start(Context context, CommoditySourceGoodsBean bean) {
        Intent intent = new Intent(context, CommoditySourceDetailCompanyActivity.class);
        // Passing JSON text rather than the object means the screen works on a parsed copy, and
        // only what Gson serializes from the bean reaches it.
        intent.putExtra(SOURCE_GOODS, new Gson().toJson(bean));
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        String sourceGoodsData = this.getIntent().getStringExtra(SOURCE_GOODS);
        commoditySourceGoodsBean = new Gson().fromJson(sourceGoodsData, CommoditySourceGoodsBean.class);
    }

    @Override
    protected void initData() {
        // Gson returns null for a missing extra, so a launch without start() leaves the views with
        // their layout defaults.
        if (commoditySourceGoodsBean == null) return;

        GlideUtils.loadHeadPortraitIsError(this, commoditySourceGoodsBean.getSupplierLogo(), ivSupplier, R.mipmap.ic_store_source_default_avatar);
        tvBrandCompany.setText(commoditySourceGoodsBean.getSupplierName());
        tvCompanyLocation.setText(commoditySourceGoodsBean.getSupplierAddress());
        tvCompanyDescription.setText(commoditySourceGoodsBean.getCompanyDescription());
    }

    @OnClick(R.id.iv_back)
    void OnClick(View v) {
        // Only iv_back is wired to this handler, and it just closes the screen.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commodity_source_detail_company;
    }
}
