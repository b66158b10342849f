/*
 * Shows a paged list of promotion orders for a user id taken from the intent, with
 * pull-to-refresh. initData asks the presenter for page 1 and sets up the list. Results arrive in
 * onSuccessPromote, which replaces or appends rows depending on isMore, and failures arrive in
 * showBusinessError. The load-more listener, the refresh callback and both result callbacks share
 * the paging state (currentPage, totalPage, isMore), so each request path sets that state before
 * calling getPromote.
 */
package com.shop.hsz88.ui.mine.activity;

import android.content.Intent;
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
import com.shop.hsz88.base.BaseMvpActivity;
import com.shop.hsz88.base.ErrorBean;
import com.shop.hsz88.ui.mine.adapter.PromoteAdapter;
import com.shop.hsz88.ui.mine.bean.PromoteBean;
import com.shop.hsz88.ui.mine.present.PromotePresent;
import com.shop.hsz88.ui.mine.view.PromoteView;
import com.shop.hsz88.utils.MyAppUtils;
import com.shop.hsz88.widgets.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.List;

/*
 * 推广
 * */
public class PromoteActivity extends BaseMvpActivity<PromotePresent> implements PromoteView, OnRefreshListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.top_view_back)
    ImageView topViewBack;
    @BindView(R.id.top_view_text)
    TextView topViewText;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private PromoteAdapter mAdapter;

    /**
     * The "userId" intent extra, or 0 when the extra is absent. It is sent to the presenter as a
     * string.
     */
    private int id;

    /**
     * Page count from the last response. Load-more ends when currentPage equals it.
     */
    private int totalPage;
    private int currentPage = 1;

    private int pageSize = 10;

    /**
     * Set once a load-more request is sent, so later responses append instead of replace. Only
     * onRefresh clears it.
     */
    private boolean isMore = false;

    private String publicId;

    @Override
    protected PromotePresent createPresenter() {
        return new PromotePresent(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_promote;
    }

    @Override
    protected void initData() {

        topViewText.setText("推广订单");

        Intent intent = getIntent();
        // Without an intent, no request is made and the list is never set up.
        if (intent == null) {
            return;
        }
        id = intent.getIntExtra("userId", 0);
        publicId = MyAppUtils.getPublicId();
        mPresenter.getPromote(publicId, String.valueOf(id), currentPage, pageSize);

        initAdapter();
    }

    private  void initAdapter(){
        // The refresh layout only handles pull-down; paging is driven by the adapter's own
        // load-more.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new PromoteAdapter(R.layout.item_promote_layout);
        recyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(recyclerView);
        mAdapter.disableLoadMoreIfNotFullPage();

        mAdapter.setEmptyView(R.layout.layout_empty_view, (ViewGroup) recyclerView.getParent());
        mAdapter.setLoadMoreView(new CustomLoadMoreView());

        mAdapter.setOnLoadMoreListener(() -> {
            // Example: with totalPage 3 and currentPage 1, reaching the end of the list raises
            // currentPage to 2 and requests page 2. Once currentPage is 3, the adapter is told
            // there is nothing more.
            int pager = totalPage;
            int current = currentPage;
            if (pager == current) {
                mAdapter.loadMoreEnd();
            } else {
                currentPage = currentPage + 1;
                isMore = true;
                mPresenter.getPromote(publicId, String.valueOf(id), currentPage, pageSize);
            }
        }, recyclerView);
    }

    @OnClick(R.id.top_view_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onSuccessPromote(PromoteBean promoteBean) {
        refreshLayout.finishRefresh();
        if (promoteBean != null) {
            // totalPage is updated before the end-of-list check below, so that check uses this
            // response's count.
            totalPage = promoteBean.getTotalPage();

            if (promoteBean.getList() != null) {
                if (isMore) {
                    List<PromoteBean.ListBean> list = new ArrayList<>();
                    for (int i = 0; i < promoteBean.getList().size(); i++) {
                        if (promoteBean.getList().get(i).getOrder() != null) {
                            list.add(promoteBean.getList().get(i));
                        }
                    }
                    mAdapter.addData(promoteBean.getList());
                } else {
                    mAdapter.replaceData(promoteBean.getList());
                }
            }

            // Equal counts end paging. Otherwise the loading footer is reset and load-more is
            // enabled for the next page.
            if (totalPage == currentPage) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.loadMoreComplete();
                mAdapter.setEnableLoadMore(true);
            }
        }
    }

    @Override
    public void showBusinessError(ErrorBean errorBean) {
        // Only a failed load-more is rolled back. currentPage goes back by one so the retry asks
        // for the same page: a failed page 2 returns to 1, and the next attempt increments it to 2
        // again.
        if (mAdapter.isLoading()) {
            currentPage--;
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        currentPage = 1;
        isMore = false;
        mPresenter.getPromote(publicId, String.valueOf(id), currentPage, pageSize);
        // Schedules the refresh header to close, marked unsuccessful, after 30000 ms as a
        // fallback. onSuccessPromote closes it sooner when a response arrives.
        refreshLayout.finishRefresh(30000, false, false);
    }
}
