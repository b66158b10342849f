/*
 * Shows a fan dashboard: summary counts from the presenter fill a row of TextViews, and a paged
 * fan list fills a RecyclerView through FansDetailAdapter. The first load, pull-to-refresh and a
 * tab switch all reset currentPage to 1 and clear isMore, so the next onSuccessFansList replaces
 * the adapter contents. The adapter's load-more callback instead advances currentPage and sets
 * isMore, so results are appended. totalPage, taken from each list response, decides when
 * load-more stops, and type (7 or 8) goes with every list request and tracks which tab is
 * highlighted.
 */
package com.shop.hsz88.ui.mine.activity.fans;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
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
import com.shop.hsz88.ui.mine.activity.fans.adapter.FansDetailAdapter;
import com.shop.hsz88.ui.mine.activity.fans.bean.FansCountBean;
import com.shop.hsz88.ui.mine.activity.fans.bean.FansDetailBean;
import com.shop.hsz88.ui.mine.activity.fans.present.FansCountPresent;
import com.shop.hsz88.ui.mine.activity.fans.view.FansCenterView;
import com.shop.hsz88.widgets.CustomLoadMoreView;

import java.util.ArrayList;

public class FansCenterActivity extends BaseMvpActivity<FansCountPresent> implements FansCenterView, OnRefreshListener {
    @BindView(R.id.top_view_text)
    TextView topViewText;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mViewPager;
    @BindView(R.id.tv_fans_total)
    TextView tv_fans_total;
    @BindView(R.id.tv_fans_add_today)
    TextView tv_fans_add_today;
    @BindView(R.id.tv_fans_active_today)
    TextView tv_fans_active_today;
    @BindView(R.id.tv_fans_today_first)
    TextView tv_fans_today_first;
    @BindView(R.id.tv_fans_order_today)
    TextView tv_fans_order_today;
    @BindView(R.id.tv_fans_order_in_history)
    TextView tv_fans_order_in_history;
    @BindView(R.id.tv_fans_inactive_user)
    TextView tv_fans_inactive_user;
    @BindView(R.id.tv_option_time)
    TextView tv_option_time;
    @BindView(R.id.tv_option_contribute)
    TextView tv_option_contribute;
    private FansDetailAdapter fansDetailAdapter;
    /**
     * Page count from the most recent list response; the load-more listener compares it with
     * currentPage before asking for another page.
     */
    private int totalPage;
    /**
     * True while the pending list request is for a further page, so its results are appended;
     * false for a first-page request, so they replace the list. setData clears it before the first
     * request is sent, so the initial true is never used.
     */
    private boolean isMore = true;
    /**
     * One-based index of the page most recently requested.
     */
    private int currentPage=1;
    /**
     * Ordering code sent with every list request; onViewClicked sets 7 for the time tab and 8 for
     * the contribution tab, and 7 matches the tab shown first.
     */
    private int type=7;

    /**
     * Starts the screen with no extras; it needs no input.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, FansCenterActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fans_center;
    }

    @Override
    protected FansCountPresent createPresenter() {
        return new FansCountPresent(this);
    }

    @Override
    protected void initData() {
        setStatusBarColor(false, true, R.color.white);
        // SmartRefreshLayout's own load-more is turned off because paging is driven by the
        // adapter's load-more listener below.
        refreshLayout.setEnableLoadMore(false);
        topViewText.setText("我的粉丝");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setReverseLayout(false);
        mViewPager.setLayoutManager(linearLayoutManager);
        fansDetailAdapter = new FansDetailAdapter();
        fansDetailAdapter.bindToRecyclerView(mViewPager);
        mViewPager.setAdapter(fansDetailAdapter);
        // Stops the adapter's load-more from firing when the first page does not fill the screen.
        fansDetailAdapter.disableLoadMoreIfNotFullPage();
        // The empty view is attached to the RecyclerView's parent so it can appear in the list's
        // place.
        fansDetailAdapter.setEmptyView(R.layout.layout_empty_view, (ViewGroup) mViewPager.getParent());
        fansDetailAdapter.setLoadMoreView(new CustomLoadMoreView());
        if (refreshLayout != null) {
            refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
            refreshLayout.setRefreshHeader(new ClassicsHeader(this));
            refreshLayout.setOnRefreshListener(this);
        }
        // Example: with totalPage 3 and currentPage 1, this requests page 2 with isMore true, and
        // the response is appended. At currentPage 3 no request is sent and the footer shows the
        // end state.
        fansDetailAdapter.setOnLoadMoreListener(() -> {
            if (totalPage > currentPage) {
                currentPage = currentPage + 1;
                isMore = true;
                mPresenter.getFavoriteFansList(currentPage, type);
            } else {
                fansDetailAdapter.loadMoreEnd();
            }
        }, mViewPager);
        // Opens the detail screen with the id of the tapped fan, taken from the adapter's current
        // data at that position.
        fansDetailAdapter.setOnItemClickListener((adapter, view, position) -> {
            FansInfoActivity.start(this,fansDetailAdapter.getData().get(position).getId());
        });
        setData();
    }

    /**
     * First load: both the counts and page 1 of the list are requested, and the loading indicator
     * is shown while they are pending.
     */
    private void setData() {
        currentPage = 1;
        isMore = false;
        mPresenter.getFavoriteFansCount();
        mPresenter.getFavoriteFansList(currentPage, type);
        showLoading();
    }

    /**
     * Repeats setData's reset without the loading indicator. The header is finished here before
     * the responses arrive; onSuccessFansList also calls finishRefresh.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        currentPage = 1;
        isMore = false;
        mPresenter.getFavoriteFansCount();
        mPresenter.getFavoriteFansList(currentPage, type);
        refreshLayout.finishRefresh();
        refreshLayout.finishRefreshWithNoMoreData();
        refreshLayout.finishRefresh(30000, false, false);
    }

    @Override
    public void onSuccessFansCount(BaseModel<FansCountBean> model) {
        if (model != null) {
            tv_fans_total.setText("" + model.getData().getFansCount().getTotalFans());
            tv_fans_add_today.setText(model.getData().getFansCount().getAddToday() + "人");
            tv_fans_active_today.setText(model.getData().getFansCount().getActiveToday() + "人");
            tv_fans_today_first.setText(model.getData().getFansCount().getTodayFirst() + "人");
            tv_fans_order_today.setText(model.getData().getFansCount().getOrderToday() + "人");
            tv_fans_order_in_history.setText(model.getData().getFansCount().getOrderInHistory() + "人");
            tv_fans_inactive_user.setText(model.getData().getFansCount().getInactiveUser() + "人");
        }
    }

    @Override
    public void onSuccessFansList(BaseModel<FansDetailBean> model) {
        refreshLayout.finishRefresh();
        if (model.getData() != null) {
            totalPage = model.getData().getPages();
            if (isMore) {
                if (model.getData().getResult() != null) {
                    fansDetailAdapter.addData(model.getData().getResult());
                }
            } else {
                if (model.getData().getResult() != null) {
                    fansDetailAdapter.replaceData(model.getData().getResult());
                }
            }
            // Load-more ends only when the page just received is the last one reported.
            if (totalPage == currentPage) {
                fansDetailAdapter.loadMoreEnd();
            } else {
                fansDetailAdapter.loadMoreComplete();
                fansDetailAdapter.setEnableLoadMore(true);
            }
        } else {
            fansDetailAdapter.replaceData(new ArrayList<>());
        }
    }
    /**
     * Handles the back button, the counts card and the two sort tabs.
     */
    @OnClick({R.id.cv_fans_count,R.id.top_view_back, R.id.tv_option_contribute, R.id.tv_option_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cv_fans_count:
                // Tapping the counts card opens the full fan list screen.
                FansListActivity.start(this);
                break;
            case R.id.top_view_back:
                finish();
                break;
            case R.id.tv_option_contribute:
                // Tapping the tab that is already selected returns early, so it does not refetch.
                if (type == 8) return;
                // The selected and unselected tabs swap text colors and backgrounds. Only the list
                // is reloaded from page 1; the summary counts are left as they are.
                tv_option_contribute.setTextColor(Color.parseColor("#03c343"));
                tv_option_contribute.setBackgroundResource(R.drawable.bg_fans_selected_options);
                tv_option_time.setTextColor(Color.parseColor("#9399a3"));
                tv_option_time.setBackgroundResource(R.drawable.bg_fans_unselected_options);
                type = 8;
                currentPage = 1;
                isMore = false;
                mPresenter.getFavoriteFansList(currentPage, type);
                showLoading();
                break;
            case R.id.tv_option_time:
                // Same early return for the time tab, which is the default selection.
                if (type == 7) return;
                tv_option_time.setTextColor(Color.parseColor("#03c343"));
                tv_option_time.setBackgroundResource(R.drawable.bg_fans_selected_options);
                tv_option_contribute.setTextColor(Color.parseColor("#9399a3"));
                tv_option_contribute.setBackgroundResource(R.drawable.bg_fans_unselected_options);
                type = 7;
                currentPage = 1;
                isMore = false;
                mPresenter.getFavoriteFansList(currentPage, type);
                showLoading();
                break;
        }
    }
}
