/*
 * Shows an unpaid order fetched by summary id and runs its one-hour payment window. initData sets
 * up the goods list and asks the presenter for the order. onOrderDetailPaySuccess fills the
 * address, goods and money views, checks whether an hour has passed since the order time, and
 * either marks the order closed or starts a one-second countdown on a Handler. The buttons open a
 * reused PayDialog or a cancel confirmation. A successful cancel ends the activity with RESULT_OK,
 * the same result the back button returns to the calling fragment.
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

public class OrderDetailPayActivity extends BaseMvpActivity<OrderDetailPayPresent> implements OrderDetailPayView {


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
    private String summaryId;
    private long orderTime;

    private PayDialog payDialog;

    /**
     * Set once the hour has passed, either on load or when the countdown runs out; it suppresses
     * the waiting status and the countdown.
     */
    private boolean isTimeout;

    /**
     * Milliseconds left in the payment hour; each countdown tick subtracts 1000.
     */
    private long time_difference;
    private Handler mHander = new Handler();
    /**
     * Runs on the main thread through mHander. When under one second remains, each tick closes the
     * order and ends the chain by not reposting. Otherwise it subtracts a second, refreshes the
     * message and reposts itself one second later.
     */
    private Runnable mCounter = new Runnable() {

        @Override
        public void run() {
            if (time_difference < 1000) {
                isTimeout = true;
                mOrderStatus.setText("交易关闭");
                mStatusMsg.setVisibility(View.VISIBLE);
                mStatusMsg.setText("感谢您的购买，欢迎下次光临");
                tv3.setVisibility(View.GONE);
            } else {
                time_difference = time_difference - 1000;
                mStatusMsg.setText("请在 " + TimeUtil.timeStamp2Date(time_difference, "mm:ss") + " 内完成支付,超时订单将自动取消");
                mHander.postDelayed(this, 1000);
            }
        }
    };
    /**
     * Amount passed to the pay dialog, taken from the order's pay price.
     */
    private double totalPrice;


    @Override
    protected OrderDetailPayPresent createPresenter() {
        return new OrderDetailPayPresent(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail_pay;
    }

    public static final int CODE_ORDER_DETAIL = 2;
    /**
     * Request code CODE_ORDER_DETAIL (2) lets the fragment recognise this result; the summary id
     * travels as the summaryId extra.
     */
    public static void startForResult(Fragment fragment, String summaryId) {
        Intent intent = new Intent(fragment.getContext(), OrderDetailPayActivity.class);
        intent.putExtra("summaryId", summaryId);
        fragment.startActivityForResult(intent, CODE_ORDER_DETAIL);
    }

    @Override
    protected void initData() {
        setStatusBarColor(true, false, android.R.color.transparent);
        mTitle.setText(R.string.text_order_detail);
        Intent intent = getIntent();
        // All setup, including the request, is skipped when no intent is present.
        if (intent != null) {
            mOrderPayRecycler.setLayoutManager(new LinearLayoutManager(this));
            mOrderDetailPayAdapter = new OrderDetailPayGoodAdapter();
            mOrderPayRecycler.setAdapter(mOrderDetailPayAdapter);
            // Nested scrolling is off so the list moves with the surrounding page rather than
            // scrolling on its own.
            mOrderPayRecycler.setNestedScrollingEnabled(false);
            summaryId = intent.getStringExtra("summaryId");
            MyLog.d("测试","===summaryId=="+summaryId);
            SPStaticUtils.getString("publicId");
           mPresenter.getOrderDetailPay(summaryId);
        }
    }

    @OnClick(R.id.top_view_back)
    void back() {
        // RESULT_OK is returned on back as well as after a cancel, so the caller cannot tell the
        // two apart by result code.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending countdown ticks so mCounter does not touch views after the activity is
        // destroyed.
        mHander.removeCallbacks(mCounter);
    }

    @Override
    public void onOrderDetailPaySuccess(OrderDetailPayBean bean) {
        mUsername.setText(bean.getOrderInfo().getReceiver_Name());
        mMobile.setText(bean.getOrderInfo().getReceiver_mobile());
        // Area and detail address are joined without a separator.
        String address = bean.getOrderInfo().getReceiver_area();
        address += bean.getOrderInfo().getReceiver_area_info();
        mAddress.setText(address);

        tv_sale_title.setText(bean.getOrderInfo().getStore_name());

        mOrderDetailPayAdapter.replaceData(bean.getOrderInfo().getGoodsList());
        // Item-child clicks open the product page with the tapped row's goods id and own-sale flag
        // and the order's store id.
        mOrderDetailPayAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                String code= mOrderDetailPayAdapter.getData().get(position).getGoods_id();
                CommodityDetailActivity.start(OrderDetailPayActivity.this, code, mOrderDetailPayAdapter.getData().get(position).getOwnSale(),
                        bean. getOrderInfo().getStore_id());

            }
        });
        mCommodityTotalMoney.setText(String.format(getString(R.string.format_money),MathUtil.stringKeep2Decimal(bean.getOrderInfo().getGoods_amount())));
        mShipMoney.setText(String.format(getString(R.string.format_money),MathUtil.keep2decimal(bean.getOrderInfo().getShip_price())));
        mTotalRealMoney.setText(String.format(getString(R.string.format_money),MathUtil.priceForAppWithOutSign(bean.getOrderInfo().getPayPrice())));
        totalPrice = bean.getOrderInfo().getPayPrice();
        mOrderIdText.setText(bean.getOrderInfo().getOrder_id());
        // Order time is read as epoch milliseconds and compared with the current clock below.
        orderTime = bean.getOrderInfo().getAddTime();
        Date date = new Date(orderTime);
        String time = TimeUtils.date2String(date);
        mOrderTime.setText(time);
        Date currentTime = new Date(System.currentTimeMillis());
        // Orders at least 60*60*1000 = 3,600,000 ms (one hour) old are treated as closed, and no
        // countdown starts.
        if(currentTime.getTime() - orderTime >= 60 * 60 * 1000){
            isTimeout = true;
            mOrderStatus.setText("交易关闭");
            mStatusMsg.setVisibility(View.VISIBLE);
            mStatusMsg.setText("感谢您的购买，欢迎下次光临");
            tv3.setVisibility(View.GONE);
            tv3.setText(R.string.text_go_pay);
        }
        if(!isTimeout){
            // Remaining time in the window: an order placed 10 minutes ago leaves 3,600,000 -
            // 600,000 = 3,000,000 ms, and the first tick fires after one second.
            time_difference = 60 * 60 * 1000 -(currentTime.getTime() - orderTime);
            mStatusMsg.setText("请在 " + TimeUtil.timeStamp2Date(time_difference, "mm:ss") + " 内完成支付,超时订单将自动取消");
            Log.d("PayDialog","currentTimeMillis:"+currentTime.getTime());
            Log.d("PayDialog","orderTime:"+orderTime);
            Log.d("PayDialog","time_difference:"+time_difference);
            tv3.setVisibility(View.VISIBLE);
            tv3.setText(R.string.text_go_pay);
            mHander.postDelayed(mCounter, 1000);
        }
        if (!isTimeout) {
            mOrderStatus.setText(R.string.text_wait_pay);
            GlideUtils.load(this,R.mipmap.icon_wait,mOrderStatusImg);
        }
        // These lines run in both states, so a closed order also shows the cancel button and the
        // status message.
        mStatusMsg.setVisibility(View.VISIBLE);
        llOrder.setVisibility(View.VISIBLE);
        tv2.setVisibility(View.VISIBLE);
        tv1.setVisibility(View.GONE);
        tv2.setText(R.string.text_cancel_order);

        // The pay click passes the orderTime and totalPrice fields as set above.
        tv3.setOnClickListener(v -> {
            showPayDialog(orderTime,bean.getOrderInfo().getSummary_id(),totalPrice, bean.getOrderInfo().getPlatformCode());
        });
        tv2.setOnClickListener(v -> {
            showOrderCancelDialog(bean.getOrderInfo().getId(),bean.getOrderInfo().getSummary_id());
        });
    }
    private void showPayDialog(long orderTime,String summaryId,double payMoney, String platformCode) {
        // The dialog is built once with the first call's values; later calls only replace the
        // listener before showing the same instance.
        if (payDialog ==null){
            payDialog = PayDialog.create(getSupportFragmentManager()).setCancelOutside(false)
                    .setOrderTime(orderTime)
                    .setPayId(summaryId)
                    .setPlatformCode(platformCode)
                    .setPayMoney(payMoney);
        }
        payDialog.setPayDialogListener(new PayDialog.PayDialogListener() {
            @Override
            public void onTimeOut() {
            }
        });
        payDialog.show();
    }
    @Override
    public void onOrderCancelSuccess() {
        // Ends with RESULT_OK so the starting fragment receives CODE_ORDER_DETAIL with a success
        // result.
        MyToast.showShort(this, getString(R.string.text_cancel_order_success));
        setResult(RESULT_OK);
        finish();
    }
    private void showOrderCancelDialog(String id, String summaryId) {
        MyDialog dialog = new MyDialog(this, getString(R.string.text_order_cancel_title), getString(R.string.text_cancel), getString(R.string.text_sure));
        dialog.show();
        dialog.positive.setOnClickListener(v -> {
            dialog.dismiss();
            // The loading dialog is shown before the request. The publicId saved in shared
            // preferences and an empty third argument go to the presenter along with the order id
            // and summary id.
            showLoadingDialog();
            String publicId =  SPStaticUtils.getString("publicId");
            mPresenter.getOrderCancel(id, publicId, "",summaryId);
        });
        dialog.negative.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }
}
