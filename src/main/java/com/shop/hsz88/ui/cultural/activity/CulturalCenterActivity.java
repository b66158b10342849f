/*
 * Builds the cultural center screen: a tab strip over a ViewPager of recommendation fragments,
 * plus a horizontal list of themes. initData creates one fixed leading tab whose fragment gets
 * columnId "-1". It then wires up the tabs, the divider styling and the theme list, and asks the
 * presenter for themes and columns. When the presenter answers through
 * onSuccessCulturalCenterThemeAndColumnList, the returned columns are appended to mTitles,
 * setColumn adds one fragment per new column, and the filtered theme list is handed to the
 * adapter. goLogin and onActivityResult form a round trip that refreshes the first fragment when
 * login returns result code 5.
 */
package com.shop.hsz88.ui.cultural.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.shop.hsz88.R;
import com.shop.hsz88.adapter.MyFragmentPagerAdapter;
import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseMvpActivity;
import com.shop.hsz88.base.QdzApplication;
import com.shop.hsz88.ui.common.LoginActivity;
import com.shop.hsz88.ui.cultural.adapter.CulturalRecommendThemeAdapter;
import com.shop.hsz88.ui.cultural.bean.CulturalRecommendTheme;
import com.shop.hsz88.ui.cultural.common.CulturalPageHelper;
import com.shop.hsz88.ui.cultural.frgament.CulturalRecommendFragment;
import com.shop.hsz88.ui.cultural.present.CulturalCenterPresent;
import com.shop.hsz88.ui.cultural.view.CulturalCenterView;
import com.tencent.mm.opensdk.utils.Log;

import java.util.ArrayList;
import java.util.List;

public class CulturalCenterActivity extends BaseMvpActivity<CulturalCenterPresent> implements CulturalCenterView {

    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.tab_title)
    TabLayout tab;
    @BindView(R.id.top_view_text)
    TextView topViewText;
    @BindView(R.id.top_view_share)
    ImageView top_imageView;
    @BindView(R.id.rv_cultural)
    RecyclerView rv_cultural;
    /**
     * Tab titles in page order: index 0 is the local leading entry added in initData and later
     * entries come from the server. Fragment i is built for title i, so both lists must stay the
     * same length and order.
     */
    private List<CulturalRecommendTheme.ColumnBean> mTitles = new ArrayList<>();
    /**
     * Pages handed to the pager adapter; setColumn appends to this same list and onActivityResult
     * reads index 0 as the leading fragment.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private MyFragmentPagerAdapter fragmentPagerAdapter;
    private CulturalRecommendThemeAdapter culturalRecommendThemeAdapter;


    /**
     * Starts this screen with no extras; all content is loaded after creation.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CulturalCenterActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected CulturalCenterPresent createPresenter() {
        return new CulturalCenterPresent(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cultural_center;
    }

    @Override
    protected void initData() {
        //status
        setStatusBarColor(false, true, R.color.white);
        topViewText.setText("文化馆");
        // createFromAsset throws if the font file is not in assets, so the asset path must match
        // the packaged file.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/YouSheBiaoTiHei-2.ttf");
        topViewText.setTypeface(typeface);
        CulturalRecommendTheme.ColumnBean bean = new CulturalRecommendTheme.ColumnBean();
        bean.setName("关注");
        mTitles.add(bean);
        //fragment
        for (int i = 0; i < mTitles.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putString("columnId", "-1");
            CulturalRecommendFragment culturalRecommendFragment = new CulturalRecommendFragment();
            culturalRecommendFragment.setArguments(bundle);
            fragments.add(culturalRecommendFragment);
        }
        fragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        vpContent.setAdapter(fragmentPagerAdapter);
        vpContent.setOffscreenPageLimit(0);
        // setupWithViewPager builds one tab per adapter page, so the tabs must exist before the
        // custom views below are attached through getTabAt.
        tab.setupWithViewPager(vpContent);
        // Sets the offscreen limit to the page count at this moment, which is one page here.
        vpContent.setOffscreenPageLimit(fragments.size());
        // 设置标题
        for (int i = 0; i < mTitles.size(); i++) {
            // getTabAt(i) returns a tab only because setupWithViewPager made one tab per page and
            // mTitles and fragments have equal size.
            tab.getTabAt(i).setCustomView(CulturalPageHelper.makeTabView(mTitles, i));
        }
        vpContent.setCurrentItem(0);
        // Selection changes restyle the custom tab views through the helper; reselection only
        // logs.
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
        // The TabLayout's first child is its internal strip of tab views; the dividers between
        // tabs are drawn on that strip, and the padding trims each divider at top and bottom.
        LinearLayout linearLayout = (LinearLayout) tab.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);//显示在中间
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.tablayout_divider_vertical));
        linearLayout.setDividerPadding((int) QdzApplication.getContext().getResources().getDimension(R.dimen.dp_20));//上下间距
        //rv_cultural
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_cultural.setLayoutManager(linearLayoutManager);
        culturalRecommendThemeAdapter = new CulturalRecommendThemeAdapter();
        rv_cultural.setAdapter(culturalRecommendThemeAdapter);
        // Opens the theme detail screen with the clicked item's id and name, read from the
        // adapter's current data at click time.
        culturalRecommendThemeAdapter.setOnItemClickListener((adapter, view, position) ->
                CulturalRecommendThemeActivity.start(this, culturalRecommendThemeAdapter.getData()
                        .get(position).getId(), culturalRecommendThemeAdapter.getData().get(position).
                        getThemeName()));
        //get
        mPresenter.getCultureThemeAndColumn();
    }

    /**
     * Appends a fragment for every title after index 0, each with that column's id as its
     * argument, because initData already made the fragment for index 0. Example: the server
     * returns 3 columns, mTitles grows to 4, the loop runs for i = 1..3, and fragments grows from
     * 1 to 4.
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
        fragmentPagerAdapter.setFragments(fragments);
        //sets
        for (int i = 0; i < mTitles.size(); i++) {
            // getTabAt returns null for indexes past the current tab count, so this relies on the
            // adapter update having added one tab per new page.
            tab.getTabAt(i).setCustomView(CulturalPageHelper.makeTabView(mTitles, i));
        }
        // Opens on the first server column rather than the leading tab. With no server columns
        // there is no page 1 and ViewPager clamps the index to the last page, 0.
        vpContent.setCurrentItem(1);

    }

    @Override
    public void onSuccessCulturalCenterThemeAndColumnList(BaseModel<CulturalRecommendTheme> culturalRecommendThemeBaseModel) {
        // Null data or null lists are skipped, leaving the tabs and the theme list as they were.
        if (culturalRecommendThemeBaseModel.getData() != null) {
            //column
            if (culturalRecommendThemeBaseModel.getData().getColumnList() != null) {
                // Server columns go after the leading entry, so the first server column becomes
                // index 1, matching where setColumn starts.
                mTitles.addAll(culturalRecommendThemeBaseModel.getData().getColumnList());
                setColumn();
            }
            //theme
            if (culturalRecommendThemeBaseModel.getData().getThemeList() != null) {
                List<CulturalRecommendTheme.ThemeBean> themeBeans = new ArrayList<>();
                //去掉热点资讯和品牌动态
                for (int i = 0; i < culturalRecommendThemeBaseModel.getData().getThemeList().size(); i++) {
                    // Drops themes whose name exactly equals either of the two listed names; a
                    // null theme name would throw here.
                    if (!culturalRecommendThemeBaseModel.getData().getThemeList().get(i).getThemeName().equals("热点资讯")
                            && !culturalRecommendThemeBaseModel.getData().getThemeList().get(i).getThemeName().equals("品牌动态")) {
                        themeBeans.add(culturalRecommendThemeBaseModel.getData().getThemeList().get(i));
                    }
                }
                // replaceData swaps in the whole filtered list rather than appending to it.
                culturalRecommendThemeAdapter.replaceData(themeBeans);
            }
        }
    }

    /**
     * Opens login for a result with extra "code" set to 5; the answer comes back through
     * onActivityResult.
     */
    public void goLogin() {
        startActivityForResult(new Intent(QdzApplication.mContext, LoginActivity.class).putExtra("code", 5), 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 5 triggers a refresh, which goes to the fragment at index 0, the
        // leading tab created with columnId "-1" in initData.
        if (resultCode == 5) {
            //refresh
            ((CulturalRecommendFragment) fragments.get(0)).setLoginData("-1");
        }
    }

    /**
     * Back finishes the screen; the share-id icon opens search.
     */
    @OnClick({R.id.top_view_back, R.id.top_view_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_view_back:
                //back
                finish();
                break;
            case R.id.top_view_share:
                //search
                CulturalSearchActivity.start(this);
                break;
        }
    }
}
