/*
 * Lets the user search goods, page through the results in a two-column grid, and tick items into a
 * selection list that is handed back to the caller on confirm. Requests go out through
 * setLoadDataPage to the presenter, and the presenter answers in getSearchGoodsNew. currentPage,
 * isMore and pages decide whether a response replaces the shown rows or is appended to them.
 * ChooseGoodsList starts from the intent extra, is edited by syncSelected when a row is ticked or
 * unticked, and is used to pre-tick the rows of each new page. The sort tabs, the origin picker
 * and the search box all reset paging to page 1 before requesting again.
 */
package com.shop.hsz88.ui.cultural.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.shop.hsz88.R;
import com.shop.hsz88.addresspicker.AddressPickerActivity;
import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseMvpActivity;
import com.shop.hsz88.base.ErrorBean;
import com.shop.hsz88.base.QdzApplication;
import com.shop.hsz88.ui.cultural.adapter.CulturalChooseGoodsSearchResultAdapter;
import com.shop.hsz88.ui.cultural.bean.CulturalPublishDraftsEchoBean;
import com.shop.hsz88.ui.cultural.bean.CulturalSearchResultBean;
import com.shop.hsz88.ui.cultural.present.CulturalSearchResultPresent;
import com.shop.hsz88.ui.cultural.view.CulturalSearchResultView;
import com.shop.hsz88.ui.detail.CommodityDetailActivity;
import com.shop.hsz88.utils.MyToast;
import com.shop.hsz88.widgets.CustomLoadMoreView;
import com.shop.hsz88.widgets.InputEditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as the view for its presenter: the presenter calls getSearchGoodsNew on success and
 * showBusinessError on failure.
 */
public class CulturalChooseGoodsActivity extends BaseMvpActivity<CulturalSearchResultPresent> implements CulturalSearchResultView {


    @BindView(R.id.et_search)
    InputEditText etSearch;
    @BindView(R.id.tv_origin)
    TextView mTvOrigin;
    @BindView(R.id.tv_comprehensive)
    TextView tv_comprehensive;
    @BindView(R.id.tv_sales_volume)
    TextView tv_sales_volume;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.iv_price)
    ImageView iv_price;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_goods_list)
    RecyclerView mViewPager;

    @BindView(R.id.tv_choose_confirm)
    TextView tv_choose_confirm;//完成

    @BindView(R.id.tv_select)
    TextView tv_select;//可选

    @BindView(R.id.tv_selected)
    TextView tv_selected;//已选


    @BindView(R.id.rl_choose)
    RelativeLayout rl_choose;//完成



    private CulturalChooseGoodsSearchResultAdapter culturalSearchResultAdapter;

    private String mStrOrigin = "";// 产地
    /**
     * Flipped on every price-tab click; true makes the next price click choose rankType 3, and
     * false makes it choose 4.
     */
    private boolean isDesc = true;//true:降序false:升序
    /**
     * Starts at 1 and is reset to 1 by every new search, sort, refresh or origin change; it is
     * stepped back by one when a load-more request fails.
     */
    private int currentPage = 1; //搜索结果页码
    /**
     * Total page count from the latest response; load more asks for the next page only while this
     * is larger than currentPage.
     */
    private int pages;//总页数
    /**
     * Read by getSearchGoodsNew: true appends the response to the rows already shown, and false
     * replaces them.
     */
    private boolean isMore = false;//是否是加载更多，true：是； false：否
    /**
     * Last keyword sent by setLoadDataPage; refresh, load more, sort and origin changes all reuse
     * it.
     */
    private String searchKey;

    /**
     * This screen's own ranking: each instance starts with 0, as the tab colours do.
     */
    private int rankType = 0;// 0:综合   1:销量  3:价格升序  4:价格降序

    /**
     * Current picker selection, passed back into the picker so it opens on it; countyName also
     * becomes the origin filter.
     */
    private String provinceId;//省Id
    private String cityId;//市Id
    private String countyId;//县Id
    private String streetId;//街道id
    private String provinceName;//省名
    private String cityName;//市名
    private String countyName = "";//县名

    @Override

    protected CulturalSearchResultPresent createPresenter() {
        return new CulturalSearchResultPresent(this);
    }

    /**
     * Opens the screen with request code 76, so the caller's onActivityResult must match 76 to
     * read the "ChooseGoodsList" extra that is set on confirm.
     */
    public static void start(Activity activity, String searchKey,ArrayList<CulturalPublishDraftsEchoBean.EchoGoodsBean> ChooseGoodsList) {
        Intent intent = new Intent(activity, CulturalChooseGoodsActivity.class);
        intent.putExtra("searchKey", searchKey);
        intent.putParcelableArrayListExtra("ChooseGoodsList",ChooseGoodsList);
        activity.startActivityForResult(intent,76);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cultural_choose_goods;
    }


    @Override
    protected void initData() {
        setStatusBarColor(false, true, R.color.white);
        Intent intent = getIntent();
        if (intent != null) {
            searchKey = intent.getStringExtra("searchKey");
            // The extra may be absent and give null; initSelected then replaces it with an empty
            // list, so later loops and adds can count on a non-null list.
            ChooseGoodsList=intent.getParcelableArrayListExtra("ChooseGoodsList");
            initSelected();
            etSearch.setText(searchKey);
            setSearchRes();
        }

        // The keyboard's search action runs the same path as the search button; other actions
        // return false so their default handling still applies.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(CulturalChooseGoodsActivity.this);
                setSearchRes();
                return true;
            }
            return false;
        });

        // setData must run before setRefreshLayout, because the load-more listener is attached to
        // the adapter that setData creates.
        setData();
        setRefreshLayout();
        setLoadDataPage(searchKey);
    }

    /**
     * Goods the user has picked, newest first; the public getter returns this same list, so
     * changes made through it affect what confirm returns.
     */
    private ArrayList<CulturalPublishDraftsEchoBean.EchoGoodsBean> ChooseGoodsList=new ArrayList<>();

    public ArrayList<CulturalPublishDraftsEchoBean.EchoGoodsBean> getChooseGoodsList() {
        return ChooseGoodsList;
    }

    /**
     * Shows the picked count and 5 minus that count, e.g. 2 picked shows 2 and 3. When the list is
     * null it only creates an empty list and leaves the labels as they are.
     */
    private void initSelected() {
        if (ChooseGoodsList !=null){

            tv_selected.setText(ChooseGoodsList.size()+"");
            tv_select.setText((5-ChooseGoodsList.size())+"");
        }else {
            ChooseGoodsList=new ArrayList<>();
        }
    }

    /**
     * pos indexes searchResultBeanList. Unticking removes the first picked entry whose goodsId
     * equals that row's id, then stops. Ticking copies the id, prices, status, pictures and title
     * into a new entry and puts it at index 0.
     */
    private void syncSelected(boolean isSelected, int pos) {
        if (!isSelected){
            for (int i=0;i<ChooseGoodsList.size();i++){
                if (ChooseGoodsList.get(i).getGoodsId().equals(
                       searchResultBeanList.get(pos).getId()
                )){
                    ChooseGoodsList.remove(i);
                    return;
                }
            }
        }else {
            CulturalPublishDraftsEchoBean.EchoGoodsBean goodsBean=new CulturalPublishDraftsEchoBean.EchoGoodsBean();
            goodsBean.setGoodsId(searchResultBeanList.get(pos).getId());
            goodsBean.setHealthPrice(searchResultBeanList.get(pos).getHealthPrice());
            goodsBean.setHealthStatus(searchResultBeanList.get(pos).getHealthStatus());
            goodsBean.setPictureList(searchResultBeanList.get(pos).getPictureList());
            goodsBean.setPrice(searchResultBeanList.get(pos).getPrice());
            goodsBean.setTitle(searchResultBeanList.get(pos).getTitle());
            ChooseGoodsList.add(0,goodsBean);
        }
    }

    /**
     * An empty or blank box only shows a toast. Otherwise the keyword is saved to history and page
     * 1 is requested fresh. The keyboard is hidden in both cases.
     */
    private void setSearchRes() {
        String keyWord = etSearch.getText().toString().trim();
        if (!TextUtils.isEmpty(keyWord)) {
            saveSearchHistory(keyWord);
            isMore = false;
            currentPage = 1;
            setLoadDataPage(etSearch.getText().toString().trim());
        } else {
            MyToast.showShort(QdzApplication.mContext, "搜索不能为空");
        }
        KeyboardUtils.hideSoftInput(CulturalChooseGoodsActivity.this);
    }

    /**
     * 保存搜索历史
     *
     * @param keyWord
     */
    public void saveSearchHistory(String keyWord) {
        if (TextUtils.isEmpty(keyWord)) {
            return;
        }
        // History is one comma-joined string under "search_cultural_history", newest first, with a
        // trailing comma; nothing is written when the stored value is null.
        String searchHistoryStr = SPStaticUtils.getString("search_cultural_history");
        if (searchHistoryStr != null) {
            String[] searchStr = searchHistoryStr.split(",");
            List<String> list = new ArrayList<>(Arrays.asList(searchStr));
            if (list.size() > 0) {
                // Removing a match and re-adding it at index 0 moves a repeated keyword to the
                // front instead of storing it twice; e.g. "a,b," plus "b" becomes "b,a,".
                for (String bean : list) {
                    if (keyWord.equals(bean)) {
                        list.remove(bean);
                        break;
                    }
                }
                list.add(0, keyWord);
                // Keeps at most ten entries: adding to a full list of ten drops the last, oldest
                // one.
                if (list.size() > 10) {
                    list.remove(list.size() - 1);
                }
                StringBuilder sb = new StringBuilder();
                for (int a = 0; a < list.size(); a++) {
                    String s = list.get(a);

                    sb.append(s).append(",");
                }
                SPStaticUtils.put("search_cultural_history", sb.toString());
            } else {
                SPStaticUtils.put("search_cultural_history", keyWord + ",");
            }
        }

    }

    /**
     * 设置数据
     */
    private void setData() {
        // Two columns, scrolling vertically.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mViewPager.setLayoutManager(layoutManager);
        culturalSearchResultAdapter = new CulturalChooseGoodsSearchResultAdapter();
        // The adapter is given this activity. The empty view is added to the grid's parent so that
        // it shows when there are no rows.
        culturalSearchResultAdapter.setGoodsActivity(this);
        culturalSearchResultAdapter.bindToRecyclerView(mViewPager);
        mViewPager.setAdapter(culturalSearchResultAdapter);
        culturalSearchResultAdapter.disableLoadMoreIfNotFullPage();
        culturalSearchResultAdapter.setEmptyView(R.layout.layout_empty_view, (ViewGroup) mViewPager.getParent());
        culturalSearchResultAdapter.setLoadMoreView(new CustomLoadMoreView());
        // The row's tick state is stored on its result bean and mirrored into ChooseGoodsList, and
        // then the counters are redrawn.
        culturalSearchResultAdapter.setOnItemSelectedListener((pos, isSelected) -> {
            searchResultBeanList.get(pos).setSelected(isSelected);
            syncSelected(isSelected,pos);
            initSelected();

        });
        // Opening the detail screen takes the goods id, ownSale and store id from the adapter's
        // own data, not from searchResultBeanList.
        culturalSearchResultAdapter.setOnItemClickListener((adapter, view, position) -> {
            CommodityDetailActivity.start(CulturalChooseGoodsActivity.this,
                    String.valueOf(culturalSearchResultAdapter.getData().get(position).getGoodsId()),
                    String.valueOf(culturalSearchResultAdapter.getData().get(position).getOwnSale()),
                    culturalSearchResultAdapter.getData().get(position).getStoreId());
        });
    }

    /**
     * 设置下拉刷新
     */
    private void setRefreshLayout() {
        // The refresh layout's own load more is off; paging is driven by the adapter's load-more
        // listener below.
        if (refreshLayout != null) {
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
            refreshLayout.setRefreshHeader(new ClassicsHeader(this));
            // After a 1-second delay the refresh ends, page 1 is requested again and the response
            // replaces the rows.
            refreshLayout.setOnRefreshListener(refreshLayout -> refreshLayout.getLayout().postDelayed(() -> {
                refreshLayout.finishRefresh();
                refreshLayout.finishRefreshWithNoMoreData();
                currentPage = 1;

                isMore = false;
                setLoadDataPage(searchKey);
            }, 1000));

            // After a 1-second delay, asks for currentPage+1 in append mode while pages is larger
            // than currentPage; e.g. with pages 3 and currentPage 3 it only ends loading.
            culturalSearchResultAdapter.setOnLoadMoreListener(() -> new Handler().postDelayed(() -> {

                if (pages > currentPage) {
                    currentPage = currentPage + 1;
                    isMore = true;
                    setLoadDataPage(searchKey);
                } else {
                    culturalSearchResultAdapter.loadMoreEnd();
                }

            }, 1000), mViewPager);
        }
    }

    /**
     * 网络请求数据
     *
     * @param keyWord
     */

    public void setLoadDataPage(String keyWord) {
        // Storing the keyword here is what lets refresh, load more and sort repeat the last
        // search. The other arguments are the origin filter, an empty string, the page, the
        // ranking and 1.
        this.searchKey = keyWord;
        mPresenter.getSearchGoodsNew(mStrOrigin, "", keyWord, currentPage, rankType,1);
    }

    /**
     * Rows in adapter order; positions from the tick listener index into this list, so it must
     * match the adapter's data.
     */
    private List<CulturalSearchResultBean.SearchResultBean> searchResultBeanList=new ArrayList<>();

    @Override
    public void getSearchGoodsNew(BaseModel<CulturalSearchResultBean> data) {
        // When data is null, no rows are replaced and pages keeps its last value.
        if (data.getData() != null) {
            List<CulturalSearchResultBean.SearchResultBean> searchResultBeans = new ArrayList<>();
            if (data.getData().getList() != null){
                searchResultBeans = data.getData().getList();

                // Each incoming row whose id equals the goodsId of a picked entry is marked
                // selected, so ticks survive paging and new searches.
                for (int i=0;i<searchResultBeans.size();i++){
                    for (int j=0;j<ChooseGoodsList.size();j++) {
                        if (ChooseGoodsList.get(j).getGoodsId().equals(searchResultBeans.get(i).getId())){
                            searchResultBeans.get(i).setSelected(true);
                            break;
                        }
                    }
                }
            }

            pages = data.getData().getTotalPage();


            // Appending extends the accumulated list and redraws all of it; a fresh load makes the
            // response's own list the new searchResultBeanList.
            if (isMore) {
                searchResultBeanList.addAll(searchResultBeans);
                culturalSearchResultAdapter.replaceData(searchResultBeanList);
            } else {
                searchResultBeanList=searchResultBeans;
                culturalSearchResultAdapter.replaceData(searchResultBeans);
            }

        }
        // On the last page, e.g. pages 2 and currentPage 2, the end footer is shown; otherwise
        // loading is closed and re-enabled for the next page.
        if (pages == currentPage) {
            culturalSearchResultAdapter.loadMoreEnd();
        } else {
            culturalSearchResultAdapter.loadMoreComplete();
            culturalSearchResultAdapter.setEnableLoadMore(true);
        }
    }

    @Override
    public void showBusinessError(ErrorBean errorBean) {
        // Only a failed load-more undoes the page step: currentPage 3 goes back to 2, so the next
        // attempt asks for page 3 again.
        if (culturalSearchResultAdapter.isLoading()) {
            currentPage--;
            culturalSearchResultAdapter.loadMoreFail();
        }
    }

    /**
     * @Description 选择城市
     */
    public void showCityPicker() {
        // Opens the picker at the current province-to-street ids and names, with "全部" and 1 as its
        // other arguments.
        AddressPickerActivity.start(CulturalChooseGoodsActivity.this, 1,"全部",provinceId,cityId,countyId,streetId,provinceName,cityName,countyName);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results from the address picker that carry data are handled.
        if (requestCode == AddressPickerActivity.REQUEST_ADDRESS && data != null) {
            // Confirming a place makes its county name the origin filter, highlights the label,
            // clears the grid and requests page 1.
            if (resultCode == RESULT_OK) {
                provinceId = data.getStringExtra("provinceId");
                cityId = data.getStringExtra("cityId");
                countyId = data.getStringExtra("countyId");
                streetId = data.getStringExtra("streetId");
                provinceName = data.getStringExtra("provinceName");
                cityName = data.getStringExtra("cityName");
                countyName = data.getStringExtra("countyName");

                mTvOrigin.setText(countyName);
                mTvOrigin.setTextColor(Color.parseColor("#00AB39"));
                mStrOrigin = countyName;
                isMore = false;
                currentPage = 1;
                culturalSearchResultAdapter.replaceData(new ArrayList<>());
                setLoadDataPage(searchKey);
            } else if (resultCode == 108) {
                provinceId = data.getStringExtra("provinceId");
                cityId = data.getStringExtra("cityId");
                countyId = data.getStringExtra("countyId");
                streetId = data.getStringExtra("streetId");
                provinceName = data.getStringExtra("provinceName");
                cityName = data.getStringExtra("cityName");
                countyName = data.getStringExtra("countyName");
                mStrOrigin = "";
                if (mTvOrigin.getText().toString().trim().equals("产地")) {
                    return;
                }
                mTvOrigin.setText("产地");
                mTvOrigin.setTextColor(Color.parseColor("#80283348"));

                isMore = false;
                currentPage = 1;
                culturalSearchResultAdapter.replaceData(new ArrayList<>());
                setLoadDataPage(searchKey);
            }

        }
    }

    /**
     * @description 根据类型重新请求数据
     */
    private void setType(int type) {
        // Every case resets to page 1, requests with the rankType already set by the caller,
        // empties the grid, then colours the active tab green and the others grey. Only the price
        // cases change the arrow icon, to ascending for 3 and descending for 4.
        switch (type) {
            case 0://综合
                isMore = false;
                currentPage = 1;
                setLoadDataPage(searchKey);
                culturalSearchResultAdapter.replaceData(new ArrayList<>());

                tv_comprehensive.setTextColor(Color.parseColor("#00AB39"));
                tv_sales_volume.setTextColor(Color.parseColor("#80283348"));
                tv_price.setTextColor(Color.parseColor("#80283348"));
                iv_price.setImageResource(R.mipmap.icon_price_normal);

                break;
            case 1://销量

                isMore = false;
                currentPage = 1;
                setLoadDataPage(searchKey);
                culturalSearchResultAdapter.replaceData(new ArrayList<>());

                tv_comprehensive.setTextColor(Color.parseColor("#80283348"));
                tv_sales_volume.setTextColor(Color.parseColor("#00AB39"));
                tv_price.setTextColor(Color.parseColor("#80283348"));
                iv_price.setImageResource(R.mipmap.icon_price_normal);
                break;
            case 3://价格升序

                isMore = false;
                currentPage = 1;
                setLoadDataPage(searchKey);
                culturalSearchResultAdapter.replaceData(new ArrayList<>());
                tv_comprehensive.setTextColor(Color.parseColor("#80283348"));
                tv_sales_volume.setTextColor(Color.parseColor("#80283348"));
                tv_price.setTextColor(Color.parseColor("#00AB39"));
                iv_price.setImageResource(R.mipmap.icon_price_asc);
                break;
            case 4://价格降序
                isMore = false;
                currentPage = 1;
                setLoadDataPage(searchKey);
                culturalSearchResultAdapter.replaceData(new ArrayList<>());
                tv_comprehensive.setTextColor(Color.parseColor("#80283348"));
                tv_sales_volume.setTextColor(Color.parseColor("#80283348"));
                tv_price.setTextColor(Color.parseColor("#00AB39"));
                iv_price.setImageResource(R.mipmap.icon_price_des);
                break;

        }
    }


    @OnClick({R.id.top_view_back, R.id.tv_search, R.id.tv_origin, R.id.tv_comprehensive, R.id.tv_sales_volume, R.id.tv_price,R.id.tv_choose_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_view_back:
                finish();
                break;
            case R.id.tv_search:
                setSearchRes();
                break;
            case R.id.tv_origin://产地
                showCityPicker();
                break;
            case R.id.tv_comprehensive://综合
                // Clicking the already active tab again is ignored, so no repeat request is sent.
                if (rankType == 0) {
                    return;
                }
                rankType = 0;
                setType(0);
                break;
            case R.id.tv_sales_volume://销量
                if (rankType == 1) {
                    return;
                }
                rankType = 1;
                setType(1);
                break;
            // Price always reloads and alternates: starting with isDesc true, successive clicks
            // give 3, then 4, then 3.
            case R.id.tv_price://价格
                if (isDesc) {
                    rankType = 3;
                } else {
                    rankType = 4;
                }
                isDesc = !isDesc;
                setType(rankType);
                break;
            case R.id.tv_choose_confirm:
                // Returns the picked list with RESULT_OK under "ChooseGoodsList", the same key
                // that start() uses to pass it in.
                Intent data = new Intent();
                data.putParcelableArrayListExtra("ChooseGoodsList", ChooseGoodsList);
                setResult(RESULT_OK, data);
                finish();
                break;
            default:
                break;
        }
    }
}
