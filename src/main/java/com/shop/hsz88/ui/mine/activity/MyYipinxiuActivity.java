/*
 * Shows a paged list of entries for the user id passed as the "userId" extra, twelve per page,
 * with the id sent to the presenter as a string. onOnPinSuccess takes both the current page and
 * the page count from each reply, then replaces or appends rows depending on isLoadMore. The
 * activity is its own pull-to-refresh listener, and tapping a row opens MeiRiYiPinActivity with
 * that row's id.
 */
package com.shop.hsz88.ui.mine.activity;

import android.content.Intent;
import android.view.ViewGroup;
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
import com.shop.hsz88.base.BaseMvpActivity;
import com.shop.hsz88.ui.home.activity.MeiRiYiPinActivity;
import com.shop.hsz88.ui.mine.adapter.YiPinXiuAdapter;
import com.shop.hsz88.ui.mine.bean.ActivityBean;
import com.shop.hsz88.ui.mine.present.ActivityPresenter;
import com.shop.hsz88.ui.mine.view.ActivityView;
import com.shop.hsz88.widgets.CustomLoadMoreView;

public class MyYipinxiuActivity extends BaseMvpActivity<ActivityPresenter> implements ActivityView, OnRefreshListener {
    @BindView(R.id.top_view_text)
    TextView topViewText;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private int id;
    private int pageSize = 12;
    private int currentPage = 1;
    private boolean isLoadMore = false;
    private int pages;
    private YiPinXiuAdapter mAdapter;

    @Override
    protected ActivityPresenter createPresenter() {
        return new ActivityPresenter(this);
    }

    @Override
    protected void initData() {
        topViewText.setText(R.string.min_activity_oneping);
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra gives id 0, which is still sent as "0".
            id = intent.getIntExtra("userId", 0);
            mPresenter.getActivityOnPin(String.valueOf(id), currentPage, pageSize);
        }
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        // The layout's own load-more stays off even when rows do not fill the screen; paging runs
        // only through the adapter listener.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new YiPinXiuAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(recyclerView);
        mAdapter.setEmptyView(R.layout.layout_empty_view, (ViewGroup) recyclerView.getParent());
        mAdapter.setLoadMoreView(new CustomLoadMoreView());

        mAdapter.setOnLoadMoreListener(() -> {
            // Runs without a delay. Equal counts end the footer; otherwise the next page is
            // requested in append mode, so currentPage 1 of 3 asks for page 2.
            if (pages == currentPage) {
                mAdapter.loadMoreEnd();
            } else {
                currentPage++;
                isLoadMore = true;
                mPresenter.getActivityOnPin(String.valueOf(id), currentPage, pageSize);
            }
        }, recyclerView);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The row's numeric id goes to the detail screen as a String under the key "id".
            String productId = String.valueOf(mAdapter.getData().get(position).getId());
            Intent intent1 = new Intent(MyYipinxiuActivity.this, MeiRiYiPinActivity.class);
            intent1.putExtra("id", productId);
            startActivity(intent1);
        });
    }

    @OnClick({R.id.top_view_back})
    public void onViewClicked() {
        finish();
    }


    @Override
    public void onOnPinSuccess(ActivityBean bean) {
        // currentPage is overwritten with the page number the reply reports, so the next load-more
        // continues from that page.
        currentPage = bean.getCurrentPage();
        pages = bean.getPages();
        // A null list leaves the rows unchanged, but the footer is still updated below.
        if (bean.getEtList() != null) {
            if (isLoadMore) {
                mAdapter.addData(bean.getEtList());
            } else {
                mAdapter.replaceData(bean.getEtList());
            }
        }
        if (pages == currentPage) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
            mAdapter.setEnableLoadMore(true);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_yipinxiu;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        currentPage = 1;
        isLoadMore = false;
        mPresenter.getActivityOnPin(String.valueOf(id), currentPage, pageSize);
        // The spinner closes 2000 ms later, marked as successful with noMoreData false, whether or
        // not the reply has arrived.
        refreshLayout.finishRefresh(2000, true, false);
    }
}
