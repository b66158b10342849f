/*
 * Shows the user's paged list of browsed items with delete, pull-to-refresh and load-more. Page 1
 * is requested through the presenter's getFootPoint on every resume, refresh and successful
 * delete, and later pages are requested when the adapter's load-more listener fires. Each response
 * arrives in onFootPointSuccess, which uses the shared fields currentPage, pages and isLoadMore to
 * decide whether to replace or append rows and whether more pages remain. A delete goes through a
 * confirm dialog, then DelFootPoint, then onDelPointSuccess, which reloads page 1.
 */
package com.shop.hsz88.ui.mine.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseMvpActivity;
import com.shop.hsz88.base.ErrorBean;
import com.shop.hsz88.ui.common.MainActivity;
import com.shop.hsz88.ui.mine.adapter.FooTPointTimeAdapter;
import com.shop.hsz88.ui.mine.bean.FootPointBean;
import com.shop.hsz88.ui.mine.present.FootPointPresent;
import com.shop.hsz88.ui.mine.view.FootPointView;
import com.shop.hsz88.widgets.CustomLoadMoreView;
import com.shop.hsz88.widgets.MyDialog;

/**
 * 我的足迹
 */
public class FootPointActivity extends BaseMvpActivity<FootPointPresent> implements FootPointView, BaseQuickAdapter.OnItemChildClickListener, OnRefreshListener {


    @BindView(R.id.top_view_back)
    ImageView topViewBack;

    @BindView(R.id.top_view_text)
    TextView topViewText;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private FooTPointTimeAdapter footPointAdapter;

    /**
     * currentPage is the 1-based page most recently requested. It is stepped back in
     * showBusinessError when a load-more request fails.
     */
    private int currentPage = 1;
    /**
     * Total page count from the latest successful response. The initial 2 only matters until the
     * first response overwrites it.
     */
    private int pages = 2;
    //判断是否是加载下一页
    private boolean isLoadMore = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_foot_point;
    }

    @Override
    protected FootPointPresent createPresenter() {
        return new FootPointPresent(this);
    }

    @Override
    protected void initData() {
        topViewText.setText("我的足迹");
        initAdpater();
    }

    private void initAdpater() {
        // The refresh layout's own load-more is switched off because paging is driven by the
        // adapter's load-more listener registered below.
        refreshLayout.setEnableLoadMore(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        footPointAdapter = new FooTPointTimeAdapter();
        footPointAdapter.bindToRecyclerView(recyclerView);
        recyclerView.setAdapter(footPointAdapter);
        footPointAdapter.disableLoadMoreIfNotFullPage();
        // The empty view is attached using the RecyclerView's parent and appears whenever the
        // adapter holds no rows. Its button opens MainActivity and closes this screen.
        footPointAdapter.setEmptyView(R.layout.layout_collect_empty_view, (ViewGroup) recyclerView.getParent());
        TextView tv_message = footPointAdapter.getEmptyView().findViewById(R.id.tv_message);
        tv_message.setText("暂无足迹");
        Button btn_go = footPointAdapter.getEmptyView().findViewById(R.id.btn_go);
        btn_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FootPointActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
        footPointAdapter.setLoadMoreView(new CustomLoadMoreView());
        if (refreshLayout != null) {
            refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
            refreshLayout.setRefreshHeader(new ClassicsHeader(this));
            refreshLayout.setOnRefreshListener(this);
        }
        // Example: after page 1 reports pages=3, reaching the end of the list requests page 2 with
        // isLoadMore set. Reaching the end again requests page 3. Once currentPage equals pages,
        // the adapter is told there is nothing more.
        footPointAdapter.setOnLoadMoreListener(() -> {
            if (pages > currentPage) {
                currentPage++;
                isLoadMore = true;
                mPresenter.getFootPoint(currentPage);
            } else {
                footPointAdapter.loadMoreEnd();
            }
        }, recyclerView);
        footPointAdapter.setOnItemChildClickListener(this);

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Resetting to page 1 on every resume means the list is replaced with fresh data whenever
        // the screen returns to the foreground.
        currentPage = 1;
        isLoadMore = false;
        // Load-more stays off until the page-1 response re-enables it.
        footPointAdapter.setEnableLoadMore(false);
        mPresenter.getFootPoint(currentPage);
    }

    @Override
    public void onFootPointSuccess(BaseModel<FootPointBean> data) {
        // Stops any pull-to-refresh header before the data is applied.
        refreshLayout.finishRefresh();
        // A null result leaves the list, pages and the adapter's load-more state unchanged.
        if (data.getData().getResult() != null){
            pages = data.getData().getPages();
            if (isLoadMore) {
                footPointAdapter.addData(data.getData().getResult());
            } else {
                footPointAdapter.replaceData(data.getData().getResult());
            }
            // 判断最后一页
            if (pages == currentPage) {
                footPointAdapter.loadMoreEnd();
            } else {
                footPointAdapter.loadMoreComplete();
                footPointAdapter.setEnableLoadMore(true);
            }
        }
    }

    @Override
    public void showBusinessError(ErrorBean errorBean) {
        // Only a failed load-more is rolled back. For example, a failed page 3 returns currentPage
        // to 2, so the retry requests page 3 again.
        if (footPointAdapter.isLoading()) {
            currentPage--;
            footPointAdapter.loadMoreFail();
        }
    }

    @Override
    public void onDelPointSuccess(BaseModel<String> data) {
        // After a delete, the whole list is reloaded from page 1 so the removed row disappears and
        // paging restarts.
        currentPage = 1;
        isLoadMore = false;
        footPointAdapter.setEnableLoadMore(false);
        mPresenter.getFootPoint(currentPage);
    }

    @OnClick({R.id.top_view_back})
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.iv_del:
                // position indexes the adapter's data list, and the row's id is what the delete
                // request carries.
                FootPointBean.ListEntity item=footPointAdapter.getData().get(position);
                showDelFootPointDialog(item.getId());
                break;
            default:
                break;
        }
    }

    private void showDelFootPointDialog(String footPointId) {
        MyDialog myDialog = new MyDialog(this, "您确定要删除该足迹吗？", getString(R.string.text_cancel), getString(R.string.text_sure));
        myDialog.show();
        // Confirming dismisses the dialog, shows the loading dialog and sends the delete. Success
        // comes back through onDelPointSuccess.
        myDialog.positive.setOnClickListener(view -> {
            myDialog.dismiss();
            showLoadingDialog();
            if (mPresenter != null) {
                mPresenter.DelFootPoint(footPointId);
            }
        });
        myDialog.negative.setOnClickListener(view -> {
            myDialog.dismiss();
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Performs the same reset as onResume: back to page 1, replace mode, and load-more off
        // until the response arrives.
        currentPage = 1;
        isLoadMore = false;
        footPointAdapter.setEnableLoadMore(false);
        mPresenter.getFootPoint(currentPage);
        refreshLayout.finishRefresh();
        refreshLayout.finishRefreshWithNoMoreData();
        refreshLayout.finishRefresh(30000, false, false);

    }

}
