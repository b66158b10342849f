/*
 * Shows the payment screen for one order, counts down a one-hour payment window from the order
 * time, and starts payment by opening a WeChat mini program page that carries the order data.
 * initData reads the launch extras, registers this screen for payment results, asks the presenter
 * for a token, and starts the countdown. onGetTokenSuccess stores the token and authCode that the
 * mini program path needs. Payment results arrive through the listener callbacks, which open a
 * success or failure screen and finish this one. onDestroy unregisters the listener and stops the
 * countdown.
 */
package com.shop.hsz88.ui.common;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPStaticUtils;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseMvpActivity;
import com.shop.hsz88.ui.order.OrderListActivity;
import com.shop.hsz88.ui.order.PayView;
import com.shop.hsz88.ui.order.bean.TokenCodeBean;
import com.shop.hsz88.ui.order.presenter.PayPresent;
import com.shop.hsz88.utils.BtnClickUtils;
import com.shop.hsz88.utils.IsInstallAppUtils;
import com.shop.hsz88.utils.MathUtil;
import com.shop.hsz88.utils.MyAppUtils;
import com.shop.hsz88.utils.MyLog;
import com.shop.hsz88.utils.MyToast;
import com.shop.hsz88.utils.PayListenerUtils;
import com.shop.hsz88.utils.PayResultListener;
import com.shop.hsz88.utils.PayUtils;
import com.shop.hsz88.utils.TimeUtil;
import com.shop.hsz88.utils.WXPayUtils;
import com.shop.hsz88.widgets.AbandonPayDialog;
import com.shop.hsz88.widgets.ResultPayDialog;
import com.shop.hsz88.widgets.WaitDialog;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Date;

public class PayActivity extends BaseMvpActivity<PayPresent> implements PayView, AbandonPayDialog.IClickListener,
        PayResultListener, ResultPayDialog.ResultClickListener {

    @BindView(R.id.top_view_back)
    ImageView topViewBack;
    @BindView(R.id.top_view_text)
    TextView topViewText;
    @BindView(R.id.tv_total_pay)
    TextView totalPay;
    @BindView(R.id.tv_pay_time)
    TextView tv_pay_time;
    @BindView(R.id.ll_time_out)
    LinearLayout ll_time_out;
    @BindView(R.id.ll_pay_time)
    LinearLayout ll_pay_time;

    @BindView(R.id.pay_sure)
    Button paySure;
    /**
     * Declared but not created or shown anywhere in this class.
     */
    WaitDialog waitDialog;

    /**
     * Order id, sent to the mini program as summaryOrderId and passed on to the result screens.
     */
    private String payId;
    /**
     * Order creation time in epoch milliseconds; the countdown and the createDate parameter are
     * both derived from it.
     */
    private long orderTime;
    private double payMoney;
    /**
     * Formatted order time, rebuilt from orderTime before each launch of the mini program.
     */
    private String time;
    private int mBillId;
    private String platformCode;
    private int payOrderType;

    /**
     * Milliseconds left in the one-hour window, decremented by the counter.
     */
    private long time_difference;
    /**
     * Once true, the pay button stays hidden; nothing in this class resets it.
     */
    private boolean isTimeout;

    private String token;
    private String authCode;
    /**
     * Nothing in this class changes it from 4, so the pay button always takes the WeChat install
     * check.
     */
    private int typetag = 4;


    private Handler mHander = new Handler();
    /**
     * Ticks once per second on the main thread by posting itself again. Example: with 1500 ms left
     * it shows 500 ms and reposts; on the next tick 500 < 1000, so it switches to the timed-out
     * layout and stops.
     */
    private Runnable mCounter = new Runnable() {
        @Override
        public void run() {
            if (time_difference < 1000) {
                isTimeout = true;
                paySure.setVisibility(View.GONE);
                ll_time_out.setVisibility(View.VISIBLE);
                ll_pay_time.setVisibility(View.GONE);
            } else {
                time_difference -= 1000;
                tv_pay_time.setText(TimeUtil.timeStamp2Date(time_difference, "mm:ss"));
                mHander.postDelayed(this, 1000);
            }
        }
    };


    @Override
    protected PayPresent createPresenter() {
        return new PayPresent(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }


    @Override
    protected void initData() {
        topViewText.setText("选择支付方式");

        Intent intent = getIntent();
        // Without an intent nothing is read, no listener is registered, no token is requested and
        // no countdown starts.
        if (intent == null) {
            return;
        }

        // Registered before anything else runs so payment callbacks can reach this screen; the
        // matching removal is in onDestroy.
        PayListenerUtils.getInstance(this).addListener(this);

        payId = intent.getStringExtra("payId");
        platformCode = intent.getStringExtra("platformCode");
        orderTime = intent.getLongExtra("orderTime", 0);
        payMoney = intent.getDoubleExtra("payMoney", 0);

        totalPay.setText(MathUtil.priceForAppWithOutSign(payMoney));

        // Token and authCode arrive later through onGetTokenSuccess, so the pay path uses them
        // only after that callback.
        mPresenter.getYptToken();

        Date currentTime = new Date(System.currentTimeMillis());
        // An order at least one hour old opens directly in the timed-out state and starts no
        // countdown.
        if ((currentTime.getTime() - orderTime) >= 60 * 60 * 1000) {
            isTimeout = true;
            paySure.setVisibility(View.GONE);
            ll_time_out.setVisibility(View.VISIBLE);
            ll_pay_time.setVisibility(View.GONE);
        }
        if (!isTimeout) {
            // Example: an order placed 20 minutes ago gives 3,600,000 − 1,200,000 = 2,400,000 ms,
            // which the mm:ss pattern shows as 40:00.
            time_difference = 60 * 60 * 1000 - (currentTime.getTime() - orderTime);
            tv_pay_time.setText(TimeUtil.timeStamp2Date(time_difference, "mm:ss"));
            Log.d("PayDialog", "currentTimeMillis:" + currentTime.getTime());
            Log.d("PayDialog", "orderTime:" + orderTime);
            Log.d("PayDialog", "time_difference:" + time_difference);

            // The first tick is delayed one second because the current value has just been shown.
            mHander.postDelayed(mCounter, 1000);
        }
    }

    /**
     * Builds the intent with the four extras that initData reads, then starts this screen.
     */
    public static void goPay(Context context, long orderTime, String orderId, double payMoney, String platformCode) {
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra("orderTime", orderTime);
        intent.putExtra("payId", orderId);
        intent.putExtra("payMoney", payMoney);
        intent.putExtra("platformCode", platformCode);
        context.startActivity(intent);

    }

    @OnClick({R.id.top_view_back, R.id.pay_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_view_back:
                // Leaving is not immediate: the dialog calls back exit or continuePay.
                new AbandonPayDialog(this, this).show();
                break;
            case R.id.pay_sure:

                MyLog.d("测试", "====" + typetag, new Object[0]);


                // The order time is reformatted on each tap so the path always carries createDate.
                time = TimeUtil.timestamp4Date(orderTime);

                if (typetag == 5) {
                    if (!IsInstallAppUtils.checkAliPayInstalled(this)) {
                        MyToast.showShort(this, "请先安装支付宝客户端");
                        return;
                    }
                } else {
                    if (!IsInstallAppUtils.isWeixinAvilible(this)) {
                        MyToast.showShort(this, "请先安装微信客户端");
                        return;
                    }
                }

                // The path is built and sent only when BtnClickUtils.isFastClick returns true.
                if (BtnClickUtils.isFastClick()) {
                    // If the token request has not returned yet, string concatenation writes the
                    // text null into the token and authCode parameters.
                    String path = "/pages/pay/pay"
                            + "?createDate=" + time
                            + "&summaryOrderId=" + payId
                            + "&payMoney=" + MathUtil.priceForAppWithOutSign(payMoney)
                            + "&token=" + token
                            + "&authCode=" + authCode
                            + "&publicId=" + MyAppUtils.getPublicId()
                            + "&platformCode=" + platformCode;

                    minAppletsPay(path);

                    MyLog.d("test", "pay===" + "/pages/login/login"
                            + "?createDate=" + time
                            + "&summaryOrderId=" + payId
                            + "&payMoney=" + MathUtil.priceForAppWithOutSign(payMoney)
                            + "&publicId=" + MyAppUtils.getPublicId()
                            + "&platformCode=" + platformCode, new Object[0]);
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        MyLog.d("test", "===onResume====", new Object[0]);
        // The stored payment result is only logged here; the screen is not changed.
        String payResult = SPStaticUtils.getString("pay_result");
        if (!TextUtils.isEmpty(payResult)) {
            MyLog.d("test", "===payResult====" + payResult, new Object[0]);
        }
    }

    //小程序支付
    private void minAppletsPay(String path) {
        // Each call creates a new API instance and sends one launch request for the release build
        // of the mini program.
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
        req.path = path;//拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版,正式版：0，测试版：1，体验版：2
        msgApi.sendReq(req);
    }

    /**
     * 阿里支付
     */
    public void aliPay(String param) {
        PayUtils.getInstance(this).toAliPay(param);
    }

    /**
     * 微信支付
     */
    private void wxPay(String appId, String partnerId, String prepayId, String nonceStr, String timeStamp, String sign) {

        new WXPayUtils.WXPayBuilder()
                .setAppId(appId)
                .setPartnerId(partnerId)
                .setPrepayId(prepayId)
                .setPackageValue("Sign=WXPay")
                .setNonceStr(nonceStr)
                .setTimeStamp(timeStamp)
                .setSign(sign)
                .build()
                .toWXPayNotSign(this);
    }


    @Override
    public void onGetTokenSuccess(TokenCodeBean msgBean) {
        // Kept both in fields for building the path and in shared preferences under pay_token and
        // authCode.
        this.authCode = msgBean.authCode;
        this.token = msgBean.token;
        SPStaticUtils.put("pay_token", msgBean.token);
        SPStaticUtils.put("authCode", msgBean.authCode);
    }


    @Override
    public void onBackPressed() {
        // The system back button opens the same abandon dialog as the top back icon.
        new AbandonPayDialog(this, this).show();
    }

    @Override
    public void exit() {
        Intent intent = new Intent(this, OrderListActivity.class);
        intent.putExtra("index", 1);
        // CLEAR_TOP together with SINGLE_TOP brings an existing order list screen to the front,
        // removing the screens above it, and opens the list at index 1; this screen then finishes.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void resultPay() {

    }

    @Override
    public void continuePay() {
        // Rebuilds the same path as the pay button but skips the install check and the click
        // check.
        time = TimeUtil.timestamp4Date(orderTime);
        String path = "/pages/pay/pay"
                + "?createDate=" + time
                + "&summaryOrderId=" + payId
                + "&payMoney=" + MathUtil.priceForAppWithOutSign(payMoney)
                + "&token=" + token
                + "&authCode=" + authCode
                + "&publicId=" + MyAppUtils.getPublicId()
                + "&platformCode=" + platformCode;

        minAppletsPay(path);
    }

    @Override
    public void onPaySuccess() {
        // Success and failure both hand the order data to the next screen and finish this one, so
        // the screen is not left behind in the back stack.
        PaySuccessActivity.goSuccess(this,orderTime, payId, payMoney);
        finish();
        MyLog.d("test", "===onPaySuccess====", new Object[0]);
    }

    @Override
    public void onPayError() {
        MyToast.showShort(this, "支付错误");
        MyLog.d("test", "==onPayError===", new Object[0]);
        PayFailureActivity.goFailure(this, orderTime, payId, payMoney,platformCode);
        finish();
    }

    @Override
    public void OnPaySuccess(Object t) {

    }

    @Override
    public void onPayCancel() {
        // A cancel is handled like an error except that no toast is shown.
        PayFailureActivity.goFailure(this, orderTime, payId, payMoney,platformCode);
        finish();
        MyLog.d("test", "==onPayCancel===", new Object[0]);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PayListenerUtils.getInstance(this).removeListener(this);
        // Removing the pending callback stops the counter from running and touching views after
        // the screen is gone.
        mHander.removeCallbacks(mCounter);
    }
}
