/*
 * Keeps the address picker's level pages as a stack of fragments, each paired with an id that is
 * never reused. addTab pushes a page, and the clear methods pop back to a fixed depth. Every
 * change calls notifyDataSetChanged, so the pager adds or removes pages to match.
 */
package com.shop.hsz88.addresspicker.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址选择器的分级页面：第 0 页省、1 市、2 区县、3 街道。
 * <p>
 * 重新选择某一级时，调用 clearDataBy* 去掉它后面各级的页面，再 addTab 加入新的下一级。
 * 每个 Fragment 实例有自己的 itemId，所以同一位置换成新 Fragment 时 ViewPager 会创建新页面，
 * 而不是按位置复用 FragmentManager 里的旧页面。
 */
public class InnerFragmentAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments = new ArrayList<>();
    /**
     * Parallel to mFragments: index i holds the id of fragment i, so every add and removal must
     * change both lists.
     */
    private final List<Long> mItemIds = new ArrayList<>();
    /**
     * Only ever increases. For example, after ids 0 to 3 and a trim to two pages, the next addTab
     * gets id 4, not 2.
     */
    private long mNextItemId;

    public InnerFragmentAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
    }

    /**
     * 在最后加入一级页面
     */
    public void addTab(Fragment fragment) {
        mFragments.add(fragment);
        mItemIds.add(mNextItemId++);
        notifyDataSetChanged();
    }

    /**
     * 重新选省：只保留省份页
     */
    public void clearDataByProvince() {
        keepFirst(1);
    }

    /**
     * 重新选市：保留省、市两页
     */
    public void clearDataByCity() {
        keepFirst(2);
    }

    /**
     * 重新选区县：保留省、市、区县三页
     */
    public void clearDataByCountry() {
        keepFirst(3);
    }

    private void keepFirst(int count) {
        // Pops from the end until count pages remain. If there are already that few, nothing is
        // removed; keepFirst(3) on two pages only notifies.
        while (mFragments.size() > count) {
            mFragments.remove(mFragments.size() - 1);
            mItemIds.remove(mItemIds.size() - 1);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public long getItemId(int position) {
        return mItemIds.get(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        int index = mFragments.indexOf(object);
        // Pages removed by keepFirst return POSITION_NONE, so the pager destroys them instead of
        // keeping them at their old position.
        return index >= 0 ? index : POSITION_NONE;
    }
}
