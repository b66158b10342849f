/*
 * Shows the detail of an unpaid order and runs its one-hour payment window. initData reads the
 * summaryId extra and asks the presenter for the order. The presenter answers through
 * onOrderDetailPaySuccess, which fills in the receiver, goods, amounts and order time. It then
 * either shows the closed state or starts the per-second countdown kept in mCounter and
 * time_difference. The pay button opens a PayDialog; the cancel button confirms through MyDialog
 * before the presenter cancels, and onOrderCancelSuccess returns RESULT_OK. onDestroy removes the
 * pending countdown tick.
 */
package com.shop.hsz88.ui.order;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseMvpActivity;
import com.shop.hsz88.ui.common.PayDialog;
import com.shop.hsz88.ui.detail.CommodityDetailActivity;
import com.shop.hsz88.ui.order.adapter.OrderDetailPayGoodAdapter;
import com.shop.hsz88.ui.order.bean.OrderDetailPayBean;
import com.shop.hsz88.ui.order.presenter.OrderDetailPayPresent;
import com.shop.hsz88.utils.GlideUtils;
import com.shop.hsz88.utils.MathUtil;
import com.shop.hsz88.utils.MyLog;
import com.shop.hsz88.utils.MyToast;
import com.shop.hsz88.utils.TimeUtil;
import com.shop.hsz88.widgets.MyDialog;

import java.util.Date;

/**
 * 未付款的订单详情
 */
public class OrderDetailNoPayActivity extends BaseMvpActivity<OrderDetailPayPresent> implements OrderDetailPayView {
    @BindView(R.id.top_view_back)
    ImageView topViewBack;
    @BindView(R.id.top_view_text)
    TextView mTitle;
    @BindView(R.id.iv_status)
    ImageView mOrderStatusImg;
    @BindView(R.id.tv_status)
    TextView mOrderStatus;
    @BindView(R.id.user_name)
    TextView mUsername;
    @BindView(R.id.tv_mobile)
    TextView mMobile;
    @BindView(R.id.tv_address)
    TextView mAddress;
    @BindView(R.id.tv_total)
    TextView mCommodityTotalMoney;
    @BindView(R.id.tv_ship_money)
    TextView mShipMoney;
    @BindView(R.id.tv_total_real_money)
    TextView mTotalRealMoney;
    @BindView(R.id.tv_order_time)
    TextView mOrderTime;
    @BindView(R.id.tv_pay_time)
    TextView mPayTime;
    @BindView(R.id.tv_time3)
    TextView tvTime3;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;
    @BindView(R.id.tv_status_msg)
    TextView mStatusMsg;
    @BindView(R.id.tv_order_id)
    TextView mOrderIdText;
    @BindView(R.id.tv_sale_title)
    TextView tv_sale_title;
    @BindView(R.id.rv_orderpay)
    RecyclerView mOrderPayRecycler;
    private OrderDetailPayGoodAdapter mOrderDetailPayAdapter;

    /**
     * Handler bound to the looper of the thread that builds the activity, the main thread, so
     * ticks can touch views; onDestroy must remove callbacks from this same instance.
     */
    private Handler mHander = new Handler();
    // Payment countdown, ticking once per second
    private Runnable mCounter = new Runnable() {
        @Override
        public void run() {
            // Less than one second left ends the window: mark the timeout, hide the pay button and
            // show the closed text, and post nothing further, which stops the loop.
            if (time_difference < 1000) {
                isTimeout = true;
                tv3.setVisibility(View.GONE);
                mOrderStatus.setText("交易关闭");
                mStatusMsg.setVisibility(View.VISIBLE);
                mStatusMsg.setText("感谢您的购买，欢迎下次光临");
            } else {
                // Otherwise take one second off, for example 30000 ms becomes 29000 ms. It is
                // redrawn through the mm:ss pattern, and the tick posts itself again one second
                // later.
                time_difference -= 1000;
                mStatusMsg.setText("请在 " + TimeUtil.timeStamp2Date(time_difference, "mm:ss") + " 内完成支付,超时订单将自动取消");
                mHander.postDelayed(mCounter, 1000);
            }
        }
    };
    /**
     * Amount to pay, kept from the loaded order so the pay button can hand it to PayDialog.
     */
    private double totalPrice;
    /**
     * Becomes true once the hour is up, either on load or when the countdown reaches zero; nothing
     * sets it back to false.
     */
    private boolean isTimeout;
    /**
     * Remaining payment time in milliseconds, reduced by mCounter in steps of 1000.
     */
    private long time_difference;
    /**
     * Order creation time in epoch milliseconds, since it is subtracted from
     * System.currentTimeMillis.
     */
    private long orderTime;
    /**
     * Built on the first pay click and reused afterwards, so later opens keep the order time, pay
     * id, platform code and amount given the first time.
     */
    private PayDialog payDialog;
    private String summaryId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail_pay;
    }

    @Override
    protected OrderDetailPayPresent createPresenter() {
        return new OrderDetailPayPresent(this);
    }

    /**
     * Request code for startForResult; the caller gets RESULT_OK under it after a back press or a
     * successful cancel.
     */
    public static final int CODE_ORDER_DETAIL = 2;

    /**
     * Launches this screen from a fragment, passing the order's summary id as the summaryId extra
     * that initData reads back.
     */
    public static void startForResult(Fragment fragment, String summaryId) {
        Intent intent = new Intent(fragment.getContext(), OrderDetailNoPayActivity.class);
        intent.putExtra("summaryId", summaryId);
        fragment.startActivityForResult(intent, CODE_ORDER_DETAIL);
    }

    @Override
    protected void initData() {
        setStatusBarColor(true, false, android.R.color.transparent);
        mTitle.setText(R.string.text_order_detail);
        Intent intent = getIntent();
        if (intent != null) {
            mOrderPayRecycler.setLayoutManager(new LinearLayoutManager(this));
            mOrderDetailPayAdapter = new OrderDetailPayGoodAdapter();
            mOrderPayRecycler.setAdapter(mOrderDetailPayAdapter);
            // Nested scrolling is off so the goods list does not scroll on its own, separately
            // from its parent.
            mOrderPayRecycler.setNestedScrollingEnabled(false);
            summaryId = intent.getStringExtra("summaryId");
            MyLog.d("测试", "===summaryId==" + summaryId);
            SPStaticUtils.getString("publicId");
            // Nothing is shown until the presenter answers through onOrderDetailPaySuccess.
            mPresenter.getOrderDetailPay(summaryId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this the Runnable would keep rescheduling itself and update views of a destroyed
        // activity.
        mHander.removeCallbacks(mCounter);
    }

    @Override
    public void onOrderDetailPaySuccess(OrderDetailPayBean bean) {
        mUsername.setText(bean.getOrderInfo().getReceiver_Name());
        mMobile.setText(bean.getOrderInfo().getReceiver_mobile());
        // Area and area detail are joined with no separator.
        String address = bean.getOrderInfo().getReceiver_area() + bean.getOrderInfo().getReceiver_area_info();
        mAddress.setText(address);
        tv_sale_title.setText(bean.getOrderInfo().getStore_name());
        mOrderDetailPayAdapter.replaceData(bean.getOrderInfo().getGoodsList());
        // A click on a child view of a goods row reads that row from the adapter's current data by
        // position. It opens the commodity detail with the row's goods id and ownSale value plus
        // the order's store id.
        mOrderDetailPayAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                String goods_id = mOrderDetailPayAdapter.getData().get(position).getGoods_id();
                String ownSale = mOrderDetailPayAdapter.getData().get(position).getOwnSale();
                CommodityDetailActivity.start(OrderDetailNoPayActivity.this, goods_id, ownSale, bean.getOrderInfo().getStore_id());
            }
        });
        // Each of the three amounts goes through a different MathUtil helper before filling the
        // format_money string.
        mCommodityTotalMoney.setText(String.format(getString(R.string.format_money), MathUtil.stringKeep2Decimal(bean.getOrderInfo().getGoods_amount())));
        mShipMoney.setText(String.format(getString(R.string.format_money), MathUtil.keep2decimal(bean.getOrderInfo().getShip_price())));
        mTotalRealMoney.setText(String.format(getString(R.string.format_money), MathUtil.priceForAppWithOutSign(bean.getOrderInfo().getPayPrice())));
        totalPrice = bean.getOrderInfo().getPayPrice();
        mOrderIdText.setText(bean.getOrderInfo().getOrder_id());
        orderTime = bean.getOrderInfo().getAddTime();
        Date myDate = new Date(orderTime);
        mOrderTime.setText(TimeUtils.date2String(myDate));
        Date currentDate = new Date(System.currentTimeMillis());
        // The window is 60*60*1000 = 3,600,000 ms. An order placed 70 minutes ago is 4,200,000 ms
        // old, so it is shown closed, with the pay button hidden and no countdown.
        if (currentDate.getTime() - orderTime >= 60 * 60 * 1000) {
            isTimeout = true;
            mOrderStatus.setText("交易关闭");
            mStatusMsg.setVisibility(View.VISIBLE);
            mStatusMsg.setText("感谢您的购买，欢迎下次光临");
            tv3.setVisibility(View.GONE);
            tv3.setText(R.string.text_go_pay);
        }
        if (!isTimeout) {
            // Remaining time is one hour minus the order's age. Placed 59 min 30 s ago gives
            // 3,600,000 - 3,570,000 = 30,000 ms, which the first tick posted below starts
            // reducing.
            time_difference = 60 * 60 * 1000 - (currentDate.getTime() - orderTime);
            mStatusMsg.setText("请在 " + TimeUtil.timeStamp2Date(time_difference, "mm:ss") + " 内完成支付,超时订单将自动取消");
            Log.d("PayDialog", "currentTimeMillis:" + currentDate.getTime());
            Log.d("PayDialog", "orderTime:" + orderTime);
            Log.d("PayDialog", "time_difference:" + time_difference);
            tv3.setVisibility(View.VISIBLE);
            tv3.setText(R.string.text_go_pay);
            mHander.postDelayed(mCounter, 1000);
        }
        // The waiting status and icon apply only while the window is open; the closed branch above
        // has already set its own status text.
        if (!isTimeout) {
            mOrderStatus.setText(R.string.text_wait_pay);
            mStatusMsg.setVisibility(View.VISIBLE);
            GlideUtils.load(this, R.mipmap.icon_wait, mOrderStatusImg);
        }
        // The action row always shows: tv1 is hidden, tv2 becomes cancel, and tv3 keeps the
        // visibility chosen above.
        llOrder.setVisibility(View.VISIBLE);
        tv2.setVisibility(View.VISIBLE);
        tv1.setVisibility(View.GONE);
        tv2.setText(R.string.text_cancel_order);
        // Both listeners capture this bean, so they act on the order loaded by this call.
        tv3.setOnClickListener(v -> showPayDialog(orderTime, bean.getOrderInfo().getSummary_id(), totalPrice, bean.getOrderInfo().getPlatformCode()));
        tv2.setOnClickListener(v -> showOrderCancelDialog(bean.getOrderInfo().getId(), bean.getOrderInfo().getSummary_id()));
    }

    private void showPayDialog(long orderTime, String payId, double price, String platformCode) {
        if (payDialog == null) {
            payDialog = PayDialog.create(getSupportFragmentManager()).setCancelOutside(false)
                    .setOrderTime(orderTime)
                    .setPayId(payId)
                    .setPlatformCode(platformCode)
                    .setPayMoney(price);
        }
        // The listener is replaced each time the dialog is opened.
        payDialog.setPayDialogListener(new PayDialog.PayDialogListener() {
            @Override
            public void onTimeOut() {
            }
        });
        payDialog.show();
    }

    @Override
    public void onOrderCancelSuccess() {
        // Reports RESULT_OK to the caller and closes, so the calling fragment's result handler
        // runs with CODE_ORDER_DETAIL.
        MyToast.showShort(this, getString(R.string.text_cancel_order_success));
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Only the positive button reaches the presenter; the negative one just dismisses. The result
     * comes back through onOrderCancelSuccess.
     */
    private void showOrderCancelDialog(String orderId, String summaryId) {
        MyDialog ok = new MyDialog(OrderDetailNoPayActivity.this, getString(R.string.text_order_cancel_title),
                getString(R.string.text_cancel), getString(R.string.text_sure));
        ok.show();
        ok.positive.setOnClickListener(view -> {
            ok.dismiss();
            // The loading dialog covers the wait for the cancel request. publicId is read from
            // SharedPreferences, and the third argument is passed as an empty string.
            showLoadingDialog();
            String publicId = SPStaticUtils.getString("publicId");
            mPresenter.getOrderCancel(orderId, publicId, "", summaryId);
        });
        ok.negative.setOnClickListener(view -> ok.dismiss());
    }

    @OnClick(R.id.top_view_back)
    void back() {
        // Back also reports RESULT_OK, so the caller sees the same result whether or not the order
        // was cancelled.
        setResult(RESULT_OK);
        finish();
    }
}
