/*
 * Shows the user's collections as four swipeable pages under a tab strip. initData builds the
 * title list and the fragment list in the same order and hands the fragments to a
 * MyFragmentPagerAdapter on the ViewPager. initMagicIndicator then builds one tab per title and
 * binds the MagicIndicator to the pager, so the title at index i labels fragment i. start opens
 * the screen from any Context.
 */
package com.shop.hsz88.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.shop.hsz88.R;
import com.shop.hsz88.adapter.MyFragmentPagerAdapter;
import com.shop.hsz88.base.BaseActivity;
import com.shop.hsz88.ui.common.MainActivity;
import com.shop.hsz88.ui.mine.activity.fans.titles.ScaleTransitionPagerTitleView;
import com.shop.hsz88.ui.mine.fragment.CulturalCollectionFragment;
import com.shop.hsz88.ui.mine.fragment.EssayCollectionFragment;
import com.shop.hsz88.ui.mine.fragment.GoodsCollectionFragment;
import com.shop.hsz88.ui.mine.fragment.VenueCollectionFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class MyCollectionActivityNew extends BaseActivity {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * Both lists must stay the same length and order, because a single tab index both labels a tab
     * and selects a pager page.
     */
    private List<String> mTitles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();


    /**
     * No intent flags are added. From a non-Activity Context, Android expects
     * FLAG_ACTIVITY_NEW_TASK, so callers should pass an Activity.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MyCollectionActivityNew.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setStatusBarColor(false, true, R.color.white);
    }

    @Override
    protected void initData() {
        // The insertion order here is the tab order. For example, index 2 is labelled 地方馆 and
        // shows VenueCollectionFragment.
        mTitles.add("商品");
        mTitles.add("文章");
        mTitles.add("地方馆");
        mTitles.add("文化馆");
        GoodsCollectionFragment goodsCollectionFragment = new GoodsCollectionFragment();
        fragments.add(goodsCollectionFragment);
        EssayCollectionFragment essayCollectionFragment = new EssayCollectionFragment();
        fragments.add(essayCollectionFragment);
        VenueCollectionFragment goodCollectionFragment = new VenueCollectionFragment();
        fragments.add(goodCollectionFragment);
        CulturalCollectionFragment cultureCollectionFragment = new CulturalCollectionFragment();
        fragments.add(cultureCollectionFragment);
        // All four fragments are created up front and passed as one list to the pager adapter.
        MyFragmentPagerAdapter mAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(mAdapter);
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // When the titles overflow the strip, the selected title is scrolled to three quarters of
        // its width.
        commonNavigator.setScrollPivotX(0.75f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows mTitles, not fragments. A title added without a fragment
                // gives a tab with no page behind it.
                return mTitles == null ? 0 : mTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Declared through its SimplePagerTitleView supertype, so the text size and normal
                // and selected colours are set through that API.
                SimplePagerTitleView colorTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(mTitles.get(index));
                colorTransitionPagerTitleView.setTextSize(18);
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#525D6C"));
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#283347"));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured as final, so each tab selects its own page.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT makes the underline as wide as the title text rather than the
                // whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(Color.parseColor("#00AB39"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Pager scrolls and selections drive the indicator through this binding. Tab clicks go the
        // other way, through setCurrentItem above.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    @OnClick(R.id.top_view_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_view_back:
                finish();
                break;
        }
    }

    /**
     * Opens MainActivity and finishes this screen. Nothing in this class calls it.
     */
    public void startHome() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_collection_new;
    }

}
