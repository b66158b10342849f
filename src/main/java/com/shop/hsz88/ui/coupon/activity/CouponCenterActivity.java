/*
 * Builds a screen with a view pager holding two fragments and a tab strip above it that uses
 * custom tab views from CouponPageHelper. initData posts setUI to the UI thread. setUI fills the
 * title and fragment lists in matching order, attaches the adapter, links the tabs, swaps in
 * custom tab views and restyles tabs as selection changes. The vpContent and tab fields must be
 * bound before setUI runs.
 */
package com.shop.hsz88.ui.coupon.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.shop.hsz88.R;
import com.shop.hsz88.adapter.MyFragmentPagerAdapter;
import com.shop.hsz88.base.BaseActivity;
import com.shop.hsz88.base.QdzApplication;
import com.shop.hsz88.ui.coupon.common.CouponPageHelper;
import com.shop.hsz88.ui.coupon.fragment.CouponCenterFragment;
import com.shop.hsz88.ui.coupon.fragment.CouponListFragment;
import com.shop.hsz88.widgets.ScrollViewPager;
import com.tencent.mm.opensdk.utils.Log;

import java.util.ArrayList;
import java.util.List;

public class CouponCenterActivity extends BaseActivity {
    @BindView(R.id.vp_content)
    ScrollViewPager vpContent;
    @BindView(R.id.tab_title)
    TabLayout tab;

    private MyFragmentPagerAdapter fragmentPagerAdapter;

    private List<String> mTitles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_center;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        setStatusBarColor(true, true, R.color.transparent);
    }

    @Override
    protected void initData() {
        // runOnUiThread runs the lambda at once if already on the main thread; otherwise it queues
        // it, since view and fragment work must happen there.
        runOnUiThread(() -> setUI());
    }

    private void setUI() {
        // Title index i supplies the custom view for tab i, so this order must match the fragment
        // order below.
        mTitles.add("领券中心");
        mTitles.add("我的优惠券");

        CouponCenterFragment couponCenterFragment = new CouponCenterFragment();
        fragments.add(couponCenterFragment);

        CouponListFragment couponListFragment = new CouponListFragment();
        fragments.add(couponListFragment);

        fragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments);

        vpContent.setAdapter(fragmentPagerAdapter);
        // setupWithViewPager creates one tab per adapter page; getTabAt(i) in the loop returns
        // null if there are more titles than pages.
        tab.setupWithViewPager(vpContent);
        // With only two pages, both stay attached, so switching tabs never destroys the other
        // fragment's view.
        vpContent.setOffscreenPageLimit(2);

        for (int i = 0; i < mTitles.size(); i++) {
            TabLayout.Tab tabAt = tab.getTabAt(i);
            tabAt.setCustomView(CouponPageHelper.makeTabView(mTitles, i));
        }
        vpContent.setCurrentItem(0);

        vpContent.setIsScroll(false, true);

        // The listener is added after the first selection, so tab 0's starting look comes only
        // from makeTabView.
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                CouponPageHelper.selectTab(tab, true);

                Log.d("文化馆", "onTabSelected:" + tab.getPosition());

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

                CouponPageHelper.selectTab(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

                Log.d("文化馆", "onTabReselected:" + tab.getPosition());
            }
        });
        // A TabLayout's first child is the LinearLayout strip that holds the tab views, so
        // dividers set on it appear between tabs.
        LinearLayout linearLayout = (LinearLayout) tab.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.tablayout_divider_vertical));
        // getDimension returns pixels as a float; the cast truncates, so 27.5 becomes 27.
        linearLayout.setDividerPadding((int) QdzApplication.getContext().getResources().getDimension(R.dimen.dp_10));
    }
}
