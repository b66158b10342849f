/*
 * Shows the amount due for an order with a one-hour payment countdown measured from orderTime, and
 * pays by launching a WeChat mini program page. The chained setters must run before show(),
 * because bindView reads payMoney and orderTime when the view is built. bindView asks the
 * presenter for a token, and onGetTokenSuccess stores token and authCode; both pay paths need
 * these before they build the mini program path. Payment results come back through the
 * PayResultListener callbacks registered with PayListenerUtils, which open the success or failure
 * screen. onDismiss stops the countdown, unregisters the refresh receiver and removes the
 * listener.
 */
package com.shop.hsz88.ui.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.SPStaticUtils;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.ErrorBean;
import com.shop.hsz88.base.PayBottomDialog;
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
import com.shop.hsz88.utils.TimeUtil;
import com.shop.hsz88.widgets.AbandonPayDialog;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Date;

/**
 * 描    述：支付弹出框
 */

public class PayDialog extends PayBottomDialog<PayPresent> implements PayView, PayResultListener {

    private TextView totalPay, tv_pay_time;
    private Button pay_sure;
    private ImageView pay_cancel_btn;
    private Context mContext;
    private FragmentManager mFragmentManager;
    private boolean mIsCancelOutside = false;
    /**
     * These start from the base dialog's defaults; setDimAmount and setHeight replace them, and
     * the overridden getters below hand the values back to the base class.
     */
    private float mDimAmount = super.getDimAmount();
    private int mHeight = super.getHeight();
    private LinearLayout ll_time_out, ll_pay_time;

    private String payId;
    private String platformCode;
    /**
     * Order creation time in epoch milliseconds, compared against System.currentTimeMillis for the
     * one-hour window and formatted into the createDate path parameter.
     */
    private long orderTime;
    /**
     * Formatted order time, rebuilt from orderTime before each mini program launch.
     */
    private String time;
    /**
     * token and authCode stay null until onGetTokenSuccess, and both pay paths refetch instead of
     * launching while either is null.
     */
    private String token;
    private String authCode;
    private double payMoney;
    /**
     * The host receives onTimeOut on expiry, and also after exit, success, error and cancel.
     */
    private PayDialogListener payDialogListener;
    private boolean isTimeout;                 //是否超时
    /**
     * Posts mCounter once per second; its pending callbacks are removed in onDismiss.
     */
    private Handler mHander = new Handler();
    /**
     * Milliseconds left in the payment window, counted down by mCounter.
     */
    private long time_difference;
    /**
     * Created on the first cancel request and reused for later ones.
     */
    private AbandonPayDialog abandonPayDialog;
    /**
     * Non-null only from the first mini program launch until dismissal.
     */
    private BroadcastReceiver mWxReceiver;

    /**
     * The stored manager is the one show() later searches and adds the fragment to.
     */
    public static PayDialog create(FragmentManager manager) {
        PayDialog payDialog = new PayDialog();
        payDialog.setFragmentManager(manager);
        return payDialog;
    }

    /**
     * Single callback the host uses to learn that the dialog's flow has ended, whatever the
     * reason.
     */
    public interface PayDialogListener {
        void onTimeOut();
    }

    @Override
    protected PayPresent createPresenter() {
        return new PayPresent(this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_pay_layout;
    }

    @Override
    public void bindView(View v) {
        // Registers for payment results, paired with removeListener in onDismiss.
        PayListenerUtils.getInstance(mContext).addListener(this);
        mContext = getActivity();
        totalPay = v.findViewById(R.id.tv_total_pay);
        ll_time_out = v.findViewById(R.id.ll_time_out);
        ll_pay_time = v.findViewById(R.id.ll_pay_time);
        tv_pay_time = v.findViewById(R.id.tv_pay_time);
        pay_sure = (Button) v.findViewById(R.id.pay_sure);
        pay_cancel_btn = v.findViewById(R.id.pay_cancel_btn);

        totalPay.setText(MathUtil.priceForAppWithOutSign(payMoney));
        pay_cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPayToCancel();
            }
        });
        pay_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPayToSure();
            }
        });
        //判断订单支付是否已超时（一小时）
        Date date = new Date(System.currentTimeMillis());
        // Elapsed time of 3,600,000 ms or more hides the pay button and countdown and shows the
        // expired notice, so the counter never starts.
        if (date.getTime() - orderTime >= 60 * 60 * 1000) {
            isTimeout = true;
            pay_sure.setVisibility(View.GONE);
            ll_time_out.setVisibility(View.VISIBLE);
            ll_pay_time.setVisibility(View.GONE);
        }
        if (!isTimeout) {
            // Example: with an order created 20 minutes ago, elapsed is 1,200,000 ms, so 3,600,000
            // − 1,200,000 = 2,400,000 ms remain and are shown with the pattern mm:ss.
            time_difference = 60 * 60 * 1000 - (date.getTime() - orderTime);
            tv_pay_time.setText(TimeUtil.timeStamp2Date(time_difference, "mm:ss"));
            Log.d("PayDialog", "currentTimeMillis:" + date.getTime());
            Log.d("PayDialog", "orderTime:" + orderTime);
            Log.d("PayDialog", "time_difference:" + time_difference);
            // The first tick runs one second after binding, and each tick then reposts itself.
            mHander.postDelayed(mCounter, 1000);
        }

        // The token is requested up front so it is usually ready by the time the user taps pay.
        mPresenter.getYptToken();
        // The back key is consumed and routed to the abandon-payment prompt, so back never closes
        // the dialog directly.
        getDialog().setOnKeyListener((di, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                Log.d("PayDialog", "KEYCODE_BACK:");
                onPayToCancel();
                return true;
            }
            return false;
        });
    }

    private Runnable mCounter = new Runnable() {
        @Override
        public void run() {
            // With less than one second left, the host is told and the dialog dismisses, which
            // also removes any further callbacks; otherwise one second is subtracted and the label
            // is refreshed.
            if (time_difference < 1000) {
                if (payDialogListener != null) {
                    payDialogListener.onTimeOut();
                }
                dismiss();
            } else {
                time_difference = time_difference - 1000;
                tv_pay_time.setText(TimeUtil.timeStamp2Date(time_difference, "mm:ss"));
                mHander.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Each setter returns this so calls chain after create().
     */
    public PayDialog setFragmentManager(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
        return this;
    }

    public PayDialog setCancelOutside(boolean isCancel) {
        mIsCancelOutside = isCancel;
        return this;
    }

    public PayDialog setOrderTime(long orderTime) {
        this.orderTime = orderTime;
        return this;
    }

    public PayDialog setPayId(String payId) {
        this.payId = payId;
        return this;
    }

    public PayDialog setPayMoney(double payMoney) {
        this.payMoney = payMoney;
        return this;
    }

    public PayDialog setDimAmount(float dimAmount) {
        this.mDimAmount = dimAmount;
        return this;
    }

    public PayDialog setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
        return this;
    }

    public PayDialog setHeight(int height) {
        this.mHeight = height;
        return this;
    }

    @Override
    public float getDimAmount() {
        return mDimAmount;
    }

    @Override
    public int getHeight() {
        return mHeight;
    }

    @Override
    public boolean getCancelOutside() {
        return mIsCancelOutside;
    }

    public void setPayDialogListener(PayDialogListener payDialogListener) {
        this.payDialogListener = payDialogListener;
    }

    /**
     * Loading and error callbacks do nothing, so a failed token request simply leaves token and
     * authCode null until the next tap retries.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void onErrorCode(BaseModel model) {

    }

    @Override
    public void showBusinessError(ErrorBean msg) {

    }

    /**
     * The token and authCode are kept in fields for this dialog and also saved to SPStaticUtils
     * under "pay_token" and "authCode".
     */
    @Override
    public void onGetTokenSuccess(TokenCodeBean tokenCodeBean) {
        authCode = tokenCodeBean.authCode;
        token = tokenCodeBean.token;
        SPStaticUtils.put("pay_token", tokenCodeBean.token);
        SPStaticUtils.put("authCode", tokenCodeBean.authCode);
    }

    /**
     * Opens a confirmation prompt. Choosing exit jumps to the order list with index 1, and
     * CLEAR_TOP with SINGLE_TOP reuses an existing list instance. Choosing continue repeats the
     * pay launch, without the install and click checks of onPayToSure.
     */
    private void onPayToCancel() {
        if (abandonPayDialog == null) {
            abandonPayDialog = new AbandonPayDialog(mContext, new AbandonPayDialog.IClickListener() {
                @Override
                public void exit() {
                    Intent intent1 = new Intent(mContext, OrderListActivity.class);
                    intent1.putExtra("index", 1);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent1.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent1);
                    if (payDialogListener != null) {
                        payDialogListener.onTimeOut();
                    }
                }

                @Override
                public void continuePay() {
                    time = TimeUtil.timestamp4Date(orderTime);
                    // With no token yet, this only requests one and returns, so the user must
                    // choose again once it has arrived.
                    if (token == null || authCode == null) {
                        mPresenter.getYptToken();
                        return;
                    }
                    minAppletsPay("/pages/pay/pay?createDate=" + time + "&summaryOrderId=" + payId + "&payMoney=" +
                            MathUtil.priceForAppWithOutSign(payMoney) + "&token=" + token + "&authCode=" +
                            authCode + "&publicId=" + MyAppUtils.getPublicId() + "&platformCode=" + platformCode);
                }
            });
        }
        abandonPayDialog.show();
    }

    /**
     * Checks run in order: WeChat installed, token present, then the click gate. Each failing
     * check returns without launching.
     */
    private void onPayToSure() {
        time = TimeUtil.timestamp4Date(orderTime);
        if (!IsInstallAppUtils.isWeixinAvilible(mContext)) {
            MyToast.showShort(mContext, "请先安装微信客户端");
            return;
        }
        if (token == null || authCode == null) {
            mPresenter.getYptToken();
            return;
        }
        // The mini program launches only when BtnClickUtils.isFastClick() returns true.
        if (BtnClickUtils.isFastClick()) {
            minAppletsPay("/pages/pay/pay?createDate=" + time + "&summaryOrderId=" + payId + "&payMoney=" +
                    MathUtil.priceForAppWithOutSign(payMoney) + "&token=" + token + "&authCode=" +
                    authCode + "&publicId=" + MyAppUtils.getPublicId() + "&platformCode=" + platformCode);
            // The logged path leaves out token and authCode.
            MyLog.d("test", "pay===/pages/login/login?createDate=" + time + "&summaryOrderId=" + payId + "&payMoney=" +
                    MathUtil.priceForAppWithOutSign(payMoney) + "&publicId=" + MyAppUtils.getPublicId() +
                    "&platformCode=" + platformCode);
        }
    }

    /**
     * Builds a WeChat API handle for the app id, registers the refresh receiver once, then sends a
     * launch request for the given page path.
     */
    private void minAppletsPay(String path) {
        String appId = "YOUR_WECHAT_APP_ID";
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, appId, true);
        // One receiver per shown dialog, released in onDismiss. It re-registers the app id whenever
        // WeChat broadcasts a refresh.
        if (mWxReceiver == null) {
            mWxReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    api.registerApp(appId);
                }
            };
            // Registered on the application context, and onDismiss unregisters it through the same
            // context.
            mContext.getApplicationContext().registerReceiver(mWxReceiver,
                    new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填写微信小程序原始id
        req.path = path; //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        // Targets the release build of the mini program.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    @Override
    public void OnPaySuccess(Object response) {

    }

    /**
     * Each result callback opens a result screen with this order's data and then notifies the
     * host.
     */
    @Override
    public void onPaySuccess() {
        PaySuccessActivity.goSuccess(mContext, orderTime, payId, payMoney);
        if (payDialogListener != null) {
            payDialogListener.onTimeOut();
        }
    }

    @Override
    public void onPayError() {
        MyToast.showShort(mContext, "支付错误");
        MyLog.d("test", "==onPayError===");
        PayFailureActivity.goFailure(mContext, orderTime, payId, payMoney, platformCode);
        if (payDialogListener != null) {
            payDialogListener.onTimeOut();
        }
    }

    @Override
    public void onPayCancel() {
        PayFailureActivity.goFailure(mContext, orderTime, payId, payMoney, platformCode);
        if (payDialogListener != null) {
            payDialogListener.onTimeOut();
        }
        MyLog.d("test", "==onPayCancel===");
    }

    /**
     * If a fragment with this dialog's tag is already in the manager, its dialog is shown again
     * instead of adding a second fragment.
     */
    public PayDialog show() {
        DialogFragment fragment = (DialogFragment) mFragmentManager.findFragmentByTag(getFragmentTag());
        if (fragment != null) {
            fragment.getDialog().show();
        } else {
            show(mFragmentManager);
        }
        return this;
    }

    /**
     * Stopping the counter here keeps a posted tick from touching the views or calling the host
     * after dismissal.
     */
    @Override
    public void onDismiss(DialogInterface di) {
        super.onDismiss(di);
        Log.d("Handler", "removeCallbacks");
        mHander.removeCallbacks(mCounter);
        if (mWxReceiver != null) {
            mContext.getApplicationContext().unregisterReceiver(mWxReceiver);
            mWxReceiver = null;
        }
        PayListenerUtils.getInstance(mContext).removeListener(this);
    }
}
