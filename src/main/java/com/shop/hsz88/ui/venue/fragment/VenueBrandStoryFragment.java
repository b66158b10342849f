/*
 * Shows one venue's brand stories as a vertical list. initData reads the venue id from the
 * fragment arguments, builds the adapter, then asks the presenter for that venue's stories. The
 * presenter answers through onVenueCultureAndEcologyBeanSuccess, which stores the returned list
 * and puts it into the adapter. A row tap looks up the item's id in that same stored list by
 * position, so the stored list and the adapter's rows have to stay in step.
 */
package com.shop.hsz88.ui.venue.fragment;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseMvpFragment;
import com.shop.hsz88.base.ErrorBean;
import com.shop.hsz88.ui.venue.activity.VenueBrandStoryActivity;
import com.shop.hsz88.ui.venue.adapter.VenueBrandStoryAdapter;
import com.shop.hsz88.ui.venue.bean.VenueBrandStoryBean;
import com.shop.hsz88.ui.venue.present.VenueBrandStoryPresent;
import com.shop.hsz88.ui.venue.view.VenueBrandStoryView;

import java.util.List;

public class VenueBrandStoryFragment extends BaseMvpFragment<VenueBrandStoryPresent> implements VenueBrandStoryView {
    @BindView(R.id.rv_goods_list)
    RecyclerView mViewPager;
    private VenueBrandStoryAdapter venueBrandStoryAdapter;
    /**
     * Stays null when no arguments were supplied, and is then passed to the request as null.
     */
    private String venueId;
    /**
     * Same list the adapter was last given; row taps index into it by adapter position.
     */
    private List<VenueBrandStoryBean> venueBrandStoryBeanList;


    @Override
    protected VenueBrandStoryPresent createPresenter() {
        return new VenueBrandStoryPresent(this);
    }

    @Override
    protected void setPageIsHint() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_venue_brand_story_fragment;
    }

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            venueId = arguments.getString("venueId");
        }
        initAdapter();
    }


    /**
     * The adapter has to exist before the request goes out, because the response is written
     * straight into it.
     */
    private void initAdapter() {
        FeaturesData();
        setLoadDataPage();
    }

    private void FeaturesData() {
        //纵向线性布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mViewPager.setLayoutManager(layoutManager);
        venueBrandStoryAdapter = new VenueBrandStoryAdapter();
        // Binding first lets the adapter place its empty view in the list's parent two lines
        // below.
        venueBrandStoryAdapter.bindToRecyclerView(mViewPager);
        mViewPager.setAdapter(venueBrandStoryAdapter);
        venueBrandStoryAdapter.disableLoadMoreIfNotFullPage();
        venueBrandStoryAdapter.setEmptyView(R.layout.layout_empty_view, (ViewGroup) mViewPager.getParent());
        venueBrandStoryAdapter.setOnItemClickListener((adapter, view, position) ->
                VenueBrandStoryActivity.start(mContext, venueBrandStoryBeanList.get(position).getId()));
    }

    private void setLoadDataPage() {
        mPresenter.getBrandByVenueId(venueId);
    }


    //品牌故事
    @Override
    public void onVenueCultureAndEcologyBeanSuccess(BaseModel<List<VenueBrandStoryBean>> data) {
        // A null payload leaves the rows already shown in place.
        if (data.getData() != null) {
            venueBrandStoryBeanList = data.getData();
            venueBrandStoryAdapter.replaceData(venueBrandStoryBeanList);
        }
    }

    @Override
    public void showBusinessError(ErrorBean error) {
    }

    @Override
    public void onVenueBrandStorySuccess(BaseModel<VenueBrandStoryBean> data) {

    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {

    }
}
