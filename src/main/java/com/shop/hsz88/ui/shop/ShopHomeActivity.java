/*
 * Shows one store's header and a paged two-column grid of its goods, with sort tabs, follow,
 * customer service and pull-to-refresh. The store id arrives as an intent extra. initData reads
 * it, then asks ShopHomePresenter for the first goods page and for the store header, and the
 * presenter answers through the ShopHomeView callbacks below. Paging state lives in currentPage,
 * totalCount, TabType and isMore. A sort change, a refresh, or a return from login with result
 * code 7 resets them to page one and reloads. The adapter's load-more listener advances the page,
 * and updateShopGoodsList appends or replaces data accordingly. Following and customer service
 * need a user token and otherwise open the login screen.
 */
package com.shop.hsz88.ui.shop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseMvpActivity;
import com.shop.hsz88.base.QdzApplication;
import com.shop.hsz88.ui.common.LoginActivity;
import com.shop.hsz88.ui.detail.CommodityDetailActivity;
import com.shop.hsz88.ui.detail.bean.CustomerBean;
import com.shop.hsz88.ui.mine.activity.AdvisoryWedActivity;
import com.shop.hsz88.ui.shop.adapter.ShopHomeAdapter;
import com.shop.hsz88.ui.shop.bean.ShopHomeBean;
import com.shop.hsz88.ui.shop.presenter.ShopHomePresenter;
import com.shop.hsz88.ui.shop.view.ShopHomeView;
import com.shop.hsz88.ui.wedview.HomeScanWedActivity;
import com.shop.hsz88.utils.GlideUtils;
import com.shop.hsz88.utils.MyAppUtils;
import com.shop.hsz88.widgets.CustomLoadMoreView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * 店铺详情页
 */
public class ShopHomeActivity extends BaseMvpActivity<ShopHomePresenter> implements ShopHomeView {

    @BindView(R.id.iv_headImg)
    ImageView mHeadImage;
    @BindView(R.id.iv_portrait)
    CircleImageView mPortrait;
    @BindView(R.id.tv_shop_name)
    TextView mShopName;
    @BindView(R.id.btn_follow)
    Button mFollowBtn;
    @BindView(R.id.tv_shop_number)
    TextView mGoodsNumber;
    @BindView(R.id.rv_commodity)
    RecyclerView mCommodityRecycler;
    @BindView(R.id.top_view_text)
    TextView mTitle;
    @BindView(R.id.tv_comprehensive)
    TextView tv_comprehensive;
    @BindView(R.id.tv_sales_volume)
    TextView tv_sales_volume;
    @BindView(R.id.tv_sales_volume_fx)
    ImageView iv_sales_volume_fx;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.iv_price_fx)
    ImageView iv_price_fx;

    private boolean isFirstPrice = false;

    private ShopHomeAdapter mShopHomeAdapter;

    /**
     * Set from the intent in initData and sent with the goods, header and follow requests; a
     * follow tap still sends it if it was never set.
     */
    private String storeId;
    private String  mCustantUrl;
    /**
     * Store name from the header response, used as the title of the customer-service page; null
     * until updateShopHome has run.
     */
    private String mSupplierName;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * One-based page of the goods list last requested; reset to 1 on every reload and raised by
     * one per load-more.
     */
    private int currentPage = 1;
    /**
     * Total number of pages from the last goods response, not the goods count; load-more continues
     * only while it exceeds currentPage.
     */
    private int totalCount = 1;
    /**
     * Starts at 0, which is none of the listed modes, and is sent unchanged on the first load
     * until a tab is tapped.
     */
    private int TabType = 0;    //1: 综合排序  2:销量(降序)  3:价格(升序)   4：价格(降序)
    /**
     * When true the next goods response is appended; when false it replaces the adapter data. Set
     * only by load-more and cleared by every reload.
     */
    private boolean isMore = false;

    /**
     * The extra key must match the one initData reads, or storeId arrives as null.
     */
    public static void start(Context context, String storeId) {
        Intent intent = new Intent(context, ShopHomeActivity.class);
        intent.putExtra("storeId", storeId);
        context.startActivity(intent);
    }

    @Override
    protected ShopHomePresenter createPresenter() {
        return new ShopHomePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_home;
    }

    @Override
    protected void initData() {

        // The refresh layout handles only pull-down refresh; paging is driven by the adapter's
        // load-more listener below.
        refreshLayout.setEnableLoadMore(false);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mCommodityRecycler.setLayoutManager(staggeredGridLayoutManager);
        mShopHomeAdapter = new ShopHomeAdapter();
        mCommodityRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        mCommodityRecycler.setAdapter(mShopHomeAdapter);
        mShopHomeAdapter.bindToRecyclerView(mCommodityRecycler);
        mCommodityRecycler.setAdapter(mShopHomeAdapter);
        mShopHomeAdapter.disableLoadMoreIfNotFullPage();
        // Shown when the adapter holds no items, for example after a reload whose goods list was
        // null.
        mShopHomeAdapter.setEmptyView(R.layout.layout_empty_view, (ViewGroup) mCommodityRecycler.getParent());
        mShopHomeAdapter.setLoadMoreView(new CustomLoadMoreView());
        //内容不满一页时不启用加载更多
        if (refreshLayout != null) {
            refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
            refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        }
        //上拉加载更多
        mShopHomeAdapter.setOnLoadMoreListener(()->{
            // Example: with totalCount 3 and currentPage 1, two load-more events fetch pages 2 and
            // 3; a third finds 3 > 3 false and ends loading.
            if (totalCount>currentPage) {
                currentPage += 1;
                isMore = true;
                setLoadDataPage(TabType);
            } else{
                mShopHomeAdapter.loadMoreEnd();
            }
        },mCommodityRecycler);
        // Pull-down restarts the current sort at page one, so the response replaces the list
        // rather than extending it.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            isMore = false;
            currentPage = 1;
            setLoadDataPage(TabType);
            // Schedules a failed finish after 30 seconds in case no response comes;
            // updateShopGoodsList calls finishRefresh() as soon as one arrives.
            refreshLayout.finishRefresh(30 * 1000, false, false);//传入false表示刷新失败
        });


        // Opens the tapped item's detail with its goods id, its ownSale value as a string and this
        // store id; position indexes the adapter's current data.
        mShopHomeAdapter.setOnItemClickListener((adapter, view, position) -> CommodityDetailActivity.start(this,mShopHomeAdapter.getData().get(position).getGoodsId(),String.valueOf(mShopHomeAdapter.getData().get(position).getOwnSale()),storeId));
        Intent intent = getIntent();
        // Without an intent, storeId stays null and neither request is sent.
        if (intent == null) {
            return;
        }
        storeId = intent.getStringExtra("storeId");
        // storeId must be assigned before this call, since setLoadDataPage reads the field.
        setLoadDataPage(TabType);
        mPresenter.requestShopHome(storeId);
    }

    /**
     * The parameter shadows the field; every caller passes either the field or the value just
     * assigned to it, so both agree.
     */
    private void setLoadDataPage(int TabType){
        mPresenter.requestShopGoodsList(storeId,currentPage,TabType);
    }

    @OnClick({R.id.btn_follow, R.id.top_view_back,R.id.btn_service,R.id.ll_comprehensive,R.id.ll_sales_volume,R.id.ll_price})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_follow:
                // isHadToken returns true when there is no token, after opening the login screen,
                // so the follow request is skipped.
                if (isHadToken()) return;

                showLoading();
                mPresenter.followShop(storeId);
                break;
            case R.id.btn_service:
                //在线客服对接
                if (isHadToken()) return;
                // This button opens a fixed chat address in the in-app web page and does not go
                // through the presenter or customerServiceSuccess.
                mCustantUrl = "https://bj-v3.ntalker.com/downt/t2d/chat.php?v=2020.04.30&siteid=YOUR_SITE_ID&sellerid=YOUR_SELLER_ID&settingid=YOUR_SETTING_ID&baseuri=" +
                        "https%3A%2F%2Fdl.ntalker.com%2Fjs%2Fb2b%2F&mobile=1&ref=https%3A%2F%2Fm.shop.example%2Fjewelry%2Fdetail%2F%3Fid%3D3610&iframechat=0&header=1" +
                        "&orderid=%5B%5D&rnd=1604472165175";
                HomeScanWedActivity.createWed(this,mCustantUrl,"在线客服");
                break;
            case R.id.ll_comprehensive:    //综合
                // Tapping the active sort returns early, so the list is not reloaded.
                if(TabType==1){
                    return;
                }
                isMore = false;
                currentPage = 1;
                TabType = 1;
                setLoadDataPage(1);
                tv_comprehensive.setTextColor(Color.parseColor("#00AB39"));
                tv_sales_volume.setTextColor(Color.parseColor("#80283348"));
                iv_sales_volume_fx.setImageResource(R.mipmap.icon_price_normal);
                tv_price.setTextColor(Color.parseColor("#80283348"));
                iv_price_fx.setImageResource(R.mipmap.icon_price_normal);
                break;
            case R.id.ll_sales_volume:    //销量
                if(TabType==2){
                    return;
                }
                isMore = false;
                currentPage = 1;
                TabType = 2;
                setLoadDataPage(2);
                tv_comprehensive.setTextColor(Color.parseColor("#80283348"));
                tv_sales_volume.setTextColor(Color.parseColor("#00AB39"));
                iv_sales_volume_fx.setImageResource(R.mipmap.icon_price_des);
                tv_price.setTextColor(Color.parseColor("#80283348"));
                iv_price_fx.setImageResource(R.mipmap.icon_price_normal);
                break;
            // Example of the cycle: from another sort the first tap selects 4, then taps alternate
            // 4 → 3 → 4. On an alternation only the arrow icon changes, since the colors are
            // already set.
            case R.id.ll_price:         //价格 先降序
                if(TabType==3){
                    isMore = false;
                    currentPage = 1;
                    TabType = 4;
                    setLoadDataPage(4);
                    iv_price_fx.setImageResource(R.mipmap.icon_price_des);    //先降序
                }else if(TabType==4) {
                    isMore = false;
                    currentPage = 1;
                    TabType = 3;
                    setLoadDataPage(3);
                    iv_price_fx.setImageResource(R.mipmap.icon_price_asc);    //后升序
                }else{
                    isMore = false;
                    currentPage = 1;
                    TabType = 4;
                    setLoadDataPage(4);
                    tv_comprehensive.setTextColor(Color.parseColor("#80283348"));
                    tv_sales_volume.setTextColor(Color.parseColor("#80283348"));
                    iv_price_fx.setImageResource(R.mipmap.icon_price_des);    //先降序
                    tv_price.setTextColor(Color.parseColor("#00AB39"));
                    iv_sales_volume_fx.setImageResource(R.mipmap.icon_price_normal);
                }
                break;
            case R.id.top_view_back:
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * 判断用户是否登录
     */
    private boolean isHadToken() {
        // An empty or missing token counts as logged out. Login is started with code 7 and request
        // code 0, and onActivityResult reloads goods when it returns result code 7.
        if (TextUtils.isEmpty(MyAppUtils.getUserToken())) {
            //未登录
            startActivityForResult(new Intent(QdzApplication.mContext, LoginActivity.class).putExtra("code", 7), 0);
            return true;
        }
        return false;
    }

    /**
     * The store name arrives in the portrait parameter and fills the title, the name text and
     * mSupplierName, while logo supplies the avatar image.
     */
    @Override
    public void updateShopHome(BaseModel<ShopHomeBean> data, String logo, String portrait, String qq, String wechat, boolean isFollowed) {
        mTitle.setText(portrait);
        mSupplierName = portrait;
        if (logo != null) {
            // A logo containing "http" is loaded as given; any other value is treated as a
            // relative path and prefixed with the static file host, with the default avatar on
            // failure.
            if (logo.contains("http")) {
                GlideUtils.loadIsError(this,logo,mPortrait,R.mipmap.ic_store_default_avatar);
            } else {
                GlideUtils.loadIsError(this,"https://static.shop.example/" +logo,mPortrait,R.mipmap.ic_store_default_avatar);
            }
        }else{
            mPortrait.setImageResource(R.mipmap.ic_store_default_avatar);
        }
        mShopName.setText(portrait);
        if (isFollowed) {
            mFollowBtn.setText(R.string.text_cancel_follow);
        } else {
            mFollowBtn.setText(R.string.text_follow_shop);
        }
    }

    @Override
    public void updateShopGoodsList(BaseModel<ShopHomeBean> data) {
        // Ends the refresh indicator first, so it closes even when the response holds no data.
        refreshLayout.finishRefresh();
        if(data==null||data.getData()==null){
            return;
        }
        // The text shows the total goods count, while totalCount below stores the page count used
        // for paging.
        String goodsNum = String.format(getString(R.string.format_sell_number), data.getData().getTotalCount());
        mGoodsNumber.setText(goodsNum);
        totalCount = data.getData().getTotalPage();
        if(isMore){
            if(data.getData().getList()!=null){
                mShopHomeAdapter.addData(data.getData().getList());
            }
        }else {
            // On a reload a null list clears the grid so the empty view appears; on an append a
            // null list is ignored.
            if(data.getData().getList()!=null){
                mShopHomeAdapter.replaceData(data.getData().getList());
            }else{
               mShopHomeAdapter.replaceData(new ArrayList<>());
            }
        }
        // Example: totalPage 2 at currentPage 2 ends paging. With totalPage 0 at currentPage 1,
        // loading stays enabled, and the listener then ends it because 0 > 1 is false.
        if(totalCount == currentPage){
            mShopHomeAdapter.loadMoreEnd();
        }else {
            mShopHomeAdapter.loadMoreComplete();
            mShopHomeAdapter.setEnableLoadMore(true);
        }
    }

    /**
     * The button label switches to the action opposite the new follow state, followed by a short
     * toast.
     */
    @Override
    public void updateFollow(boolean isFollowed) {
        if (isFollowed) {
            mFollowBtn.setText(R.string.text_cancel_follow);
            Toast.makeText(this, "关注店铺成功", Toast.LENGTH_SHORT).show();
        } else {
            mFollowBtn.setText(R.string.text_follow_shop);
            Toast.makeText(this, "已取消关注店铺", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void customerServiceSuccess(CustomerBean bean) {
        // Builds the chat address from the response's company and config ids plus info and remark.
        // It opens the page titled with the store name, which is null if the header has not
        // loaded.
        mCustantUrl = "https://care60.live800.com/live800/chatClient/chatbox.jsp?companyID=" +
                bean.getCusInfo().getCompanyID() + "&configID=" + bean.getCusInfo().getConfigID() +
                "&info=" + bean.getInfo() + "&remark=" + bean.getRemark();
        Intent intent = new Intent(this, AdvisoryWedActivity.class);
        intent.putExtra("url", mCustantUrl);
        intent.putExtra("title",mSupplierName);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the goods list reloads, for the current sort from the first page. The shop header and follow
        // state are not requested again.
        if (resultCode == 7) {
            isMore = false;
            currentPage = 1;
            setLoadDataPage(TabType);
        }
    }
}
