/*
 * Runs a themed product screen with a banner carousel, a row of up to five navigation tiles, and a
 * two-column goods list that can be sorted and filtered by county. initData reads themeId and type
 * from the intent, builds the goods list and refresh handling, then PostData asks the presenter
 * for the banner, the tiles and the first page of goods. The presenter answers through
 * onSuccessMinuteBanner, onSuccessMinuteAreas, onSuccessGoodAreas and showBusinessError.
 * currentPage, isMore, TabType and countyName are shared by every goods request. Each sort or
 * filter change sets currentPage back to 1 and isMore to false before requesting, so the reply
 * replaces the list instead of appending to it.
 */
package com.shop.hsz88.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.shop.hsz88.base.BaseMvpActivity;
import com.shop.hsz88.base.ErrorBean;
import com.shop.hsz88.base.QdzApplication;
import com.shop.hsz88.ui.actives.spokesperson.ActiveSpokePersonActivity;
import com.shop.hsz88.ui.cultural.activity.CulturalSearchActivity;
import com.shop.hsz88.ui.detail.CommodityDetailActivity;
import com.shop.hsz88.ui.home.adapter.FeaturesGoodAdapter;
import com.shop.hsz88.ui.home.adapter.FeaturesModulePagerAdapter;
import com.shop.hsz88.ui.home.adapter.MinuteBannerAdapter;
import com.shop.hsz88.ui.home.bean.MinuteThemeAreas;
import com.shop.hsz88.ui.home.bean.MinuteThemeBanner;
import com.shop.hsz88.ui.home.bean.ThemeGoodBean;
import com.shop.hsz88.ui.home.present.FeaturesPresent;
import com.shop.hsz88.ui.home.view.FeaturesView;
import com.shop.hsz88.ui.shop.ShopHomeActivity;
import com.shop.hsz88.utils.MyLog;
import com.shop.hsz88.utils.ResourUtils;
import com.shop.hsz88.utils.UrlUtils;
import com.shop.hsz88.widgets.CustomLoadMoreView;
import com.shop.hsz88.widgets.MyRecyclerView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.util.BannerUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeaturesActivity
        extends BaseMvpActivity<FeaturesPresent>
        implements FeaturesView {

    /**
     * Holds the two-column goods list that FeaturesData sets up, not a pager.
     */
    @BindView(R.id.rc_features)
    RecyclerView mViewPager;
    /**
     * Holds the navigation tiles that HomeIteme builds from the areas reply.
     */
    @BindView(R.id.features_view)
    MyRecyclerView gridView;
    @BindView(R.id.item_banner)
    Banner mBanner;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_origin)
    TextView tvOrigin;//地址
    @BindView(R.id.tv_sales_volume)
    TextView tv_sales_volume;//销量
    @BindView(R.id.tv_comprehensive)
    TextView tv_comprehensive;//综合
    @BindView(R.id.iv_price)
    ImageView iv_price;//价格图标
    @BindView(R.id.tv_price)
    TextView tv_price;//价格
    @BindView(R.id.ll_home_search)
    LinearLayout llHomeSearch;//搜索
    private GridLayoutManager mGridLayoutManager;
    private FeaturesGoodAdapter mFeaturesGoodAdapter;
    /**
     * Replaced by reference in onSuccessMinuteAreas, so it always points at the latest areas reply
     * and not at a private copy.
     */
    List<MinuteThemeAreas> mData = new ArrayList<>();
    private FeaturesModulePagerAdapter mFeaturesModulePagerAdapter;
    /**
     * select records which header tab is highlighted (0 comprehensive, 1 sales, 2 price). It lets
     * repeat taps on the first two tabs be ignored.
     */
    private int themeId, select = 0;
    /**
     * pageSize is sent with every goods request. currentPage starts at 1. pageCount is the page
     * total from the last goods reply and decides whether load-more fetches again.
     */
    private int pageSize = 12, currentPage = 1, pageCount;
    /**
     * This screen's own paging and sort: each instance starts in the default order.
     */
    private boolean isMore = false, isDesc = true;
    /**
     * Sort mode for goods requests: 0 comprehensive, 1 sales descending, 2 price ascending, 3
     * price descending. It starts at 0.
     */
    private int TabType;
    /**
     * Filled from the address picker's result and passed back to it, so the picker reopens on the
     * last choice. countyName also goes out with every goods request.
     */
    private String cityId, cityName, provinceId, provinceName, countyId, countyName = "", streetId, streetName;
    private String type;

    public int[] TAG = {0, 1, 2};


    @Override
    protected int getLayoutId() {
        return R.layout.activity_features;
    }

    @Override
    protected FeaturesPresent createPresenter() {
        return new FeaturesPresent(this);
    }

    /**
     * A type of "4" makes PostData and postGoodData use the active-theme requests instead of the
     * regular ones.
     */
    public static void createFeatures(Context context, int themeId, String type) {
        Intent intent = new Intent(context, FeaturesActivity.class);
        intent.putExtra("themeId", themeId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Leaves type null, so this screen uses the regular theme requests.
     */
    public static void createFeatures(Context context, int themeId) {
        Intent intent = new Intent(context, FeaturesActivity.class);
        intent.putExtra("themeId", themeId);
        context.startActivity(intent);
    }


    @Override
    protected void initData() {
        setStatusBarColor(false, true, R.color.white);
        // The refresh layout never pages. Paging is driven by the goods adapter's load-more
        // listener set in setRefreshLayout.
        refreshLayout.setEnableLoadMore(false);
        Intent intent = getIntent();
        // Without an intent nothing is built or requested.
        if (intent == null) {
            return;
        }
        // themeId falls back to 0 when the extra is missing.
        themeId = intent.getIntExtra("themeId", 0);
        type = intent.getStringExtra("type");
        tvOrigin.setText("产地");
        // FeaturesData must run before setRefreshLayout, because setRefreshLayout registers
        // load-more on mFeaturesGoodAdapter, which FeaturesData creates. In the other order that
        // call would hit a null adapter.
        FeaturesData();
        setRefreshLayout();
        mBanner.addBannerLifecycleObserver(this);
        // Requests go out last so the replies find the goods adapter already in place.
        PostData();
    }

    /**
     * Used both for the first load and for pull-to-refresh. It requests the banner, the tiles and
     * the goods page for the current TabType. With no presenter it does nothing.
     */
    private void PostData() {
        if (mPresenter == null) {
            return;
        }
        if (type != null && type.equals("4")) {
            // Integer.valueOf(type) is always 4 here, because this branch only runs when type
            // equals "4".
            mPresenter.getMinuteActiveThemeBanner(themeId, Integer.valueOf(type));//微主题Banner
            mPresenter.getMinuteActiveThemeAreas(themeId, Integer.valueOf(type));//微主题导航区域
        }else {
            mPresenter.getMinuteThemeBanner(themeId);//微主题Banner
            mPresenter.getMinuteThemeAreas(themeId);//微主题导航区域
        }

        postGoodData(TabType);

    }

    //商品列表
    public void postGoodData(int tabType) {
        // All four branches differ only in the order and sort field. The second argument is "3"
        // for type "4" and "1" otherwise. For example, TabType 2 with a null type sends (themeId,
        // "1", "asc", "marketPrice", countyName, currentPage, 12). A tabType outside 0 to 3 sends
        // nothing.
        switch (tabType) {
            case 0://综合
                if (type != null && type.equals("4")) {
                    mPresenter.getMinuteThemeGood(String.valueOf(themeId), "3", "", "", countyName, currentPage, pageSize);
                } else {
                    mPresenter.getMinuteThemeGood(String.valueOf(themeId), "1", "", "", countyName, currentPage, pageSize);
                }
                break;
            case 1://销量
                if (type != null && type.equals("4")) {
                    mPresenter.getMinuteThemeGood(String.valueOf(themeId), "3", "desc", "storeSaleCount", countyName, currentPage, pageSize);
                } else {
                    mPresenter.getMinuteThemeGood(String.valueOf(themeId), "1", "desc", "storeSaleCount", countyName, currentPage, pageSize);
                }
                break;
            case 2://价格升序
                if (type != null && type.equals("4")) {
                    mPresenter.getMinuteThemeGood(String.valueOf(themeId), "3", "asc", "marketPrice", countyName, currentPage, pageSize);
                } else {
                    mPresenter.getMinuteThemeGood(String.valueOf(themeId), "1", "asc", "marketPrice", countyName, currentPage, pageSize);
                }
                break;

            case 3://价格降序
                if (type != null && type.equals("4")) {
                    mPresenter.getMinuteThemeGood(String.valueOf(themeId), "3", "desc", "marketPrice", countyName, currentPage, pageSize);
                } else {
                    mPresenter.getMinuteThemeGood(String.valueOf(themeId), "1", "desc", "marketPrice", countyName, currentPage, pageSize);
                }
                break;
        }
    }

    /**
     * The column count is the tile count capped at five, and only the first five tiles are shown.
     * For example, 3 areas give 3 columns, and 8 areas give 5 columns showing items 0 to 4.
     * onSuccessMinuteAreas calls this only with a non-empty list, which keeps the span count at 1
     * or more.
     */
    private void HomeIteme(List<MinuteThemeAreas> listData) {
        if (listData.size() >= 5) {
            mGridLayoutManager = new GridLayoutManager(QdzApplication.mContext, 5);
        } else {
            mGridLayoutManager = new GridLayoutManager(QdzApplication.mContext, listData.size());
        }
        gridView.setLayoutManager(mGridLayoutManager);
        // Keeps the tile grid from taking scroll gestures of its own inside the page.
        gridView.setNestedScrollingEnabled(false);
        List<MinuteThemeAreas> results;
        if (listData.size() > 5) {
            // subList is a view backed by listData, not a copy.
            results = listData.subList(0, 5);
        } else {
            results = listData;
        }

        mFeaturesModulePagerAdapter = new FeaturesModulePagerAdapter(R.layout.item_features_content, results);
        gridView.setAdapter(mFeaturesModulePagerAdapter);
        mFeaturesModulePagerAdapter.bindToRecyclerView(gridView);

        // Each tap dispatches on the tile's linkType. 1 opens the theme goods list with the tile's
        // id, name and this screen's type. 2 opens the shop home for the supplier. 3 follows the
        // link URL. Any other value does nothing.
        mFeaturesModulePagerAdapter.setOnItemClickListener((adapter, view, position) -> {
            switch (mFeaturesModulePagerAdapter.getData().get(position).getLinkType()) {
                case 1:
                    String title = mFeaturesModulePagerAdapter.getData().get(position).getName();
                    ThemeGoodActivity.createThemeGood(FeaturesActivity.this, mFeaturesModulePagerAdapter.getData().get(position).getId(), title, this.type);
                    break;
                case 2:
                    ShopHomeActivity.start(FeaturesActivity.this, mFeaturesModulePagerAdapter.getData().get(position).getSupplierId());
                    break;
                case 3:
                    String title1 = mFeaturesModulePagerAdapter.getData().get(position).getName();
                    String linkUrl = mFeaturesModulePagerAdapter.getData().get(position).getLinkUrl();
                    // Spokesman links open the native spokesperson screen with the link's id
                    // parameter, or an empty id if it has none. Other URLs are passed to UrlUtils.
                    if (linkUrl != null && linkUrl.contains("#/pages/activity/spokesman/index?")) {
                        Map<String, List<String>> params = getQueryParams(linkUrl);
                        String id = null;
                        if (params.get("id") != null && params.get("id").size() > 0 && params.get("id").get(0) != null) {
                            id = params.get("id").get(0);
                        }else {
                            id = "";
                        }
                        ActiveSpokePersonActivity.start(this, id,null,null);
                    } else {
                        if (linkUrl != null) {
                            UrlUtils.disposeUrl(FeaturesActivity.this, linkUrl, title1);
                        }
                    }
                    break;
            }
        });
    }

    /**
     * Takes the text after the first "?", splits it on "&", and splits each pair on "=". Keys and
     * values are UTF-8 decoded, and a repeated key collects its values in order. For example,
     * "...index?id=12&x" gives {id=[12], x=[""]}. A URL with no "?" gives an empty map.
     */
    public Map<String, List<String>> getQueryParams(String url) {
        try {
            Map<String, List<String>> params = new HashMap<String, List<String>>();
            String[] urlParts = url.split("\\?");
            if (urlParts.length > 1) {
                String query = urlParts[1];
                for (String param : query.split("&")) {
                    String[] pair = param.split("=");
                    String key = URLDecoder.decode(pair[0], "UTF-8");
                    String value = "";
                    if (pair.length > 1) {
                        value = URLDecoder.decode(pair[1], "UTF-8");
                    }

                    List<String> values = params.get(key);
                    if (values == null) {
                        values = new ArrayList<String>();
                        params.put(key, values);
                    }
                    values.add(value);
                }
            }

            return params;
        } catch (UnsupportedEncodingException ex) {
            // Every Java platform supports UTF-8, so this only satisfies the checked exception.
            throw new AssertionError(ex);
        }
    }

    //商品列表初始化
    private void FeaturesData() {
        // Two columns that stack vertically. Items of different heights do not have to line up in
        // rows.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mViewPager.setLayoutManager(manager);
        mFeaturesGoodAdapter = new FeaturesGoodAdapter();
        mFeaturesGoodAdapter.bindToRecyclerView(mViewPager);
        mViewPager.setAdapter(mFeaturesGoodAdapter);
        mFeaturesGoodAdapter.disableLoadMoreIfNotFullPage();

        // The empty view is attached to the list's parent container.
        mFeaturesGoodAdapter.setEmptyView(R.layout.layout_empty_view, (ViewGroup) mViewPager.getParent());
        mFeaturesGoodAdapter.setLoadMoreView(new CustomLoadMoreView());
        // A tap opens the commodity detail screen with that item's goods id, own-sale value and
        // store id.
        mFeaturesGoodAdapter.setOnItemClickListener((adapter, view, position) ->
                CommodityDetailActivity.start(FeaturesActivity.this,
                        mFeaturesGoodAdapter.getData().get(position).getGoodsId(),
                        mFeaturesGoodAdapter.getData().get(position).getOwnSale(),
                        mFeaturesGoodAdapter.getData().get(position).getStoreId()));
    }

    /**
     * Builds a new banner adapter from each banner reply. It sets the indicator sizes, colors and
     * corner rounding, and starts auto-looping every 3000 ms.
     */
    private void BannerModul(List<MinuteThemeBanner> mData) {
        MinuteBannerAdapter adapter = new MinuteBannerAdapter(mData);
        mBanner.setAdapter(adapter);//加载banner
        mBanner.setIndicator(new RectangleIndicator(this));
        mBanner.setIndicatorNormalWidth(BannerUtils.dp2px(4));
        mBanner.setIndicatorSelectedWidth(BannerUtils.dp2px(12));
        mBanner.setIndicatorSpace(BannerUtils.dp2px(4));
        mBanner.setIndicatorRadius(0);
        // linkType 1 opens commodity detail, using linkTypeId as the goods id together with the
        // banner's store id. 2 opens the shop home for the store. 3 follows the link URL when
        // there is one.
        mBanner.setOnBannerListener((data, position) -> {
            MyLog.d("测试","===="+mData.get(position).getLinkType());
            switch (mData.get(position).getLinkType()) {
                case 1:
                    String linkTypeId = mData.get(position).getLinkTypeId();
                    String storeId = mData.get(position).getStoreId();
                    CommodityDetailActivity.start(FeaturesActivity.this, linkTypeId, mData.get(position).getOwnSale(), storeId);
                    break;
                case 2:
                    ShopHomeActivity.start(FeaturesActivity.this, mData.get(position).getStoreId());
                    break;
                case 3:
                    String title = mData.get(position).getName();
                    String linkUrl = mData.get(position).getLinkUrl();
                    if (linkUrl != null) {
                        UrlUtils.disposeUrl(FeaturesActivity.this, linkUrl, title);
                    }
                    break;
            }
        });
        mBanner.setBannerRound(BannerUtils.dp2px(5));
        mBanner.isAutoLoop(true);
        mBanner.setLoopTime(3000);
        mBanner.setIndicatorNormalColor(ResourUtils.getColor(R.color.white_7F));
        mBanner.setIndicatorSelectedColor(ResourUtils.getColor(R.color.white));
        mBanner.start();

    }

    private void setRefreshLayout() {
        if (refreshLayout != null) {
            refreshLayout.setEnableLoadMore(false);//禁用上拉加载
            refreshLayout.setEnableLoadMoreWhenContentNotFull(true);//内容不满一页时也可上拉加载
            refreshLayout.setRefreshHeader(new ClassicsHeader(this));
            // A pull waits 1000 ms, closes the header and marks no more data. It then resets to
            // page 1 in replace mode and reloads the banner, tiles and goods through PostData.
            refreshLayout.setOnRefreshListener((refreshLayout) -> {
                refreshLayout.getLayout().postDelayed(() -> {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishRefreshWithNoMoreData();//将不会再次触发加载更多事件
                    currentPage = 1;
                    isMore = false;
                    PostData();
                }, 1000);
            });
            // Paging runs through the adapter's load-more, not the refresh layout. A new page is
            // requested only while pageCount > currentPage. For example, with pageCount 3 and
            // currentPage 2 this requests page 3, and with 3 and 3 it ends loading.
            mFeaturesGoodAdapter.setOnLoadMoreListener(() -> new Handler().postDelayed(() -> {
                if (pageCount > currentPage) {
                    currentPage = currentPage + 1;
                    // isMore set to true makes onSuccessGoodAreas append the reply instead of
                    // replacing the list.
                    isMore = true;
                    postGoodData(TabType);
                } else {
                    mFeaturesGoodAdapter.loadMoreEnd();
                }
            }, 1000), mViewPager);
        }

    }

    //banner数据
    @Override
    public void onSuccessMinuteBanner(List<MinuteThemeBanner> minuteThemeBanners) {
        // An empty banner reply leaves the current banner as it is.
        if (minuteThemeBanners.size() > 0) {
            BannerModul(minuteThemeBanners);
        }
    }

    //导航区域数据
    @Override
    public void onSuccessMinuteAreas(List<MinuteThemeAreas> minuteThemeAreas) {

        // The adapter is emptied first because HomeIteme hands it mData or a subList view of it.
        // Clearing mData next would otherwise clear the list the old tiles still show.
        if (mFeaturesModulePagerAdapter != null) {
            mFeaturesModulePagerAdapter.setNewData(new ArrayList<>());
        }
        mData.clear();
        mData = minuteThemeAreas;
        // An empty reply leaves the emptied tile row and does not rebuild the grid.
        if (mData.size() > 0) {
            HomeIteme(mData);
        }
    }

    //商品列表
    @Override
    public void onSuccessGoodAreas(ThemeGoodBean themeGoodBean) {
        if (themeGoodBean != null) {
            // pageCount comes from each reply. Load-more ends when the page just received is the
            // last one. For example, with 3 pages, page 1 completes and re-enables load-more,
            // while page 3 calls loadMoreEnd. A null reply changes nothing.
            pageCount = themeGoodBean.getPages();
            if (isMore) {
                mFeaturesGoodAdapter.addData(themeGoodBean.getList());
            } else {
                mFeaturesGoodAdapter.replaceData(themeGoodBean.getList());
            }
            if (pageCount == currentPage) {
                mFeaturesGoodAdapter.loadMoreEnd();
            } else {
                mFeaturesGoodAdapter.loadMoreComplete();
                mFeaturesGoodAdapter.setEnableLoadMore(true);
            }
        }
    }

    @Override
    public void showBusinessError(ErrorBean errorBean) {
        // Only a failing load-more is rolled back. currentPage goes back so the retry asks for the
        // same page again. For example, with a page count of 3, 2 becomes 3, the request fails,
        // and it returns to 2. Failures of other requests leave paging untouched.
        if (mFeaturesGoodAdapter.isLoading()) {
            currentPage--;
            mFeaturesGoodAdapter.loadMoreFail();
        }
    }

    @OnClick({R.id.tv_comprehensive, R.id.tv_sales_volume, R.id.tv_price, R.id.iv_home_scan, R.id.ll_home_search, R.id.tv_origin})
    public void onViewClicked(View view) {
        // Repeat taps on comprehensive or sales are ignored. Each tap on price flips its
        // direction. The first tap, while isDesc is true, gives TabType 2 (ascending), and the
        // next gives 3 (descending).
        switch (view.getId()) {
            case R.id.tv_comprehensive://综合
                if (select == 0) {
                    return;
                }
                select = 0;
                TabType = 0;
                setType(TabType);
                break;
            case R.id.tv_sales_volume://销量
                if (select == 1) {
                    return;
                }
                select = 1;
                TabType = 1;
                setType(TabType);
                break;
            case R.id.tv_price://价格
                select = 2;
                if (isDesc) {
                    TabType = 2;
                } else {
                    TabType = 3;
                }
                isDesc = !isDesc;
                setType(TabType);
                break;
            // This view id sits under the back action, so it closes the screen.
            case R.id.iv_home_scan://返回
                finish();
                break;
            case R.id.tv_origin://产地
                showCityPicker();
                break;
            case R.id.ll_home_search://搜索
                CulturalSearchActivity.start(FeaturesActivity.this);
                break;
        }
    }

    /**
     * Each case resets to page 1 in replace mode, empties the list and requests the new order. It
     * then colors the chosen tab with the highlight color and the others with the muted color. The
     * price icon is set to match: normal, ascending or descending.
     */
    private void setType(int typeId) {
        switch (typeId) {
            case 0://综合
                isMore = false;
                currentPage = 1;
                mFeaturesGoodAdapter.replaceData(new ArrayList<>());
                postGoodData(TabType);
                tv_comprehensive.setTextColor(Color.parseColor("#00AB39"));//综合
                tv_sales_volume.setTextColor(Color.parseColor("#80283348"));//销量
                tv_price.setTextColor(Color.parseColor("#80283348"));//价格
                iv_price.setImageResource(R.mipmap.icon_price_normal);
                break;
            case 1://销量
                isMore = false;
                currentPage = 1;
                mFeaturesGoodAdapter.replaceData(new ArrayList<>());
                postGoodData(TabType);
                tv_comprehensive.setTextColor(Color.parseColor("#80283348"));
                tv_sales_volume.setTextColor(Color.parseColor("#00AB39"));
                tv_price.setTextColor(Color.parseColor("#80283348"));
                iv_price.setImageResource(R.mipmap.icon_price_normal);
                break;
            case 2://价格升序
                isMore = false;
                currentPage = 1;
                mFeaturesGoodAdapter.replaceData(new ArrayList<>());
                postGoodData(TabType);
                tv_comprehensive.setTextColor(Color.parseColor("#80283348"));
                tv_sales_volume.setTextColor(Color.parseColor("#80283348"));
                tv_price.setTextColor(Color.parseColor("#00AB39"));
                iv_price.setImageResource(R.mipmap.icon_price_asc);
                break;
            case 3://价格降序
                isMore = false;
                currentPage = 1;
                mFeaturesGoodAdapter.replaceData(new ArrayList<>());
                postGoodData(TabType);
                tv_comprehensive.setTextColor(Color.parseColor("#80283348"));
                tv_sales_volume.setTextColor(Color.parseColor("#80283348"));
                tv_price.setTextColor(Color.parseColor("#00AB39"));
                iv_price.setImageResource(R.mipmap.icon_price_des);
                break;
        }
    }

    private void showCityPicker() {
        // Passes the current selection so the picker opens on it. The choice comes back through
        // onActivityResult.
        AddressPickerActivity.start(this, 1, "全部", provinceId, cityId, countyId, streetId, provinceName, cityName, countyName);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code REQUEST_ADDRESS that carry data are handled. A cancelled
        // pick changes nothing.
        if (requestCode == AddressPickerActivity.REQUEST_ADDRESS && data != null) {
            // A specific area was chosen. The fields are stored, the county name is shown
            // highlighted, and page 1 is reloaded with that countyName filter.
            if (resultCode == RESULT_OK) {
                //选择了具体区域：返回状态码RESULT_OK
                provinceId = data.getStringExtra("provinceId");
                cityId = data.getStringExtra("cityId");
                countyId = data.getStringExtra("countyId");
                streetId = data.getStringExtra("streetId");
                provinceName = data.getStringExtra("provinceName");
                cityName = data.getStringExtra("cityName");
                countyName = data.getStringExtra("countyName");
                streetName = data.getStringExtra("streetName");

                tvOrigin.setText(countyName);
                tvOrigin.setTextColor(Color.parseColor("#00AB39"));
                isMore = false;
                currentPage = 1;
                mFeaturesGoodAdapter.replaceData(new ArrayList<>());
                postGoodData(TabType);


            } else if (resultCode == 108) {
                //选择列表 - (选择区域-全部）：返回   自定义状态码：108
                provinceId = data.getStringExtra("provinceId");
                // Result 108 means all areas were chosen. The returned fields are stored. If the
                // label still reads "产地", no county filter was shown, so nothing reloads.
                cityId = data.getStringExtra("cityId");
                countyId = data.getStringExtra("countyId");
                streetId = data.getStringExtra("streetId");
                provinceName = data.getStringExtra("provinceName");
                cityName = data.getStringExtra("cityName");
                countyName = data.getStringExtra("countyName");
                streetName = data.getStringExtra("streetName");
                if (tvOrigin.getText().toString().trim().equals("产地")) {
                    return;
                }
                // The label and color are reset to the unfiltered state, and page 1 is reloaded
                // with the countyName the picker returned.
                tvOrigin.setText("产地");
                tvOrigin.setTextColor(Color.parseColor("#80283348"));
                isMore = false;
                currentPage = 1;
                mFeaturesGoodAdapter.replaceData(new ArrayList<>());
                postGoodData(TabType);
            }
        }


    }

}
