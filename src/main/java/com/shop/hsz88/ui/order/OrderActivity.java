/*
 * Runs the order-confirmation screen for the goods passed in the "gcs" extra. initData adds an
 * address header to the list and calls buyConfirmOrder; ConfirmOrderSuccess fills in the first
 * usable address, the items, the store ids and the total. The user can swap the address through
 * AddressListActivity, then submitOrder sends the address id, goods JSON, total and store ids. A
 * successful submit opens the pay dialog or the order list. A failed one opens
 * AddressPickerActivity, whose result is saved through UpDataSaveAdder and shown again by
 * onAdderSaveSucess. Every path reads and writes the same address fields, which setAddress
 * renders.
 */
package com.shop.hsz88.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.shop.hsz88.R;
import com.shop.hsz88.addresspicker.AddressPickerActivity;
import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseMvpActivity;
import com.shop.hsz88.base.QdzApplication;
import com.shop.hsz88.ui.common.PayDialog;
import com.shop.hsz88.ui.detail.bean.CommodityOrderBean;
import com.shop.hsz88.ui.mine.activity.AddressListActivity;
import com.shop.hsz88.ui.order.adapter.OrderAdapter;
import com.shop.hsz88.ui.order.bean.AddOrderBean;
import com.shop.hsz88.ui.order.presenter.OrderPresenter;
import com.shop.hsz88.ui.shopcar.bean.ConfirmOrderBean;
import com.shop.hsz88.utils.MathUtil;
import com.shop.hsz88.utils.MyToast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OrderActivity extends BaseMvpActivity<OrderPresenter> implements OrderView {

    /**
     * Request code for AddressListActivity, also sent to it as the "from" value; onActivityResult
     * checks it before the picker's own code.
     */
    public final static int REQUEST_ADDRESS = 1;

    @BindView(R.id.top_view_text)
    TextView mTitle;

    /**
     * Lives in the inflated address header rather than in the bound layout, so it is only valid
     * after initData; it and mNoAddressLayout are switched so that one shows while the other is
     * hidden.
     */
    private RelativeLayout mAddressLayout;

    private LinearLayout mNoAddressLayout;

    @BindView(R.id.rv_order)
    RecyclerView mOrderRecycler;

    @BindView(R.id.tv_money)
    TextView mTotalMoney;

    @BindView(R.id.tv_contribution_value)
    TextView tv_contribution_value;

    @BindView(R.id.tv_symbol)
    TextView tv_symbol;
    private OrderAdapter mOrderAdapter;

    /**
     * Empty means no address is chosen, and submitOrder refuses to send; it starts as "" so that
     * check works before confirmation data arrives.
     */
    private String mAddressId = "";

    private String mName;

    private String mMobile;

    private String mAddress;

    /**
     * Region ids of the current address, preset into AddressPickerActivity when a submission
     * fails.
     */
    private String provinceId;
    private String cityId;
    private String countyId;
    private String streetId;

    /**
     * Region names joined by setAddress into the displayed address line.
     */
    private String provinceName;
    private String cityName;
    private String countyName;
    private String streetName;


    private String mDefaultVal;

    /**
     * JSON list of goods from the "gcs" extra, sent both to buyConfirmOrder and to submitOrder.
     */
    private String gcsData;

    /**
     * Comma-joined store id of every listed item, in list order and with repeats kept; it is built
     * only when the first address is complete.
     */
    private String storeId;

    /**
     * Created on the first payment and reused afterwards.
     */
    private PayDialog payDialog;

    @OnClick(R.id.top_view_back)
    void back() {
        finish();
    }

    @OnClick(R.id.btn_order)
    void submitOrder() {
        // Blocks submission until ConfirmOrderSuccess, an address-list result or a saved picker
        // result has set an address id.
        if (TextUtils.isEmpty(mAddressId)) {
            MyToast.showShort(this, R.string.text_input_address);
            return;
        }
        // The total is read back from the label that ConfirmOrderSuccess filled, so it must have
        // run first; the reply arrives in submitOrderSuccess or submitOrderFailure.
        String totalMoney = mTotalMoney.getText().toString().trim();
        showLoading();
        mPresenter.submitOrder(mAddressId, gcsData, MathUtil.priceForAppWithOutSign(totalMoney), storeId);
    }

    /**
     * Only the goods JSON is passed, which is all initData reads.
     */
    public static void start(Context context, String gcsData) {
        Intent intent = new Intent(context, OrderActivity.class);
        intent.putExtra("gcs", gcsData);
        context.startActivity(intent);

    }

    /**
     * The list goes in twice, once as parcelables under "order" and once as JSON; the "order",
     * "address" and "buyType" extras are not read in this class.
     */
    public static void create(Context context, ArrayList<CommodityOrderBean.ListEntity> list, CommodityOrderBean.AddressEntity addressEntity, String buyType) {
        Intent intent = new Intent(context, OrderActivity.class);
        intent.putParcelableArrayListExtra("order", list);
        intent.putExtra("address", addressEntity);
        intent.putExtra("buyType", buyType);
        // the goods to confirm, under the extra that initData reads: the list itself, as JSON
        intent.putExtra("gcs", JSON.toJSONString(list));
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter(this);
    }

    @Override
    protected void initData() {
        mTitle.setText(R.string.text_verify_order);
        mOrderRecycler.setLayoutManager(new LinearLayoutManager(this));
        mOrderAdapter = new OrderAdapter();
        mOrderRecycler.setAdapter(mOrderAdapter);

        // The recycler's grandparent only supplies layout params for inflation; the view is
        // attached through addHeaderView, not to this group.
        ViewGroup group = (ViewGroup) mOrderRecycler.getParent().getParent();

        View addressView = LayoutInflater.from(this).inflate(R.layout.item_add_address, group, false);

        mNoAddressLayout = addressView.findViewById(R.id.ll_no_address);
        mAddressLayout = addressView.findViewById(R.id.cl_address);
        // Tapping anywhere on the header opens the address list; the chosen address comes back
        // under REQUEST_ADDRESS in onActivityResult.
        addressView.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("from", REQUEST_ADDRESS);
            startActivityForResult(AddressListActivity.class, bundle, REQUEST_ADDRESS);
        });

        mOrderAdapter.addHeaderView(addressView);

        // Read before the request because buyConfirmOrder needs the same goods string.
        gcsData = getIntent().getStringExtra("gcs");

        showLoading();
        mPresenter.buyConfirmOrder(gcsData);
    }

    /**
     * Joins province, city, county, an optional street and the detail text with no separators,
     * e.g. "Guangdong", "Shenzhen", "Nanshan", null street and "Room 1" give
     * "GuangdongShenzhenNanshanRoom 1".
     */
    private void setAddress() {

        ((TextView) mAddressLayout.findViewById(R.id.tv_name)).setText(mName);
        ((TextView) mAddressLayout.findViewById(R.id.tv_mobile)).setText(mMobile);
        ((TextView) mAddressLayout.findViewById(R.id.tv_address)).setText(provinceName+cityName+countyName+(streetName == null ? "" : streetName)+mAddress);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK covers two request codes; result code 99 is handled separately.
        if(resultCode == RESULT_OK){
            if(requestCode == REQUEST_ADDRESS && data != null){
                mAddressId = data.getStringExtra("address_id");
                mName = data.getStringExtra("name");
                mMobile = data.getStringExtra("mobile");
                mAddress = data.getStringExtra("address");
                provinceId = data.getStringExtra("provinceId");
                cityId = data.getStringExtra("cityId");
                countyId = data.getStringExtra("countyId");
                streetId = data.getStringExtra("streetId");

                provinceName = data.getStringExtra("provinceName");
                cityName = data.getStringExtra("cityName");
                countyName = data.getStringExtra("countyName");
                streetName = data.getStringExtra("streetName");

                mDefaultVal = data.getStringExtra("default_val");

                // The warning row shows whenever the address has no street id, the same rule
                // ConfirmOrderSuccess and onAdderSaveSucess apply.
                LinearLayout ll_abnormal  = mAddressLayout.findViewById(R.id.ll_abnormal);

                if(TextUtils.isEmpty(streetId)){
                    ll_abnormal.setVisibility(View.VISIBLE);
                }else{
                    ll_abnormal.setVisibility(View.GONE);
                }


                setAddress();

            }else if(requestCode == AddressPickerActivity.REQUEST_ADDRESS && data != null){
                // result of the address picker started after a failed order submission
                showLoading();
                // Keeps the current id, mobile, name and detail text and takes only the region ids
                // from the picker; the saved address comes back in onAdderSaveSucess.
                mPresenter.UpDataSaveAdder(mAddressId, mMobile, mName, data.getStringExtra("streetId"), mAddress, data.getStringExtra("provinceId"),data.getStringExtra("cityId") ,  data.getStringExtra("countyId"));
            }

        }else if(resultCode == 99){
            // no address left
            mAddressLayout.setVisibility(View.GONE);
            // The address id is cleared. The other address fields are left as they were.
            mAddressId = "";
            mNoAddressLayout.setVisibility(View.VISIBLE);
            setAddress();

        }
    }


    /**
     * Order time, id, money and platform code take effect only when the dialog is first built;
     * later calls reuse that dialog and only set the listener again before showing it.
     */
    private void showPayDialog(long orderTime, String orderId, double orderMoney,String platformCode) {

        if (payDialog == null) {
            payDialog = PayDialog.create(getSupportFragmentManager())
                    .setCancelOutside(false)
                    .setOrderTime(orderTime)
                    .setPayId(orderId)
                    .setPlatformCode(platformCode)
                    .setPayMoney(orderMoney);
        }
        payDialog.setPayDialogListener(new PayDialog.PayDialogListener() {
            @Override
            public void onTimeOut() {
                // When the payment window expires the screen closes.
                finish();
            }
        });
        payDialog.show();
    }

    @Override
    public void submitOrderSuccess(AddOrderBean bean) {
        // Trade type 0 needs payment and 1 is an exchange that is already complete; any other
        // value does nothing.
        if (bean.getTradeType() == 0) {
            try {
                // addTime is parsed as local "yyyy-MM-dd HH:mm:ss" into epoch milliseconds for the
                // dialog's timer; if it can't be parsed, a toast replaces the dialog.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date d = sdf.parse(bean.getAddTime());
                showPayDialog(d.getTime(), bean.getId(), bean.getPayMoney(),bean.getPlatformCode());
            } catch (ParseException e) {
                Toast.makeText(OrderActivity.this, "订单时间有误！", Toast.LENGTH_SHORT).show();
            }

        } else if (bean.getTradeType() == 1) {
            Toast.makeText(OrderActivity.this, "您已兑换商品！", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(this, OrderListActivity.class);
            intent.putExtra("index", 3);
            // CLEAR_TOP with SINGLE_TOP reuses an OrderListActivity already on the stack, opened
            // on tab index 3, and drops the screens above it.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
        }


    }

    @Override
    public void submitOrderFailure(String statusMsg) {
        // statusMsg is not shown; the picker opens preset with the current region so the user can
        // correct it.
        AddressPickerActivity.start(this, provinceId, cityId, countyId, streetId, provinceName, cityName, countyName);
    }

    @Override
    public void ConfirmOrderSuccess(ConfirmOrderBean bean) {
        if (bean != null) {
            // The first address is used only if province, city, district and detail text are all
            // non-null; the town may be missing, and that case shows the warning row.
            if(bean.getAddrs() != null && bean.getAddrs().size() > 0  && bean.getAddrs().get(0).getProvince() != null && bean.getAddrs().get(0).getCity() != null
                    && bean.getAddrs().get(0).getDistrict() != null  && bean.getAddrs().get(0).getArea_info() != null){
                mAddressLayout.setVisibility(View.VISIBLE);
                mNoAddressLayout.setVisibility(View.GONE);
                mAddressId = bean.getAddrs().get(0).getId();

                String strStoreIDs = null;
                // Builds storeId, e.g. items from stores "12", "12" and "30" give "12,12,30".
                for (int i = 0; i < bean.getList().size(); i++) {
                     if(strStoreIDs != null){
                         strStoreIDs =  strStoreIDs+","+bean.getList().get(i).getStore_id();
                     }else{
                         strStoreIDs = bean.getList().get(i).getStore_id();
                     }
                }

                storeId = strStoreIDs;

                mName = bean.getAddrs().get(0).getTrueName();
                mMobile = bean.getAddrs().get(0).getMobile();
                provinceId = bean.getAddrs().get(0).getProvinceId();
                provinceName = bean.getAddrs().get(0).getProvince();
                cityName = bean.getAddrs().get(0).getCity();
                cityId = bean.getAddrs().get(0).getCityId();
                countyName = bean.getAddrs().get(0).getDistrict();
                countyId = bean.getAddrs().get(0).getDistrictId();
                streetName = bean.getAddrs().get(0).getTown();
                streetId = bean.getAddrs().get(0).getTownId();
                mAddress = bean.getAddrs().get(0).getArea_info();

                LinearLayout ll_abnormal  = mAddressLayout.findViewById(R.id.ll_abnormal);

                if(TextUtils.isEmpty(bean.getAddrs().get(0).getTownId())){
                    ll_abnormal.setVisibility(View.VISIBLE);
                }else{
                    ll_abnormal.setVisibility(View.GONE);
                }

                setAddress();
            }else{
                mAddressLayout.setVisibility(View.GONE);
                mNoAddressLayout.setVisibility(View.VISIBLE);

            }


            if (bean.getList() != null) {
                mOrderAdapter.setActivityType(bean.getActivityType());
                // addData appends, so a second confirmation result would add the items again below
                // the first.
                mOrderAdapter.addData(bean.getList());
            }

            // activity type 8 is paid with contribution value instead of money
            if (bean.getActivityType() == 8) {
                mTotalMoney.setVisibility(View.GONE);
                // The money label is hidden but still filled, because submitOrder reads the total
                // from its text.
                mTotalMoney.setText(MathUtil.priceForAppWithOutSign(bean.getTotalPrice()));
                tv_symbol.setVisibility(View.GONE);
                tv_contribution_value.setVisibility(View.VISIBLE);
                tv_contribution_value.setText(MathUtil.priceForAppRound(bean.getTotalPrice()) + "贡献值");
            } else {
                mTotalMoney.setText(MathUtil.priceForAppWithOutSign(bean.getTotalPrice()));
            }

        }

    }

    @Override
    public void onAdderSaveSucess(BaseModel<List<ConfirmOrderBean.Addrs>> bean) {

        // Only the first returned address is applied; the success toast shows even when no data
        // comes back.
        if(bean.getData() != null && bean.getData().size() > 0){
            mAddressId = bean.getData().get(0).getId();
            mName = bean.getData().get(0).getTrueName();
            mMobile = bean.getData().get(0).getMobile();
            provinceId = bean.getData().get(0).getProvinceId();
            provinceName = bean.getData().get(0).getProvince();
            cityName = bean.getData().get(0).getCity();
            cityId = bean.getData().get(0).getCityId();
            countyName = bean.getData().get(0).getDistrict();
            countyId = bean.getData().get(0).getDistrictId();
            streetName = bean.getData().get(0).getTown();
            streetId = bean.getData().get(0).getTownId();
            mAddress = bean.getData().get(0).getArea_info();

            LinearLayout ll_abnormal  = mAddressLayout.findViewById(R.id.ll_abnormal);

            if(TextUtils.isEmpty(streetId)){
                ll_abnormal.setVisibility(View.VISIBLE);
            }else{
                ll_abnormal.setVisibility(View.GONE);
            }

            setAddress();

        }

        MyToast.showShort(QdzApplication.mContext, "地址修改成功");
    }
}
