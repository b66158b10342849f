/*
 * Shows the signed-in user's followed venues as a paged list with pull-to-refresh and load-more,
 * and lets the user unfollow a venue, share it as a poster, or open its page. The fields pageNo,
 * isMore and totalCount are shared by the refresh listener, the load-more listener, onResume and
 * the presenter callbacks: each trigger sets them first and then calls setLoadDataPage, and
 * onSuccessVenueList reads them to decide whether to replace or append rows and whether more pages
 * remain. Unfollowing goes through a confirm dialog, then the presenter's AddVenueById, and its
 * success reloads page one.
 */
package com.shop.hsz88.ui.mine.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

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
import com.shop.hsz88.ui.mine.activity.VenueCollectionActivityNew;
import com.shop.hsz88.ui.mine.adapter.VenueCollectionAdapter;
import com.shop.hsz88.ui.mine.present.VenueCollectionPresent;
import com.shop.hsz88.ui.mine.view.VenueCollectionView;
import com.shop.hsz88.ui.venue.activity.LocalMuseumActivity;
import com.shop.hsz88.ui.venue.activity.LocalMuseumProvinceActivity;
import com.shop.hsz88.ui.venue.bean.VenueBean;
import com.shop.hsz88.ui.venue.bean.VenueShareParamBean;
import com.shop.hsz88.ui.venue.dialog.ShareVenueDetailDialog;
import com.shop.hsz88.utils.MyAppUtils;
import com.shop.hsz88.utils.SaveBitmapUtils;
import com.shop.hsz88.widgets.CustomLoadMoreView;
import com.shop.hsz88.widgets.MyDialog;
import com.shop.hsz88.widgets.ShareUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class VenueCollectionFragment extends BaseMvpFragment<VenueCollectionPresent> implements VenueCollectionView, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * 1-based page last requested. Load-more increments it; refresh, resume and a successful
     * unfollow reset it to 1; showBusinessError steps it back when a load-more fails.
     */
    private int pageNo = 1;
    /**
     * Total page count from the last successful list response (getTotalPage), compared with pageNo
     * to decide whether another page exists.
     */
    private int totalCount;
    /**
     * True while the pending request is a load-more, so its result is appended; false means the
     * result replaces the whole list.
     */
    private boolean isMore = false;
    private VenueCollectionAdapter venueAdapter;
    /**
     * Share dialog, created on first use and reused for later shares.
     */
    private ShareVenueDetailDialog mDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_venue_collection;
    }


    @Override
    protected VenueCollectionPresent createPresenter() {
        return new VenueCollectionPresent(this);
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
        // The refresh layout's own load-more is off because paging is driven by the adapter's
        // load-more listener below.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        LinearLayoutManager layoutManager3 = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager3);
        venueAdapter = new VenueCollectionAdapter();
        venueAdapter.bindToRecyclerView(recyclerView);
        recyclerView.setAdapter(venueAdapter);
        venueAdapter.disableLoadMoreIfNotFullPage();
        // The empty view is attached to the RecyclerView's parent; its button casts the host
        // activity to VenueCollectionActivityNew, so this fragment must be hosted by that
        // activity.
        venueAdapter.setEmptyView(R.layout.layout_collect_empty_view, (ViewGroup) recyclerView.getParent());
        Button btnGo = venueAdapter.getEmptyView().findViewById(R.id.btn_go);
        btnGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    ((VenueCollectionActivityNew) getActivity()).startHome();
                }
            }
        });
        venueAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Requests the next page only while pages remain, e.g. totalCount 3 and pageNo 2 asks for
        // page 3; at pageNo 3 the footer is set to "no more".
        venueAdapter.setOnLoadMoreListener(() -> {
            if (totalCount > pageNo) {
                pageNo++;
                isMore = true;
                setLoadDataPage();
            } else {
                venueAdapter.loadMoreEnd();
            }
        }, recyclerView);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            isMore = false;
            pageNo = 1;
            setLoadDataPage();
            // Sets a fallback that closes the header as unsuccessful after 30 seconds; a
            // successful response closes it sooner through finishRefresh in onSuccessVenueList.
            refreshLayout.finishRefresh(30000, false, false);
        });
        venueAdapter.setOnItemChildClickListener(this);

        venueAdapter.setOnDeleteClickListener(new VenueCollectionAdapter.OnDeleteClickLister() {
            @Override
            public void onDeleteClick(String venueId) {
                showDelFavoriteDialog(venueId);
            }
        });
    }

    /**
     * On confirm, shows the loading dialog before calling AddVenueById; onSuccessAddVenue
     * dismisses it after reloading the list.
     */
    private void showDelFavoriteDialog(String venueId) {
        MyDialog dialog = new MyDialog(getActivity(), "您确定要取消关注该场馆吗？", getString(R.string.text_cancel), getString(R.string.text_sure));
        dialog.show();
        dialog.positive.setOnClickListener(view -> {
            dialog.dismiss();
            showLoadingDialog();
            if (mPresenter != null) {
                mPresenter.AddVenueById(venueId);
            }
        });
        dialog.negative.setOnClickListener(view -> {
            dialog.dismiss();
        });
    }

    /**
     * Loads whatever page pageNo holds, so callers must set pageNo and isMore before calling it.
     */
    private void setLoadDataPage() {
        String userId = MyAppUtils.getUserId();
        mPresenter.getFavoriteVenueList(pageNo, userId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back to the fragment reloads from page one and replaces the list.
        isMore = false;
        pageNo = 1;
        setLoadDataPage();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.ll_city_card:
                // Venue type "0" requests share data with an empty area type; every other type
                // passes the venue's own area type.
                if (venueAdapter.getData().get(position).getVenueType().equals("0")) {
                    mPresenter.getVenueShareParam("", venueAdapter.getData().get(position).getId());

                } else {
                    mPresenter.getVenueShareParam(venueAdapter.getData().get(position).getAreaType(), venueAdapter.getData().get(position).getId());
                }

                break;

            case R.id.ll_go_venue:

                // Type "0" opens the province screen with province id and area type; other types
                // open LocalMuseumActivity with only id and name.
                if (venueAdapter.getData().get(position).getVenueType().equals("0")) {
                    LocalMuseumProvinceActivity.start(getActivity(), venueAdapter.getData().get(position).getId(), venueAdapter.getData().get(position).getProvinceId(),venueAdapter.getData().get(position).getVenueName(),venueAdapter.getData().get(position).getAreaType());
                } else {
                    LocalMuseumActivity.start(getActivity(), venueAdapter.getData().get(position).getId(),venueAdapter.getData().get(position).getVenueName());

                }
                break;

        }
    }

    @Override
    public void onSuccessVenueList(BaseModel<VenueBean> baseModel) {
        // Closes the refresh header on every response; when data is null, nothing else changes,
        // including the load-more footer.
        refreshLayout.finishRefresh();
        if (baseModel.getData() != null) {
            totalCount = baseModel.getData().getTotalPage();
            if (isMore) {
                venueAdapter.addData(baseModel.getData().getList());
            } else {
                venueAdapter.replaceData(baseModel.getData().getList());
            }
            // Example: totalPage 2 with pageNo 2 ends loading; with pageNo 1 the footer resets and
            // load-more is enabled for page 2.
            if (totalCount == pageNo) {
                venueAdapter.loadMoreEnd();
            } else {
                venueAdapter.loadMoreComplete();
                venueAdapter.setEnableLoadMore(true);
            }
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showBusinessError(ErrorBean errorBean) {
        // Only a failed load-more rolls back the page, e.g. a failed request for page 3 returns
        // pageNo to 2, so the next scroll asks for page 3 again.
        if (venueAdapter.isLoading()) {
            pageNo--;
            venueAdapter.loadMoreFail();
        }
    }

    @Override
    public void onSuccessAddVenue(BaseModel<String> model) {
        // Reloads page one so the unfollowed venue disappears from the replaced list.
        isMore = false;
        pageNo = 1;
        setLoadDataPage();
        dissMissDialog();
    }


    @Override
    public void ongetVenueShareParamSuccess(BaseModel<VenueShareParamBean> model) {
        // A second tap while the share dialog is showing is ignored.
        if (mDialog != null && mDialog.isVisible()) {
            return;
        }
        if (mDialog == null) {
            mDialog = ShareVenueDetailDialog.create(getFragmentManager());
        }
        // Data is set before show, and the poster listener is reattached on each share; saving
        // writes the poster view as a bitmap, and both share actions send that bitmap through
        // UMeng to a WeChat chat or to Moments.
        mDialog.setVenueShareParamBean(model.getData());
        mDialog.show();
        mDialog.setListener(new ShareVenueDetailDialog.PosterListener() {
            @Override
            public void PosterSave(RelativeLayout relativeLayout) {
                SaveBitmapUtils.SaveBitmapByView(getActivity(), relativeLayout);
            }

            @Override
            public void ShareSourcePicToWEIXIN(RelativeLayout relativeLayout) {
                ShareUtils.WxBitmapShare(getActivity(), SaveBitmapUtils.getBitmap(getActivity(), relativeLayout), SHARE_MEDIA.WEIXIN);
            }

            @Override
            public void ShareSourcePicToWEIXIN_CIRCLE(RelativeLayout relativeLayout) {
                ShareUtils.WxBitmapShare(getActivity(), SaveBitmapUtils.getBitmap(getActivity(), relativeLayout), SHARE_MEDIA.WEIXIN_CIRCLE);

            }
        });

    }
}
