/*
 * Shows the user's refund and return requests as a paged list with pull-to-refresh and load-more.
 * onResume and pull-to-refresh both reset to page 1, and load-more advances pageNo while it is
 * below the page count from the last response. getReturnsListView replaces or appends rows
 * depending on isMore, then tells the adapter whether more pages remain. The code extra decides
 * whether leaving this page opens the Mine page.
 */
package com.shop.hsz88.ui.returns;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseMvpActivity;
import com.shop.hsz88.ui.common.MainActivity;
import com.shop.hsz88.ui.returns.adapter.ReturnsListAdapter;
import com.shop.hsz88.ui.returns.bean.ReturnsListBean;
import com.shop.hsz88.ui.returns.presenter.ReturnsListPresenter;
import com.shop.hsz88.ui.returns.view.ReturnsListView;
import com.shop.hsz88.widgets.CustomLoadMoreView;

/**
 * 退款列表页面
 */
public class ReturnsListActivity extends BaseMvpActivity<ReturnsListPresenter> implements ReturnsListView {

    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rv_returns)
    RecyclerView mReturnsRecycler;

    @BindView(R.id.top_view_text)
    TextView mTitle;

    private ReturnsListAdapter mAdapter;
    /**
     * Set to 1 by ReturnsApplyPayActivity after a successful submit; any other value, including
     * the default 0, just closes the page.
     */
    private int code;//为1时返回到"我的"页面
    private int pageNo = 1;//第几页
    /**
     * Despite being called a count, it holds getPages() from the last response, so it is compared
     * with pageNo.
     */
    private int totalCount;//总页数
    /**
     * True only while a load-more request is in flight; it tells getReturnsListView to append
     * rather than replace.
     */
    private boolean isMore = false;


    @OnClick(R.id.top_view_back)
    void back() {
        if (code == 1) {
            MainActivity.startMine(this);
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // finish runs in both cases, so after opening the Mine page this list is still removed.
        if (code == 1) {
            MainActivity.startMine(this);
        }
        finish();
    }

    /**
     * 跳转到退货列表页面
     */
    public static void start(Context context, int code) {
        Intent intent = new Intent(context, ReturnsListActivity.class);
        intent.putExtra("code", code);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_returns_list;
    }

    @Override
    protected ReturnsListPresenter createPresenter() {
        return new ReturnsListPresenter(this);
    }

    @Override
    protected void initData() {

        mTitle.setText(R.string.text_returns_or_money);

        Intent intent = getIntent();
        if (intent != null) {
            code = intent.getIntExtra("code", 0);
        }

        mReturnsRecycler.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ReturnsListAdapter();
        mReturnsRecycler.setAdapter(mAdapter);

        // The refresh layout's own footer is turned off; paging is driven by the adapter's
        // load-more view instead.
        refreshLayout.setEnableLoadMore(false);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());

        if (refreshLayout != null) {
            refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
            //刷新样式
            refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        }

        // Example: with 3 pages and pageNo 1, two scrolls to the end load pages 2 and 3, and a
        // third scroll only ends load-more.
        mAdapter.setOnLoadMoreListener(() -> {
            if (totalCount > pageNo) {
                pageNo++;
                isMore = true;
                setLoadDataPage();
            } else {
                mAdapter.loadMoreEnd();
            }
        }, mReturnsRecycler);

        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            isMore = false;
            pageNo = 1;
            setLoadDataPage();
            // Fallback close: without a response, the header closes after 30 seconds marked
            // unsuccessful, while getReturnsListView's finishRefresh() closes it sooner.
            refreshLayout1.finishRefresh(30 * 1000, false, false);
        });

        // The empty view's parent is the RecyclerView's parent, so the placeholder fills the same
        // area as the list.
        mAdapter.setEmptyView(R.layout.layout_empty_view, (ViewGroup) mReturnsRecycler.getParent());
    }

    private void setLoadDataPage() {
        mPresenter.requestReturnsList(pageNo);
    }

    @Override
    protected void onResume() {
        // Reloads page 1 on every resume, including the first start, so returning from another
        // screen refreshes the list and resets paging.
        super.onResume();
        isMore = false;
        pageNo = 1;
        setLoadDataPage();
    }

    @Override
    public void getReturnsListView(BaseModel<ReturnsListBean> data) {
        // Runs before the null check, so the refresh header closes even when the response has no
        // data.
        refreshLayout.finishRefresh();
        if (data.getData() != null) {
            totalCount = data.getData().getPages();
            // isMore only changes the merge mode; totalCount is updated from every response.
            if (isMore) {
                mAdapter.addData(data.getData().getOrderList());
            } else {
                mAdapter.replaceData(data.getData().getOrderList());
            }
            // Reaching the last page ends load-more; otherwise the adapter is re-armed for the
            // next page.
            if (totalCount == pageNo) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.loadMoreComplete();
                mAdapter.setEnableLoadMore(true);
            }
        }
    }


}
