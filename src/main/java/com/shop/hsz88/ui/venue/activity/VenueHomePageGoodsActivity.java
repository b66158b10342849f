/*
 * Lists a venue's recommended goods in a two-column staggered grid, with pull-to-refresh, paged
 * load-more and two sort headers that toggle. initData reads the venue id, builds the adapter and
 * the sort listeners, sets up the refresh callbacks and then requests page 1. Every request goes
 * through setLoadDataPage, which sends currentPage, the sort code in TabType and venueId to the
 * presenter. onVenueGoodsListSuccess then appends or replaces rows according to isMore and decides
 * whether more pages remain. currentPage, isMore, pages and TabType are shared by all these paths
 * and are reset together whenever the list restarts at page 1.
 */
package com.shop.hsz88.ui.venue.activity;

import android.content.Context;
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
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseMvpActivity;
import com.shop.hsz88.base.ErrorBean;
import com.shop.hsz88.ui.detail.CommodityDetailActivity;
import com.shop.hsz88.ui.venue.adapter.VenueDetailGoodAdapter;
import com.shop.hsz88.ui.venue.bean.VenueGoodsBean;
import com.shop.hsz88.ui.venue.present.VenueGoodsListPresent;
import com.shop.hsz88.ui.venue.view.VenueGoodsListView;
import com.shop.hsz88.widgets.CustomLoadMoreView;

import java.util.ArrayList;

//场馆首页精品推荐列表
public class VenueHomePageGoodsActivity extends BaseMvpActivity<VenueGoodsListPresent> implements VenueGoodsListView {

    @BindView(R.id.rv_goods_list)
    RecyclerView rvContent;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private VenueDetailGoodAdapter mFeaturesGoodAdapter;
    /**
     * The page number sent with the next request, counting from 1. Load-more raises it and every
     * restart sets it back to 1.
     */
    private int currentPage = 1;//当前页面
    private String venueId;
    /**
     * Set true by load-more so that the next response is appended. Every restart sets it false so
     * that the response replaces the rows.
     */
    private boolean isMore = false;
    /**
     * Total page count from the latest response; it stays 0 until the first response arrives.
     */
    private int pages;
    /**
     * This screen's own sort, so each instance opens unsorted. 0 means no sort has been picked
     * yet. ll_hot toggles between 1 and 2, and ll_sales_volume toggles between 3 and 4.
     */
    private int TabType=0;//1：按销量正排序，2:逆排序;3:按热度排序，4:逆排序
    private ImageView tv_hot_fx;
    private TextView tv_hot;
    private LinearLayout ll_hot;
    private LinearLayout ll_sales_volume;
    private TextView tv_sales_volume;
    private ImageView iv_sales_volume_fx;

    @Override
    protected VenueGoodsListPresent createPresenter() {
        return new VenueGoodsListPresent(this);
    }

    /**
     * Stores the id under "venueId", the key that initData reads.
     */
    public static void start(Context mContext,String id) {
        Intent intent = new Intent(mContext, VenueHomePageGoodsActivity.class);
        intent.putExtra("venueId",id);
        mContext.startActivity(intent);
    }
    @Override
    protected void initData() {
        setStatusBarColor(false,true, R.color.mine_bg);
        // Load-more starts switched off. It is turned on only in onVenueGoodsListSuccess, once a
        // page arrives that is not the last one.
        refreshLayout.setEnableLoadMore(false);
        Intent intent = getIntent();
        if (intent !=null){
            venueId = intent.getStringExtra("venueId");
        }
        // FeaturesData must run before setRefreshLayout, because setRefreshLayout attaches the
        // load-more listener to the adapter that FeaturesData creates. In the reverse order that
        // adapter would still be null.
        FeaturesData();
        setRefreshLayout();
        refreshData();
    }
    /**
     * 刷新界面
     */
    private void setRefreshLayout() {
        if (refreshLayout != null) {
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
            refreshLayout.setRefreshHeader(new ClassicsHeader(this));
            // After a 200 ms delay the header closes and the list restarts at page 1 under the
            // current sort. isMore is false, so the response replaces the rows.
            refreshLayout.setOnRefreshListener(refreshlayout -> refreshlayout.getLayout().postDelayed(() -> {
                refreshlayout.finishRefresh();
                refreshlayout.finishRefreshWithNoMoreData();
                currentPage = 1;
                isMore = false;
                setLoadDataPage(TabType);
            }, 200));

            // Example: with pages 3 and currentPage 1, scrolling to the end requests page 2 with
            // isMore true. At currentPage 3 the check fails, and the footer shows that no more
            // data remains.
            mFeaturesGoodAdapter.setOnLoadMoreListener(() -> new Handler().postDelayed(() -> {
                if (pages > currentPage) {
                    currentPage += 1;
                    isMore = true;
                    setLoadDataPage(TabType);
                } else {
                    mFeaturesGoodAdapter.loadMoreEnd();
                }
            }, 200), rvContent);
        }
    }

    private void FeaturesData() {
        // 设置布局管理器
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        rvContent.setLayoutManager(layoutManager);
        //设置适配器
        mFeaturesGoodAdapter = new VenueDetailGoodAdapter();
        mFeaturesGoodAdapter.bindToRecyclerView(rvContent);
        rvContent.setAdapter(mFeaturesGoodAdapter);
        mFeaturesGoodAdapter.disableLoadMoreIfNotFullPage();
        // The empty view is attached to the RecyclerView's parent and appears while the adapter
        // has no rows.
        mFeaturesGoodAdapter.setEmptyView(R.layout.layout_empty_view, (ViewGroup) rvContent.getParent());
        mFeaturesGoodAdapter.setLoadMoreView(new CustomLoadMoreView());
        //设置Item的点击事件
        mFeaturesGoodAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Reads the goods id, the own-sale flag and the store id from the clicked row, then
            // opens the goods detail screen.
            CommodityDetailActivity.start(VenueHomePageGoodsActivity.this,mFeaturesGoodAdapter.getData().get(position).getGoodsId(),mFeaturesGoodAdapter.getData().get(position).getOwnSale(),mFeaturesGoodAdapter.getData().get(position).getStoreId());

        });
        // These header views are looked up here directly, not through the binding, so they exist
        // only after this method has run.
        ll_hot =(LinearLayout)findViewById(R.id.ll_hot);
        ll_sales_volume =(LinearLayout)findViewById(R.id.ll_sales_volume);
        tv_hot =(TextView)findViewById(R.id.tv_hot);
        tv_sales_volume =(TextView)findViewById(R.id.tv_sales_volume);
        tv_hot_fx =(ImageView)findViewById(R.id.tv_hot_fx);
        iv_sales_volume_fx =(ImageView)findViewById(R.id.iv_sales_volume_fx);
        ll_hot.setOnClickListener(new View.OnClickListener() {//销量
            @Override
            public void onClick(View view) {
                // Every click restarts at page 1 with isMore false and clears the rows. Coming
                // from 0, 3 or 4, the first click picks 2 and moves the highlight colour and icons
                // onto this header; after that, clicks switch between 2 and 1. Example: 0 → 2 → 1
                // → 2.
                if (TabType==1){
                    TabType=2;
                    isMore = false;
                    currentPage = 1;
                    setLoadDataPage(TabType);
                    mFeaturesGoodAdapter.replaceData(new ArrayList<>());
                    tv_hot_fx.setImageResource(R.mipmap.icon_price_des);
                }else if (TabType==2){
                    TabType=1;
                    isMore = false;
                    currentPage = 1;
                    tv_hot_fx.setImageResource(R.mipmap.icon_price_asc);
                    mFeaturesGoodAdapter.replaceData(new ArrayList<>());
                    setLoadDataPage(TabType);
                }else {
                    TabType=2;
                    isMore = false;
                    currentPage = 1;
                    setLoadDataPage(TabType);
                    mFeaturesGoodAdapter.replaceData(new ArrayList<>());
                    tv_hot.setTextColor(Color.parseColor("#00AB39"));
                    tv_hot_fx.setImageResource(R.mipmap.icon_price_des);
                    iv_sales_volume_fx.setImageResource(R.mipmap.icon_price_normal);
                    tv_sales_volume.setTextColor(Color.parseColor("#80283348"));
                }
            }
        });
        ll_sales_volume.setOnClickListener(new View.OnClickListener() {//热度
            @Override
            public void onClick(View view) {
                // Works like the other header. The first click from any other sort picks 4 and
                // moves the highlight here; after that, clicks switch between 4 and 3.
                if (TabType==3){
                    TabType=4;
                    isMore = false;
                    currentPage = 1;
                    iv_sales_volume_fx.setImageResource(R.mipmap.icon_price_des);
                    mFeaturesGoodAdapter.replaceData(new ArrayList<>());
                    setLoadDataPage(TabType);
                }else if (TabType==4){
                    TabType=3;
                    isMore = false;
                    currentPage = 1;
                    iv_sales_volume_fx.setImageResource(R.mipmap.icon_price_asc);
                    mFeaturesGoodAdapter.replaceData(new ArrayList<>());
                    setLoadDataPage(TabType);
                }else {
                    TabType=4;
                    isMore = false;
                    currentPage = 1;
                    setLoadDataPage(TabType);
                    mFeaturesGoodAdapter.replaceData(new ArrayList<>());
                    tv_hot.setTextColor(Color.parseColor("#80283348"));
                    iv_sales_volume_fx.setImageResource(R.mipmap.icon_price_des);
                    tv_hot_fx.setImageResource(R.mipmap.icon_price_normal);
                    tv_sales_volume.setTextColor(Color.parseColor("#00AB39"));
                }
            }
        });

    }

    /**
     * Starts from page 1 under the sort that TabType holds, the one the screen shows.
     */
    private void refreshData() {
        currentPage = 1;
        setLoadDataPage(TabType);
    }
    /**
     * , 1：按销量正排序
     * 2:逆排序;
     * 3:按热度排序
     * 4:逆排序
     * @param page
     */
    private void setLoadDataPage(int page) {
        // The parameter named page carries the sort code, from 0 to 4. The page actually sent is
        // currentPage, and the last argument is the fixed string "0".
        mPresenter.GoodsListByVenueId(currentPage,page,venueId,"0");
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_venue_home_page_goods;
    }


    @OnClick({R.id.top_view_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.top_view_back) {
            finish();
        }
    }


    @Override
    public void onVenueGoodsListSuccess(BaseModel<VenueGoodsBean> goodsBeanBaseModel) {
        if (goodsBeanBaseModel != null) {
            // pages is updated on every response, so load-more always compares against the latest
            // total.
            pages = goodsBeanBaseModel.getData().getTotalPage();
            if (isMore) {
                mFeaturesGoodAdapter.addData(goodsBeanBaseModel.getData().getList());
            } else {
                // A replaced list scrolls back to the top, so a new sort or a refresh starts at
                // its first row.
                rvContent.scrollToPosition(0);
                mFeaturesGoodAdapter.replaceData(goodsBeanBaseModel.getData().getList());
            }
            // Load-more ends only when the two values are equal. Example: totalPage 3 with
            // currentPage 3 ends it. An empty result gives totalPage 0, which is not 1, so
            // load-more is enabled; the next load-more check (0 > 1 fails) then ends it.
            if (pages == currentPage) {
                mFeaturesGoodAdapter.loadMoreEnd();
            } else {
                mFeaturesGoodAdapter.loadMoreComplete();
                mFeaturesGoodAdapter.setEnableLoadMore(true);
            }
        }

    }

    @Override
    public void showBusinessError(ErrorBean errorBean) {
        // Only a failed load-more is rolled back. currentPage returns to the last page that
        // loaded, so a retry asks for the same page again. A failed first page or refresh leaves
        // the state unchanged.
        if (mFeaturesGoodAdapter.isLoading()) {
            currentPage--;
            mFeaturesGoodAdapter.loadMoreFail();
        }
    }
}
