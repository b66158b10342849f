/*
 * Shows one coupon category's coupons in a paged list and lets the user claim them. The coupon
 * rows live in an inner RecyclerView that is the header of the outer list. The presenter fetches
 * pages of 10 by columnId and answers through onSuccessGetCouponListByCategoryId, which appends,
 * replaces, or reloads everything loaded so far when isGetNewData is set. Pull-to-refresh resets
 * to page 1, and load-more advances currentPage while it is below pages. A claim goes through
 * getCouponByUserId, then marks the row as received and asks the parent CouponCenterFragment to
 * refresh.
 */
package com.shop.hsz88.ui.coupon.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.shop.hsz88.R;
import com.shop.hsz88.adapter.CommonAdapter;
import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseMvpFragment;
import com.shop.hsz88.base.ErrorBean;
import com.shop.hsz88.ui.coupon.adapter.CouponCenterColumnAdapter;
import com.shop.hsz88.ui.coupon.bean.CouponCenterColumnBean;
import com.shop.hsz88.ui.coupon.bean.CouponReceiveBean;
import com.shop.hsz88.ui.coupon.present.CouponCenterColumnPresent;
import com.shop.hsz88.ui.coupon.view.CouponCenterColumnView;
import com.shop.hsz88.widgets.CustomLoadMoreView;

import java.util.ArrayList;

public class CouponCenterColumnFragment extends BaseMvpFragment<CouponCenterColumnPresent> implements CouponCenterColumnView {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_content)
    RecyclerView mViewPager;

    /**
     * currentPage is the last requested page and starts at 1; pages is the total from the latest
     * paged response and stays 0 until one arrives, so load-more ends until then.
     */
    private int currentPage = 1, pages;
    /**
     * True while the pending request is a load-more, so its result is appended instead of
     * replacing the list.
     */
    private boolean isMore = false;

    /**
     * Marks the pending request as a full reload from getNewData; the next list response clears
     * it.
     */
    private boolean isGetNewData;

    private String columnId;// 分类id

    private CommonAdapter mCommonAdapter2;

    private View viewModule2;

    private RecyclerView rv_coupon_list;

    private CouponCenterColumnAdapter couponCenterColumnAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupon_center_column;
    }

    @Override
    protected CouponCenterColumnPresent createPresenter() {
        return new CouponCenterColumnPresent(this);
    }

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            columnId = arguments.getString("columnId");
        }

        initAdapter();
    }

    /**
     * Order matters: setData creates couponCenterColumnAdapter, which setRefreshLayout needs for
     * its load-more listener, and both must exist before the first fetch returns.
     */
    private void initAdapter() {
        setData();

        setRefreshLayout();//设置刷新

        setLoadDataPage();//加载数据
    }

    private void setData() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mViewPager.setLayoutManager(layoutManager);

        mCommonAdapter2 = new CommonAdapter(new ArrayList<>());

        // This header holds the real coupon list; the outer adapter starts empty and carries only
        // the header.
        viewModule2 = LayoutInflater.from(mContext).inflate(R.layout.item_coupon_column_model, null, false);

        mCommonAdapter2.addHeaderView(viewModule2, 0);
        mViewPager.setAdapter(mCommonAdapter2);


        /*--------------优惠券列表---------------------*/

        rv_coupon_list = viewModule2.findViewById(R.id.rv_coupon_list);

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getActivity());
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        rv_coupon_list.setLayoutManager(layoutManager1);

        // create a new adapter
        couponCenterColumnAdapter = new CouponCenterColumnAdapter();
        couponCenterColumnAdapter.bindToRecyclerView(rv_coupon_list);
        rv_coupon_list.setAdapter(couponCenterColumnAdapter);

        // disable the load more
        couponCenterColumnAdapter.disableLoadMoreIfNotFullPage();

        // The empty view is attached to rv_coupon_list's parent inside the header, so it appears
        // within the header area when no coupons are loaded.
        couponCenterColumnAdapter.setEmptyView(R.layout.layout_empty_view, (ViewGroup) rv_coupon_list.getParent());

        couponCenterColumnAdapter.setLoadMoreView(new CustomLoadMoreView());

        // Only unclaimed coupons (received == 0) send a claim request; the row position goes along
        // so the reply can mark the right row.
        couponCenterColumnAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            CouponCenterColumnBean.ColumnBean columnBean = couponCenterColumnAdapter.getData().get(position);

            if (columnBean.getReceived() == 0) {
                showLoading();
                mPresenter.getCouponByUserId(columnBean.getId(), position);


            } else if (columnBean.getReceived() == 1) {
                columnBean.getReceivedType();

            }

        });
    }

    private void setRefreshLayout() {
        if (refreshLayout != null) {
            //关闭上拉
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
            refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
            // After a 500 ms delay, resetting currentPage to 1 and clearing isMore makes the next
            // response replace the list rather than append to it.
            refreshLayout.setOnRefreshListener(refreshLayout -> refreshLayout.getLayout().postDelayed(() -> {

                refreshLayout.finishRefresh();
                refreshLayout.finishRefreshWithNoMoreData();

                currentPage = 1;
                isMore = false;

                setLoadDataPage();//加载数据

            }, 500));

            // add load more listener
            couponCenterColumnAdapter.setOnLoadMoreListener(() -> new Handler().postDelayed(() -> {

                // Example: with pages = 3 and currentPage = 2, page 3 is requested and appended;
                // once currentPage is 3, the footer shows the end marker instead.
                if (pages > currentPage) {
                    currentPage++;
                    isMore = true;
                    setLoadDataPage();//加载数据

                } else {
                    couponCenterColumnAdapter.loadMoreEnd();//底部显示logo
                }

            }, 500), rv_coupon_list);
        }
    }

    /**
     * Requests currentPage with a page size of 10; the response is handled according to isMore and
     * isGetNewData.
     */
    private void setLoadDataPage() {
        mPresenter.getCouponListByCategoryId(columnId, currentPage, 10);
    }

    @Override
    protected void setPageIsHint() {
        Log.d("ColumnFragment", "setPageIsHint");

        getNewData();
    }

    /**
     * Reloads every row loaded so far in one request, as page 1 with size currentPage*10, so the
     * list keeps as many rows as before. For example, currentPage = 3 fetches 30 rows.
     */
    public void getNewData() {
        Log.d("ColumnFragment", "getNewData");

        isGetNewData = true;
        mPresenter.getCouponListByCategoryId(columnId, 1, currentPage*10);
    }

    /**
     * position is the row index as a string: a non-numeric value throws NumberFormatException and
     * an out-of-range index throws. An empty or null value skips the row update but still calls
     * the parent, which must be a CouponCenterFragment for the cast to succeed.
     */
    public void getNewData2(String position) {

        if (!TextUtils.isEmpty(position)) {
            int ints = Integer.valueOf(position);
            couponCenterColumnAdapter.getData().get(ints).setReceived(1);
            couponCenterColumnAdapter.notifyDataSetChanged();
        }
        ((CouponCenterFragment)getParentFragment()).getNewData2();
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        dissMissDialog();
    }

    /**
     * Only a failed load-more is rolled back: currentPage returns to the last loaded page, so the
     * next attempt asks for the same page again.
     */
    @Override
    public void showBusinessError(ErrorBean errorBean) {
        if (couponCenterColumnAdapter.isLoading()) {
            currentPage--;
            couponCenterColumnAdapter.loadMoreFail();
        }
    }

    @Override
    public void onSuccessGetCouponListByCategoryId(BaseModel<CouponCenterColumnBean> model) {
        // A null data payload is ignored, leaving the list and the footer unchanged.
        if (model.getData() != null) {
            if (isGetNewData) {
                isGetNewData = false;

                if (model.getData().getList() != null) {
                    couponCenterColumnAdapter.replaceData(model.getData().getList());
                } else {
                    couponCenterColumnAdapter.replaceData( new ArrayList<>());
                }

                // In the reload branch pages is not updated, and the footer is chosen from this
                // response's own total page count.
                if (model.getData().getTotalPage() == 1) {
                    couponCenterColumnAdapter.loadMoreEnd();//底部显示logo
                } else {
                    couponCenterColumnAdapter.loadMoreComplete();//隐藏底部logo
                    couponCenterColumnAdapter.setEnableLoadMore(true);//启用加载更多
                }

            } else {
                // In the paged branch, pages is taken from each response before the footer check.
                this.pages = model.getData().getTotalPage();
                if (isMore) {
                    if (model.getData().getList() != null) {
                        couponCenterColumnAdapter.addData(model.getData().getList());
                    }
                } else {
                    if (model.getData().getList() != null) {
                        couponCenterColumnAdapter.replaceData(model.getData().getList());
                    } else {
                        couponCenterColumnAdapter.replaceData(new ArrayList<>());
                    }
                }

                // Equal means the last page is shown, for example pages = 2 after loading page 2;
                // any other value leaves load-more enabled.
                if (pages == currentPage) {
                    couponCenterColumnAdapter.loadMoreEnd();//底部显示logo
                } else {
                    couponCenterColumnAdapter.loadMoreComplete();//隐藏底部logo
                    couponCenterColumnAdapter.setEnableLoadMore(true);//启用加载更多
                }
            }
        }

    }

    @Override
    public void onSuccessGetCouponByUserId(BaseModel<CouponReceiveBean> coupon) {
        if (coupon.getData() != null) {

            ToastUtils.showShort("领取成功");

            // The returned flag is passed to getNewData2 as the row index to mark as claimed.
            getNewData2(coupon.getData().getFlag());
        }

    }
}
