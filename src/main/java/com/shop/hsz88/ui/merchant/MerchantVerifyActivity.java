/*
 * A static info screen whose title and back arrow are set in initData. Its apply button opens the
 * merchant form through MerchantInfoActivity.createMerchant and then closes this page.
 */
package com.shop.hsz88.ui.merchant;

import android.os.Bundle;
import android.widget.TextView;

import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseActivity;

/**
 * 商家认证：已绑定手机、还没有店铺的用户从"我的"页进入，说明入驻需要的资料，"立即申请"去填写商家资质。
 */
public class MerchantVerifyActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_verify;
    }

    /**
     * Nothing to set up here; all views are wired in initData.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        TextView title = findViewById(R.id.top_view_text);
        title.setText("商家认证");
        findViewById(R.id.top_view_back).setOnClickListener(v -> finish());
        // 填写页提交成功后直接去结果页，本页不再留在栈里
        findViewById(R.id.btn_apply).setOnClickListener(v -> {
            MerchantInfoActivity.createMerchant(this);
            finish();
        });
    }
}
