/*
 * Checkout screen that shows a selected address in a header inflated from checkout_address_layout.
 * Tapping either the address block or the no-address placeholder opens AddressListActivity with
 * from=1 under request code 5. onActivityResult reads the returned address_id, name, mobile,
 * address and default_val extras, and initAddrs copies them into the header. initWidget must run
 * before initAddrs, because it is what assigns the header's views; until then those fields are
 * null.
 */
package com.shop.hsz88.ui.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseActivity;
import com.shop.hsz88.ui.home.adapter.CheckOutAdapter;
import com.shop.hsz88.ui.mine.activity.AddressListActivity;

public class CheckOutActivity extends BaseActivity {
    @BindView(R.id.top_view_back)
    ImageView topViewBack;
    @BindView(R.id.top_view_text)
    TextView topViewText;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.balance_total)
    TextView balanceTotal;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    TextView receiverName;
    TextView receiverPhone;
    TextView tvDefault;
    TextView receiverAddress;
    ImageView ivAddress;
    LinearLayout layoutAddress;
    RelativeLayout rlNoAddress;

    /**
     * Stays 0 until an address comes back, and 0 is also the fallback when the result has no
     * address_id.
     */
    private int addressId = 0;
    private String name;
    private String mobile;
    private String address;
    /**
     * In initAddrs, 1 shows tvDefault; any other value, including the 0 fallback, hides it.
     */
    private int defaulr;

    private CheckOutAdapter mOutAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_out;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
    }

    private void initWidget() {
        // With attachToRoot false, the recycler's grandparent only supplies layout params, and
        // this call does not add the header to it.
        View mHeadView = LayoutInflater.from(this).inflate(R.layout.checkout_address_layout, (ViewGroup) recyclerView.getParent().getParent(), false);
        receiverName = mHeadView.findViewById(R.id.receiver_name);
        receiverPhone = mHeadView.findViewById(R.id.receiver_phone);
        tvDefault = mHeadView.findViewById(R.id.tvDefault);
        receiverAddress = mHeadView.findViewById(R.id.receiver_address);
        ivAddress = mHeadView.findViewById(R.id.iv_address);
        layoutAddress = mHeadView.findViewById(R.id.layout_address);
        // Both click targets start the same request, so either one returns through the same
        // request-code-5 branch in onActivityResult.
        layoutAddress.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putInt("from", 1);//选择地址
            startActivityForResult(AddressListActivity.class, bundle, 5);
        });

        rlNoAddress = mHeadView.findViewById(R.id.rlNoAddress);
        rlNoAddress.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putInt("from", 1);//选择地址
            startActivityForResult(AddressListActivity.class, bundle, 5);
        });


    }

    /**
     * 初始化地址状态
     */
    private void initAddrs() {
        receiverName.setText(name);
        receiverPhone.setText(mobile);
        receiverAddress.setText(address);


        if (defaulr == 1)
            tvDefault.setVisibility(TextView.VISIBLE);
        else
            tvDefault.setVisibility(TextView.GONE);

        // A non-empty name decides which state shows, so exactly one of the two is visible; e.g. a
        // null or "" name shows only the placeholder.
        if (!TextUtils.isEmpty(name)) {
            layoutAddress.setVisibility(View.VISIBLE);
            rlNoAddress.setVisibility(View.GONE);
        } else {
            layoutAddress.setVisibility(View.GONE);
            rlNoAddress.setVisibility(View.VISIBLE);
        }

    }

    @OnClick({R.id.top_view_back, R.id.tvSubmit})
    public void onViewClicked(View view) {
        view.getId();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request 5 that carries data is read; a cancel leaves the
        // earlier address fields and header as they were.
        if (requestCode == 5 && resultCode == Activity.RESULT_OK && data != null) {//选择地址返回
            addressId = data.getIntExtra("address_id", 0);
            name = data.getStringExtra("name");
            mobile = data.getStringExtra("mobile");
            address = data.getStringExtra("address");
            defaulr = data.getIntExtra("default_val", 0);
            initAddrs();
        }
    }

}
