/*
 * Screen listing the user's earnings records, filtered by a record type and an optional year and
 * month, with pull-to-refresh and paged load-more. Every request is built from the same fields,
 * cYear, cMonth, type and currentPage, and sent through EarningsRecordPresent. setDate and
 * onRefresh restart at page 1, while the load-more listener advances currentPage. isMore, set just
 * before each request, tells onSuccessEarningsRecord whether to append the reply or replace mList,
 * and totalPage from the reply decides whether load-more stays enabled. The option and date
 * dialogs write type or cYear and cMonth, then reload through setDate.
 */
package com.shop.hsz88.ui.mine.activity.myearnings;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseMvpActivity;
import com.shop.hsz88.base.QdzApplication;
import com.shop.hsz88.ui.mine.activity.myearnings.adapter.EarningsRecordAdapter;
import com.shop.hsz88.ui.mine.activity.myearnings.adapter.NormalDecoration;
import com.shop.hsz88.ui.mine.activity.myearnings.bean.EarningsRecordBean;
import com.shop.hsz88.ui.mine.activity.myearnings.dialog.EarningsDatePickerDialog;
import com.shop.hsz88.ui.mine.activity.myearnings.dialog.EarningsRecordOptionDialog;
import com.shop.hsz88.ui.mine.activity.myearnings.present.EarningsRecordPresent;
import com.shop.hsz88.ui.mine.activity.myearnings.view.EarningsRecordView;
import com.shop.hsz88.utils.StatusBarUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 我的收益明细
 */
public class EarningsRecordActivity extends BaseMvpActivity<EarningsRecordPresent> implements EarningsRecordView, OnRefreshListener {

    @BindView(R.id.tv_option)
    TextView tv_option;
    @BindView(R.id.ll_status)
    LinearLayout statusBarFix;
    @BindView(R.id.tv_date)
    TextView tv_date;
    private EarningsRecordOptionDialog optionDialog;
    @BindView(R.id.rv_earnings)
    RecyclerView rvEarningsList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private EarningsRecordAdapter earningsRecordAdapter;
    /**
     * The list the adapter and the header decoration read. On a first-page reply,
     * onSuccessEarningsRecord replaces it with the reply's own list.
     */
    private List<EarningsRecordBean.ResultBean> mList;
    /**
     * True when the pending request is a load-more page and false for a first page;
     * onSuccessEarningsRecord reads it to choose between appending and replacing.
     */
    private boolean isMore = true;
    /**
     * Page index sent as currentPage; every reload resets it to 1.
     */
    private int currentPage = 1;
    /**
     * Page count from the latest reply. Before any reply it is 0, so a load-more gesture requests
     * nothing and turns load-more off.
     */
    private int totalPage;
    /**
     * Record type filter; setView labels 0, 1 and 2 as all, settlement and withdrawal.
     */
    private int type;
    @BindView(R.id.ll_page_empty)
    RelativeLayout ll_page_empty;
    @BindView(R.id.ll_RecyclerView)
    CardView ll_RecyclerView;
    /**
     * Date filter fields. When both are 0, no date is chosen, and requests send "0" as both
     * startTime and endTime.
     */
    private int cYear = 0;
    private int cMonth = 0;
    private EarningsDatePickerDialog datePickerDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_earnings_record;
    }

    @Override
    protected EarningsRecordPresent createPresenter() {
        return new EarningsRecordPresent(this);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, EarningsRecordActivity.class);
        context.startActivity(intent);
    }

    /**
     * Resizes the ll_status spacer to the status bar height reported by StatusBarUtils.
     */
    private void setReloadStateColor() {
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) statusBarFix.getLayoutParams();
        linearParams.height = StatusBarUtils.getStatusBarHeight(QdzApplication.getContext());
        statusBarFix.setLayoutParams(linearParams);
    }

    @Override
    protected void initData() {
        setStatusBarColor(true, false, R.color.my_earnings);
        setReloadStateColor();
        mList = new ArrayList<>();
        earningsRecordAdapter = new EarningsRecordAdapter(EarningsRecordActivity.this);
        // The adapter starts with the empty mList; records are passed in again after each reply.
        earningsRecordAdapter.addDatas(mList);
        // Sticky headers are labelled with each record's getCurrentTime. Both callbacks read the
        // mList field when they are called, so they see the new list after onSuccessEarningsRecord
        // replaces it.
        NormalDecoration decoration = new NormalDecoration() {
            @Override
            public String getHeaderName(int pos) {
                return mList.get(pos).getCurrentTime();
            }
        };
        decoration.setOnDecorationHeadDraw(new NormalDecoration.OnDecorationHeadDraw() {
            @Override
            public View getHeaderView(int pos) {
                View headerView = LayoutInflater.from(EarningsRecordActivity.this).inflate(R.layout.decoration_earnings_record_head_view, null);
                TextView tv_decoration_name = headerView.findViewById(R.id.tv_decoration_name);
                tv_decoration_name.setText(mList.get(pos).getCurrentTime());
                return headerView;
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvEarningsList.addItemDecoration(decoration);
        rvEarningsList.setLayoutManager(manager);
        rvEarningsList.setAdapter(earningsRecordAdapter);
        //添加分割线
        DividerItemDecoration dividerItemDecoration=new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this,R.color.divider));
        rvEarningsList.addItemDecoration(dividerItemDecoration);
        // Load-more is enabled, but it does not fire while the list is too short to fill the view.
        if (refreshLayout != null) {
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
            ClassicsHeader refreshHeader = new ClassicsHeader(EarningsRecordActivity.this);
            refreshLayout.setRefreshHeader(refreshHeader);
            // Pulling down calls this activity's onRefresh.
            refreshLayout.setOnRefreshListener(this);
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    // Asks for the next page only while pages remain. For example, with totalPage
                    // 3 and currentPage 3, load-more is turned off instead.
                    if (totalPage > currentPage) {
                        currentPage++;
                        isMore = true;
                        HashMap<String, String> hashMap = new HashMap<>();
                        // Same date rules as setDate and onRefresh. For example, cYear Y with
                        // cMonth 5 gives startTime "Y-5-01" and endTime "Y-5-31", and the month is
                        // not zero-padded.
                        if (cYear == 0) {
                            hashMap.put("startTime", "" + cYear);
                        } else {
                            hashMap.put("startTime", "" + cYear + "-" + cMonth + "-01");
                        }

                        if (cMonth == 0) {
                            hashMap.put("endTime", "" + cMonth);
                        } else {
                            hashMap.put("endTime", "" + cYear + "-" + cMonth + "-31");
                        }
                        hashMap.put("currentPage", String.valueOf(currentPage));
                        hashMap.put("type", String.valueOf(type));
                        // When this page arrives, onSuccessEarningsRecord appends it and calls
                        // finishLoadMore.
                        mPresenter.getEarningsRecord(hashMap);
                    } else {
                        // A later reply with more pages turns load-more back on in
                        // onSuccessEarningsRecord.
                        refreshLayout.setEnableLoadMore(false);
                    }
                }
            });
        }
        // Label for the state with no date chosen; onCleanClick sets it again.
        tv_date.setText("筛选日期");
        setDate();
    }

    /**
     * Reloads from page 1 with the current filters and shows the loading indicator. Because isMore
     * is false, the reply replaces mList instead of being appended.
     */
    private void setDate() {
        currentPage = 1;
        isMore = false;
        HashMap<String, String> hashMap = new HashMap<>();
        if (cYear == 0) {
            hashMap.put("startTime", "" + cYear);
        } else {
            hashMap.put("startTime", "" + cYear + "-" + cMonth + "-01");
        }

        if (cMonth == 0) {
            hashMap.put("endTime", "" + cMonth);
        } else {
            hashMap.put("endTime", "" + cYear + "-" + cMonth + "-31");
        }
        hashMap.put("currentPage", String.valueOf(currentPage));
        hashMap.put("type", String.valueOf(type));
        mPresenter.getEarningsRecord(hashMap);
        showLoading();
    }

    private void setView() {
        // A type other than 0, 1 or 2 leaves the label unchanged and sends no request.
        switch (type) {
            case 0:
                tv_option.setText("全部");
                setDate();
                break;
            case 1:
                tv_option.setText("结算");
                setDate();
                break;
            case 2:
                tv_option.setText("提现");
                setDate();
                break;
        }
    }

    @OnClick({R.id.top_view_back, R.id.cv_option, R.id.ll_date_pick})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_view_back:
                finish();
                break;
            case R.id.cv_option:
                // The dialog is created on the first click and reused afterwards. It is given the
                // current type before it is shown, and its listener is set on every open.
                if (null == optionDialog) {
                    optionDialog = EarningsRecordOptionDialog.create(getSupportFragmentManager())
                            .setCancelOutside(true);
                }
                optionDialog.setType(type);
                optionDialog.show();
                optionDialog.setListener(new EarningsRecordOptionDialog.OnClickListener() {

                    @Override
                    public void onOptionClick(int mType) {
                        // Stores the chosen type and reloads page 1 through setView.
                        type = mType;
                        setView();
                    }

                });
                break;
            case R.id.ll_date_pick:
                if (null == datePickerDialog) {
                    datePickerDialog = EarningsDatePickerDialog.create(getSupportFragmentManager())
                            .setCancelOutside(true);
                }
                // The dialog receives the current year and month, which are 0 when no date is
                // chosen.
                datePickerDialog.setYear(cYear);
                datePickerDialog.setMonth(cMonth);
                datePickerDialog.show();
                datePickerDialog.setListener(new EarningsDatePickerDialog.OnClickListener() {
                    @Override
                    public void onOptionClick(int mYear, int mMonth) {
                        cYear = mYear;
                        cMonth = mMonth;
                        // Shows the year, then 年, then the month, then 月; for example, cYear Y and
                        // cMonth 3 display "Y年3月".
                        tv_date.setText(cYear + "年" + cMonth + "月");
                        setDate();
                    }

                    @Override
                    public void onCleanClick() {
                        // Clearing sets both fields back to 0, the no-date state, and reloads page
                        // 1.
                        cYear = 0;
                        cMonth = 0;
                        tv_date.setText("筛选日期");
                        setDate();
                    }

                });
                break;

        }
    }

    /**
     * Logs the date's millisecond value, then returns its year formatted with the "yyyy" pattern.
     */
    private String getYear(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat sf = new SimpleDateFormat("yyyy");
        String year = sf.format(date);
        return year;
    }

    /**
     * Same as getYear, but returns the zero-padded month, 01 to 12.
     */
    private String getMonth(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat sf = new SimpleDateFormat("MM");
        String year = sf.format(date);
        return year;
    }

    /**
     * Handles every earnings reply. When data is present, it stores the page count, then either
     * appends to mList for a load-more or replaces mList for a first page, closing the footer or
     * the header to match. Load-more stays on only while currentPage differs from totalPage; with
     * 4 pages, receiving page 4 turns it off. With or without data, the adapter receives mList
     * again, and its size decides whether the empty view or the list card is shown.
     */
    @Override
    public void onSuccessEarningsRecord(BaseModel<EarningsRecordBean> mModel) {
        if (mModel != null) {
            if (mModel.getData() != null) {
                totalPage = mModel.getData().getPages();
                if (isMore) {
                    refreshLayout.finishLoadMore();
                    mList.addAll(mModel.getData().getResult());
                } else {
                    mList = mModel.getData().getResult();
                    refreshLayout.finishRefresh();
                }
                if (totalPage == currentPage) {
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    refreshLayout.setEnableLoadMore(true);
                }
            }
        }
        earningsRecordAdapter.addDatas(mList);
        if (mList.size() > 0) {
            ll_page_empty.setVisibility(View.GONE);
            ll_RecyclerView.setVisibility(View.VISIBLE);
        } else {
            ll_page_empty.setVisibility(View.VISIBLE);
            ll_RecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Sends the same page-1 request as setDate but does not call showLoading.
        currentPage = 1;
        isMore = false;
        HashMap<String, String> hashMap = new HashMap<>();
        if (cYear == 0) {
            hashMap.put("startTime", "" + cYear);
        } else {
            hashMap.put("startTime", "" + cYear + "-" + cMonth + "-01");
        }

        if (cMonth == 0) {
            hashMap.put("endTime", "" + cMonth);
        } else {
            hashMap.put("endTime", "" + cYear + "-" + cMonth + "-31");
        }
        hashMap.put("currentPage", String.valueOf(currentPage));
        hashMap.put("type", String.valueOf(type));
        mPresenter.getEarningsRecord(hashMap);
        // onSuccessEarningsRecord finishes the refresh when the first page comes back. If no
        // response does, the header closes itself after 30000 ms.
        refreshLayout.finishRefresh(30000, false, false);
    }
}
