/*
 * Shows the user's favorited essays in a two-column staggered grid, loaded page by page from the
 * presenter, with pull-to-refresh and a load-more footer. Every resume or pull-down sets
 * currentPage back to 1 and clears isMore, so the reply replaces the list. Each load-more step
 * raises currentPage and sets isMore, so the reply is appended. onFavoriteSuccess is the one place
 * that stores the page count in totalPage and decides whether the footer ends or loading more is
 * allowed. Tapping an item opens an article or a video screen depending on its type, and the empty
 * view's button asks the hosting activity to go home.
 */
package com.shop.hsz88.ui.mine.fragment;

import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseMvpFragment;
import com.shop.hsz88.base.ErrorBean;
import com.shop.hsz88.ui.common.LoginActivity;
import com.shop.hsz88.ui.cultural.activity.CulturalContextActivity;
import com.shop.hsz88.ui.cultural.activity.CulturalVideoActivity;
import com.shop.hsz88.ui.mine.activity.MyCollectionActivityNew;
import com.shop.hsz88.ui.mine.adapter.EssayFavoriteAdapter;
import com.shop.hsz88.ui.mine.bean.EssayFavoriteBean;
import com.shop.hsz88.ui.mine.present.EssayFavoritePresent;
import com.shop.hsz88.ui.mine.view.EssayFavoriteView;
import com.shop.hsz88.widgets.CustomLoadMoreView;

import java.util.ArrayList;

public class EssayCollectionFragment extends BaseMvpFragment<EssayFavoritePresent> implements EssayFavoriteView, OnRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private EssayFavoriteAdapter essayFavoriteAdapter;

    /**
     * Page count from the last successful reply, compared with currentPage to decide whether
     * load-more may fetch another page.
     */
    private int totalPage;
    /**
     * True when the next reply should be appended (load-more), false when it should replace the
     * list (resume or refresh).
     */
    private boolean isMore = true;
    private int currentPage = 1;

    @Override
    protected void setPageIsHint() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_productcollection;
    }

    @Override
    protected EssayFavoritePresent createPresenter() {
        return new EssayFavoritePresent(this);
    }

    @Override
    protected void initData() {
        // Paging is driven by the adapter's load-more footer, so the refresh layout's own pull-up
        // loading stays off.
        refreshLayout.setEnableLoadMore(false);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        essayFavoriteAdapter = new EssayFavoriteAdapter();
        recyclerView.setAdapter(essayFavoriteAdapter);
        essayFavoriteAdapter.bindToRecyclerView(recyclerView);
        essayFavoriteAdapter.disableLoadMoreIfNotFullPage();
        // Inflates the empty view into the RecyclerView's parent, and the button lookup just below
        // depends on it existing.
        essayFavoriteAdapter.setEmptyView(R.layout.layout_collect_empty_view, (ViewGroup) recyclerView.getParent());
        Button btnGo = essayFavoriteAdapter.getEmptyView().findViewById(R.id.btn_go);
        // The cast means this fragment must be hosted by MyCollectionActivityNew; any other host
        // activity would throw ClassCastException when the button is clicked.
        btnGo.setOnClickListener(view -> {
            if(getActivity() != null) {
                ((MyCollectionActivityNew) getActivity()).startHome();
            }
        });
        essayFavoriteAdapter.setLoadMoreView(new CustomLoadMoreView());
        if (refreshLayout != null) {
            //不满一页不上拉加载
            refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
            refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
            refreshLayout.setOnRefreshListener(this);
        }
        essayFavoriteAdapter.setOnLoadMoreListener(() -> {
            // Example: with totalPage 3 and currentPage 1, the next scroll asks for page 2 and
            // appends it; once currentPage reaches 3, the footer is ended instead.
            if (totalPage > currentPage) {
                //更多
                currentPage++;
                isMore = true;
                mPresenter.getFavorite(currentPage);
            } else {
                //数据全部加载完毕
                essayFavoriteAdapter.loadMoreEnd();
            }
        }, recyclerView);
        essayFavoriteAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Type 1 opens the article screen by id; every other type opens the video screen with
            // the id and thumbnail.
            if(essayFavoriteAdapter.getData().get(position).getType() == 1){
                CulturalContextActivity.start(getActivity(),essayFavoriteAdapter.getData().get(position).getId());
            }
            else{
                CulturalVideoActivity.start(getActivity(),essayFavoriteAdapter.getData().get(position).getId(),essayFavoriteAdapter.getData().get(position).getThumbnail());
            }

        });
    }



    @Override
    public void onResume() {
        super.onResume();
        // Load-more stays off until the page-1 reply turns it back on, so a scroll cannot ask for
        // a next page while the list is being replaced.
        essayFavoriteAdapter.setEnableLoadMore(false);
        currentPage = 1;
        isMore = false;
        mPresenter.getFavorite(currentPage);
    }

    @Override
    public void showBusinessError(ErrorBean errorBean) {
        // A failed request gets no response, so the pull-to-refresh spinner is ended here.
        refreshLayout.finishRefresh(false);
        if (errorBean.getCode() == 444) {
            startActivity(LoginActivity.class);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Same reset as onResume: page 1 is fetched and replaces the list.
        essayFavoriteAdapter.setEnableLoadMore(false);
        currentPage = 1;
        isMore = false;
        mPresenter.getFavorite(currentPage);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onFavoriteSuccess(BaseModel<EssayFavoriteBean> favoriteBeanBaseModel) {
        refreshLayout.finishRefresh();
        // Only code 10000 updates the list; any other code leaves it unchanged, apart from the
        // header being closed above.
        if (favoriteBeanBaseModel.getCode() == 10000) {
            if(favoriteBeanBaseModel.getData()!=null) {
                totalPage = favoriteBeanBaseModel.getData().getPages();
                if (isMore) {
                    essayFavoriteAdapter.addData(favoriteBeanBaseModel.getData().getList());
                } else {
                    essayFavoriteAdapter.replaceData(favoriteBeanBaseModel.getData().getList());
                }
                // Example: pages 1 on page 1 ends the footer; pages 0 on page 1 enables load-more
                // again, and the listener then ends it because 0 is not greater than 1.
                if (totalPage == currentPage) {
                    essayFavoriteAdapter.loadMoreEnd();
                } else {
                    essayFavoriteAdapter.loadMoreComplete();
                    essayFavoriteAdapter.setEnableLoadMore(true);
                }
            }else{
                // No data clears the list, so the empty view with its button is shown.
                essayFavoriteAdapter.replaceData(new ArrayList<>());
            }
        }
    }
}
