/*
 * Feeds a ViewPager with fragments from a list held by reference, using the legacy
 * user-visible-hint behaviour. Ids come from fragment identity and positions from the list index.
 * Because of this, replacing, reordering or dropping fragments lets the pager move or drop pages
 * instead of reusing stale ones by position.
 */
package com.shop.hsz88.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 的 Fragment 适配器：页面就是传入的 Fragment 列表（与调用方共用同一个列表）。
 * 沿用 setUserVisibleHint 的可见性回调，BaseMvpFragment 靠它在切到该页时刷新。
 */
public class MyFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments;

    public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        mFragments = fragments;
    }

    /**
     * 换成新的页面列表（或列表内容有增加）后刷新页数
     */
    public void setFragments(List<Fragment> fragments) {
        mFragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }

    @Override
    public long getItemId(int position) {
        // The id follows the fragment instance rather than its position, so a new fragment placed
        // at an old position gets its own cached page.
        return System.identityHashCode(mFragments.get(position));
    }

    @Override
    public int getItemPosition(Object object) {
        int index = mFragments == null ? -1 : mFragments.indexOf(object);
        // A fragment no longer in the list reports POSITION_NONE, which makes the pager remove its
        // page on notifyDataSetChanged.
        return index >= 0 ? index : POSITION_NONE;
    }
}
