/*
 * Shows the shops the user follows as a paged list with pull-to-refresh, a confirmed unfollow and
 * a tap that opens the shop's home page. initData wires the adapter, the refresh header and the
 * listeners, then calls loadFirstPage. The presenter answers through onStoreAttentionSuccess,
 * which replaces or appends rows depending on isMore and updates totalPage. currentPage, totalPage
 * and isMore are shared by the load-more listener, loadFirstPage and that callback, so every
 * request sets isMore before it calls the presenter. A confirmed unfollow goes to
 * cancelFollowShop, and updateFollow then reloads page 1.
 */
package com.shop.hsz88.ui.mine.activity;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseMvpActivity;
import com.shop.hsz88.ui.mine.adapter.StoreAttentionAdapter;
import com.shop.hsz88.ui.mine.bean.StoreAttentionBean;
import com.shop.hsz88.ui.mine.present.StoreAttentionpresent;
import com.shop.hsz88.ui.mine.view.StoreAttentionView;
import com.shop.hsz88.ui.shop.ShopHomeActivity;
import com.shop.hsz88.utils.MyToast;
import com.shop.hsz88.widgets.CustomLoadMoreView;
import com.shop.hsz88.widgets.MyDialog;

import java.util.ArrayList;

/**
 * 关注的店铺：分页列表，左滑取消关注，点击进入店铺主页
 */
public class StoreAttentionActivity extends BaseMvpActivity<StoreAttentionpresent> implements StoreAttentionView {

    @BindView(R.id.top_view_back)
    ImageView topViewBack;
    @BindView(R.id.top_view_text)
    TextView topViewText;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private StoreAttentionAdapter mAdapter;
    /**
     * 当前页，从 1 开始
     */
    private int currentPage = 1;
    /**
     * 服务器给的总页数
     */
    private int totalPage;
    /**
     * true 时回来的数据追加到列表后面，false 时替换整个列表
     */
    private boolean isMore;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_attention;
    }

    @Override
    protected StoreAttentionpresent createPresenter() {
        return new StoreAttentionpresent(this);
    }

    @Override
    protected void initData() {
        setStatusBarColor(true, true, R.color.white);
        topViewText.setText("关注店铺");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new StoreAttentionAdapter(R.layout.item_store_attention);
        mAdapter.bindToRecyclerView(recyclerView);
        recyclerView.setAdapter(mAdapter);
        mAdapter.disableLoadMoreIfNotFullPage();
        mAdapter.setEmptyView(R.layout.layout_empty_view, (ViewGroup) recyclerView.getParent());
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // 翻页由适配器的加载更多负责，刷新控件只管下拉刷新
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            loadFirstPage();
            // The 30-second delay with a failed status is only a time limit; a reply reaches
            // onStoreAttentionSuccess, which calls finishRefresh() sooner.
            refreshlayout.finishRefresh(30 * 1000, false, false);
        });
        mAdapter.setOnLoadMoreListener(() -> {
            // Example: with totalPage 3 and currentPage 3, no request is sent and the footer shows
            // the end. Before the first reply totalPage is 0, so load-more ends at once.
            if (totalPage > currentPage) {
                currentPage++;
                isMore = true;
                mPresenter.getStoreAttention(currentPage);
            } else {
                mAdapter.loadMoreEnd();
            }
        }, recyclerView);

        mAdapter.setOnDeleteClickListener(new StoreAttentionAdapter.OnDeleteClickLister() {
            @Override
            public void onDeleteClick(int id) {
                // The adapter hands over an int id, but cancelFollowShop takes the id as text.
                showCancelFollowDialog(String.valueOf(id));
            }

            @Override
            public void startActivityPro(String id) {
                // The shop page is opened with the String id that the adapter supplies, not the
                // int id used for unfollowing.
                ShopHomeActivity.start(StoreAttentionActivity.this, id);
            }
        });

        loadFirstPage();
    }

    private void loadFirstPage() {
        currentPage = 1;
        isMore = false;
        mPresenter.getStoreAttention(currentPage);
    }

    /**
     * 先确认，再取消关注；成功后在 updateFollow 里从第一页重新加载
     */
    private void showCancelFollowDialog(String storeId) {
        final MyDialog dialog = new MyDialog(this, "您确定要取消关注该店铺吗？", getString(R.string.text_cancel), getString(R.string.text_sure));
        dialog.show();
        dialog.positive.setOnClickListener(v -> {
            dialog.dismiss();
            showLoading();
            // The request is sent only from the positive button, after the dialog is dismissed, so
            // cancelling never contacts the server.
            mPresenter.cancelFollowShop(storeId);
        });
        dialog.negative.setOnClickListener(v -> dialog.dismiss());
    }

    @OnClick(R.id.top_view_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onStoreAttentionSuccess(BaseModel<StoreAttentionBean> o) {
        refreshLayout.finishRefresh();
        StoreAttentionBean data = o.getData();
        // A reply with code 10000 but no data shows no error and leaves the list as it was, apart
        // from the page rollback below.
        if (o.getCode() != 10000 || data == null) {
            if (o.getCode() != 10000) {
                showError(o.getMessage());
            }
            // 加载更多失败时退回上一页，下次上拉再请求同一页
            if (isMore) {
                // Example: a failed request for page 3 puts currentPage back to 2, so the next
                // pull-up asks for page 3 again.
                currentPage--;
                mAdapter.loadMoreComplete();
            }
            return;
        }
        // totalPage is refreshed from every good reply, page 1 included, so the load-more check
        // uses the latest count.
        totalPage = data.getPages();
        if (isMore) {
            if (data.getResult() != null) {
                mAdapter.addData(data.getResult());
            }
        } else {
            // A missing result becomes an empty list, so the list is cleared and the empty view
            // set in initData can show, rather than old rows staying.
            mAdapter.replaceData(data.getResult() != null ? data.getResult() : new ArrayList<>());
        }
        // Example: one page in total and currentPage 1 ends load-more; a pages value of 0 also
        // ends it.
        if (currentPage >= totalPage) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
            // Load-more is switched on again because disableLoadMoreIfNotFullPage may have turned
            // it off for a short first page.
            mAdapter.setEnableLoadMore(true);
        }
    }

    /**
     * 取消关注后列表从第一页重新加载；回来的状态仍是已关注时也照样刷新，列表以服务器为准
     */
    @Override
    public void updateFollow(boolean isFollow) {
        MyToast.showShort(this, isFollow ? "已关注" : "已取消关注");
        // loadFirstPage clears isMore, so the reply replaces the list instead of appending to it.
        loadFirstPage();
    }
}
