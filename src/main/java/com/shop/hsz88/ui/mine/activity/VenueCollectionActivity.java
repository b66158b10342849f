/*
 * Shows the current user's favourited venues in a paged, pull-to-refresh list. Data is loaded by
 * the presenter, which reports back through onSuccessVenueList, showBusinessError and the other
 * view callbacks. pageNo, totalCount and isMore are shared state. Refresh, resume and a successful
 * unfollow reset them to page 1 with isMore false, so the reply replaces the list. Load-more
 * increments pageNo and sets isMore, so the reply is appended. Item taps either fetch share
 * parameters for a poster dialog or open a venue screen, chosen by venue type.
 */
package com.shop.hsz88.ui.mine.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseMvpActivity;
import com.shop.hsz88.base.ErrorBean;
import com.shop.hsz88.ui.common.MainActivity;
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

/**
 * 我的场馆收藏
 */
public class VenueCollectionActivity extends BaseMvpActivity<VenueCollectionPresent> implements VenueCollectionView, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * 1-based page that the next request asks for; callers set it before calling setLoadDataPage.
     */
    private int pageNo = 1;
    /**
     * Total page count from the last list reply (getTotalPage), not an item count; load-more
     * continues only while it is greater than pageNo.
     */
    private int totalCount;
    /**
     * True only for a load-more request, so onSuccessVenueList appends; false makes it replace the
     * adapter data.
     */
    private boolean isMore = false;
    private VenueCollectionAdapter venueAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_venue_collection;
    }

    @Override
    protected VenueCollectionPresent createPresenter() {
        return new VenueCollectionPresent(this);
    }

    @Override
    protected void initData() {
        setStatusBarColor(false, true, R.color.mine_bg);
        // Paging is driven by the adapter's load-more listener, so the refresh layout's own
        // load-more stays off.
        refreshLayout.setEnableLoadMore(false);
        initAdpater();
        setLoadDataPage();
    }

    private void initAdpater() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        venueAdapter = new VenueCollectionAdapter();
        venueAdapter.bindToRecyclerView(recyclerView);
        recyclerView.setAdapter(venueAdapter);
        venueAdapter.disableLoadMoreIfNotFullPage();
        // The empty view is inflated against the RecyclerView's parent; getEmptyView on the next
        // line only returns it after this call.
        venueAdapter.setEmptyView(R.layout.layout_collect_empty_view, (ViewGroup) recyclerView.getParent());
        Button btn_go = venueAdapter.getEmptyView().findViewById(R.id.btn_go);
        btn_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves the empty collection for the main screen and finishes this one, so Back
                // does not return to an empty list.
                Intent intent=new Intent(VenueCollectionActivity.this,MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
        venueAdapter.setLoadMoreView(new CustomLoadMoreView());
        if (refreshLayout != null) {
            refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
            refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        }
        // Example: totalCount 3, pageNo 2 gives pageNo 3, isMore true and a request; at pageNo 3
        // with totalCount 3 the else branch ends load-more without a request.
        venueAdapter.setOnLoadMoreListener(() -> {
            if (totalCount > pageNo) {
                // 加载更多回调操作
                pageNo++;
                isMore = true;
                setLoadDataPage();
            } else {
                //加载完毕
                venueAdapter.loadMoreEnd();
            }
        }, recyclerView);

        refreshLayout.setOnRefreshListener(refreshlayout -> {
            isMore = false;
            pageNo = 1;
            setLoadDataPage();
            // The 30-second delayed, unsuccessful finish is only a fallback; onSuccessVenueList
            // calls finishRefresh() as soon as data arrives.
            refreshlayout.finishRefresh(30 * 1000, false, false);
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
     * Confirming passes the venue id to AddVenueById; its success callback, onSuccessAddVenue,
     * reloads page 1 so the removed venue drops out.
     */
    private void showDelFavoriteDialog(String venueId) {
        final MyDialog dialog = new MyDialog(this, "您确定要取消关注该场馆吗？",  getString(R.string.text_cancel), getString(R.string.text_sure));
        dialog.show();
        dialog.positive.setOnClickListener(v->{
            dialog.dismiss();
            showLoadingDialog();
            if (mPresenter!=null){
                mPresenter.AddVenueById(venueId);
            }
        });
        dialog.negative.setOnClickListener(v->{
            dialog.dismiss();
        });
    }

    /**
     * Single entry point for list requests; it uses whatever pageNo and isMore hold at call time,
     * so set those first.
     */
    private void setLoadDataPage() {
        String id = MyAppUtils.getUserId();
        mPresenter.getFavoriteVenueList(pageNo, id);
    }

    @OnClick({R.id.top_view_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_view_back:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the foreground reloads from page 1 and replaces the list, dropping any
        // pages loaded by scrolling.
        isMore = false;
        pageNo = 1;
        setLoadDataPage();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.ll_city_card:
                // venueType "0" requests share parameters with an empty area type; any other type
                // passes the item's area type.
                if (venueAdapter.getData().get(position).getVenueType().equals("0")){
                    mPresenter.getVenueShareParam("",venueAdapter.getData().get(position).getId());
                } else {
                    mPresenter.getVenueShareParam(venueAdapter.getData().get(position).getAreaType(),venueAdapter.getData().get(position).getId());
                }
                break;
            case R.id.ll_go_venue:
                // Type "0" opens the province screen with province id, name and area type; other
                // types open the plain venue screen with id and name.
                if (venueAdapter.getData().get(position).getVenueType().equals("0")){
                    LocalMuseumProvinceActivity.start(this,venueAdapter.getData().get(position).getId(),venueAdapter.getData().get(position).getProvinceId(),venueAdapter.getData().get(position).getVenueName(),venueAdapter.getData().get(position).getAreaType());
                }else {
                    LocalMuseumActivity.start(this, venueAdapter.getData().get(position).getId(), venueAdapter.getData().get(position).getVenueName());
                }
                break;
        }
    }

    @Override
    public void onSuccessVenueList(BaseModel<VenueBean> beans) {
        // Stops the refresh header first, which overrides the 30-second fallback set in the
        // refresh listener.
        refreshLayout.finishRefresh();
        if (beans.getData() != null) {
            totalCount = beans.getData().getTotalPage();
            if (isMore) {
                venueAdapter.addData(beans.getData().getList());
            } else {
                venueAdapter.replaceData(beans.getData().getList());
            }
            // Example: totalCount 1 and pageNo 1 ends load-more; totalCount 4 and pageNo 2
            // completes this load and re-enables the next one.
            if (totalCount == pageNo) {
                venueAdapter.loadMoreEnd();
            } else {
                venueAdapter.loadMoreComplete();
                venueAdapter.setEnableLoadMore(true);
            }
        }
    }

    @Override
    public void showBusinessError(ErrorBean errorBean) {
        // Only a failed load-more is rolled back: pageNo was incremented before that request, so
        // with pageNo 3 failing it goes back to 2 and a retry asks for page 3 again.
        if (venueAdapter.isLoading()) {
            pageNo--;
            venueAdapter.loadMoreFail();
        }
    }

    @Override
    public void onSuccessAddVenue(BaseModel<String> model) {
        // After an unfollow, page 1 is reloaded and replaces the list.
        isMore = false;
        pageNo = 1;
        setLoadDataPage();
    }

    /**
     * Created lazily once and reused; a reply that arrives while it is already visible is ignored,
     * so repeated taps do not stack dialogs.
     */
    private ShareVenueDetailDialog mDialog;
    @Override
    public void ongetVenueShareParamSuccess(BaseModel<VenueShareParamBean> venueShareParamBeanBaseModel) {
        if (mDialog!=null && mDialog.isVisible()){
            return;
        }
        if (mDialog==null){
            mDialog= ShareVenueDetailDialog.create( getSupportFragmentManager());
        }
        mDialog.setVenueShareParamBean(venueShareParamBeanBaseModel.getData());
        mDialog.show();
        // Each callback renders the poster layout to a bitmap, then either saves it or shares it
        // through Umeng to WeChat chat or WeChat Moments.
        mDialog.setListener(new ShareVenueDetailDialog.PosterListener() {
            @Override
            public void PosterSave(RelativeLayout myPoster) {
                SaveBitmapUtils.SaveBitmapByView(VenueCollectionActivity.this, myPoster);
            }

            @Override
            public void ShareSourcePicToWEIXIN(RelativeLayout myPoster) {
                ShareUtils.WxBitmapShare(VenueCollectionActivity.this, SaveBitmapUtils.getBitmap(VenueCollectionActivity.this,myPoster), SHARE_MEDIA.WEIXIN);
            }

            @Override
            public void ShareSourcePicToWEIXIN_CIRCLE(RelativeLayout myPoster) {
                ShareUtils.WxBitmapShare(VenueCollectionActivity.this, SaveBitmapUtils.getBitmap(VenueCollectionActivity.this,myPoster), SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
    }
}
