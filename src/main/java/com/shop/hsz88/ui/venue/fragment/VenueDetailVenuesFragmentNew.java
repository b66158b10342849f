/*
 * Lists the venues of a province with paging, pull-to-refresh and three sort tabs, and handles
 * per-row share and open actions. Every request goes through setLoadDataPage, which sends
 * currentPage, provinceId, the current TabType and the user id to the presenter.
 * onSuccessVenueList appends the rows when isMore is set and replaces them otherwise, then uses
 * the returned total page count to end or reopen load-more. The refresh, load-more, tab and error
 * paths all share currentPage, isMore, pages and TabType. The sort tabs sit in the header of one
 * outer list, and the venue list sits in the header of a second one.
 */
package com.shop.hsz88.ui.venue.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.shop.hsz88.R;
import com.shop.hsz88.adapter.CommonAdapter;
import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseMvpFragment;
import com.shop.hsz88.base.ErrorBean;
import com.shop.hsz88.base.QdzApplication;
import com.shop.hsz88.ui.common.JsonAdderssBean;
import com.shop.hsz88.ui.common.LoginActivity;
import com.shop.hsz88.ui.venue.activity.LocalMuseumActivity;
import com.shop.hsz88.ui.venue.adapter.VenueAdapter;
import com.shop.hsz88.ui.venue.bean.VenueBean;
import com.shop.hsz88.ui.venue.bean.VenueShareParamBean;
import com.shop.hsz88.ui.venue.dialog.ShareVenueDetailDialog;
import com.shop.hsz88.ui.venue.present.LocalMuseumListPresent;
import com.shop.hsz88.ui.venue.view.LocalMuseumView;
import com.shop.hsz88.utils.MyAppUtils;
import com.shop.hsz88.utils.SaveBitmapUtils;
import com.shop.hsz88.widgets.CustomLoadMoreView;
import com.shop.hsz88.widgets.MyRecyclerView;
import com.shop.hsz88.widgets.ShareUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;

public class VenueDetailVenuesFragmentNew extends BaseMvpFragment<LocalMuseumListPresent> implements LocalMuseumView, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.rcv_content)
    MyRecyclerView rvContent;
    @BindView(R.id.rcv_content2)
    MyRecyclerView rvContent2;
    private View viewModule;
    private View viewModule2;
    private CommonAdapter mCommonAdapter;
    private CommonAdapter mCommonAdapter2;
    private VenueAdapter venueAdapter;
    /**
     * The page for the next request, counted from 1. Load-more raises it, refresh and tab changes
     * reset it to 1, and a failed load-more lowers it again.
     */
    private int currentPage = 1;
    private String provinceId;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Total page count from the last successful response. It is 0 until the first success, so a
     * load-more before then ends at once.
     */
    private int pages;
    /**
     * True only while a load-more request is pending. Its response is then appended rather than
     * replacing the rows, and its failure rolls the page back.
     */
    private boolean isMore = false;
    private ImageView iv_sales_volume_fx;
    private LinearLayout ll_comprehensive;
    private LinearLayout ll_hot;
    private LinearLayout ll_sales_volume;
    private ImageView tv_hot_fx;
    private TextView tv_comprehensive;
    private TextView tv_hot;
    private TextView tv_sales_volume;
    private RecyclerView rv_venue_list;
    //    0综合，1热度asc，2热度desc，3.销量asc，4.销量desc
    private int TabType = 0;
    /**
     * Created on the first share response and reused for later ones.
     */
    private ShareVenueDetailDialog mDialog;

    @Override
    protected LocalMuseumListPresent createPresenter() {
        return new LocalMuseumListPresent(this);
    }

    @Override
    protected void setPageIsHint() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_venue_detail_venues_fragment_new;
    }

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            provinceId = arguments.getString("provinceId");
        }
        initAdapter();
    }


    /**
     * setData must run first, because setRefreshLayout attaches the load-more listener to
     * venueAdapter, which setData creates.
     */
    private void initAdapter() {
        setData();
        setRefreshLayout();
        setLoadDataPage(TabType);
    }

    private void setRefreshLayout() {
        // When there is no refresh view, neither pull-to-refresh nor adapter load-more gets wired.
        if (refreshLayout != null) {
            // The refresh layout's own footer loading is turned off; paging is driven by the
            // adapter's load-more instead.
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
            refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
            refreshLayout.setOnRefreshListener(refreshlayout -> {
                // The reload waits one second after the pull, and the header is finished before
                // page 1 is requested again in the current sort order.
                refreshlayout.getLayout().postDelayed(() -> {
                    refreshlayout.finishRefresh();
                    refreshlayout.finishRefreshWithNoMoreData();
                    currentPage = 1;
                    isMore = false;
                    setLoadDataPage(TabType);
                }, 1000);
            });
            // Load-more waits one second and then checks the page count. The listener is tied to
            // the inner venue list, so scrolling that list is what triggers it.
            venueAdapter.setOnLoadMoreListener(() -> new Handler().postDelayed(() -> {
                // Example: with pages 3 and currentPage 2, page 3 is requested. When currentPage
                // reaches 3, load-more ends.
                if (pages > currentPage) {
                    currentPage++;
                    isMore = true;
                    setLoadDataPage(TabType);

                } else {
                    venueAdapter.loadMoreEnd();
                }
            }, 1000), rv_venue_list);
        }
    }

    /**
     * Builds two outer lists that each hold nothing but a header. The first header carries the
     * sort tabs; the second carries the inner venue list with its own adapter.
     */
    private void setData() {
        //纵向线性布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvContent.setLayoutManager(layoutManager);
        mCommonAdapter = new CommonAdapter(new ArrayList());
        rvContent.setAdapter(mCommonAdapter);
        // Inflated with no parent, so the header's root layout attributes are not applied here.
        viewModule = LayoutInflater.from(mContext).inflate(R.layout.item_venue_detail_venues_model, null, false);
        mCommonAdapter.addHeaderView(viewModule, 0);

        //纵向线性布局
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(mContext);
        rvContent2.setLayoutManager(layoutManager2);
        mCommonAdapter2 = new CommonAdapter(new ArrayList());
        rvContent2.setAdapter(mCommonAdapter2);
        viewModule2 = LayoutInflater.from(mContext).inflate(R.layout.item_venue_detail_venues_model2, null, false);
        mCommonAdapter2.addHeaderView(viewModule2, 0);


        ll_comprehensive = (LinearLayout) viewModule.findViewById(R.id.ll_comprehensive);
        ll_hot = (LinearLayout) viewModule.findViewById(R.id.ll_hot);
        ll_sales_volume = (LinearLayout) viewModule.findViewById(R.id.ll_sales_volume);

        // All three tabs go through onViewClicked, which tells them apart by view id.
        ll_comprehensive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        ll_hot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        ll_sales_volume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });

        tv_comprehensive = (TextView) viewModule.findViewById(R.id.tv_comprehensive);
        tv_hot = (TextView) viewModule.findViewById(R.id.tv_hot);
        tv_sales_volume = (TextView) viewModule.findViewById(R.id.tv_sales_volume);
        tv_hot_fx = (ImageView) viewModule.findViewById(R.id.tv_hot_fx);
        iv_sales_volume_fx = (ImageView) viewModule.findViewById(R.id.iv_sales_volume_fx);

        rv_venue_list = (RecyclerView) viewModule2.findViewById(R.id.rv_venue_list);
        LinearLayoutManager layoutManager3 = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rv_venue_list.setLayoutManager(layoutManager3);
        venueAdapter = new VenueAdapter();
        // Bound before setEmptyView so the empty view can be placed in the inner list's parent.
        venueAdapter.bindToRecyclerView(rv_venue_list);
        // Keeps load-more off while the rows do not fill the visible area.
        venueAdapter.disableLoadMoreIfNotFullPage();
        venueAdapter.setEmptyView(R.layout.layout_empty_view, (ViewGroup) rv_venue_list.getParent());
        venueAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Row child clicks for share and open go to onItemChildClick on this fragment.
        venueAdapter.setOnItemChildClickListener(this);
        rv_venue_list.setAdapter(venueAdapter);


    }

    private void setLoadDataPage(int tabType) {
        // The user id is fetched again for each request, including every page and every sort
        // change.
        String userId = MyAppUtils.getUserId();
        mPresenter.getVenueList(currentPage, provinceId, tabType, userId);
    }

    /**
     * Each tab change clears the rows, resets to page 1 with isMore false and requests again.
     * Tapping the comprehensive tab while it is already selected does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_comprehensive:
                if (TabType == 0){
                    return;
                }
                isMore = false;
                currentPage = 1;
                TabType = 0;
                tv_comprehensive.setTextColor(Color.parseColor("#00AB39"));
                iv_sales_volume_fx.setImageResource(R.mipmap.icon_price_normal);
                tv_sales_volume.setTextColor(Color.parseColor("#80283348"));
                tv_hot_fx.setImageResource(R.mipmap.icon_price_normal);
                tv_hot.setTextColor(Color.parseColor("#80283348"));
                // Cleared before the request so that rows from the previous order are not shown
                // while the new order loads.
                venueAdapter.replaceData(new ArrayList<>());
                setLoadDataPage(TabType);
                break;
            // The hot tab toggles between 1 and 2. From any other tab it starts at 2 and recolours
            // all three labels. Example: from 0, one tap gives 2, the next gives 1, and a third
            // gives 2 again.
            case R.id.ll_hot:
                if (TabType == 2) {
                    isMore = false;
                    currentPage = 1;
                    TabType = 1;
                    tv_hot_fx.setImageResource(R.mipmap.icon_price_asc);
                    venueAdapter.replaceData(new ArrayList<>());
                    setLoadDataPage(TabType);
                } else if (TabType == 1) {
                    isMore = false;
                    currentPage = 1;
                    TabType = 2;
                    tv_hot_fx.setImageResource(R.mipmap.icon_price_des);
                    venueAdapter.replaceData(new ArrayList<>());
                    setLoadDataPage(TabType);
                } else {
                    isMore = false;
                    currentPage = 1;
                    TabType = 2;
                    tv_hot.setTextColor(Color.parseColor("#00AB39"));
                    tv_hot_fx.setImageResource(R.mipmap.icon_price_des);
                    iv_sales_volume_fx.setImageResource(R.mipmap.icon_price_normal);
                    tv_sales_volume.setTextColor(Color.parseColor("#80283348"));
                    tv_comprehensive.setTextColor(Color.parseColor("#80283348"));
                    venueAdapter.replaceData(new ArrayList<>());
                    setLoadDataPage(TabType);
                }

                break;
            // The sales tab works the same way with 3 and 4. From another tab the first tap gives
            // 4, then 3, then 4.
            case R.id.ll_sales_volume:
                if (TabType == 4) {
                    isMore = false;
                    currentPage = 1;
                    TabType = 3;
                    iv_sales_volume_fx.setImageResource(R.mipmap.icon_price_asc);
                    venueAdapter.replaceData(new ArrayList<>());
                    setLoadDataPage(TabType);
                } else if (TabType == 3) {
                    isMore = false;
                    currentPage = 1;
                    TabType = 4;
                    iv_sales_volume_fx.setImageResource(R.mipmap.icon_price_des);
                    venueAdapter.replaceData(new ArrayList<>());
                    setLoadDataPage(TabType);
                } else {
                    isMore = false;
                    currentPage = 1;
                    TabType = 4;
                    tv_sales_volume.setTextColor(Color.parseColor("#00AB39"));
                    iv_sales_volume_fx.setImageResource(R.mipmap.icon_price_des);
                    tv_hot_fx.setImageResource(R.mipmap.icon_price_normal);
                    tv_hot.setTextColor(Color.parseColor("#80283348"));
                    tv_comprehensive.setTextColor(Color.parseColor("#80283348"));
                    venueAdapter.replaceData(new ArrayList<>());
                    setLoadDataPage(TabType);
                }
                break;
        }
    }

    @Override
    public void onSuccessVenueList(BaseModel<VenueBean> data) {
        // The refresh header is finished on every successful response, even when the payload is
        // null.
        refreshLayout.finishRefresh();
        if (data.getData() != null) {
            pages = data.getData().getTotalPage();
            // isMore is cleared after appending, so the next refresh or tab response replaces the
            // rows instead of adding to them.
            if (isMore) {
                venueAdapter.addData(data.getData().getList());
                isMore = false;
            } else {
                venueAdapter.replaceData(data.getData().getList());
            }
            // Example: totalPage 3 with currentPage 3 ends load-more, while currentPage 2 marks
            // this load done and keeps it enabled. Only an exact match ends it, so totalPage 0
            // with currentPage 1 re-enables load-more, and the listener's pages > currentPage
            // check then ends it.
            if (pages == currentPage) {
                venueAdapter.loadMoreEnd();
            } else {
                venueAdapter.loadMoreComplete();
                venueAdapter.setEnableLoadMore(true);
            }
        }
    }

    @Override
    public void onAdderJsonSuccess(BaseModel<ArrayList<JsonAdderssBean>> data) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            // isHadToken returns true, after opening the login screen, when no token is stored.
            // The share request therefore goes out only when a token exists, using this row's
            // venue id.
            case R.id.ll_city_card:
                if (!isHadToken()) {
                    mPresenter.getVenueShareParam("", venueAdapter.getData().get(position).getId());
                }
                break;
            case R.id.ll_go_venue:
                // Opens the venue screen with this row's id and name, with no login check.
                LocalMuseumActivity.start(mContext, venueAdapter.getData().get(position).getId(), venueAdapter.getData().get(position).getVenueName());
                break;
        }
    }

    @Override
    public void showBusinessError(ErrorBean error) {
        // Only a failed load-more is undone: the page goes back by one and the adapter shows its
        // load-failed footer.
        if (isMore) {
            isMore = false;
            currentPage--;
            venueAdapter.loadMoreFail();
        }
    }

    @Override
    public void ongetVenueShareParamSuccess(BaseModel<VenueShareParamBean> data) {
        // A share response that arrives while the dialog is already visible is dropped.
        if (mDialog != null && mDialog.isVisible()) {
            return;
        }
        if (mDialog == null) {
            mDialog = ShareVenueDetailDialog.create(getFragmentManager());
        }
        // The new share data is set before every show, and the poster listener is set again each
        // time after show.
        mDialog.setVenueShareParamBean(data.getData());
        mDialog.show();
        mDialog.setListener(new ShareVenueDetailDialog.PosterListener() {
            @Override
            public void PosterSave(RelativeLayout PosterView) {
                // Save stores the poster view as an image; the two share actions turn the same
                // view into a bitmap and send it to the WEIXIN or WEIXIN_CIRCLE target.
                SaveBitmapUtils.SaveBitmapByView(mContext, PosterView);
            }

            @Override
            public void ShareSourcePicToWEIXIN(RelativeLayout PosterView) {
                ShareUtils.WxBitmapShare(getActivity(), SaveBitmapUtils.getBitmap(mContext, PosterView), SHARE_MEDIA.WEIXIN);

            }

            @Override
            public void ShareSourcePicToWEIXIN_CIRCLE(RelativeLayout PosterView) {
                ShareUtils.WxBitmapShare(getActivity(), SaveBitmapUtils.getBitmap(mContext, PosterView), SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {

    }

    /**
     * Returns true when there is no user token, and in that case also starts the login screen.
     * Callers go ahead only on false.
     */
    private boolean isHadToken() {
        if (TextUtils.isEmpty(MyAppUtils.getUserToken())) {
            startActivity(new Intent(QdzApplication.mContext, LoginActivity.class));
            return true;
        }
        return false;
    }

}
