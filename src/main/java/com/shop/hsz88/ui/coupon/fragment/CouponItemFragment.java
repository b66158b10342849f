/*
 * Shows one status-filtered slice of the user's coupons in a paged RecyclerView and loads its rows
 * through CouponItemPresent. initData turns the "code" argument into a status string, builds the
 * adapter, wires pull-to-refresh and adapter load-more, then asks for page 1. Pull-to-refresh
 * resets to page 1 and replaces the list. Load-more asks for the next page while currentPage is
 * below the total page count. getNewData instead re-fetches every row loaded so far in one
 * request, and each response also passes the three status counts up to the parent
 * CouponListFragment.
 */
package com.shop.hsz88.ui.coupon.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseMvpFragment;
import com.shop.hsz88.base.ErrorBean;
import com.shop.hsz88.ui.coupon.adapter.MyCouponListAdapter;
import com.shop.hsz88.ui.coupon.bean.CouponListBean;
import com.shop.hsz88.ui.coupon.present.CouponItemPresent;
import com.shop.hsz88.ui.coupon.view.CouponItemView;
import com.shop.hsz88.widgets.CustomLoadMoreView;
import com.shop.hsz88.widgets.MyRecyclerView;

import java.util.ArrayList;

public class CouponItemFragment extends BaseMvpFragment<CouponItemPresent> implements CouponItemView {

    @BindView(R.id.rv_list)
    MyRecyclerView rvContent;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Created in setData, so setData must run before setRefreshLayout, which attaches the
     * load-more listener to it.
     */
    private MyCouponListAdapter myCouponListAdapter;
    /**
     * Total page count from the last ordinary response; it stays 0 until one arrives, so an early
     * load-more just ends.
     */
    private int pages;
    /**
     * One-based page index of the last page shown or requested.
     */
    private int currentPage = 1;
    private int pageSize = 10;
    /**
     * Status string sent to the presenter; it stays null when there are no arguments or the code
     * is outside 0 to 3.
     */
    private String type;
    /**
     * Marks the pending response as a getNewData reload, so it replaces the list and leaves pages
     * untouched.
     */
    private boolean isGetNewData;
    /**
     * True while an appending next-page request is pending; it chooses addData over replaceData
     * and lets an error roll the page back.
     */
    private boolean isMore = false;

    @Override
    protected CouponItemPresent createPresenter() {
        return new CouponItemPresent(this);
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The code is the tab index CouponListFragment puts in the arguments; 0 sends an empty
            // status string.
            int code = bundle.getInt("code");
            switch (code) {
                //全部
                case 0:
                    type = "";
                    break;
                //未使用
                case 1:
                    type = "0";
                    break;
                //已使用
                case 2:
                    type = "1";
                    break;
                //已过期
                case 3:
                    type = "2";
                    break;
                default:
                    break;
            }
        }
        // Order matters: the adapter must exist before listeners are set, and the first request
        // comes last.
        setData();
        setRefreshLayout();
        setLoadDataPage();
    }

    private void setData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvContent.setLayoutManager(layoutManager);
        myCouponListAdapter = new MyCouponListAdapter();
        rvContent.setAdapter(myCouponListAdapter);
        myCouponListAdapter.bindToRecyclerView(rvContent);
        myCouponListAdapter.disableLoadMoreIfNotFullPage();
        // The empty view is attached to the RecyclerView's parent and appears when the adapter has
        // no rows.
        myCouponListAdapter.setEmptyView(R.layout.layout_empty_view, (ViewGroup) rvContent.getParent());
        myCouponListAdapter.setLoadMoreView(new CustomLoadMoreView());
    }

    private void setRefreshLayout() {
        if (refreshLayout != null) {
            // The refresh layout's own load-more is turned off; paging is done by the adapter's
            // load-more instead.
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
            refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
            // After a 500 ms delay, refresh is finished, paging returns to page 1 in replace mode,
            // and the first page is requested again.
            refreshLayout.setOnRefreshListener(refreshlayout -> refreshlayout.getLayout().postDelayed(() -> {
                refreshlayout.finishRefresh();
                refreshlayout.finishRefreshWithNoMoreData();
                currentPage = 1;
                isMore = false;
                setLoadDataPage();
            }, 500));
            myCouponListAdapter.setOnLoadMoreListener(() -> new Handler().postDelayed(() -> {
                // Example: with pages 3 and currentPage 1, page 2 is requested with isMore set;
                // once currentPage reaches 3, load-more ends.
                if (pages > currentPage) {
                    currentPage = currentPage + 1;
                    isMore = true;
                    setLoadDataPage();
                } else {
                    myCouponListAdapter.loadMoreEnd();
                }
            }, 1000), rvContent);
        }
    }

    private void setLoadDataPage() {
        mPresenter.getCouponListByUserId(type, currentPage, pageSize);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupon_list_item;
    }

    @Override
    protected void setPageIsHint() {
        getNewData();
    }

    public void getNewData() {
        isGetNewData = true;
        // Example: after three pages of 10 rows, this asks for page 1 with size 30, so one
        // response covers all loaded rows and currentPage stays 3.
        mPresenter.getCouponListByUserId(type, 1, currentPage * pageSize);
    }

    @Override
    public void onSuccessGetCouponListByUserId(BaseModel<CouponListBean> baseModel) {
        if (baseModel.getData() != null) {
            // The cast assumes the parent is CouponListFragment; the counts retitle its tabs.
            if (baseModel.getData().getCount() != null) {
                ((CouponListFragment) getParentFragment()).getCount(baseModel.getData().getCount().getNotUsedCount(), baseModel.getData().getCount().getUsedCount(), baseModel.getData().getCount().getExpiredCount());
            }
            // Reload branch: it ends load-more only when the combined request fits on one page.
            if (isGetNewData) {
                isGetNewData = false;
                if (baseModel.getData().getList() != null) {
                    myCouponListAdapter.replaceData(baseModel.getData().getList());
                } else {
                    myCouponListAdapter.replaceData(new ArrayList<>());
                }
                if (baseModel.getData().getTotalPage() == 1) {
                    myCouponListAdapter.loadMoreEnd();
                } else {
                    myCouponListAdapter.loadMoreComplete();
                    myCouponListAdapter.setEnableLoadMore(true);
                }
            } else {
                // Ordinary branch: pages is updated here only, and later load-more checks use it.
                pages = baseModel.getData().getTotalPage();
                if (isMore) {
                    if (baseModel.getData().getList() != null) {
                        myCouponListAdapter.addData(baseModel.getData().getList());
                    }
                    isMore = false;
                } else {
                    if (baseModel.getData().getList() != null) {
                        myCouponListAdapter.replaceData(baseModel.getData().getList());
                    } else {
                        myCouponListAdapter.replaceData(new ArrayList<>());
                    }
                }
                // Example: with pages 2 and currentPage 2, load-more ends; otherwise it is
                // re-enabled for the next page.
                if (pages == currentPage) {
                    myCouponListAdapter.loadMoreEnd();
                } else {
                    myCouponListAdapter.loadMoreComplete();
                    myCouponListAdapter.setEnableLoadMore(true);
                }
            }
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
        // Only a failed append is rolled back: the page index is decremented so the next load-more
        // retries the same page.
        if (isMore) {
            isMore = false;
            currentPage = currentPage - 1;
            myCouponListAdapter.loadMoreFail();
        }
    }

}
