/*
 * Shows the user's activity list in a RecyclerView with pull-to-refresh and adapter-driven
 * load-more. initData wires the adapter and listeners, then requests page 1, and the presenter
 * answers through onMyActiveListSuccess. Three fields coordinate paging: currentPage is the page
 * last requested, totalPage is the server's page count, and isMore picks between appending results
 * (load-more) and replacing them (refresh). Tapping an item opens the spokesperson screen for that
 * activity and the current user. Business error code 444 sends the user to login.
 */
package com.shop.hsz88.ui.actives.activity;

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
import com.shop.hsz88.base.ErrorBean;
import com.shop.hsz88.ui.actives.adapter.ActiveAdapter;
import com.shop.hsz88.ui.actives.bean.ActiveListBean;
import com.shop.hsz88.ui.actives.present.ActiveListPresent;
import com.shop.hsz88.ui.actives.spokesperson.ActiveSpokePersonActivity;
import com.shop.hsz88.ui.actives.view.ActiveListView;
import com.shop.hsz88.ui.common.LoginActivity;
import com.shop.hsz88.utils.MyAppUtils;
import com.shop.hsz88.widgets.CustomLoadMoreView;

import java.util.ArrayList;

public class ActiveListActivity extends BaseMvpActivity<ActiveListPresent> implements ActiveListView,
        OnRefreshListener {

    @BindView(R.id.top_view_back)
    ImageView topViewBack;
    @BindView(R.id.top_view_text)
    TextView topViewText;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private ActiveAdapter activeAdapter;
    /**
     * Starts true, so the first page is appended to an empty adapter, which has the same effect as
     * a replace.
     */
    private boolean isMore=true;
    private int currentPage = 1;
    /**
     * Stays 0 until the first successful response. A load-more before then takes the loadMoreEnd
     * branch, because 0 > currentPage is false.
     */
    private int totalPage ;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_active_list;
    }

    @Override
    protected ActiveListPresent createPresenter() {
        return new ActiveListPresent(this);
    }

    @Override
    protected void initData() {
        // SmartRefreshLayout's own load-more is switched off; paging runs only through the
        // adapter's load-more listener below.
        refreshLayout.setEnableLoadMore(false);
        topViewText.setText("我的活动");
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager2);
        activeAdapter = new ActiveAdapter();
        recyclerView.setAdapter(activeAdapter);
        activeAdapter.bindToRecyclerView(recyclerView);
        activeAdapter.disableLoadMoreIfNotFullPage();
        activeAdapter.setEmptyView(R.layout.layout_empty_view, (ViewGroup) recyclerView.getParent());
        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        activeAdapter.setLoadMoreView(customLoadMoreView);
        if (null != refreshLayout) {
            refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
            refreshLayout.setRefreshHeader(new ClassicsHeader(this));
            refreshLayout.setOnRefreshListener(this);
        }
        activeAdapter.setOnLoadMoreListener(() -> {
            // Example: with totalPage 3 and currentPage 1, page 2 is requested in append mode.
            // Once currentPage reaches 3, the else branch ends load-more.
            if (totalPage > currentPage) {
                currentPage += 1;
                isMore = true;
                mPresenter.getMyActiveList(currentPage);
            } else {
                activeAdapter.loadMoreEnd();
            }
        }, recyclerView);
        // position indexes getData() directly, and the activity id and help-detail id are read
        // from that bean.
        activeAdapter.setOnItemClickListener((adapter, view, position) -> {
            String  userId=MyAppUtils.getUserId();
            // 活动id、用户id、助力详情id
            ActiveSpokePersonActivity.start(this,String.valueOf(activeAdapter.getData().get(position).getId())
                    ,userId,String.valueOf(activeAdapter.getData().get(position).getHelpDetailId()));

        });
        mPresenter.getMyActiveList(currentPage);
    }


    @Override
    public void showBusinessError(ErrorBean errorBean) {
        // Only code 444 is handled; every other business error is ignored on this screen.
        if (errorBean.getCode() == 444) {
            startActivity(LoginActivity.class);
        }
    }


    @Override
    public void onMyActiveListSuccess(BaseModel<ActiveListBean> baseModel) {
        // The refresh indicator is stopped first, so it stops even when the response code is not
        // 10000.
        refreshLayout.finishRefresh();
        // Only code 10000 changes the list; any other code leaves the shown data untouched.
        if (baseModel.getCode() == 10000) {
            if (baseModel.getData() != null) {
                totalPage  = baseModel.getData().getPages();
                if (isMore) {

                    activeAdapter.addData(baseModel.getData().getActivityList());
                } else {
                    activeAdapter.replaceData(baseModel.getData().getActivityList());
                }
                // Example: with 2 pages, currentPage 2 ends load-more, while currentPage 1
                // completes this load and re-enables the next one.
                if (totalPage == currentPage) {
                    activeAdapter.loadMoreEnd();
                } else {
                    activeAdapter.loadMoreComplete();
                    activeAdapter.setEnableLoadMore(true);
                }

            } else {
                // A null data payload clears the list, which lets the adapter's empty view show.
                activeAdapter.replaceData(new ArrayList<>());
            }
        }
    }

    @OnClick(R.id.top_view_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh resets to page 1 in replace mode; isMore only turns true again on the next
        // load-more.
        currentPage = 1;
        isMore = false;
        mPresenter.getMyActiveList(currentPage);
        // These finish calls run right after the request is started, before any response arrives.
        refreshLayout.finishRefresh();
        refreshLayout.finishRefreshWithNoMoreData();
        refreshLayout.finishRefresh(30000, false,false);
    }


}
