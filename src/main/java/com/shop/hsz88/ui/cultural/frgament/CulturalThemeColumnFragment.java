/*
 * Lists the themes of one column, chosen by the columnId argument, with pull-to-refresh and paged
 * loading of 10 entries per request. The outer RecyclerView holds an empty CommonAdapter whose
 * only content is an inflated header. That header's inner list, rv_coupon_list, carries the real
 * adapter, its empty view and its load-more. initData builds this nesting, wires refresh and
 * load-more, then requests page 1. The success callback replaces or appends entries according to
 * isMore, and showBusinessError steps the page back when a load-more was running.
 */
package com.shop.hsz88.ui.cultural.frgament;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.shop.hsz88.R;
import com.shop.hsz88.adapter.CommonAdapter;
import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseMvpFragment;
import com.shop.hsz88.base.ErrorBean;
import com.shop.hsz88.ui.cultural.adapter.CulturalRecommendThemeColumnContextAdapter;
import com.shop.hsz88.ui.cultural.bean.CulturalRecommendThemeColumnContextBean;
import com.shop.hsz88.ui.cultural.present.CulturalThemeColumnPresent;
import com.shop.hsz88.ui.cultural.view.CulturalThemeColumnView;
import com.shop.hsz88.widgets.CustomLoadMoreView;

import java.util.ArrayList;

/**
 * View side of CulturalThemeColumnPresent, which reports back through
 * onSuccessGetCulturalRecommendThemeListByColumnId and showBusinessError.
 */
public class CulturalThemeColumnFragment extends BaseMvpFragment<CulturalThemeColumnPresent> implements CulturalThemeColumnView {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.vp_content)
    RecyclerView mViewPager;

    /**
     * Outer adapter with an empty list; it exists to host viewModule2 as a header.
     */
    private CommonAdapter mCommonAdapter2;
    private View viewModule2;
    private RecyclerView rv_coupon_list;
    /**
     * Holds the entries; paging, the empty view and load-more all act on this adapter, not the
     * outer one.
     */
    private CulturalRecommendThemeColumnContextAdapter culturalRecommendThemeColumnContextAdapter;
    /**
     * Page to request next; the page size is fixed at 10 in setLoadDataPage.
     */
    private int currentPage = 1;
    /**
     * Page count from the latest response; load-more only advances while this is greater than
     * currentPage.
     */
    private int pages;
    private boolean isMore = false;
    /**
     * Null if no arguments were given; passed unchanged on every request.
     */
    private String columnId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cultural_theme_column;
    }


    @Override
    protected CulturalThemeColumnPresent createPresenter() {
        return new CulturalThemeColumnPresent(this);
    }

    @Override
    protected void setPageIsHint() {

    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            columnId = bundle.getString("columnId");
        }
        setData();
        setRefreshLayout();
        setLoadDataPage();
    }

    private void setData() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
        mViewPager.setLayoutManager(mLinearLayoutManager);
        mCommonAdapter2 = new CommonAdapter(new ArrayList());
        // Inflated with no parent; the header is then added at index 0 of the outer adapter.
        viewModule2 = LayoutInflater.from(mContext).inflate(R.layout.item_coupon_column_model, null, false);
        mCommonAdapter2.addHeaderView(viewModule2, 0);
        mViewPager.setAdapter(mCommonAdapter2);
        rv_coupon_list = viewModule2.findViewById(R.id.rv_coupon_list);
        LinearLayoutManager mLinearLayoutManager2 = new LinearLayoutManager(getActivity());
        mLinearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        rv_coupon_list.setLayoutManager(mLinearLayoutManager2);
        culturalRecommendThemeColumnContextAdapter = new CulturalRecommendThemeColumnContextAdapter();
        rv_coupon_list.setAdapter(culturalRecommendThemeColumnContextAdapter);
        // The empty view is placed in the header's container, the parent of rv_coupon_list.
        culturalRecommendThemeColumnContextAdapter.setEmptyView(R.layout.layout_empty_view, (ViewGroup) rv_coupon_list.getParent());
        culturalRecommendThemeColumnContextAdapter.setLoadMoreView(new CustomLoadMoreView());
    }

    private void setRefreshLayout() {
        if (refreshLayout != null) {
            // The refresh layout handles only pull-to-refresh, and the inner adapter handles
            // paging, both with a 500 ms delay.
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
            refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
            // A refresh resets to page 1 with isMore false, so the response replaces the inner
            // list.
            refreshLayout.setOnRefreshListener(refreshlayout -> refreshlayout.getLayout().postDelayed(() -> {
                refreshlayout.finishRefresh();
                refreshlayout.finishRefreshWithNoMoreData();
                currentPage = 1;
                isMore = false;
                setLoadDataPage();
            }, 500));
            // Load-more is bound to the inner list, so it triggers when rv_coupon_list reaches its
            // end. Example: with pages 2 and currentPage 1, page 2 is requested with isMore true
            // and appended, then loadMoreEnd is called.
            culturalRecommendThemeColumnContextAdapter.setOnLoadMoreListener(() -> new Handler().postDelayed(() -> {
                if (pages > currentPage) {
                    currentPage = currentPage + 1;
                    isMore = true;
                    setLoadDataPage();
                } else {
                    culturalRecommendThemeColumnContextAdapter.loadMoreEnd();
                }
            }, 500), rv_coupon_list);
        }
    }

    private void setLoadDataPage() {
        // Sends the current page, a page size of 10 and the column id.
        mPresenter.getCulturalRecommendThemeListByColumnId(currentPage, 10, columnId);
    }


    @Override
    public void onSuccessGetCulturalRecommendThemeListByColumnId(BaseModel<CulturalRecommendThemeColumnContextBean> culturalRecommendThemeColumnContextBeanBaseModel) {
        if (culturalRecommendThemeColumnContextBeanBaseModel.getData() != null) {
            // Example: with pages 1 and currentPage 1, load-more ends right after the first
            // response.
            pages = culturalRecommendThemeColumnContextBeanBaseModel.getData().getPages();
            //只刷新最新的部分数据
            if (isMore) {
                if (culturalRecommendThemeColumnContextBeanBaseModel.getData().getList() != null) {
                    culturalRecommendThemeColumnContextAdapter.addData(culturalRecommendThemeColumnContextBeanBaseModel.getData().getList());
                }
            } else {
                if (culturalRecommendThemeColumnContextBeanBaseModel.getData().getList() != null) {
                    culturalRecommendThemeColumnContextAdapter.replaceData(culturalRecommendThemeColumnContextBeanBaseModel.getData().getList());
                } else {
                    culturalRecommendThemeColumnContextAdapter.replaceData(new ArrayList<>());
                }
            }
            // When pages is 0 the check fails at page 1, so load-more stays on until the listener
            // finds pages is not greater than currentPage.
            if (pages == currentPage) {
                culturalRecommendThemeColumnContextAdapter.loadMoreEnd();
            } else {
                culturalRecommendThemeColumnContextAdapter.loadMoreComplete();
                culturalRecommendThemeColumnContextAdapter.setEnableLoadMore(true);
            }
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
        // The rollback keys on the adapter's loading state rather than isMore, so any failure
        // while the load-more footer is active steps the page back and shows the failure.
        if (culturalRecommendThemeColumnContextAdapter.isLoading()) {
            currentPage--;
            culturalRecommendThemeColumnContextAdapter.loadMoreFail();
        }
    }

}
