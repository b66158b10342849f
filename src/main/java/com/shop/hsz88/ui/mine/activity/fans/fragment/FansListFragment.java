/*
 * Shows one paged, pull-to-refresh list of fans, whose category comes from the "type" fragment
 * argument. initData reads the type and sets up the list, then setLoadDataPage asks the presenter
 * for the current page. The presenter reports back through onSuccessFansList, which fills or
 * extends the adapter. currentPage, pages and isMore are shared by the refresh handler, the
 * load-more handler and the response callback, and they decide which page is requested next and
 * whether a reply replaces or appends rows.
 */
package com.shop.hsz88.ui.mine.activity.fans.fragment;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseMvpFragment;
import com.shop.hsz88.base.ErrorBean;
import com.shop.hsz88.ui.mine.activity.fans.FansInfoActivity;
import com.shop.hsz88.ui.mine.activity.fans.adapter.FansDetailAdapter;
import com.shop.hsz88.ui.mine.activity.fans.bean.FansCountBean;
import com.shop.hsz88.ui.mine.activity.fans.bean.FansDetailBean;
import com.shop.hsz88.ui.mine.activity.fans.present.FansCountPresent;
import com.shop.hsz88.ui.mine.activity.fans.view.FansCenterView;
import com.shop.hsz88.widgets.CustomLoadMoreView;

import java.util.ArrayList;

public class FansListFragment extends BaseMvpFragment<FansCountPresent> implements FansCenterView , OnRefreshListener {
    @BindView(R.id.rv_fans_list)
    RecyclerView rvFansList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private int currentPage = 1;
    private boolean isMore = false;
    private FansDetailAdapter fansDetailAdapter;
    private int pages;
    private int type;

    @Override
    protected FansCountPresent createPresenter() {
        return new FansCountPresent(this);
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            // With no arguments, type stays 0, which matches no case in setLoadDataPage, so no
            // list is ever requested.
            type = bundle.getInt("type");
        }
        initAdapter();
    }
    private void initAdapter() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvFansList.setLayoutManager(layoutManager);
        fansDetailAdapter = new FansDetailAdapter();
        fansDetailAdapter.bindToRecyclerView(rvFansList);
        rvFansList.setAdapter(fansDetailAdapter);
        fansDetailAdapter.disableLoadMoreIfNotFullPage();
        fansDetailAdapter.setEmptyView(R.layout.layout_empty_view, (ViewGroup) rvFansList.getParent());
        fansDetailAdapter.setLoadMoreView(new CustomLoadMoreView());
        fansDetailAdapter.setEnableLoadMore(false);
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            isMore = true;
            // Example: with pages 3 and currentPage 2, the page rises to 3 and is requested; at
            // currentPage 3 the footer shows no more data and nothing is sent. pages is 0 until
            // the first reply, so a load-more before then never sends a request.
            if (pages > currentPage) {
                currentPage++;
                refreshLayout.finishLoadMore();
                setLoadDataPage();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });

        fansDetailAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The id from the tapped row's record opens that fan's detail screen.
            FansInfoActivity.start(getActivity(), fansDetailAdapter.getData().get(position).getId());
        });
        setLoadDataPage();
    }

    private void setLoadDataPage() {
        // Types 1 to 6 are passed straight to the presenter as its second argument, and any other
        // value sends no request.
        switch (type) {
            case 1:
                mPresenter.getFavoriteFansList(currentPage, 1);
                break;
            case 2:
                mPresenter.getFavoriteFansList(currentPage, 2);
                break;
            case 3:
                mPresenter.getFavoriteFansList(currentPage, 3);
                break;
            case 4:
                mPresenter.getFavoriteFansList(currentPage, 4);
                break;
            case 5:
                mPresenter.getFavoriteFansList(currentPage, 5);
                break;
            case 6:
                mPresenter.getFavoriteFansList(currentPage, 6);
                break;
        }
        showLoading();
    }

    @Override
    public void onSuccessFansCount(BaseModel<FansCountBean> mFansCountBeanBaseModel) {

    }

    @Override
    public void onSuccessFansList(BaseModel<FansDetailBean> FansList) {
        refreshLayout.finishRefresh();
        // A reply without data or without a result clears the list so the empty view appears, and
        // it leaves pages unchanged.
        if (FansList.getData() != null && FansList.getData().getResult() != null) {
            pages = FansList.getData().getPages();
            // isMore is set by load-more and cleared only by onRefresh, so after the first
            // load-more every reply appends until the user pulls to refresh.
            if (isMore) {
                fansDetailAdapter.addData(FansList.getData().getResult());
            } else {
                fansDetailAdapter.replaceData(FansList.getData().getResult());
            }
            // On the last page the adapter ends load-more; otherwise it marks this load as done
            // and turns its own load-more on.
            if (pages == currentPage) {
                fansDetailAdapter.loadMoreEnd();
            } else {
                fansDetailAdapter.loadMoreComplete();
                fansDetailAdapter.setEnableLoadMore(true);
            }
        } else {
            fansDetailAdapter.replaceData(new ArrayList<>());
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showBusinessError(ErrorBean error) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fans_list;

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isMore = false;
        currentPage = 1;
        setLoadDataPage();
        // Keeps the refresh header open for at most 30000 ms and then closes it marked as failed,
        // in case no list reply calls finishRefresh sooner.
        refreshLayout.finishRefresh(30000, false, false);
    }

    @Override
    protected void setPageIsHint() {

    }
}
