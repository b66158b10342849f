/*
 * Shows a paged list loaded by id, the id arriving as an intent extra set by start. initData
 * builds the list and reads the id, and every load goes through the presenter's getVenueList with
 * currentPage and id. onSuccessMyBrowseView puts each result into the adapter. The isMore flag,
 * set just before each request, decides whether the page is appended or replaces the list.
 * totalPage from the last response decides whether more pages can be loaded.
 */
package com.shop.hsz88.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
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
import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseMvpActivity;
import com.shop.hsz88.base.ErrorBean;
import com.shop.hsz88.ui.common.LoginActivity;
import com.shop.hsz88.ui.home.adapter.ShowBrowseAdapter;
import com.shop.hsz88.ui.home.bean.MyBrowseBean;
import com.shop.hsz88.ui.home.present.MyBrowsePresent;
import com.shop.hsz88.ui.home.view.MyBrowseView;
import com.shop.hsz88.widgets.CustomLoadMoreView;

import java.util.ArrayList;

public class ShowBrowseActivity extends BaseMvpActivity<MyBrowsePresent> implements MyBrowseView, OnRefreshListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.top_view_text)
    TextView topViewText;
    /**
     * Page number of the most recent request; it starts at 1 and is reset to 1 on resume and on
     * refresh.
     */
    private int currentPage = 1;
    /**
     * Page count from the last response; it stays 0 until a response with data arrives.
     */
    private int totalPage;
    /**
     * True when the pending request fetches a further page to append, false when it reloads page 1
     * to replace the list.
     */
    private boolean isMore = true;
    private String id;
    private ShowBrowseAdapter mFavoriteAdapter;

    @Override
    protected MyBrowsePresent createPresenter() {
        return new MyBrowsePresent(this);
    }

    /**
     * Opens this screen with the id stored under the extra key "id", which initData reads back;
     * the id is also logged.
     */
    public  static  void  start(Context cxt, String id){
          Intent intent =   new Intent(cxt, ShowBrowseActivity.class);
          intent.putExtra("id", id);
          cxt.startActivity(intent);

        Log.d("jsToAndroidCall","id:"+id);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_browse;
    }

    @Override
    protected void initData() {
        topViewText.setText("我带来的人");
        // Vertical single-column list; the adapter shows the empty-view layout when it has no
        // items.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        mFavoriteAdapter = new ShowBrowseAdapter(R.layout.item_my_browse_layout);
        recyclerView.setAdapter(mFavoriteAdapter);
        mFavoriteAdapter.bindToRecyclerView(recyclerView);
        mFavoriteAdapter.disableLoadMoreIfNotFullPage();
        mFavoriteAdapter.setEmptyView(R.layout.layout_empty_view, (ViewGroup) recyclerView.getParent());
        // With no intent, id stays null and is passed to the presenter as null.
        Intent intent = getIntent();
        if (intent != null) {
            id = intent.getStringExtra("id");
        }
        mFavoriteAdapter.setLoadMoreView(new CustomLoadMoreView());
        if (refreshLayout != null) {
            // Pull-to-refresh only handles reloading; further pages are loaded by the adapter's
            // load-more listener below.
            refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
            refreshLayout.setRefreshHeader(new ClassicsHeader(this));
            refreshLayout.setOnRefreshListener(this);
        }
        mFavoriteAdapter.setOnLoadMoreListener(() -> {
            // Loads the next page only while the server reports more pages, for example totalPage
            // 3 and currentPage 2 fetches page 3 and marks it for appending, while at page 3 the
            // footer switches to its end state.
            if (totalPage > currentPage) {
                currentPage = currentPage + 1;
                isMore = true;
                mPresenter.getVenueList(currentPage,id);
            } else {
                mFavoriteAdapter.loadMoreEnd();
            }
        }, recyclerView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the screen returns to the foreground, page 1 is reloaded and replaces whatever
        // the list shows.
        currentPage = 1;
        isMore = false;
        mPresenter.getVenueList(currentPage,id);
    }

    @OnClick({R.id.top_view_back})
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        currentPage = 1;
        isMore = false;
        mPresenter.getVenueList(currentPage,id);
        // The header is closed right after the request is sent, without waiting for its response.
        refreshLayout.finishRefresh();
        refreshLayout.finishRefreshWithNoMoreData();
        refreshLayout.finishRefresh(30000, false,false);
    }

    @Override
    public void showBusinessError(ErrorBean errorBean) {
        // 444: login required
        if (errorBean.getCode() == 444){
            startActivity(LoginActivity.class);
        }
    }

    @Override
    public void onSuccessMyBrowseView(BaseModel<MyBrowseBean> model) {
        // The refresh header is closed for every response, including ones whose code is not 10000.
        refreshLayout.finishRefresh();
        // Only code 10000 updates the list; any other code leaves the list and paging state as
        // they were.
        if (model.getCode() == 10000) {
            if (model.getData() != null) {
                MyBrowseBean bean = model.getData();
                totalPage = bean.getPages();
                if (isMore) {
                    mFavoriteAdapter.addData(model.getData().getList());
                } else {
                    mFavoriteAdapter.replaceData(model.getData().getList());
                }
                // With totalPage 0 from an empty result, the counts differ, so load-more is
                // re-enabled, and the next trigger ends it because 0 > 1 fails.
                if (totalPage == currentPage) {
                    mFavoriteAdapter.loadMoreEnd();
                } else {
                    mFavoriteAdapter.loadMoreComplete();
                    mFavoriteAdapter.setEnableLoadMore(true);
                }
            } else {
                // A response without data clears the list, which shows the empty view.
                mFavoriteAdapter.replaceData(new ArrayList<>());
            }

        }

    }
}
