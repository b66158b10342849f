/*
 * Hosts four CouponItemFragment pages in a ViewPager with tabs for all, unused, used and expired
 * coupons, and gives each page its index as "code". The children report status counts through
 * getCount, which retitles the tabs only when a count changes. setPageIsHint forwards to the
 * selected child's getNewData, so only the visible tab reloads. Every CouponCenterPresent callback
 * is empty here.
 */
package com.shop.hsz88.ui.coupon.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.shop.hsz88.R;
import com.shop.hsz88.adapter.MyFragmentPagerAdapter;
import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseMvpFragment;
import com.shop.hsz88.base.ErrorBean;
import com.shop.hsz88.base.QdzApplication;
import com.shop.hsz88.ui.coupon.bean.CouponCenterBannerBean;
import com.shop.hsz88.ui.coupon.bean.CouponCenterColumnNameBean;
import com.shop.hsz88.ui.coupon.bean.CouponCenterRecommendBean;
import com.shop.hsz88.ui.coupon.bean.CouponReceiveBean;
import com.shop.hsz88.ui.coupon.present.CouponCenterPresent;
import com.shop.hsz88.ui.coupon.view.CouponCenterView;
import com.shop.hsz88.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class CouponListFragment extends BaseMvpFragment<CouponCenterPresent> implements CouponCenterView {

    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.ll_status)
    LinearLayout statusBarFix;
    @BindView(R.id.tab_contribution_record)
    TabLayout tabAllOrder;
    /**
     * Index i matches both the child fragment and its "code"; getCount overwrites entries 1 to 3.
     */
    private List<String> mTitles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * These start at 0 to match the "(0)" titles, so a first report of all zeros leaves the tabs
     * as they are.
     */
    private int unused, used, overdue;

    @Override
    protected CouponCenterPresent createPresenter() {
        return new CouponCenterPresent(this);
    }

    @Override
    protected void initData() {
        // Sizes the top strip to the status bar height; the cast assumes ll_status sits in a
        // LinearLayout.
        setReloadStateColor();
        mTitles.add("全部");
        mTitles.add("未使用(0)");
        mTitles.add("已使用(0)");
        mTitles.add("已过期(0)");
        // Each loop index becomes the child's "code", giving the status filter mapping in
        // CouponItemFragment.
        for (int i = 0; i < mTitles.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("code", i);
            CouponItemFragment couponItemFragment = new CouponItemFragment();
            couponItemFragment.setArguments(bundle);
            fragments.add(couponItemFragment);
        }
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getChildFragmentManager(), fragments);
        vpContent.setAdapter(adapter);
        tabAllOrder.setupWithViewPager(vpContent);
        // With four pages, a limit of 3 keeps every child alive, so none is rebuilt when the user
        // switches tabs.
        vpContent.setOffscreenPageLimit(3);
        //指示器宽度跟随文字
        tabAllOrder.setTabIndicatorFullWidth(false);
        // Titles are set explicitly after setupWithViewPager has created one tab per page.
        for (int i = 0; i < mTitles.size(); i++) {
            TabLayout.Tab tab = tabAllOrder.getTabAt(i);
            if (tab != null) {
                tab.setText(mTitles.get(i));
            }
        }
    }

    private void setReloadStateColor() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) statusBarFix.getLayoutParams();
        params.height = StatusBarUtils.getStatusBarHeight(QdzApplication.getContext());
        statusBarFix.setLayoutParams(params);
    }

    /**
     * Reloads the selected child; the cast holds because every page is a CouponItemFragment.
     */
    @Override
    protected void setPageIsHint() {
        ((CouponItemFragment) fragments.get(tabAllOrder.getSelectedTabPosition())).getNewData();
    }

    /**
     * Example: with stored counts 0, 0 and 0, a call with 2, 5 and 1 stores them and shows 2, 5
     * and 1 in the three status tabs.
     */
    public void getCount(int unUsed, int useFul, int timeOut) {
        boolean isChange = false;
        if (unused != unUsed) {
            unused = unUsed;
            isChange = true;
        }
        if (used != useFul) {
            used = useFul;
            isChange = true;
        }
        if (overdue != timeOut) {
            overdue = timeOut;
            isChange = true;
        }
        // All tabs are retitled at once when any count differs, and nothing is retitled otherwise.
        if (isChange) {
            mTitles.set(1, "未使用（" + unUsed + "）");
            mTitles.set(2, "已使用（" + useFul + "）");
            mTitles.set(3, "已过期（" + timeOut + "）");
            for (int i = 0; i < mTitles.size(); i++) {
                TabLayout.Tab tab = tabAllOrder.getTabAt(i);
                if (tab != null) {
                    tab.setText(mTitles.get(i));
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragemt_coupon_list;
    }

    /**
     * The remaining CouponCenterView callbacks are required by the interface and do nothing here.
     */
    @Override
    public void onSuccessGetRecommendCouponList(BaseModel<CouponCenterRecommendBean> baseModel) {

    }

    @Override
   public void onSuccessGetCouponClassList(BaseModel<List<CouponCenterColumnNameBean>> baseModel) {

    }

    @Override
    public void onSuccessGetCouponBannerList(BaseModel<List<CouponCenterBannerBean>> baseModel) {

    }

    @Override
    public void onSuccessGetCouponByUserId(BaseModel<CouponReceiveBean> baseModel) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showBusinessError(ErrorBean error) {

    }

    @OnClick(R.id.top_view_back)
    public void onViewClicked(View view) {
        // The back button closes the host activity, not just this fragment.
        switch (view.getId()) {
            case R.id.top_view_back:
                getActivity().finish();
                break;
            default:
                break;
        }
    }
}
