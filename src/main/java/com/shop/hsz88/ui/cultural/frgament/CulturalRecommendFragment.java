/*
 * Shows one content column as a two-column staggered feed of article and video items, with a
 * horizontal topic strip above it and an area filter. Every load goes through the presenter with
 * columnId, currentPage and mStrOrigin, and the answer comes back in onSuccessCultureColumnList or
 * showBusinessError. currentPage, pages and isMore are shared paging state. They are reset to 1
 * and false before a fresh load and advanced before a load-more, and the response handler reads
 * them to choose between replacing and appending. Column "-1" needs a user token; without one the
 * login prompt is shown instead of the list until setLoginData runs.
 */
package com.shop.hsz88.ui.cultural.frgament;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.shop.hsz88.R;
import com.shop.hsz88.addresspicker.AddressPickerActivity;
import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseMvpFragment;
import com.shop.hsz88.base.ErrorBean;
import com.shop.hsz88.base.QdzApplication;
import com.shop.hsz88.ui.common.LoginActivity;
import com.shop.hsz88.ui.cultural.activity.CulturalContextActivity;
import com.shop.hsz88.ui.cultural.activity.CulturalTopicActivity;
import com.shop.hsz88.ui.cultural.activity.CulturalVideoActivity;
import com.shop.hsz88.ui.cultural.activity.CulturalVideoNewActivity;
import com.shop.hsz88.ui.cultural.adapter.CulturalRecommendAdapter;
import com.shop.hsz88.ui.cultural.adapter.CulturalRecommendLabelAdapter;
import com.shop.hsz88.ui.cultural.bean.CulturalRecommendBean;
import com.shop.hsz88.ui.cultural.bean.CulturalRecommendLabelBean;
import com.shop.hsz88.ui.cultural.present.CulturalRecommendPresent;
import com.shop.hsz88.ui.cultural.view.CulturalRecommendView;
import com.shop.hsz88.ui.home.adapter.HorizontalScrollBarDecoration;
import com.shop.hsz88.utils.MyAppUtils;
import com.shop.hsz88.widgets.CustomLoadMoreView;
import com.shop.hsz88.widgets.GallerySnapHelper;
import com.tencent.mm.opensdk.utils.Log;

import java.util.ArrayList;

/**
 * mPresenter, used throughout, is inherited from BaseMvpFragment and is built by createPresenter.
 */
public class CulturalRecommendFragment extends BaseMvpFragment<CulturalRecommendPresent> implements CulturalRecommendView {


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Despite its name this is the content feed list, laid out as a two-span vertical staggered
     * grid in setData.
     */
    @BindView(R.id.rv_goods_list)
    RecyclerView mViewPager;
    @BindView(R.id.rl_no_login)
    RelativeLayout rl_no_login;
    @BindView(R.id.rv_labels)
    RecyclerView rv_labels;
    @BindView(R.id.ll_topic)
    LinearLayout ll_topic;
    @BindView(R.id.ll_topic_mine)
    LinearLayout ll_topic_mine;
    @BindView(R.id.ll_origin)
    LinearLayout ll_origin;
    @BindView(R.id.tv_origin)
    TextView tvOrigin;
    @BindView(R.id.iv_origin)
    ImageView iv_origin;
    /**
     * Created and attached once; the null check in setTopicAdapter stops a second helper being
     * attached when setLoginData reruns the topic setup.
     */
    GallerySnapHelper gridSnapHelper;
    /**
     * Total page count taken from the last response; compared with currentPage to decide whether
     * load-more continues.
     */
    private int pages;
    /**
     * One-based page number of the next or pending request; raised before a load-more and lowered
     * again by showBusinessError when that load-more fails, so a retry asks for the same page.
     */
    private int currentPage = 1;
    /**
     * True while the pending request is a load-more, so its response is appended rather than
     * replacing the list.
     */
    private boolean isMore = false;
    private String columnId;
    /**
     * Only countyName has the "" initializer; the rest start as null. All are filled from the
     * address picker result and handed back to the picker when it is reopened.
     */
    private String provinceId, cityId, countyId, streetId, provinceName, cityName, countyName = "";
    /**
     * Area filter sent with every request: the picked cityId, or "" when no area is chosen.
     */
    private String mStrOrigin = "";

    @Override
    protected CulturalRecommendPresent createPresenter() {
        return new CulturalRecommendPresent(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cultural_recommend;
    }

    @Override
    protected void initData() {
        // For column "-1" the first request is sent here only when a token exists; for any other
        // column it is sent from initAdapter.
        Bundle bundle = getArguments();
        if (bundle != null) {
            columnId = bundle.getString("columnId");
            if (columnId.equals("-1")) {
                if (TextUtils.isEmpty(MyAppUtils.getUserToken())) {
                    rl_no_login.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                } else {
                    setLoadDataPage();
                }
            }
        }
        initAdapter();

    }

    private CulturalRecommendAdapter culturalRecommendAdapter;
    private CulturalRecommendLabelAdapter culturalRecommendLabelAdapter;

    /**
     * Order matters: setData creates culturalRecommendAdapter, which setRefreshLayout then
     * registers its load-more listener on.
     */
    private void initAdapter() {
        setData();
        setRefreshLayout();
        if (!columnId.equals("-1")) {
            setLoadDataPage();
        }
    }


    private void setData() {

        //视频带话题
        setTopicAdapter();
        //产地筛选
        ll_origin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCityPicker();
            }
        });
        StaggeredGridLayoutManager staggeredGridLayoutManager=new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        mViewPager.setLayoutManager(staggeredGridLayoutManager);
        culturalRecommendAdapter = new CulturalRecommendAdapter();
        culturalRecommendAdapter.bindToRecyclerView(mViewPager);
        mViewPager.setAdapter(culturalRecommendAdapter);
        culturalRecommendAdapter.disableLoadMoreIfNotFullPage();
        culturalRecommendAdapter.setEmptyView(R.layout.layout_empty_view, (ViewGroup) mViewPager.getParent());
        culturalRecommendAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Type 1 opens the article page. Any other type opens a video page: the older video screen
        // with the thumbnail for column "-1", and the newer one with the columnId for every other
        // column.
        culturalRecommendAdapter.setOnItemClickListener((adapter, view, position) -> {
            //判断是图文还是视频
            if (culturalRecommendAdapter.getData().get(position).getType() == 1) {
                CulturalContextActivity.start(getActivity(), culturalRecommendAdapter.getData().get(position).getId());
            } else {
                if (columnId.equals("-1")) {
                    CulturalVideoActivity.start(getActivity(), culturalRecommendAdapter.getData().get(position).getId(), culturalRecommendAdapter.getData().get(position).getThumbnail());
                } else {
                    CulturalVideoNewActivity.start(getActivity(), culturalRecommendAdapter.getData().get(position).getId(), columnId);

                }
            }

        });
    }

    /**
     * Defers the topic list setup to the first layout pass of ll_topic_mine, because its width is
     * not known until then. Each call builds a new label adapter, so a later call drops topics
     * loaded into the previous one.
     */
    private void setTopicAdapter() {
        ll_topic_mine.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Two spans in horizontal orientation give two rows of topics that scroll
                // sideways.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(QdzApplication.mContext, 2);
                gridLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                rv_labels.setLayoutManager(gridLayoutManager);
                //计算rv的真实宽度和padding,决定adapter每项的宽度
                int width = (int) (ll_topic_mine.getWidth() -getResources().getDimension(R.dimen.dp_12));
                culturalRecommendLabelAdapter = new CulturalRecommendLabelAdapter(width / 2);
                rv_labels.setAdapter(culturalRecommendLabelAdapter);
                if (gridSnapHelper == null) {
                    gridSnapHelper = new GallerySnapHelper();
                    gridSnapHelper.attachToRecyclerView(rv_labels);
                }
                culturalRecommendLabelAdapter.setOnItemClickListener((adapter, view, position) -> {
                    CulturalTopicActivity.start(getActivity(), culturalRecommendLabelAdapter.getData().get(position).getName(), culturalRecommendLabelAdapter.getData().get(position).getId());
                });
                // Removing the listener makes the setup run once per call; otherwise every
                // relayout would replace the adapter.
                ll_topic_mine.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    private void setRefreshLayout() {
        if (refreshLayout != null) {
            // The refresh layout's own load-more stays off; paging is driven by the adapter's
            // load-more below.
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
            refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));

            refreshLayout.setOnRefreshListener(refreshLayout -> {
                // After a one-second delay the header is closed and the feed reloads from page 1
                // in replace mode.
                refreshLayout.getLayout().postDelayed(() -> {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishRefreshWithNoMoreData();
                    currentPage = 1;
                    isMore = false;
                    setLoadDataPage();
                }, 1000);
            });
            culturalRecommendAdapter.setOnLoadMoreListener(() -> {
                new Handler().postDelayed(() -> {
                    // Example: with pages 3 and currentPage 2, page 3 is requested with isMore
                    // true. Its response then finds pages equal to currentPage and ends load-more.
                    if (pages > currentPage) {
                        currentPage++;
                        isMore = true;
                        setLoadDataPage();
                        // The response handler ends or re-enables load-more itself.
                    } else {
                        //数据全部加载完毕
                        culturalRecommendAdapter.loadMoreEnd();
                    }
                }, 1000);
            }, mViewPager);
        }
    }

    /**
     * Every resume with a token reloads column "-1" from page 1; for other columns setLoginData
     * does nothing.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(MyAppUtils.getUserToken())) {
            setLoginData(columnId);
        }
    }

    /**
     * Switches the screen from the login prompt to the feed, and reruns the topic setup so the
     * label adapter is rebuilt once the strip has a width.
     */
    public void setLoginData(String columnId) {
        if (columnId.equals("-1")) {
            // Reloads from page 1 so the response replaces the list. The area filter is kept.
            currentPage = 1;
            isMore = false;
            mPresenter.getCultureColumnList(columnId, currentPage, mStrOrigin);
            refreshLayout.setVisibility(View.VISIBLE);
            rl_no_login.setVisibility(View.GONE);
            setTopicAdapter();
        }
    }

    /**
     * Sends whatever paging and filter state is current, so callers set currentPage and isMore
     * before calling it.
     */
    private void setLoadDataPage() {
        mPresenter.getCultureColumnList(columnId, currentPage, mStrOrigin);
        Log.d("文化馆", "开始请求数据" + columnId);
    }

    //选择城市
    private void showCityPicker() {
        // The previous selection is passed back in, and the result arrives in onActivityResult.
        AddressPickerActivity.startForResult(this, 2, "全部",
                provinceId, cityId, countyId, streetId,
                provinceName, cityName, countyName);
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

    /**
     * Only a failed load-more undoes paging: the page steps back and the adapter shows its failed
     * state. Errors on a first load or on a refresh leave the state unchanged.
     */
    @Override
    public void showBusinessError(ErrorBean error) {
        if (culturalRecommendAdapter.isLoading()) {
            currentPage--;
            culturalRecommendAdapter.loadMoreFail();
        }
    }

    @Override
    public void onSuccessCultureColumnList(BaseModel<CulturalRecommendBean> baseModel) {
        if (baseModel.getData() != null) {
            if (baseModel.getData().getTopicList() != null) {
                //用户的话题数量
                if (baseModel.getData().getTopicList().size() > 4) {
                    ll_topic.setVisibility(View.VISIBLE);
                    //包含更多话题，滚动条
                    rv_labels.setPadding(0, 0, 0, (int) getResources().getDimension(R.dimen.dp_20));
                    // The count check keeps repeated responses from stacking several scroll bar
                    // decorations.
                    if (rv_labels.getItemDecorationCount() == 0) {
                        rv_labels.addItemDecoration(new HorizontalScrollBarDecoration());
                    }
                } else if (baseModel.getData().getTopicList().size() == 0) {
                    //话题数量为0
                    ll_topic.setVisibility(View.GONE);
                } else {
                    //不超过4个话题
                    ll_topic.setVisibility(View.VISIBLE);
                    rv_labels.setPadding(0, 0, 0, (int) getResources().getDimension(R.dimen.dp_10));

                }
                //设置话题
                culturalRecommendLabelAdapter.replaceData(baseModel.getData().getTopicList());
            } else {
                ll_topic.setVisibility(View.GONE);
                culturalRecommendLabelAdapter.setNewData(new ArrayList<>());
            }
            if (baseModel.getData().getContentPage() != null) {
                // Only the first entry of contentPage is read, for both the page count and the
                // items.
                pages = baseModel.getData().getContentPage().get(0).getPages();

                if (isMore) {
                    //获取更多数据
                    if (baseModel.getData().getContentPage().get(0).getList() != null) {
                        culturalRecommendAdapter.addData(baseModel.getData().getContentPage().get(0).getList());
                    }
                } else {
                    //第一次加载数据
                    if (baseModel.getData().getContentPage().get(0).getList() != null) {
                        // A null item list on a fresh load still clears the feed, so results from
                        // an earlier filter do not linger.
                        culturalRecommendAdapter.replaceData(baseModel.getData().getContentPage().get(0).getList());
                    } else {
                        culturalRecommendAdapter.replaceData(new ArrayList<>());
                    }
                }
                //如果总页数和当前加载的页数相等，那么数据加载完毕
                if (pages == currentPage) {
                    //数据全部加载完毕
                    culturalRecommendAdapter.loadMoreEnd();
                } else {
                    //成功获取更多数据
                    culturalRecommendAdapter.loadMoreComplete();
                    culturalRecommendAdapter.setEnableLoadMore(true);
                }
            }

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The address branch is taken only when data is present. Otherwise resultCode 5 routes to
        // setLoginData("-1"), the code that the login button sends as its extra.
        if (requestCode == AddressPickerActivity.REQUEST_ADDRESS && data != null) {
            // 选择查询地区
            if (resultCode == Activity.RESULT_OK) {
                provinceId = data.getStringExtra("provinceId");
                cityId = data.getStringExtra("cityId");
                countyId = data.getStringExtra("countyId");
                streetId = data.getStringExtra("streetId");
                provinceName = data.getStringExtra("provinceName");
                cityName = data.getStringExtra("cityName");
                countyName = data.getStringExtra("countyName");
                tvOrigin.setText(countyName);
                // The filter uses the city id rather than the county id, and the label ends up
                // showing the city name.
                mStrOrigin = cityId;
                tvOrigin.setText(cityName);
                tvOrigin.setTextColor(Color.parseColor("#00AB39"));
                //清空数据重新请求
                isMore = false;
                currentPage = 1;
                //重置adapter
                culturalRecommendAdapter.replaceData(new ArrayList<>());
                setLoadDataPage();
            } else if (resultCode == 108) {
                //定位
                provinceId = data.getStringExtra("provinceId");
                cityId = data.getStringExtra("cityId");
                countyId = data.getStringExtra("countyId");
                streetId = data.getStringExtra("streetId");
                provinceName = data.getStringExtra("provinceName");
                cityName = data.getStringExtra("cityName");
                countyName = data.getStringExtra("countyName");
                // Result code 108 clears the area filter but still stores the returned ids and
                // names for the next picker launch.
                mStrOrigin = "";
                // If the label already shows its default text, no filter was active, so the reload
                // is skipped.
                if (tvOrigin.getText().toString().trim().equals("筛选地区")) {
                    return;
                } else {
                    tvOrigin.setText("筛选地区");
                    tvOrigin.setTextColor(Color.parseColor("#80283348"));
                    //清空数据重新请求
                    isMore = false;
                    currentPage = 1;
                    //重置adapter
                    culturalRecommendAdapter.replaceData(new ArrayList<>());
                    setLoadDataPage();
                }

            }
        } else if (resultCode == 5) {
            setLoginData("-1");
        }
    }

    /**
     * Opens the login screen with code 5 and request code 0. A result code of 5 then reaches
     * setLoginData through onActivityResult.
     */
    @OnClick({R.id.btn_go})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_go:
                if (getActivity() != null) {
                    Intent intent = new Intent(QdzApplication.mContext, LoginActivity.class);
                    intent.putExtra("code", 5);
                    startActivityForResult(intent, 0);
                }
                break;
            default:
                break;
        }
    }

}
