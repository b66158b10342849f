/*
 * Shows a searchable two-column product list for the "keyword" intent extra, sorted by one of four
 * tabs and optionally filtered by an origin chosen in an address picker. Every query goes through
 * postGoodData, which sends the current TabType, keyword, origin and currentPage to the presenter.
 * onClassifyListSuccess then either appends to the list or replaces it, depending on isMore, and
 * stores the total page count that load-more checks. Searching, switching tabs, pull-to-refresh
 * and picking an origin each reset currentPage to 1 and isMore to false before querying, so the
 * next response replaces the list rather than extending it.
 */
package com.shop.hsz88.ui.home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.shop.hsz88.R;
import com.shop.hsz88.addresspicker.AddressPickerActivity;
import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseMvpActivity;
import com.shop.hsz88.base.QdzApplication;
import com.shop.hsz88.ui.detail.CommodityDetailActivity;
import com.shop.hsz88.ui.home.adapter.GoodListAdapter;
import com.shop.hsz88.ui.home.present.GoodListPresent;
import com.shop.hsz88.ui.home.view.GoodListView;
import com.shop.hsz88.ui.sort.bean.SortListBean;
import com.shop.hsz88.utils.MyToast;
import com.shop.hsz88.widgets.CustomLoadMoreView;
import com.shop.hsz88.widgets.InputEditText;

import java.util.ArrayList;

public class GoodListActivity extends BaseMvpActivity<GoodListPresent> implements GoodListView {

    @BindView(R.id.tv_hint_search)
    InputEditText tvHintSearch;

    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;

    @BindView(R.id.tv_comprehensive)
    TextView tv_comprehensive;

    @BindView(R.id.tv_sales_volume)
    TextView tv_sales_volume;

    @BindView(R.id.tv_origin)
    TextView mTvOrigin;

    @BindView(R.id.tv_price)
    TextView tv_price;

    @BindView(R.id.iv_price)
    ImageView iv_price;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rl_content)
    RelativeLayout rlContent;

    /**
     * Direction for the next price click. While true, a click picks TabType 2 and flips this to
     * false; the next click picks TabType 3 and flips it back.
     */
    private boolean isDesc = true;

    /**
     * Last tab highlighted: 0 comprehensive, 1 sales, 2 price. Repeat clicks on the first two tabs
     * are ignored by checking this; price clicks are not checked, so each one re-queries.
     */
    private int select = 0;

    private String keyWord;
    /**
     * This screen's own sort: each instance starts at tab 0, the tab that initData loads.
     */
    private int TabType;
    public int[] TAG = {0, 1, 2};

    /**
     * Only countyName starts as an empty string; the other six start null until a picker result
     * fills them. All seven are passed back to the picker as the current selection.
     */
    private String provinceId, cityId, countyId, streetId, provinceName, cityName, countyName = "";

    @BindView(R.id.recycler)
    RecyclerView recycler;
    private int count; //数据下来的总页数
    private GoodListAdapter mAdapter;
    private int currentPage = 1;
    private int pageSize = 12;
    /**
     * True only while a load-more request is pending, so the response is appended instead of
     * replacing the list.
     */
    private boolean isMore = false;
    /**
     * Origin sent as the first query argument; empty until a county is picked, and set back to
     * empty by the picker's "all" result.
     */
    private String mStrOrigin = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_good_list;
    }

    @Override
    protected GoodListPresent createPresenter() {
        return new GoodListPresent(this);
    }

    @Override
    protected void initData() {
        // Paging is driven by the adapter's load-more listener below, so the refresh layout's own
        // footer loading is turned off.
        refreshLayout.setEnableLoadMore(false);
        Intent intent = getIntent();
        if (intent != null) {
            // keyWord stays null when the extra is absent, and the first query is sent with it as
            // is.
            keyWord = intent.getStringExtra("keyword");
        }
        tvHintSearch.setText(keyWord);
        // Only the IME search action is handled and consumed by returning true; other editor
        // actions fall through to default handling.
        tvHintSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(GoodListActivity.this);
                setSearchRes();
                return true;
            }
            return false;
        });
        mTvOrigin.setText("产地");
        FeaturesData();
        postGoodData(0);
    }

    /**
     * Maps tab 0, 1, 2, 3 to sort codes "0", "2", "3", "4"; any other value sends no request.
     */
    private void postGoodData(int tab) {

        switch (tab) {
            case 0:
                mPresenter.getSortList(mStrOrigin, "", keyWord, currentPage, "0");
                break;
            case 1:
                mPresenter.getSortList(mStrOrigin, "", keyWord, currentPage, "2");
                break;
            case 2:
                mPresenter.getSortList(mStrOrigin, "", keyWord, currentPage, "3");
                break;
            case 3:
                mPresenter.getSortList(mStrOrigin, "", keyWord, currentPage, "4");
                break;
        }
    }

    private void FeaturesData() {
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recycler.setLayoutManager(staggeredGridLayoutManager);
        mAdapter = new GoodListAdapter(R.layout.item_home_good);
        mAdapter.bindToRecyclerView(recycler);
        recycler.setAdapter(mAdapter);
        // Load-more is suppressed while the loaded items do not fill the screen.
        mAdapter.disableLoadMoreIfNotFullPage();
        // The empty view is added to the recycler's parent and is shown when the adapter has no
        // data.
        mAdapter.setEmptyView(R.layout.layout_empty_view, (ViewGroup) recycler.getParent());
        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        mAdapter.setLoadMoreView(customLoadMoreView);
        if (refreshLayout != null) {
            refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
            refreshLayout.setRefreshHeader(new ClassicsHeader(this)); //单独设置头部
        }
        mAdapter.setOnLoadMoreListener(() -> {
            // count comes from the last response; with count 3 and currentPage 2 this requests
            // page 3, and at page 3 it ends loading. count is 0 before any response, so load-more
            // then ends at once.
            if (count > currentPage) {
                currentPage++;
                isMore = true;
                postGoodData(TabType);//上拉加载
                // The response calls loadMoreComplete or loadMoreEnd.
            } else {
                mAdapter.loadMoreEnd();
            }
        }, recycler);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            isMore = false;
            currentPage = 1;
            postGoodData(TabType);//下拉刷新
            // The header is closed on a fixed delay whether or not a response has arrived;
            // onClassifyListSuccess also closes it when one does.
            refreshLayout.finishRefresh(2000, true, false);
        });
        // Opens detail for the tapped item using its goods id, own-sale flag and agent store id
        // read from the adapter data at that position.
        mAdapter.setOnItemClickListener((adapter, view, position) ->
                CommodityDetailActivity.start(GoodListActivity.this,
                        mAdapter.getData().get(position).getGoodsId(),
                        mAdapter.getData().get(position).getOwnSale(),
                        mAdapter.getData().get(position).getAgentStoreId()));
    }

    private void setSearchRes() {
        // keyWord is only overwritten when the input is not empty.
        String input = tvHintSearch.getText().toString().trim();
        // The trimmed text is written back, so leading and trailing spaces disappear from the box
        // even when the search is rejected.
        tvHintSearch.setText(input);
        if (!TextUtils.isEmpty(input)) {
            keyWord = input;
            isMore = false;
            currentPage = 1;
            postGoodData(TabType);
            // Clearing happens after the request is sent; the response replaces the list anyway
            // because isMore is false.
            mAdapter.replaceData(new ArrayList<>());
            KeyboardUtils.hideSoftInput(this);
        } else {
            MyToast.showShort(QdzApplication.mContext, "搜索不能为空");
        }

    }

    @OnClick({R.id.rl_search, R.id.tv_comprehensive, R.id.tv_sales_volume, R.id.rl_content, R.id.tv_price, R.id.tv_origin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping the search bar or rl_content closes this screen rather than editing in
            // place.
            case R.id.rl_search:
            case R.id.rl_content:
                finish();
                break;
            case R.id.tv_comprehensive:
                if (select == 0) {
                    return;
                }
                select = 0;
                TabType = 0;
                setType(0);
                break;
            case R.id.tv_sales_volume:
                if (select == 1) return;
                select = 1;
                TabType = 1;
                setType(1);
                break;
            case R.id.tv_price:
                // Price sets select but, unlike the other tabs, does not return early, so each
                // click flips the direction and queries again.
                select = 2;
                if (isDesc) { //升序
                    TabType = 2;
                } else {
                    TabType = 3;
                }
                isDesc = !isDesc;
                setType(TabType);
                break;
            case R.id.tv_origin:
                showCityPicker();
                break;
        }
    }

    /**
     * Each branch resets paging, queries with the TabType field, clears the list, then highlights
     * the chosen tab and sets the price icon to normal, ascending or descending.
     */
    private void setType(int tabType) {
        switch (tabType) {
            case 0:
                isMore = false;
                currentPage = 1;
                // This reads the TabType field, not the parameter. Callers set TabType just
                // before calling, so the two match.
                postGoodData(TabType); //综合
                mAdapter.replaceData(new ArrayList<>());
                tv_comprehensive.setTextColor(Color.parseColor("#00AB39"));
                tv_sales_volume.setTextColor(Color.parseColor("#80283348"));
                tv_price.setTextColor(Color.parseColor("#80283348"));
                iv_price.setImageResource(R.mipmap.icon_price_normal);
                break;
            case 1:
                isMore = false;
                currentPage = 1;
                postGoodData(TabType);//销量
                mAdapter.replaceData(new ArrayList<>());
                tv_comprehensive.setTextColor(Color.parseColor("#80283348"));
                tv_sales_volume.setTextColor(Color.parseColor("#00AB39"));
                tv_price.setTextColor(Color.parseColor("#80283348"));
                iv_price.setImageResource(R.mipmap.icon_price_normal);

                break;
            case 2:
                isMore = false;
                currentPage = 1;
                postGoodData(TabType); //价格升
                mAdapter.replaceData(new ArrayList<>());
                tv_comprehensive.setTextColor(Color.parseColor("#80283348"));
                tv_sales_volume.setTextColor(Color.parseColor("#80283348"));
                tv_price.setTextColor(Color.parseColor("#00AB39"));
                iv_price.setImageResource(R.mipmap.icon_price_asc);
                break;
            case 3:
                isMore = false;
                currentPage = 1;
                postGoodData(TabType); //价格降
                mAdapter.replaceData(new ArrayList<>());

                tv_comprehensive.setTextColor(Color.parseColor("#80283348"));
                tv_sales_volume.setTextColor(Color.parseColor("#80283348"));
                tv_price.setTextColor(Color.parseColor("#00AB39"));
                iv_price.setImageResource(R.mipmap.icon_price_des);

                break;
        }
    }

    @Override
    public void onClassifyListSuccess(BaseModel<SortListBean> response) {
        refreshLayout.finishRefresh();
        // Only a response with code 10000 and non-null data changes anything; any other response
        // leaves the list and load-more state as they were, apart from closing the refresh header.
        if (response.getCode() == 10000 && response.getData() != null) {
            mAdapter.setKeyword(keyWord);
            this.count = response.getData().getTotalPage();
            if (isMore) {
                mAdapter.addData(response.getData().getList());
            } else {
                mAdapter.replaceData(response.getData().getList());
            }
            // Exact equality ends paging. An empty result with totalPage 0 on page 1 takes the
            // else branch, and the next load-more then ends because count is not greater than
            // currentPage.
            if (count == currentPage) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.loadMoreComplete();
                mAdapter.setEnableLoadMore(true);
            }
        }
    }

    public void showCityPicker() {
        // onActivityResult only handles request code REQUEST_ADDRESS, so results from the picker
        // must arrive under that code.
        AddressPickerActivity.start(this, 1, "全部",
                provinceId,
                cityId,
                countyId,
                streetId,
                provinceName,
                cityName,
                countyName);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and non-null data are required; a cancelled picker that returns no
        // data changes nothing.
        if (requestCode == AddressPickerActivity.REQUEST_ADDRESS && data != null) {
            if (resultCode == RESULT_OK) {
                provinceId = data.getStringExtra("provinceId");
                cityId = data.getStringExtra("cityId");
                countyId = data.getStringExtra("countyId");
                streetId = data.getStringExtra("streetId");

                provinceName = data.getStringExtra("provinceName");
                cityName = data.getStringExtra("cityName");
                countyName = data.getStringExtra("countyName");
                // The picked county name becomes both the label and the origin filter, and the
                // list is reloaded from page 1 with the current tab.
                mTvOrigin.setText(countyName);
                mTvOrigin.setTextColor(Color.parseColor("#00AB39"));
                mStrOrigin = countyName;
                isMore = false;
                currentPage = 1;
                mAdapter.replaceData(new ArrayList<>());
                postGoodData(TabType);
            } else if (resultCode == 108) {
                /*全部*/
                provinceId = data.getStringExtra("provinceId");
                cityId = data.getStringExtra("cityId");
                countyId = data.getStringExtra("countyId");
                streetId = data.getStringExtra("streetId");

                provinceName = data.getStringExtra("provinceName");
                cityName = data.getStringExtra("cityName");
                countyName = data.getStringExtra("countyName");
                // The "all" result clears the origin filter. If the label already shows the
                // default text, no county filter was active, so it returns without querying again.
                mStrOrigin = "";
                if (mTvOrigin.getText().toString().trim().equals("产地")) {
                    return;
                }
                mTvOrigin.setText("产地");
                mTvOrigin.setTextColor(Color.parseColor("#80283348"));

                isMore = false;
                currentPage = 1;
                mAdapter.replaceData(new ArrayList<>());
                postGoodData(TabType);
            }
        }
    }
}
