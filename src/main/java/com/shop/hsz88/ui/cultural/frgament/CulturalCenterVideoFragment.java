/*
 * Lists cultural videos in a two-column staggered grid with pull-to-refresh, adapter-driven
 * load-more and an optional region filter. Every request goes through setLoadDataPage, which uses
 * the shared cityId and currentPage. isMore tells the success callback whether to append the
 * returned page or replace the list. Refresh and a new region both reset currentPage to 1 and
 * isMore to false, load-more increments currentPage and sets isMore, and a failed load-more rolls
 * the page back. The region comes from AddressPickerActivity, which is started by tapping
 * ll_origin and answered in onActivityResult.
 */
package com.shop.hsz88.ui.cultural.frgament;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.shop.hsz88.R;
import com.shop.hsz88.addresspicker.AddressPickerActivity;
import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseMvpFragment;
import com.shop.hsz88.base.ErrorBean;
import com.shop.hsz88.ui.cultural.activity.CulturalContextActivity;
import com.shop.hsz88.ui.cultural.activity.CulturalVideoNewActivity;
import com.shop.hsz88.ui.cultural.adapter.CulturalRecommendAdapter;
import com.shop.hsz88.ui.cultural.bean.CulturalRecommendBean;
import com.shop.hsz88.ui.cultural.present.CulturalCenterVideoPresent;
import com.shop.hsz88.ui.cultural.view.CulturalCenterVideoView;
import com.shop.hsz88.widgets.CustomLoadMoreView;

import java.util.ArrayList;

public class CulturalCenterVideoFragment extends BaseMvpFragment<CulturalCenterVideoPresent> implements CulturalCenterVideoView {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_goods_list)
    RecyclerView mViewPager;
    private CulturalRecommendAdapter culturalRecommendAdapter;
    /**
     * currentPage is the last page requested and starts at 1. pages is the total page count from
     * the latest response and stays 0 until a response arrives.
     */
    private int currentPage = 1, pages;
    /**
     * True while the pending request is a load-more page whose items must be appended instead of
     * replacing the list.
     */
    private boolean isMore = false;
    @BindView(R.id.ll_origin)
    LinearLayout ll_origin;
    @BindView(R.id.tv_origin)
    TextView tvOrigin;
    @BindView(R.id.iv_origin)
    ImageView iv_origin;
    //选择地区数据
    private String mStrOrigin = "";
    /**
     * Region chosen in the picker. These values are null, except countyName which is empty, until
     * a result arrives, and only cityId is passed to requests.
     */
    private String cityId, provinceId,provinceName, cityName, countyId, countyName = "", streetId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cultural_center_video;
    }

    @Override
    protected CulturalCenterVideoPresent createPresenter() {
        return new CulturalCenterVideoPresent(this);
    }

    @Override
    protected void initData() {
        initAdapter();
    }

    private void initAdapter() {
        setData();
        setRefreshLayout();
        setLoadDataPage();
    }

    private void setData() {
        ll_origin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCityPicker();
            }
        });
        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mViewPager.setLayoutManager(mLayoutManager);
        culturalRecommendAdapter = new CulturalRecommendAdapter();
        culturalRecommendAdapter.bindToRecyclerView(mViewPager);
        mViewPager.setAdapter(culturalRecommendAdapter);
        // Stops the adapter's load-more from starting while the items do not fill the list.
        culturalRecommendAdapter.disableLoadMoreIfNotFullPage();
        // The empty view is inflated into the RecyclerView's parent and shows while the adapter
        // has no items, for example after a region change clears the list.
        culturalRecommendAdapter.setEmptyView(R.layout.layout_empty_view, (ViewGroup) mViewPager.getParent());
        culturalRecommendAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Type 1 items open the article screen. Every other type opens the video screen with an
        // empty second argument.
        culturalRecommendAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (culturalRecommendAdapter.getData().get(position).getType() == 1) {
                CulturalContextActivity.start(getActivity(), culturalRecommendAdapter.getData().get(position).getId());
            } else {
                CulturalVideoNewActivity.start(getActivity(), culturalRecommendAdapter.getData().get(position).getId(),"");
            }
        });
    }

    private void setRefreshLayout() {
        if (refreshLayout != null) {
            // The refresh layout's own load-more stays off because paging is driven by the
            // adapter's load-more listener below.
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
            refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
            refreshLayout.setOnRefreshListener(refreshlayout -> {
                // After one second the header is closed, paging resets to page 1 in replace mode,
                // and the first page is requested again with the current region kept.
                refreshlayout.getLayout().postDelayed(() -> {
                    refreshlayout.finishRefresh();
                    refreshlayout.finishRefreshWithNoMoreData();
                    currentPage = 1;
                    isMore = false;
                    setLoadDataPage();
                }, 1000);
            });
            // Requests the next page only while pages > currentPage. With pages 3 and currentPage
            // 3 it ends load-more instead.
            culturalRecommendAdapter.setOnLoadMoreListener(() -> {
                new Handler().postDelayed(() -> {
                    if (pages > currentPage) {
                        currentPage++;
                        isMore = true;
                        setLoadDataPage();
                    } else {
                        culturalRecommendAdapter.loadMoreEnd();
                    }
                }, 1000);
            }, mViewPager);//设置监听器
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * cityId is null until a region is picked and is passed as it is. The success callback reads
     * isMore to decide whether to append or replace the result.
     */
    private void setLoadDataPage() {
        mPresenter.getCultureVideoList(cityId, 2, currentPage, 10);
    }


    @Override
    protected void setPageIsHint() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showBusinessError(ErrorBean errerMessage) {
        // Only a failure during load-more is handled: the page counter steps back so a retry
        // requests the same page. Example: page 3 fails, currentPage returns to 2, and the next
        // load-more raises it to 3 again. A failed first load or refresh leaves the list as it
        // was.
        if (culturalRecommendAdapter.isLoading()) {
            currentPage--;
            culturalRecommendAdapter.loadMoreFail();
        }
    }

    /**
     * Passes the current region ids and names to the picker. Its answer is handled in
     * onActivityResult.
     */
    private void showCityPicker() {
        AddressPickerActivity.startForResult(this, 2, "全部", provinceId, cityId,
                countyId, streetId, provinceName, cityName, countyName);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Only request code REQUEST_ADDRESS is handled. A null Intent is ignored whatever the
        // result code.
        if (requestCode == AddressPickerActivity.REQUEST_ADDRESS) {
            if (data == null) {
                return;
            }
            // RESULT_OK stores the chosen region, colours the label and shows the city name,
            // overwriting the county name that was set just before. It then clears the list and
            // reloads page 1 filtered by the new cityId.
            if (resultCode == Activity.RESULT_OK) {
                provinceId = data.getStringExtra("provinceId");
                cityId = data.getStringExtra("cityId");
                countyId = data.getStringExtra("countyId");
                streetId = data.getStringExtra("streetId");
                provinceName = data.getStringExtra("provinceName");
                cityName = data.getStringExtra("cityName");
                countyName = data.getStringExtra("countyName");
                tvOrigin.setText(countyName);
                mStrOrigin = countyId;
                tvOrigin.setTextColor(Color.parseColor("#00AB39"));
                tvOrigin.setText(cityName);
                isMore = false;
                currentPage = 1;
                culturalRecommendAdapter.replaceData(new ArrayList<>());
                setLoadDataPage();
            } else if (resultCode == 108) {
                provinceId = data.getStringExtra("provinceId");
                cityId = data.getStringExtra("cityId");
                countyId = data.getStringExtra("countyId");
                streetId = data.getStringExtra("streetId");
                provinceName = data.getStringExtra("provinceName");
                cityName = data.getStringExtra("cityName");
                countyName = data.getStringExtra("countyName");
                mStrOrigin = "";
                if (tvOrigin.getText().toString().trim().equals("筛选地区")) {
                    return;
                }
                tvOrigin.setText("筛选地区");
                tvOrigin.setTextColor(Color.parseColor("#80283348"));
                isMore = false;
                currentPage = 1;
                culturalRecommendAdapter.replaceData(new ArrayList<>());
                setLoadDataPage();
            }
        }
    }

    @Override
    public void onSuccessGetCultureVideoList(BaseModel<CulturalRecommendBean> responeModel) {
        // pages is read from the first contentPage entry, so that list must hold at least one
        // element.
        if (responeModel.getData() != null && responeModel.getData().getContentPage() != null) {
            pages = responeModel.getData().getContentPage().get(0).getPages();
            // Load-more sets isMore, so its page is appended. A refresh, region change or first
            // load replaces the list, using an empty list when the page has no items.
            if (isMore) {
                if (responeModel.getData().getContentPage().get(0).getList() != null) {
                    culturalRecommendAdapter.addData(responeModel.getData().getContentPage().get(0).getList());
                }
            } else {
                if (responeModel.getData().getContentPage().get(0).getList() != null) {
                    culturalRecommendAdapter.replaceData(responeModel.getData().getContentPage().get(0).getList());
                } else {
                    culturalRecommendAdapter.replaceData(new ArrayList<>());
                }
            }
            // Load-more ends once the last page has just loaded. Example: with pages 3, loading
            // page 3 ends it, while loading page 2 completes it and keeps it enabled. With pages 0
            // load-more stays enabled, and the next attempt finds pages not above currentPage and
            // ends it.
            if (pages == currentPage) {
                culturalRecommendAdapter.loadMoreEnd();
            } else {
                culturalRecommendAdapter.loadMoreComplete();
                culturalRecommendAdapter.setEnableLoadMore(true);//打开上啦加载功能
            }
        }
    }
}
