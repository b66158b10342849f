/*
 * Builds a tabbed pager for the cultural center square: a fixed first tab whose page gets columnId
 * "-1", followed by one tab for each column the presenter returns. initData sets up that single
 * fixed page, connects the ViewPager to the TabLayout, styles the tabs and then asks the presenter
 * for the column list. When the list arrives, onSuccessGetCulturalCenterColumnList appends it to
 * mTitles, and setColumn adds a CulturalRecommendFragment for each new column. mTitles and
 * fragments stay index-aligned, so tab i shows title i over page i.
 */
package com.shop.hsz88.ui.cultural.frgament;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.shop.hsz88.R;
import com.shop.hsz88.adapter.MyFragmentPagerAdapter;
import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseMvpFragment;
import com.shop.hsz88.base.ErrorBean;
import com.shop.hsz88.base.QdzApplication;
import com.shop.hsz88.ui.cultural.bean.CulturalCenterSquareColumnBean;
import com.shop.hsz88.ui.cultural.common.CulturalPageHelper;
import com.shop.hsz88.ui.cultural.present.CulturalCenterSquarePresent;
import com.shop.hsz88.ui.cultural.view.CulturalCenterSquareView;
import com.tencent.mm.opensdk.utils.Log;

import java.util.ArrayList;
import java.util.List;

public class CulturalCenterSquareFragment extends BaseMvpFragment<CulturalCenterSquarePresent> implements CulturalCenterSquareView {
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.tab_title)
    TabLayout tab;
    /**
     * Tab titles, index-aligned with fragments. Entry 0 is the locally built fixed tab, and server
     * columns follow from index 1.
     */
    private List<CulturalCenterSquareColumnBean.columnBean> mTitles = new ArrayList<>();
    /**
     * Pages handed to the adapter. The same list object is given at setup and again in setColumn.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private MyFragmentPagerAdapter fragmentPagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cultural_center_square;
    }

    @Override
    protected CulturalCenterSquarePresent createPresenter() {
        return new CulturalCenterSquarePresent(this);
    }

    @Override
    protected void initData() {
        CulturalCenterSquareColumnBean.columnBean bean = new CulturalCenterSquareColumnBean.columnBean();
        bean.setName("关注");
        mTitles.add(bean);
        // mTitles holds only the fixed entry at this point, so this loop creates exactly one page,
        // with columnId "-1".
        for (int i = 0; i < mTitles.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putString("columnId", "-1");
            CulturalRecommendFragment culturalRecommendFragment = new CulturalRecommendFragment();
            culturalRecommendFragment.setArguments(bundle);
            fragments.add(culturalRecommendFragment);
        }
        fragmentPagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), fragments);
        vpContent.setAdapter(fragmentPagerAdapter);
        // setupWithViewPager creates the tabs from the adapter's pages, so the custom tab views
        // below can only be attached after this call.
        tab.setupWithViewPager(vpContent);
        // Keeps up to three pages on either side of the current one alive instead of destroying
        // them when they are swiped away.
        vpContent.setOffscreenPageLimit(3);
        for (int i = 0; i < mTitles.size(); i++) {
            tab.getTabAt(i).setCustomView(CulturalPageHelper.makeTabView(mTitles, i));
        }
        vpContent.setCurrentItem(0);
        // Selection changes restyle the custom tab view through CulturalPageHelper.selectTab;
        // reselecting a tab only logs.
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                CulturalPageHelper.selectTab(tab, true);
                Log.d("文化馆", "onTabSelected:" + tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                CulturalPageHelper.selectTab(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Log.d("文化馆", "onTabReselected:" + tab.getPosition());
            }
        });
        // Child 0 of a TabLayout is the internal strip that holds the tab views, so these settings
        // draw a vertical divider between neighbouring tabs, padded by dp_20.
        LinearLayout mTabStrip = (LinearLayout) tab.getChildAt(0);
        mTabStrip.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        mTabStrip.setDividerDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.tablayout_divider_vertical));
        mTabStrip.setDividerPadding((int) (QdzApplication.getContext().getResources().getDimension(R.dimen.dp_20)));
        // Requested last because the response handler adds pages and tab views to the pager and
        // tabs that were set up above.
        mPresenter.getColumnList();
    }

    /**
     * Adds a page for each server column, starting at index 1 so the fixed page at index 0 is not
     * added twice. Example: two returned columns make mTitles size 3 and add two pages with those
     * column ids, giving three tabs. The pager then opens on index 1, the first server column,
     * without a scroll animation.
     */
    private void setColumn() {
        for (int i = 1; i < mTitles.size(); i++) {
            if (i != 0) {
                Bundle bundle = new Bundle();
                bundle.putString("columnId", mTitles.get(i).getId());

                CulturalRecommendFragment culturalRecommendFragment = new CulturalRecommendFragment();
                culturalRecommendFragment.setArguments(bundle);
                fragments.add(culturalRecommendFragment);

            } else {
                Bundle bundle = new Bundle();
                bundle.putString("columnId", "-1");
                CulturalRecommendFragment culturalRecommendFragment = new CulturalRecommendFragment();
                culturalRecommendFragment.setArguments(bundle);
                fragments.add(culturalRecommendFragment);
            }
        }
        // Hands the grown list to the adapter. The custom tab views are then rebuilt for every
        // title, including index 0.
        fragmentPagerAdapter.setFragments(fragments);
        for (int i = 0; i < mTitles.size(); i++) {
            tab.getTabAt(i).setCustomView(CulturalPageHelper.makeTabView(mTitles, i));
        }
        vpContent.setCurrentItem(1,false);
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
    public void onSuccessGetCulturalCenterColumnList(BaseModel<CulturalCenterSquareColumnBean> responeModel) {
        // A null data object or null column list leaves the fixed tab as the only one.
        if (responeModel.getData() != null && responeModel.getData().getColumnList() != null) {
            mTitles.addAll(responeModel.getData().getColumnList());
            setColumn();
        }
    }

}
