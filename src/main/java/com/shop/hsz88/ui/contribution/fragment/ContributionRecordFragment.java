/*
 * Lists contribution records page by page through a presenter, filtered by an integer code from
 * the fragment arguments. initData sets up the adapter, then the refresh and load-more listeners,
 * then requests page 1. The presenter answers in onSuccessGetContributionRecord, which appends or
 * replaces rows according to isMore and decides whether pages remain. currentPage, pages and
 * isMore are the paging state shared by the listeners and that callback.
 */
package com.shop.hsz88.ui.contribution.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseMvpFragment;
import com.shop.hsz88.base.ErrorBean;
import com.shop.hsz88.ui.contribution.adapter.ContributionRecordAdapter;
import com.shop.hsz88.ui.contribution.bean.ContributionRecordBean;
import com.shop.hsz88.ui.contribution.present.ContributionRecordPresent;
import com.shop.hsz88.ui.contribution.view.ContributionRecordView;
import com.shop.hsz88.widgets.CustomLoadMoreView;
import com.shop.hsz88.widgets.MyRecyclerView;

import java.util.ArrayList;

public class ContributionRecordFragment extends BaseMvpFragment<ContributionRecordPresent> implements ContributionRecordView {

    @BindView(R.id.rv_list)
    MyRecyclerView rvContent;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Advanced only in the success callback, so a failed load-more asks for the same next page
     * again.
     */
    private int currentPage = 1;
    private int pageSize = 10;
    private int pages;
    private boolean isMore = false;
    private ContributionRecordAdapter contributionRecordAdapter;
    private int code;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contribution_record;
    }

    @Override
    protected ContributionRecordPresent createPresenter() {
        return new ContributionRecordPresent(this);
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Stays 0 when no arguments are given; getInt also yields 0 if the key is absent.
            code = bundle.getInt("code");
        }
        setData();
        setRefreshLayout();
        setLoadDataPage();
    }

    private void setData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvContent.setLayoutManager(layoutManager);
        contributionRecordAdapter = new ContributionRecordAdapter();
        rvContent.setAdapter(contributionRecordAdapter);
        contributionRecordAdapter.bindToRecyclerView(rvContent);
        contributionRecordAdapter.disableLoadMoreIfNotFullPage();
        contributionRecordAdapter.setEmptyView(R.layout.layout_empty_view, (ViewGroup) rvContent.getParent());
        contributionRecordAdapter.setLoadMoreView(new CustomLoadMoreView());
    }

    private void setRefreshLayout() {
        if (refreshLayout != null) {
            refreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
            refreshLayout.setEnableLoadMoreWhenContentNotFull(true);//是否在列表不满一页时候开启上拉加载功能
            refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
            // After 500 ms the refresh ends, and the state resets to page 1 in replace mode before
            // reloading; isMore is cleared only here.
            refreshLayout.setOnRefreshListener(refreshLayout -> refreshLayout.getLayout().postDelayed(() -> {
                refreshLayout.finishRefresh();
                refreshLayout.finishRefreshWithNoMoreData();
                currentPage = 1;
                isMore = false;
                setLoadDataPage();
            }, 500));
            // After one second, requests the page after currentPage while pages exceeds it, and
            // otherwise marks the end. This listener is only registered when refreshLayout is
            // bound.
            contributionRecordAdapter.setOnLoadMoreListener(() -> new Handler().postDelayed(() -> {
                if (pages > currentPage) {
                    isMore = true;
                    mPresenter.getContributionRecord(currentPage + 1, pageSize, code);
                } else {
                    contributionRecordAdapter.loadMoreEnd();
                }
            }, 1000), rvContent);
        }
    }

    private void setLoadDataPage() {
        mPresenter.getContributionRecord(currentPage, pageSize, code);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showBusinessError(ErrorBean errorBean) {
        // Only a pending load-more is marked failed so the user can retry; errors on a first load
        // or a refresh change nothing here.
        if (contributionRecordAdapter.isLoading()) {
            contributionRecordAdapter.loadMoreFail();
        }
    }

    @Override
    protected void setPageIsHint() {

    }

    @Override
    public void onSuccessGetContributionRecord(BaseModel<ContributionRecordBean> listBaseModel) {
        if (listBaseModel.getData() != null) {
            pages = listBaseModel.getData().getTotalPage();
            // With 3 total pages, page 1 replaces the list and enables load-more, page 2 appends
            // and sets currentPage to 2, and page 3 brings currentPage to pages, which ends
            // load-more.
            if (isMore) {
                currentPage = currentPage + 1;
                if (listBaseModel.getData().getList() != null) {
                    contributionRecordAdapter.addData(listBaseModel.getData().getList());
                }
            } else {
                if (listBaseModel.getData().getList() != null) {
                    contributionRecordAdapter.replaceData(listBaseModel.getData().getList());
                } else {
                    contributionRecordAdapter.replaceData(new ArrayList<>());
                }
            }
            // An empty result with totalPage 0 does not equal currentPage 1, so load-more is
            // enabled; the listener then finds 0 > 1 false and calls loadMoreEnd.
            if (pages == currentPage) {
                contributionRecordAdapter.loadMoreEnd();
            } else {
                contributionRecordAdapter.loadMoreComplete();
                contributionRecordAdapter.setEnableLoadMore(true);
            }
        }
    }
}
