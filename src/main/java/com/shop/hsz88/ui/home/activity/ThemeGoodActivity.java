/*
 * Lists the goods of one theme in a two-column staggered grid, sorted by tab and filtered by an
 * origin chosen in the address picker. Every request goes through postGoodData, using the theme
 * id, the intent's type, the sort index TabType, the origin text mStrOrigin, currentPage and
 * pageSize 12. Tab clicks, picker results, pull-to-refresh and load-more all set isMore and
 * currentPage first and then call it. onThemeGoodListSuccess appends the page or replaces the list
 * according to isMore. It also stores the server's pageCount and currentPage, which later
 * load-more calls compare.
 */
package com.shop.hsz88.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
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
import com.shop.hsz88.base.BaseMvpActivity;
import com.shop.hsz88.ui.detail.CommodityDetailActivity;
import com.shop.hsz88.ui.home.adapter.ThemeGoodListAdapter;
import com.shop.hsz88.ui.home.bean.ThemeGoodListBean;
import com.shop.hsz88.ui.home.present.ThemeGoodListPresent;
import com.shop.hsz88.ui.home.view.ThemeGoodListView;
import com.shop.hsz88.utils.ResourUtils;
import com.shop.hsz88.widgets.CustomLoadMoreView;

import java.util.ArrayList;

public class ThemeGoodActivity extends BaseMvpActivity<ThemeGoodListPresent> implements ThemeGoodListView {

    @BindView(R.id.top_view_back)
    ImageView topViewBack;
    @BindView(R.id.top_view_text)
    TextView topViewText;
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
    @BindView(R.id.tv_origin)
    TextView tvOrigin;
    private String ThemeName;
    private int themeId;
    /**
     * Highlighted tab: 0 for the comprehensive tab, 1 for sales, 2 for price in either direction.
     * TabType holds the request sort, where price splits into 2 and 3.
     */
    private int select = 0;
    private int pageSize = 12, currentPage = 1;
    private boolean isMore = false;
    /**
     * This screen's own sort: each instance starts in the default order.
     */
    private int TabType;
    /**
     * Price direction toggle; it flips on every price-tab tap, choosing the next price sort.
     */
    private boolean isDesc = true;
    private boolean isorderType = true;
    private ThemeGoodListAdapter mAdapter;
    private String type;

    @Override
    protected ThemeGoodListPresent createPresenter() {
        return new ThemeGoodListPresent(this);
    }

    /**
     * Starts this screen; the extra keys "themeId", "themeTitle" and "type" must match those read
     * in initData.
     */
    public static void createThemeGood(Context context, int themeId, String title, String type) {
        Intent intent = new Intent(context, ThemeGoodActivity.class);
        intent.putExtra("themeId", themeId);
        intent.putExtra("themeTitle", title);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_theme_good;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent == null) {
            // With no intent, nothing is set up and no request is sent.
            return;
        }
        ThemeName = intent.getStringExtra("themeTitle");
        themeId = intent.getIntExtra("themeId", 0);
        type = intent.getStringExtra("type");
        topViewText.setText(ThemeName);
        tvOrigin.setText("产地");
        // ThemeData must run before setRefreshLayout, because setRefreshLayout registers the
        // load-more listener on mAdapter. The first load then uses the default order.
        ThemeData();
        setRefreshLayout();
        postGoodData(0);

    }

    private void ThemeData() {
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recycler.setLayoutManager(staggeredGridLayoutManager);
        mAdapter = new ThemeGoodListAdapter();
        mAdapter.bindToRecyclerView(recycler);
        recycler.setAdapter(mAdapter);
        mAdapter.disableLoadMoreIfNotFullPage();
        mAdapter.setEmptyView(R.layout.layout_empty_view, (ViewGroup) recycler.getParent());
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Opens the detail screen for the tapped item, passing its goods id, own-sale value and
        // store id.
        mAdapter.setOnItemClickListener((adapter, view, position) ->
                CommodityDetailActivity.start(ThemeGoodActivity.this, mAdapter.getData().get(position).getGoodsId(),mAdapter.getData().get(position).getOwnSale(),mAdapter.getData().get(position).getStoreId()));
    }

    /**
     * Page count from the last response; load-more fetches the next page only while this exceeds
     * currentPage.
     */
    private int pageCount;


    private String provinceId, cityId, countyId, streetId, provinceName, cityName;
    /**
     * Origin filter sent with each request; it starts empty and is emptied again when the picker
     * returns code 108.
     */
    private String mStrOrigin = "";
    private String countyName = "";

    public int[] TAG = new int[]{0, 1, 2};
    private String[] title = {"综合", "销量", "价格"};


    /**
     * The second request argument is "4" when the intent's type is "4" and "2" otherwise. The next
     * two are sort direction and sort field, both empty for the default order. An index outside 0
     * to 3 sends no request.
     */
    public void postGoodData(int index) {
        // 0: default order, 1: sales desc, 2: price asc, 3: price desc
        switch (index) {
            case 1:
                if (type != null && type.equals("4")) {
                    mPresenter.getThemeGoodList(String.valueOf(themeId), "4", "desc", "storeSaleCount", mStrOrigin, currentPage, pageSize);
                } else
                    mPresenter.getThemeGoodList(String.valueOf(themeId), "2", "desc", "storeSaleCount", mStrOrigin, currentPage, pageSize);
                break;
            case 2:
                if (type != null && type.equals("4")) {
                    mPresenter.getThemeGoodList(String.valueOf(themeId), "4", "asc", "marketPrice", mStrOrigin, currentPage, pageSize);
                } else
                    mPresenter.getThemeGoodList(String.valueOf(themeId), "2", "asc", "marketPrice", mStrOrigin, currentPage, pageSize);
                break;
            case 3:
                if (type != null && type.equals("4")) {
                    mPresenter.getThemeGoodList(String.valueOf(themeId), "4", "desc", "marketPrice", mStrOrigin, currentPage, pageSize);
                } else
                    mPresenter.getThemeGoodList(String.valueOf(themeId), "2", "desc", "marketPrice", mStrOrigin, currentPage, pageSize);
                break;
            case 0:
                if (type != null && type.equals("4")) {
                    mPresenter.getThemeGoodList(String.valueOf(themeId), "4", "", "", mStrOrigin, currentPage, pageSize);
                } else
                    mPresenter.getThemeGoodList(String.valueOf(themeId), "2", "", "", mStrOrigin, currentPage, pageSize);
                break;
        }
    }


    private void setRefreshLayout() {
        if (refreshLayout != null) {
            // The refresh layout's own load-more is off; further pages come from the adapter's
            // listener registered below.
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
            refreshLayout.setRefreshHeader(new ClassicsHeader(this));
            // Waits 1000 ms, closes the header, then reloads page 1 in the current sort and
            // origin, replacing the list.
            refreshLayout.setOnRefreshListener(refreshLayout -> refreshLayout.getLayout().postDelayed(() -> {
                refreshLayout.finishRefresh();
                refreshLayout.finishRefreshWithNoMoreData();
                currentPage = 1;
                isMore = false;
                postGoodData(TabType);
            }, 1000));

            // After a 1000 ms delay, fetches the next page if the server reported more pages. For
            // example, pageCount 5 and currentPage 2 requests page 3 for appending. Otherwise the
            // footer shows its end state.
            mAdapter.setOnLoadMoreListener(() -> new Handler().postDelayed(() -> {
                if (pageCount > currentPage) {
                    currentPage += 1;
                    isMore = true;
                    postGoodData(TabType);
                } else {
                    mAdapter.loadMoreEnd();
                }
            }, 1000), recycler);

        }
    }


    @Override
    public void onThemeGoodListSuccess(ThemeGoodListBean model) {
        // A null model leaves the list and paging state unchanged.
        if (model != null) {
            pageCount = model.getPageCount();
            // currentPage is taken from the response, so the next load-more counts from the page
            // the server returned.
            currentPage = model.getCurrentPage();
            if (isMore) {
                mAdapter.addData(model.getList());
            } else {
                mAdapter.replaceData(model.getList());
            }
            // When the last page has arrived, loading stops; otherwise the footer is reset and
            // loading re-enabled for the next scroll.
            if (pageCount == currentPage) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.loadMoreComplete();
                mAdapter.setEnableLoadMore(true);
            }
        }
    }

    @OnClick({R.id.top_view_back, R.id.tv_comprehensive, R.id.tv_price, R.id.tv_sales_volume, R.id.tv_origin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_view_back:
                finish();
                break;
            case R.id.tv_origin:
                showCityPicker();
                break;
            case R.id.tv_comprehensive:
                // Tapping the tab that is already selected sends no request.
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
                // The price tab reloads on every tap and alternates direction. With isDesc true,
                // the tap requests TabType 2, price ascending, and sets isDesc false. The next tap
                // then requests 3, price descending.
                select = 2;
                if (isDesc) {
                    TabType = 2;
                } else
                    TabType = 3;
                isDesc = !isDesc;
                setType(TabType);
                break;
            default:
                break;
        }
    }


    /**
     * Each case resets paging, sends the request, clears the list and recolors the tabs.
     * postGoodData reads the TabType field rather than the parameter; every caller sets the field
     * to the same value first. Clearing the list right after the request leaves it empty until the
     * response replaces it.
     */
    private void setType(int type) {

        switch (type) {
            case 0:
                isMore = false;
                currentPage = 1;
                postGoodData(TabType);
                mAdapter.replaceData(new ArrayList<>());
                tv_comprehensive.setTextColor(Color.parseColor("#00AB39"));
                tv_sales_volume.setTextColor(Color.parseColor("#80283348"));
                tv_price.setTextColor(Color.parseColor("#80283348"));
                iv_price.setImageResource(R.mipmap.icon_price_normal);
                break;
            case 1:
                isMore = false;
                currentPage = 1;
                postGoodData(TabType);
                mAdapter.replaceData(new ArrayList<>());
                tv_comprehensive.setTextColor(Color.parseColor("#80283348"));
                tv_sales_volume.setTextColor(Color.parseColor("#00AB39"));
                tv_price.setTextColor(Color.parseColor("#80283348"));
                iv_price.setImageResource(R.mipmap.icon_price_normal);
                break;
            case 2:
                isMore = false;
                currentPage = 1;
                postGoodData(TabType);
                mAdapter.replaceData(new ArrayList<>());
                tv_comprehensive.setTextColor(Color.parseColor("#80283348"));
                tv_sales_volume.setTextColor(Color.parseColor("#80283348"));
                tv_price.setTextColor(Color.parseColor("#00AB39"));
                // The price arrow icon shows the direction: the asc icon for sort 2, the des icon
                // for sort 3.
                iv_price.setImageResource(R.mipmap.icon_price_asc);
                break;
            case 3:
                isMore = false;
                currentPage = 1;
                postGoodData(TabType);
                mAdapter.replaceData(new ArrayList<>());
                tv_comprehensive.setTextColor(Color.parseColor("#80283348"));
                tv_sales_volume.setTextColor(Color.parseColor("#80283348"));
                tv_price.setTextColor(Color.parseColor("#00AB39"));
                iv_price.setImageResource(R.mipmap.icon_price_des);
                break;


        }

    }

    private void showCityPicker() {
        // The stored ids and names from the previous pick are passed back to the picker each time
        // it opens.
        AddressPickerActivity.start(this, 1, "全部", provinceId, cityId, countyId, streetId, provinceName, cityName, countyName);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only address-picker results that carry data are handled; any other result code is
        // ignored.
        if (requestCode == AddressPickerActivity.REQUEST_ADDRESS && data != null) {
            if (resultCode == RESULT_OK) {
                provinceId = data.getStringExtra("provinceId");
                cityId = data.getStringExtra("cityId");
                countyId = data.getStringExtra("countyId");
                streetId = data.getStringExtra("streetId");
                provinceName = data.getStringExtra("provinceName");
                cityName = data.getStringExtra("cityName");
                countyName = data.getStringExtra("countyName");
                // The chosen county name becomes both the label and the origin filter, and page 1
                // is reloaded in the current sort.
                tvOrigin.setText(countyName);
                tvOrigin.setTextColor(Color.parseColor("#00AB39"));
                mStrOrigin = countyName;
                isMore = false;
                currentPage = 1;
                mAdapter.replaceData(new ArrayList<>());
                postGoodData(TabType);
            } else if (resultCode == 108) {
                // selection cleared: back to all origins
                provinceId = data.getStringExtra("provinceId");
                cityId = data.getStringExtra("cityId");
                countyId = data.getStringExtra("countyId");
                streetId = data.getStringExtra("streetId");
                provinceName = data.getStringExtra("provinceName");
                cityName = data.getStringExtra("cityName");
                countyName = data.getStringExtra("countyName");
                mStrOrigin = "";
                tvOrigin.setText("全部");
                // The ids returned by the picker are still stored, but the filter and the label
                // are reset, and page 1 reloads in the current sort.
                tvOrigin.setTextColor(ResourUtils.getColor(R.color.color_tab_unselect));
                isMore = false;
                currentPage = 1;
                mAdapter.replaceData(new ArrayList<>());
                postGoodData(TabType);
            }
        }

    }
}
