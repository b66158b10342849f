/*
 * A screen that confirms a successful payment and shows the amount paid, read from extras that
 * goSuccess puts into the launching Intent. From here the user can go back, return to the main
 * screen, or open the order list with its index 3 tab selected.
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
import com.shop.hsz88.ui.order.OrderListActivity;
import com.shop.hsz88.utils.MathUtil;

/**
 * 描    述：支付完成
 */

public class PaySuccessActivity extends BaseActivity {

    @BindView(R.id.top_view_back)
    ImageView topViewBack;
    @BindView(R.id.top_view_text)
    TextView topViewText;
    @BindView(R.id.tv_money)
    TextView tvMoney;

    private long orderTime;
    private String payId;
    private double payMoney;

    /**
     * The extra keys written here must match the ones initData reads; no platform code is passed,
     * unlike the failure screen.
     */
    public static void goSuccess(Context context, long createTime, String payId, double payMoney) {
        Intent intent = new Intent(context, PaySuccessActivity.class);
        intent.putExtra("orderTime", createTime);
        intent.putExtra("payId", payId);
        intent.putExtra("payMoney", payMoney);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void initView(Bundle bundle) {
    }

    @Override
    protected void initData() {
        topViewText.setText("支付成功");
        Intent intent = getIntent();
        if (intent != null) {
            payId = intent.getStringExtra("payId");
            orderTime = intent.getLongExtra("orderTime", 0);
            // A missing amount extra reads as 0.
            payMoney = intent.getDoubleExtra("payMoney", 0);
            tvMoney.setText("实付金额 " + MathUtil.priceForAppWithOutSign(payMoney));
        }
    }

    @OnClick({R.id.top_view_back, R.id.continue_shop, R.id.go_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_view_back:
                finish();
                break;
            case R.id.continue_shop:
                setStartActivity();
                break;
            // CLEAR_TOP with SINGLE_TOP reuses an existing order list instance and clears the
            // screens above it, instead of stacking a new one.
            case R.id.go_order:
                Intent intent1 = new Intent(this, OrderListActivity.class);
                intent1.putExtra("index", 3);
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent1.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent1);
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
     * Any key closes the screen before the key is passed to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        finish();
        return super.onKeyDown(keyCode, event);
    }
}
