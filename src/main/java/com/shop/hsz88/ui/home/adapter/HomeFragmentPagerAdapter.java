/*
 * FragmentPagerAdapter that creates a HomeGoodsFragment for each RecommendBean, passing the bean's
 * id, and uses the bean's name as the page title. setDataAndType replaces the list.
 * getItemPosition calls refresh on each fragment and returns POSITION_NONE, so
 * notifyDataSetChanged makes the pager re-evaluate every page.
 */
package com.shop.hsz88.ui.home.adapter;

import android.os.Parcelable;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.shop.hsz88.ui.home.bean.RecommendBean;
import com.shop.hsz88.ui.home.fragment.HomeGoodsFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * Holds its own copy of the entries; later changes to the caller's list are not seen.
     */
    private List<RecommendBean> mTitles = new ArrayList<>();

    public HomeFragmentPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    /**
     * Replaces the contents in place without notifying the pager, and data must not be null
     * because addAll is called on it.
     */
    public void setDataAndType(List<RecommendBean> data){
        mTitles.clear();

        mTitles.addAll(data);

    }

    @Override
    public Fragment getItem(int position) {
        RecommendBean recommendBean = mTitles.get(position);
        int type = recommendBean.getId();
        Log.d("test","id = "+type);
        return HomeGoodsFragment.newInstance(type);
    }

    @Override
    public int getCount() {
        return mTitles == null ? 0 : mTitles.size();
    }


    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position).getName();
    }

    @Override
    public int getItemPosition(Object object) {

        // The cast holds because getItem only ever creates HomeGoodsFragment instances.
        Log.d("test","刷新数据");
        //notifyDataSetChanged时会被调用
        ((HomeGoodsFragment) object).refresh();
        return POSITION_NONE;
    }

    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter tags fragments by this id and reuses an existing fragment with the
        // same tag, so getItem runs only for ids it has not seen yet, and two beans sharing an id
        // share one fragment.
        return mTitles.get(position).getId();
    }

    /**
     * The saved state is ignored, so nothing is restored here.
     */
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }
}
