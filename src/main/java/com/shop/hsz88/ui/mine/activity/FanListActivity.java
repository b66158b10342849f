/*
 * Shows the user's fan list. initData sets the title, configures pull-to-refresh and a vertical
 * list adapter, and then asks the presenter for the list. The presenter replies through
 * onFanListSuccess, which replaces the adapter's whole dataset. Pulling down sends the same
 * request again. Load-more is off on the refresh layout, so the screen only ever shows the latest
 * list and never appends pages.
 */
package com.shop.hsz88.ui.mine.activity;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.shop.hsz88.ui.mine.adapter.FanListAdapter;
import com.shop.hsz88.ui.mine.bean.FanListBean;
import com.shop.hsz88.ui.mine.present.FanListPresent;
import com.shop.hsz88.ui.mine.view.FanListView;
import com.shop.hsz88.widgets.CustomLoadMoreView;

import java.util.List;

/**
 *  Describe 我的粉丝
 */
public class FanListActivity extends BaseMvpActivity<FanListPresent> implements FanListView , OnRefreshListener {
    @BindView(R.id.top_view_text)
    TextView topViewText;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private FanListAdapter mAdapter;

    private boolean isMore=true;

    private int currentPage=1;
    private int totalPage;




    @Override
    protected FanListPresent createPresenter() {
        // The presenter gets this activity as its FanListView, which is how results reach
        // onFanListSuccess.
        return new FanListPresent(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fanlist;
    }

    @Override
    protected void initData() {
        topViewText.setText("我的粉丝");
        initAdapter();
        // initAdapter must run before the request, because mAdapter has to exist by the time
        // onFanListSuccess is called.
        mPresenter.getFanList();
    }

    private void initAdapter() {

        // Only pull-down refresh is active; pulling up to load more is switched off here.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));


        LinearLayoutManager manager=new LinearLayoutManager(this, RecyclerView.VERTICAL,false);
        recyclerView.setLayoutManager(manager);

        mAdapter = new FanListAdapter(R.layout.item_fan_layout);
        recyclerView.setAdapter(mAdapter);
        // bindToRecyclerView ties the adapter to the list, which the empty view and load-more view
        // calls below rely on.
        mAdapter.bindToRecyclerView(recyclerView);
        mAdapter.disableLoadMoreIfNotFullPage();
        // The empty layout is inflated into the RecyclerView's parent and is shown while the
        // adapter holds no items, including before the first reply.
        mAdapter.setEmptyView(R.layout.layout_empty_view, (ViewGroup) recyclerView.getParent());
        mAdapter.setLoadMoreView(new CustomLoadMoreView());


    }


    @Override
    public void onFanListSuccess(BaseModel<List<FanListBean>> model) {
        // Each reply replaces the old list instead of adding to it, so a refresh never produces
        // duplicate rows.
        mAdapter.replaceData(model.getData());
    }

    @OnClick(R.id.top_view_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // The request is sent again, but the header is closed right here; onFanListSuccess never
        // touches refreshLayout, so the header does not wait for the new data.
        mPresenter.getFanList();
        refreshlayout.finishRefresh();
        refreshlayout.finishRefreshWithNoMoreData();
        refreshlayout.finishRefresh(30000, false, false);
    }
}
