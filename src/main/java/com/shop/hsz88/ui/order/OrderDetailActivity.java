/*
 * Shows one order's details and the buyer's actions on it through an MVP presenter. Each onResume
 * asks the presenter for the order named by the intent's orderId extra. onOrderDetailSuccess
 * stores the reply in mData, fills in the address, goods, amounts and times, and has
 * initOrderStatus choose the status texts and bottom buttons from the status code, activity type
 * and order source. Button taps open confirmation dialogs that call the presenter, and its
 * callbacks either finish with RESULT_OK or reload the order. A Handler runnable counts down
 * group-buy time, and installment orders list their periods in a second list.
 */
package com.shop.hsz88.ui.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.shop.hsz88.ui.detail.CommodityDetailActivity;
import com.shop.hsz88.ui.mine.activity.ship.ShipDetailActivity;
import com.shop.hsz88.ui.mine.present.OrderDetailPresent;
import com.shop.hsz88.ui.mine.view.OrderDetailView;
import com.shop.hsz88.ui.order.adapter.OrderCycleAdapter;
import com.shop.hsz88.ui.order.adapter.OrderDetailCommodityAdapter;
import com.shop.hsz88.ui.order.bean.DeliverGoodsListBean;
import com.shop.hsz88.ui.order.bean.OrderDetailPayBean;
import com.shop.hsz88.ui.order.dialog.SharePinDialog;
import com.shop.hsz88.ui.returns.ChooseReturnsTypeActivity;
import com.shop.hsz88.ui.returns.ReturnsApplyPayActivity;
import com.shop.hsz88.ui.returns.ReturnsProgressActivity;
import com.shop.hsz88.ui.wedview.HomeScanWedActivity;
import com.shop.hsz88.utils.GlideUtils;
import com.shop.hsz88.utils.MathUtil;
import com.shop.hsz88.utils.MyToast;
import com.shop.hsz88.utils.TimeUtil;
import com.shop.hsz88.utils.UppercaseNumeralsUtils;
import com.shop.hsz88.widgets.MyDialog;
import com.shop.hsz88.widgets.ShareUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Serves as the presenter's view, receiving load and action results, and as the click listener for
 * the child views of both adapters and for the option button. mData, orderStatus and storeId are
 * replaced on every successful load and read later by the click handlers, so those handlers always
 * act on the most recently loaded order.
 */
public class OrderDetailActivity extends BaseMvpActivity<OrderDetailPresent>
        implements OrderDetailView, BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {
    // 用户名
    @BindView(R.id.user_name)
    TextView mUsername;
    // 电话号码
    @BindView(R.id.tv_mobile)
    TextView mMobile;
    // 地址
    @BindView(R.id.tv_address)
    TextView mAddress;
    // 店名
    @BindView(R.id.tv_sale_title)
    TextView mShopName;
    // 商品列表
    @BindView(R.id.rv_commodity)
    RecyclerView mCommodityRecycler;
    // 商品总额
    @BindView(R.id.tv_total)
    TextView mCommodityTotalMoney;
    // 实付金额
    @BindView(R.id.tv_total_real_money)
    TextView mTotalRealMoney;
    // 运费
    @BindView(R.id.tv_ship_money)
    TextView mShipMoney;
    // 订单编号
    @BindView(R.id.tv_order_id)
    TextView mOrderIdText;
    // 创建时间
    @BindView(R.id.tv_order_time)
    TextView mOrderTime;
    // 支付时间
    @BindView(R.id.tv_pay_time)
    TextView mPayTime;


    // 状态icon
    @BindView(R.id.iv_status)
    ImageView mOrderStatusImg;

    // 状态
    @BindView(R.id.tv_status)
    TextView mOrderStatus;

    // 状态说明
    @BindView(R.id.tv_status_msg)
    TextView mStatusMsg;

    // 标题
    @BindView(R.id.top_view_text)
    TextView mTitle;

    /**
     * Container of the tv1, tv2 and tv3 action buttons. Most status branches make it visible, and
     * the group-buy countdown hides it once the time runs out.
     */
    @BindView(R.id.ll_order)
    LinearLayout llOrder;

    // 付款时间
    @BindView(R.id.ll_paytime)
    ConstraintLayout llPayTime;

    // 发货时间
    @BindView(R.id.ll_sendtime)
    ConstraintLayout llSendTime;

    /**
     * Sits in the send-time row, but onOrderDetailSuccess fills it with the order's confirm time.
     */
    @BindView(R.id.tv_send_time)
    TextView tvSendTime;

    /**
     * First bottom button. Whenever a status branch shows it, it is labeled 联系客服 and opens the
     * in-app web chat page.
     */
    @BindView(R.id.tv1)
    TextView tv1;

    /**
     * Second bottom button, used for cancel order, delete order or view logistics depending on the
     * status branch. Each branch that shows it also replaces its listener for that role.
     */
    @BindView(R.id.tv2)
    TextView tv2;

    /**
     * Third bottom button, used for paying, starting a group-buy share or confirming receipt.
     */
    @BindView(R.id.tv3)
    TextView tv3;

    // 运费
    @BindView(R.id.cl_freight)
    ConstraintLayout cl_freight;

    /**
     * Goods list adapter. Before each replaceData it receives the order status and the activity
     * type, so its item buttons can reflect them.
     */
    private OrderDetailCommodityAdapter mOrderCommodityAdapter;

    /**
     * Last loaded order, null until the first onOrderDetailSuccess. initOrderStatus,
     * initActivityOrder, the countdown setup and the click handlers all read it.
     */
    private OrderDetailPayBean mData;
    /** 订单号 */
    private String mOrderId;

    private String mOwnSale = "0";

    /**
     * Store id of the loaded order, passed on when a goods row opens the commodity detail page.
     */
    private String storeId = null;

    /**
     * Activity-level option button (refund, cancel refund, apply again). Its clicks go to onClick,
     * which picks the action from orderStatus rather than from the button's label.
     */
    @BindView(R.id.btn_option)
    Button option;

    /**
     * Raw status code string of the loaded order. initOrderStatus switches on it, and onClick
     * compares it with literals such as "21" or "26".
     */
    private String orderStatus;

    @BindView(R.id.iv_store)
    ImageView ivStore;

    @BindView(R.id.top_view_back)
    ImageView topViewBack;

    /**
     * Passes this activity as the view, so the presenter's results come back to the success
     * callbacks below.
     */
    @Override
    protected OrderDetailPresent createPresenter() {
        return new OrderDetailPresent(this);
    }

    // 初始化列表
    @Override
    protected void initData() {
        setStatusBarColor(true, false, android.R.color.transparent);
        mTitle.setText(R.string.text_order_detail);
        Intent intent = getIntent();
        // Both lists are set up only when the activity has an intent. The adapters start empty and
        // receive their data in onOrderDetailSuccess and initActivityOrder.
        if (intent != null) {
            // 商品列表初始化
            mCommodityRecycler.setLayoutManager(new LinearLayoutManager(this));
            mOrderCommodityAdapter = new OrderDetailCommodityAdapter();
            mCommodityRecycler.setAdapter(mOrderCommodityAdapter);

            // Read once here. onResume and the reload callbacks reuse this id, and it is null if
            // the extra was not supplied.
            mOrderId = intent.getStringExtra("orderId");

            // Child clicks on goods rows (refund button, row body) go to onItemChildClick. The
            // period list uses the same handler, so that method tells the two apart only by view
            // id.
            mOrderCommodityAdapter.setOnItemChildClickListener(this);

            // Period list for installment orders. Its wrapper ll_deliver stays as laid out until
            // initActivityOrder makes it visible.
            recyclerView_deliver.setLayoutManager(new LinearLayoutManager(this));
            orderCycleAdapter = new OrderCycleAdapter();
            recyclerView_deliver.setAdapter(orderCycleAdapter);
            // Child clicks on period rows (logistics, confirm receipt) also land in
            // onItemChildClick, where position indexes the delivery records.
            orderCycleAdapter.setOnItemChildClickListener(this);

        }
    }

    /**
     * Remaining group-buy time, loaded from the order's timestamp. mCounter lowers it by 100 on
     * each 100 ms tick, so it counts milliseconds. A value of zero or less means the share window
     * has closed.
     */
    private long shareTime;

    /**
     * 打开订单详情页
     */
    public static void start(Context context, String orderId) {
        // Plain launch with the order id as the only extra. No result is requested, so the caller
        // gets nothing back from the RESULT_OK set on exit.
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    /**
     * Request code used by startForResult. A fragment matches it in its result callback to know
     * that this page has returned.
     */
    public static final int CODE_ORDER_DETAIL = 1;
    /**
     * Launches through the fragment, so the fragment rather than its host activity receives the
     * result under CODE_ORDER_DETAIL. That happens when this page finishes with RESULT_OK after
     * cancel, delete, whole-order confirm or back.
     */
    public static void startForResult(Fragment fragment, String orderId) {
        Intent intent = new Intent(fragment.getContext(), OrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        fragment.startActivityForResult(intent, CODE_ORDER_DETAIL);
    }

    /**
     * Reloads on every resume, including the first display and returns from refund or logistics
     * pages, so the status and buttons reflect changes made elsewhere.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // 当页面再次显示时，重新加载数据
        mPresenter.getOrderDetail(mOrderId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any pending countdown post, so mCounter stops re-posting itself and touching
        // views once the activity is destroyed.
        mHander.removeCallbacks(mCounter);
    }

    // 订单详情界面的数据初始化
    @Override
    public void onOrderDetailSuccess(OrderDetailPayBean data) {

        // Kept for the commodity-detail jump in onItemChildClick.
        storeId = data.getOrderInfo().getStore_id();
        // mData must be set before initOrderStatus below, because its branches and button
        // listeners read mData rather than the data parameter.
        mData = data;

        // 订单基本信息
        // 收货人信息
        mUsername.setText(data.getOrderInfo().getReceiver_Name());
        mMobile.setText(data.getOrderInfo().getReceiver_mobile());
        // Area and area detail are joined with no separator.
        String address = data.getOrderInfo().getReceiver_area() + data.getOrderInfo().getReceiver_area_info();
        mAddress.setText(address);

        // 订单状态信息
        mShopName.setText(data.getOrderInfo().getStore_name());

        // 状态码决定订单当前的状态
        orderStatus = data.getOrderInfo().getOrder_status();
        //商品adapter传入订单状态
        mOrderCommodityAdapter.setOrderStatus(orderStatus);
        mOrderCommodityAdapter.setActive_order_type(data.getActive_order_type());
        // The status code, row id and source drive the status texts and buttons. The row id from
        // getId is what the dialogs send to the presenter, while getOrder_id is only displayed.
        initOrderStatus(orderStatus, data.getOrderInfo().getId(), data.getOrderInfo().getOrder_source());

        // 下订单的商品信息
        mOrderCommodityAdapter.replaceData(data.getOrderInfo().getGoodsList());

        // 实付
        if (data.getActive_order_type() == 8) {
            // Activity type 8 shows amounts as contribution value (贡献值) using the app rounding
            // helpers, and hides the freight row, so no shipping fee appears for this type.
            mCommodityTotalMoney.setText(MathUtil.priceForAppRound(
                    data.getOrderInfo().getGoods_amount()) + "贡献值");
            cl_freight.setVisibility(View.GONE);
            mTotalRealMoney.setText(MathUtil
                    .priceForAppRoundWithSignjin(data.getOrderInfo().getPayPrice()) + "贡献值");
        } else {
            // Other types format goods total, freight and paid amount with the format_money
            // string. Goods total goes through stringKeep2Decimal, while freight and paid amount
            // use keep2decimal.
            mCommodityTotalMoney.setText(String.format(getString(R.string.format_money), MathUtil
                    .stringKeep2Decimal(data.getOrderInfo().getGoods_amount())));
            mShipMoney.setText(String.format(getString(R.string.format_money),
                    MathUtil.keep2decimal(data.getOrderInfo().getShip_price())));
            mTotalRealMoney.setText(String.format(getString(R.string.format_money),
                    MathUtil.keep2decimal(data.getOrderInfo().getPayPrice())));
        }


        // 订单号
        mOrderIdText.setText(data.getOrderInfo().getOrder_id());
        // getAddTime is passed to Date(long), so it is read as epoch milliseconds, and TimeUtils
        // formats it with its default pattern.
        Date createDate = new Date(data.getOrderInfo().getAddTime());
        mOrderTime.setText(TimeUtils.date2String(createDate));

        // 根据状态码显示支付时间和发货时间
        switch (orderStatus) {
            // The pay and confirm time rows are made visible only here, only for statuses 26, 30
            // and 60, and only when the value is non-null and non-empty. They are never hidden
            // here, and other statuses do not touch them.
            case "26":
                if(data.getOrderInfo().getPayTime()!=null&&!data.getOrderInfo().getPayTime().equals("")){
                    llPayTime.setVisibility(View.VISIBLE);
                    mPayTime.setText(TimeUtil.timestamp6Date(data.getOrderInfo().getPayTime()));
                }
                break;
            // Status 30 fills both rows and then falls through into 60, which runs the same checks
            // again, so the outcome equals handling 60 alone.
            case "30":
                if(data.getOrderInfo().getPayTime()!=null&&!data.getOrderInfo().getPayTime().equals("")){
                    llPayTime.setVisibility(View.VISIBLE);
                    mPayTime.setText(TimeUtil.timestamp6Date(data.getOrderInfo().getPayTime()));
                }
                if(data.getOrderInfo().getConfirmTime()!=null&&!data.getOrderInfo().getConfirmTime().equals("")){
                    llSendTime.setVisibility(View.VISIBLE);
                    tvSendTime.setText(TimeUtil.timestamp6Date(data.getOrderInfo().getConfirmTime()));
                }
                // 继续执行 "60" 的分支
            case "60":
                // Status 60, and 30 through the fall-through, show both pay time and confirm time.
                // Code 65 is not listed here, so its time rows are left as they are.
                if(data.getOrderInfo().getPayTime()!=null&&!data.getOrderInfo().getPayTime().equals("")){
                    llPayTime.setVisibility(View.VISIBLE);
                    mPayTime.setText(TimeUtil.timestamp6Date(data.getOrderInfo().getPayTime()));
                }
                if(data.getOrderInfo().getConfirmTime()!=null&&!data.getOrderInfo().getConfirmTime().equals("")){
                    llSendTime.setVisibility(View.VISIBLE);
                    tvSendTime.setText(TimeUtil.timestamp6Date(data.getOrderInfo().getConfirmTime()));
                }
                break;
            default:
                break;

        }
    }

    /**
     * Handler bound to the looper of the thread that builds the activity. It only ever runs
     * mCounter, and initOrderStatus and onDestroy remove its pending posts.
     */
    private Handler mHander = new Handler();

    /**
     * 初始化订单页面 底部操作按钮
     */
    private void initOrderStatus(String status, String orderId, int orderSource) {
        // 根据状态码（status）和订单id(orderId) 和订单来源(orderSource)进行判断
        mHander.removeCallbacks(mCounter);
        // Any pending countdown was removed just before this, because a reload can change the
        // status or restart the timer. The switch covers codes 10, 20 to 26, 30, 40, 60, 65 and 0.
        // Any other code leaves the views and listeners from the layout or from a previous load.
        // Under 20, 26, 30, 40 and 60/65 the activity type picks a sub-branch: 1 for installments,
        // 3 for group buy (only under 20), 6 to 8 as one group, and anything else the default.
        switch (status) {
            // Unpaid: tv3 (go pay) and tv2 (cancel order) are shown, while tv1 and the option
            // button are hidden.
            case "10":
                mOrderStatus.setText(R.string.text_wait_pay);
                mStatusMsg.setVisibility(View.VISIBLE);
                mStatusMsg.setText(R.string.text_wait_pay_desc);
                // 更改状态图片
                GlideUtils.load(this, R.mipmap.icon_wait, mOrderStatusImg);
                llOrder.setVisibility(View.VISIBLE);
                tv3.setVisibility(View.VISIBLE);
                tv3.setText(R.string.text_go_pay);
                tv2.setVisibility(View.VISIBLE);
                tv1.setVisibility(View.GONE);
                tv2.setText(R.string.text_cancel_order);
                // 去付款暂无操作
                tv3.setOnClickListener(v -> {
                });

                // orderId is the row id passed into initOrderStatus, captured by the lambda when
                // this branch runs.
                tv2.setOnClickListener(view -> showOrderCancelDialog(orderId));
                option.setVisibility(View.GONE);

                break;
            case "20":
                // Type 1 is installment delivery, as the branch comment says. The title is set to
                // 第一期待发货 only when there are no delivery records. Otherwise initActivityOrder sets
                // it from the latest record.
                if (mData.getActive_order_type() == 1) {
                    // 分期发货订单
                    mStatusMsg.setVisibility(View.VISIBLE);
                    mStatusMsg.setText("等待卖家发货");
                    if(mData.getDeliverGoodsList() ==null || mData.getDeliverGoodsList().size()==0) {
                        mOrderStatus.setText("第一期待发货");
                    }
                    // 更改状态图片
                    GlideUtils.load(this, R.mipmap.icon_fahuo, mOrderStatusImg);
                    llOrder.setVisibility(View.VISIBLE);
                    tv3.setVisibility(View.GONE);
                    tv1.setVisibility(View.VISIBLE);
                    tv2.setVisibility(View.GONE);
                    tv1.setText("联系客服");
                    tv1.setOnClickListener(v ->{

                        String url5 = "https://bj-v3.ntalker.com/downt/t2d/chat.php?v=2020.04.30&siteid=YOUR_SITE_ID&sellerid=YOUR_SELLER_ID&settingid=YOUR_SETTING_ID&baseuri=https%3A%2F%2Fdl.ntalker.com%2Fjs%2Fb2b%2F&mobile=1&ref=https%3A%2F%2Fm.shop.example%2Fjewelry%2Fdetail%2F%3Fid%3D3610&iframechat=0&header=1&orderid=%5B%5D&rnd=1604472165175";

                        // Opens the in-app web page at a fixed chat URL with the title 在线客服. Every
                        // contact button below repeats the same URL and title.
                        HomeScanWedActivity.createWed(this, url5,"在线客服");
                    });
                    option.setVisibility(View.GONE);
                    // Fills the period list from the cycle count. initActivityOrder is the only
                    // code that makes ll_deliver visible.
                    initActivityOrder(mData.getActivityOrderCycle());
                } else if (mData.getActive_order_type() == 3) {
                    //拼单
                    mStatusMsg.setVisibility(View.VISIBLE);
                    // Group-buy order waiting for friends. getFewCount is the number of people
                    // still missing, and the title shows it.
                    mOrderStatus.setText("待分享，差 " + mData.getOrderInfo().getFewCount() + "人");
                    mStatusMsg.setText("");
                    // 更改状态图片
                    GlideUtils.load(this, R.mipmap.icon_wait, mOrderStatusImg);
                    llOrder.setVisibility(View.VISIBLE);
                    tv3.setVisibility(View.VISIBLE);
                    tv2.setVisibility(View.VISIBLE);
                    tv1.setVisibility(View.VISIBLE);
                    tv1.setText("联系客服");

                    tv1.setOnClickListener(v ->{

                        String url5 = "https://bj-v3.ntalker.com/downt/t2d/chat.php?v=2020.04.30&siteid=YOUR_SITE_ID&sellerid=YOUR_SELLER_ID&settingid=YOUR_SETTING_ID&baseuri=https%3A%2F%2Fdl.ntalker.com%2Fjs%2Fb2b%2F&mobile=1&ref=https%3A%2F%2Fm.shop.example%2Fjewelry%2Fdetail%2F%3Fid%3D3610&iframechat=0&header=1&orderid=%5B%5D&rnd=1604472165175";

                        HomeScanWedActivity.createWed(this, url5,"在线客服");
                    });
                    tv2.setText(R.string.text_cancel_order);
                    tv3.setText("发起好友拼单");
                    tv2.setOnClickListener(view -> showOrderCancelDialog(orderId));
                    // The goods id and own-sale flag passed to the share dialog come from the
                    // first goods row and are parsed with Integer.valueOf at tap time. This
                    // requires a non-empty goods list whose first row holds numeric values. The
                    // store id is passed as the dialog's uid argument.
                    tv3.setOnClickListener(view -> showOrderShareDialog(mData.getOrderInfo().getPid(), mData
                            .getOrderInfo().getFewCount(), mData.getOrderInfo().getTimeStamp(),
                            Integer.valueOf(mData.getOrderInfo().getGoodsList().get(0).getGoods_id()),
                            Integer.valueOf(mData.getOrderInfo().getGoodsList().get(0).getOwnSale()),
                            mData.getOrderInfo().getStore_id()));
                    option.setVisibility(View.GONE);
                    // Remaining time is copied into shareTime, so the countdown can decrement it
                    // without changing mData.
                    shareTime = mData.getOrderInfo().getTimeStamp();
                    // Already expired: the page shows the closed state at once and starts no
                    // countdown, leaving only the contact button.
                    if (shareTime <= 0) {
                        mOrderStatus.setText(R.string.text_order_close);
                        mStatusMsg.setVisibility(View.VISIBLE);
                        mStatusMsg.setText("拼单时间已结束");
                        llOrder.setVisibility(View.VISIBLE);
                        tv3.setVisibility(View.GONE);
                        tv2.setVisibility(View.GONE);
                        tv1.setVisibility(View.VISIBLE);
                        tv1.setText("联系客服");

                        tv1.setOnClickListener(v ->{

                            String url5 = "https://bj-v3.ntalker.com/downt/t2d/chat.php?v=2020.04.30&siteid=YOUR_SITE_ID&sellerid=YOUR_SELLER_ID&settingid=YOUR_SETTING_ID&baseuri=https%3A%2F%2Fdl.ntalker.com%2Fjs%2Fb2b%2F&mobile=1&ref=https%3A%2F%2Fm.shop.example%2Fjewelry%2Fdetail%2F%3Fid%3D3610&iframechat=0&header=1&orderid=%5B%5D&rnd=1604472165175";

                            HomeScanWedActivity.createWed(this, url5,"在线客服");
                        });
                    } else {
                        // 避免重复加载时叠加多个倒计时
                        mHander.removeCallbacks(mCounter);
                        // The first run is immediate. mCounter then reschedules itself every 100
                        // ms until shareTime reaches zero or below.
                        mHander.post(mCounter);
                    }
                } else if (mData.getActive_order_type() == 6
                        || mData.getActive_order_type() == 7
                        || mData.getActive_order_type() == 8
                ) {
                    // Types 6, 7 and 8 share one screen here: waiting for the seller to accept, no
                    // status message, and only contact service.
                    mOrderStatus.setText("等待卖家接单");
                    mStatusMsg.setVisibility(View.GONE);
                    // 更改状态图片
                    GlideUtils.load(this, R.mipmap.icon_wait, mOrderStatusImg);
                    llOrder.setVisibility(View.VISIBLE);
                    tv3.setVisibility(View.GONE);
                    tv2.setVisibility(View.GONE);
                    tv1.setVisibility(View.VISIBLE);
                    tv1.setText("联系客服");

                    tv1.setOnClickListener(v ->{

                        String url5 = "https://bj-v3.ntalker.com/downt/t2d/chat.php?v=2020.04.30&siteid=YOUR_SITE_ID&sellerid=YOUR_SELLER_ID&settingid=YOUR_SETTING_ID&baseuri=https%3A%2F%2Fdl.ntalker.com%2Fjs%2Fb2b%2F&mobile=1&ref=https%3A%2F%2Fm.shop.example%2Fjewelry%2Fdetail%2F%3Fid%3D3610&iframechat=0&header=1&orderid=%5B%5D&rnd=1604472165175";

                        HomeScanWedActivity.createWed(this, url5,"在线客服");
                    });
                    option.setVisibility(View.GONE);
                } else {
                    // Default type: order source 0 reads as waiting for acceptance and 1 as
                    // waiting for shipment. Any other source keeps the previous title text.
                    // Contact and cancel are offered.
                    if (orderSource == 0) {
                        mOrderStatus.setText("等待卖家接单");
                    } else if (orderSource == 1) {
                        mOrderStatus.setText("等待卖家发货");
                    }
                    mStatusMsg.setVisibility(View.GONE);
                    // 更改状态图片
                    GlideUtils.load(this, R.mipmap.icon_wait, mOrderStatusImg);
                    llOrder.setVisibility(View.VISIBLE);
                    tv3.setVisibility(View.GONE);
                    tv2.setVisibility(View.VISIBLE);
                    tv1.setVisibility(View.VISIBLE);
                    tv1.setText("联系客服");

                    tv1.setOnClickListener(v ->{

                        String url5 = "https://bj-v3.ntalker.com/downt/t2d/chat.php?v=2020.04.30&siteid=YOUR_SITE_ID&sellerid=YOUR_SELLER_ID&settingid=YOUR_SETTING_ID&baseuri=https%3A%2F%2Fdl.ntalker.com%2Fjs%2Fb2b%2F&mobile=1&ref=https%3A%2F%2Fm.shop.example%2Fjewelry%2Fdetail%2F%3Fid%3D3610&iframechat=0&header=1&orderid=%5B%5D&rnd=1604472165175";

                        HomeScanWedActivity.createWed(this, url5,"在线客服");
                    });
                    tv2.setText(R.string.text_cancel_order);
                    tv2.setOnClickListener(view -> showOrderCancelDialog(orderId));
                    option.setVisibility(View.GONE);
                }
                break;
            case "26":
                // Status 26 matches 20 for the installment and 6–8 types. For the default type,
                // the option button is labeled 退款 instead of showing cancel.
                if (mData.getActive_order_type() == 1) {
                    // 分期发货订单
                    mStatusMsg.setVisibility(View.VISIBLE);
                    mStatusMsg.setText("等待卖家发货");
                    if(mData.getDeliverGoodsList() ==null || mData.getDeliverGoodsList().size()==0) {
                        mOrderStatus.setText("第一期待发货");
                    }
                    // 更改状态图片
                    GlideUtils.load(this, R.mipmap.icon_fahuo, mOrderStatusImg);
                    llOrder.setVisibility(View.VISIBLE);
                    tv3.setVisibility(View.GONE);
                    tv1.setVisibility(View.VISIBLE);
                    tv2.setVisibility(View.GONE);
                    tv1.setText("联系客服");
                    tv1.setOnClickListener(v ->{

                        String url5 = "https://bj-v3.ntalker.com/downt/t2d/chat.php?v=2020.04.30&siteid=YOUR_SITE_ID&sellerid=YOUR_SELLER_ID&settingid=YOUR_SETTING_ID&baseuri=https%3A%2F%2Fdl.ntalker.com%2Fjs%2Fb2b%2F&mobile=1&ref=https%3A%2F%2Fm.shop.example%2Fjewelry%2Fdetail%2F%3Fid%3D3610&iframechat=0&header=1&orderid=%5B%5D&rnd=1604472165175";

                        HomeScanWedActivity.createWed(this, url5,"在线客服");
                    });
                    option.setVisibility(View.GONE);
                    initActivityOrder(mData.getActivityOrderCycle());
                } else if (mData.getActive_order_type() == 6
                        || mData.getActive_order_type() == 7
                        || mData.getActive_order_type() == 8) {
                    mStatusMsg.setVisibility(View.GONE);
                    mOrderStatus.setText(R.string.text_wait_send);
                    // 更改状态图片
                    GlideUtils.load(this, R.mipmap.icon_wait, mOrderStatusImg);
                    llOrder.setVisibility(View.VISIBLE);
                    tv2.setVisibility(View.GONE);
                    tv1.setVisibility(View.VISIBLE);
                    tv3.setVisibility(View.GONE);
                    tv1.setText("联系客服");

                    tv1.setOnClickListener(v ->{

                        String url5 = "https://bj-v3.ntalker.com/downt/t2d/chat.php?v=2020.04.30&siteid=YOUR_SITE_ID&sellerid=YOUR_SELLER_ID&settingid=YOUR_SETTING_ID&baseuri=https%3A%2F%2Fdl.ntalker.com%2Fjs%2Fb2b%2F&mobile=1&ref=https%3A%2F%2Fm.shop.example%2Fjewelry%2Fdetail%2F%3Fid%3D3610&iframechat=0&header=1&orderid=%5B%5D&rnd=1604472165175";

                        HomeScanWedActivity.createWed(this, url5,"在线客服");
                    });
                    option.setVisibility(View.GONE);
                } else {
                    mStatusMsg.setVisibility(View.GONE);
                    mOrderStatus.setText(R.string.text_wait_send);
                    // 更改状态图片
                    GlideUtils.load(this, R.mipmap.icon_wait, mOrderStatusImg);
                    llOrder.setVisibility(View.VISIBLE);
                    tv2.setVisibility(View.GONE);
                    tv1.setVisibility(View.VISIBLE);
                    tv3.setVisibility(View.GONE);
                    tv1.setText("联系客服");


                    tv1.setOnClickListener(v ->{

                        String url5 = "https://bj-v3.ntalker.com/downt/t2d/chat.php?v=2020.04.30&siteid=YOUR_SITE_ID&sellerid=YOUR_SELLER_ID&settingid=YOUR_SETTING_ID&baseuri=https%3A%2F%2Fdl.ntalker.com%2Fjs%2Fb2b%2F&mobile=1&ref=https%3A%2F%2Fm.shop.example%2Fjewelry%2Fdetail%2F%3Fid%3D3610&iframechat=0&header=1&orderid=%5B%5D&rnd=1604472165175";

                        HomeScanWedActivity.createWed(this, url5,"在线客服");
                    });
                    // onClick treats status 26 as a refund request and opens
                    // ReturnsApplyPayActivity.createReturnList.
                    option.setOnClickListener(this);
                    option.setText("退款");
                }
                break;
            // Statuses 21 to 24 keep the wait-send title and differ in the status message and the
            // option button: 21 refund requested (cancel refund), 22 refund in progress (button
            // hidden), 23 refund cancelled (apply again), 24 refund failed (refund).
            case "21":
                mOrderStatus.setText(R.string.text_wait_send);
                // 更改状态图片
                GlideUtils.load(this, R.mipmap.icon_wait, mOrderStatusImg);
                llOrder.setVisibility(View.VISIBLE);
                tv2.setVisibility(View.GONE);
                tv1.setVisibility(View.VISIBLE);
                tv3.setVisibility(View.GONE);
                tv1.setText("联系客服");

                tv1.setOnClickListener(v ->{

                    String url5 = "https://bj-v3.ntalker.com/downt/t2d/chat.php?v=2020.04.30&siteid=YOUR_SITE_ID&sellerid=YOUR_SELLER_ID&settingid=YOUR_SETTING_ID&baseuri=https%3A%2F%2Fdl.ntalker.com%2Fjs%2Fb2b%2F&mobile=1&ref=https%3A%2F%2Fm.shop.example%2Fjewelry%2Fdetail%2F%3Fid%3D3610&iframechat=0&header=1&orderid=%5B%5D&rnd=1604472165175";

                    HomeScanWedActivity.createWed(this, url5,"在线客服");
                });
                // Labeled 取消退款. onClick answers status 21 with a confirmation dialog that calls
                // ReturnsApplyPayCancel.
                option.setOnClickListener(this);
                mStatusMsg.setVisibility(View.VISIBLE);
                mStatusMsg.setText("申请退款中");
                option.setText("取消退款");
                break;
            case "22":
                mOrderStatus.setText(R.string.text_wait_send);
                // 更改状态图片
                GlideUtils.load(this, R.mipmap.icon_wait, mOrderStatusImg);
                llOrder.setVisibility(View.VISIBLE);
                tv2.setVisibility(View.GONE);
                tv1.setVisibility(View.VISIBLE);
                tv3.setVisibility(View.GONE);
                tv1.setText("联系客服");

                tv1.setOnClickListener(v ->{

                    String url5 = "https://bj-v3.ntalker.com/downt/t2d/chat.php?v=2020.04.30&siteid=YOUR_SITE_ID&sellerid=YOUR_SELLER_ID&settingid=YOUR_SETTING_ID&baseuri=https%3A%2F%2Fdl.ntalker.com%2Fjs%2Fb2b%2F&mobile=1&ref=https%3A%2F%2Fm.shop.example%2Fjewelry%2Fdetail%2F%3Fid%3D3610&iframechat=0&header=1&orderid=%5B%5D&rnd=1604472165175";
                    HomeScanWedActivity.createWed(this, url5,"在线客服");
                });
                option.setOnClickListener(this);
                // Refund in progress: the option button is hidden, leaving only contact service.
                option.setVisibility(View.GONE);
                mStatusMsg.setVisibility(View.VISIBLE);
                mStatusMsg.setText("退款中");
                break;
            case "23":
                mOrderStatus.setText(R.string.text_wait_send);
                // 更改状态图片
                GlideUtils.load(this, R.mipmap.icon_wait, mOrderStatusImg);
                llOrder.setVisibility(View.VISIBLE);
                tv2.setVisibility(View.GONE);
                tv1.setVisibility(View.VISIBLE);
                tv3.setVisibility(View.GONE);
                tv1.setText("联系客服");

                tv1.setOnClickListener(v ->{

                    String url5 = "https://bj-v3.ntalker.com/downt/t2d/chat.php?v=2020.04.30&siteid=YOUR_SITE_ID&sellerid=YOUR_SELLER_ID&settingid=YOUR_SETTING_ID&baseuri=https%3A%2F%2Fdl.ntalker.com%2Fjs%2Fb2b%2F&mobile=1&ref=https%3A%2F%2Fm.shop.example%2Fjewelry%2Fdetail%2F%3Fid%3D3610&iframechat=0&header=1&orderid=%5B%5D&rnd=1604472165175";

                    HomeScanWedActivity.createWed(this, url5,"在线客服");
                });
                // For status 23, onClick calls ReturnsApplyPayActivity.againReturns to start a new
                // application.
                option.setOnClickListener(this);
                option.setText("再次申请");

                mStatusMsg.setVisibility(View.VISIBLE);
                mStatusMsg.setText("取消退款");
                break;
            case "24":
                mOrderStatus.setText(R.string.text_wait_send);
                // 更改状态图片
                GlideUtils.load(this, R.mipmap.icon_wait, mOrderStatusImg);
                llOrder.setVisibility(View.VISIBLE);
                tv2.setVisibility(View.GONE);
                tv1.setVisibility(View.VISIBLE);
                tv3.setVisibility(View.GONE);
                tv1.setText("联系客服");

                tv1.setOnClickListener(v ->{

                    String url5 = "https://bj-v3.ntalker.com/downt/t2d/chat.php?v=2020.04.30&siteid=YOUR_SITE_ID&sellerid=YOUR_SELLER_ID&settingid=YOUR_SETTING_ID&baseuri=https%3A%2F%2Fdl.ntalker.com%2Fjs%2Fb2b%2F&mobile=1&ref=https%3A%2F%2Fm.shop.example%2Fjewelry%2Fdetail%2F%3Fid%3D3610&iframechat=0&header=1&orderid=%5B%5D&rnd=1604472165175";

                    HomeScanWedActivity.createWed(this, url5,"在线客服");
                });

                // Status 24 takes the same refund path as 26 in onClick.
                option.setOnClickListener(this);
                option.setText("退款");
                mStatusMsg.setVisibility(View.VISIBLE);
                mStatusMsg.setText("退款失败");
                break;
            // Refund finished: the order is shown as closed, with delete order on tv2.
            case "25":
                mOrderStatus.setText(R.string.text_order_close);
                // 更改状态图片
                GlideUtils.load(this, R.mipmap.icon_wait, mOrderStatusImg);
                llOrder.setVisibility(View.VISIBLE);
                tv2.setVisibility(View.VISIBLE);
                tv1.setVisibility(View.VISIBLE);
                tv3.setVisibility(View.GONE);
                tv1.setText("联系客服");

                tv1.setOnClickListener(v ->{

                    String url5 = "https://bj-v3.ntalker.com/downt/t2d/chat.php?v=2020.04.30&siteid=YOUR_SITE_ID&sellerid=YOUR_SELLER_ID&settingid=YOUR_SETTING_ID&baseuri=https%3A%2F%2Fdl.ntalker.com%2Fjs%2Fb2b%2F&mobile=1&ref=https%3A%2F%2Fm.shop.example%2Fjewelry%2Fdetail%2F%3Fid%3D3610&iframechat=0&header=1&orderid=%5B%5D&rnd=1604472165175";

                    HomeScanWedActivity.createWed(this, url5,"在线客服");
                });
                tv2.setText(R.string.text_delete_order);
                tv2.setOnClickListener(view -> showOrderDeleteDialog(orderId));
                option.setOnClickListener(this);
                option.setVisibility(View.GONE);
                mStatusMsg.setVisibility(View.VISIBLE);
                mStatusMsg.setText("退款完成");
                break;
            // Shipped: types 6–8 and the default type build the same screen, with view logistics
            // on tv2 and confirm receipt on tv3. Type 1 shows the installment periods instead.
            case "30":
                if (mData.getActive_order_type() == 1) {
                    // 分期发货订单
                    mStatusMsg.setVisibility(View.VISIBLE);
                    mStatusMsg.setText("等待卖家发货");
                    if(mData.getDeliverGoodsList() ==null || mData.getDeliverGoodsList().size()==0) {
                        mOrderStatus.setText("第一期待发货");
                    }
                    // 更改状态图片
                    GlideUtils.load(this, R.mipmap.icon_fahuo, mOrderStatusImg);
                    llOrder.setVisibility(View.VISIBLE);
                    tv3.setVisibility(View.GONE);
                    tv1.setVisibility(View.VISIBLE);
                    tv2.setVisibility(View.GONE);
                    tv1.setText("联系客服");

                    tv1.setOnClickListener(v ->{

                        String url5 = "https://bj-v3.ntalker.com/downt/t2d/chat.php?v=2020.04.30&siteid=YOUR_SITE_ID&sellerid=YOUR_SELLER_ID&settingid=YOUR_SETTING_ID&baseuri=https%3A%2F%2Fdl.ntalker.com%2Fjs%2Fb2b%2F&mobile=1&ref=https%3A%2F%2Fm.shop.example%2Fjewelry%2Fdetail%2F%3Fid%3D3610&iframechat=0&header=1&orderid=%5B%5D&rnd=1604472165175";

                        HomeScanWedActivity.createWed(this, url5,"在线客服");
                    });
                    option.setVisibility(View.GONE);
                    initActivityOrder(mData.getActivityOrderCycle());
                } else if (mData.getActive_order_type() == 6
                        || mData.getActive_order_type() == 7
                        || mData.getActive_order_type() == 8
                ) {
                    mOrderStatus.setText(R.string.text_sended);
                    mStatusMsg.setVisibility(View.VISIBLE);
                    mStatusMsg.setText(R.string.text_sended_desc);
                    // 更改状态图片
                    GlideUtils.load(this, R.mipmap.icon_wait, mOrderStatusImg);
                    llOrder.setVisibility(View.VISIBLE);
                    tv3.setVisibility(View.VISIBLE);
                    tv2.setVisibility(View.VISIBLE);
                    tv1.setText("联系客服");
                    tv1.setOnClickListener(v ->{

                        String url5 = "https://bj-v3.ntalker.com/downt/t2d/chat.php?v=2020.04.30&siteid=YOUR_SITE_ID&sellerid=YOUR_SELLER_ID&settingid=YOUR_SETTING_ID&baseuri=https%3A%2F%2Fdl.ntalker.com%2Fjs%2Fb2b%2F&mobile=1&ref=https%3A%2F%2Fm.shop.example%2Fjewelry%2Fdetail%2F%3Fid%3D3610&iframechat=0&header=1&orderid=%5B%5D&rnd=1604472165175";

                        HomeScanWedActivity.createWed(this, url5,"在线客服");
                    });
                    tv1.setVisibility(View.VISIBLE);
                    tv2.setText(R.string.text_look_logistics);
                    tv3.setText(R.string.text_sure_receiver);
                    // Called with only the order row id. Period rows use a longer overload that
                    // also carries the delivery record.
                    tv2.setOnClickListener(view -> ShipDetailActivity.start(this, orderId));
                    // Confirms receipt of the whole order. Its success finishes the page, unlike
                    // the per-period confirm in onItemChildClick, which reloads.
                    tv3.setOnClickListener(view -> showOrderConfirmDialog(orderId));
                    option.setVisibility(View.GONE);
                } else {
                    mStatusMsg.setVisibility(View.VISIBLE);
                    mOrderStatus.setText(R.string.text_sended);
                    mStatusMsg.setText(R.string.text_sended_desc);
                    // 更改状态图片
                    GlideUtils.load(this, R.mipmap.icon_wait, mOrderStatusImg);
                    llOrder.setVisibility(View.VISIBLE);
                    tv3.setVisibility(View.VISIBLE);
                    tv2.setVisibility(View.VISIBLE);
                    tv1.setText("联系客服");
                    tv1.setOnClickListener(v ->{

                        String url5 = "https://bj-v3.ntalker.com/downt/t2d/chat.php?v=2020.04.30&siteid=YOUR_SITE_ID&sellerid=YOUR_SELLER_ID&settingid=YOUR_SETTING_ID&baseuri=https%3A%2F%2Fdl.ntalker.com%2Fjs%2Fb2b%2F&mobile=1&ref=https%3A%2F%2Fm.shop.example%2Fjewelry%2Fdetail%2F%3Fid%3D3610&iframechat=0&header=1&orderid=%5B%5D&rnd=1604472165175";

                        HomeScanWedActivity.createWed(this, url5,"在线客服");
                    });
                    tv1.setVisibility(View.VISIBLE);
                    tv2.setText(R.string.text_look_logistics);
                    tv3.setText(R.string.text_sure_receiver);
                    tv2.setOnClickListener(view -> ShipDetailActivity.start(this, orderId));
                    tv3.setOnClickListener(view -> showOrderConfirmDialog(orderId));
                    option.setVisibility(View.GONE);
                }
                break;
            // Status 40 has the same buttons as 30, with the message 您已收到货 in place of the shipped
            // description.
            case "40":
                if (mData.getActive_order_type() == 1) {
                    // 分期发货订单
                    mStatusMsg.setVisibility(View.VISIBLE);
                    mStatusMsg.setText("等待卖家发货");
                    if(mData.getDeliverGoodsList() ==null || mData.getDeliverGoodsList().size()==0) {
                        mOrderStatus.setText("第一期待发货");
                    }
                    // 更改状态图片
                    GlideUtils.load(this, R.mipmap.icon_fahuo, mOrderStatusImg);
                    llOrder.setVisibility(View.VISIBLE);
                    tv3.setVisibility(View.GONE);
                    tv1.setVisibility(View.VISIBLE);
                    tv2.setVisibility(View.GONE);
                    tv1.setText("联系客服");

                    tv1.setOnClickListener(v ->{

                        String url5 = "https://bj-v3.ntalker.com/downt/t2d/chat.php?v=2020.04.30&siteid=YOUR_SITE_ID&sellerid=YOUR_SELLER_ID&settingid=YOUR_SETTING_ID&baseuri=https%3A%2F%2Fdl.ntalker.com%2Fjs%2Fb2b%2F&mobile=1&ref=https%3A%2F%2Fm.shop.example%2Fjewelry%2Fdetail%2F%3Fid%3D3610&iframechat=0&header=1&orderid=%5B%5D&rnd=1604472165175";

                        HomeScanWedActivity.createWed(this, url5,"在线客服");
                    });
                    option.setVisibility(View.GONE);
                    initActivityOrder(mData.getActivityOrderCycle());
                } else if (mData.getActive_order_type() == 6
                        || mData.getActive_order_type() == 7
                        || mData.getActive_order_type() == 8) {
                    mStatusMsg.setVisibility(View.VISIBLE);
                    mOrderStatus.setText(R.string.text_sended);
                    mStatusMsg.setText("您已收到货");
                    // 更改状态图片
                    GlideUtils.load(this, R.mipmap.icon_wait, mOrderStatusImg);
                    llOrder.setVisibility(View.VISIBLE);
                    tv3.setVisibility(View.VISIBLE);
                    tv2.setVisibility(View.VISIBLE);
                    tv1.setText("联系客服");
                    tv1.setOnClickListener(v ->{

                        String url5 = "https://bj-v3.ntalker.com/downt/t2d/chat.php?v=2020.04.30&siteid=YOUR_SITE_ID&sellerid=YOUR_SELLER_ID&settingid=YOUR_SETTING_ID&baseuri=https%3A%2F%2Fdl.ntalker.com%2Fjs%2Fb2b%2F&mobile=1&ref=https%3A%2F%2Fm.shop.example%2Fjewelry%2Fdetail%2F%3Fid%3D3610&iframechat=0&header=1&orderid=%5B%5D&rnd=1604472165175";

                        HomeScanWedActivity.createWed(this, url5,"在线客服");
                    });
                    tv1.setVisibility(View.VISIBLE);
                    tv2.setText(R.string.text_look_logistics);
                    tv3.setText(R.string.text_sure_receiver);
                    tv2.setOnClickListener(view -> ShipDetailActivity.start(this, orderId));
                    tv3.setOnClickListener(view -> showOrderConfirmDialog(orderId));
                    option.setVisibility(View.GONE);
                } else {
                    mStatusMsg.setVisibility(View.VISIBLE);
                    mOrderStatus.setText(R.string.text_sended);
                    mStatusMsg.setText("您已收到货");
                    // 更改状态图片
                    GlideUtils.load(this, R.mipmap.icon_wait, mOrderStatusImg);
                    llOrder.setVisibility(View.VISIBLE);
                    tv3.setVisibility(View.VISIBLE);
                    tv2.setVisibility(View.VISIBLE);
                    tv1.setText("联系客服");

                    tv1.setOnClickListener(v ->{

                        String url5 = "https://bj-v3.ntalker.com/downt/t2d/chat.php?v=2020.04.30&siteid=YOUR_SITE_ID&sellerid=YOUR_SELLER_ID&settingid=YOUR_SETTING_ID&baseuri=https%3A%2F%2Fdl.ntalker.com%2Fjs%2Fb2b%2F&mobile=1&ref=https%3A%2F%2Fm.shop.example%2Fjewelry%2Fdetail%2F%3Fid%3D3610&iframechat=0&header=1&orderid=%5B%5D&rnd=1604472165175";

                        HomeScanWedActivity.createWed(this, url5,"在线客服");
                    });
                    tv1.setVisibility(View.VISIBLE);
                    tv2.setText(R.string.text_look_logistics);
                    tv3.setText(R.string.text_sure_receiver);
                    tv2.setOnClickListener(view -> ShipDetailActivity.start(this, orderId));
                    tv3.setOnClickListener(view -> showOrderConfirmDialog(orderId));
                    option.setVisibility(View.GONE);
                }
                break;
            // 65 shares the completed-order handling of 60.
            case "65":
            case "60":
                if (mData.getActive_order_type() == 1) {
                    // 分期发货订单
                    mStatusMsg.setVisibility(View.VISIBLE);
                    mStatusMsg.setText("等待卖家发货");
                    if(mData.getDeliverGoodsList() == null || mData.getDeliverGoodsList().size()==0){
                        mOrderStatus.setText("第一期待发货");
                    }
                    // 更改状态图片
                    GlideUtils.load(this, R.mipmap.icon_fahuo, mOrderStatusImg);
                    llOrder.setVisibility(View.VISIBLE);
                    tv3.setVisibility(View.GONE);
                    tv1.setVisibility(View.VISIBLE);
                    tv2.setVisibility(View.GONE);
                    tv1.setText("联系客服");

                    tv1.setOnClickListener(v ->{

                        String url5 = "https://bj-v3.ntalker.com/downt/t2d/chat.php?v=2020.04.30&siteid=YOUR_SITE_ID&sellerid=YOUR_SELLER_ID&settingid=YOUR_SETTING_ID&baseuri=https%3A%2F%2Fdl.ntalker.com%2Fjs%2Fb2b%2F&mobile=1&ref=https%3A%2F%2Fm.shop.example%2Fjewelry%2Fdetail%2F%3Fid%3D3610&iframechat=0&header=1&orderid=%5B%5D&rnd=1604472165175";

                        HomeScanWedActivity.createWed(this, url5,"在线客服");
                    });
                    option.setVisibility(View.GONE);
                    initActivityOrder(mData.getActivityOrderCycle());
                } else if (mData.getActive_order_type() == 6
                        || mData.getActive_order_type() == 7
                        || mData.getActive_order_type() == 8) {
                    mOrderStatus.setText(R.string.text_order_success);
                    mStatusMsg.setVisibility(View.VISIBLE);
                    mStatusMsg.setText(R.string.text_order_success_desc);
                    // 更改状态图片
                    GlideUtils.load(this, R.mipmap.icon_order_sucess, mOrderStatusImg);
                    llOrder.setVisibility(View.VISIBLE);
                    tv1.setVisibility(View.VISIBLE);
                    // Completed orders offer delete on tv2 and hide tv3.
                    tv2.setText(R.string.text_delete_order);
                    tv2.setVisibility(View.VISIBLE);
                    tv1.setText("联系客服");

                    tv1.setOnClickListener(v ->{

                        String url5 = "https://bj-v3.ntalker.com/downt/t2d/chat.php?v=2020.04.30&siteid=YOUR_SITE_ID&sellerid=YOUR_SELLER_ID&settingid=YOUR_SETTING_ID&baseuri=https%3A%2F%2Fdl.ntalker.com%2Fjs%2Fb2b%2F&mobile=1&ref=https%3A%2F%2Fm.shop.example%2Fjewelry%2Fdetail%2F%3Fid%3D3610&iframechat=0&header=1&orderid=%5B%5D&rnd=1604472165175";

                        HomeScanWedActivity.createWed(this, url5,"在线客服");
                    });
                    tv3.setVisibility(View.GONE);
                    tv2.setOnClickListener(view -> showOrderDeleteDialog(orderId));
                    option.setVisibility(View.GONE);
                } else {
                    mOrderStatus.setText(R.string.text_order_success);
                    mStatusMsg.setVisibility(View.VISIBLE);
                    mStatusMsg.setText(R.string.text_order_success_desc);
                    // 更改状态图片
                    GlideUtils.load(this, R.mipmap.icon_order_sucess, mOrderStatusImg);
                    llOrder.setVisibility(View.VISIBLE);
                    tv1.setVisibility(View.VISIBLE);
                    tv2.setText(R.string.text_delete_order);
                    tv2.setVisibility(View.VISIBLE);
                    tv1.setText("联系客服");
                    tv1.setOnClickListener(v ->{

                        String url5 = "https://bj-v3.ntalker.com/downt/t2d/chat.php?v=2020.04.30&siteid=YOUR_SITE_ID&sellerid=YOUR_SELLER_ID&settingid=YOUR_SETTING_ID&baseuri=https%3A%2F%2Fdl.ntalker.com%2Fjs%2Fb2b%2F&mobile=1&ref=https%3A%2F%2Fm.shop.example%2Fjewelry%2Fdetail%2F%3Fid%3D3610&iframechat=0&header=1&orderid=%5B%5D&rnd=1604472165175";

                        HomeScanWedActivity.createWed(this, url5,"在线客服");
                    });
                    tv3.setVisibility(View.GONE);
                    tv2.setOnClickListener(view -> showOrderDeleteDialog(orderId));
                    option.setVisibility(View.GONE);
                }
                break;
            // Closed order: delete and contact service, shown with the closed icon.
            case "0":
                mStatusMsg.setVisibility(View.VISIBLE);
                mOrderStatus.setText(R.string.text_order_close);
                mStatusMsg.setText(R.string.text_order_close_desc);
                // 更改状态图片
                GlideUtils.load(this, R.mipmap.icon_order_close, mOrderStatusImg);
                llOrder.setVisibility(View.VISIBLE);
                tv1.setVisibility(View.VISIBLE);
                tv2.setText(R.string.text_delete_order);
                tv2.setVisibility(View.VISIBLE);
                tv1.setText("联系客服");
                tv1.setOnClickListener(v ->{

                    String url5 = "https://bj-v3.ntalker.com/downt/t2d/chat.php?v=2020.04.30&siteid=YOUR_SITE_ID&sellerid=YOUR_SELLER_ID&settingid=YOUR_SETTING_ID&baseuri=https%3A%2F%2Fdl.ntalker.com%2Fjs%2Fb2b%2F&mobile=1&ref=https%3A%2F%2Fm.shop.example%2Fjewelry%2Fdetail%2F%3Fid%3D3610&iframechat=0&header=1&orderid=%5B%5D&rnd=1604472165175";

                    HomeScanWedActivity.createWed(this, url5,"在线客服");
                });

                tv3.setVisibility(View.GONE);
                tv2.setOnClickListener(view -> showOrderDeleteDialog(orderId));
                option.setVisibility(View.GONE);
                break;
            default:
                break;

        }
    }

    // 根据 activityOrderCycle 来显示
    private void initActivityOrder(String activityOrderCycle) {
        // The section is shown before the count is checked. A null or non-numeric count leaves it
        // visible with the rows the adapter already has, which are none on the first load.
        ll_deliver.setVisibility(View.VISIBLE);
        if (activityOrderCycle != null) {

            try {
                // Integer.valueOf throws NumberFormatException for a non-numeric count. The catch
                // below swallows it without touching the list.
                int cycle = Integer.valueOf(activityOrderCycle);
                // Collects one row per period, 1 through cycle. A count of zero or less yields an
                // empty list, which clears the adapter.
                List<DeliverGoodsListBean> list = new ArrayList<>();
                // 根据期数添加item
                for (int index = 1; index <= cycle; index++) {
                    DeliverGoodsListBean bean = new DeliverGoodsListBean();
                    // The label is 第, then the index converted by UppercaseNumeralsUtils.cvt, then
                    // 期.
                    bean.setName("第" + UppercaseNumeralsUtils.cvt(index, true) + "期");
                    // Period index has a delivery record when the record list holds at least index
                    // entries. Records are matched in order, so record index-1 belongs to period
                    // index.
                    if (mData.getDeliverGoodsList() != null
                            && mData.getDeliverGoodsList().size() >= index) {
                        // Only the last recorded period is marked current and sets the page's
                        // title and message. Example: cycle 3 with 2 records gives rows 1 and 2
                        // with records, and row 3 without one. Row 2 is current, and its receiving
                        // status sets the texts.
                        if (mData.getDeliverGoodsList().size() == index) {
                            // 标记为当前期
                            bean.setCurrent(true);
                            // 物流状态：0等待发货，1已发货，2确认收货
                            switch (mData.getDeliverGoodsList().get(index-1).getReceivingStatus()) {
                                // Receiving status 0, 1 and 2 mean waiting, shipped and received,
                                // per the comment above. Any other value sets no text, leaving
                                // whatever initOrderStatus wrote.
                                case 0:
                                    mStatusMsg.setText("等待卖家发货");
                                    mOrderStatus.setText("第" +
                                            UppercaseNumeralsUtils.cvt(index, true) + "期待发货");
                                    break;
                                case 1:
                                    mStatusMsg.setText("您的商品正在路上");
                                    mOrderStatus.setText("第" +
                                            UppercaseNumeralsUtils.cvt(index, true) + "期已发货");
                                    break;
                                case 2:
                                    // When the last period (index equals cycle) is received, no
                                    // row stays current and the title reads as all goods received.
                                    // Example: cycle 3 with 3 records, the third with status 2.
                                    if (index == cycle) {
                                        bean.setCurrent(false);
                                        mOrderStatus.setText("全部商品已收货");
                                        mStatusMsg.setText("您的商品已确认收货");
                                    } else {
                                        mStatusMsg.setText("您的商品已确认收货");
                                        mOrderStatus.setText("第"
                                                + UppercaseNumeralsUtils.cvt(index, true)
                                                + "期已收货");
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                        // 有发货数据则设置
                        bean.setDeliverGoods(mData.getDeliverGoodsList().get(index - 1));
                    }
                    // Every period gets a row whether or not it has a record, so the list length
                    // equals the parsed cycle count.
                    list.add(bean);
                }
                // The whole list is replaced after the loop, so each reload rebuilds every period
                // row.
                orderCycleAdapter.replaceData(list);
            } catch (NumberFormatException e) {
                // 期数格式错误时不显示
            }
        }
    }

    // 返回
    @OnClick(R.id.top_view_back)
    void back() {
        // Back always reports RESULT_OK, so a caller using startForResult sees the same code
        // whether or not anything changed.
        setResult(Activity.RESULT_OK);
        finish();
    }

    // 拼单
    private void showOrderShareDialog(int pid, int fewCount, long timeStamp, int goodsId, int ownSale,
                                      String uid) {
        // The dialog's callback routes the invitation: shareType 1 goes to WeChat chat and 2 to
        // WeChat Moments, through ShareUtils and the Umeng SHARE_MEDIA enum. Any other type is
        // ignored.
        SharePinDialog dialog = new SharePinDialog(this, pid, fewCount, timeStamp, goodsId, ownSale, uid,
                (bean, shareType) -> {
                    switch (shareType) {
                        case 1:
                            ShareUtils.showShare(OrderDetailActivity.this, SHARE_MEDIA.WEIXIN, bean);
                            break;
                        case 2:
                            ShareUtils.showShare(OrderDetailActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE, bean);
                            break;
                        default:
                            break;
                    }
                });
        dialog.show();
    }

    /**
     * 取消订单
     */
    private void showOrderCancelDialog(String orderId) {
        // Two-button confirmation. The negative button only dismisses.
        MyDialog dialog = new MyDialog(this, getString(R.string.text_order_cancel_title),
                getString(R.string.text_cancel), getString(R.string.text_sure));
        dialog.show();
        // Dismiss, show the loading dialog, then send the cancel with the publicId read from
        // shared preferences. The result arrives in onOrderCancelSuccess.
        dialog.positive.setOnClickListener(v -> {
            dialog.dismiss();
            showLoadingDialog();
            // 取消订单
            String publicId = SPStaticUtils.getString("publicId");
            mPresenter.getOrderCancel(orderId,publicId);
        });
        dialog.negative.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * 删除订单
     */
    private void showOrderDeleteDialog(String orderId) {
        // Same flow as cancel, ending in onOrderDeleteSuccess.
        MyDialog dialog = new MyDialog(this, getString(R.string.text_order_delete_title),
                getString(R.string.text_cancel), getString(R.string.text_sure));
        dialog.show();
        dialog.positive.setOnClickListener(v -> {
            dialog.dismiss();
            showLoadingDialog();
            // 删除订单
            String publicId = SPStaticUtils.getString("publicId");
            mPresenter.getOrderDelete(orderId,publicId);
        });
        dialog.negative.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * 确认收货
     */
    private void showOrderConfirmDialog(String orderId) {
        // Confirms receipt of the whole order. Unlike cancel and delete, it sends no publicId.
        MyDialog dialog = new MyDialog(this, getString(R.string.text_confirm_order_title),
                getString(R.string.text_cancel), getString(R.string.text_sure));
        dialog.show();
        dialog.positive.setOnClickListener(v -> {
            dialog.dismiss();
            showLoadingDialog();
            // 确认收货
            mPresenter.getOrderConfirm(orderId);
        });
        dialog.negative.setOnClickListener(v -> dialog.dismiss());
    }

    // 取消订单成功
    @Override
    public void onOrderCancelSuccess() {
        // Cancel, delete and whole-order confirm all close the page with RESULT_OK, so this page
        // does not reload the order itself.
        MyToast.showShort(this, getString(R.string.text_cancel_order_success));
        // setResult comes before finish, so the code travels with the finishing activity.
        setResult(Activity.RESULT_OK);
        finish();
    }

    // 删除订单成功
    @Override
    public void onOrderDeleteSuccess() {
        MyToast.showShort(this, getString(R.string.text_delete_order_success));
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Whole-order confirm ends the same way as cancel and delete.
     */
    @Override
    public void onOrderConfirmSuccess() {
        MyToast.showShort(this, getString(R.string.text_order_confirm_success));
        setResult(Activity.RESULT_OK);
        finish();
    }

    // 确认收货
    @Override
    public void onActiveOrderConfirmSuccess() {
        // Per-period confirm keeps the page open and reloads, so the period list and status texts
        // are rebuilt from fresh data.
        MyToast.showShort(this, getString(R.string.text_order_confirm_success));
        showLoadingDialog();
        mPresenter.getOrderDetail(mOrderId);
    }

    @Override
    public void onReturnsApplyPayCancelSuccess() {
        // Refund cancel also reloads in place. The new status code then sets the option button's
        // label and role.
        MyToast.showShort(this, "取消退款成功");
        showLoadingDialog();
        mPresenter.getOrderDetail(mOrderId);
    }

    /**
     * Handles child clicks from both the goods adapter and the period adapter. The view id decides
     * which list position refers to, so each case must index the list whose rows carry that id.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {


        switch (view.getId()) {

            // Period row logistics: passes the order row id plus the delivery record's id as a
            // string, its ship code and its transport, all taken from the record at position.
            case R.id.ll_show_logistics:
                // 物流查看
                ShipDetailActivity.start(this, mData.getOrderInfo().getId(), String.valueOf(
                        mData.getDeliverGoodsList().get(position).getId()), mData.getDeliverGoodsList().get(position).getShipCode(),mData.getDeliverGoodsList().get(position).getTransport());
                break;
            case R.id.btn_option://退款
                // Goods row refund: the row is read from the adapter's data, which is the goods
                // list set in onOrderDetailSuccess.
                OrderDetailPayBean.OrderBean.GoodsBean goodsBean = mOrderCommodityAdapter.getData()
                        .get(position);
                // A null or empty after-sale id means no after-sale exists yet, so the
                // choose-return-type page starts one. Otherwise the refund progress page opens
                // with that row's return and item order ids. Example: afterSaleId "" starts a new
                // request, while any non-empty value shows progress.
                if (goodsBean.getAfterSaleId() == null) {
                    //没有id 直接提交
                    ChooseReturnsTypeActivity.start(this, mData.getOrderInfo().getId(), goodsBean);
                    return;
                } else {
                    if ("".equals(goodsBean.getAfterSaleId())) {
                        //没有id 直接提交
                        ChooseReturnsTypeActivity.start(this, mData.getOrderInfo().getId(), goodsBean);
                        return;
                    }
                }

                // 查看退款进度
                ReturnsProgressActivity.start(this,
                        mData.getOrderInfo().getGoodsList().get(position).getReturnOrderId(),
                        mData.getOrderInfo().getGoodsList().get(position).getItemOrderId());

                break;
            // Per-period confirm: the dialog sends the order row id and the delivery record id.
            // Success goes to onActiveOrderConfirmSuccess, which reloads.
            case R.id.tv_affirm:
                // 确认收货
                MyDialog dialog = new MyDialog(this, getString(R.string.text_confirm_order_title),
                        getString(R.string.text_cancel), getString(R.string.text_sure));
                dialog.show();
                dialog.positive.setOnClickListener(v -> {
                    dialog.dismiss();
                    showLoadingDialog();
                    // 确认收货
                    mPresenter.getActiveOrderConfirm(mData.getOrderInfo().getId(),
                            mData.getDeliverGoodsList().get(position).getId());
                });
                dialog.negative.setOnClickListener(v -> dialog.dismiss());
                break;
            // The goods row body opens the product page unless the order source is -1. It passes
            // the goods id, the own-sale flag and the stored storeId.
            case R.id.constraintLayout:
                //商品跳转
                if (mData.getOrderInfo().getOrder_source() != -1) {
                    CommodityDetailActivity.start(OrderDetailActivity.this,
                            mOrderCommodityAdapter.getData().get(position).getGoods_id(),
                            mOrderCommodityAdapter.getData().get(position).getOwnSale(), storeId);
                }
                break;

            default:
                break;
        }



    }

    @Override
    public void onClick(View v) {
        // Only the option button is handled, and its action comes from orderStatus, not its text.
        // 26 or 24 opens a new refund list, 23 a repeat application, and 21 a cancel-refund
        // confirmation. Other statuses do nothing.
        switch (v.getId()) {
            case R.id.btn_option:
                // 申请退款
                if ("26".equals(orderStatus) || "24".equals(orderStatus)) {
                    // Both refund entry points pass the order info bean and its row id.
                    ReturnsApplyPayActivity.createReturnList(this, mData.getOrderInfo(), mData.getOrderInfo().getId());
                    return;
                }

                if ("23".equals(orderStatus)) {
                    ReturnsApplyPayActivity.againReturns(this, mData.getOrderInfo(), mData.getOrderInfo().getId());
                    return;
                }
                // 退款申请中
                if ("21".equals(orderStatus)) {
                    // 取消退款
                    MyDialog dialog = new MyDialog(this, "您确定要取消退款吗？",
                            getString(R.string.text_cancel), getString(R.string.text_sure));
                    dialog.show();
                    // Confirm shows the loading view (showLoading here, not showLoadingDialog) and
                    // sends publicId with the order row id. Success reloads through
                    // onReturnsApplyPayCancelSuccess.
                    dialog.positive.setOnClickListener(view1 -> {
                        dialog.dismiss();
                        showLoading();
                        // 取消退款
                        String publicId = SPStaticUtils.getString("publicId");
                        mPresenter.ReturnsApplyPayCancel(publicId, mData.getOrderInfo().getId());
                    });
                    dialog.negative.setOnClickListener(view1 -> dialog.dismiss());
                    return;
                }


                break;
            default:
                break;
        }
    }

    /**
     * 每100ms触发一次
     */
    private Runnable mCounter = new Runnable() {
        // Countdown tick run on mHander. Each run either ends the share window, or lowers
        // shareTime by 100 and re-posts itself 100 ms later. Example: 350 becomes 250, 150, 50 and
        // then -50 over four ticks, and the fifth run shows the closed state.
        @Override
        public void run() {
            // Expired: shows closed with 拼单时间已结束 and hides the whole action bar, including contact
            // service. It does not re-post, which stops the loop.
            if (shareTime <= 0) {
                // 已经停止
                mOrderStatus.setText(R.string.text_order_close);
                mStatusMsg.setVisibility(View.VISIBLE);
                mStatusMsg.setText("拼单时间已结束");
                llOrder.setVisibility(View.GONE);
                tv3.setVisibility(View.GONE);
                tv2.setVisibility(View.GONE);
                tv1.setVisibility(View.GONE);
            } else {
                // The message shows the remaining time as formatted by TimeUtil.transferTime.
                shareTime -= 100;
                mStatusMsg.setText("拼单成功即可发货，本次拼团" + TimeUtil.transferTime(shareTime) + "后结束");
                // This post is all that keeps the loop alive. removeCallbacks in initOrderStatus
                // and onDestroy cancels the pending one.
                mHander.postDelayed(this, 100);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    /**
     * Bound like the fields above even though it is declared last. initData sets it up and
     * initActivityOrder fills it.
     */
    @BindView(R.id.recyclerView_deliver)
    RecyclerView recyclerView_deliver;
    /**
     * Period adapter, created in initData and filled only by initActivityOrder.
     */
    private OrderCycleAdapter orderCycleAdapter;

    /**
     * Period section wrapper, made visible only by initActivityOrder.
     */
    @BindView(R.id.ll_deliver)
    LinearLayout ll_deliver;

}
