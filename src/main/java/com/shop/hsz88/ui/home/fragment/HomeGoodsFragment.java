/*
 * Shows a paged, two-column staggered list of recommended goods for one recommendation id, and
 * tells a floating image to show or hide as the list moves. initData reads the id, builds the
 * adapter, asks ReCommendListpresent for page 1 and wires the listeners; load-more, refresh and
 * setPageIsHint request further pages, and onReCommendListSuccess appends or replaces rows and
 * settles the load-more state. Touch and scroll callbacks share flags held in Constant and one
 * Handler: once the list is idle, mCounter runs a second later and broadcasts SHOWFLOATIMAGE if
 * the list is still idle, while scrolling broadcasts HIDEFLOATIMAGE.
 */
package com.shop.hsz88.ui.home.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseMvpFragment;
import com.shop.hsz88.base.ErrorBean;
import com.shop.hsz88.constant.Constant;
import com.shop.hsz88.ui.detail.CommodityDetailActivity;
import com.shop.hsz88.ui.home.adapter.HomeGoodAdapter;
import com.shop.hsz88.ui.home.bean.ReCommendListBean;
import com.shop.hsz88.ui.home.present.ReCommendListpresent;
import com.shop.hsz88.ui.home.view.ReCommendListView;
import com.shop.hsz88.widgets.CustomLoadMoreView;
import com.shop.hsz88.widgets.SDRecyclerView;

public class HomeGoodsFragment extends BaseMvpFragment<ReCommendListpresent> implements ReCommendListView {
    @BindView(R.id.rcv_content)
    SDRecyclerView mRecyclerView;
    private String title;
    private HomeGoodAdapter mHomeGoodAdapter;
    /**
     * Rows asked for per page, sent with every getRecommendList call.
     */
    private int pageSize = 12;
    /**
     * Page number starting at 1. Load-more raises it before the request, a successful response
     * overwrites it with the page the server reports, and a business error during load-more lowers
     * it again.
     */
    private int currentPage = 1;
    /**
     * Total pages from the last response; load-more stays on only while this is greater than
     * currentPage.
     */
    private int pageCount;
    /**
     * Recommendation id read from the "recommentId" argument, 0 when absent, and sent with every
     * list request.
     */
    public int id;
    /**
     * Static, so every instance shares it. Whether a response appends or replaces the list is
     * decided by the page number of that response.
     */
    public static boolean isMore = false;
    /**
     * Posts and cancels mCounter, the delayed show of the floating image.
     */
    private Handler mHander = new Handler();
    /**
     * Kept so onDestroyView can unregister the receiver that initData registers.
     */
    private BroadcastReceiver mCartReceiver;

    public HomeGoodAdapter getmHomeGoodAdapter() {
        return mHomeGoodAdapter;
    }

    public static Fragment newInstance(int recommentId) {
        HomeGoodsFragment homeGoodsFragment = new HomeGoodsFragment();
        Bundle bundle = new Bundle();
        // Stored under the same key that initData reads back into id.
        bundle.putInt("recommentId", recommentId);
        homeGoodsFragment.setArguments(bundle);
        return homeGoodsFragment;
    }

    @Override
    protected ReCommendListpresent createPresenter() {
        return new ReCommendListpresent(this);
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            title = bundle.getString("title");
            id = bundle.getInt("recommentId", 0);
            Log.d("test", "id = " + id);
        }
        // The adapter has to exist before the first request and before the cart receiver reads its
        // data.
        recyData();
        currentPage = 1;
        // Skipped while mPresenter is null; setPageIsHint fetches later if the list is still
        // empty.
        setLoadDataPage();

        //收到购物车广播时列表回到顶部
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mCartReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The null check covers a view that is gone, and the size check avoids scrolling
                // an empty list.
                if (mRecyclerView != null && mHomeGoodAdapter.getData().size() > 0) {
                    mRecyclerView.scrollToPosition(0);
                }
            }
        }, new IntentFilter("android.intent.action.CART_BROADCAST"));

        //监听首页列表滑动事件
        mRecyclerView.setScrollListener(new SDRecyclerView.ScrollListener() {
            @Override
            public void onScrollEnd() {
                // Clearing isScroll here lets a later mCounter run pass its check; the timer
                // restarts only when no finger is down and the image is hidden, and
                // removeCallbacks first keeps a single mCounter pending.
                Constant.isScroll = false;
                if (!Constant.isTouch) {
                    if (!Constant.isShowFloatImage) {//不在显示状态下才进行延时1秒显示
                        mHander.removeCallbacks(mCounter);
                        mHander.postDelayed(mCounter, 1000);
                    }
                }
            }

            @Override
            public void onScrollStart() {
                Constant.isScroll = true;
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Any movement while the image shows cancels a pending show and broadcasts the
                // hide.
                if (Constant.isShowFloatImage) {
                    mHander.removeCallbacks(mCounter);
                    hideFloatImage();
                }
            }
        });
        // Returns false so the RecyclerView still handles the touch and scrolls normally.
        mRecyclerView.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN://按下
                case MotionEvent.ACTION_MOVE://滑动
                    Constant.isTouch = true;
                    break;
                case MotionEvent.ACTION_UP://抬起
                    // If a fling is still running on finger up, onScrollEnd restarts the timer
                    // instead once it stops.
                    Constant.isTouch = false;
                    if (!Constant.isScroll) {//只有在惯性滑动停止的时候才去调用
                        if (!Constant.isShowFloatImage) {//不在显示状态下才进行延时1秒显示
                            mHander.removeCallbacks(mCounter);
                            mHander.postDelayed(mCounter, 1000);
                        }
                    }
                    break;
            }
            return false;
        });

    }

    /**
     * Checks both flags again when it fires, so a touch or scroll that began during the delay
     * cancels the show. Example: finger up at 0 s, new touch at 0.5 s sets isTouch, so at 1 s
     * nothing is sent.
     */
    private Runnable mCounter = new Runnable() {
        @Override
        public void run() {
            if (!Constant.isTouch) {
                if (!Constant.isScroll) {
                    showFloatImage();
                }
            }
        }
    };

    /**
     * LocalBroadcastManager keeps the broadcast inside the app; whatever receives it does the
     * actual showing.
     */
    private void showFloatImage() {
        Intent mIntent = new Intent("android.intent.action.SHOWFLOATIMAGE");
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(mIntent);
    }

    private void hideFloatImage() {
        Intent mIntent = new Intent("android.intent.action.HIDEFLOATIMAGE");
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(mIntent);
    }

    /**
     * 从第一页重新加载
     */
    public void refresh() {
        Log.d("test", " refresh id = " + id);
        // A response reporting page 1 makes onReCommendListSuccess replace the rows instead of
        // appending them; isMore is reset even when the presenter is null.
        if (mPresenter != null) {
            currentPage = 1;
            mPresenter.getRecommendList(id, currentPage, pageSize);
        }
        isMore = false;

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_good;
    }


    private void recyData() {
        mHomeGoodAdapter = new HomeGoodAdapter();
        // Two columns, scrolling vertically.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mHomeGoodAdapter);
        mHomeGoodAdapter.bindToRecyclerView(mRecyclerView);
        mHomeGoodAdapter.disableLoadMoreIfNotFullPage();
        // The empty view is attached to the list's parent.
        mHomeGoodAdapter.setEmptyView(R.layout.layout_empty_view, (ViewGroup) mRecyclerView.getParent());
        mHomeGoodAdapter.setLoadMoreView(new CustomLoadMoreView());
        // The page goes up before the request; if it fails, showBusinessError lowers it so the
        // retry asks for the same page. Example: page 2 fails, currentPage returns to 1, and the
        // next load-more asks for 2 again.
        mHomeGoodAdapter.setOnLoadMoreListener(() -> {
            currentPage++;
            isMore = true;
            setLoadDataPage();
        }, mRecyclerView);
        mHomeGoodAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Goods id, ownSale type and store id of the tapped row are passed to the detail
            // screen.
            String goodsId = mHomeGoodAdapter.getData().get(position).getGoodsId();
            String mType = mHomeGoodAdapter.getData().get(position).getOwnSale();
            String storeId = mHomeGoodAdapter.getData().get(position).getStoreId();
            CommodityDetailActivity.start(getActivity(), goodsId, mType, storeId);
        });


    }

    private void setLoadDataPage() {
        if (mPresenter != null) {
            mPresenter.getRecommendList(id, currentPage, pageSize);
        }
    }

    @Override
    protected void setPageIsHint() {
        if (mPresenter != null) {
            // An empty list fetches currentPage; otherwise the rows already loaded are only
            // redrawn.
            if (mHomeGoodAdapter.getData() == null || mHomeGoodAdapter.getData().size() == 0) {
                mPresenter.getRecommendList(id, currentPage, pageSize);
            } else {
                mHomeGoodAdapter.notifyDataSetChanged();
            }
        }
        isMore = false;
    }

    @Override
    public void onReCommendListSuccess(BaseModel<ReCommendListBean> model) {
        // A response with null data changes nothing, not even the load-more state.
        if (model.getData() != null) {
            if (model.getData().getList() != null) {
                pageCount = model.getData().getPages();
                currentPage = model.getData().getCurrentPage();
                // Page 1 replaces the rows so a refresh does not duplicate them; higher pages are
                // appended.
                if (model.getData().getCurrentPage() > 1) {
                    mHomeGoodAdapter.addData(model.getData().getList());
                } else {
                    mHomeGoodAdapter.replaceData(model.getData().getList());
                }
            }
            // Example: pages 5 and current 2 finish this load and keep load-more on; at current 5
            // loadMoreEnd stops it. This also runs when the list was null, using the earlier
            // pageCount and currentPage.
            if (pageCount > currentPage) {
                mHomeGoodAdapter.loadMoreComplete();
                mHomeGoodAdapter.setEnableLoadMore(true);
            } else {
                mHomeGoodAdapter.loadMoreEnd();
            }

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // mHomeGoodAdapter stays null until initData has run.
        if (mHomeGoodAdapter != null) {
            mHomeGoodAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        // Cancelling mCounter stops a broadcast after the view is gone, and the unregister pairs
        // with the registration in initData.
        mHander.removeCallbacks(mCounter);
        if (mCartReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mCartReceiver);
            mCartReceiver = null;
        }
        super.onDestroyView();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    @Override
    public void showBusinessError(ErrorBean error) {
        // Lowers the page only when a load-more was running; errors on a first load or a refresh
        // leave currentPage alone.
        if (mHomeGoodAdapter.isLoading()) {
            currentPage--;
            mHomeGoodAdapter.loadMoreFail();
        }
    }
}
