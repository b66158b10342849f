/*
 * Shows a pull-to-refresh list of addresses loaded through AddressListPresent, and lets the user
 * open an address for editing or add a new one. When started with the int extra "from" equal to 1,
 * it also works as a picker that hands the chosen address back to the caller in the result Intent.
 * initData reads that extra into flag and sets up the refresh layout and adapter. onResume and
 * pull-to-refresh both ask the presenter for the list, which comes back through
 * onAddressListSuccess or showBusinessError. The row click handler, the top back button and the
 * hardware back key all read flag to decide whether to set a result before finishing.
 */
package com.shop.hsz88.ui.mine.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseMvpActivity;
import com.shop.hsz88.base.ErrorBean;
import com.shop.hsz88.ui.common.LoginActivity;
import com.shop.hsz88.ui.mine.adapter.AddressListAdapter;
import com.shop.hsz88.ui.mine.bean.AddressListBean;
import com.shop.hsz88.ui.mine.present.AddressListPresent;
import com.shop.hsz88.ui.mine.view.AddressListView;
import com.shop.hsz88.widgets.CustomLoadMoreView;

import java.util.List;

/**
 * 地址列表
 */
public class AddressListActivity extends BaseMvpActivity<AddressListPresent> implements AddressListView, OnRefreshListener {
    @BindView(R.id.btn_address)
    Button btnAddress;
    @BindView(R.id.top_view_back)
    ImageView topViewBack;
    @BindView(R.id.top_view_text)
    TextView topViewText;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rv_refresh)
    SmartRefreshLayout rvRefresh;
    /**
     * Holds the rows shown in recyclerView; its getData() list is the source for every result
     * Intent built below.
     */
    private AddressListAdapter mListAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addresslist;
    }

    @Override
    protected AddressListPresent createPresenter() {
        return new AddressListPresent(this);
    }

    /**
     * Picker mode when 1, plain list mode otherwise; set once in initData and read by the click
     * and back handlers.
     */
    private int flag;

    @Override
    protected void initData() {
        // This title is set first and then replaced by the second title only when the "from"
        // value turns on selection mode.
        topViewText.setText("\u6536\u8d27\u5730\u5740");
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra gives 0, so a launch without "from" opens in plain list mode.
            flag = intent.getIntExtra("from", 0);
            if (flag == 1) {
                topViewText.setText("\u9009\u62e9\u6536\u8d27\u5730\u5740");
            }
        }
        rvRefresh.setEnableOverScrollBounce(false);
        rvRefresh.setOnRefreshListener(this);
        // Only pull-down refresh is used, because the whole list arrives in one response and there
        // is no paging.
        rvRefresh.setEnableLoadMore(false);
        rvRefresh.setRefreshHeader(new ClassicsHeader(this));
        LinearLayoutManager conLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(conLayoutManager);

        mListAdapter = new AddressListAdapter(R.layout.address_item_cell);
        recyclerView.setAdapter(mListAdapter);
        // Binding the adapter to the RecyclerView lets the calls below work: the not-full-page
        // check and the empty view that is inflated into the RecyclerView's parent.
        mListAdapter.bindToRecyclerView(recyclerView);
        mListAdapter.disableLoadMoreIfNotFullPage();
        mListAdapter.setEmptyView(R.layout.layout_empty_dizhi, (ViewGroup) recyclerView.getParent());
        // The empty layout exists only after setEmptyView, so its message text can be set only at
        // this point.
        TextView tvTip = mListAdapter.getEmptyView().findViewById(R.id.tv_message);
        tvTip.setText(R.string.text_no_address);
        mListAdapter.setLoadMoreView(new CustomLoadMoreView());


        // A click on a clickable child inside a cell opens the editor. The whole address bean is
        // serialized to JSON under the key "adder", so EditAddressActivity must parse it back with
        // a matching structure.
        mListAdapter.setOnItemChildClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            AddressListBean.AddrsBean dataBean = mListAdapter.getData().get(position);
            String cell = new Gson().toJson(dataBean);
            Intent intent1 = new Intent(this, EditAddressActivity.class);
            intent1.putExtra("adder", cell);
            startActivity(intent1);
        });

        // A tap on a whole row does something only in picker mode; in list mode the tap is
        // ignored.
        mListAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            if (flag == 1) {
                String address_id = mListAdapter.getData().get(position).getId();
                String trueName = mListAdapter.getData().get(position).getTrueName();
                String mobile = mListAdapter.getData().get(position).getMobile();
                String provinceName = mListAdapter.getData().get(position).getProvince();
                String cityName = mListAdapter.getData().get(position).getCity();
                String countyName = mListAdapter.getData().get(position).getDistrict();
                String streetName = mListAdapter.getData().get(position).getTown();
                String provinceId = mListAdapter.getData().get(position).getProvinceId();
                String cityId = mListAdapter.getData().get(position).getCityId();
                String countyId = mListAdapter.getData().get(position).getDistrictId();
                String streetId = mListAdapter.getData().get(position).getTownId();
                String area_info = mListAdapter.getData().get(position).getArea_info();
                String default_val = mListAdapter.getData().get(position).getDefault_val();
                Intent intent1 = new Intent();
                intent1.putExtra("address_id", address_id);
                intent1.putExtra("name", trueName);
                intent1.putExtra("mobile", mobile);
                intent1.putExtra("provinceName", provinceName);
                intent1.putExtra("cityName", cityName);
                intent1.putExtra("countyName", countyName);
                intent1.putExtra("streetName", streetName);
                intent1.putExtra("provinceId", provinceId);
                intent1.putExtra("cityId", cityId);
                intent1.putExtra("countyId", countyId);
                intent1.putExtra("streetId", streetId);
                intent1.putExtra("address", area_info);
                intent1.putExtra("default_val", default_val);
                // The caller gets RESULT_OK with thirteen string extras; note that "address"
                // carries area_info, not a street line.
                setResult(RESULT_OK, intent1);
                finish();
            }


        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than once in initData reloads the list each time the user comes back
        // from the edit or new-address screens.
        mPresenter.getAddressList();
    }

    @Override
    public void onAddressListSuccess(List<AddressListBean> bean) {
        rvRefresh.finishRefresh();
        // Only the addrs of the first element in the response are shown. replaceData swaps the
        // whole content, and an empty addrs list brings up the empty view.
        mListAdapter.replaceData(bean.get(0).getAddrs());
        mListAdapter.loadMoreComplete();
        // Load-more is switched off again after every load, matching the single-page setup in
        // initData.
        mListAdapter.setEnableLoadMore(false);
        mListAdapter.notifyDataSetChanged();
    }

    @Override
    public void showBusinessError(ErrorBean error) {
        rvRefresh.finishRefresh();
        // Code 444 opens the login screen without finishing this one. Any other error only stops
        // the refresh animation.
        if (error.getCode() == 444) {
            startActivity(LoginActivity.class);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.getAddressList();
        // The header is closed after a fixed 2000 ms and marked successful, whether or not the
        // request has returned by then; onAddressListSuccess may close it sooner.
        rvRefresh.finishRefresh(2000, true, false);
    }

    @OnClick({R.id.top_view_back, R.id.btn_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_view_back:
                // Picker-mode back depends on the number of rows. With exactly one, that address
                // is returned as RESULT_OK. With two or more, no result is set. With none, code 99
                // is returned with empty values.
                if (flag == 1) {
                    if (mListAdapter.getData().size() > 0) {
                        // Example: with 3 addresses this block is skipped and the finish() below
                        // closes the screen without choosing one for the caller.
                        if (mListAdapter.getData().size() == 1) {
                            String address_id = mListAdapter.getData().get(0).getId();
                            String trueName = mListAdapter.getData().get(0).getTrueName();
                            String mobile = mListAdapter.getData().get(0).getMobile();
                            String provinceName = mListAdapter.getData().get(0).getProvince();
                            String cityName = mListAdapter.getData().get(0).getCity();
                            String countyName = mListAdapter.getData().get(0).getDistrict();
                            String streetName = mListAdapter.getData().get(0).getTown();
                            String provinceId = mListAdapter.getData().get(0).getProvinceId();
                            String cityId = mListAdapter.getData().get(0).getCityId();
                            String countyId = mListAdapter.getData().get(0).getDistrictId();
                            String streetId = mListAdapter.getData().get(0).getTownId();
                            String area_info = mListAdapter.getData().get(0).getArea_info();
                            String default_val = mListAdapter.getData().get(0).getDefault_val();
                            Intent intent = new Intent();
                            intent.putExtra("address_id", address_id);
                            intent.putExtra("name", trueName);
                            intent.putExtra("mobile", mobile);
                            intent.putExtra("provinceName", provinceName);
                            intent.putExtra("cityName", cityName);
                            intent.putExtra("countyName", countyName);
                            intent.putExtra("streetName", streetName);
                            intent.putExtra("provinceId", provinceId);
                            intent.putExtra("cityId", cityId);
                            intent.putExtra("countyId", countyId);
                            intent.putExtra("streetId", streetId);
                            intent.putExtra("address", area_info);
                            intent.putExtra("default_val", default_val);
                            setResult(RESULT_OK, intent);
                            finish();

                        }
                        // Reached for any non-empty list, including after the single-address
                        // result above.
                        finish();
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("address_id", "");
                        intent.putExtra("name", "");
                        intent.putExtra("mobile", "");
                        intent.putExtra("address", "");
                        intent.putExtra("default_val", "");
                        // The custom code 99 tells the caller the list was empty. Only five keys
                        // are sent, all empty, and none of the region name or id keys.
                        setResult(99, intent);
                        finish();
                    }
                } else {
                    // Outside picker mode, back just closes the screen with no result.
                    finish();
                }
                break;
            case R.id.btn_address:
                // The new address shows up on return because onResume reloads the list.
                startActivity(NewAddressActivity.class);
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Repeats the top back button's picker logic, so both paths return the same result; a
        // change to one must be made in the other.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (flag == 1) {
                if (mListAdapter.getData().size() > 0) {
                    if (mListAdapter.getData().size() == 1) {
                        String address_id = mListAdapter.getData().get(0).getId();
                        String trueName = mListAdapter.getData().get(0).getTrueName();
                        String mobile = mListAdapter.getData().get(0).getMobile();
                        String provinceName = mListAdapter.getData().get(0).getProvince();
                        String cityName = mListAdapter.getData().get(0).getCity();
                        String countyName = mListAdapter.getData().get(0).getDistrict();
                        String streetName = mListAdapter.getData().get(0).getTown();
                        String provinceId = mListAdapter.getData().get(0).getProvinceId();
                        String cityId = mListAdapter.getData().get(0).getCityId();
                        String countyId = mListAdapter.getData().get(0).getDistrictId();
                        String streetId = mListAdapter.getData().get(0).getTownId();
                        String area_info = mListAdapter.getData().get(0).getArea_info();
                        String default_val = mListAdapter.getData().get(0).getDefault_val();
                        Intent intent = new Intent();
                        intent.putExtra("address_id", address_id);
                        intent.putExtra("name", trueName);
                        intent.putExtra("mobile", mobile);
                        intent.putExtra("provinceName", provinceName);
                        intent.putExtra("cityName", cityName);
                        intent.putExtra("countyName", countyName);
                        intent.putExtra("streetName", streetName);
                        intent.putExtra("provinceId", provinceId);
                        intent.putExtra("cityId", cityId);
                        intent.putExtra("countyId", countyId);
                        intent.putExtra("streetId", streetId);
                        intent.putExtra("address", area_info);
                        intent.putExtra("default_val", default_val);
                        setResult(RESULT_OK, intent);
                        finish();

                    }
                    finish();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("address_id", "");
                    intent.putExtra("name", "");
                    intent.putExtra("mobile", "");
                    intent.putExtra("address", "");
                    intent.putExtra("default_val", "");
                    setResult(99, intent);
                    finish();
                }
            } else {
                finish();
            }

            // Consuming the key keeps the default back handling from running after the result has
            // already been set here.
            return true;
        }
        // Other key codes get the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
