/*
 * Lists the user's favorited goods vertically, using the same paging scheme as the essay list.
 * Resume, refresh and a successful deletion reload page 1 into the list, and load-more appends
 * later pages while totalPage is greater than currentPage. Each reply is read through the first
 * element of the returned list, which carries both the page count and the items. Deleting goes
 * through a confirm dialog, then a loading dialog and the presenter call; on success the loading
 * dialog is dismissed, the list is reloaded and a toast is shown. A failed load-more moves
 * currentPage back so the retry asks for the same page.
 */
package com.shop.hsz88.ui.mine.fragment;

import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.shop.hsz88.ui.detail.CommodityDetailActivity;
import com.shop.hsz88.ui.mine.activity.MyCollectionActivityNew;
import com.shop.hsz88.ui.mine.adapter.FavoriteAdapter;
import com.shop.hsz88.ui.mine.bean.FavoriteBean;
import com.shop.hsz88.ui.mine.present.Favoritepresent;
import com.shop.hsz88.ui.mine.view.FavoriteView;
import com.shop.hsz88.utils.MyToast;
import com.shop.hsz88.widgets.CustomLoadMoreView;
import com.shop.hsz88.widgets.MyDialog;

import java.util.ArrayList;
import java.util.List;

public class GoodsCollectionFragment extends BaseMvpFragment<Favoritepresent> implements FavoriteView, OnRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private FavoriteAdapter mFavoriteAdapter;

    private int totalPage;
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
    protected Favoritepresent createPresenter() {
        return new Favoritepresent(this);
    }

    @Override
    protected void initData() {
        refreshLayout.setEnableLoadMore(false);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        // The item layout is passed in, and the adapter reports delete taps and item opens through
        // the listener set below.
        mFavoriteAdapter = new FavoriteAdapter(R.layout.favorite_item_layout);
        recyclerView.setAdapter(mFavoriteAdapter);
        mFavoriteAdapter.bindToRecyclerView(recyclerView);
        mFavoriteAdapter.disableLoadMoreIfNotFullPage();
        mFavoriteAdapter.setEmptyView(R.layout.layout_collect_empty_view, (ViewGroup) recyclerView.getParent());
        Button btnGo = mFavoriteAdapter.getEmptyView().findViewById(R.id.btn_go);
        btnGo.setOnClickListener(view -> {
            if(getActivity() != null) {
                ((MyCollectionActivityNew) getActivity()).startHome();
            }
        });
        mFavoriteAdapter.setLoadMoreView(new CustomLoadMoreView());
        if (refreshLayout != null) {
            //不满一页不上拉加载
            refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
            refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
            refreshLayout.setOnRefreshListener(this);
        }
        mFavoriteAdapter.setOnLoadMoreListener(() -> {
            if (totalPage > currentPage) {
                //更多
                currentPage++;
                isMore = true;
                mPresenter.getFavorite(currentPage);
            } else {
                //数据全部加载完毕
                mFavoriteAdapter.loadMoreEnd();
            }
        }, recyclerView);

        // Delete taps go through a confirmation dialog; the other callback opens the product
        // detail screen with the ids and image the adapter passes.
        mFavoriteAdapter.setOnDeleteClickListener(new FavoriteAdapter.OnDeleteClickLister() {
            @Override
            public void onDeleteClick(String spuId) {
                showDelFavoriteDialog(spuId);
            }

            @Override
            public void startActivityPro(String userId, String goodsId, String image) {
                CommodityDetailActivity.start(getActivity(), userId, goodsId, image);
            }


        });
    }



    private void showDelFavoriteDialog(String spuId) {
        MyDialog dialog = new MyDialog(getActivity(), "您确定要删除该商品吗？", getString(R.string.text_cancel), getString(R.string.text_sure));
        dialog.show();
        // Confirming closes the dialog and shows a loading dialog, which onDelFavoriteSuccess
        // dismisses; the presenter call is skipped if the presenter is null.
        dialog.positive.setOnClickListener(v1 -> {
            dialog.dismiss();
            showLoadingDialog();
            if (mPresenter != null) {
                mPresenter.getDelFavorite(spuId);
            }
        });
        dialog.negative.setOnClickListener(v -> {
            dialog.dismiss();

        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page 1 and replaces the list; load-more is not switched off first,
        // unlike in the essay list.
        currentPage = 1;
        isMore = false;
        mPresenter.getFavorite(currentPage);
    }

    @Override
    public void onFavoriteSuccess(BaseModel<List<FavoriteBean>> favoriteBeanBaseModel) {
        refreshLayout.finishRefresh();
        if (favoriteBeanBaseModel.getCode() == 10000) {
            if(favoriteBeanBaseModel.getData()!=null) {
                // The page count and the items come only from the first element of the data list.
                totalPage = favoriteBeanBaseModel.getData().get(0).getPages();
                if (isMore) {
                    mFavoriteAdapter.addData(favoriteBeanBaseModel.getData().get(0).getResult());
                } else {
                    mFavoriteAdapter.replaceData(favoriteBeanBaseModel.getData().get(0).getResult());
                }
                // When the last page has arrived, the footer shows its end state; otherwise it is
                // reset and load-more is enabled again.
                if (totalPage == currentPage) {
                    mFavoriteAdapter.loadMoreEnd();
                } else {
                    mFavoriteAdapter.loadMoreComplete();
                    mFavoriteAdapter.setEnableLoadMore(true);
                }
            }else{
                mFavoriteAdapter.replaceData(new ArrayList<>());
            }
        }
    }

    @Override
    public void showBusinessError(ErrorBean errorBean) {
        // isLoading is true while a load-more fetch is pending, and that fetch's listener has
        // already raised currentPage. Example: page 2 fails, currentPage goes back to 1, and the
        // retry asks for page 2 again.
        if (mFavoriteAdapter.isLoading()) {
            currentPage--;
            mFavoriteAdapter.loadMoreFail();
        }
        // Only code 444 leads to the login screen.
        if (errorBean.getCode() == 444) {
            startActivity(LoginActivity.class);
        }
    }

    @Override
    public void onDelFavoriteSuccess(BaseModel<String> baseModel) {
        dissMissDialog();

        // Reloading from page 1 removes the deleted item and refreshes the page count; other codes
        // leave the list and page unchanged.
        if (baseModel.getCode() == 10000) {
            //重新刷新列表
            currentPage = 1;
            isMore = false;
            mPresenter.getFavorite(currentPage);
            MyToast.showShort(getActivity(), "刪除成功！");
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        currentPage = 1;
        isMore = false;
        mPresenter.getFavorite(currentPage);
        // The header is closed here without waiting for the reply, and onFavoriteSuccess calls
        // finishRefresh again when the data arrives.
        refreshLayout.finishRefresh();
        refreshLayout.finishRefreshWithNoMoreData();
        refreshLayout.finishRefresh(30000, false, false);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }
}
