/*
 * Shows a paged withdrawal history list with pull-to-refresh and scroll-to-load-more. initData
 * sets up the refresh layout and adapter, then asks the presenter for page 1. The presenter
 * answers through onWithDetailsSuccess. The fields currentPage, pages and isMore are shared by the
 * load-more listener, onRefresh and the response handler. The two request paths set these fields
 * before calling requestWithDetailInfo, and the handler reads them to decide whether to append or
 * replace rows and whether more pages remain.
 */
package com.shop.hsz88.ui.bank;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseMvpActivity;
import com.shop.hsz88.ui.bank.bean.WithDetailBean;
import com.shop.hsz88.ui.mine.adapter.WithDetailsAdapter;
import com.shop.hsz88.ui.mine.present.WithDetailsPresent;
import com.shop.hsz88.ui.mine.view.WithDetailsView;
import com.shop.hsz88.widgets.CustomLoadMoreView;

public class WithDetailsActivity extends BaseMvpActivity<WithDetailsPresent> implements WithDetailsView, OnRefreshListener {
    @BindView(R.id.top_view_back)
    ImageView topViewBack;
    @BindView(R.id.top_view_text)
    TextView topViewText;

    @Override
    protected WithDetailsPresent createPresenter() {
        return new WithDetailsPresent(this);
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * The 1-based page of the latest request; pages is the total page count reported by the last
     * accepted response.
     */
    private int currentPage = 1;
    private int pages;
    /**
     * True when the pending request is a next-page load, so its results are appended instead of
     * replacing the list.
     */
    private boolean isMore = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_with_details;
    }

    private WithDetailsAdapter mAdapter;

    @Override
    protected void initData() {
        topViewText.setText("提现明细");
        // Load more is off on the refresh layout because the adapter's own load-more listener
        // below drives paging; the layout only supplies pull-to-refresh.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        refreshLayout.setRefreshHeader(classicsHeader);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new WithDetailsAdapter(R.layout.item_withdetails_layout);
        recyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(recyclerView);
        mAdapter.disableLoadMoreIfNotFullPage();
        mAdapter.setEmptyView(R.layout.layout_empty_no, (ViewGroup) recyclerView.getParent());
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Runs when the list is scrolled to its end. Example: with pages 3 and currentPage 1, it
        // requests page 2 with isMore set; once currentPage reaches 3, it only marks the end.
        mAdapter.setOnLoadMoreListener(() -> {
            if (pages > currentPage) {
                currentPage++;
                isMore = true;
                mPresenter.requestWithDetailInfo(currentPage);
            } else {
                mAdapter.loadMoreEnd();
            }
        }, recyclerView);

        mPresenter.requestWithDetailInfo(currentPage);
    }


    @OnClick(R.id.top_view_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Going back to page 1 and clearing isMore makes the reply replace the list instead of
        // appending to it.
        currentPage = 1;
        isMore = false;
        mPresenter.requestWithDetailInfo(currentPage);
        // Schedules the header to close as unsuccessful after 30000 ms, so it stops even if no
        // reply arrives; a reply closes it sooner through finishRefresh in onWithDetailsSuccess.
        refreshLayout.finishRefresh(30000, false, false);
    }

    @Override
    public void onWithDetailsSuccess(BaseModel<WithDetailBean> response) {
        //关闭刷新
        refreshLayout.finishRefresh();
        // Only a response with code 10000 changes the list; any other code just closes the refresh
        // header.
        if (response.getCode() == 10000) {
            WithDetailBean data = response.getData();
            // A null result leaves the list, pages and the load-more state as they were.
            if (data.getResult() == null) {
                return;
            }

            pages = data.getPages();
            //适配器加载更多数据
            if (isMore) {
                mAdapter.addData(data.getResult());
            } else {
                mAdapter.replaceData(data.getResult());
            }
            // On the final page the footer switches to its no-more state. Otherwise the pending
            // load-more is finished and load more stays on for the next page.
            if (pages == currentPage) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.loadMoreComplete();
                mAdapter.setEnableLoadMore(true);
            }
        }
    }
}
