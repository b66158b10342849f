/*
 * Shows search results for a keyword in three ViewPager tabs, each a CulturalSearchResultFragment
 * given its tab index as "type" plus the keyword. start passes the keyword as the "searchKey"
 * extra; initView puts it in the input box, and initData builds one fragment and one custom tab
 * view per title. A new search, from the keyboard's search action or the search button, trims the
 * input, records it in a comma-separated history kept under "search_cultural_history", and pushes
 * it to every fragment through setLoadDataPage.
 */
package com.shop.hsz88.ui.cultural.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.google.android.material.tabs.TabLayout;
import com.shop.hsz88.R;
import com.shop.hsz88.adapter.MyFragmentPagerAdapter;
import com.shop.hsz88.base.BaseActivity;
import com.shop.hsz88.base.QdzApplication;
import com.shop.hsz88.ui.cultural.common.CulturalSearchPageHelper;
import com.shop.hsz88.ui.cultural.frgament.CulturalSearchResultFragment;
import com.shop.hsz88.utils.MyToast;
import com.shop.hsz88.widgets.InputEditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class CulturalSearchResultActivity extends BaseActivity {

    @BindView(R.id.tab_title)
    TabLayout tab;

    @BindView(R.id.vp_content)
    ViewPager vpContent;

    @BindView(R.id.et_search)
    InputEditText etSearch;

    /**
     * Titles and fragments share indices: the fragment at position i belongs to title i.
     */
    private List<String> mTitles = new ArrayList<>();

    private List<Fragment> fragments = new ArrayList<>();

    private MyFragmentPagerAdapter adapter;

    /**
     * Holds only the keyword the screen opened with; later searches read the input box and leave
     * this field unchanged.
     */
    private String searchKey;

    public static void start(Context context,String searchKey)
    {
        Intent intent = new Intent(context, CulturalSearchResultActivity.class);
        intent.putExtra("searchKey",searchKey);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_cultural_search_result;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setStatusBarColor(false, true, R.color.white);
        Intent intent = getIntent();
        // When no extra is present, searchKey stays null and the fragments receive a null keyword.
        if (intent!=null)
        {
            searchKey = intent.getStringExtra("searchKey");
            etSearch.setText(searchKey);
        }
        // 点击键盘动作，如果动作事件为搜索
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(this);
                setSearchRes();
                return true;
            }
            return false;
        });
    }

    @Override
    protected void initData() {
        mTitles.add("全部");
        mTitles.add("商品");
        mTitles.add("内容");

        // initData reads searchKey, so the fragments only get the keyword if initView has already
        // set it.
        for (int i = 0; i < mTitles.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", i);
            bundle.putString("searchKey",searchKey);
            CulturalSearchResultFragment aHomeCollectFragment = new CulturalSearchResultFragment();
            aHomeCollectFragment.setArguments(bundle);
            fragments.add(aHomeCollectFragment);
        }
        adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        vpContent.setAdapter(adapter);
        tab.setupWithViewPager(vpContent);
        // With the limit equal to the page count (3), every page stays loaded, including those not
        // on screen.
        vpContent.setOffscreenPageLimit(fragments.size());

        for (int i = 0; i < mTitles.size(); i++) {
            // getTabAt(i) finds a tab because setupWithViewPager made one per page, and one
            // fragment was made per title.
            tab.getTabAt(i).setCustomView(CulturalSearchPageHelper.makeTabView(mTitles, i));
        }

        vpContent.setCurrentItem(0);


        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // selectTab restyles the custom view for the tab's new state; reselecting the
                // current tab changes nothing.
                CulturalSearchPageHelper.selectTab(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                CulturalSearchPageHelper.selectTab(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }

    private void setSearchRes() {

        // Whitespace-only input trims to empty, so it shows the toast and triggers no search; the
        // keyboard is hidden in both cases.
        String trim = etSearch.getText().toString().trim();
        if (!TextUtils.isEmpty(trim)) {
            saveSearchHistory(trim);
            Seacrchlist(etSearch.getText().toString().trim());
        } else {
            MyToast.showShort(QdzApplication.mContext, "搜索不能为空");
        }
        KeyboardUtils.hideSoftInput(this);

    }

    private void Seacrchlist(String trim) {
        // The cast holds because initData fills the list only with CulturalSearchResultFragment
        // instances.
        for (int i = 0; i < fragments.size(); i++) {
            CulturalSearchResultFragment culturalSearchResultFragment = (CulturalSearchResultFragment) fragments.get(i);
            culturalSearchResultFragment.setLoadDataPage(trim);
        }
    }


    //保存搜索关键词
    public void saveSearchHistory(String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        // Example: stored "a,b," splits to [a, b] because split drops trailing empty pieces;
        // searching "b" removes it and puts it first, giving [b, a], saved as "b,a,".
        String history = SPStaticUtils.getString("search_cultural_history");
        if (history != null) {

            //判断搜索历史是否存在此搜索关键字
            String[] s = history.split(",");
            List<String> strings = new ArrayList<>(Arrays.asList(s));
            //当搜索历史索引不为空时
            if (strings.size() > 0) {

                //遍历查找每个字段
                Iterator<String> iterator = strings.iterator();
                while (iterator.hasNext()) {
                    //如果存在此关键词，则删除
                    if (str.equals(iterator.next())) {
                        iterator.remove();    //此处一定要使用迭代器自带的remove方法
                        // Stopping after the first match is enough, since this method never stores
                        // a keyword twice.
                        break;
                    }
                }
                //将新的字段添加到索引0位置
                strings.add(0, str);

                // 如果搜索记录超过10个则移除最后一个
                if (strings.size() > 10) {
                    strings.remove(strings.size() - 1);
                }

                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < strings.size(); i++) {
                    //写出新的搜索历史
                    sb.append(strings.get(i));
                    // The trailing comma after the last entry is harmless because split discards
                    // the empty piece on the next read.
                    sb.append(",");
                }

                //保存为新的搜索历史
                SPStaticUtils.put("search_cultural_history", sb.toString());
            } else {
                //添加这条记录
                SPStaticUtils.put("search_cultural_history", str + ",");
            }
        }

    }



    @OnClick({R.id.top_view_back, R.id.tv_search})
    public void onViewClicked(View view) {
        // Back closes the screen; the search button runs the same path as the keyboard's search
        // action.
        switch (view.getId()) {
            case R.id.top_view_back:
                finish();
                break;
            case R.id.tv_search:
                setSearchRes();
                break;
        }
    }
}
