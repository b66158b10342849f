/*
 * Shows one coupon list, filtered by the integer code in its arguments, with pull-to-refresh and
 * page-by-page loading. Each response's total, unused and used counts go to a
 * DiscountCouponListener. setLoadDataPage maps code to the presenter's status filter and requests
 * pageNo. onCouponSuccess replaces or appends according to isMore and updates totalCount, and
 * showBusinessError rolls back a failed load-more page. Refresh and resume reset to page 1.
 */
package com.shop.hsz88.ui.mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseMvpFragment;
import com.shop.hsz88.base.ErrorBean;
import com.shop.hsz88.ui.mine.adapter.DiscountCouponAdapter;
import com.shop.hsz88.ui.mine.bean.CouponInfoBean;
import com.shop.hsz88.ui.mine.interfaces.DiscountCouponListener;
import com.shop.hsz88.ui.mine.present.DiscountCouponPresent;
import com.shop.hsz88.ui.mine.view.DiscountCouponView;
import com.shop.hsz88.utils.MyAppUtils;
import com.shop.hsz88.utils.UrlUtils;
import com.shop.hsz88.widgets.CustomLoadMoreView;

import java.util.ArrayList;

public class DiscountCouponFragment extends BaseMvpFragment<DiscountCouponPresent> implements DiscountCouponView {
    /**
     * Page last requested; load-more increments it and a failed load-more decrements it.
     */
    private int pageNo = 1;
    /**
     * True only while a load-more request is pending, so onCouponSuccess appends instead of
     * replacing.
     */
    private boolean isMore = false;
    @BindView(R.id.rv_coupon_list)
    RecyclerView recyclerView;
    private DiscountCouponAdapter discountCouponAdapter;
    private DiscountCouponListener discountCouponListener;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Read from the key code in the arguments. It stays 0 when there are no arguments, so onResume
     * then loads the unfiltered list.
     */
    private int code;
    /**
     * Page count from the last response, compared with pageNo before loading more.
     */
    private int totalCount;


    public void setDiscountCouponListener(DiscountCouponListener discountCouponListener) {
        this.discountCouponListener = discountCouponListener;
    }
    @Override
    protected DiscountCouponPresent createPresenter() {
        return new DiscountCouponPresent(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discount_coupon;
    }

    @Override
    protected void setPageIsHint() {

    }

    @Override
    protected void initData() {
        // Without arguments no request is sent here; onResume still sends one with code 0.
        Bundle arguments = getArguments();
        if (arguments!=null){
            code = arguments.getInt("code", 0);
            setLoadDataPage();
        }
        initAdpater();
    }

    private void initAdpater() {
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);


        discountCouponAdapter = new DiscountCouponAdapter();
        discountCouponAdapter.bindToRecyclerView(recyclerView);
        recyclerView.setAdapter(discountCouponAdapter);
        discountCouponAdapter.disableLoadMoreIfNotFullPage();


        discountCouponAdapter.setLoadMoreView(new CustomLoadMoreView());
        discountCouponAdapter.setEmptyView(R.layout.layout_empty_view, (ViewGroup) recyclerView.getParent());
        discountCouponAdapter.setOnLoadMoreListener(() -> {
            // Example: with 4 pages and pageNo 2, this loads page 3 in append mode; at pageNo 4 it
            // only ends load-more.
            if (totalCount > pageNo) {
                pageNo++;
                isMore = true;
                setLoadDataPage();

            } else {
                discountCouponAdapter.loadMoreEnd();
            }
        }, recyclerView);

        refreshLayout.setOnRefreshListener(refreshLayout -> {
            isMore = false;
            pageNo = 1;
            setLoadDataPage();
            // Closes the header as a failed refresh after 30 seconds unless a success response
            // calls finishRefresh first.
            refreshLayout.finishRefresh(30000, false, false);
        });

        // Only status 0 reacts to a child tap, opening the exchange page through UrlUtils with a
        // fixed title; other statuses ignore the tap.
        discountCouponAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //状态为0时跳转兑换专区
                if (discountCouponAdapter.getData().get(position).getStatus()==0){
                    UrlUtils.disposeUrl(getActivity(),"https://shop.example/#/pages/index/theme-item?id=368&partType=2","兑换专区");

                }
            }
        });
    }

    private void setLoadDataPage() {
        String userId = MyAppUtils.getUserId();
        // Code 0 passes null as the status, so no filter applies. Any code other than 0, 1 or 2
        // sends no request, and the list stays as it is.
        switch (code) {
            case 0:
                //全部
                mPresenter.getCouponList(userId, null, pageNo);
                break;
            case 1:
                //未使用
                mPresenter.getCouponList(userId, "1", pageNo);
                break;
            case 2:
                //已使用
                mPresenter.getCouponList(userId, "2", pageNo);
                break;
        }
    }

    /**
     * Each resume reloads page 1 and replaces the list, dropping pages loaded earlier.
     */
    @Override
    public void onResume() {
        super.onResume();
        isMore = false;
        pageNo = 1;
        setLoadDataPage();

    }

    /**
     * 优惠卷
     */
    @Override
    public void onCouponSuccess(CouponInfoBean success) {
        refreshLayout.finishRefresh();
        if (success != null) {
            // Runs on every successful page, not only the first, so the listener always sees the
            // counts from the latest response.
            if (discountCouponListener != null) {
                discountCouponListener.onClick(success.getResult().getAllCount(), success.getResult().getUnusedCount(), success.getResult().getUsedCount());
            }
            totalCount = success.getResult().getPages();
            if (isMore) {
                discountCouponAdapter.addData(success.getResult().getCouponDetailVos());
            } else {
                // A null list on replace clears the adapter with an empty list, so coupons from
                // the previous load do not remain.
                if (success.getResult().getCouponDetailVos() != null) {
                    discountCouponAdapter.replaceData(success.getResult().getCouponDetailVos());
                } else {
                    discountCouponAdapter.replaceData(new ArrayList<>());
                }
            }

            // The end is detected by equality: 3 pages with pageNo 3 ends load-more. With 0 pages
            // and pageNo 1, load-more is re-enabled, and the next attempt ends it because 0 is not
            // greater than 1.
            if (totalCount == pageNo) {
                discountCouponAdapter.loadMoreEnd();
            } else {
                discountCouponAdapter.loadMoreComplete();
                discountCouponAdapter.setEnableLoadMore(true);
            }
        }

    }


    @Override
    public void showBusinessError(ErrorBean errorBean) {
        // Only a pending load-more is undone. pageNo steps back, for example from 3 to 2, and the
        // adapter shows its failed state, so a retry asks for the same page again.
        if (discountCouponAdapter.isLoading()) {
            pageNo--;
            discountCouponAdapter.loadMoreFail();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
