/*
 * Screen that shows one shipment: the goods it contains, the courier name, tracking number, ship
 * time and the tracking history. Callers open it through one of the static start helpers, which
 * put the order id and, optionally, delivery details into the Intent. initData sets up both lists
 * and asks ShipDetailPresenter for the data. The presenter answers through showShipDetail, which
 * fills the views and stores the store id. Tapping a goods row later uses that store id to open
 * the product page.
 */
package com.shop.hsz88.ui.mine.activity.ship;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseMvpActivity;
import com.shop.hsz88.base.QdzApplication;
import com.shop.hsz88.ui.detail.CommodityDetailActivity;
import com.shop.hsz88.ui.mine.activity.ship.bean.ShipDetailBean;
import com.shop.hsz88.ui.mine.activity.ship.presenter.ShipDetailPresenter;
import com.shop.hsz88.ui.mine.activity.ship.view.ShipDetailView;
import com.shop.hsz88.ui.mine.adapter.ShipDetailGoodAdapter;
import com.shop.hsz88.ui.order.adapter.ShipAdapter;
import com.shop.hsz88.utils.TimeUtil;

public class ShipDetailActivity extends BaseMvpActivity<ShipDetailPresenter> implements ShipDetailView {

    /**
     * Request code for startForResult, so the calling fragment can recognise this screen's result
     * in onActivityResult.
     */
    public static final int CODE_SHIP_DETAIL = 2;

    @BindView(R.id.tv_ship_status)
    TextView mShipStatus;
    @BindView(R.id.tv_ship_company)
    TextView mShipCompany;
    @BindView(R.id.tv_ship_number)
    TextView mShipNumber;
    @BindView(R.id.tv_ship_time)
    TextView mShipTime;
    @BindView(R.id.top_layout)
    RelativeLayout topLayout;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.top_view_text)
    TextView topViewText;
    @BindView(R.id.rcy_ship_good)
    RecyclerView mShipGoodRcy;
    /**
     * Tracking status codes as strings, "0" to "7"; setShipStatus maps each one to a text
     * resource.
     */
    private static final String SHIP_PASSAGE = "0";
    private static final String SHIP_RECEIVER = "1";
    //疑难
    private static final String SHIP_DIFFICULT = "2";
    //已签收
    private static final String SHIP_RECEIVED = "3";
    //退签
    private static final String SHIP_RETURNS_SIGN = "4";
    //同城派送
    private static final String SHIP_CITY_SEND = "5";
    //退回
    private static final String SHIP_RETURN = "6";
    //转单
    private static final String SHIP_TRANSFER = "7";
    private ShipAdapter mAdapter;
    private String shipCode;
    private String transport;
    private ShipDetailGoodAdapter mGoodAdapter;
    private String storeId;
    /**
     * "1" when the shipment's order has a non-empty store id, otherwise "0"; set in showShipDetail
     * and passed to the product page when a goods row is tapped.
     */
    private String mOwnSale = "0";

    /**
     * Sends only the order id, so the delivery id, ship code and transport extras read in initData
     * are null on this path.
     */
    public static void startForResult(Fragment fragment, String orderId) {
        Intent intent = new Intent(fragment.getContext(), ShipDetailActivity.class);
        intent.putExtra("orderId", orderId);
        fragment.startActivityForResult(intent, CODE_SHIP_DETAIL);
    }

    /**
     * Same as startForResult but with no request code, so the caller gets no result callback.
     */
    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, ShipDetailActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    /**
     * 跳转发货详情
     *
     * @param context
     * @param orderId
     * @param deliverGoodsId
     * @param shipCode
     * @param transport
     */
    public static void start(Context context, String orderId, String deliverGoodsId, String shipCode, String transport) {
        // Only this variant fills all four extras that initData forwards to the presenter.
        Intent intent = new Intent(context, ShipDetailActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("deliverGoodsId", deliverGoodsId);
        intent.putExtra("shipCode", shipCode);
        intent.putExtra("transport", transport);
        context.startActivity(intent);
    }

    @Override
    protected ShipDetailPresenter createPresenter() {
        return new ShipDetailPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ship_detail;
    }

    /**
     * The tracking list is set up before the request is made, so showShipDetail always has an
     * adapter to fill. Extras that the caller did not send arrive as null and are passed to the
     * presenter unchanged.
     */
    @Override
    protected void initData() {
        //初始化RecycleView
        topViewText.setText(R.string.text_ship_info_title);
        RecyclerView.LayoutManager layoutManager;
        layoutManager = new LinearLayoutManager(QdzApplication.mContext, RecyclerView.VERTICAL, false);
        recycler.setNestedScrollingEnabled(false);
        recycler.setLayoutManager(layoutManager);
        mAdapter = new ShipAdapter();
        mAdapter.bindToRecyclerView(recycler);
        mAdapter.disableLoadMoreIfNotFullPage();
        // The empty layout is attached to the list's grandparent view; it stays visible until
        // tracking entries are supplied.
        mAdapter.setEmptyView(R.layout.layout_empty_ship, (ViewGroup) recycler.getParent().getParent());

        recycler.setAdapter(mAdapter);
        String orderCode = getIntent().getStringExtra("orderId");
        String u1 = getIntent().getStringExtra("shipCode");
        String transport1 = getIntent().getStringExtra("transport");
        String deliverGoodsId = getIntent().getStringExtra("deliverGoodsId");

        // The loading indicator is shown before the request, and goodAdapter runs first so that
        // mGoodAdapter exists when the reply arrives.
        showLoading();
        goodAdapter();
        //获取快递详情
        mPresenter.requestShipDetail(orderCode, deliverGoodsId, u1, transport1);

    }

    /**
     * Goods rows open the product page with the goods id at the tapped position. storeId and
     * mOwnSale are read at tap time, so they carry whatever showShipDetail last stored.
     */
    private void goodAdapter() {
        mShipGoodRcy.setLayoutManager(new LinearLayoutManager(ShipDetailActivity.this));
        mShipGoodRcy.setNestedScrollingEnabled(false);
        mGoodAdapter = new ShipDetailGoodAdapter();
        mShipGoodRcy.setAdapter(mGoodAdapter);
        mGoodAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.constraintLayout) {
                CommodityDetailActivity.start(ShipDetailActivity.this,
                        mGoodAdapter.getData().get(position).getGoods_id(),
                        mOwnSale, storeId);
            }
        });
    }

    @OnClick({R.id.top_view_back})
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showShipDetail(ShipDetailBean bean) {
        // Fills the screen from the first entry of the tracking list only. The ship time is a
        // timestamp that TimeUtil formats for display.
        if (bean != null) {
            //设置发货商品
            mGoodAdapter.replaceData(bean.getOrder().getGoodsList());
            //快递公司
            mShipCompany.setText(bean.getOrder().getExpressInfo().getExpress_company_name());
            //快递单号
            mShipNumber.setText(bean.getTransInfo_list().get(0).getExpress_ship_code());
            long shipTime = bean.getOrder().getShipTime();
            mShipTime.setText(TimeUtil.timestamp4Date(shipTime));
            // When the first tracking entry has no data, the tracking list is left untouched, so
            // the empty layout stays in place.
            if (bean.getTransInfo_list().get(0).getData() != null) {
                mAdapter.replaceData(bean.getTransInfo_list().get(0).getData());
            }
            storeId = bean.getOrder().getStore_id();
            // Example: store id "12" sets mOwnSale to "1"; a null or empty store id sets it to
            // "0".
            if (storeId != null && !storeId.equals("")) {
                mOwnSale = "1";
            } else {
                mOwnSale = "0";
            }
        } else {
            // A null reply closes the screen instead of showing empty fields.
            finish();
        }
    }

    /**
     * Codes outside "0" to "7" fall to the default branch and leave the status text as it was.
     */
    private void setShipStatus(String status) {
        switch (status) {
            case SHIP_PASSAGE:
                mShipStatus.setText(R.string.text_ship_passage);
                break;
            case SHIP_RECEIVER:
                mShipStatus.setText(R.string.text_ship_receiver);
                break;
            case SHIP_DIFFICULT:
                mShipStatus.setText(R.string.text_ship_difficult);
                break;
            case SHIP_RECEIVED:
                mShipStatus.setText(R.string.text_ship_received);
                break;
            case SHIP_RETURNS_SIGN:
                mShipStatus.setText(R.string.text_ship_returns_sign);
                break;
            case SHIP_CITY_SEND:
                mShipStatus.setText(R.string.text_ship_city_send);
                break;
            case SHIP_RETURN:
                mShipStatus.setText(R.string.text_ship_return);
                break;
            case SHIP_TRANSFER:
                mShipStatus.setText(R.string.text_ship_transfer);
                break;
            default:
                break;
        }
    }

}
