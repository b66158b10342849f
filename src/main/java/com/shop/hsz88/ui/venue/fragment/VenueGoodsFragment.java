/*
 * Shows a venue's goods in a two-column grid that pages through results from VenueGoodsListPresent
 * and can sort them by hot or by sales volume. initData reads the venue id, then initAdapter
 * builds the header list and the grid, wires refresh and load-more, and requests page 1. Every
 * request goes through setLoadDataPage with currentPage and TabType. The answer returns in
 * onVenueGoodsListSuccess, which replaces the list when isMore is false and appends when it is
 * true, or in showBusinessError, which rolls back a failed next page. The header toggles,
 * pull-to-refresh and load-more all change currentPage, isMore or TabType before asking again.
 */
package com.shop.hsz88.ui.venue.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.shop.hsz88.R;
import com.shop.hsz88.adapter.CommonAdapter;
import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseMvpFragment;
import com.shop.hsz88.base.ErrorBean;
import com.shop.hsz88.ui.detail.CommodityDetailActivity;
import com.shop.hsz88.ui.venue.adapter.VenueDetailGoodAdapter;
import com.shop.hsz88.ui.venue.bean.VenueGoodsBean;
import com.shop.hsz88.ui.venue.present.VenueGoodsListPresent;
import com.shop.hsz88.ui.venue.view.VenueGoodsListView;
import com.shop.hsz88.widgets.CustomLoadMoreView;
import com.shop.hsz88.widgets.MyRecyclerView;

import java.util.ArrayList;

public class VenueGoodsFragment extends BaseMvpFragment<VenueGoodsListPresent> implements VenueGoodsListView {


    /**
     * mViewPager is the goods grid; its adapter mFeaturesGoodAdapter handles load-more, the empty
     * view and item clicks.
     */
    @BindView(R.id.rv_goods_list)
    RecyclerView mViewPager;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private String venueId;
    private View viewModule;
    private LinearLayout ll_hot;
    private LinearLayout ll_sales_volume;
    private TextView tv_hot;
    private TextView tv_sales_volume;
    private ImageView tv_hot_fx;
    private ImageView iv_sales_volume_fx;
    /**
     * This list's own sort, so each instance opens unsorted. 0 means no toggle chosen yet; 1 and 2
     * belong to the hot toggle and 3 and 4 to sales volume, with 2 and 4 showing the descending icon.
     */
    private int TabType = 0;
    private CommonAdapter mCommonAdapter;
    private VenueDetailGoodAdapter mFeaturesGoodAdapter;
    /**
     * rvContent has no rows of its own and only carries the header inflated in FeaturesData, which
     * holds the hot and sales-volume toggles.
     */
    @BindView(R.id.rcv_content)
    MyRecyclerView rvContent;
    /**
     * currentPage is the page last requested, counting from 1. pages is the total from the last
     * successful answer. isMore tells onVenueGoodsListSuccess to append rather than replace.
     */
    private int currentPage = 1;
    private int pages;
    private boolean isMore = false;


    @Override
    protected VenueGoodsListPresent createPresenter() {
        return new VenueGoodsListPresent(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_venue_goods_fragment;
    }

    @Override
    protected void setPageIsHint() {

    }

    @Override
    protected void initData() {
        // Without arguments venueId stays null, and the first request is still sent with it.
        Bundle bundle = getArguments();
        if (bundle != null) {
            venueId = bundle.getString("venueId");
        }

        initAdapter();
    }

    private void initAdapter() {
        // Paging is left to the adapter's load-more, so the refresh layout only handles pull-down.
        refreshLayout.setEnableLoadMore(false); //屏蔽上拉加载更多
        // FeaturesData must run before setRefreshLayout, because that method registers the
        // load-more listener on mFeaturesGoodAdapter, which FeaturesData creates.
        FeaturesData();
        setRefreshLayout();
        refreshData();
    }
    private void setRefreshLayout() {
        if (refreshLayout != null) {


            refreshLayout.setEnableLoadMore(false); //屏蔽上拉加载更多
            refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
            refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
            refreshLayout.setOnRefreshListener(refreshLayout -> {
                // After a one-second delay the refresh indicator is closed and page 1 is requested
                // again with the current sort. isMore is false, so the answer replaces the list.
                refreshLayout.getLayout().postDelayed(() -> {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishRefreshWithNoMoreData();

                    currentPage = 1;
                    isMore = false;

                    setLoadDataPage(TabType);

                }, 1000);
            });
            // Load-more waits one second, then asks for the next page while more remain. Example:
            // with pages 3 and currentPage 1, this requests page 2 with isMore true. Once
            // currentPage reaches 3, the next trigger only calls loadMoreEnd.
            mFeaturesGoodAdapter.setOnLoadMoreListener(() -> {
                new Handler().postDelayed(() -> {
                    if (pages > currentPage) {
                        currentPage += 1;
                        isMore = true;
                        setLoadDataPage(TabType);
                    } else {
                        mFeaturesGoodAdapter.loadMoreEnd();
                    }
                }, 1000);
            }, mViewPager);
        }
    }


    private void FeaturesData() {
        LinearLayoutManager mLinearLayoutManager1 = new LinearLayoutManager(mContext);
        rvContent.setLayoutManager(mLinearLayoutManager1);
        mCommonAdapter = new CommonAdapter(new ArrayList());
        rvContent.setAdapter(mCommonAdapter);
        viewModule = LayoutInflater.from(mContext).inflate(R.layout.item_venue_goods_model, null, false);
        mCommonAdapter.addHeaderView(viewModule, 0);
        // Two vertical columns of staggered items. bindToRecyclerView attaches the adapter so its
        // load-more and empty view act on mViewPager.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mViewPager.setLayoutManager(staggeredGridLayoutManager);
        mFeaturesGoodAdapter = new VenueDetailGoodAdapter();
        mFeaturesGoodAdapter.bindToRecyclerView(mViewPager);
        mViewPager.setAdapter(mFeaturesGoodAdapter);
        mFeaturesGoodAdapter.disableLoadMoreIfNotFullPage();
        // The empty view goes into the grid's parent and is shown while the adapter holds no data.
        mFeaturesGoodAdapter.setEmptyView(R.layout.layout_empty_view, (ViewGroup) mViewPager.getParent());
        mFeaturesGoodAdapter.setLoadMoreView(new CustomLoadMoreView());
        mFeaturesGoodAdapter.setOnItemClickListener((adapter, view, position) -> {
            // position indexes the adapter's data list. The goods, ownSale and store values of
            // that item are passed to the detail screen.
            String goodsId = mFeaturesGoodAdapter.getData().get(position).getGoodsId();
            String ownSale = mFeaturesGoodAdapter.getData().get(position).getOwnSale();
            String storeId = mFeaturesGoodAdapter.getData().get(position).getStoreId();
            CommodityDetailActivity.start(VenueGoodsFragment.this.getActivity(), goodsId, ownSale, storeId);
        });
        // The toggle views are looked up in the header, not in the fragment's root, because they
        // belong to item_venue_goods_model.
        ll_hot = viewModule.findViewById(R.id.ll_hot);
        ll_sales_volume = viewModule.findViewById(R.id.ll_sales_volume);
        tv_hot = viewModule.findViewById(R.id.tv_hot);
        tv_sales_volume = viewModule.findViewById(R.id.tv_sales_volume);
        tv_hot_fx = viewModule.findViewById(R.id.tv_hot_fx);
        iv_sales_volume_fx = viewModule.findViewById(R.id.iv_sales_volume_fx);
        //升序降序切换
        ll_hot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Once hot is chosen, taps cycle between 2 and 1. A tap from 0, 3 or 4 lands on 2
                // and swaps the label colours and icons away from sales volume. Each branch resets
                // to page 1, clears the grid and sends a new request.
                if (TabType == 1) {//升序
                    TabType = 2;
                    isMore = false;
                    currentPage = 1;
                    setLoadDataPage(TabType);
                    mFeaturesGoodAdapter.replaceData(new ArrayList<>());
                    tv_hot_fx.setImageResource(R.mipmap.icon_price_des);
                } else if (TabType == 2) {//降序
                    TabType = 1;
                    isMore = false;
                    currentPage = 1;
                    tv_hot_fx.setImageResource(R.mipmap.icon_price_asc);
                    mFeaturesGoodAdapter.replaceData(new ArrayList<>());
                    setLoadDataPage(TabType);
                } else {
                    TabType = 2;
                    isMore = false;
                    currentPage = 1;
                    setLoadDataPage(TabType);
                    mFeaturesGoodAdapter.replaceData(new ArrayList<>());
                    tv_hot.setTextColor(Color.parseColor("#00AB39"));
                    tv_hot_fx.setImageResource(R.mipmap.icon_price_des);
                    iv_sales_volume_fx.setImageResource(R.mipmap.icon_price_normal);
                    tv_sales_volume.setTextColor(Color.parseColor("#80283348"));
                }
            }
        });
        ll_sales_volume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sales volume mirrors the hot toggle with 3 and 4. From 0, 1 or 2 the first tap
                // selects 4 and moves the highlight colour to this label.
                if (TabType == 3) {//升序
                    TabType = 4;
                    isMore = false;
                    currentPage = 1;
                    iv_sales_volume_fx.setImageResource(R.mipmap.icon_price_des);
                    mFeaturesGoodAdapter.replaceData(new ArrayList<>());
                    setLoadDataPage(TabType);
                } else if (TabType == 4) {//降序
                    TabType = 3;
                    isMore = false;
                    currentPage = 1;
                    iv_sales_volume_fx.setImageResource(R.mipmap.icon_price_asc);
                    mFeaturesGoodAdapter.replaceData(new ArrayList<>());
                    setLoadDataPage(TabType);
                } else {
                    TabType = 4;
                    isMore = false;
                    currentPage = 1;
                    setLoadDataPage(TabType);
                    mFeaturesGoodAdapter.replaceData(new ArrayList<>());
                    tv_hot.setTextColor(Color.parseColor("#80283348"));
                    iv_sales_volume_fx.setImageResource(R.mipmap.icon_price_des);
                    tv_hot_fx.setImageResource(R.mipmap.icon_price_normal);
                    tv_sales_volume.setTextColor(Color.parseColor("#00AB39"));
                }
            }
        });
    }

    @Override
    public void onVenueGoodsListSuccess(BaseModel<VenueGoodsBean> bean) {
        if (bean != null) {
            // pages is refreshed on every answer, so a changed total is seen at the next
            // load-more. A null bean is ignored and leaves the adapter's load-more state as it
            // was.
            pages = bean.getData().getTotalPage();
            if (isMore) {
                mFeaturesGoodAdapter.addData(bean.getData().getList());
            } else {
                // A replaced list scrolls back to the top, so a new sort or refresh starts from
                // the first item.
                mViewPager.scrollToPosition(0);
                mFeaturesGoodAdapter.replaceData(bean.getData().getList());
            }
            // Only equality ends paging. With totalPage 2, page 1 re-enables load-more and page 2
            // calls loadMoreEnd. With totalPage 0, the else branch runs, and the next trigger ends
            // paging because pages is not above currentPage.
            if (pages == currentPage) {
                mFeaturesGoodAdapter.loadMoreEnd();
            } else {
                mFeaturesGoodAdapter.loadMoreComplete();
                mFeaturesGoodAdapter.setEnableLoadMore(true);
            }
        }
    }

    @Override
    public void hideLoading() {
        // The dialog closed here is handled by the base class; showLoading opens none.
        dissMissDialog();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showBusinessError(ErrorBean error) {
        // Only a failed next page is rolled back. currentPage returns to the last loaded page, so
        // the next load-more asks for the same page again. A failed first page leaves the grid as
        // it is.
        if (isMore) {
            currentPage -= 1;
            mFeaturesGoodAdapter.loadMoreFail();
        }
    }

    private void setLoadDataPage(int TabType) {
        // Sends the current page with the given sort type; every caller passes the TabType field.
        mPresenter.GoodsListByVenueId(currentPage, TabType, venueId,"1");
    }


    private void refreshData() {
            // The first load uses the sort that TabType holds: 0 in a new instance.
            currentPage = 1;
            setLoadDataPage(TabType);

    }
}
