/*
 * Shows all local venues as a paged list with a province filter, pull-to-refresh and
 * adapter-driven load-more. Each venue can be opened, or used to request a share poster. initData
 * builds the adapter, wires refresh and load-more, requests page 1 and fetches the province data.
 * The presenter answers through onSuccessVenueList, onAdderJsonSuccess,
 * ongetVenueShareParamSuccess and showError. currentPage, pages and isMore are shared between the
 * requests and these callbacks: isMore decides whether a reply is appended or replaces the list,
 * and showError rolls back a page bump that failed.
 */
package com.shop.hsz88.ui.venue.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseMvpActivity;
import com.shop.hsz88.base.QdzApplication;
import com.shop.hsz88.ui.common.JsonAdderssBean;
import com.shop.hsz88.ui.common.LoginActivity;
import com.shop.hsz88.ui.venue.adapter.VenueAdapter;
import com.shop.hsz88.ui.venue.bean.VenueBean;
import com.shop.hsz88.ui.venue.bean.VenueShareParamBean;
import com.shop.hsz88.ui.venue.dialog.ShareVenueDetailDialog;
import com.shop.hsz88.ui.venue.present.LocalMuseumListPresent;
import com.shop.hsz88.ui.venue.view.LocalMuseumView;
import com.shop.hsz88.utils.MyAppUtils;
import com.shop.hsz88.utils.SaveBitmapUtils;
import com.shop.hsz88.widgets.CustomLoadMoreView;
import com.shop.hsz88.widgets.ShareUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;

/**
 * 地方馆列表：全部场馆分页显示，可按省份筛选，下拉刷新、上拉加载；
 * 每个场馆可进入场馆页或生成城市名片（分享海报）。
 */
public class LocalMuseumListActivity extends BaseMvpActivity<LocalMuseumListPresent> implements LocalMuseumView, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * 列表排序：0 综合
     */
    private static final int RANK_TYPE = 0;

    private TextView tvProvince;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView rvVenueList;
    private VenueAdapter venueAdapter;

    /**
     * 下一次请求的页码（从 1 开始）；pages 为上次返回的总页数
     */
    private int currentPage = 1;
    /**
     * Starts at 0. Until the first reply arrives, the load-more test 0 > 1 fails, so a premature
     * load-more just ends.
     */
    private int pages;
    /**
     * 加载下一页的请求发出到返回之间为 true，此时返回的数据追加在后面，其它情况都替换列表
     */
    private boolean isMore = false;
    /**
     * 当前筛选的省份 id，空表示全部
     */
    private String provinceId = "";

    /**
     * 省份选项，第一项是"全部"；省市区数据回来之前为空
     */
    private ArrayList<JsonAdderssBean> provinceList = new ArrayList<>();
    private OptionsPickerView<JsonAdderssBean> provincePicker;

    private ShareVenueDetailDialog mDialog;

    /**
     * Launches with no extras; the filter and paging always start from page 1 and all provinces.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, LocalMuseumListActivity.class));
    }

    @Override
    protected LocalMuseumListPresent createPresenter() {
        return new LocalMuseumListPresent(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_local_museum_list;
    }

    @Override
    protected void initData() {
        setStatusBarColor(false, true, R.color.white);
        TextView topViewText = findViewById(R.id.top_view_text);
        topViewText.setText("地方馆");
        findViewById(R.id.top_view_back).setOnClickListener(v -> finish());
        tvProvince = findViewById(R.id.tv_province);
        tvProvince.setText("全部");
        tvProvince.setOnClickListener(v -> showProvincePicker());
        refreshLayout = findViewById(R.id.refreshLayout);
        rvVenueList = findViewById(R.id.rv_venue_list);

        // setData must run first, because setRefreshLayout attaches the load-more listener to the
        // adapter it creates.
        setData();
        setRefreshLayout();
        setLoadDataPage();
        // 省份筛选的数据
        mPresenter.getAdderJson();
    }

    /**
     * bindToRecyclerView comes first because disableLoadMoreIfNotFullPage works on the bound
     * RecyclerView.
     */
    private void setData() {
        rvVenueList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        venueAdapter = new VenueAdapter();
        venueAdapter.bindToRecyclerView(rvVenueList);
        venueAdapter.disableLoadMoreIfNotFullPage();
        // Shown whenever the data list is empty, including after choosing a province with no
        // venues.
        venueAdapter.setEmptyView(R.layout.layout_empty_view, (ViewGroup) rvVenueList.getParent());
        venueAdapter.setLoadMoreView(new CustomLoadMoreView());
        venueAdapter.setOnItemChildClickListener(this);
    }

    private void setRefreshLayout() {
        // Paging goes through the adapter's load-more, not the refresh layout's footer.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        // Refresh always restarts from page 1 with the current province filter. Clearing isMore
        // makes the reply replace the list instead of appending.
        refreshLayout.setOnRefreshListener(refresh -> {
            currentPage = 1;
            isMore = false;
            setLoadDataPage();
            // 兜底：30 秒内没有数据返回时收起刷新头，返回时 onSuccessVenueList 会提前收起
            refresh.finishRefresh(30 * 1000, false, false);
        });
        // Example: after a reply with totalPage 3 on page 1, reaching the bottom requests page 2
        // with isMore true. On page 3 the test 3 > 3 fails, so load-more ends with no request.
        venueAdapter.setOnLoadMoreListener(() -> {
            if (pages > currentPage) {
                currentPage++;
                isMore = true;
                setLoadDataPage();
            } else {
                venueAdapter.loadMoreEnd();
            }
        }, rvVenueList);
    }

    /**
     * Callers must set currentPage and isMore before calling, because the reply is interpreted
     * from them. The rank type is fixed and the user id is read fresh on each call.
     */
    private void setLoadDataPage() {
        mPresenter.getVenueList(currentPage, provinceId, RANK_TYPE, MyAppUtils.getUserId());
    }

    /**
     * 省份选择：选中后从第 1 页重新加载
     */
    private void showProvincePicker() {
        if (provinceList.isEmpty()) {
            // 省市区数据还没回来，再请求一次
            mPresenter.getAdderJson();
            return;
        }
        // The picker is built once, on the first tap after province data exists. Later province
        // replies refresh its options through setNPicker.
        if (provincePicker == null) {
            provincePicker = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
                // options1 indexes provinceList directly. Index 0 is the local 全部 entry, whose
                // empty id removes the filter.
                JsonAdderssBean province = provinceList.get(options1);
                tvProvince.setText(province.areaName);
                provinceId = province.id;
                currentPage = 1;
                isMore = false;
                // Clears the list at once so venues of the old province are not shown while the
                // new page loads.
                venueAdapter.replaceData(new ArrayList<>());
                setLoadDataPage();
            }).setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                    .build();
            provincePicker.setNPicker(provinceList, null, null);
        }
        provincePicker.show();
    }

    @Override
    public void onSuccessVenueList(BaseModel<VenueBean> data) {
        refreshLayout.finishRefresh();
        // A reply with null data leaves the list, pages and the load-more state untouched.
        if (data.getData() != null) {
            // pages is taken from every reply, so a filter that shrinks the result also lowers the
            // load-more limit.
            pages = data.getData().getTotalPage();
            if (isMore) {
                if (data.getData().getList() != null) {
                    venueAdapter.addData(data.getData().getList());
                }
                isMore = false;
            } else {
                if (data.getData().getList() != null) {
                    venueAdapter.replaceData(data.getData().getList());
                } else {
                    venueAdapter.replaceData(new ArrayList<>());
                }
            }
            // 最后一页加载完后不再加载更多
            if (pages <= currentPage) {
                venueAdapter.loadMoreEnd();
            } else {
                // Example: pages 3 after page 1 resets the footer and keeps load-more on. pages 1
                // after page 1 goes to loadMoreEnd instead.
                venueAdapter.loadMoreComplete();
                venueAdapter.setEnableLoadMore(true);
            }
        }
    }

    @Override
    public void onAdderJsonSuccess(BaseModel<ArrayList<JsonAdderssBean>> data) {
        // A null reply keeps the previous options, so the picker either keeps them or stays
        // unavailable.
        if (data == null || data.getData() == null) {
            return;
        }
        // Cleared and refilled in place, with the 全部 entry always first. Repeated replies
        // therefore do not stack duplicate options.
        provinceList.clear();
        JsonAdderssBean all = new JsonAdderssBean();
        all.areaName = "全部";
        all.id = "";
        provinceList.add(all);
        provinceList.addAll(data.getData());
        if (provincePicker != null) {
            provincePicker.setNPicker(provinceList, null, null);
        }
    }

    /**
     * 场馆类型 "0" 是省馆：进入省馆页，分享时地区类型传空；其它场馆进入场馆页，分享时传它的地区类型
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        VenueBean.VenuesBean venue = venueAdapter.getData().get(position);
        switch (view.getId()) {
            case R.id.ll_city_card:
                // isHadToken returns true when it had to open login, so the share request is sent
                // only for a logged-in user.
                if (!isHadToken()) {
                    mPresenter.getVenueShareParam("0".equals(venue.getVenueType()) ? "" : venue.getAreaType(), venue.getId());
                }
                break;
            case R.id.ll_go_venue:
                if ("0".equals(venue.getVenueType())) {
                    LocalMuseumProvinceActivity.start(this, venue.getId(), venue.getProvinceId(), venue.getVenueName(), venue.getAreaType());
                } else {
                    LocalMuseumActivity.start(this, venue.getId(), venue.getVenueName());
                }
                break;
        }
    }

    @Override
    public void ongetVenueShareParamSuccess(BaseModel<VenueShareParamBean> model) {
        // One dialog instance is reused. A reply arriving while it is showing is ignored.
        if (mDialog != null && mDialog.isVisible()) {
            return;
        }
        if (mDialog == null) {
            mDialog = ShareVenueDetailDialog.create(getSupportFragmentManager());
        }
        // The data is set before show so the poster reflects this reply. The listener is replaced
        // on every reply.
        mDialog.setVenueShareParamBean(model.getData());
        mDialog.show();
        mDialog.setListener(new ShareVenueDetailDialog.PosterListener() {
            @Override
            public void PosterSave(RelativeLayout poster) {
                // Saving writes the poster view out as an image. The two share paths turn the same
                // view into a bitmap and send it to WeChat friends or moments.
                SaveBitmapUtils.SaveBitmapByView(LocalMuseumListActivity.this, poster);
            }

            @Override
            public void ShareSourcePicToWEIXIN(RelativeLayout poster) {
                ShareUtils.WxBitmapShare(LocalMuseumListActivity.this, SaveBitmapUtils.getBitmap(LocalMuseumListActivity.this, poster), SHARE_MEDIA.WEIXIN);
            }

            @Override
            public void ShareSourcePicToWEIXIN_CIRCLE(RelativeLayout poster) {
                ShareUtils.WxBitmapShare(LocalMuseumListActivity.this, SaveBitmapUtils.getBitmap(LocalMuseumListActivity.this, poster), SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
    }

    @Override
    public void showError(String msg) {
        // Stops the refresh header at once instead of waiting for the 30 s fallback.
        refreshLayout.finishRefresh();
        // 加载下一页失败时退回页码，再次上拉会重新请求这一页
        if (isMore) {
            isMore = false;
            // Example: load-more raised currentPage from 2 to 3 and the request failed.
            // currentPage returns to 2, so the next load-more asks for page 3 again.
            currentPage--;
        }
        // Resets the load-more footer so a later scroll can trigger the retry.
        venueAdapter.loadMoreComplete();
        super.showError(msg);
    }

    /**
     * 没有登录时打开登录页并返回 true
     */
    private boolean isHadToken() {
        // Login is started without a result. The click that needed it is not repeated after login.
        if (TextUtils.isEmpty(MyAppUtils.getUserToken())) {
            startActivity(new Intent(QdzApplication.mContext, LoginActivity.class));
            return true;
        }
        return false;
    }
}
