/*
 * Shows one tab of a paged order list. initData reads the tab code from the arguments, and
 * initAdapter wires the RecyclerView, the refresh and load-more controls and the per-item action
 * callbacks. setLoadDataPage then asks the presenter for the current page, filtered by that code.
 * Responses return through onOrderSuccess, which either appends to or replaces ResultList, the
 * list the adapter shares, and updates the empty view and the load-more footer. The isMore,
 * currentPage and loadingMore fields carry paging state from a request to its response, and every
 * success, pull-to-refresh, tab show or returning screen restarts from page 1.
 */
package com.shop.hsz88.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPStaticUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseMvpFragment;
import com.shop.hsz88.base.ErrorBean;
import com.shop.hsz88.ui.common.PayDialog;
import com.shop.hsz88.ui.detail.adapter.groupbuying.Center;
import com.shop.hsz88.ui.detail.adapter.groupbuying.ICountDownCenter;
import com.shop.hsz88.ui.mine.activity.ship.ShipDetailActivity;
import com.shop.hsz88.ui.mine.bean.OrderListBean;
import com.shop.hsz88.ui.mine.present.OrderListPresent;
import com.shop.hsz88.ui.mine.view.OrderListView;
import com.shop.hsz88.ui.order.adapter.NewAdapter;
import com.shop.hsz88.ui.order.adapter.OrderListAdapter;
import com.shop.hsz88.ui.order.dialog.SharePinDialog;
import com.shop.hsz88.utils.MyLog;
import com.shop.hsz88.utils.MyToast;
import com.shop.hsz88.widgets.MyDialog;
import com.shop.hsz88.widgets.ShareUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

public class OrderListFragment extends BaseMvpFragment<OrderListPresent> implements OrderListView, OnRefreshListener {

    @BindView(R.id.rv_order_list)
    RecyclerView rvOrderList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_page_empty)
    RelativeLayout ll_page_empty;
    @BindView(R.id.tv_message)
    TextView tv_message;
    @BindView(R.id.btn_go)
    Button btn_go;
    private NewAdapter mAdapter;
    /**
     * Page size sent with every request; currentPage is 1-based and refreshData puts it back to 1.
     */
    private int pageSize = 10;
    private int currentPage = 1;

    /**
     * Tells onOrderSuccess whether a response is appended (true) or replaces the list (false); the
     * load-more listener sets it and every refresh path clears it.
     */
    private boolean isMore = false;
    /**
     * True while a load-more request for an advanced currentPage is awaiting its response.
     */
    private boolean loadingMore = false;
    /**
     * Tab code read from the "code" argument; it stays 0 when there are no arguments, and it picks
     * the status filter in setLoadDataPage.
     */
    private int mCode;
    /**
     * Backing list handed to NewAdapter, so it is changed in place and followed by
     * notifyDataSetChanged, never replaced.
     */
    private List<OrderListBean.ListBeanX> ResultList = new ArrayList<>();
    /**
     * Total page count from the last response, compared with currentPage to decide whether another
     * page may be requested.
     */
    private int pages;
    private ICountDownCenter countDownCenter;
    private PayDialog payDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    protected OrderListPresent createPresenter() {
        return new OrderListPresent(this);
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mCode = bundle.getInt("code");
        }
        MyLog.d("获取订单", "===mCode===" + mCode);
        initAdapter();

    }

    private void initAdapter() {

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));

        // Count-down center shared with the adapter and bound to the RecyclerView; its observers
        // are cleared in onDestroy.
        countDownCenter = new Center(100, false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvOrderList.setLayoutManager(linearLayoutManager);
        mAdapter = new NewAdapter(getActivity(), ResultList, countDownCenter);
        rvOrderList.setAdapter(mAdapter);
        countDownCenter.bindRecyclerView(rvOrderList);
        tv_message.setText("暂无订单");
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            MyLog.e("OrderList", "加载更多");
            isMore = true;
            // Advances only when the server reported more pages, e.g. pages 3 and currentPage 1
            // requests page 2; otherwise the footer switches to no-more-data and no request is
            // sent.
            if (pages > currentPage) {
                currentPage++;//当前页+1
                // Marks the advance so that showBusinessError can step currentPage back if this
                // request fails.
                loadingMore = true;
                refreshLayout.finishLoadMore();
                setLoadDataPage();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }

        });

        mAdapter.setOnItemGoodClickListener(new OrderListAdapter.OnItemGoodClickListener() {
            @Override
            public void orderDetail(String orderNo, String orderStatus) {
                // Status "10" opens the no-pay detail screen and every other status opens the
                // regular detail; both are started for a result, so onActivityResult reloads the
                // list.
                if (orderStatus.equals("10")) {
                    OrderDetailNoPayActivity.startForResult(OrderListFragment.this, orderNo);
                } else {
                    OrderDetailActivity.startForResult(OrderListFragment.this, orderNo);
                }
            }

            @Override
            public void orderCancel(String orderNo, String orderStatus) {
                showOrderCancelDialog(orderNo, orderStatus);
            }

            @Override
            public void orderPay(String orderNo, double orderTotal, long realTime, String orderStatus) {

                showPayDialog(realTime, orderNo, orderTotal, orderStatus);
            }

            @Override
            public void orderConfirm(String orderNo) {
                showOrderConfirmDialog(orderNo);
            }

            @Override
            public void shipDetail(String orderNo) {
                ShipDetailActivity.startForResult(OrderListFragment.this, orderNo);
            }

            @Override
            public void delayReceiver(String orderNo) {
            }

            @Override
            public void orderDelete(String orderNo, String orderStatus) {
                showOrderDeleteDialog(orderNo, orderStatus);
            }

            @Override
            public void orderShare(int orderStatus, int teamType, String teamName, int teamPersonCount, int remainTeamPersonCount, long endTime) {

                new SharePinDialog(getActivity(), teamPersonCount, remainTeamPersonCount, endTime, orderStatus, teamType, teamName, (shareBean, which) -> {
                    // Choice 1 shares to the WEIXIN media and 2 to WEIXIN_CIRCLE; any other value
                    // does nothing.
                    switch (which) {
                        case 1://微信好友
                            ShareUtils.showShare(getActivity(), SHARE_MEDIA.WEIXIN, shareBean);
                            break;
                        case 2://微信朋友圈
                            ShareUtils.showShare(getActivity(), SHARE_MEDIA.WEIXIN_CIRCLE, shareBean);
                            break;
                    }
                }).show();
            }
        });
        // Requests the first page once the list, listeners and adapter are in place.
        setLoadDataPage();
    }

    private void showPayDialog(long realTime, String orderNo, double orderTotal, String orderStatus) {
        // One PayDialog is created lazily and reused; each call overwrites its order time, id,
        // platform code, amount and listener before showing it.
        if (payDialog == null) {
            payDialog = PayDialog.create(getFragmentManager()).setCancelOutside(false);
        }
        payDialog.setOrderTime(realTime).setPayId(orderNo).setPlatformCode(orderStatus).setPayMoney(orderTotal);
        payDialog.setPayDialogListener(new PayDialog.PayDialogListener() {
            @Override
            public void onTimeOut() {
                // When the payment countdown runs out, the dialog is only dismissed; the list is
                // not reloaded here.
                payDialog.dismiss();
            }
        });
        payDialog.show();
    }


    // loads the current page with the status filter that belongs to this tab's code
    private void setLoadDataPage() {
        // The value stored under "publicId" is read again for each request.
        String publicId = SPStaticUtils.getString("publicId");
        // Codes 2 and 3 both send status "20", and code 2 also passes "3" as the last argument; a
        // code outside 0 to 4 sends no request.
        switch (mCode) {
            case 0:
                mPresenter.getOrderList(publicId, "", pageSize, currentPage, null);
                break;
            case 1:
                mPresenter.getOrderList(publicId, "10", pageSize, currentPage, null);
                break;
            case 2:
                mPresenter.getOrderList(publicId, "20", pageSize, currentPage, "3");
                break;
            case 3:
                mPresenter.getOrderList(publicId, "20", pageSize, currentPage, null);
                break;
            case 4:
                mPresenter.getOrderList(publicId, "30", pageSize, currentPage, null);
                break;
        }

    }


    @Override
    protected void setPageIsHint() {

        // Showing the tab again drops appended pages and reloads page 1.
        isMore = false;
        refreshData();
    }

    @Override
    public void showBusinessError(ErrorBean errorBean) {
        // Reverses the page advance of a failed load-more, e.g. page 2 back to 1, so the next pull
        // asks for page 2 again; an error on a refresh leaves currentPage at 1.
        if (loadingMore) {
            loadingMore = false;
            currentPage--;
        }
    }


    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        // Closes the loading dialog opened before the confirm, cancel and delete requests.
        dissMissDialog();
    }


    @Override
    public void onOrderSuccess(OrderListBean bean) {
        // Any response ends the pending load-more and stops the refresh indicator.
        loadingMore = false;
        refreshLayout.finishRefresh();
        if (null != bean) {
            pages = bean.getPages();
            if (isMore) {
                ResultList.addAll(bean.getResult());
            } else {
                ResultList.clear();
                ResultList.addAll(bean.getResult());
            }
            // The empty page is shown whenever the merged list holds no items.
            if (ResultList == null || ResultList.size() == 0) {
                ll_page_empty.setVisibility(View.VISIBLE);
            } else {
                ll_page_empty.setVisibility(View.GONE);
            }
            mAdapter.notifyDataSetChanged();
            // A page with no results leaves the load-more footer as it is.
            if (bean.getResult() != null && bean.getResult().size() > 0) {

                // Reaching the last page, e.g. pages 3 and currentPage 3, turns off further
                // load-more; otherwise the footer is reset for the next pull.
                if (pages == currentPage) {

                    refreshLayout.finishLoadMoreWithNoMoreData();

                } else {

                    refreshLayout.finishLoadMore();

                }
            }
        }
    }

    private void showOrderConfirmDialog(String orderNo) {
        MyDialog myDialog = new MyDialog(getActivity(), getString(R.string.text_confirm_order_title), getString(R.string.text_cancel), getString(R.string.text_sure));
        myDialog.show();
        // Confirm dismisses the prompt, shows the loading dialog and sends the request;
        // onOrderConfirmSuccess then reloads page 1.
        myDialog.positive.setOnClickListener(view -> {
            myDialog.dismiss();
            showLoadingDialog();
            mPresenter.getOrderConfirm(orderNo);
        });

        myDialog.negative.setOnClickListener(view -> myDialog.dismiss());

    }

    private void showOrderCancelDialog(String orderNo, String orderStatus) {
        MyDialog myDialog = new MyDialog(getActivity(), getString(R.string.text_order_cancel_title), getString(R.string.text_cancel), getString(R.string.text_sure));
        myDialog.show();
        myDialog.positive.setOnClickListener(view -> {
            myDialog.dismiss();
            showLoadingDialog();
            String publicId = SPStaticUtils.getString("publicId");
            // Cancel sends the order number, the stored publicId, an empty string and the order's
            // status.
            mPresenter.getOrderCancel(orderNo, publicId, "", orderStatus);
        });

        myDialog.negative.setOnClickListener(view -> myDialog.dismiss());

    }

    private void showOrderDeleteDialog(String orderNo, String orderStatus) {
        MyDialog myDialog = new MyDialog(getActivity(), getString(R.string.text_order_delete_title), getString(R.string.text_cancel), getString(R.string.text_sure));
        myDialog.show();
        myDialog.positive.setOnClickListener(view -> {
            myDialog.dismiss();
            showLoadingDialog();
            String publicId = SPStaticUtils.getString("publicId");
            // Delete follows the same order: dismiss, loading dialog, request;
            // onOrderDeleteSuccess reloads page 1.
            mPresenter.getOrderDelete(orderNo, publicId, orderStatus);
        });

        myDialog.negative.setOnClickListener(view -> myDialog.dismiss());

    }

    @Override
    public void onOrderConfirmSuccess() {
        MyToast.showShort(getActivity(), getString(R.string.text_order_confirm_success));
        // After a successful confirm, the list restarts from page 1 so that it shows the changed
        // order.
        isMore = false;
        refreshData();
    }

    @Override
    public void onOrderCancelSuccess() {
        MyToast.showShort(getActivity(), getString(R.string.text_cancel_order_success));
        isMore = false;
        refreshData();
    }

    @Override
    public void onOrderDeleteSuccess() {
        MyToast.showShort(getActivity(), getString(R.string.text_delete_order_success));
        isMore = false;
        refreshData();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownCenter != null) {
            // Clears the observers registered on the count-down center when the fragment is
            // destroyed.
            countDownCenter.deleteObservers();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isMore = false;
        refreshData();
        // Holds the refresh indicator for up to 30 seconds; onOrderSuccess ends it sooner with
        // finishRefresh when the response arrives.
        refreshLayout.finishRefresh(30 * 1000, false, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every returning screen reloads page 1, whatever its request or result code, because the
        // detail and shipping screens are started for a result from here.
        isMore = false;
        refreshData();
    }

    private void refreshData() {
        // Clearing loadingMore as well stops a late error from a pending load-more from moving
        // page 1 down to 0.
        currentPage = 1;
        loadingMore = false;
        setLoadDataPage();
    }

    @OnClick(R.id.btn_go)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_go:
                if (getActivity() != null) {
                    // Assumes the host is OrderListActivity; any other host throws
                    // ClassCastException here.
                    OrderListActivity orderListActivity = (OrderListActivity) getActivity();
                    orderListActivity.GoMainActivity();
                }
                break;
        }
    }
}
