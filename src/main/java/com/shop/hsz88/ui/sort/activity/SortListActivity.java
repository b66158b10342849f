/*
 * Shows a product list for one category as a two-column staggered grid that pages through a
 * presenter and can be sorted and filtered by origin. initData builds the list and sends the first
 * request. Tab taps, pull-to-refresh, scroll-to-end and the address picker result all reset or
 * advance pageNo and call setLoadDataPage with the shared TabType. onClassifyListSuccess then
 * appends or replaces rows depending on isMore. The adapter must exist before any response
 * arrives, because the success and error callbacks both use mAdapter.
 */
package com.shop.hsz88.ui.sort.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.shop.hsz88.R;
import com.shop.hsz88.addresspicker.AddressPickerActivity;
import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseMvpActivity;
import com.shop.hsz88.base.ErrorBean;
import com.shop.hsz88.ui.detail.CommodityDetailActivity;
import com.shop.hsz88.ui.sort.adapter.SortListAdapter;
import com.shop.hsz88.ui.sort.bean.SortListBean;
import com.shop.hsz88.ui.sort.present.SortListPresent;
import com.shop.hsz88.ui.sort.view.SortListView;
import com.shop.hsz88.widgets.CustomLoadMoreView;

import java.util.ArrayList;

/**
 * 商品列表
 */
public class SortListActivity extends BaseMvpActivity<SortListPresent> implements SortListView {
    private String mCategoryId; //分类id
    private SortListAdapter mAdapter;
    public  int[] TAG = {0, 1, 2};
    private String[] title = {"综合", "销量", "价格"};
    /**
     * Current sort, 0 to 3, as understood by setLoadDataPage. Each screen starts at 0 and every
     * page request uses it.
     */
    private int TabType;
    private int pageNo = 1;
    private int pageSize = 12;
    /**
     * Total page count from the last successful response, 0 until one arrives, compared with
     * pageNo to decide whether more pages exist.
     */
    private int count;
    /**
     * True only while a load-more request is pending, so that its response is appended; every
     * reset to page 1 sets it false so the response replaces the list.
     */
    private boolean isMore = false;
    /**
     * Tab last chosen, used to ignore repeat taps on the comprehensive and sales tabs.
     */
    private int select = 0; // 0 综合  1销量 2 价格 筛选

    /**
     * Direction of the next price tap: true gives TabType 2, false gives TabType 3. It belongs to
     * this screen like TabType.
     */
    private boolean isDesc = true;
    private boolean isorderType = true;
    /**
     * Origin filter sent as the first argument of every request; it is set from the picker's
     * county name and reset to empty by picker result 108.
     */
    private String mStrOrigin = "";
    /**
     * Last location chosen in the picker, kept so the picker reopens on it.
     */
    private String provinceId;
    private String cityId;
    private String countyId;
    private String streetId;
    private String provinceName;
    private String cityName;
    private String countyName="";

    @BindView(R.id.top_view_back)
    ImageView topViewBack;
    @BindView(R.id.top_view_text)
    TextView topViewText;

    @BindView(R.id.tv_origin)
    TextView mTvOrigin;
    @BindView(R.id.tv_comprehensive)
    TextView tv_comprehensive;
    @BindView(R.id.tv_sales_volume)
    TextView tv_sales_volume;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.iv_price)
    ImageView iv_price;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    protected SortListPresent createPresenter() {
        return new SortListPresent(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sort_list;
    }

    @Override
    protected void initData() {
        // Paging is handled by the adapter's load-more, so the refresh layout's own load-more is
        // turned off.
        refreshLayout.setEnableLoadMore(false);
        topViewText.setText("商品列表");

        Intent intent = getIntent();
        if (intent != null) {
            mCategoryId = intent.getStringExtra("categoryId");
        }
        mTvOrigin.setText("产地");
        // Must run before the first request, since mAdapter is created there and the response
        // callbacks use it.
        FeaturesData();
        // The first load uses the comprehensive sort, TabType's starting value.
        setLoadDataPage(0);


    }

    /**
     * Maps the sort index to the sort code the presenter sends, for example TabType 1 sends "2"
     * and TabType 3 sends "4", with the current origin, category and pageNo. Any index outside 0
     * to 3 sends no request.
     */
    private void setLoadDataPage(int typedata) {
        switch (typedata) {
            case 0:
                mPresenter.getSortList(mStrOrigin, mCategoryId, "", pageNo, "0");
                break;
            case 1:
                mPresenter.getSortList(mStrOrigin, mCategoryId, "", pageNo, "2");
                break;
            case 2:
                mPresenter.getSortList(mStrOrigin, mCategoryId, "", pageNo, "3");
                break;
            case 3:
                mPresenter.getSortList(mStrOrigin, mCategoryId, "", pageNo, "4");
                break;
        }

    }


    /**
     * Builds the grid, the adapter with its empty and load-more views, and the three listeners
     * that drive paging, refresh and navigation.
     */
    private void FeaturesData() {
        //设置 当前为 瀑布流布局，有几列，方向为 垂直方向
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recycler.setLayoutManager(staggeredGridLayoutManager);
        mAdapter = new SortListAdapter(R.layout.item_home_good);
        mAdapter.bindToRecyclerView(recycler);
        recycler.setAdapter(mAdapter);
        mAdapter.disableLoadMoreIfNotFullPage();
        // The empty view is attached to the RecyclerView's parent, so the layout must give
        // recycler a ViewGroup parent.
        mAdapter.setEmptyView(R.layout.layout_empty_view, (ViewGroup) recycler.getParent());
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        if (refreshLayout != null) {
            //禁止滚动加载底部存在
            refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
            refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        }
        mAdapter.setOnLoadMoreListener(() -> {
            // count holds the page total of the last response, e.g. count 3 and pageNo 2 requests
            // page 3 and appends it. Before any response count is 0, so load-more ends at once.
            if (count > pageNo) {
                pageNo++;
                isMore = true;
                setLoadDataPage(TabType);
            } else {
                mAdapter.loadMoreEnd();
            }
        }, recycler);
        // Pull-to-refresh goes back to page 1 with the current sort and origin and replaces the
        // list.
        refreshLayout.setOnRefreshListener(m -> {
            isMore = false;
            pageNo = 1;
            setLoadDataPage(TabType);
            // Schedules the header to close after 30000 ms as a fallback; onClassifyListSuccess
            // calls finishRefresh() and closes it as soon as data arrives.
            m.finishRefresh(30000, false, false);
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Opens the detail screen with the goods id, own-sale value and agent store id of the
            // tapped row.
            CommodityDetailActivity.start(this, mAdapter.getData().get(position).getGoodsId(),
                    mAdapter.getData().get(position).getOwnSale(),
                    mAdapter.getData().get(position).getAgentStoreId());
        });
    }


    @OnClick({
            R.id.tv_comprehensive,
            R.id.tv_origin,
            R.id.tv_price,
            R.id.tv_sales_volume
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_comprehensive:
                // A repeat tap on the active tab does nothing, so the list is not reloaded.
                if (select == 0) {
                    return;
                }
                select = 0;
                TabType = 0;
                setType(TabType);

                break;
            case R.id.tv_sales_volume:
                if (select == 1) {
                    return;
                }
                select = 1;
                TabType = 1;
                setType(TabType);


                break;
            case R.id.tv_price:
                // Price taps are never ignored: each one reloads and then flips isDesc, so taps
                // alternate TabType 2, 3, 2 and so on.
                select = 2;
                if (isDesc) {
                    TabType = 2;
                } else {
                    TabType = 3;
                }
                setType(TabType);
                isDesc = !isDesc;

                break;
            case R.id.tv_origin:
                showCityPicker();
                break;
        }
    }

    /**
     * Each sort case resets paging to page 1, requests data, clears the list and marks the chosen
     * tab with #00AB39 and the others with #80283348. The price icon shows normal, asc or des
     * according to the case.
     */
    private void setType(int typedata) {
        switch (typedata) {
            case 0:
                isMore = false;
                pageNo = 1;
                setLoadDataPage(TabType);
                mAdapter.replaceData(new ArrayList<>());
                tv_comprehensive.setTextColor(Color.parseColor("#00AB39"));
                tv_sales_volume.setTextColor(Color.parseColor("#80283348"));
                tv_price.setTextColor(Color.parseColor("#80283348"));
                iv_price.setImageResource(R.mipmap.icon_price_normal);

                break;
            case 1:
                isMore = false;
                pageNo = 1;
                setLoadDataPage(TabType);
                mAdapter.replaceData(new ArrayList<>());
                tv_comprehensive.setTextColor(Color.parseColor("#80283348"));
                tv_sales_volume.setTextColor(Color.parseColor("#00AB39"));
                tv_price.setTextColor(Color.parseColor("#80283348"));
                iv_price.setImageResource(R.mipmap.icon_price_normal);

                break;
            case 2:
                isMore = false;
                pageNo = 1;
                setLoadDataPage(TabType);
                mAdapter.replaceData(new ArrayList<>());

                tv_comprehensive.setTextColor(Color.parseColor("#80283348"));
                tv_sales_volume.setTextColor(Color.parseColor("#80283348"));
                tv_price.setTextColor(Color.parseColor("#00AB39"));
                iv_price.setImageResource(R.mipmap.icon_price_asc);

                break;
            case 3:
                isMore = false;
                pageNo = 1;
                setLoadDataPage(TabType);
                mAdapter.replaceData(new ArrayList<>());

                tv_comprehensive.setTextColor(Color.parseColor("#80283348"));
                tv_sales_volume.setTextColor(Color.parseColor("#80283348"));
                tv_price.setTextColor(Color.parseColor("#00AB39"));
                iv_price.setImageResource(R.mipmap.icon_price_des);

                break;
        }
    }

    @Override
    public void onClassifyListSuccess(BaseModel<SortListBean> model) {
        refreshLayout.finishRefresh();
        if (model.getCode() == 10000) {
            if (model.getData() != null) {
                count = model.getData().getTotalPage();
                if (isMore) {
                    if (model.getData().getList() != null) {
                        mAdapter.addData(model.getData().getList());
                    } else {
                        mAdapter.addData(new ArrayList<>());
                    }

                } else {
                    if (model.getData().getList() != null) {
                        mAdapter.replaceData(model.getData().getList());
                    } else {
                        mAdapter.replaceData(new ArrayList<>());
                    }
                }
                // Paging ends only on an exact match. With totalPage 0 on page 1 the test fails
                // and load-more is re-enabled, and the next trigger then ends it in the listener
                // because 0 > 1 is false.
                if (count == pageNo) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                    mAdapter.setEnableLoadMore(true);
                }
            }
        }
    }

    @Override
    public void showBusinessError(ErrorBean errorBean) {
        if (mAdapter.isLoading()) {
            pageNo--;
            mAdapter.loadMoreFail();
        }
    }

    /**
     * 地址选择器
     */
    public void showCityPicker() {
        // Passes the last chosen location so the picker opens on it.
        AddressPickerActivity.start(SortListActivity.this, 1, "全部",
                provinceId, cityId, countyId, streetId,
                provinceName, cityName,countyName);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request REQUEST_ADDRESS is handled, and a null data intent is ignored.
        if (requestCode == AddressPickerActivity.REQUEST_ADDRESS) {
            if (data != null) {
                // RESULT_OK stores the chosen location and filters by its county name,
                // highlighting the origin label.
                if (resultCode == RESULT_OK) {
                    provinceId = data.getStringExtra("provinceId");
                    cityId = data.getStringExtra("cityId");
                    countyId = data.getStringExtra("countyId");
                    streetId = data.getStringExtra("streetId");
                    provinceName = data.getStringExtra("provinceName");
                    cityName = data.getStringExtra("cityName");
                    countyName = data.getStringExtra("countyName");

                    mTvOrigin.setText(countyName);
                    // The list is cleared and reloaded from page 1 with the current sort, so the
                    // new filter applies to all rows.
                    mTvOrigin.setTextColor(Color.parseColor("#00AB39"));
                    mStrOrigin = countyName;
                    isMore = false;
                    pageNo = 1;
                    mAdapter.replaceData(new ArrayList<>());
                    setLoadDataPage(TabType);

                } else if (resultCode == 108) {
                    provinceId = data.getStringExtra("provinceId");
                    cityId = data.getStringExtra("cityId");
                    countyId = data.getStringExtra("countyId");
                    streetId = data.getStringExtra("streetId");
                    provinceName = data.getStringExtra("provinceName");
                    cityName = data.getStringExtra("cityName");
                    countyName = data.getStringExtra("countyName");

                    mStrOrigin = "";
                    mTvOrigin.setText("产地");
                    mTvOrigin.setTextColor(Color.parseColor("#80283348"));
                    isMore = false;
                    pageNo = 1;
                    mAdapter.replaceData(new ArrayList<>());
                    setLoadDataPage(TabType);
                }
            }
        }

    }


    @OnClick(R.id.top_view_back)
    public void onViewClicked() {
        finish();
    }
}
