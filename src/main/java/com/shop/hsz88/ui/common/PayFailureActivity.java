/*
 * A screen that reports a failed payment and shows the amount still due, rebuilt from extras that
 * goFailure packs into the launching Intent. It offers three exits: go back, return to the main
 * screen, or retry through PayActivity with the same order data.
 */
package com.shop.hsz88.ui.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseActivity;
import com.shop.hsz88.utils.MathUtil;

/**
 * 描    述：支付失败
 */

public class PayFailureActivity extends BaseActivity {

    @BindView(R.id.top_view_back)
    ImageView topViewBack;
    @BindView(R.id.top_view_text)
    TextView topViewText;
    @BindView(R.id.tv_money)
    TextView tvMoney;

    private long orderTime;
    private String payId;
    private String platformCode;
    private double payMoney;

    /**
     * The extra keys written here must match the ones read in initData.
     */
    public static void goFailure(Context context, long createTime, String payId, double payMoney, String platformCode) {
        Intent intent = new Intent(context, PayFailureActivity.class);
        intent.putExtra("orderTime", createTime);
        intent.putExtra("payId", payId);
        intent.putExtra("payMoney", payMoney);
        intent.putExtra("platformCode", platformCode);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_failure;
    }

    @Override
    protected void initView(Bundle bundle) {
    }

    @Override
    protected void initData() {
        topViewText.setText("支付失败");
        Intent intent = getIntent();
        if (intent != null) {
            payId = intent.getStringExtra("payId");
            platformCode = intent.getStringExtra("platformCode");
            // A missing extra reads as 0, so the screen would show a zero amount rather than fail.
            orderTime = intent.getLongExtra("orderTime", 0);
            payMoney = intent.getDoubleExtra("payMoney", 0);
            tvMoney.setText("待付金额" + MathUtil.priceForAppWithOutSign(payMoney));
        }
    }

    @OnClick({R.id.top_view_back, R.id.continue_shop, R.id.continue_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_view_back:
                finish();
                break;
            case R.id.continue_shop:
                setStartActivity();
                break;
            case R.id.continue_pay:
                // Passes the same order data to PayActivity and finishes, so this failure screen
                // is not left on the back stack.
                PayActivity.goPay(this, orderTime, payId, payMoney, platformCode);
                finish();
                break;
        }
    }

    private void setStartActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Any key finishes the screen before the key is passed to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        finish();
        return super.onKeyDown(keyCode, event);
    }
}
