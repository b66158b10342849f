/*
 * Lists the user's favourited cultural themes in a paged, pull-to-refresh list where each can be
 * unfollowed or opened. Requests go through CulturalCollectionPresent via setLoadDataPage, and
 * replies arrive at onSuccessCulturalThemeList, onSuccessCulturalAttention or showBusinessError.
 * pageNo, isMore and totalCount form the shared paging state. Refresh, resume and a successful
 * unfollow reset to page 1 and replace the list, while load-more advances one page and appends. An
 * unfollow runs in this order: confirm dialog, loading dialog, presenter call, then a reload of
 * page 1.
 */
package com.shop.hsz88.ui.mine.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseMvpFragment;
import com.shop.hsz88.base.ErrorBean;
import com.shop.hsz88.ui.cultural.activity.CulturalRecommendThemeActivity;
import com.shop.hsz88.ui.mine.activity.VenueCollectionActivityNew;
import com.shop.hsz88.ui.mine.adapter.CulturalCollectionAdapter;
import com.shop.hsz88.ui.mine.bean.CulturalFavoriteBean;
import com.shop.hsz88.ui.mine.present.CulturalCollectionPresent;
import com.shop.hsz88.ui.mine.view.CulturalCollectionView;
import com.shop.hsz88.utils.MyAppUtils;
import com.shop.hsz88.widgets.CustomLoadMoreView;
import com.shop.hsz88.widgets.MyDialog;

public class CulturalCollectionFragment extends BaseMvpFragment<CulturalCollectionPresent>
        implements CulturalCollectionView, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Page last requested; starts at 1 and is stepped back by showBusinessError when a load-more
     * fails.
     */
    private int pageNo = 1;
    /**
     * True only for load-more requests, which tells the success handler to append instead of
     * replace.
     */
    private boolean isMore = false;

    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    private CulturalCollectionAdapter culturalCollectionAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Page count from the last response, not an item count; load-more compares it with pageNo.
     */
    private int totalCount;

    @Override
    protected CulturalCollectionPresent createPresenter() {
        return new CulturalCollectionPresent(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cultural_collection;
    }

    @Override
    protected void setPageIsHint() {

    }

    @Override
    protected void initData() {
        initAdpater();
        setLoadDataPage();
    }

    private void initAdpater() {
        // The refresh layout's own load-more is off; paging is driven by the adapter's load-more
        // listener instead.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        culturalCollectionAdapter = new CulturalCollectionAdapter();
        culturalCollectionAdapter.bindToRecyclerView(recyclerView);
        recyclerView.setAdapter(culturalCollectionAdapter);
        culturalCollectionAdapter.disableLoadMoreIfNotFullPage();

        culturalCollectionAdapter.setEmptyView(R.layout.layout_collect_empty_view, (ViewGroup) recyclerView.getParent());
        // The empty-view button casts the host activity to VenueCollectionActivityNew, so this
        // fragment must be hosted by that activity.
        Button btnGo = culturalCollectionAdapter.getEmptyView().findViewById(R.id.btn_go);
        btnGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    ((VenueCollectionActivityNew) getActivity()).startHome();
                }
            }
        });

        culturalCollectionAdapter.setLoadMoreView(new CustomLoadMoreView());
        culturalCollectionAdapter.setOnLoadMoreListener(() -> {
            // Example: with 3 pages and pageNo 1, this requests page 2 in append mode; at pageNo 3
            // it only ends load-more.
            if (totalCount > pageNo) {
                pageNo++;
                isMore = true;
                setLoadDataPage();

            } else {
                culturalCollectionAdapter.loadMoreEnd();
            }
        }, recyclerView);

        refreshLayout.setOnRefreshListener(refreshLayout -> {
            isMore = false;
            pageNo = 1;
            setLoadDataPage();
            // Keeps the header for up to 30 seconds before closing it as a failed refresh. A
            // successful response calls finishRefresh sooner, while a business error leaves this
            // timeout to close it.
            refreshLayout.finishRefresh(30000, false, false);
        });

        culturalCollectionAdapter.setOnItemChildClickListener(this);
        culturalCollectionAdapter.setOnDeleteClickListener(new CulturalCollectionAdapter.OnDeleteClickLister() {
            @Override
            public void onDeleteClick(String id) {
                showDelFavoriteDialog(id);
            }
        });

    }

    private void showDelFavoriteDialog(String id) {
        MyDialog dialog = new MyDialog(getActivity(), "您确定要取消关注该文化主题吗？", getString(R.string.text_cancel), getString(R.string.text_sure));
        dialog.show();
        // Only the positive button starts the unfollow; the loading dialog stays up until
        // onSuccessCulturalAttention dismisses it.
        dialog.positive.setOnClickListener(view -> {
            dialog.dismiss();
            showLoadingDialog();
            if (mPresenter != null) {
                mPresenter.getCulturalAttention(id, "2");//type 2 取消关注
            }
        });
        dialog.negative.setOnClickListener(view -> {
            dialog.dismiss();
        });
    }

    /**
     * Requests the current pageNo for the stored user id; whether the result replaces or appends
     * is decided by isMore when the response arrives.
     */
    private void setLoadDataPage() {
        String userId = MyAppUtils.getUserId();
        mPresenter.getFavoriteCulturalList(pageNo, userId);
    }

    /**
     * Every resume resets to page 1 and replaces the list, dropping pages added by load-more.
     */
    @Override
    public void onResume() {
        super.onResume();
        isMore = false;
        pageNo = 1;
        setLoadDataPage();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the theme at the tapped position with its id and name; position indexes the
        // adapter's current data.
        CulturalRecommendThemeActivity.start(mContext,
                culturalCollectionAdapter.getData().get(position).getId(),
                culturalCollectionAdapter.getData().get(position).getName());

    }

    @Override
    public void onSuccessCulturalThemeList(BaseModel<CulturalFavoriteBean> model) {
        refreshLayout.finishRefresh();
        // A null data block leaves the list and paging state unchanged; only the refresh header is
        // finished.
        if (model.getData() != null) {
            totalCount = model.getData().getPages();
            if (isMore) {
                culturalCollectionAdapter.addData(model.getData().getList());
            } else {
                culturalCollectionAdapter.replaceData(model.getData().getList());
            }

            // Example: 2 pages with pageNo 2 ends load-more. With 0 pages and pageNo 1, load-more
            // is re-enabled, and the next attempt ends it because 0 is not greater than 1.
            if (totalCount == pageNo) {
                culturalCollectionAdapter.loadMoreEnd();
            } else {
                culturalCollectionAdapter.loadMoreComplete();
                culturalCollectionAdapter.setEnableLoadMore(true);
            }
        }
    }

    @Override
    public void onSuccessCulturalAttention(BaseModel<String> baseModel) {
        // After an unfollow, the list reloads from page 1 so the removed theme drops out of it.
        isMore = false;
        pageNo = 1;
        setLoadDataPage();
        dissMissDialog();
    }

    @Override
    public void showBusinessError(ErrorBean errorBean) {
        // Only a failed load-more is rolled back. pageNo returns to the last loaded page, for
        // example from 3 to 2, so a retry asks for the same page.
        if (culturalCollectionAdapter.isLoading()) {
            pageNo--;
            culturalCollectionAdapter.loadMoreFail();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
