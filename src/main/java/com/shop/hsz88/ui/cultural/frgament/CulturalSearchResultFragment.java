/*
 * Shows search results for a key in a two-column staggered grid and pages through them with
 * pull-to-refresh and the adapter's load-more. initData reads the type and key from the arguments.
 * initAdapter then shows the filter bar for that type, builds the list, wires the paging listeners
 * and asks for page 1. Every request goes through setLoadDataPage, which sends the current origin,
 * key, page, rank type and type to the presenter; getSearchGoodsNew then replaces the list or
 * appends to it depending on isMore. Sort taps and address picker results reset paging to page 1
 * and reload, and showBusinessError undoes a failed page step.
 */
package com.shop.hsz88.ui.cultural.frgament;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.shop.hsz88.base.BaseMvpFragment;
import com.shop.hsz88.base.ErrorBean;
import com.shop.hsz88.ui.cultural.activity.CulturalContextActivity;
import com.shop.hsz88.ui.cultural.activity.CulturalVideoActivity;
import com.shop.hsz88.ui.cultural.adapter.CulturalSearchResultAdapter;
import com.shop.hsz88.ui.cultural.bean.CulturalSearchResultBean;
import com.shop.hsz88.ui.cultural.present.CulturalSearchResultPresent;
import com.shop.hsz88.ui.cultural.view.CulturalSearchResultView;
import com.shop.hsz88.ui.detail.CommodityDetailActivity;
import com.shop.hsz88.widgets.CustomLoadMoreView;

import java.util.ArrayList;

/**
 * View side of CulturalSearchResultPresent: the presenter reports success through
 * getSearchGoodsNew and failure through showBusinessError.
 */
public class CulturalSearchResultFragment extends BaseMvpFragment<CulturalSearchResultPresent> implements CulturalSearchResultView {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Holds the results grid; the adapter's load-more is attached to this view.
     */
    @BindView(R.id.rv_goods_list)
    RecyclerView mViewPager;
    /**
     * initAdapter makes this bar visible for type 1 and hides it for types 0 and 2.
     */
    @BindView(R.id.layout_screening_goods)
    LinearLayout layout_screening_goods;
    /**
     * initAdapter makes this bar visible for type 2 and hides it for types 0 and 1.
     */
    @BindView(R.id.layout_screening_cultural)
    RelativeLayout layout_screening_cultural;

    /**
     * Origin filter label: it shows the picked county name in the highlight color, or the default
     * label text when the origin is cleared.
     */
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

    private CulturalSearchResultAdapter culturalSearchResultAdapter;
    /**
     * Origin sent as the first request argument; empty until a county is picked, and set back to
     * empty by picker result code 108.
     */
    private String mStrOrigin = "";
    /**
     * Sort code sent with each request: 0 for the comprehensive tab, 1 for sales volume, and 3 or
     * 4 for price. It starts at 0, so tapping the comprehensive tab first does nothing.
     */
    private int rankType;
    /**
     * Flips on every price tap; true picks rank 3 and false picks rank 4, so successive taps send
     * 3, 4, 3 and so on.
     */
    private boolean isDesc = true;
    /**
     * Chooses which filter bar is visible and is passed through to every request; it stays 0 when
     * there are no arguments.
     */
    private int type;
    private String searchKey;

    /**
     * Page to request next; refresh, sort changes and origin changes reset it to 1.
     */
    private int currentPage = 1;
    /**
     * Total page count from the latest response; load-more only advances while this is greater
     * than currentPage.
     */
    private int pages;
    /**
     * Tells the response handler to append (true) or replace (false); only the load-more listener
     * sets it to true.
     */
    private boolean isMore = false;

    /**
     * Last picker selection, handed back to AddressPickerActivity.startForResult the next time the
     * picker opens.
     */
    private String provinceId;
    private String cityId;
    private String countyId;
    private String streetId;
    private String provinceName;
    private String cityName;
    private String countyName = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cultural_search_result;
    }

    @Override
    protected CulturalSearchResultPresent createPresenter() {
        return new CulturalSearchResultPresent(this);
    }

    @Override
    protected void setPageIsHint() {

    }

    @Override
    protected void initData() {
        // Without arguments, type stays 0 and searchKey stays null, and the first request goes out
        // with that null key.
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type");
            searchKey = bundle.getString("searchKey");
        }
        initAdapter();
    }



    private void initAdapter() {
        // Types other than 0, 1 and 2 leave both bars as the layout declares them.
        switch (type) {
            case 0:
                layout_screening_goods.setVisibility(View.GONE);
                layout_screening_cultural.setVisibility(View.GONE);
                break;
            case 1:
                layout_screening_goods.setVisibility(View.VISIBLE);
                layout_screening_cultural.setVisibility(View.GONE);
                mTvOrigin.setText("产地");
                break;
            case 2:
                layout_screening_goods.setVisibility(View.GONE);
                layout_screening_cultural.setVisibility(View.VISIBLE);
                break;
        }
        // Order matters: setRefreshLayout registers the load-more listener on the adapter that
        // setData creates, and the first request is sent only after both exist.
        setData();
        setRefreshLayout();
        setLoadDataPage(searchKey);
    }

    private void setData() {
        StaggeredGridLayoutManager mLinearLayoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        mViewPager.setLayoutManager(mLinearLayoutManager);
        culturalSearchResultAdapter = new CulturalSearchResultAdapter();
        // The adapter is bound to the grid and then set on it, so its load-more and empty view
        // attach to this list.
        culturalSearchResultAdapter.bindToRecyclerView(mViewPager);
        mViewPager.setAdapter(culturalSearchResultAdapter);
        // Keeps load-more from firing when the first page does not fill the screen.
        culturalSearchResultAdapter.disableLoadMoreIfNotFullPage();
        // The empty view is hosted by the grid's parent.
        culturalSearchResultAdapter.setEmptyView(R.layout.layout_empty_view, (ViewGroup) mViewPager.getParent());
        culturalSearchResultAdapter.setLoadMoreView(new CustomLoadMoreView());
        culturalSearchResultAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Entries whose luceneType is culture open CulturalContextActivity when their type is
            // 1 and CulturalVideoActivity (with the thumbnail) otherwise. Every other entry opens
            // the commodity detail with its goods id, own-sale value and store id as strings.
            if (culturalSearchResultAdapter.getData().get(position).getLuceneType().equals("culture")) {
                if (culturalSearchResultAdapter.getData().get(position).getType() == 1) {
                    CulturalContextActivity.start(getActivity(), culturalSearchResultAdapter.getData().get(position).getId());
                } else {
                    CulturalVideoActivity.start(getActivity(), culturalSearchResultAdapter.getData().get(position).getId(), culturalSearchResultAdapter.getData().get(position).getThumbnail());
                }
            } else {
                String id_goods = String.valueOf(culturalSearchResultAdapter.getData().get(position).getGoodsId());
                String platform_goods = String.valueOf(culturalSearchResultAdapter.getData().get(position).getOwnSale());
                String id_supplier = culturalSearchResultAdapter.getData().get(position).getStoreId();
                CommodityDetailActivity.start(mContext, id_goods, platform_goods, id_supplier);
            }
        });
    }

    private void setRefreshLayout() {
        if (refreshLayout != null) {
            // The refresh layout only handles pull-to-refresh; paging comes from the adapter's
            // load-more bound to mViewPager below.
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
            refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
            // After a 1 s delay the refresh is closed and page 1 is requested again with isMore
            // false, so the response replaces the list.
            refreshLayout.setOnRefreshListener(refreshlayout -> refreshlayout.getLayout().postDelayed(() -> {
                refreshlayout.finishRefresh();
                refreshlayout.finishRefreshWithNoMoreData();
                currentPage = 1;
                isMore = false;
                setLoadDataPage(searchKey);
            }, 1000));
            // Example: with pages 3 and currentPage 1, the first load-more requests page 2 with
            // isMore true. Once page 3 arrives, the handler calls loadMoreEnd, and any later
            // trigger falls into the else branch.
            culturalSearchResultAdapter.setOnLoadMoreListener(() -> new Handler().postDelayed(() -> {
                if (pages > currentPage) {
                    currentPage = currentPage + 1;
                    isMore = true;
                    setLoadDataPage(searchKey);
                } else {
                    culturalSearchResultAdapter.loadMoreEnd();
                }
            }, 1000), mViewPager);
        }
    }

    /**
     * Stores the key and sends the current origin, page, sort and type; it does not reset
     * currentPage or isMore, so callers set those first. The second argument is always an empty
     * string here.
     */
    public void setLoadDataPage(String searchKey) {
        this.searchKey = searchKey;
        mPresenter.getSearchGoodsNew(mStrOrigin, "", searchKey, currentPage, rankType, type);
    }


    @Override
    public void getSearchGoodsNew(BaseModel<CulturalSearchResultBean> culturalSearchResultBeanBaseModel) {
        // A response with null data changes no list or paging state.
        if (culturalSearchResultBeanBaseModel.getData() != null) {
            // pages is updated before the page check below, so the check uses this response's
            // total.
            pages = culturalSearchResultBeanBaseModel.getData().getTotalPage();
            //只刷新最新的部分数据
            if (isMore) {
                if (culturalSearchResultBeanBaseModel.getData().getList() != null) {
                    culturalSearchResultAdapter.addData(culturalSearchResultBeanBaseModel.getData().getList());
                }
            } else {
                if (culturalSearchResultBeanBaseModel.getData().getList() != null) {
                    culturalSearchResultAdapter.replaceData(culturalSearchResultBeanBaseModel.getData().getList());
                } else {
                    // A null list on a fresh load clears the grid, so results from the previous
                    // sort or filter do not remain.
                    culturalSearchResultAdapter.replaceData(new ArrayList<>());
                }
            }
            // Equality test: when the last page arrives, load-more ends. With a total of 0 the
            // test fails at page 1 and load-more stays enabled; the listener's pages > currentPage
            // check then ends it instead.
            if (pages == currentPage) {
                culturalSearchResultAdapter.loadMoreEnd();
            } else {
                culturalSearchResultAdapter.loadMoreComplete();
                culturalSearchResultAdapter.setEnableLoadMore(true);
            }
        }
    }

    public void showCityPicker() {
        // Request code 1 and the previously returned ids and names are passed to the picker.
        AddressPickerActivity.startForResult(this, 1, "全部", provinceId, cityId, countyId, streetId,provinceName,cityName, countyName);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results that carry data are handled: RESULT_OK applies a county as the
        // origin, and result code 108 clears it.
        if (requestCode == AddressPickerActivity.REQUEST_ADDRESS && data != null) {
            if (resultCode == Activity.RESULT_OK) {
                provinceId = data.getStringExtra("provinceId");
                cityId = data.getStringExtra("cityId");
                countyId = data.getStringExtra("countyId");
                streetId = data.getStringExtra("streetId");
                provinceName = data.getStringExtra("provinceName");
                cityName = data.getStringExtra("cityName");
                countyName = data.getStringExtra("countyName");

                mTvOrigin.setText(countyName);
                mTvOrigin.setTextColor(Color.parseColor("#00AB39"));
                // The county name becomes the request's origin; the list is emptied and page 1 is
                // reloaded.
                mStrOrigin = countyName;
                isMore = false;
                currentPage = 1;
                culturalSearchResultAdapter.replaceData(new ArrayList<>());

                setLoadDataPage(searchKey);
            } else if (resultCode == 108) {//全部
                provinceId = data.getStringExtra("provinceId");
                cityId = data.getStringExtra("cityId");
                countyId = data.getStringExtra("countyId");
                streetId = data.getStringExtra("streetId");
                provinceName = data.getStringExtra("provinceName");
                cityName = data.getStringExtra("cityName");
                countyName = data.getStringExtra("countyName");
                mStrOrigin = "";
                // If the label already shows the default text, no origin was set; the stored
                // selection is updated but no reload happens.
                if (mTvOrigin.getText().toString().trim().equals("产地")) {
                    return;
                }
                mTvOrigin.setText("产地");
                mTvOrigin.setTextColor(Color.parseColor("#80283348"));

                isMore = false;
                currentPage = 1;
                culturalSearchResultAdapter.replaceData(new ArrayList<>());

                setLoadDataPage(searchKey);
            }
        }
    }


    @OnClick({R.id.tv_origin, R.id.tv_comprehensive, R.id.tv_sales_volume, R.id.tv_price})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_origin:
                showCityPicker();
                break;
            case R.id.tv_comprehensive:
                // Tapping the active tab returns early, so it does not reload.
                if (rankType == 0) {
                    return;
                }
                rankType = 0;
                setType(0);
                break;
            case R.id.tv_sales_volume:
                if (rankType == 1) {
                    return;
                }
                rankType = 1;
                setType(1);
                break;
            case R.id.tv_price:
                // Price has no early return: each tap reloads and flips isDesc, so the order
                // alternates between rank 3 and rank 4.
                if (isDesc) {
                    rankType = 3;
                    setType(rankType);
                } else {
                    rankType = 4;
                    setType(rankType);
                }
                isDesc = !isDesc;
                break;
            default:
                break;
        }
    }

    /**
     * Resets paging to page 1, sends the request, empties the list and recolors the tabs so only
     * the chosen one uses the highlight color; ranks 3 and 4 also swap the price arrow icon. The
     * parameter hides the field type, so the type passed to the presenter is unchanged.
     */
    private void setType(int type) {
        switch (type) {
            case 0:
                isMore = false;
                currentPage = 1;
                setLoadDataPage(searchKey);
                culturalSearchResultAdapter.replaceData(new ArrayList<>());
                tv_comprehensive.setTextColor(Color.parseColor("#00AB39"));
                tv_sales_volume.setTextColor(Color.parseColor("#80283348"));
                tv_price.setTextColor(Color.parseColor("#80283348"));
                iv_price.setImageResource(R.mipmap.icon_price_normal);
                break;
            case 1:
                isMore = false;
                currentPage = 1;
                setLoadDataPage(searchKey);
                culturalSearchResultAdapter.replaceData(new ArrayList<>());
                tv_comprehensive.setTextColor(Color.parseColor("#80283348"));
                tv_sales_volume.setTextColor(Color.parseColor("#00AB39"));
                tv_price.setTextColor(Color.parseColor("#80283348"));
                iv_price.setImageResource(R.mipmap.icon_price_normal);
                break;
            case 3:
                isMore = false;
                currentPage = 1;
                setLoadDataPage(searchKey);
                culturalSearchResultAdapter.replaceData(new ArrayList<>());
                tv_comprehensive.setTextColor(Color.parseColor("#80283348"));
                tv_sales_volume.setTextColor(Color.parseColor("#80283348"));
                tv_price.setTextColor(Color.parseColor("#00AB39"));
                iv_price.setImageResource(R.mipmap.icon_price_asc);
                break;
            case 4:
                isMore = false;
                currentPage = 1;
                setLoadDataPage(searchKey);
                culturalSearchResultAdapter.replaceData(new ArrayList<>());
                tv_comprehensive.setTextColor(Color.parseColor("#80283348"));
                tv_sales_volume.setTextColor(Color.parseColor("#80283348"));
                tv_price.setTextColor(Color.parseColor("#00AB39"));
                iv_price.setImageResource(R.mipmap.icon_price_des);
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showBusinessError(ErrorBean errorBean) {
        // Only a failed load-more is undone: the page step is rolled back so the next load-more
        // retries the same page, and the footer shows the failure. Errors on page 1 or on a fresh
        // load leave the state as it is.
        if (isMore && currentPage > 1) {
            currentPage = currentPage - 1;
            culturalSearchResultAdapter.loadMoreFail();
        }
    }

}
