/*
 * Shows the cultural center's themes as a vertical list with pull-to-refresh. initData sets up the
 * refresh header, the adapter and its click handling, then asks the presenter for the theme list,
 * and each pull-to-refresh repeats that request. The presenter reports back through
 * onSuccessGetCultureThemeList, which filters the themes and replaces the adapter's whole content,
 * so a refresh does not append duplicates.
 */
package com.shop.hsz88.ui.cultural.frgament;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseMvpFragment;
import com.shop.hsz88.base.ErrorBean;
import com.shop.hsz88.ui.cultural.activity.CulturalRecommendThemeActivity;
import com.shop.hsz88.ui.cultural.adapter.CulturalCenterThemeAdapter;
import com.shop.hsz88.ui.cultural.bean.CulturalCenterThemeBean;
import com.shop.hsz88.ui.cultural.present.CulturalCenterThemePresent;
import com.shop.hsz88.ui.cultural.view.CulturalCenterThemeView;
import com.shop.hsz88.utils.UrlUtils;

import java.util.ArrayList;
import java.util.List;

public class CulturalCenterThemeFragment extends BaseMvpFragment<CulturalCenterThemePresent> implements CulturalCenterThemeView {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_goods_list)
    RecyclerView mViewPager;
    private CulturalCenterThemeAdapter culturalRecommendThemeAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cultural_center_theme;
    }

    @Override
    protected CulturalCenterThemePresent createPresenter() {
        return new CulturalCenterThemePresent(this);
    }

    @Override
    protected void initData() {
        setRefreshLayout();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mViewPager.setLayoutManager(layoutManager);
        culturalRecommendThemeAdapter = new CulturalCenterThemeAdapter();
        mViewPager.setAdapter(culturalRecommendThemeAdapter);
        // Type 1 opens the theme screen with the item's id and name. Type 2 hands the item's
        // external link to UrlUtils.disposeUrl with the "文化馆" label. Any other type ignores the
        // click.
        culturalRecommendThemeAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (culturalRecommendThemeAdapter.getData().get(position).getType() == 1) {
                CulturalRecommendThemeActivity.start(getActivity(), culturalRecommendThemeAdapter.getData().get(position).getId(), culturalRecommendThemeAdapter.getData().get(position).getThemeName());
            } else if (culturalRecommendThemeAdapter.getData().get(position).getType() == 2) {
                UrlUtils.disposeUrl(getActivity(), culturalRecommendThemeAdapter.getData().get(position).getExternalLink(), "文化馆");
            }
        });
        mPresenter.getCultureThemeList();
    }

    private void setRefreshLayout() {
        if (refreshLayout != null) {
            // getCultureThemeList takes no page argument, so the layout's own load-more stays off
            // and only pull-down refresh is used.
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
            refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
            refreshLayout.setOnRefreshListener(refreshlayout -> {
                // After a 500 ms delay the header is closed and marked as having no more data, and
                // then the list is requested again. The new data replaces the old in the success
                // callback.
                refreshlayout.getLayout().postDelayed(() -> {
                    refreshlayout.finishRefresh();
                    refreshlayout.finishRefreshWithNoMoreData();
                    mPresenter.getCultureThemeList();
                }, 500);
            });
        }
    }

    @Override
    protected void setPageIsHint() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showBusinessError(ErrorBean errerMessage) {

    }

    @Override
    public void onSuccessGetCultureThemeList(BaseModel<CulturalCenterThemeBean> responeModel) {
        // A null data object or null theme list leaves the current items untouched.
        if (responeModel.getData() != null && responeModel.getData().getThemeList() != null) {
            List<CulturalCenterThemeBean.ThemeBean> list = new ArrayList<>();
            for (int i = 0; i < responeModel.getData().getThemeList().size(); i++) {
                // Themes named "热点资讯" or "品牌动态" are dropped. A theme with a null name is kept, and
                // checking for null first keeps equals from being called on null. Example: [A,
                // "品牌动态", unnamed] becomes [A, unnamed].
                if (responeModel.getData().getThemeList().get(i).getThemeName() != null) {
                    if (!responeModel.getData().getThemeList().get(i).getThemeName().equals("热点资讯") && !responeModel.getData().getThemeList().get(i).getThemeName().equals("品牌动态")) {
                        list.add(responeModel.getData().getThemeList().get(i));
                    }
                } else {
                    list.add(responeModel.getData().getThemeList().get(i));
                }
            }
            culturalRecommendThemeAdapter.replaceData(list);
        }
    }
}
