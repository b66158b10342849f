/*
 * Shows the user's earnings screen, with several money totals at the top and a paged list of order
 * entries below, filtered by a type chosen in an option dialog. initData wires the list, adapter
 * and pull-to-refresh, then setDate asks the presenter for page 1, and the presenter answers
 * through onSuccessMyEarningsInfo. The load-more listener, pull-to-refresh, the filter dialog and
 * the success callback all share currentPage, totalPage, isMore and type. isMore tells the
 * callback whether to append a page or replace the list, so it must be set before each request is
 * sent.
 */
package com.shop.hsz88.ui.mine.activity.myearnings;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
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
import com.shop.hsz88.base.QdzApplication;
import com.shop.hsz88.ui.bank.WithDetailsActivity;
import com.shop.hsz88.ui.mine.activity.BalanceActivity;
import com.shop.hsz88.ui.mine.activity.myearnings.adapter.MyEarningsAdapter;
import com.shop.hsz88.ui.mine.activity.myearnings.bean.MyEarningsBean;
import com.shop.hsz88.ui.mine.activity.myearnings.dialog.MyEarningsOptionDialog;
import com.shop.hsz88.ui.mine.activity.myearnings.present.MyEarningsPresent;
import com.shop.hsz88.ui.mine.activity.myearnings.view.MyEarningsView;
import com.shop.hsz88.utils.MathUtil;
import com.shop.hsz88.utils.StatusBarUtils;
import com.shop.hsz88.widgets.CustomLoadMoreView;

import java.util.ArrayList;

/**
 * 我的收益
 */
public class MyEarningsActivity extends BaseMvpActivity<MyEarningsPresent> implements MyEarningsView, OnRefreshListener {

    @BindView(R.id.tv_change)
    TextView tv_change;
    @BindView(R.id.rv_earnings)
    RecyclerView rvEarningsList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.linearlayout_1)
    LinearLayout linearlayout_1;
    @BindView(R.id.ll_status)
    LinearLayout statusBarFix;
    @BindView(R.id.tv_option)
    TextView tv_option;
    @BindView(R.id.cv_other_on_passage)
    CardView cv_other_on_passage;
    @BindView(R.id.cv_on_passage)
    CardView cv_on_passage;
    @BindView(R.id.tv_withdrawalAccount)
    TextView tv_withdrawalAccount;
    @BindView(R.id.tv_withdrawalReview)
    TextView tv_withdrawalReview;
    @BindView(R.id.tv_surplus)
    TextView tv_surplus;
    @BindView(R.id.tv_order_count)
    TextView tv_order_count;
    @BindView(R.id.tv_in_transit_bonus)
    TextView tv_in_transit_bonus;
    @BindView(R.id.tv_sales)
    TextView tv_sales;

    /**
     * Created in initData and reused; refreshData and the success callback replace or extend its
     * data.
     */
    private MyEarningsAdapter myEarningsAdapter;
    /**
     * Built lazily on the first filter click and kept for later opens.
     */
    private MyEarningsOptionDialog optionDialog;

    /**
     * Page count from the last successful reply. It starts at 0, so a load-more before the first
     * reply ends loading instead of requesting page 2.
     */
    private int totalPage;
    /**
     * True when the pending request is a further page to append, false when it is page 1 replacing
     * the list.
     */
    private boolean isMore = true;
    private int currentPage = 1;
    /**
     * Filter chosen in the option dialog, 0 by default, and passed with every request; refreshData
     * handles the values 0, 1 and 2.
     */
    private int type;

    public static void start(Context context) {
        Intent intent = new Intent(context, MyEarningsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected MyEarningsPresent createPresenter() {
        return new MyEarningsPresent(this);
    }


    /**
     * Sizes the ll_status spacer to the system status bar height so the colored header content
     * starts below the bar.
     */
    private void setReloadStateColor() {
        //动态设置状态栏高度
        LinearLayout.LayoutParams fix = (LinearLayout.LayoutParams) statusBarFix.getLayoutParams();
        fix.height = StatusBarUtils.getStatusBarHeight(QdzApplication.getContext());
        statusBarFix.setLayoutParams(fix);
    }

    @Override
    protected void initData() {

        setStatusBarColor(true, false, R.color.my_earnings);
        setReloadStateColor();
        // Pull-to-refresh only reloads here; paging comes from the adapter's own load-more
        // listener set below.
        refreshLayout.setEnableLoadMore(false);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvEarningsList.setLayoutManager(linearLayoutManager);
        myEarningsAdapter = new MyEarningsAdapter();
        myEarningsAdapter.bindToRecyclerView(rvEarningsList);
        rvEarningsList.setAdapter(myEarningsAdapter);
        myEarningsAdapter.disableLoadMoreIfNotFullPage();

        // The empty layout is attached to the list's parent and covers the case where replaceData
        // is given an empty list.
        myEarningsAdapter.setEmptyView(R.layout.layout_empty_view, (ViewGroup) rvEarningsList.getParent());
        myEarningsAdapter.setLoadMoreView(new CustomLoadMoreView());


        if (refreshLayout != null) {
            refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
            refreshLayout.setRefreshHeader(new ClassicsHeader(this));
            refreshLayout.setOnRefreshListener(this);
        }

        // Requests the next page only while the last reply reported more pages. For example, with
        // totalPage 3 and currentPage 2 it asks for page 3 with isMore true so the reply is
        // appended; at currentPage 3 it ends loading.
        myEarningsAdapter.setOnLoadMoreListener(() -> {
            if (totalPage > currentPage) {
                currentPage += 1;
                isMore = true;
                mPresenter.getMyEarningsInfo(currentPage,type);
            } else {
                myEarningsAdapter.loadMoreEnd();
            }
        }, rvEarningsList);

        setDate();

    }


    /**
     * Resets to page 1 with isMore false so the reply replaces the list rather than appending to
     * it; used on first load and after each filter change.
     */
    private void setDate() {
        currentPage = 1;
        isMore = false;
        mPresenter.getMyEarningsInfo(currentPage,type);
        showLoading();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_earnings;
    }


    /**
     * Receives the clicks wired in the binding class and picks the action by the clicked view's
     * id.
     */
    @OnClick({R.id.top_view_back, R.id.cv_option, R.id.tv_earnings_record,
            R.id.cv_withdraw, R.id.tv_withdrawal_record_2, R.id.tv_withdrawal_record_1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_view_back:
                //页面返回
                finish();
                break;
            case R.id.cv_option:
                //筛选
                if (optionDialog == null) {
                    optionDialog = MyEarningsOptionDialog.create(getSupportFragmentManager()).setCancelOutside(true);
                }
                optionDialog.setType(type);
                optionDialog.show();

                // The listener is set again on every open; a choice stores the new type on the
                // activity and reloads through refreshData.
                optionDialog.setListener(new MyEarningsOptionDialog.OnClickListener() {
                    @Override
                    public void onOptionClick(int type) {
                        MyEarningsActivity.this.type = type;
                        refreshData();
                    }
                });
                break;
            case R.id.tv_earnings_record:
                //收益记录
                EarningsRecordActivity.start(this);
                break;
            // Both withdrawal-record views fall through to the same screen.
            case R.id.tv_withdrawal_record_2:
                //提现记录
            case R.id.tv_withdrawal_record_1:
                //提现记录
                startActivity(WithDetailsActivity.class);
                break;
            case R.id.cv_withdraw:
                //申请提现
                startActivity(BalanceActivity.class);
                break;
        }
    }

    /**
     * Switches header sections and labels for the chosen type, clears the list, then reloads page
     * 1. Type 0 shows linearlayout_1 and cv_on_passage; types 1 and 2 hide them, show
     * cv_other_on_passage and set tv_change. Any other value changes nothing and skips the reload,
     * but the dialog is still closed if showing.
     */
    private void refreshData() {
        switch (type){
            case 0:
                linearlayout_1.setVisibility(View.VISIBLE);
                tv_option.setText("全部订单");
                cv_on_passage.setVisibility(View.VISIBLE);
                cv_other_on_passage.setVisibility(View.GONE);
                myEarningsAdapter.replaceData(new ArrayList<>());
                setDate();
                break;
            case 1://粉丝收益
                linearlayout_1.setVisibility(View.GONE);
                tv_option.setText("粉丝订单");
                cv_on_passage.setVisibility(View.GONE);
                cv_other_on_passage.setVisibility(View.VISIBLE);
                tv_change.setText("粉丝订单");
                myEarningsAdapter.replaceData(new ArrayList<>());
                setDate();
                break;
            case 2://一品秀
                linearlayout_1.setVisibility(View.GONE);
                tv_option.setText("一品秀订单");
                cv_on_passage.setVisibility(View.GONE);
                cv_other_on_passage.setVisibility(View.VISIBLE);
                tv_change.setText("一品秀订单");
                myEarningsAdapter.replaceData(new ArrayList<>());
                setDate();
                break;
        }
        if (optionDialog!=null&&optionDialog.getDialog()!=null&&optionDialog.getDialog().isShowing()){
            optionDialog.dismiss();
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Same page-1 reset as setDate, so the reply replaces the list, but without the loading
        // indicator.
        currentPage = 1;
        isMore = false;
        mPresenter.getMyEarningsInfo(currentPage,type);

        refreshlayout.finishRefresh();
        refreshlayout.finishRefreshWithNoMoreData();
        refreshlayout.finishRefresh(30000, false, false);

    }

    @Override
    public void onSuccessMyEarningsInfo(BaseModel<MyEarningsBean> model) {
        if (model != null && model.getData() != null) {
            // totalPage feeds both the load-more listener and the end check below.
            totalPage = model.getData().getPages();

            // Each amount is formatted by MathUtil and prefixed with the yuan sign; the totals are
            // refreshed on every page, not only page 1.
            tv_withdrawalAccount.setText("¥" + MathUtil.priceForAppWithOutSign(model.getData().getWithdrawalAccount()));
            tv_withdrawalReview.setText("¥" + MathUtil.priceForAppWithOutSign(model.getData().getWithdrawalReview()));
            tv_surplus.setText("¥" + MathUtil.priceForAppWithOutSign(model.getData().getSurplus()));
            tv_order_count.setText("¥" + MathUtil.priceForAppWithOutSign(model.getData().getOrderCount()));
            tv_in_transit_bonus.setText("¥" + MathUtil.priceForAppWithOutSign(model.getData().getInTransitBonus()));
            tv_sales.setText("¥" + MathUtil.priceForAppWithOutSign(model.getData().getSales()));

            // Uses the isMore value set by whoever issued the request: a further page is appended,
            // while a page-1 reply replaces the list, and a missing list on page 1 clears it.
            if (isMore) {
                if (model.getData().getOrderInfos() != null) {
                    myEarningsAdapter.addData(model.getData().getOrderInfos());
                }
            } else {
                if (model.getData().getOrderInfos() != null) {
                    myEarningsAdapter.replaceData(model.getData().getOrderInfos());
                } else {
                    myEarningsAdapter.replaceData(new ArrayList<>());
                }
            }

            // Compares the page just requested with the page count. For example, a refresh with
            // totalPage 1 ends loading at once, while totalPage 3 at page 1 re-enables load-more
            // so page 2 can be fetched.
            if (totalPage == currentPage) {
                myEarningsAdapter.loadMoreEnd();
            } else {
                myEarningsAdapter.loadMoreComplete();
                myEarningsAdapter.setEnableLoadMore(true);
            }

        } else {
            // A null reply or null data clears the list and leaves the totals showing their
            // previous values.
            myEarningsAdapter.replaceData(new ArrayList<>());
        }
    }

}
